/*
 * A Realm record keyed by song id that tracks one offline download. It holds a timestamp, a retry
 * count, downloaded and available flags, a pair of Base64-encoded key strings and a ticket string.
 * Callers drive it through setters; nothing here computes or checks any value.
 */
package com.ixdevex.timmusicutils.entity.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OfflineDownload extends RealmObject {

    /**
     * One record per song, since Realm rejects two objects with the same primary key.
     */
    @PrimaryKey
    private int songId;
    private long timestamp;
    /**
     * Retry counter that only callers change, through setRetries.
     */
    private int retries;

    private boolean downloaded;
    /**
     * Added by schema step 1; rows that existed before that step were set to true.
     */
    private boolean available;
    private String base64LocalPrivateKey;
    private String base64RemotePublicKey;
    private String ticket;

    public OfflineDownload() {
    }

    public int getSongId() {
        return songId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public String getBase64LocalPrivateKey() {
        return base64LocalPrivateKey;
    }

    /**
     * Stores the string as given; any Base64 encoding or decoding is the caller's job.
     */
    public void setBase64LocalPrivateKey(String localPrivateKey) {
        this.base64LocalPrivateKey = localPrivateKey;
    }

    public String getBase64RemotePublicKey() {
        return base64RemotePublicKey;
    }

    public void setBase64RemotePublicKey(String remotePublicKey) {
        this.base64RemotePublicKey = remotePublicKey;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * Stored as given, with no check.
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OfflineDownload{");
        sb.append("songId=").append(songId);
        sb.append(", timestamp=").append(timestamp);
        sb.append(", retries=").append(retries);
        sb.append(", downloaded=").append(downloaded);
        sb.append(", available=").append(available);
        sb.append(", base64LocalPrivateKey='").append(base64LocalPrivateKey).append('\'');
        sb.append(", base64RemotePublicKey='").append(base64RemotePublicKey).append('\'');
        sb.append(", ticket='").append(ticket).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
