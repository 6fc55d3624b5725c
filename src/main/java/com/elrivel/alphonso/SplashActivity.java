/*
 * Full-screen splash whose background thread waits three seconds and then chooses the next screen.
 * When the launch intent carries none of the title, message or webURL extras, it opens
 * LanguageSelector if RegistrationActivity has stored the "mango_Registred" flag, and
 * RegistrationActivity if not. When any of them is present, it forwards all three to
 * FirebaseNotificationActivity. It finishes itself after starting either screen, and onDestroy
 * interrupts the waiting thread.
 */
package com.elrivel.alphonso;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    Context appContext;
    SharedPreferences pref;
    /**
     * Kept so that onDestroy can interrupt the wait.
     */
    Thread t;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Hides the status bar for the splash.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try
        {
            setContentView(R.layout.activity_splash);
            pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            appContext = getApplicationContext();
            t = new Thread()
            {
                @Override
                public void run() {
                    try {
                        // An interrupt during this sleep throws InterruptedException, so the code
                        // below is skipped and no screen is started.
                        sleep(3000);
                        // Defaults to false when the key is absent, so a first launch goes to
                        // registration.
                        Boolean isRegistered = pref.getBoolean("mango_Registred",false);

                        // Any one extra selects the notification path; an intent with only
                        // "webURL" forwards null title and message.
                        if(!getIntent().hasExtra("title") && !getIntent().hasExtra("message") && !getIntent().hasExtra("webURL")) {
                            Intent intent = isRegistered ? new Intent(getApplicationContext(), LanguageSelector.class) : new Intent(getApplicationContext(), RegistrationActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            Intent notificationIntent = new Intent(getApplicationContext(), FirebaseNotificationActivity.class);
                            notificationIntent.putExtra("title", getIntent().getStringExtra("title"));
                            notificationIntent.putExtra("message", getIntent().getStringExtra("message"));
                            notificationIntent.putExtra("webURL", getIntent().getStringExtra("webURL"));

                            startActivity(notificationIntent);
                            finish();

                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            t.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Toast.makeText(this,"Unable to start please try again later",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A splash left by back or rotation opens nothing; a recreated one waits again.
        if (t != null)
            t.interrupt();
    }
}
