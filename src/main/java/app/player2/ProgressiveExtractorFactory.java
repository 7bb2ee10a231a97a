/*
 * Adapts an ExtractorsFactory into a ProgressiveMediaExtractor.Factory. The factory kept at
 * construction is passed, together with each call's PlayerId, to ProgressiveMediaSource.Factory.a,
 * and that method's result is returned.
 */
package app.player2;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class ProgressiveExtractorFactory implements ProgressiveMediaExtractor.Factory {
    public final ExtractorsFactory extractorsFactory;

    public ProgressiveExtractorFactory(final ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    public ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a(extractorsFactory, playerId);
    }

}
