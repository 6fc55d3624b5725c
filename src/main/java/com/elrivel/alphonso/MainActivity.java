/*
 * Splash screen that advances a progress bar for three seconds and then opens LanguageSelector and
 * finishes itself. Tapping the site view opens a web page in a browser. On each configuration
 * change it reads the "language" value from the shared "lang_app_sp" file and applies it again
 * through LangApp.updateLanguage.
 */
package com.elrivel.alphonso;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.elrivel.alphonso.utils.RegularTextView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Same "lang_app_sp" file and "language" key that LanguageSelector, RegistrationActivity and
     * TabView1 use.
     */
    private SharedPreferences sharedpreferences;
    private static final String LANG_APP_SP = "lang_app_sp";

    RegularTextView site;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sharedpreferences = getSharedPreferences(LANG_APP_SP, Context.MODE_PRIVATE);

        site = findViewById(R.id.site);
        site.setOnClickListener(this);

        // Runs 3000 ms in 300 ms steps, roughly ten onTick calls adding 10 each and one more 10 in
        // onFinish, which fills a bar whose maximum is 100.
        timer = new CountDownTimer(3000, 300)
        {   //Display a splash screen for 3 seconds

            ProgressBar pgb = findViewById(R.id.progressBar);

            public void onTick(long millisUntilFinished)
            {
                pgb.setProgress(pgb.getProgress() + 10);
            }

            public void onFinish() {
                pgb.setProgress(pgb.getProgress() + 10);
                Intent i = new Intent(MainActivity.this, LanguageSelector.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so back from LanguageSelector
                // does not return here.
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before its end opens nothing.
        timer.cancel();
    }

    @Override
    public void onClick(View v) {
        // site is the only view that registers this activity as its click listener.
        if (v.getId() == R.id.site) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.agri-university.example"));
            startActivity(browserIntent);
        }
    }

    //Method to handle configuration change on device rotation
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Both branches read "language", write the same value back and apply it; only the log text
        // differs. A null value makes updateLanguage use the default locale.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("On Config Change", "LANDSCAPE");
            String stored = sharedpreferences.getString("language", null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", stored);
            editor.apply();
            LangApp.updateLanguage(getApplicationContext(), stored);

            System.out.println("11111111111 landscape " + stored);

        } else {
            Log.e("On Config Change", "PORTRAIT");

            String stored = sharedpreferences.getString("language", null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", stored);
            editor.apply();
            LangApp.updateLanguage(getApplicationContext(), stored);
        }

    }
    //End of Method to handle configuration change on device rotation
}
