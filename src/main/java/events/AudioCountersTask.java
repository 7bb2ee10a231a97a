/*
 * Captures an audio EventDispatcher and one DecoderCounters object so that a single dispatcher
 * call with them can run later, on whichever thread executes the task; all three fields are fixed
 * at construction.
 */
package events;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Posts a decoder-counters event to the audio dispatcher; {@code eventType} selects which one.
 */
public final class AudioCountersTask implements Runnable {
    public final int eventType;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioCountersTask(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                AudioRendererEventListener.EventDispatcher.b(dispatcher,counters);
                return;
            // Any eventType other than 0, not only 1, takes this branch.
            default:
                AudioRendererEventListener.EventDispatcher.j(dispatcher,counters);
        }
    }
}
