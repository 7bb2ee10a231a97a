/*
 * Static helpers over a Metadata.Entry that report nothing: both getters return null for every
 * entry, and populateMetadata leaves the builder untouched.
 */
package app.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataEntryHelper {
    @Nullable
    public static byte[] getEntryData(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static Format getEntryFormat(Metadata.Entry entry) {
        return null;
    }

    public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }
}
