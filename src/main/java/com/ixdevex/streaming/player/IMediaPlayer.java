/*
 * Player abstraction: prepare from a url, from in-memory bytes, or from a url plus a key pair,
 * then control playback. Events go to the callback registered with setMediaPlayerCallback.
 */
package com.ixdevex.streaming.player;

public interface IMediaPlayer {
    boolean prepare(String url);

    // Used for offline
    boolean prepare(byte[] data);
    boolean prepare(String url, String localPrivateKey, String externalpublicKey);

    long getCurrentPositionMs();
    long getDuration();
    void seekTo(long positionMS);
    boolean isPlaying();

    void start();
    void pause();

    boolean getPlayWhenReady();

    void destroy();
    void setVolume(float volume);
    void setMediaPlayerCallback(IMediaPlayerCallback mediaPlayerCallback);
}
