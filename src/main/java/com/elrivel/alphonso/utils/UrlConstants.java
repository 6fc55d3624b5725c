package com.elrivel.alphonso.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Server addresses and the connection check made before a request.
 */
public class UrlConstants {

    // The registration server on this machine (stubs/registration_server.py).
    public static final String REGISTRATION = "http://localhost:8085/registration";

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
