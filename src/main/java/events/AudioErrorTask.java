/*
 * Holds an audio EventDispatcher and an Exception until run() forwards both to one of two static
 * dispatcher methods; the fields are final, so a given task always makes the same call.
 */
package events;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/**
 * Posts an error event to the audio dispatcher; {@code eventType} selects which one.
 */
public final class AudioErrorTask implements Runnable {
    public final int eventType;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;


    public AudioErrorTask(AudioRendererEventListener.EventDispatcher dispatcher, Exception exception, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                AudioRendererEventListener.EventDispatcher.d(dispatcher,exception);
                return;
            // Every eventType except 0 lands here, so unknown values are not rejected.
            default:
                AudioRendererEventListener.EventDispatcher.c(dispatcher,exception);
        }
    }
}
