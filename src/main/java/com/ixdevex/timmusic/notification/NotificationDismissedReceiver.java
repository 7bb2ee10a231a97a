/*
 * Reports a push notification as dismissed. The delete intent built by the messaging service
 * carries the message data as extras; these are wrapped and tracked with the second argument
 * false.
 */
package com.ixdevex.timmusic.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdevex.timmusicutils.reporting.AdobeNotificationBundle;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;

public class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AdobeReportingUtils.trackNotification(new AdobeNotificationBundle(intent.getExtras()), false);
    }
}
