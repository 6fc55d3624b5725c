/*
 * Contact screen with a toolbar whose up arrow finishes the activity, plus three text views for
 * calling, emailing and visiting the website. All three clicks go to this activity's single
 * onClick, which picks the action from the clicked view's id. onCreate opens the private
 * "lang_app_sp" preferences that onConfigurationChanged reads to reapply the saved language after
 * rotation or other configuration changes.
 */
package com.elrivel.alphonso;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elrivel.alphonso.utils.RegularTextView;

public class ContactUs extends AppCompatActivity implements View.OnClickListener {

    RegularTextView call, email;
    RegularTextView site;

    private static final String LANG_APP_SP = "lang_app_sp";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and toolbar errors are logged and reported with a toast, and the activity keeps
        // running.
        try {
            setContentView(R.layout.activity_contact_us);

            sharedpreferences = getSharedPreferences(LANG_APP_SP, MODE_PRIVATE);

            // Toolbar with the back button
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Conatct Us");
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
        // The activity is registered as the listener for all three views; onClick below tells them
        // apart by id.
        call = findViewById(R.id.call);
        call.setOnClickListener(this);

        email = findViewById(R.id.email);
        email.setOnClickListener(this);

        site = findViewById(R.id.site);
        site.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on any other view matches no branch and does nothing.
        int id = v.getId();
        if (id == R.id.site) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.agri-university.example")));
        } else if (id == R.id.call) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user still presses call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:01234-567890"));
            startActivity(intent);
        } else if (id == R.id.email) {
            // ACTION_SEND with type text/plain carries the address, subject and body as extras,
            // and the chooser lists every app that accepts plain-text shares.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@agri-university.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
            intent.putExtra(Intent.EXTRA_TEXT, "body of email");
            // If no activity can be started, the exception is swallowed and the tap has no effect.
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the saved language after a configuration change
        super.onConfigurationChanged(newConfig);

        // Both branches do the same work: read "language" (null when unset), put the same value
        // back, apply it asynchronously, then call LangApp.updateLanguage on the application
        // context. Only landscape also prints to standard output.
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
