/*
 * Receives Cast media notification intents and sends the playback ones to the app's QueueManager
 * instead of the framework's default handling. Stop casting is caught before the framework sees
 * it. Media-button and unrecognised actions are logged.
 */
package com.ixdevex.timmusic.cast;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.utilities.logs.CustomLog;

/**
 * Media Intent Receiver class.
 */
public class MyMediaIntentReceiver extends MediaIntentReceiver {
    private static final String TAG = MyMediaIntentReceiver.class.getCanonicalName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stop casting is checked before super, so the framework's default handling is bypassed
        // and the queue manager handles the close. Every other action goes to super, which
        // dispatches to the handlers below.
        if (intent.getAction().equals(MediaIntentReceiver.ACTION_STOP_CASTING)) {
            onReceiveCloseActionButton();
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onReceiveActionMediaButton(Session currentSession, Intent intent) {
        super.onReceiveActionMediaButton(currentSession, intent);
        CustomLog.d(TAG, "onReceiveActionMediaButton session=" + currentSession + ", intent=" + intent);
    }

    @Override
    public void onReceiveActionTogglePlayback(Session currentSession) {
        CustomLog.d(TAG, "onReceiveActionTogglePlayback currentSession=" + currentSession);
        QueueManager.getInstance().onReceiveActionTogglePlayback();
    }

    private void onReceiveCloseActionButton() {
        QueueManager.getInstance().onReceiveCloseActionButton();
    }

    @Override
    public void onReceiveActionForward(Session currentSession, long forwardStep) {
        // Forward skips to the next stream and ignores forwardStep, so a forward press changes
        // track instead of seeking.
        QueueManager.getInstance().loadNextStream(true, false, false, false);
    }

    @Override
    public void onReceiveActionRewind(Session currentSession, long forwardStep) {
        // Rewind likewise goes to the previous track instead of seeking back.
        QueueManager.getInstance().previousTrack();
    }

    @Override
    public void onReceiveOtherAction(Context context, String action, Intent intent) {
        CustomLog.d(TAG, "onReceiveOtherAction action=" + action + ", intent=" + intent);
    }
}
