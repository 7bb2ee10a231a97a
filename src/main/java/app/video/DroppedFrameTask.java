/*
 * Defers one call on a video EventDispatcher, carrying a long and an int; the order of these
 * arguments in the constructor sets kind.
 */
package app.video;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DroppedFrameTask implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final long elapsedMs;
    public final int droppedFrames;

    /**
     * A long followed by an int gives kind 0, which run sends to j; for example, new
     * DroppedFrameTask(d, 10L, 3) picks this constructor.
     */
    public DroppedFrameTask(VideoRendererEventListener.EventDispatcher dispatcher, long elapsedMs, int droppedFrames) {
        this.kind = 0;
        this.dispatcher = dispatcher;
        this.elapsedMs = elapsedMs;
        this.droppedFrames = droppedFrames;
    }

    /**
     * An int followed by a long gives kind 1, which run sends to f. Two plain int arguments match
     * both constructors ambiguously and do not compile.
     */
    public DroppedFrameTask(VideoRendererEventListener.EventDispatcher dispatcher, int droppedFrames, long elapsedMs) {
        this.kind = 1;
        this.dispatcher = dispatcher;
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.j(dispatcher, elapsedMs, droppedFrames);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.f(dispatcher, droppedFrames, elapsedMs);
        }
    }
}
