/*
 * A Runnable that later hands a stored DecoderCounters and its video EventDispatcher to one of two
 * static methods.
 */
package app.video;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoDecoderTask implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoDecoderTask(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        // Kind 0 calls a and every other kind calls d, both with the same dispatcher and counters.
        switch (kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.a(dispatcher, counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.d(dispatcher, counters);
        }
    }
}
