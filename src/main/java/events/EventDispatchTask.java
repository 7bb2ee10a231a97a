/*
 * Holds three untyped objects and a selector. On run() it casts them to the parameter types of one
 * of five static calls, on the audio, DRM, media-source or video dispatchers or on
 * SmallPlayerFragment. The creator must pair eventType with matching objects, because a mismatch
 * shows up only as a ClassCastException when the task runs, on the executing thread.
 */
package events;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;

/**
 * Runs one of several three-argument callbacks; {@code eventType} decides how the objects are cast.
 */
public final class EventDispatchTask implements Runnable {
    public final int eventType;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public EventDispatchTask(Object target, Object payload, Object extra, int eventType) {
        this.eventType = eventType;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                // Cases 0 and 3 take the same payload and extra types and differ only in whether
                // target is an audio or a video dispatcher.
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.payload, (DecoderReuseEvaluation) this.extra);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.payload, (Exception) this.extra);
                return;
            case 2:
                MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.payload, (MediaLoadData) this.extra);
                return;
            case 3:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.target, (Format) this.payload, (DecoderReuseEvaluation) this.extra);
                return;
            // Any eventType above 3 or below 0 reaches the fragment call; casting null succeeds,
            // so null fields pass straight through to the callee.
            default:
                SmallPlayerFragment.applyScreenHeights((SmallPlayerFragment) this.target, (View) this.payload, (FrameLayout.LayoutParams) this.extra);
                return;
        }
    }
}
