package drm;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

/**
 * Empty stand-in for an ExoMediaDrm callback.
 */
public final class ExoMediaDrmStubs {

    /**
     * Ignores the drm, the request bytes and the player id; nothing happens.
     */
    public static void ignoreDrmRequest(ExoMediaDrm exoMediaDrm,
                                        byte[] request,
                                        PlayerId playerId) {
        // do nothing
    }
}
