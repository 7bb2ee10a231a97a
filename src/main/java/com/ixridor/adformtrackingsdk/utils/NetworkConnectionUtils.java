/*
 * Reports whether the device has a usable network connection. It asks the system
 * ConnectivityManager for the active network and sorts it into unavailable, mobile data, Wi-Fi or
 * other; only the unavailable case matters to the public check.
 */
package com.ixridor.adformtrackingsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Class that checks connection type and returns integer value based on it.
 */
public class NetworkConnectionUtils {

    public enum NetworkStatus {
        /**
         * The int codes run from 0 to 3. parseInt is their inverse.
         */
        UNAVAILABLE(0), DATA_NETWORK(1), WIFI(2), OTHER(3);

        int value;

        NetworkStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * Any code outside 0 to 3 falls back to UNAVAILABLE rather than null, so callers always
         * get a usable value.
         */
        public static NetworkStatus parseInt(int value) {
            switch (value) {
                case 0:
                    return UNAVAILABLE;
                case 1:
                    return DATA_NETWORK;
                case 2:
                    return WIFI;
                case 3:
                    return OTHER;
                default:
                    return UNAVAILABLE;
            }
        }
    }

    /**
     * @param context Context to get service from
     * @return true if connected, false if not
     */
    public static boolean isAvailable(Context context) {
        // A null context gives false at once, before any system service is looked up.
        return context != null && getCurrentNetworkStatus(context) != NetworkStatus.UNAVAILABLE;
    }

    private static NetworkStatus getCurrentNetworkStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, counts as
        // unavailable.
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
            return NetworkStatus.UNAVAILABLE;
        }

        // differentiate between data network and wifi
        if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_DUN || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_HIPRI || activeNetwork.getType() ==
                ConnectivityManager.TYPE_MOBILE_MMS || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_SUPL) {
            return NetworkStatus.DATA_NETWORK;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkStatus.WIFI;
        } else {
            return NetworkStatus.OTHER;
        }
    }
}
