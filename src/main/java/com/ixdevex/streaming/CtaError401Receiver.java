/*
 * Passes the "it.reply.error.401REFRESH" broadcast, which ErrorReceiver.notifyError sends when
 * token recovery fails, on to a CtaError401ReceiverListener.
 */
package com.ixdevex.streaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdevex.utilities.logs.CustomLog;

public class CtaError401Receiver extends BroadcastReceiver {

    private static final String TAG = CtaError401Receiver.class.getSimpleName();

    private CtaError401ReceiverListener listener;

    private int idUnique;

    public CtaError401Receiver() {

    }

    public CtaError401Receiver(CtaError401ReceiverListener listener) {

        super();

        // The identity hash is only written to the log, where it tells receiver instances apart.
        this.idUnique = System.identityHashCode(this);

        this.listener = listener;

        CustomLog.d(TAG, "CtaError401Receiver created " + idUnique);

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts with any other action are ignored; listener is set only by the one-argument
        // constructor.
        if ("it.reply.error.401REFRESH".equals(intent.getAction())) {

            CustomLog.d(TAG, "Received cta401");

            listener.notifyError401();
        }
    }

    public interface CtaError401ReceiverListener {

        void notifyError401();

    }
}
