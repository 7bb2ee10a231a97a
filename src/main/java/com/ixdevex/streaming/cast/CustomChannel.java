/*
 * Handles messages from a Cast receiver on a custom namespace: each message is parsed from JSON
 * into a CustomCommand whose type selects an action. "NEXT" loads the next stream only when
 * SkippingManager allows the user to skip and its skip call returns true; "PREV" goes back a track
 * only when the feature permissions impose no skip limitation; other types are just logged.
 */
package com.ixdevex.streaming.cast;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixdevex.streaming.SkippingManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.utilities.logs.CustomLog;

public class CustomChannel implements Cast.MessageReceivedCallback {

    private static final String TAG = CustomChannel.class.getCanonicalName();

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        CustomLog.d(TAG, "CustomCommand:" + message);

        Gson gson = new GsonBuilder().create();
        CustomCommand customCommand = gson.fromJson(message, CustomCommand.class);

        switch (customCommand.getType()) {
        case "NEXT":
            if (SkippingManager.getInstance().canUserSkip()) {
                if (SkippingManager.getInstance().skip()) {
                    QueueManager.getInstance().loadNextStream(true, false, false, false);
                }
            }
            break;
        case "PREV":
            if (isCanSkip()) {
                QueueManager.getInstance().previousTrack();
            }
            break;
        default:
            CustomLog.d(TAG, "CustomCommand not found");
            break;
        }

    }

    private boolean isCanSkip() {
        return !FeaturesPermissionManager.hasSkipLimitation();
    }

    public String getNamespace() {
        // Messages reach onMessageReceived only on this namespace, so the receiver must send on
        // the same string.
        return "urn:x-cast:it.ixdevex.cubomusica";
    }
}
