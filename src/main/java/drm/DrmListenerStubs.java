package drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Empty stand-in for a deprecated DRM listener callback.
 */
public final class DrmListenerStubs {

    /**
     * Takes the listener, the window index and a period id that may be null, and ignores them all.
     */
    @Deprecated
    public static void ignoreDrmEvent(DrmSessionEventListener drmSessionEventListener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        // do nothing
    }
}
