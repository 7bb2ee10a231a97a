/*
 * ExoPlayer DataSource that plays an encrypted local file by decrypting all of it into memory when
 * opened. The constructor derives an RC4 key from a Diffie-Hellman agreement between the Base64
 * local private key and remote public key. open reads the file at the DataSpec path, decrypts it,
 * skips to the requested position and sets the byte count; read serves bytes from memory and
 * counts them down; close releases the file and buffer. Listener events follow the same open,
 * read, close order.
 */
package com.ixdevex.streaming.player.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.ixdevex.utilities.base64.Base64;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;

import app.network.DataSourceHeaders;

public class EncryptedDataSource implements DataSource {

    private RandomAccessFile file;
    private ByteArrayInputStream inputStream;
    /**
     * Counts down as read returns data; C.LENGTH_UNSET means the length is unknown, and 0 makes
     * read report end of input.
     */
    private long bytesRemaining;
    /**
     * Set only after open succeeds, so close sends onTransferEnd at most once per successful open.
     */
    private boolean opened;
    private String uriString;
    private DataSpec dataSpec;

    private TransferListener listener;
    /**
     * Stays null when key setup fails; open then refuses with "Cipher not initialized".
     */
    private Cipher cipher;
    private String localPrivateKeyBase64;
    private String remotePublicKeyBase64;

    public EncryptedDataSource(TransferListener listener, String localPrivateKeyBase64, String remotePublicKeyBase64) {
        this.listener = listener;
        this.localPrivateKeyBase64 = localPrivateKeyBase64;
        this.remotePublicKeyBase64 = remotePublicKeyBase64;
        initEncryption();
    }

    /**
     * The remote key is decoded as X.509 and the local key as PKCS#8. Any failure is printed and
     * swallowed, leaving cipher null, so construction never throws and the error appears at open.
     */
    private void initEncryption() {
        try {
            byte[] remotePublicKeyBytes = Base64.decodeBase64(remotePublicKeyBase64);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(remotePublicKeyBytes);
            KeyFactory keyFact = KeyFactory.getInstance("DH");
            PublicKey remotePublicKey = keyFact.generatePublic(x509KeySpec);

            byte[] localPrivateKeyBytes = Base64.decodeBase64(localPrivateKeyBase64);
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(localPrivateKeyBytes);
            KeyFactory keyFactpriv = KeyFactory.getInstance("DH");
            PrivateKey localPrivateKey = keyFactpriv.generatePrivate(pkcs8KeySpec);

            // Derive the shared RC4 decryption key via Diffie-Hellman key agreement
            KeyAgreement localKeyAgree = KeyAgreement.getInstance("DH");
            localKeyAgree.init(localPrivateKey);
            localKeyAgree.doPhase(remotePublicKey, true);
            // Both keys must use the same DH parameters or doPhase throws; the raw shared secret
            // becomes the RC4 key bytes.
            byte[] localSharedSecret = localKeyAgree.generateSecret();
            SecretKeySpec localKeySpec = new SecretKeySpec(localSharedSecret, "RC4");
            cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.DECRYPT_MODE, localKeySpec);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void close() throws FileDataSource.FileDataSourceException {
        uriString = null;
        if (file != null) {
            try {
                file.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                throw new FileDataSource.FileDataSourceException(e);
            } finally {
                file = null;
                inputStream = null;
                if (opened) {
                    opened = false;
                    if (listener != null) {
                        listener.onTransferEnd(this, dataSpec, false);
                    }
                }
            }
        }
    }

    @Override
    public long open(@NonNull DataSpec dataSpec) throws FileDataSource.FileDataSourceException {
        try {
            this.dataSpec = dataSpec;
            uriString = dataSpec.uri.toString();
            if (cipher == null) {
                throw new IOException("Cipher not initialized");
            }
            // The uri path is treated as a local file path and opened read-only.
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            final int fileSize = (int) file.length();
            byte[] read = new byte[fileSize];
            byte[] buffer = new byte[1024];
            int length;
            byte[] output;
            int i = 0;
            // Decrypt the whole file into memory
            InputStream fis = new FileInputStream(new File(dataSpec.uri.getPath()));
            try {
                // RC4 is a stream cipher, so update returns as many bytes as it was given; chunk i
                // is copied to offset i*1024, for example the third chunk to offset 2048.
                while ((length = fis.read(buffer, 0, buffer.length)) > 0) {
                    output = cipher.update(buffer, 0, length);
                    System.arraycopy(output, 0, read, i * 1024, length);
                    i++;
                }
            } finally {
                fis.close();
            }
            // Output from doFinal is appended after the file bytes. doFinal also resets the cipher
            // to its freshly initialized state, so a later open starts the keystream from the
            // beginning.
            output = cipher.doFinal();
            byte[] toReturnOutput = new byte[read.length + output.length];
            System.arraycopy(read, 0, toReturnOutput, 0, fileSize);
            System.arraycopy(output, 0, toReturnOutput, fileSize, output.length);
            ByteArrayInputStream bais = new ByteArrayInputStream(toReturnOutput);
            inputStream = bais;
            // Seeking is done by skipping in the decrypted buffer; a position past the end leads
            // to an EOFException, which is wrapped below.
            final long skipped = inputStream.skip(dataSpec.position);
            if (skipped < dataSpec.position) {
                // We expect the skip to be satisfied in full. If it isn't then we're probably trying to
                // skip beyond the end of the data.
                throw new EOFException();
            }
            // A requested length is used as given; otherwise everything after the position.
            // Example: 10000 decrypted bytes at position 4000 give 6000.
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesRemaining = dataSpec.length;
            } else {
                bytesRemaining = inputStream.available();
                // When the length is unset, read passes the stream's -1 at end of data straight
                // through, and -1 equals C.RESULT_END_OF_INPUT.
                if (bytesRemaining == 0) {
                    // No decrypted data available, so the length is unknown
                    bytesRemaining = C.LENGTH_UNSET;
                }
            }
        } catch (IOException e) {
            // I/O errors are wrapped directly, while crypto and runtime errors are first wrapped
            // in an IOException.
            throw new FileDataSource.FileDataSourceException(e);
        } catch (Exception e) {
            throw new FileDataSource.FileDataSourceException(new IOException(e));
        }
        // Reached only after a successful open, so onTransferStart is never sent for a failed
        // open.
        opened = true;
        if (listener != null) {
            listener.onTransferStart(this, dataSpec, false);
        }

        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSource.FileDataSourceException {
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int bytesRead = 0;
        try {
            int bytesToRead = readLength;
            if (bytesRemaining != C.LENGTH_UNSET) {
                // Example: 300 bytes remaining and readLength 1024 reads at most 300.
                bytesToRead = (int) Math.min(bytesRemaining, readLength);
            }
            bytesRead = inputStream.read(buffer, offset, bytesToRead);
        } catch (Exception e) {
            throw new FileDataSource.FileDataSourceException(new IOException(""));
        }

        // The -1 returned at end of stream is not subtracted, so the count stays consistent.
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            if (listener != null) {
                listener.onBytesTransferred(this, dataSpec, false, bytesRead);
            }
        }
        return bytesRead;
    }

    @Override
    public final Map getResponseHeaders() {
        return DataSourceHeaders.getResponseHeaders(this);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return Uri.parse(uriString);
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {

    }
}
