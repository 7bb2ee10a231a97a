/*
 * Adapts ExoPlayer to the IMediaPlayer interface. Each prepare overload (plain URI, in-memory byte
 * buffer, or URI with key and iv) creates or resets a single ExoPlayer, reports onPrepared, then
 * builds a progressive media source from a data source factory and prepares the player. The class
 * listens to player state changes and forwards buffering, completion and errors to the registered
 * IMediaPlayerCallback. Releasing the player saves its play-when-ready flag and position, and the
 * next initialization restores them. start, pause and the prepare overloads recreate the player if
 * it was released.
 */
package com.ixdevex.streaming.player.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.ixdevex.streaming.player.IMediaPlayer;
import com.ixdevex.streaming.player.IMediaPlayerCallback;
import com.ixdevex.utilities.logs.CustomLog;

import java.net.CookieManager;
import java.net.CookiePolicy;

public class ExoPlayerHelper implements IMediaPlayer, Player.Listener, BandwidthMeter.EventListener {
    private static final String TAG = "ExoPlayerHelper";
    private static final int RENDERER_BUILDING_STATE_IDLE = 1;
    private static final int RENDERER_BUILDING_STATE_BUILT = 3;
    private final Context context;
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER accepts cookies only from the server that sent them. The manager
        // is static, so every instance shares it.
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private ExoPlayer player;
    private boolean shouldAutoPlay;
    private IMediaPlayerCallback mediaPlayerCallback;

    /**
     * Set to BUILT once a media source has been handed to the player and prepared, and set back to
     * IDLE when the player reports an error.
     */
    private int rendererBuildingState;
    private Handler mainHandler;
    /**
     * Set by releasePlayer, or by seekTo while no player exists. When true, a newly created player
     * seeks to playerPosition, and a value of -1 maps to 0.
     */
    private boolean shouldRestorePosition;
    private long playerPosition;
    /**
     * Together with lastReportedPlayWhenReady, this holds the last pair passed through
     * maybeReportPlayerState, so an unchanged pair is not reported twice.
     */
    private int lastReportedPlaybackState;
    private boolean lastReportedPlayWhenReady;
    private long lastStateOccurrence;

    public ExoPlayerHelper(Context context) {
        this.context = context;
        lastReportedPlaybackState = Player.STATE_IDLE;
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
    }

    /**
     * Uses EncryptedDataSourceFactory only when both key and iv are non-null. The plain
     * prepare(String) passes nulls, so it always reads through DefaultDataSource.
     */
    private void buildRenderers(Uri uri, String key, String iv) {
        DataSource.Factory mediaDataSourceFactory =
                key != null && iv != null ?
                new EncryptedDataSourceFactory(new DefaultBandwidthMeter.Builder(context).build(), key, iv) :
                new DefaultDataSource.Factory(context);
        buildRenderers(mediaDataSourceFactory, MediaItem.fromUri(uri));
    }

    /**
     * Lazily creates the player. prepare passes stopIfExisting true, so an existing player is
     * stopped and rewound before new media is set. start and pause pass false and leave a live
     * player untouched.
     */
    private void initializePlayer(boolean stopIfExisting) {
        if (player == null) {
            CustomLog.d(TAG, "initializePlayer new player");
            // The no-argument Handler binds to the calling thread's Looper. Bandwidth meter events
            // are then delivered on that thread, so this must run on a thread that has a Looper.
            mainHandler = new Handler();
            DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            defaultBandwidthMeter.addEventListener(getMainHandler(), this);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            player = new ExoPlayer.Builder(context)
                    .setBandwidthMeter(defaultBandwidthMeter)
                    .setRenderersFactory(renderersFactory)
                    .build();
            player.addListener(this);
            if (shouldRestorePosition) {
                if (playerPosition == -1) {
                    player.seekTo(0);
                } else {
                    player.seekTo(playerPosition);
                }
            }
            // Applies the auto-play flag requested by prepare or saved by releasePlayer. Callers
            // such as start and pause then override it.
            player.setPlayWhenReady(shouldAutoPlay);
        } else if (stopIfExisting) {
            CustomLog.d(TAG, "initializePlayer existing player");
            player.stop();
            player.seekTo(0);
        }
    }

    /**
     * Runs only from onPlaybackStateChanged, so a play-when-ready change alone does not trigger
     * it. It reports once the next state change arrives, because the comparison covers both
     * values. For example, a paused READY player that turns to BUFFERING logs and calls
     * onBuffering once.
     */
    private void maybeReportPlayerState() {
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = getPlaybackState();
        if (lastReportedPlayWhenReady != playWhenReady || lastReportedPlaybackState != playbackState) {
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedPlaybackState = playbackState;
            switch (playbackState) {
                case Player.STATE_IDLE:
                    CustomLog.d(TAG, "IDLE");
                    break;
                case Player.STATE_BUFFERING:
                    CustomLog.d(TAG, "BUFFERING");
                    mediaPlayerCallback.onBuffering(this);
                    break;
                case Player.STATE_READY:
                    CustomLog.d(TAG, "READY");
                    break;
                case Player.STATE_ENDED:
                    CustomLog.d(TAG, "ENDED");
                    // Completion is only reported when more than 1.5 s have passed since lastStateOccurrence
                    if (System.currentTimeMillis() > lastStateOccurrence + 1500) {
                        // The player is stopped and rewound before release. releasePlayer
                        // therefore records position 0 and shouldRestorePosition true, so a later
                        // start begins from the beginning.
                        player.stop();
                        player.seekTo(0);
                        releasePlayer();
                        mediaPlayerCallback.onCompletion(this);
                    }
                    break;
            }
        }
    }

    private void releasePlayer() {
        CustomLog.d(TAG, "release");
        if (player != null) {
            CustomLog.d(TAG, "release Player");
            // Saves state before the player is discarded, so initializePlayer can rebuild a player
            // that resumes at the same position with the same play intent.
            shouldAutoPlay = player.getPlayWhenReady();
            shouldRestorePosition = true;
            playerPosition = player.getCurrentPosition();
            // The listener is removed before release so that no callbacks reach this object for a
            // released player.
            player.removeListener(this);
            player.release();
            player = null;
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        maybeReportPlayerState();
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException e) {
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        String errorString = "ExoPlayback Exception " + e.getMessage();
        // The error code passed to the callback is always 0. Only the exception message carries
        // detail.
        mediaPlayerCallback.onError(this, errorString, 0);
    }

    @Override
    public void pause() {
        CustomLog.d(TAG, "pause");
        // If the player was released, this creates a new one without a media source, then sets it
        // to paused.
        initializePlayer(false);
        player.setPlayWhenReady(false);
    }

    @Override
    public boolean prepare(String uri) {
        CustomLog.d(TAG, "prepare uriString");
        this.shouldAutoPlay = true;
        initializePlayer(true);

        // onPrepared fires before the media source is set and prepared, so the callback runs
        // before any loading starts.
        if (mediaPlayerCallback != null) mediaPlayerCallback.onPrepared(this);
        player.setPlayWhenReady(shouldAutoPlay);

        buildRenderers(Uri.parse(uri), null, null);
        return true;
    }

    @Override
    public void seekTo(long positionMs) {
        // With no player, the position is stored and applied when initializePlayer next creates
        // one.
        if(player==null) {
            playerPosition = positionMs;
            shouldRestorePosition = true;
        }
        else player.seekTo(positionMs);
    }


    @Override
    public void setVolume(float volume) {
        if (player != null) player.setVolume(volume);
    }

    @Override
    public void start() {
        CustomLog.d(TAG, "start");
        initializePlayer(false);
        player.setPlayWhenReady(true);
    }


    /**
     * The factory returns the same ByteArrayDataSource instance on every call, so data always
     * comes from this in-memory buffer.
     */
    private void buildRenderers(byte[] buffer) {
        final ByteArrayDataSource byteArrayDataSource = new ByteArrayDataSource(buffer);
        DataSource.Factory dataSourceFactory = new DataSource.Factory() {
            @NonNull
            @Override
            public DataSource createDataSource() {
                return byteArrayDataSource;
            }
        };
        buildRenderers(dataSourceFactory, MediaItem.fromUri("byte:///audio"));
    }

    @Override
    public boolean prepare(byte[] buffer) {
        CustomLog.d(TAG, "prepare buffer");
        this.shouldAutoPlay = true;
        initializePlayer(true);

        if (mediaPlayerCallback != null) mediaPlayerCallback.onPrepared(this);
        player.setPlayWhenReady(shouldAutoPlay);

        buildRenderers(buffer);
        return true;
    }

    /**
     * Requires a live player, which the prepare overloads guarantee by calling initializePlayer
     * first. DefaultExtractorsFactory picks the container format by sniffing the stream.
     * setMediaSource replaces any previous source.
     */
    private void buildRenderers(DataSource.Factory mediaDataSourceFactory, MediaItem mediaItem) {
        ExtractorsFactory progressiveExtractorFactory = new DefaultExtractorsFactory();
        LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        DrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, progressiveExtractorFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setDrmSessionManagerProvider(drmSessionManagerProvider);
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);

        player.setMediaSource(mediaSource);
        player.prepare();
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILT;
    }



    @Override
    public boolean prepare(String uri, String key, String iv) {
        CustomLog.d(TAG, "prepare encrypted");
        this.shouldAutoPlay = true;
        initializePlayer(true);

        if (mediaPlayerCallback != null) mediaPlayerCallback.onPrepared(this);
        player.setPlayWhenReady(shouldAutoPlay);

        buildRenderers(Uri.parse(uri), key, iv);
        return true;
    }

    @Override
    public void destroy() {
        releasePlayer();
    }

    @Override
    public long getCurrentPositionMs() {
        // Returns 0 while no player exists. ExoPlayer's getDuration returns C.TIME_UNSET while the
        // duration is unknown.
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public boolean getPlayWhenReady() {
        return player != null && player.getPlayWhenReady();
    }

    /**
     * Dereferences player directly, so it may be called only while a player exists.
     */
    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    @Override
    public boolean isPlaying() {
        // Reports play-when-ready rather than actual output, so it is also true while buffering or
        // waiting for data.
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {

    }

    @Override
    public void setMediaPlayerCallback(IMediaPlayerCallback mediaPlayerCallback) {
        // The callback is used without a null check when state changes or errors are reported, so
        // it must be set before media is prepared.
        this.mediaPlayerCallback = mediaPlayerCallback;
    }
}
