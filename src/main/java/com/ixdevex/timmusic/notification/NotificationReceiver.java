/*
 * Turns playback notification button actions into player commands on the queue singleton, choosing
 * the command by the intent's action string.
 */
package com.ixdevex.timmusic.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdevex.streaming.SkippingManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;

import java.util.Objects;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent with no action throws here; actions not listed below are ignored.
        switch (Objects.requireNonNull(action)) {
            case "it.reply.streaming.PLAY_PAUSE":
                QueueManager.getInstance().onPlayPauseClick(true);
                break;
            case "it.reply.streaming.PREV":
                // Profiles with a skip limitation cannot go back; the broadcast is aborted
                // instead.
                if (!FeaturesPermissionManager.hasSkipLimitation()) {
                    QueueManager.getInstance().previousTrack();
                } else {
                    abortBroadcast();
                }
                break;
            case "it.reply.streaming.NEXT":
                // Next is gated by the skip allowance. The skip is recorded before the next stream
                // loads, and a denied skip does nothing.
                if (SkippingManager.getInstance().canUserSkip()) {
                    SkippingManager.getInstance().skip();
                    QueueManager.getInstance().loadNextStream(true, false, false, false);
                }
                break;
            case "it.reply.streaming.CLOSE":
                QueueManager.getInstance().onCloseNotification();
                break;
        }
    }
}
