/*
 * Mutable Serializable implementation of IStream that carries a song's metadata, play address and
 * the key pair used for offline playback. The no-argument constructor marks every id unknown,
 * while the full constructor takes identity, url, genres and streaming flags from the caller.
 * Cover locations, album title, duration, licensor, playlist and keys are filled in afterwards
 * through setters. isLocal derives offline status from the two keys, and toString gives a one-line
 * dump for logging.
 */
package com.ixdevex.streaming.mediastreaming;

public class Playable implements IStream {
    /**
     * Java serialization compares this value, so changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 3697817050446917912L;

    // Song cover url
    private String coverUrl;
    /**
     * Not part of IStream, so callers need a Playable reference to read or set it.
     */
    private String smallCoverUrl;

    // Playable url
    private String playableUrl;

    // Playable additional info
    private String csvGenres;
    /**
     * Boxed so it can be null when the caller supplies none; toString then prints 'null'.
     */
    private Long publishingSecondsTime;
    private boolean isStreamable;

    // Stream info
    private String artist;
    private int artistId;
    private String title;
    private String licensorName;
    private String idbagIsrc;
    private int duration;
    private int songId;
    private String albumTitle;
    private int albumId;


    // Offline data
    private String localPrivateKey;
    private String remotePublicKey;
    /**
     * toString includes this field only when it is non-null.
     */
    private String playlistName;

    // Suggested info
    private boolean isSuggested;

    // Comments
    private boolean commented;
    private boolean hasComment;

    private boolean addedToQueue;

    private boolean isFullLenghtStream;

    // Cover path
    private String coverPath;


    /**
     * Default state: -1 marks the song, album and artist ids as unknown, and the song counts as
     * streamable but not full length and not queued; all string fields stay null.
     */
    public Playable() {
        isStreamable = true;
        songId = -1;
        albumId = -1;
        artistId = -1;
        addedToQueue = false;
        isFullLenghtStream = false;
    }

    /**
     * Album title, cover, duration, licensor and keys are not taken here and stay unset until
     * their setters run; the comment flags start false, and isSuggested keeps its default of
     * false.
     */
    public Playable(String artist, String title, String playableUrl, boolean isStreamable, int songId, int albumId, int artistId, String csvGenres, Long publishingSecondsTime, boolean isFullLenghtStream, String idbagIsrc) {
        this.addedToQueue = false;
        this.artist = artist;
        this.title = title;
        this.playableUrl = playableUrl;
        this.songId = songId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.commented = false;
        this.hasComment = false;
        this.isStreamable = isStreamable;
        this.csvGenres = csvGenres;
        this.publishingSecondsTime = publishingSecondsTime;
        this.isFullLenghtStream = isFullLenghtStream;
        this.idbagIsrc = idbagIsrc;
    }

    @Override
    public int getAlbumId() {
        return albumId;
    }

    @Override
    public String getAlbumTitle() {
        return albumTitle;
    }

    @Override
    public String getArtist() {
        return artist;
    }

    @Override
    public int getArtistId() {
        return artistId;
    }

    @Override
    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getCsvGenres() {
        return csvGenres;
    }

    /**
     * Defaults to 0 and changes only through setDuration; it is not part of IStream.
     */
    public int getDuration() {
        return duration;
    }

    @Override
    public String getIdbagIsrc() {
        return idbagIsrc;
    }

    @Override
    public String getLicensorName() {
        return licensorName;
    }

    public String getLocalPrivateKey() {
        return localPrivateKey;
    }

    @Override
    public String getPlayableUrl() {
        return playableUrl;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    @Override
    public Long getPublishingSecondsTime() {
        return publishingSecondsTime;
    }

    public String getRemotePublicKey() {
        return remotePublicKey;
    }

    public String getSmallCoverUrl() {
        return smallCoverUrl;
    }

    @Override
    public int getSongId() {
        return songId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isAddedToQueue() {
        return addedToQueue;
    }

    @Override
    public boolean isCommented() {
        return commented;
    }

    @Override
    public boolean isFullLenghtStream() {
        return isFullLenghtStream;
    }

    @Override
    public boolean isHasComment() {
        return hasComment;
    }

    @Override
    public boolean isLocal() {
        // Only null is checked, so both keys must have been set. For example, a local key with a
        // null remote key gives false, and isLocal stays false for every instance built by either
        // constructor until both setters run.
        return localPrivateKey != null && remotePublicKey != null;
    }

    @Override
    public boolean isStreamable() {
        return isStreamable;
    }

    @Override
    public boolean isSuggested() {
        return isSuggested;
    }

    public void setAddedToQueue(boolean addedToQueue) {
        this.addedToQueue = addedToQueue;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setArtistId(int artistId) {
        this.artistId = artistId;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public void setIdbagIsrc(String idbagIsrc) {
        this.idbagIsrc = idbagIsrc;
    }

    @Override
    public void setIsSuggested(boolean isSuggested) {
        this.isSuggested = isSuggested;
    }

    public void setLicensorName(String licensorName) {
        this.licensorName = licensorName;
    }

    public void setLocalPrivateKey(String localPrivateKey) {
        this.localPrivateKey = localPrivateKey;
    }

    public void setPlayableUrl(String playableUrl) {
        this.playableUrl = playableUrl;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public void setRemotePublicKey(String remotePublicKey) {
        this.remotePublicKey = remotePublicKey;
    }

    public void setSmallCoverUrl(String smallCoverUrl) {
        this.smallCoverUrl = smallCoverUrl;
    }

    @Override
    public String toString() {
        // String fields are quoted, but licensorName and idbagIsrc are not, and null values print
        // as null.
        final StringBuilder sb = new StringBuilder("Playable{");
        sb.append("artist='").append(artist).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", playableUrl='").append(playableUrl).append('\'');
        sb.append(", coverUrl='").append(coverUrl).append('\'');
        sb.append(", albumTitle='").append(albumTitle).append('\'');
        sb.append(", isStreamable='").append(isStreamable).append('\'');
        // Left out entirely when null, so a missing playlistName entry means there is no playlist.
        if (playlistName != null) {
            sb.append(", playlistName='").append(playlistName).append('\'');
        }
        sb.append(", songId=").append(songId);
        sb.append(", albumId=").append(albumId);
        sb.append(", artistId=").append(artistId);
        sb.append(", licensorName=").append(licensorName);
        sb.append(", idbagIsrc=").append(idbagIsrc);
        sb.append(", duration=").append(duration);
        sb.append(", localPrivateKey='").append(localPrivateKey).append('\'');
        sb.append(", remotePublicKey='").append(remotePublicKey).append('\'');
        sb.append(", csvGenres='").append(csvGenres).append('\'');
        sb.append(", publishingSecondsTime='").append(publishingSecondsTime).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
