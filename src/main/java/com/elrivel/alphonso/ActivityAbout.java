/*
 * Shows the about screen under a toolbar whose navigation icon finishes the activity, and
 * reapplies the language saved in private preferences on every configuration change. onCreate
 * opens the "lang_app_sp" preferences that onConfigurationChanged later reads, so the language
 * step depends on onCreate having reached that line.
 */
package com.elrivel.alphonso;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ActivityAbout extends AppCompatActivity {

    private static final String LANG_APP_SP = "lang_app_sp";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while inflating the layout or setting up the toolbar is logged and shown
        // as a short toast, and the activity stays open.
        try {
            setContentView(R.layout.activity_about);

            sharedpreferences = getSharedPreferences(LANG_APP_SP, MODE_PRIVATE);

            // Toolbar with the back button
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("About Us");
            // The up arrow simply finishes the activity, so the user returns to the previous
            // screen on the back stack.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();//Prints the stack trace on the Logcat
            Toast.makeText(this, "Unable to process ty again later", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the saved language after a configuration change
        super.onConfigurationChanged(newConfig);

        // Both orientations take the same steps: read the saved language (null if none was saved),
        // store it again, and pass it to LangApp.updateLanguage with the application context. Only
        // landscape also prints it to standard output.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("On Config Change", "LANDSCAPE");
            String language;

            language = sharedpreferences.getString("language", null);

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", language);
            editor.apply();
            LangApp.updateLanguage(getApplicationContext(), language);
            System.out.println("11111111111 landscape " + language);
        } else {
            Log.e("On Config Change", "PORTRAIT");
            String language;
            language = sharedpreferences.getString("language", null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", language);
            editor.apply();
            LangApp.updateLanguage(getApplicationContext(), language);
        }
    }
}
