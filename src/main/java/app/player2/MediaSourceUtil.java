/*
 * Returns fixed results for any MediaSource: isSupported is always true and getTimeline is always
 * null, so callers must handle a null Timeline.
 */
package app.player2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceUtil {
    public static boolean isSupported(MediaSource mediaSource) {
        return true;
    }

    @Nullable
    public static Timeline getTimeline(MediaSource mediaSource) {
        return null;
    }
}
