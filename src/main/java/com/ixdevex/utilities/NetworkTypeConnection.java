package com.ixdevex.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the active network, read from the ConnectivityManager on every call.
 */
public class NetworkTypeConnection {

    private final ConnectivityManager mConnectivityManager;

    public NetworkTypeConnection(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private NetworkInfo getActiveNetworkInfo() {
        return mConnectivityManager != null ? mConnectivityManager.getActiveNetworkInfo() : null;
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Also true while the active network is blocked (for example by data saver), so that case is
     * not taken for a missing connection.
     */
    public boolean isConnectedOrBlocked() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null && (networkInfo.isConnected()
                || networkInfo.getDetailedState() == NetworkInfo.DetailedState.BLOCKED);
    }

    /**
     * Connected through Wi-Fi or mobile data.
     */
    public boolean isInternetConnected() {
        return isWiFiNetwork() || isMobileNetwork();
    }

    public boolean isWiFiNetwork() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isMobileNetwork() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
