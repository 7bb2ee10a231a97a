/*
 * Serves a private copy of an in-memory byte array as an ExoPlayer DataSource. open places a
 * ByteArrayInputStream at the requested position and works out how many bytes may be read. read
 * hands out bytes against that count, and close releases the stream. Calls must come in the order
 * open, read, close, because read and close use the stream that open creates.
 */
package com.ixdevex.streaming.player.exoplayer;

import com.google.android.exoplayer.C;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.FileDataSource;
import com.google.android.exoplayer.upstream.TransferListener;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;

public class BufferDataSource implements DataSource {
    private  byte[] mBuffer;
    private ByteArrayInputStream inputStream;
    private final TransferListener listener;
    private long bytesRemaining;

    public BufferDataSource(TransferListener listener,byte[] buffer) {
        this.listener = listener;
        // The constructor copies the caller's array, so later changes to the caller's buffer do
        // not change what is read.
        mBuffer= new byte[buffer.length];
        System.arraycopy( buffer, 0, mBuffer, 0, buffer.length );
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSource.FileDataSourceException {
        try {
            inputStream = new ByteArrayInputStream(mBuffer);
            long skipped = inputStream.skip(dataSpec.position);
            // skip on a ByteArrayInputStream stops at the end of the data. For example, a 100-byte
            // buffer with position 150 skips only 100, so open fails with an EOFException wrapped
            // in FileDataSourceException.
            if (skipped < dataSpec.position) {
                // We expect the skip to be satisfied in full. If it isn't then we're probably trying
                // to skip beyond the end of the data.
                throw new EOFException();
            }
            if (dataSpec.length != C.LENGTH_UNBOUNDED) {
                bytesRemaining = dataSpec.length;
            } else {
                // With an unbounded length, the count is whatever lies past the position, for
                // example 70 for 100 bytes at position 30. An empty remainder becomes
                // LENGTH_UNBOUNDED rather than 0.
                bytesRemaining = inputStream.available();
                if (bytesRemaining == 0) {
                    bytesRemaining = C.LENGTH_UNBOUNDED;
                }
            }
        } catch (IOException e) {
            throw new FileDataSource.FileDataSourceException(e);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onTransferStart();
        }

        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSource.FileDataSourceException {
        // A count of 0 means the requested length has already been delivered in full.
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        int bytesRead = 0;
        try {
            if (bytesRemaining != C.LENGTH_UNBOUNDED) {
                // Clamping keeps reads inside the requested range; with 10 bytes remaining and
                // readLength 4096, at most 10 bytes are read.
                readLength = (int) Math.min(bytesRemaining, readLength);
            }
            bytesRead = inputStream.read(buffer, offset, readLength);
        } catch (Exception e) {
            throw new FileDataSource.FileDataSourceException(new IOException(""));
        }

        // The stream returns -1 at its end, which is passed back unchanged. Only positive counts
        // reduce the remaining total and reach the listener.
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            if (listener != null) {
                listener.onBytesTransferred(bytesRead);
            }
        }
        return bytesRead;
    }

    @Override
    public void close() throws FileDataSource.FileDataSourceException {
        try {
            inputStream.close();
        } catch (IOException e) {
            throw new FileDataSource.FileDataSourceException(e);
        } finally {
            // Clearing the stream in finally means the next open always builds a fresh one.
            inputStream = null;
        }
    }
}
