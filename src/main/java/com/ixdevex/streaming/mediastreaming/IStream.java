/*
 * Read-only description of a song for playback and queue code: its ids, artist, title and album,
 * cover locations, genres, licensing and streaming flags, and the address to play it from. Only
 * the suggested flag can be changed through it, and being Serializable lets implementations be
 * passed or stored whole.
 */
package com.ixdevex.streaming.mediastreaming;

import java.io.Serializable;

public interface IStream extends Serializable {

    // Stream info accessor methods
    String getArtist();
    int getArtistId();
    String getTitle();
    int getSongId();

    // Album methods
    int getAlbumId();
    String getAlbumTitle();

    boolean isSuggested();
    void setIsSuggested(boolean isSuggested);

    String getCoverUrl();
    String getCoverPath();

    String getCsvGenres();

    // Song and streaming options
    boolean isStreamable();
    Long getPublishingSecondsTime();
    String getLicensorName();
    String getIdbagIsrc();

    boolean isCommented();
    boolean isHasComment();
    boolean isFullLenghtStream();

    String getPlayableUrl();
    boolean isLocal();

    // Queue methods
    boolean isAddedToQueue();
}
