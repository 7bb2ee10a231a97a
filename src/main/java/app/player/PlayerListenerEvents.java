/*
 * Gives each Player.Listener callback a static counterpart that takes the listener first and does
 * nothing with it or with the other arguments. Each call returns at once with no effect, so the
 * methods can be called in any order, any number of times and with any values.
 */
package app.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * No-op callbacks for {@link Player.Listener}; each takes the listener as its first argument.
 */
public final class PlayerListenerEvents {

    /**
     * Deprecated like onLoadingChanged, onPlayerStateChanged, onLegacyPositionDiscontinuity and
     * onSeekProcessed; calls to these raise a compiler warning but behave exactly like the
     * undeprecated methods, which are also empty.
     */
    @Deprecated
    public static void onLegacyCues(Player.Listener listener, List list) {
    }

    public static void onCues(Player.Listener listener, CueGroup group) {
    }

    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    /**
     * Takes the same parameters as onIsLoadingChanged and has the same empty body, so moving
     * callers from one to the other changes nothing at runtime.
     */
    @Deprecated
    public static void onLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    @Deprecated
    public static void onPlayerStateChanged(Player.Listener listener, boolean playWhenReady, int playbackState) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int playbackSuppressionReason) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean shuffleModeEnabled) {
    }

    /**
     * The error may be null, as may mediaItem in onMediaItemTransition; neither is read, so null
     * needs no check.
     */
    public static void onPlayerError(Player.Listener listener, @Nullable PlaybackException error) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    /**
     * Both positions and the reason are ignored; onLegacyPositionDiscontinuity takes only the
     * reason and is just as empty.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Deprecated
    public static void onLegacyPositionDiscontinuity(Player.Listener listener, int reason) {
    }

    public static void onVolumeChanged(Player.Listener listener, float volume) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    public static void onMediaItemTransition(Player.Listener listener, @Nullable MediaItem mediaItem, int reason) {
    }

    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void onRenderedFirstFrame(Player.Listener listener) {
    }

    @Deprecated
    public static void onSeekProcessed(Player.Listener listener) {
    }

    /**
     * Receives the player and the event set together but reads neither, so no per-event callback
     * is made from here.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    /**
     * Volume and mute state arrive in one call; with an empty body, neither value is stored.
     */
    public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

}
