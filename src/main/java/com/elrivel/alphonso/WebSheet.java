/*
 * Activity that shows one bundled HTML page in a WebView, chosen from the int "view" extra sent by
 * the button fragments. That number picks an asset folder, and the language value from Globals
 * picks the file inside it: main.html for language 0, index.html for anything else. The toolbar's
 * navigation button closes the activity. On an orientation change it reads the saved "language"
 * string from its preferences, writes it back and passes it to LangApp.updateLanguage.
 */
package com.elrivel.alphonso;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class WebSheet extends AppCompatActivity {

    /**
     * Name of the private preferences file that holds the "language" string read in
     * onConfigurationChanged.
     */
    private static final String LANG_APP_SP = "lang_app_sp";
    private SharedPreferences sharedpreferences;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_sheet);
        sharedpreferences = getSharedPreferences(LANG_APP_SP, Context.MODE_PRIVATE);
        final WebView wv = findViewById(R.id.webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line before installs the toolbar as the action bar that this
        // call reaches.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The same title is shown whatever page is loaded.
        setTitle("About Us");


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // An intent without the extra gives 0 and so loads folder 0. A number with no case below,
        // such as 11 or -1, loads nothing and leaves the WebView empty.
        int report = intent.getIntExtra("view",0);
        int lang = Globals.getInstance().getLanguage();
        switch (report) {
            case 0:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/0/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/0/index.html");
                }
                break;
            case 1:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/1/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/1/index.html");
                }
                break;
            case 2:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/2/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/2/index.html");
                }

                break;
            case 3:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/3/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/3/index.html");
                }

                break;
            case 4:

                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/4/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/4/index.html");
                }
                break;
            case 5:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/5/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/5/index.html");
                }

                break;
            case 6:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/6/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/6/index.html");
                }

                break;
            case 7:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/7/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/7/index.html");
                }

                break;
            case 8:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/8/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/8/index.html");
                }

                break;
            case 9:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/9/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/9/index.html");
                }

                break;

            case 10:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/10/main.html");
                } else {
                    wv.loadUrl("file:///android_asset/10/index.html");
                }

                break;
            // Both language branches load the same single page.
            case 100:
                if (lang == 0) {

                    wv.loadUrl("file:///android_asset/imagegal.html");

                } else {
                    wv.loadUrl("file:///android_asset/imagegal.html");
                }

                break;
            // The video pages live in a named folder rather than a numbered one, but keep the same
            // main/index split by language.
            case 101:
                if (lang == 0) {
                    wv.loadUrl("file:///android_asset/video/main.html");

                } else {
                    wv.loadUrl("file:///android_asset/video/index.html");
                }

                break;


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
         super.onConfigurationChanged(newConfig);

        // Only landscape gets its own case; portrait and any other orientation fall to default,
        // which does the same preference work without the console print.
        switch(newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE:

                Log.e("On Config Change","LANDSCAPE");
                // null when no "language" has been saved yet, and that null is then written back
                // and passed on.
                String language = sharedpreferences.getString("language", null);

                SharedPreferences.Editor editor;
                editor = sharedpreferences.edit();
                // Writes back the value just read, so the stored setting stays as it was; apply
                // saves it asynchronously.
                editor.putString("language", language);
                editor.apply();

                // The application context is passed, so the language update is not tied to this
                // activity.
                LangApp.updateLanguage(getApplicationContext(), language);



                System.out.println("11111111111 landscape " + language);
                break;

            default:

                Log.e("On Config Change","PORTRAIT");
                String portraitLanguage = sharedpreferences.getString("language", null);

                SharedPreferences.Editor portraitEditor;
                portraitEditor = sharedpreferences.edit();
                portraitEditor.putString("language", portraitLanguage);
                portraitEditor.apply();

                LangApp.updateLanguage(getApplicationContext(), portraitLanguage);
                break;
        }
    }
}
