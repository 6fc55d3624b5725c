package com.elrivel.alphonso;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Entry screen for choosing English or Marathi before opening MainWindow.
 */
public class LanguageSelector extends AppCompatActivity {

    private SharedPreferences sharedpreferences;
    private static final String LANG_APP_SP = "lang_app_sp";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selector);

        sharedpreferences = getSharedPreferences(LANG_APP_SP, Context.MODE_PRIVATE);

        Button okaybtn = findViewById(R.id.okaybtn);

        okaybtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                RadioButton radioButtonENG = findViewById(R.id.radioButtonEng);
                RadioButton radioButtonMAR = findViewById(R.id.radioButtonMar);

                Globals.getInstance();

                // If neither button is checked no language is applied, but MainWindow still
                // starts.
                if (radioButtonENG.isChecked())
                {
                    // Globals holds 0 for English and 1 for Marathi; setLanguage gets the matching
                    // locale code.
                    Globals.setLanguage(0);
                    setLanguage("en");
                }
                else if (radioButtonMAR.isChecked())
                {
                    Globals.setLanguage(1);
                    setLanguage("mr");
                }

                Intent i=new Intent(LanguageSelector.this,MainWindow.class);
                startActivity(i);
            }
        });
    }

    //Method to apply the selected language to the app's resources
    public void setLanguage(String lang)
    {
        Locale myLocale = new Locale(lang);
        // Setting the JVM default locale too means a later LangApp.updateLanguage with an empty
        // value resolves to this choice.
        Locale.setDefault(myLocale);
        // A rotation resets the default locale to the system's; onConfigurationChanged re-applies this.
        sharedpreferences.edit().putString("language", lang).apply();
        Configuration config = new Configuration();
        config.locale = myLocale;

        Locale.getAvailableLocales();
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    //Method to handle configuration change on device rotation
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("On Config Change", "LANDSCAPE");
            // The value is read back from "language", where setLanguage stores the choice, and
            // written unchanged; before any choice it is null and updateLanguage then uses the
            // default locale.
            String stored = sharedpreferences.getString("language", null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", stored);
            editor.apply();

            LangApp.updateLanguage(getApplicationContext(), stored);

            System.out.println("11111111111 landscape " + stored);


        } else
        {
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
