package com.ixdevex.streaming.cast;

import com.ixdevex.streaming.mediastreaming.IStream;

/**
 * Class to manage a player for both local and cast playback.
 */
public interface Playback {
    public void destroy();
    public String getCurrentStreamCoverUrl();
    public long getCurrentStreamPosition();
    public long getDuration();
    /**
     * CastPlayback returns android.media.session.PlaybackState constants.
     */
    public int getState();
    public boolean isConnected();
    public void pause();
    public void play(IStream item);
    public void seekTo(long position);
    public void setCallback(Callback callback);
    /**
     * @param pos to the last updated stream playback position in ms
     */
    public void setCurrentStreamPosition(long pos);

    /**
     * Start/setup the playback. Resources/listeners would be allocated by implementations.
     */
    public void start();
    /**
     * Stop the playback, release resources
     */
    public void stop(boolean notifyListeners);

    /**
     * Helper method to update PlaybackState's position from Playback's position
     */
    public void updateLastKnownStreamPosition();

    public abstract String getCurrentStreamAlbum();

    public abstract String getCurrentStreamArtist();

    public abstract String getCurrentStreamTitle();

    public abstract boolean isPlaying();

    /**
     * True when the cast receiver plays media that this app did not load.
     */
    public abstract boolean isRemotePlaying();

    /**
     * Position in milliseconds of the app's own media, kept from before any remote-sender
     * takeover.
     */
    public abstract long getLastLocalCastPosition();

    /**
     * Notifications sent by a Playback. CastPlayback stops sending them after destroy().
     */
    public static interface Callback {
        void onCompletion();
        void onPlaybackStatusChanged(int state);
        void onError(String error);
        void setCurrentMedia(String title, String trackArtist, String trackAlbumTitle, String coverUrl);
    }
}
