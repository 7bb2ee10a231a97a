/*
 * Keeps one static BroadcastReceiver for the notification actions and registers or unregisters it
 * on the shared application context. A flag keeps each of these from running twice in a row, and
 * both do nothing until a receiver has been set.
 */
package com.ixdevex.streaming.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ixdevex.utilities.SharedContextHolder;

// Tiene il riferimento al receiver delle azioni della notifica.
public class NotificationReceiverHelper {

    private static BroadcastReceiver mNotificationReceiver;
    /**
     * True between a successful register and the next unregister.
     */
    private static boolean isRegistered;

    // nota che chiamando setNotificationReceiver non viene registrato
    // mNotificationReceiver come BroadcastReceiver
    public static void registerNotificationReceiver() {
        if (!isRegistered && mNotificationReceiver != null) {
            Context context = SharedContextHolder.getInstance().getContext();
            // One receiver is registered under four separate filters, one per action; the single
            // unregister call below removes all of them.
            context.registerReceiver(mNotificationReceiver, new IntentFilter("it.reply.streaming.NEXT"));
            context.registerReceiver(mNotificationReceiver, new IntentFilter("it.reply.streaming.PREV"));
            context.registerReceiver(mNotificationReceiver, new IntentFilter("it.reply.streaming.PLAY_PAUSE"));
            context.registerReceiver(mNotificationReceiver, new IntentFilter("it.reply.streaming.CLOSE"));
            isRegistered = true;
        }
    }

    public static void unregisterNotificationReceiver() {
        if (isRegistered && mNotificationReceiver != null) {
            SharedContextHolder.getInstance().getContext().unregisterReceiver(mNotificationReceiver);
            isRegistered = false;
        }
    }

    public static void setNotificationReceiver(BroadcastReceiver receiver) {
        mNotificationReceiver = receiver;
    }

}
