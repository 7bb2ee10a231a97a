/*
 * Wraps an EncryptedDataSource, built from a listener and hex key and IV strings, as a
 * UriDataSource with a guarded open/read/close cycle. open makes the inner source active and opens
 * it, read and getUri forward to it while a cycle is in progress, and close closes it and clears
 * the active reference.
 */
package com.ixdevex.streaming.player.exoplayer;

import com.google.android.exoplayer.upstream.AssetDataSource;
import com.google.android.exoplayer.upstream.ContentDataSource;
import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.upstream.FileDataSource;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.exoplayer.upstream.TransferListener;
import com.google.android.exoplayer.upstream.UdpDataSource;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.util.Assertions;

public class EncryptedUriDataSource implements UriDataSource {
    private EncryptedDataSource encryptedDataSource;
    private UriDataSource dataSource;

    public EncryptedUriDataSource(TransferListener listener,String hexKey,String hexIv){
        // The key and IV strings are passed on as given; this class never reads them itself.
        encryptedDataSource= new EncryptedDataSource( listener, hexKey, hexIv );
    }
    @Override
    public long open(DataSpec dataSpec) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, UdpDataSource.UdpDataSourceException {
        // Opening twice without closing fails this check with IllegalStateException.
        Assertions.checkState(dataSource == null);
        dataSource = encryptedDataSource;
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, UdpDataSource.UdpDataSourceException {
        // Valid only after open; before that the active source is null.
        return dataSource.read(buffer, offset, readLength);
    }

    @Override
    public String getUri() {
        // Returns null outside an open/close cycle, for example before the first open or after
        // close.
        return dataSource == null ? null : dataSource.getUri();
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException {
        if (dataSource != null) {
            try {
                dataSource.close();
            } finally {
                // finally clears the active source even if the inner close throws, which allows a
                // later open.
                dataSource = null;
            }
        }
    }
}
