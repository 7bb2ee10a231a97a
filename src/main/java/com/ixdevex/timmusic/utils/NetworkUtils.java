package com.ixdevex.timmusic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * This method is used to check if the Internet connection is working well.
     *
     * @return Return true in case Internet connection is available, false otherwise.
     */
    public static boolean isNetworkAvailable(Context context) {
        // getSystemService can return null. That case is reported as no network.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // This reports the connected state of the active network only. It does not probe actual
        // internet reachability.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
