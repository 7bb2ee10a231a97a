/*
 * Drives playback on a Cast receiver through the current session's RemoteMediaClient and reports
 * back through a Playback.Callback. play either resumes the track already loaded, when its content
 * id matches the item's playable URL, or builds a MediaInfo from the item and loads it at the
 * cached position. start registers a RemoteMediaClient callback whose status and metadata events
 * feed updatePlaybackState and setMetadataFromRemote, which map receiver states onto PlaybackState
 * values and push title, artist, album and cover to the callback. Static flags shared by all
 * instances record whether the receiver plays media this app did not build and whether position
 * and duration reads from the receiver are used, with cached values returned otherwise.
 */
package com.ixdevex.streaming.cast;

import android.content.Context;
import android.media.session.PlaybackState;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * An implementation of Playback that talks to Cast.
 */
public class CastPlayback implements Playback {

    private static final String TAG = CastPlayback.class.getCanonicalName();
    /**
     * Last MediaInfo built by toCastMediaMetadata, static and so shared by all instances;
     * setMetadataFromRemote compares its content id with the receiver's to tell this app's media
     * from other media on the receiver.
     */
    private static MediaInfo mLocalMediaInfo;

    /**
     * Set while the receiver plays media whose content id differs from mLocalMediaInfo; while it
     * is set, positions are no longer copied into mLastLocalCastPosition.
     */
    private static AtomicBoolean isPlayingRemote = new AtomicBoolean(false);

    /**
     * Holds a PlaybackState constant; updatePlaybackState notifies the callback only when this
     * value changes.
     */
    private int mState;
    private Callback mCallback;
    private final Context mAppContext;
    /**
     * mCurrentPosition caches the last known position in ms, mLastLocalCastPosition keeps where
     * this app's own media stood before other media took over, and mLastLocalDuration caches the
     * last duration read; volatile makes writes visible across threads.
     */
    private volatile long mCurrentPosition, mLastLocalCastPosition, mLastLocalDuration;
    private final RemoteMediaClient mRemoteMediaClient;
    private final RemoteMediaClient.Callback mRemoteMediaClientCallback;

    /**
     * Cleared when the receiver goes idle with IDLE_REASON_INTERRUPTED; while false,
     * getCurrentStreamPosition and getDuration return cached values instead of querying the
     * receiver.
     */
    private static AtomicBoolean isDurationOk = new AtomicBoolean(true);

    public CastPlayback(final Context context) {
        this.mAppContext = context.getApplicationContext();
        // A current Cast session must exist here, since its RemoteMediaClient is read once and
        // kept for this object's lifetime.
        this.mRemoteMediaClient = getCastSession(mAppContext).getRemoteMediaClient();
        this.mRemoteMediaClientCallback = new CastMediaClientListener();
    }

    /**
     * Returns null when the receiver has no media, the media has no metadata, or the key is
     * absent.
     */
    private String extractMetadata(String metaDataName) {
        String stringFromMetadata = null;
        RemoteMediaClient mc = mRemoteMediaClient;
        MediaInfo mediaInfo = mc.getMediaInfo();
        if (mediaInfo != null) {
            MediaMetadata metadata = mediaInfo.getMetadata();
            if (metadata != null) {
                stringFromMetadata = metadata.getString(metaDataName);
            }
        }
        return stringFromMetadata;
    }

    /**
     * returns CastSession object with the CastContext
     */
    public static CastSession getCastSession(Context context) {
        // Returns whatever session the session manager currently holds, which can be null;
        // isConnected checks for that case.
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }

    /**
     * A null item reloads the receiver's current MediaInfo instead; nothing is sent when there is
     * no media, for example an item with an empty playable URL, or when no session is connected or
     * connecting. Loading starts at mCurrentPosition, so a position set through
     * setCurrentStreamPosition, seekTo or pause is resumed.
     */
    private void loadMedia(IStream item, boolean autoPlay) throws JSONException {
        MediaInfo media;
        if (item != null) {
            media = toCastMediaMetadata(item);
        } else {
            media = mRemoteMediaClient.getMediaInfo();
        }
        if (media != null && isConnected()) {
            MediaLoadRequestData request = new MediaLoadRequestData.Builder()
            .setMediaInfo(media)
                .setAutoplay(autoPlay)
                .setCurrentTime(mCurrentPosition).build();
            mRemoteMediaClient.load(request);
        }
    }

    /**
     * Helper method to convert a {@link IStream} to a {@link com.google.android.gms.cast.MediaInfo} used for sending media to the receiver app.
     *
     * @param item {@link IStream}
     *
     * @return {@link com.google.android.gms.cast.MediaInfo}
     */
    private MediaInfo toCastMediaMetadata(IStream item) {

        // Building media for this app marks playback as local again before the receiver reports
        // any status.
        isPlayingRemote.set(false);

        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        String[] parsedData = null;

        if (item instanceof Playable) {
            parsedData = Utils.parseCommentedPlaylist(((Playable)item).getPlaylistName());
        }

        String title = item.getTitle();
        String artist = item.getArtist();

        // For commented items whose parsed playlist name has at least three parts, part 0 replaces
        // the title and part 1 the artist; otherwise the item's own title and artist are kept.
        if (item.isCommented()) {
            if (parsedData != null && parsedData.length > 2) {
                title = parsedData[0];
            }
            if (parsedData != null && parsedData.length > 2) {
                artist = parsedData[1];
            }
        }

        // The same artist string is stored under the title artist, album artist and composer keys.
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        mediaMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, artist);
        mediaMetadata.putString(MediaMetadata.KEY_ARTIST, artist);
        mediaMetadata.putString(MediaMetadata.KEY_COMPOSER, artist);
        // Album name priority: parsed part 0 when parsing gave more than two parts, else the
        // playlist name, else the album title when the playlist name is null. Example: a playlist
        // name that parses into two parts is used as the album unchanged.
        String albumName = item instanceof Playable ? ((Playable)item).getPlaylistName() : null;
        if (parsedData != null && parsedData.length > 2) {
            albumName = parsedData[0];
        }
        if (albumName == null && item instanceof Playable && ((Playable)item).getAlbumTitle() != null) {
            albumName = ((Playable)item).getAlbumTitle();
        }
        mediaMetadata.putString(MediaMetadata.KEY_ALBUM_TITLE, albumName);

        if (item instanceof Playable) {
            String styledUrl = Utils.getImageUrl(((Playable)item).getCoverUrl());
            // The URL from Utils.getImageUrl is set as the encoded path of a Uri, so it is not
            // split into scheme and host.
            mediaMetadata.addImage(new WebImage(new Uri.Builder().encodedPath(styledUrl).build()));
        }

        // Without a playable URL null is returned and loadMedia sends nothing; the metadata built
        // above is dropped and mLocalMediaInfo keeps its previous value.
        if (item.getPlayableUrl() == null || item.getPlayableUrl().isEmpty()) {
            return null;
        }

        // The playable URL becomes the content id that play and setMetadataFromRemote compare
        // against; duration comes from the Playable, else it is unknown.
        mLocalMediaInfo = new MediaInfo.Builder(item.getPlayableUrl())
                .setContentType("audio/mpeg")
                .setStreamDuration(item instanceof Playable ? ((Playable)item).getDuration() : MediaInfo.UNKNOWN_DURATION)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(mediaMetadata)
                .build();

        return mLocalMediaInfo;
    }

    /**
     * Called on metadata updates, from start, and on transitions into playing or paused; it does
     * nothing without media info or without a media session.
     */
    private void setMetadataFromRemote() {
        MediaInfo mediaInfo = mRemoteMediaClient.getMediaInfo();
        if (mediaInfo == null) {
            return;
        }

        if (mRemoteMediaClient.hasMediaSession()) {

            // check if this is a remote media
            if (mLocalMediaInfo == null || !mediaInfo.getContentId().equals(mLocalMediaInfo.getContentId())) {

                // Media counts as remote when this app has built no MediaInfo yet or the content
                // ids differ.
                CustomLog.d(TAG, "setMetadataFromRemote isRemote!");
                // The position is saved only on the switch from local to remote, so later remote
                // updates do not overwrite where local playback left off.
                if (!isRemotePlaying()) {
                    mLastLocalCastPosition = mCurrentPosition;
                }

                isPlayingRemote.set(true);

                MediaMetadata mm = mediaInfo.getMetadata();

                String title = null;
                String trackArtist = null;
                String trackAlbumTitle = null;
                String coverUrl = null;

                if (mm != null) {
                    title = mm.getString(MediaMetadata.KEY_TITLE);

                    trackArtist = mm.getString(MediaMetadata.KEY_ARTIST);
                    trackAlbumTitle = mm.getString(MediaMetadata.KEY_ALBUM_TITLE);

                    if (mm.getImages() != null && !mm.getImages().isEmpty()) {
                        // Only the first image's URL is used as the cover.
                        coverUrl = mm.getImages().get(0).getUrl().toString();
                    }
                }

                CustomLog.d(TAG, "setMetadataFromRemote mediaInfo is remote " + title);
                if (mCallback != null) {
                    mCallback.setCurrentMedia(title, trackArtist, trackAlbumTitle, coverUrl);
                }

                // isPlayingRemote is already set here, so this refresh updates mCurrentPosition
                // but not mLastLocalCastPosition.
                updateLastKnownStreamPosition();

            } else { // local media

                String title = null;
                String trackArtist = null;
                String trackAlbumTitle = null;
                String coverUrl = null;

                // Content ids match, so the receiver is playing this app's media again.
                isPlayingRemote.set(false);
                MediaMetadata mm = mediaInfo.getMetadata();

                if (mm != null) {
                    title = mm.getString(MediaMetadata.KEY_TITLE);

                    trackArtist = mm.getString(MediaMetadata.KEY_ARTIST);
                    trackAlbumTitle = mm.getString(MediaMetadata.KEY_ALBUM_TITLE);

                    if (mm.getImages() != null && !mm.getImages().isEmpty()) {
                        coverUrl = mm.getImages().get(0).getUrl().toString();
                    }
                }

                if (mCallback != null) {
                    mCallback.setCurrentMedia(title, trackArtist, trackAlbumTitle, coverUrl);
                }

                // With isPlayingRemote false, the refreshed position is also stored as the last
                // local position.
                updateLastKnownStreamPosition();
            }
        }
    }

    /**
     * Called on every receiver status update; maps the receiver's player state to a PlaybackState
     * and notifies the callback on changes.
     */
    private void updatePlaybackState() {
        int status = mRemoteMediaClient.getPlayerState();
        int idleReason = mRemoteMediaClient.getIdleReason();
        String log = "";

        // An interruption freezes position and duration reads at their cached values, saving the
        // current position as the last local one if this app's media was playing; any other status
        // re-enables live reads.
        if (status == MediaStatus.PLAYER_STATE_IDLE && idleReason == MediaStatus.IDLE_REASON_INTERRUPTED) {
            if (!isPlayingRemote.get()) {
                mLastLocalCastPosition = mCurrentPosition;
            }
            isDurationOk.set(false);
        } else {
            isDurationOk.set(true);
        }

        switch (status) {
            //player is idle
        case MediaStatus.PLAYER_STATE_IDLE:
            log = "PLAYER_STATE_IDLE idleReason=" + idleReasonVerbose(idleReason);
            // Completion is reported only for this app's media and only when a position above 0
            // was recorded, so an idle FINISHED report with no recorded position does not call
            // onCompletion.
            if (idleReason == MediaStatus.IDLE_REASON_FINISHED && mCallback != null && !isPlayingRemote.get() && mCurrentPosition > 0) {
                updateLastKnownStreamPosition();
                mCallback.onCompletion();
            }
            break;

        //player is playing
        case MediaStatus.PLAYER_STATE_PLAYING:
            // Repeated PLAYING statuses do nothing; only the transition refreshes metadata and
            // notifies.
            if (mState != PlaybackState.STATE_PLAYING) {
                mState = PlaybackState.STATE_PLAYING;

                //update the remote media informations
                setMetadataFromRemote();

                if (mCallback != null) {
                    mCallback.onPlaybackStatusChanged(mState);
                }
            }
            log = "PLAYER_STATE_PLAYING";
            break;

        // player is paused
        case MediaStatus.PLAYER_STATE_PAUSED:
            if (mState != PlaybackState.STATE_PAUSED) {
                mState = PlaybackState.STATE_PAUSED;

                //update the remote media informations
                setMetadataFromRemote();

                if (mCallback != null) {
                    mCallback.onPlaybackStatusChanged(mState);
                }
            }
            log = "PLAYER_STATE_PAUSED";
            break;
            //player is buffering
        case MediaStatus.PLAYER_STATE_BUFFERING:
            // Unlike playing and paused, buffering notifies without refreshing metadata.
            if (mState != PlaybackState.STATE_BUFFERING) {
                mState = PlaybackState.STATE_BUFFERING;

                if (mCallback != null) {
                    mCallback.onPlaybackStatusChanged(PlaybackState.STATE_BUFFERING);
                }
            }

            log = "PLAYER_STATE_BUFFERING";
            break;

        //player in an other state
        default:
            CustomLog.d(TAG, "State default : " + status);
            log = "unknown";
            break;
        }

        CustomLog.d(TAG, "onRemoteMediaPlayerStatusUpdated " + log);
    }

    @Override
    public void destroy() {
        // Detaches the receiver listener and drops the callback so no further events reach it.
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.unregisterCallback(mRemoteMediaClientCallback);
            mCallback = null;
        }
    }

    @Override
    public String getCurrentStreamCoverUrl() {
        String currentStreamCoverUrl = null;
        RemoteMediaClient mc = mRemoteMediaClient;
        MediaInfo mediaInfo = mc.getMediaInfo();
        if (mediaInfo != null) {
            MediaMetadata metadata = mediaInfo.getMetadata();
            if (metadata != null) {
                if (metadata.getImages() != null && !metadata.getImages().isEmpty()) {
                    currentStreamCoverUrl = metadata.getImages().get(0).getUrl().toString();
                }
            }
        }

        CustomLog.d(TAG, "currentStreamCoverUrl=" + currentStreamCoverUrl);

        return currentStreamCoverUrl ;
    }

    @Override
    public long getCurrentStreamPosition() {
        // While isDurationOk is true the receiver's approximate position is read and cached;
        // otherwise the cached value is returned, such as the one frozen after an interruption.
        if (null != mRemoteMediaClient && isDurationOk.get()) {
            mCurrentPosition = mRemoteMediaClient.getApproximateStreamPosition();
            return mCurrentPosition;
        } else {
            return mCurrentPosition;
        }
    }

    @Override
    public long getDuration() {
        if (null != mRemoteMediaClient && isDurationOk.get()) {
            // Same pattern as the position: live duration while reads are enabled, the last cached
            // duration otherwise.
            mLastLocalDuration = mRemoteMediaClient.getStreamDuration();
            return mLastLocalDuration;
        } else {
            return mLastLocalDuration;
        }
    }

    @Override
    public int getState() {
        CustomLog.d(TAG, "CastPlayback state = " + stateVerbose(mState));
        return mState;
    }

    @Override
    public boolean isConnected() {
        boolean connected;
        Session cs = getCastSession(mAppContext);
        // A session that is still connecting counts as connected, so loadMedia can send a request
        // before the connection completes.
        if (cs != null && (cs.isConnected() || cs.isConnecting())) {
            connected = true;
        } else {
            connected = false;
        }

        CustomLog.d(TAG, "isConnected=" + connected);
        return connected;
    }

    @Override
    public void pause() {
        CustomLog.d(TAG, "castPlayback.pause");
        if (mRemoteMediaClient == null) {
            return;
        }
        // Pause needs an active media session; the approximate position is cached so a later load
        // resumes from there.
        if (mRemoteMediaClient.hasMediaSession()) {
            mRemoteMediaClient.pause();
            mCurrentPosition = (int) mRemoteMediaClient.getApproximateStreamPosition();
        }
    }

    @Override
    public void play(IStream item) {

        CustomLog.d(TAG, "play item=" + item);

        try {
            if (mRemoteMediaClient != null) {

                // if the same track is still loaded, just resume play
                MediaInfo songAlreadyLoaded = mRemoteMediaClient.getMediaInfo();

                // The same track is recognised by a content id equal to the item's playable URL
                // and is resumed with play instead of reloaded; a null item goes to loadMedia,
                // which reloads the receiver's current media.
                if (songAlreadyLoaded != null && item != null && item.getPlayableUrl() != null && songAlreadyLoaded.getContentId() != null && songAlreadyLoaded.getContentId().equals(item.getPlayableUrl())) {
                    mRemoteMediaClient.play();
                } else {

                    loadMedia(item, true);
                }

                // The state becomes buffering at once, whether or not a load was sent; later
                // receiver status updates move it on to playing or paused.
                mState = PlaybackState.STATE_BUFFERING;
                if (mCallback != null) {
                    mCallback.onPlaybackStatusChanged(mState);
                }
            }
        } catch (JSONException e) {
            // JSON failures are logged and reported; any other exception is only reported through
            // onError with its message.
            CustomLog.e(TAG, "Exception loading media ", e);
            if (mCallback != null) {
                mCallback.onError(e.getMessage());
            }
        } catch (Exception e) {
            if (mCallback != null) {
                mCallback.onError(e.getMessage());
            }
        }
    }

    @Override
    public boolean isPlaying() {
        // Requires a session that is connected or connecting and a client that reports playing.
        return isConnected() && (mRemoteMediaClient != null && mRemoteMediaClient.isPlaying());
    }

    @Override
    public boolean isRemotePlaying() {
        return isPlayingRemote.get();
    }

    @Override
    public void seekTo(long position) {
        if (mRemoteMediaClient == null) {
            return;
        }
        if (mRemoteMediaClient.hasMediaSession()) {
            // Position is in ms; the cached position is updated at once without waiting for the
            // receiver.
            MediaSeekOptions seekOption = new MediaSeekOptions.Builder().setPosition(position).build();
            mRemoteMediaClient.seek(seekOption);
            mCurrentPosition = position;
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public void setCurrentStreamPosition(long pos) {
        // Only updates the cache and sends nothing to the receiver; the next loadMedia starts from
        // this position.
        this.mCurrentPosition = pos;
    }

    @Override
    public void start() {
        if (mRemoteMediaClient != null) {
            // Unregistering first means repeated start calls leave a single registration of the
            // listener.
            mRemoteMediaClient.unregisterCallback(mRemoteMediaClientCallback);
            mRemoteMediaClient.registerCallback(mRemoteMediaClientCallback);
            //first setup the playback status
            setMetadataFromRemote();
        }
    }

    @Override
    public void stop(boolean notifyListeners) {
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.unregisterCallback(mRemoteMediaClientCallback);
        }
        // No request goes to the receiver; stop detaches the listener and records STOPPED,
        // notifying only when asked.
        mState = PlaybackState.STATE_STOPPED;
        if (notifyListeners && mCallback != null) {
            mCallback.onPlaybackStatusChanged(mState);
        }
    }

    /**
     * Forwards metadata updates to setMetadataFromRemote and status updates to
     * updatePlaybackState; queue, preload and ad break events are ignored.
     */
    public class CastMediaClientListener extends RemoteMediaClient.Callback {
        private CastMediaClientListener() {}

        @Override
        public void onMetadataUpdated() {
            setMetadataFromRemote();
        }

        @Override
        public void onStatusUpdated() {
            updatePlaybackState();
        }

        @Override
        public void onQueueStatusUpdated() {

        }

        @Override
        public void onPreloadStatusUpdated() {

        }

        @Override
        public void onSendingRemoteMediaRequest() {
            CustomLog.d(TAG, "onSendingRemoteMediaRequest");
        }

        @Override
        public void onAdBreakStatusUpdated() {

        }
    }

    @Override
    public void updateLastKnownStreamPosition() {
        // Goes through getCurrentStreamPosition, so while reads are frozen the cached value is
        // kept; the last local position follows only while this app's media is playing.
        mCurrentPosition = getCurrentStreamPosition();
        if (!isRemotePlaying()) {
            mLastLocalCastPosition = mCurrentPosition;
        }
    }

    /**
     * Gives an idle reason's name for logs; reasons not listed give an empty string.
     */
    private String idleReasonVerbose(int idleReason) {
        String output = "";
        switch (idleReason) {
        // the player is idle because of an error
        case MediaStatus.IDLE_REASON_ERROR:
            output = "IDLE_REASON_ERROR";
            break;
        // the player is idle because it has been interrupted by another application
        case MediaStatus.IDLE_REASON_INTERRUPTED:
            output = "IDLE_REASON_INTERRUPTED";
            break;
        // the player is cancelled by the user
        case MediaStatus.IDLE_REASON_CANCELED:
            output = "IDLE_REASON_CANCELED";
            break;
        // the player is idle because it finished playback the last track
        case MediaStatus.IDLE_REASON_FINISHED:
            output = "IDLE_REASON_FINISHED";
            break;
        case MediaStatus.IDLE_REASON_NONE:
            output = "IDLE_REASON_NONE";
            break;
        }
        return output;
    }

    /**
     * Gives a PlaybackState's name for logs, or null for values not listed.
     */
    public static String stateVerbose(int state) {
        switch(state) {
        case PlaybackState.STATE_NONE :
            return "STATE_NONE";
        case PlaybackState.STATE_STOPPED :
            return "STATE_STOPPED";
        case PlaybackState.STATE_PAUSED :
            return "STATE_PAUSED";
        case PlaybackState.STATE_PLAYING :
            return "STATE_PLAYING";
        case PlaybackState.STATE_FAST_FORWARDING :
            return "STATE_FAST_FORWARDING";
        case PlaybackState.STATE_REWINDING :
            return "STATE_REWINDING";
        case PlaybackState.STATE_BUFFERING :
            return "STATE_BUFFERING";
        case PlaybackState.STATE_ERROR :
            return "STATE_ERROR";
        case PlaybackState.STATE_CONNECTING :
            return "STATE_CONNECTING";
        case PlaybackState.STATE_SKIPPING_TO_PREVIOUS :
            return "STATE_SKIPPING_TO_PREVIOUS";
        case PlaybackState.STATE_SKIPPING_TO_NEXT :
            return "STATE_SKIPPING_TO_NEXT";
        case PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM :
            return "STATE_SKIPPING_TO_QUEUE_ITEM";
        }
        return null;
    }

    @Override
    public String getCurrentStreamAlbum() {
        return extractMetadata(MediaMetadata.KEY_ALBUM_TITLE);
    }

    @Override
    public String getCurrentStreamArtist() {
        return extractMetadata(MediaMetadata.KEY_ARTIST);
    }

    @Override
    public String getCurrentStreamTitle() {
        return extractMetadata(MediaMetadata.KEY_TITLE);
    }

    @Override
    public long getLastLocalCastPosition() {
        // Last position of this app's own media, saved on a switch to other media, on an
        // interruption, or whenever the position is refreshed during local playback.
        return mLastLocalCastPosition;
    }
}
