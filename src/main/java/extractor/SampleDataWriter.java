package extractor;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Static helpers that always write to sample data part 0 of a TrackOutput.
 */
public final class SampleDataWriter {

    /**
     * Appends data read from {@code input} to {@code output}, as sample data part 0.
     *
     * @param output The track output to write to.
     * @param input The input to read from.
     * @param length The maximum length to read from the input.
     * @param allowEndOfInput Passed on to {@link TrackOutput}.
     */
    public static int sampleDataFromReader(
            TrackOutput output, DataReader input,
            int length,
            boolean allowEndOfInput)
            throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException,
            FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException,
            RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException,
            InterruptedIOException, java.io.IOException {
        // The trailing 0 is the part number. The track output's result is returned unchanged; with
        // allowEndOfInput set, end of input comes back as that result instead of an EOFException.
        return output.sampleData(input, length, allowEndOfInput, 0);
    }

    /**
     * Appends {@code length} bytes from {@code buffer} to {@code output}, as sample data part 0.
     *
     * @param output TrackOutput
     * @param buffer The buffer to read the data from.
     * @param length The number of bytes to append.
     */
    public static void sampleDataFromArray(
            TrackOutput output, ParsableByteArray buffer, int length) {
        // Nothing is returned; the track output takes length bytes from the buffer, which advances
        // its read position.
        output.sampleData(buffer, length, 0);
    }

}
