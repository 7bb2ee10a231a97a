/*
 * Player events, each passing the player that raised it so a single callback can serve several
 * players.
 */
package com.ixdevex.streaming.player;

public interface IMediaPlayerCallback {
    void onError(IMediaPlayer mediaPlayer, String errorInfo, int errCode);
    void onCompletion(IMediaPlayer mediaPlayer);
    void onPrepared(IMediaPlayer mediaPlayer);
    void onBuffering(IMediaPlayer mediaPlayer);
}
