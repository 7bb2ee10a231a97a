/*
 * Hands ExoPlayer a new EncryptedDataSource for each request, all built from the listener and key
 * pair held here. Each source derives its own cipher in its constructor, so every creation repeats
 * the Diffie-Hellman key agreement, and a bad key shows up only when the source is opened.
 */
package com.ixdevex.streaming.player.exoplayer;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public class EncryptedDataSourceFactory implements DataSource.Factory {

    private final TransferListener listener;
    private final String localPrivateKeyBase64;
    private final String remotePublicKeyBase64;

    public EncryptedDataSourceFactory(TransferListener listener, String localPrivateKeyBase64, String remotePublicKeyBase64) {
        this.listener = listener;
        this.localPrivateKeyBase64 = localPrivateKeyBase64;
        this.remotePublicKeyBase64 = remotePublicKeyBase64;
    }

    @NonNull
    @Override
    public DataSource createDataSource() {
        return new EncryptedDataSource(listener,localPrivateKeyBase64, remotePublicKeyBase64);
    }
}
