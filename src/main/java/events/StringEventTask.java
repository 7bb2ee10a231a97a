/*
 * Stores a dispatcher, a string and two long values, then replays them in one static dispatcher
 * call when run. Because target is untyped, a dispatcher of the wrong kind for eventType is
 * detected only as a ClassCastException inside run().
 */
package events;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Posts a name-and-two-times event to the audio (0) or video (other) dispatcher.
 */
public final class StringEventTask implements Runnable {
    public final int eventType;
    public final Object target;
    public final String name;
    public final long startTimeMs;
    public final long endTimeMs;

    public StringEventTask(Object target, String name, long startTimeMs, long endTimeMs, int eventType) {
        this.eventType = eventType;
        this.target = target;
        this.name = name;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                // The four values reach the callee in constructor order: target, name,
                // startTimeMs, endTimeMs.
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) target, name, startTimeMs, endTimeMs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.g((VideoRendererEventListener.EventDispatcher) target, name, startTimeMs, endTimeMs);
        }
    }
}
