package drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionSwapper {

    /**
     * Acquires {@code newSession} before releasing {@code currentSession}, unless both are the same.
     */
    public static void swapSessions(@Nullable DrmSession currentSession, @Nullable DrmSession newSession) {
        // Covers the same session on both sides, including both null.
        if (currentSession == newSession) {
            return;
        }
        // Acquiring first means a resource both sessions share is never left unreferenced in
        // between.
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (currentSession != null) {
            currentSession.release(null);
        }
    }
}
