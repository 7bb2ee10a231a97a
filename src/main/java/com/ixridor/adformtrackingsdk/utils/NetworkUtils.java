/*
 * Classifies the current connection as unreachable, Wi-Fi, other, or mobile 2G/3G/4G, and turns
 * that into an OpenRTB connection-type code. One shared instance holds the ConnectivityManager and
 * TelephonyManager it looks up at construction. getOpenRTBConnectionStatus builds that instance
 * from the application context, then calls getCurrentNetworkStatus. getCurrentNetworkStatus uses
 * isConnectedViaMobile to choose between the radio technology reported by telephony and the
 * connectivity type.
 */
package com.ixridor.adformtrackingsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Connection utilization class
 */
public class NetworkUtils {
    /**
     * The instance is created lazily by getInstance and then reused. Its context and system
     * services come from the first caller.
     */
    private static NetworkUtils sInstance;
    private String TAG = NetworkUtils.class.getSimpleName();
    private ConnectivityManager connectivityManager;
    private Context mContext;
    private TelephonyManager telephonyManager;

    /**
     * Looks up both system services once, so later status checks only query them.
     */
    public NetworkUtils(Context context) {
        mContext = context;
        connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Returns the existing instance whatever context is passed later. Creation is not
     * synchronized.
     */
    public static NetworkUtils getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new NetworkUtils(context);
        }
        return sInstance;
    }

    /**
     * Check information regarding Internet connection
     *
     * @param context Context to get services from
     * @return OpenRTB connection type, or 0 in case the state can't be determined
     */
    public static int getOpenRTBConnectionStatus(Context context) {
        // Passes the application context so that, if this call creates the shared instance, it
        // does not hold on to an Activity.
        NetworkStatus networkStatus = getInstance(context.getApplicationContext()).getCurrentNetworkStatus();
        if (networkStatus == null) {
            return 0;
        }
        // These OpenRTB codes are not the enum's own getValue numbers. For example,
        // ReachableViaMobile4G has value 5 but maps to 6 here, and NotReachable falls to the
        // default 0.
        switch (networkStatus) {
            case ReachableViaWiFiNetwork:
                return 2;
            case ReachableViaOtherConnection:
                return 3;
            case ReachableViaMobile2G:
                return 4;
            case ReachableViaMobile3G:
                return 5;
            case ReachableViaMobile4G:
                return 6;
            default:
                return 0;
        }
    }

    public NetworkStatus getCurrentNetworkStatus() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, is NotReachable
        // before any mobile or Wi-Fi check runs.
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
            return NetworkStatus.NotReachable;
        }

        // isConnectedViaMobile queries the active network a second time. The telephony network
        // type is read only when that network is a mobile type.
        if (isConnectedViaMobile()) {
            int networkType = telephonyManager.getNetworkType();
            switch (networkType) {
                // LTE is the only type mapped to 4G.
                case TelephonyManager.NETWORK_TYPE_LTE:
                    StringBuilder networkLTE = new StringBuilder("Network-");
                    networkLTE.append(NetworkStatus.ReachableViaMobile4G);
                    return NetworkStatus.ReachableViaMobile4G;
                // CDMA, EDGE, GPRS, 1xRTT and iDEN are grouped as 2G.
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    StringBuilder network2G = new StringBuilder("Network-");
                    network2G.append(NetworkStatus.ReachableViaMobile2G);
                    return NetworkStatus.ReachableViaMobile2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP: {
                    StringBuilder network3G = new StringBuilder("Network-");
                    network3G.append(NetworkStatus.ReachableViaMobile3G);
                    return NetworkStatus.ReachableViaMobile3G;
                }
                // Any telephony type not listed above, including unknown ones, is reported as 3G.
                default: {
                    StringBuilder networkDefault = new StringBuilder("Network default-");
                    networkDefault.append(NetworkStatus.ReachableViaMobile3G);
                    return NetworkStatus.ReachableViaMobile3G;
                }

            }
        } else {
            // differentiate between data network and wifi
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkStatus.ReachableViaWiFiNetwork;
            } else {
                return NetworkStatus.ReachableViaOtherConnection;
            }
        }
    }

    public boolean isConnectedViaMobile() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True for the five mobile subtypes only. A missing active network gives false.
        return activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_DUN ||
                activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_HIPRI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE_MMS || activeNetwork.getType() == ConnectivityManager
                .TYPE_MOBILE_SUPL);
    }

    public enum NetworkStatus {
        /**
         * The numbers 0 to 5 are internal codes and differ from the OpenRTB codes returned by
         * getOpenRTBConnectionStatus.
         */
        NotReachable(0), ReachableViaWiFiNetwork(1), ReachableViaOtherConnection(2), ReachableViaMobile2G(3), ReachableViaMobile3G(4), ReachableViaMobile4G(5);

        int mValue;

        NetworkStatus(int value) {
            mValue = value;
        }

        public final int getValue() {
            return mValue;
        }

        /**
         * Inverse of getValue for 0 to 5. Any other number gives null, so callers must check for
         * it.
         */
        public static NetworkStatus getValueFromInt(int i) {
            switch (i) {
                case 0:
                    return NotReachable;
                case 1:
                    return ReachableViaWiFiNetwork;
                case 2:
                    return ReachableViaOtherConnection;
                case 3:
                    return ReachableViaMobile2G;
                case 4:
                    return ReachableViaMobile3G;
                case 5:
                    return ReachableViaMobile4G;
                default:
                    return null;
            }
        }
    }
}
