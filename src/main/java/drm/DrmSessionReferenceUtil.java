package drm;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmSessionReferenceUtil {

    static {
        // Reads EMPTY, so DrmSessionReference is initialized together with this class.
        DrmSessionManager.DrmSessionReference reference = DrmSessionManager.DrmSessionReference.EMPTY;
    }

    /**
     * Empty; the only work in this class is its static block.
     */
    public static void resetReference() {
        // do nothing
    }
}
