/*
 * Application class that creates the "MyNotifications" channel at process start and offers a
 * static helper that the screens call to apply a stored language code to a context's resources.
 */
package com.elrivel.alphonso;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class LangApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // MyMessagingService posts on this channel; Android 8+ drops notifications on a missing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("MyNotifications", "MyNotifications", NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * A null or empty lang falls back to Locale.getDefault(), and "mr" builds a Locale from that
     * code; the Configuration sets only the locale, and null display metrics are passed.
     */
    public static void updateLanguage(Context ctx, String lang)
    {
        Configuration cfg = new Configuration();
        if (!TextUtils.isEmpty(lang)) {
            cfg.locale = new Locale(lang);
        } else {
            cfg.locale = Locale.getDefault();
        }
        ctx.getResources().updateConfiguration(cfg, null);
    }
}
