/*
 * Delivers a push by starting MyMessagingService with Intent extras, which the messaging service
 * base turns into a RemoteMessage. The test then reads the posted notification and the Intent
 * saved in its tap PendingIntent. The first test sends both notification and data parts. It
 * expects the notification part's title and body on screen, and the data carried to
 * FirebaseNotificationActivity. The second test sends data only and expects the data title and
 * message on screen. The third opens the notification screen directly with those extras.
 */
package com.elrivel.alphonso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push becomes a notification whose tap opens FirebaseNotificationActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushPostsANotificationOnMyNotificationsThatOpensTheMessage() {
        Context app = RuntimeEnvironment.getApplication();
        // The two notification keys become the notification part; title, message and webURL are
        // data. The two titles differ, so the checks can tell which one the service used.
        Intent push = new Intent(app, MyMessagingService.class)
                .putExtra(RemoteMessage.NOTIFICATION_TITLE, "Mango market")
                .putExtra(RemoteMessage.NOTIFICATION_BODY, "Rates are up")
                .putExtra("title", "Rates")
                .putExtra("message", "Rates are up by 10%")
                .putExtra("webURL", "http://localhost/rates");
        // startCommand runs onStartCommand, which calls onMessageReceived before returning, so the
        // notification is already posted on the next line.
        Robolectric.buildService(MyMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("LangApp made the channel", manager.getNotificationChannel("MyNotifications"));
        // Exactly one notification shows that this push was posted once.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The posted channel id must match the channel that was created, or the notification would
        // have no channel to show on.
        assertEquals("MyNotifications", posted.getChannelId());
        assertEquals("Mango market", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rates are up", posted.extras.getString(Notification.EXTRA_TEXT));

        // getSavedIntent recovers the Intent wrapped in contentIntent, which is what a tap would
        // launch.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(FirebaseNotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Rates", tap.getStringExtra("title"));
        assertEquals("Rates are up by 10%", tap.getStringExtra("message"));
        assertEquals("http://localhost/rates", tap.getStringExtra("webURL"));
    }

    @Test
    public void dataOnlyPushPostsItsDataTitleAndMessage() {
        Context app = RuntimeEnvironment.getApplication();
        // With no notification keys, getNotification returns null. The service must then take the
        // title and text from the data.
        Intent push = new Intent(app, MyMessagingService.class).putExtra("title", "Rates").putExtra("message", "Rates are up by 10%");
        Robolectric.buildService(MyMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each Robolectric test gets a new application, so index 0 is this push's notification.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Rates", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rates are up by 10%", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void notificationScreenShowsTheMessageAndLoadsItsPage() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), FirebaseNotificationActivity.class)
                .putExtra("title", "Rates").putExtra("message", "Rates are up by 10%").putExtra("webURL", "http://localhost/rates");
        FirebaseNotificationActivity screen = Robolectric.buildActivity(FirebaseNotificationActivity.class, tap).setup().get();

        assertEquals("Rates", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Rates are up by 10%", ((TextView) screen.findViewById(R.id.tvMessage)).getText().toString());
        // The last loaded URL shows that the screen passed the webURL extra to its WebView.
        assertEquals("http://localhost/rates", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
