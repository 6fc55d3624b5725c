/*
 * Fragment that inflates its tab layout and, on configuration changes, reads the "language" value
 * from "lang_app_sp" and applies it again through LangApp.updateLanguage. It does this the same
 * way the activities do.
 */
package com.elrivel.alphonso;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class TabView1 extends Fragment {
    private SharedPreferences sharedpreferences;
    private static final String LANG_APP_SP = "lang_app_sp";
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Set here, so onConfigurationChanged depends on onCreateView having run first.
         sharedpreferences = getActivity().getSharedPreferences(LANG_APP_SP, Context.MODE_PRIVATE);
        return inflater.inflate(R.layout.fragment_tab_view1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    //Method to handle configuration change on device rotation
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Both branches read, rewrite and apply the same stored value; null falls back to the
        // default locale.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e("On Config Change", "LANDSCAPE");
            String stored = sharedpreferences.getString("language", null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", stored);
            editor.apply();

            // getActivity() must return the attached host here, because a detached fragment gets
            // null.
            LangApp.updateLanguage(getActivity().getApplicationContext(), stored);

            System.out.println("11111111111 landscape " + stored);

        } else
        {
            Log.e("On Config Change", "PORTRAIT");

            String stored = sharedpreferences.getString("language", null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("language", stored);
            editor.apply();

            LangApp.updateLanguage(getActivity().getApplicationContext(), stored);
        }
    }
    //End of Method to handle configuration change on device rotation
}
