package extractor;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * Empty stand-in for a TimestampSeeker callback.
 */
public final class TimestampSeekerStubs
{

    /**
     * The seeker is neither read nor changed here.
     */
    public static void ignoreSeeker(BinarySearchSeeker.TimestampSeeker timestampSeeker) {
        // do nothing
    }
}
