/*
 * Wraps a single BufferDataSource in an open/read/close cycle that is guarded by a state check.
 * open makes the buffer source active and opens it, read forwards to it, and close closes it and
 * marks the cycle ended, so the same buffer can be opened again.
 */
package com.ixdevex.streaming.player.exoplayer;

import com.google.android.exoplayer.upstream.AssetDataSource;
import com.google.android.exoplayer.upstream.ContentDataSource;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.FileDataSource;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.exoplayer.upstream.TransferListener;
import com.google.android.exoplayer.upstream.UdpDataSource;
import com.google.android.exoplayer.util.Assertions;

public class BufferGenericDataSource implements DataSource {
    /**
     * Built once in the constructor and reused; each open starts a new stream over the same copied
     * bytes.
     */
    private BufferDataSource bufferDataSource;
    /**
     * Non-null only between open and close, so it records whether a cycle is in progress.
     */
    private DataSource dataSource;

    public BufferGenericDataSource(TransferListener listener,byte[] buffer){
        bufferDataSource= new BufferDataSource( listener, buffer );
    }

    @Override
    public long open(DataSpec dataSpec) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, UdpDataSource.UdpDataSourceException {
        // A second open without a close in between fails this check with IllegalStateException.
        Assertions.checkState(dataSource == null);
        dataSource = bufferDataSource;
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, UdpDataSource.UdpDataSourceException {
        // Must follow a successful open, because until then the active source is null.
        return dataSource.read(buffer, offset, readLength);
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException {
        if (dataSource != null) {
            try {
                dataSource.close();
            } finally {
                // Clearing in finally ends the cycle even when close throws, so open can be called
                // again.
                dataSource = null;
            }
        }
    }
}
