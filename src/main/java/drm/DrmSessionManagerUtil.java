/*
 * Static DRM session manager helpers that have no effect: prepareManager and releaseManager return
 * at once, and acquireSessionReference hands back the shared EMPTY reference, so callers may
 * invoke them in any order or not at all.
 */
package drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmSessionManagerUtil {
    static {
        // Reads DRM_UNSUPPORTED, so DrmSessionManager is initialized together with this class.
        DrmSessionManager manager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static void prepareManager(DrmSessionManager manager) {
    }

    public static void releaseManager(DrmSessionManager manager) {
    }

    /**
     * Every argument is ignored, so a null dispatcher is accepted.
     */
    public static DrmSessionManager.DrmSessionReference acquireSessionReference(DrmSessionManager manager, @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

}
