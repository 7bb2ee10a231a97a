package extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class ExtractorFactoryUtil {

    static {
        // Reads EMPTY, so ExtractorsFactory is initialized together with this class.
        ExtractorsFactory factory = ExtractorsFactory.EMPTY;
    }

    /**
     * Returns a new zero-length array on every call, never null.
     */
    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }

    /**
     * Ignores {@code uri} and {@code map} and delegates to {@link ExtractorsFactory#createExtractors}.
     */
    public static Extractor[] createExtractors(
            ExtractorsFactory extractorsFactory, Uri uri, Map map) {
        // Uses the no-argument overload, so the result cannot depend on the URI or the map.
        return extractorsFactory.createExtractors();
    }
}
