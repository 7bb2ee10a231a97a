/*
 * Takes a video listener and an input Format, but its body is empty, so a call has no effect.
 */
package app.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoListenerUtil {
    @Deprecated
    public static void notifyVideoInputFormat(VideoRendererEventListener videoRendererEventListener, Format format) {
    }
}
