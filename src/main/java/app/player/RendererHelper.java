package app.player;

import com.google.android.exoplayer2.Renderer;

/** No-op playback speed callback for a {@link Renderer}. */
public final class RendererHelper {
    /**
     * Both speeds are ignored, and the renderer is left unchanged.
     */
    public static void setPlaybackSpeed(Renderer renderer, float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }
}
