/*
 * Reacts to connectivity broadcasts by comparing the new state with the connection state and
 * timestamp saved by the previous broadcast in encrypted preferences. A reconnection after a
 * disconnect resumes downloads, images and reports for a signed-in user. A disconnect schedules a
 * check six seconds later, which sends a local offline broadcast only if the internet is still
 * unreachable. Every call then saves the new state and time, so the next broadcast is compared
 * against this one.
 */
package com.ixdevex.timmusic.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.playerlogic.report.ReportManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.NetworkTypeConnection;
import com.ixdevex.utilities.logs.CustomLog;

import app.prefs.EncryptedPreferences;

public class NetworkReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkReceiver.class.getCanonicalName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

        CustomLog.d(TAG, "Connection type changed");
        boolean currentlyConnected = EncryptedPreferences.getInstance().getBoolean("is_connected", true);
        // Milliseconds since the previously handled broadcast. With no stored time the default 0
        // makes this the whole current epoch time, so the first change always passes the 6-second
        // gate.
        long lastChangeDiff = System.currentTimeMillis() - EncryptedPreferences.getInstance().getLong("lastChange", 0);
        // changes closer than 6 seconds to the previous one are ignored
        boolean lastChangeWenty =  lastChangeDiff > 6000;
        // The active network's own state; both branches below also require it to agree with the
        // broadcast's noConnectivity extra.
        boolean isCurrentlyConnected = false;
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isCurrentlyConnected = true;
        }
        CustomLog.d(TAG, "Was connected = " + currentlyConnected + " noConnectivity = " + noConnectivity + " lastChangeDiff = "+lastChangeDiff);
        // Reconnect case: stored state was offline, the extra and the system both report
        // connected, and more than 6 seconds have passed. Example: is_connected false, last change
        // 10 s ago, network up, so work resumes.
        if (!currentlyConnected && !noConnectivity && isCurrentlyConnected&& lastChangeWenty) {
            CustomLog.d(TAG, "Control downloads");
            try {
                // Resuming runs only when there is a user token. Any exception or error is logged
                // and swallowed, so the new state below is still recorded.
                if (SessionManager.getInstance().getUserToken() != null) {
                    OfflineManager.getInstance().controlDownloads(context);
                    OfflineManager.getInstance().controlImages(context);
                    ReportManager.getInstance().controlReports(context);
                }
            }catch (Exception | Error e){
                CustomLog.e(TAG,"error on resume download");
            }
        } else if (currentlyConnected && noConnectivity && !isCurrentlyConnected&&(lastChangeWenty)) {
            CustomLog.d(TAG, "App is offline");
            // The Handler is bound to the looper of the thread running onReceive. After 6 seconds
            // it re-tests the connection, so a short drop does not produce the offline broadcast.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!new NetworkTypeConnection(context).isInternetConnected()){
                        Intent interIntent = new Intent("com.ixdevex.timusic.OFFLINE_ACTION");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(interIntent);
                    }
                }
            }, 6000);

        }

        // Saved as connected only when the extra and the active network agree. It is written on
        // every broadcast, including ignored ones, so lastChange restarts the 6-second window each
        // time.
        EncryptedPreferences.getInstance().putBoolean("is_connected", (!noConnectivity) && isCurrentlyConnected);
        EncryptedPreferences.getInstance().putLong("lastChange",System.currentTimeMillis());
    }
}
