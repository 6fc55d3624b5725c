/*
 * Stand-in for Firebase's push message (Google's push, which can't be had here), read from the
 * extras of the Intent that delivers it: the extras NOTIFICATION_TITLE and NOTIFICATION_BODY are
 * the notification part, every other extra is data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public static final String NOTIFICATION_TITLE = "notification.title";
    public static final String NOTIFICATION_BODY = "notification.body";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            if (!key.equals(NOTIFICATION_TITLE) && !key.equals(NOTIFICATION_BODY)) {
                data.put(key, extras.getString(key));
            }
        }
        boolean hasNotification = extras.containsKey(NOTIFICATION_TITLE) || extras.containsKey(NOTIFICATION_BODY);
        notification = hasNotification
                ? new Notification(extras.getString(NOTIFICATION_TITLE), extras.getString(NOTIFICATION_BODY))
                : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Null when the message carries no notification part. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
