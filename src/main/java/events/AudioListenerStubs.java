package events;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/**
 * Empty stand-in for a deprecated audio listener callback.
 */
public final class AudioListenerStubs {

    /**
     * Takes the listener and format but does nothing with either argument.
     */
    @Deprecated
    public static void ignoreAudioEvent(AudioRendererEventListener audioRendererEventListener, Format format) {
        // do nothing
    }
}
