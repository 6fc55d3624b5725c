/*
 * Receives Firebase Cloud Messaging messages and posts one notification for each. The data
 * payload's "title" and "message" are copied into static fields. The notification shows the
 * notification payload's title and body when present, otherwise the data values. Tapping it opens
 * FirebaseNotificationActivity with title, message and webURL extras.
 */
package com.elrivel.alphonso;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyMessagingService extends FirebaseMessagingService
{
    /**
     * Static and overwritten by every message; showNotification reads these for its extras, so
     * onMessageReceived must set them before it calls showNotification.
     */
    static String title,message;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);

        // A key missing from the data map yields null here.
        title = remoteMessage.getData().get("title");
        message = remoteMessage.getData().get("message");

        // getNotification() returns null for data-only messages, which show their data title and
        // message instead.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        showNotification(notification != null ? notification.getTitle() : title, notification != null ? notification.getBody() : message, remoteMessage.getData().get("webURL"));

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("message",message);
        intent.putExtra("webURL",remoteMessage.getData().get("webURL"));
    }

    public void showNotification(String title,String message, String webURL)
    {
        //after tapping on the notification it will redirect to Notification Activity
        Intent intent = new Intent(this, FirebaseNotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extras come from the static fields, not the parameters, so for a
        // notification-payload message the screen opened on tap gets the data values.
        intent.putExtra("title",MyMessagingService.title);
        intent.putExtra("message",MyMessagingService.message);
        intent.putExtra("webURL", webURL);

        // Keeps the low 8 bits of the clock, 0 to 255; for example a time ending in 1000 ms gives
        // 1000 & 0xff = 232. Different request codes give separate PendingIntents.
        int requestCode = (int) (System.currentTimeMillis() & 0xff);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code and matching intent.
        PendingIntent pendingIntent= PendingIntent.getActivity(this,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this,"MyNotifications")
                        .setContentTitle(title)
                        .setSmallIcon(R.drawable.dbskkkv1)
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setContentIntent(pendingIntent)
                        .setContentText(message);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
        // The fixed id 999 makes each new notification replace the one shown before.
        managerCompat.notify(999, notificationBuilder.build());
    }
}
