/*
 * Passes each broadcast it receives, which its log text ties to the install referrer, first to the
 * tracking SDK's ReferrerReceiver and then to Adobe Analytics referrer processing.
 */
package com.ixdevex.timmusic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixridor.adformtrackingsdk.services.ReferrerReceiver;
import com.adobe.mobile.Analytics;
import com.ixdevex.utilities.logs.CustomLog;

public class GPBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = GPBroadcastReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            ReferrerReceiver receiver = new ReferrerReceiver();
            receiver.onReceive(context, intent);
        }
        catch (Exception e){
            // A failure in the first receiver is only logged, so Adobe still processes the same
            // intent below.
            CustomLog.d(TAG, "onReceive - AdForm error INSTALL_REFERRER");
        }

        Analytics.processReferrer(context, intent);
    }
}
