/*
 * Drives a compact player panel through data binding. A local broadcast receiver turns playback
 * events (player snapshot, track change, queue change, progress, play state, radio, shuffle,
 * repeat, like refresh) into bindable fields, then hands the chosen artist, title and cover to
 * PlayerView through songChanged. The title, artist, coverUrl, coverPath, remoteImage and
 * isCommented fields are shared by the snapshot, track-change and queue-change paths, so each path
 * reads what the others left behind. Button handlers forward playback commands to the QueueManager
 * singleton and run like, offline, share and playlist calls whose callbacks refresh PlayerView.
 * start must run before events arrive, stop undoes it, and onDestroy drops the view reference
 * last.
 */
package com.ixdevex.timmusic.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.FavouriteBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.playerlogic.bl.RadioBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.SkippingManager;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.streaming.utils.PlayableUtils;
import com.ixdevex.timmusic.manager.CommentsManager;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.player.QueueViewModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.utils.adobe.AdobeSmallPlayerHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.PlayerView;
import com.ixdevex.timmusic.view.UpsellingBannerView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.genre.RadioResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.FavouriteManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every setter below stores its value and then calls notifyPropertyChanged with a fixed binding
 * id, so bound views re-read the matching getter. A few paths notify ids directly with no setter
 * in front, for example after a like or an offline change.
 */
public class SmallPlayerViewModel extends ViewModel {

    private static final String TAG = SmallPlayerViewModel.class.getSimpleName();

    /**
     * Starts true and is cleared by the first init call that carries a non-null stream. That call
     * is the only place where PlayerView.setRadioPlayer(false, radioTitle) runs from init.
     */
    public boolean firstInit = true;
    private int songId;
    private Song currentSong;

    private int artistId;
    private int albumId;
    private String albumTitle;
    private String currentTitle = "";

    private String currentArtist = "";

    private String commentAuthor;
    private String commentCoverUrl;

    /**
     * Holds the cover exactly as the source gave it, which may be a local file path or a remote
     * address. coverUrl holds the value after Utils.getImageUrl, and remoteImage records which of
     * the two PlayerView should use.
     */
    private String coverUrl; //shown when is remote
    private String coverPath;
    private boolean playing = false;
    private boolean shuffleActive = false;
    private int repeatState = 0;

    private boolean remoteQueue = false;
    private boolean radioActive = false;
    private boolean remoteImage = true;

    private String radioTitlePlayer;
    private boolean playerActive = false;
    private boolean isCommented = false;
    private boolean isPlaylistCommented = false;
    private int songDuration = 0;
    private int songPosition = 0;

    /**
     * These placeholders stay until handlePosition first runs, which happens on a progress
     * broadcast, a player snapshot or an empty-queue reset.
     */
    private String songProgressText = "--:--";
    private String songDurationText = "--:--";
    private String songIndex = "1";
    private String songTotalCount = "1";

    private boolean queueEdit = false;

    private PlayerView playerView;

    private Song addSong;

    private boolean offlineModeOn;

    private MyPlaylistBL myPlaylistBL;

    private MyMusicBL myMusicBL;
    private RadioBL radioBL;

    private FavouriteBL favouriteBL;
    /**
     * Acts as a guard against overlapping like requests. like(int) clears it before starting a
     * request, and both LikeCallback branches in doLikeOperation set it back, whether the request
     * succeeded or failed.
     */
    private boolean canLike = true;

    /**
     * Set while the user drags the seek bar. During that time setSongPosition ignores broadcast
     * positions and handlePosition leaves the progress text alone, so the dragged value is not
     * overwritten.
     */
    private AtomicBoolean isSeeking = new AtomicBoolean(false);

    private QueueViewModel queueViewModel;
    private UpsellingBannerViewModel upsellingBannerViewModel;

    /**
     * Every action handled here is also added to the filter in start. A new branch needs a
     * matching addAction there, or its broadcast will never arrive.
     */
    private BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The full snapshot from the player service. Extras that are missing fall back to the
            // defaults given here; repeat state defaults to 1, not 0. The values are then passed
            // on to init unchanged.
            if (intent.getAction().equals("it.reply.streaming.ACTION_PLAYER_INFO")) {
                IStream stream = (IStream) intent.getSerializableExtra("key_stream");
                long durationMillis = intent.getLongExtra("key_track_duration_ms", 0);
                long positionMillis = intent.getLongExtra("key_track_position_ms", 0);
                boolean isPlaying = intent.getBooleanExtra("key_is_playing", false);
                int totalTrack = intent.getIntExtra("key_total_track_count", 0);
                boolean isShuffle = intent.getBooleanExtra("key_shuffle_active", false);
                int repeatState = intent.getIntExtra("key_repeat_state", 1);
                boolean isRadioActive = intent.getBooleanExtra("key_is_radio_active", false);
                boolean isCommented = intent.getBooleanExtra("key_is_comment", false);
                boolean isError = intent.getBooleanExtra("key_is_error", false);
                IStream nextStream = (IStream) intent.getSerializableExtra("key_next_track");
                boolean playlistCommented = intent.getBooleanExtra("key_comment_playlist_available", false);
                String radioTitle = intent.getStringExtra("key_radio_title");
                boolean isApplicationStart = intent.getBooleanExtra("key_first_start", false);

                init(stream, durationMillis, positionMillis, isPlaying, totalTrack, isShuffle, repeatState, isRadioActive,
                        isCommented, isError, nextStream, playlistCommented, radioTitle, isApplicationStart);
            } else if (intent.getAction().equals("it.reply.streaming.ACTION_TRACK_INFO")) {
                // Track-change event. Unlike init, this path reads only intent extras and the
                // QueueManager current song, and it always marks playback as playing.
                String album;
                boolean isCommentedTrack = intent.getBooleanExtra("commented", false);
                setPlaylistCommented(intent.getBooleanExtra("comment_available", false));
                album = intent.getStringExtra("album_title");
                // If the playlist is commented and the parsed album string has more than two
                // parts, part 0 becomes the album title and part 1 the comment author. Otherwise
                // the raw album string is shown and no author is set.
                String[] playlistCommentAuthor = isPlaylistCommented ? Utils.parseCommentedPlaylist(album) : null;
                setAlbumTitle(playlistCommentAuthor != null && playlistCommentAuthor.length > 2 ? playlistCommentAuthor[0] : album);
                // For a commented track the panel shows the next song's artist, title and cover,
                // while the commented item's own cover is kept as the comment cover.
                if (isCommentedTrack) {
                    setCoverUrl(Utils.getImageUrl(intent.getStringExtra("next_cover")));
                    setCurrentArtist(intent.getStringExtra("next_artist"));
                    setCurrentTitle(intent.getStringExtra("next_title"));
                    setCommentCoverUrl(Utils.getImageUrl(intent.getStringExtra("cover_url")));
                    setCommentAuthor(playlistCommentAuthor != null && playlistCommentAuthor.length > 2 ? playlistCommentAuthor[1] : null);
                    coverPath = intent.getStringExtra("next_cover");
                } else {
                    setCoverUrl(Utils.getImageUrl(intent.getStringExtra("cover_url")));
                    setCurrentArtist(intent.getStringExtra("artist"));
                    setCurrentTitle(intent.getStringExtra("title"));
                    coverPath = intent.getStringExtra("cover_url");
                }
                // The panel counts as active if a title or artist is non-null or a duration is
                // known. A null title and artist with duration 0 hides it.
                setPlayerActive(currentTitle != null || currentArtist != null || songDuration > 0);
                setPlaying(true);
                setRemoteImage(coverPath != null && (coverPath.startsWith("//") || coverPath.startsWith("http")));

                if (!remoteImage) {
                    handleLocalImage();
                }

                // This must run before anything else changes isCommented, because manageAnimation
                // compares the previous commented state with the new one.
                manageAnimation(isCommentedTrack, !remoteImage);

                setCurrentSong(QueueManager.getInstance().getCurrentSong());
                setSongId(getCurrentSong().getId());

                // The artist id comes from the queue's song without its comment, while the album
                // id below comes from the current song. Going to the artist from the menu
                // therefore points at the real artist even during a comment.
                Song nextSong = QueueManager.getInstance().getCurrentSongWithoutComment();
                if (nextSong.getMainArtist() != null) {
                    setArtistId(nextSong.getMainArtist().getId());
                } else {
                    setArtistId(0);
                }
                if (getCurrentSong().getRelease() != null) {
                    setAlbumId(getCurrentSong().getRelease().getId());
                } else {
                    setAlbumId(0);
                }

                String artist = intent.getStringExtra("artist");

                // In radio mode, or when the "spot" extra is set, the panel gets a plain update:
                // the remote cover, no comment, no album, no expand. Otherwise a commented track
                // shows the intent's own artist extra next to the next song's title.
                if (radioActive || intent.getBooleanExtra("spot", false)) {
                    if (playerView != null) {
                        playerView.songChanged(currentArtist, currentTitle, coverUrl,
                                false, null, false);
                    }
                } else {
                    if (playerView != null) {
                        boolean expandPlayer = intent.getBooleanExtra("open_player", false);
                        playerView.songChanged(isCommentedTrack ? artist : currentArtist, currentTitle,
                                remoteImage ? coverUrl : coverPath, isCommentedTrack, album, expandPlayer);
                    }
                }

                // These are the same two ids that refreshLikeCount notifies, so like-related
                // bindings re-read for the new track. The favourite count is then loaded for the
                // song.
                notifyPropertyChanged(114);
                notifyPropertyChanged(119);
                retrieveSongFavourite(getCurrentSong().getId());
            } else if (intent.getAction().equals("it.reply.streaming.ACTION_QUEUE_CHANGED")) {
                // Fires on queue edits. Outside radio mode, if nothing is shown yet (artist and
                // title both empty), the first stream in the queue fills the panel.
                int totalTrack = intent.getIntExtra("total", 0);
                if (!radioActive) {
                    String artist = currentArtist;
                    String title = currentTitle;
                    String nextCover = remoteImage ? coverUrl : coverPath;
                    boolean isCommented = SmallPlayerViewModel.this.isCommented;
                    String playlistName = null;

                    if ((artist == null || artist.isEmpty()) && (title == null || title.isEmpty())) {
                        List<IStream> streams = QueueManager.getInstance().getCurrentPlaylist(true);
                        if (streams != null && !streams.isEmpty()) {
                            artist = streams.get(0).getArtist();
                            title = streams.get(0).getTitle();
                            // Local playables use their file path as the cover, and other streams
                            // use their cover URL.
                            nextCover = ((Playable) streams.get(0)).isLocal() ? streams.get(0).getCoverPath() : streams.get(0).getCoverUrl();
                            isCommented = streams.get(0).isCommented();
                            playlistName = ((Playable) streams.get(0)).getPlaylistName();
                        }
                        setCurrentArtist(artist);
                        setCurrentTitle(title);
                        setCoverUrl(nextCover);
                        setCommented(isCommented);
                    }
                    if (playerView != null) {
                        playerView.songChanged(artist, title, nextCover,
                                isCommented, playlistName, false);
                    }
                    // A total of 0 resets all fields through handleEmptyQueue(false), which leaves
                    // the player itself alone, and then closes the player view.
                    if (totalTrack == 0) {
                        handleEmptyQueue(false);
                        playerView.closePlayer();
                    }
                }
                playerView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_history);
                // Controls stay visible when the queue has at least one track or a radio is
                // playing.
                playerView.controlVisibility(totalTrack > 0 || radioActive);
            } else if (intent.getAction().equals("it.reply.streaming.ACTION_PROGRESS_DURATION")) {
                // Duration is updated only when the extra is present, so progress-only broadcasts
                // keep the last known duration. Both values arrive in milliseconds and are
                // truncated to whole seconds, so 215999 ms becomes 215.
                if (intent.hasExtra("duration")) {
                    setSongDuration((int) (intent.getLongExtra("duration", 0) / 1000));
                }
                setSongPosition((int) (intent.getLongExtra("progress", 0) / 1000));
                handlePosition();
            } else if (intent.getAction().equals("it.reply.streaming.PLAYER_STATE.ACTION")) {
                // player state: 0 error, 2 paused, 3 playing; error type: 0 streaming, 1 content not authorized
                if (intent.getIntExtra("it.reply.streaming.PLAYER_STATE.KEY", 0) == 0) {
                    // Only error type 0 stops the playing flag. Type 1 shows its message and
                    // leaves the playing flag as it was.
                    if (intent.getIntExtra("error_type", 0) == 0) {
                        Toast.makeText(playerView.getCurrentContext(),
                                R.string.player_streaming_error,
                                Toast.LENGTH_LONG).show();
                        setPlaying(false);
                    } else if (intent.getIntExtra("error_type", 0) == 1) {
                        Toast.makeText(playerView.getCurrentContext(),
                                R.string.player_content_error,
                                Toast.LENGTH_LONG).show();
                    }
                } else if (intent.getIntExtra("it.reply.streaming.PLAYER_STATE.KEY", 0) == 2) {
                    setPlaying(false);
                } else if (intent.getIntExtra("it.reply.streaming.PLAYER_STATE.KEY", 0) == 3) {
                    setPlaying(true);
                }
            } else if (intent.getAction().equals("it.reply.streaming.ACTION_RADIO_STATUS_CHANGED")) {
                boolean status = intent.getBooleanExtra("status", false);
                boolean isCustom = intent.getBooleanExtra("key_from_user_input", false);
                String radioTitle = intent.getStringExtra("key_radio_title");
                // When a radio turns off, the panel is redrawn from the stored song data before
                // radioActive is cleared.
                if (radioActive && !status && playerView != null) {
                    playerView.songChanged(currentArtist, currentTitle,
                            remoteImage ? coverUrl : coverPath,
                            isCommented, null, false);
                }
                setRemoteQueue(remoteQueue);
                setRadioActive(status);
                playerView.setRadioPlayer(isCustom, radioTitle);
                // Any change of radio status resets shuffle. setShuffleActive still forces true
                // when shuffle is forced.
                setShuffleActive(false);
                if (radioActive) {
                    // Inside radio, repeat becomes 1 when repeat-all is forced and 0 otherwise.
                    // When the radio is off, repeat is left unchanged.
                    if (FeaturesPermissionManager.isRepeatAllForced()) {
                        setRepeatState(1);
                    } else {
                        setRepeatState(0);
                    }
                }

                // The control visibility rule matches the queue-changed branch, except that the
                // count comes from the queue itself and a null list counts as 0.
                List<IStream> streams = QueueManager.getInstance().getCurrentPlaylist(true);
                int size = streams == null ? 0 : streams.size();

                playerView.controlVisibility(size > 0 || radioActive);
            } else if (intent.getAction().equals("it.reply.streaming.ACTION_SHOW_NOT_STREAMABLE_DIALOG")) {
                if (playerView != null) {
                    playerView.showNotStreamableDialog();
                }
            } else if (intent.getAction().equals("action_player_playpause")) {
                int action = intent.getIntExtra("key_player_playpause", -1);
                // Any positive extra means playing. A missing extra defaults to -1 and so marks
                // playback as paused.
                setPlaying(action > 0);
            } else if (intent.getAction().equals("it.reply.streaming.ACTION_SHUFFLE_REFRESH")) {
                boolean isShuffle = intent.getBooleanExtra("key_shuffle_active", false);
                setShuffleActive(isShuffle);
            } else if (intent.getAction().equals("it.reply.streaming.ACTION_REPEAT_REFRESH")) {
                int repeatState = intent.getIntExtra("key_repeat_state", 0);
                setRepeatState(repeatState);
            } else if (intent.getAction().equals("caching_refresh_like")) {
                boolean isAdded = intent.getBooleanExtra("caching_refresh_like_is_added", false);
                // The track id extra must be a decimal integer string, because Integer.parseInt
                // throws on null or non-numeric text. The cached favourite counter moves by one in
                // the direction given by the added flag.
                int songId = Integer.parseInt(intent.getStringExtra("caching_refresh_like_track_id"));
                if (isAdded) {
                    FavouriteManager.getInstance().incrementSongFavouriteCounter(songId);
                } else {
                    FavouriteManager.getInstance().decrementSongFavouriteCounter(songId);
                }
                playerView.refreshPostLike(isAdded);
            }
        }
    };

    /**
     * Plays the first returned radio item together with the response's song list. A null response,
     * null items or an empty item array shows the generic API error toast.
     */
    private RadioBL.RadioRequestCallback radioRequestCallback = new RadioBL.RadioRequestCallback() {
        @Override
        public void onItemsReceived(RadioResponse radioResponse) {
            if (radioResponse != null && radioResponse.getItems() != null && radioResponse.getItems().length > 0) {
                TimMusicUtils.playSong(radioResponse.getItems()[0], null, radioResponse.getListSongs(), null, false, false, null, false,
                        null, true);
            } else {
                AppHelpers.showToast(R.string.error_api, Toast.LENGTH_LONG);
            }
        }
    };

    /**
     * upsellingBannerView must be non-null because its view model is read right away. Offline mode
     * is sampled once here from the session and changes only through setOfflineModeOn.
     */
    public SmallPlayerViewModel(PlayerView playerView, UpsellingBannerView upsellingBannerView) {
        this.playerView = playerView;
        myPlaylistBL = new MyPlaylistBL();
        myMusicBL = new MyMusicBL();
        radioBL = new RadioBL();
        favouriteBL = new FavouriteBL();
        queueViewModel = new QueueViewModel(playerView);
        upsellingBannerViewModel = upsellingBannerView.getUpsellingBannerViewModel();
        setOfflineModeOn(SessionManager.getInstance().isOfflineModeEnable());
    }

    /**
     * Add or remove the commented icon based on boolean
     *
     * @param isCommentedNext true if commented or not
     * @param remote          true if the image to show is remote or local
     */
    private void manageAnimation(boolean isCommentedNext, boolean remote) {
        // The image is expanded when a commented item gives way to a plain one and reduced when a
        // plain one gives way to a commented one. When the state does not change, the image is
        // left as it is. In every case the new state is stored.
        if (isCommented && !isCommentedNext) {
            playerView.expandImage(remote);
        } else if (!isCommented && isCommentedNext) {
            playerView.reduceImage(remote);
        }
        setCommented(isCommentedNext);
    }

    /**
     * The duration text is always reformatted. The position text is skipped while seeking so the
     * user's drag stays on screen.
     */
    private void handlePosition() {
        updateSongDuration(songDuration);
        if (!isSeeking.get()) {
            updateProgessPositionText(songPosition);
        }
    }

    private void handleLocalImage() {
        if (playerView != null) {
            playerView.handleLocalImage(coverPath);
        }
    }

    /**
     * Handles the full player snapshot. The queue view model and QueueManager are initialised
     * first, even when there is no stream. A null stream resets everything and hides the player.
     */
    private void init(IStream song, long duration, long position, boolean isPlaying,
                      int totalTracks, boolean isShuffle, int repeatState, boolean isInRadio, boolean isCommented,
                      boolean isError, IStream nextSong, boolean isPlaylistInQueueCommented,
                      String radioTitle, boolean isApplicationFirstStart) {
        CustomLog.d(TAG, "playerManagerCallback serviceBound " + song);
        queueViewModel.init(isPlaying, isApplicationFirstStart);
        QueueManager.getInstance().onPlayerInitialized();
        if (song == null) {
            setPlaying(false);
            handleEmptyQueue(false);
            playerView.closePlayer();
            playerView.controlVisibility(false);
            return;
        }
        setPlaying(isPlaying);
        setRepeatState(repeatState);
        setRadioActive(isInRadio);
        if (firstInit) {
            playerView.setRadioPlayer(false, radioTitle);
            firstInit = false;
        }
        setShuffleActive(isShuffle);

        setPlaylistCommented(isPlaylistInQueueCommented);

        // The album text is the playlist name when a Playable has one, the album title otherwise,
        // and null for streams that are not Playable.
        String album = song instanceof Playable ? ((Playable) song).getPlaylistName() == null ? ((Playable) song).getAlbumTitle() : ((Playable) song).getPlaylistName() : null;
        String[] playlistCommentAuthor = isPlaylistInQueueCommented ? Utils.parseCommentedPlaylist(album) : null;
        setAlbumTitle(playlistCommentAuthor != null && playlistCommentAuthor.length > 2 ? playlistCommentAuthor[0] : album);
        setCommentAuthor(playlistCommentAuthor != null && playlistCommentAuthor.length > 2 ? playlistCommentAuthor[1] : null);

        // This mirrors the commented branch of the track-change path. A commented item shows the
        // next stream's metadata, and its own cover becomes the comment cover. Here coverPath
        // prefers the local cover path and falls back to the cover URL.
        if (isCommented && nextSong != null) {
            setCurrentArtist(nextSong.getArtist());
            setCurrentTitle(nextSong.getTitle());
            if (nextSong instanceof Playable) {
                setCoverUrl(Utils.getImageUrl(((Playable) nextSong).getCoverUrl()));
                coverPath = ((Playable) nextSong).getCoverPath() != null ? ((Playable) nextSong).getCoverPath() : ((Playable) nextSong).getCoverUrl();
            }
            if (song instanceof Playable) {
                setCommentCoverUrl(Utils.getImageUrl(((Playable) song).getCoverUrl()));
            }
        } else {
            setCurrentArtist(song.getArtist());
            setCurrentTitle(song.getTitle());
            if (song instanceof Playable) {
                setCoverUrl(Utils.getImageUrl(((Playable) song).getCoverUrl()));
                coverPath = ((Playable) song).getCoverPath() != null ? ((Playable) song).getCoverPath() : ((Playable) song).getCoverUrl();
            }
        }

        setRemoteImage(coverPath != null && (coverPath.startsWith("//") || coverPath.startsWith("http")));

        if (!remoteImage) {
            handleLocalImage();
        }

        manageAnimation(isCommented, !remoteImage);

        // The position is set before the duration and the active flag, and both are in seconds,
        // for example 90500 ms becomes 90. handlePosition then formats both texts.
        setSongPosition((int) (position / 1000));
        setSongDuration((int) (duration / 1000));
        setPlayerActive(this.currentTitle != null || this.currentArtist != null || songDuration > 0);

        handlePosition();

        // A stream whose album, artist and song ids are all 0 is shown like a radio item: plain
        // metadata, no comment and no album.
        boolean needsToShowOriginal = song.getAlbumId() == 0 && song.getArtistId() == 0 && song.getSongId() == 0;

        // The stream is converted to a Song through PlayableUtils, and its id, main artist id and
        // release id are copied into the id fields used by the menu. A missing artist or release
        // gives 0, which hides the matching go-to menu entry.
        setCurrentSong(PlayableUtils.getSong((Playable) song));
        setSongId(getCurrentSong().getId());
        if (getCurrentSong().getMainArtist() != null) {
            setArtistId(getCurrentSong().getMainArtist().getId());
        } else {
            setArtistId(0);
        }
        if (getCurrentSong().getRelease() != null) {
            setAlbumId(getCurrentSong().getRelease().getId());
        } else {
            setAlbumId(0);
        }

        if (isInRadio || needsToShowOriginal) {
            if (playerView != null) {
                playerView.songChanged(currentArtist, currentTitle, coverUrl,
                        false, null, false);
            }
        } else {
            if (playerView != null) {
                playerView.songChanged(isCommented ? song.getArtist() : currentArtist, currentTitle,
                        remoteImage ? coverUrl : coverPath, isCommented, album, false);
            }
        }
        notifyPropertyChanged(114);
        notifyPropertyChanged(119);
        retrieveSongFavourite(getCurrentSong().getId());
    }

    /**
     * Asks the server for the song's favourite count only when FavouriteManager has no entry for
     * this id. Otherwise the cached value is used by getLikeCount.
     */
    private void retrieveSongFavourite(int id) {
        if (!FavouriteManager.getInstance().isSongFavourite(id)) {
            favouriteBL.getFavouriteCountSong(id, new FavouriteBL.FavouriteCallback() {
            }, getTag());
        }
    }

    @Bindable
    public String getCommentAuthor() {
        return commentAuthor;
    }

    public void setCommentAuthor(String commentAuthor) {
        this.commentAuthor = commentAuthor;
        notifyPropertyChanged(42);
    }

    @Bindable
    public String getRadioTitlePlayer() {
        return radioTitlePlayer;
    }

    public void setRadioTitlePlayer(String radioTitlePlayer) {
        this.radioTitlePlayer = radioTitlePlayer;
        notifyPropertyChanged(243);
    }

    @Bindable
    public boolean isRadioActive() {
        return radioActive;
    }

    public void setRadioActive(boolean radioActive) {
        this.radioActive = radioActive;
        notifyPropertyChanged(240);
    }

    @Bindable
    public boolean isRemoteImage() {
        return remoteImage;
    }

    public void setRemoteImage(boolean remoteImage) {
        this.remoteImage = remoteImage;
        notifyPropertyChanged(249);
    }

    @Bindable
    public boolean isPlayerActive() {
        return playerActive;
    }

    public void setPlayerActive(boolean playerActive) {
        this.playerActive = playerActive;
        notifyPropertyChanged(206);
    }

    @Bindable
    public boolean isCommented() {
        return isCommented;
    }

    public void setCommented(boolean commented) {
        isCommented = commented;
        notifyPropertyChanged(47);
    }

    @Bindable
    public boolean isPlaylistCommented() {
        return isPlaylistCommented;
    }

    public void setPlaylistCommented(boolean playlistCommented) {
        isPlaylistCommented = playlistCommented;
        notifyPropertyChanged(210);

    }

    @Bindable
    public boolean isCommentsEnabled() {
        // Reads the shared CommentsManager state on every call rather than a field, so a toggle
        // from anywhere shows up once binding id 48 is notified.
        return CommentsManager.getInstance().isCommentsEnabled();
    }

    @Bindable
    public int getSongDuration() {
        return songDuration;
    }

    public void setSongDuration(int songDuration) {
        this.songDuration = songDuration;
        notifyPropertyChanged(309);
    }

    @Bindable
    public int getSongPosition() {
        return songPosition;
    }

    /**
     * Broadcast positions are dropped while a seek is in progress. The field keeps the last
     * position from before the drag until setSeeking(false).
     */
    public void setSongPosition(int songPosition) {
        if (isSeeking.get()) {
            return;
        }
        this.songPosition = songPosition;
        notifyPropertyChanged(312);
    }

    public void setSeeking(boolean seeking) {
        isSeeking.set(seeking);
    }

    @Bindable
    public String getSongProgressText() {
        return songProgressText;
    }

    public void setSongProgressText(String songProgressText) {
        this.songProgressText = songProgressText;
        notifyPropertyChanged(313);
    }

    @Bindable
    public String getSongDurationText() {
        return songDurationText;
    }

    public void setSongDurationText(String songDurationText) {
        this.songDurationText = songDurationText;
        notifyPropertyChanged(310);
    }

    /**
     * With doClose set, the player and queue are reset before the panel is cleared. Without it,
     * only the UI state and the notification are cleared, as the queue-changed and empty-snapshot
     * paths do.
     */
    public void handleEmptyQueue(boolean doClose) {
        if (doClose) {
            QueueManager.getInstance().resetPlayer();
            QueueManager.getInstance().handleEmptyQueue();
        }

        QueueManager.getInstance().onCloseNotification();
        setCurrentArtist("");
        setCurrentTitle("");
        setCoverUrl("");
        coverPath = null;
        setAlbumTitle(null);
        this.setPlaying(false);
        // When shuffle is forced it stays on. Otherwise an active shuffle is switched off locally,
        // and if doClose is false the queue's shuffle is changed as well through the same
        // setShuffle call that shuffleClicked uses.
        if (FeaturesPermissionManager.isShuffleForced()) {
            setShuffleActive(true);
        } else if (isShuffleActive()) {
            setShuffleActive(false);
            if (!doClose) {
                QueueManager.getInstance().setShuffle();
            }
        }

        // Repeat follows the queue's own state unless repeat-all is forced, in which case it is 1.
        if (FeaturesPermissionManager.isRepeatAllForced()) {
            setRepeatState(1);
        } else {
            setRepeatState(QueueManager.getInstance().getRepeatState());
        }
        // remoteImage goes back to true to match a blank remote cover. The position and duration
        // are set to 0 so handlePosition shows "00:00" for both, unless a seek is in progress,
        // which leaves the position text as it was.
        this.setRemoteImage(true);
        this.setSongPosition(0);
        this.setSongDuration(0);
        this.setPlayerActive(false);
        handlePosition();

        playerView.emptyQueue();
    }

    public QueueViewModel getQueueViewModel() {
        return queueViewModel;
    }

    @Bindable
    public String getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
        notifyPropertyChanged(57);
    }

    @Bindable
    public String getCurrentArtist() {
        return currentArtist;
    }

    public void setCurrentArtist(String currentArtist) {
        this.currentArtist = currentArtist;
        notifyPropertyChanged(56);
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(207);
    }

    @Bindable
    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
        notifyPropertyChanged(7);
    }

    /**
     * Open player when click on its dedicated layout
     */
    public void slideToQueue(View view) {
        playerView.slideFlipper(false, true);
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public int getArtistId() {
        return artistId;
    }

    public void setArtistId(int artistId) {
        this.artistId = artistId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setCurrentSong(Song currentSong) {
        this.currentSong = currentSong;
    }

    public Song getCurrentSong() {
        return currentSong;
    }

    /**
     * Set the Song for the playlist adding
     */
    public void setAddSongId(Song addSong) {
        this.addSong = addSong;
    }

    /**
     * Builds the song menu from the current fields. The go-to-artist and go-to-album entries
     * appear only when the matching id is above 0. The like and offline flags come from the
     * caching and offline managers.
     */
    private void displayPopupMenu(View view) {
        CustomDialog.Builder builder = new CustomDialog.Builder()
                .menuType(CustomDialog.MenuType.SONG_BIGPLAYER)
                .title(getCurrentTitle())
                .subtitle(getCurrentArtist())
                .isLiked(CachingManager.getInstance().isLike(getSongId(), LikeDB.ContentType.SONG))
                .isMenuGoToArtist(getArtistId() > 0)
                .isMenuGoToAlbum(getAlbumId() > 0)
                .offline(OfflineManager.getInstance().isOfflineSong(getSongId()))
                .listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int itemChecked) {
                        TrackingHeader genericPlayerHeader = TrackingHeader.getGenericPlayerHeader();
                        String artistTO = getCurrentSong() != null && getCurrentSong().getMainArtist() != null ? getCurrentSong().getMainArtist().getName() : null;
                        String songTO = getCurrentSong() != null ? getCurrentSong().getTitle() : null;

                        switch (itemChecked) {
                            // The save and delete entries both go through like(int), which itself
                            // checks the cached like state and chooses between adding and
                            // removing.
                            case R.id.menu_save_item:
                            case R.id.menu_delete_item:
                                like(getSongId());
                                break;
                            case R.id.menu_save_offline:
                                AdobeReportingUtils.buildSaveSingleOfflineActionTO(genericPlayerHeader, artistTO, songTO).trackAction();
                                // Once the offline copy is added, the offline binding id is
                                // notified and the offline and home-songs sections are flagged for
                                // refresh. The delete branch below does the same after removal.
                                OfflineManager.AddCallback addCallback = new OfflineManager.AddCallback() {
                                    @Override
                                    public void onCollectionAdded() {
                                        notifyPropertyChanged(179);
                                        playerView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                                        playerView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                                    }
                                };
                                FacebookContentAnalyticsUtils.trackingSongOffline(getCurrentSong().getTitle(), String.valueOf(getCurrentSong().getId()),
                                        FacebookAnalyticsUtils.EnumOfflineAction.ADD.name());
                                OfflineManager.getInstance().addOfflineSingleSong(getCurrentSong(), addCallback);
                                break;
                            case R.id.menu_delete_offline:
                                AdobeReportingUtils.buildRemoveSingleOfflineActionTO(genericPlayerHeader, artistTO, songTO).trackAction();
                                FacebookContentAnalyticsUtils.trackingSongOffline(getCurrentSong().getTitle(), String.valueOf(getCurrentSong().getId()),
                                        FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
                                OfflineManager.getInstance().deleteOfflineItemAsync(getSongId() + "", 3, new OfflineManager.DeleteCallback() {
                                    @Override
                                    public void onDeletionCompleted() {
                                        notifyPropertyChanged(179);
                                        playerView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                                        playerView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                                    }
                                });
                                break;
                            case R.id.menu_song_share:
                                AdobeReportingUtils.buildShareSingleActionTO(genericPlayerHeader, artistTO, getCurrentTitle()).trackAction();
                                playerView.onSongShared(getSongId() + "", getCurrentTitle(), getCurrentArtist());
                                break;
                            case R.id.menu_song_startmix:
                                playerView.startMix(getSongId(), RadioSeedType.song);
                                break;
                            case R.id.menu_song_gotoartist:
                                AdobeReportingUtils.buildGoToSingleArtistActionTO(genericPlayerHeader, artistTO, songTO).trackAction();
                                playerView.onArtistFromMenuRequested(getArtistId(), getCurrentTitle(), getCurrentArtist(), genericPlayerHeader);
                                break;
                            case R.id.menu_song_gotoalbum:
                                AdobeReportingUtils.buildGoToSingleAlbumActionTO(genericPlayerHeader, artistTO, songTO).trackAction();
                                playerView.onAlbumFromMenuRequested(getAlbumId(), getAlbumTitle(), getCurrentArtist(), genericPlayerHeader);
                                break;
                            case R.id.menu_addto_playlist:
                                AdobeReportingUtils.buildAddPlaylistSingleActionTO(genericPlayerHeader, artistTO, songTO).trackAction();
                                // Only TIM_USER sessions can add to playlists. Every other user
                                // type gets the alert instead.
                                if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                                    playerView.onAddSongToPlaylist(getCurrentSong());
                                } else {
                                    playerView.displayTimUserAlert();
                                }
                                break;
                            default:
                                //do nothing
                                break;
                        }
                    }
                });

        CustomDialog dialog = builder.build();
        dialog.show(((BaseActivity) playerView.onActivity()).getSupportFragmentManager(), "dialog");
    }

    public void onMenuClick(View view) {
        CustomLog.d(TAG, "onMenuClick");
        displayPopupMenu(view);
    }

    public void onShareClick(View view) {
        CustomLog.d(TAG, "onShareClick");
        TrackingHeader genericPlayerHeader = TrackingHeader.getGenericPlayerHeader();
        // Builds the analytics fields from currentSong, falling back to null when the song, its
        // artist or its release is missing. The share itself uses the shown title and artist.
        String artistTO = getCurrentSong() != null && getCurrentSong().getMainArtist() != null ? getCurrentSong().getMainArtist().getName() : null;
        String albumTO = getCurrentSong() != null && getCurrentSong().getRelease() != null ? getCurrentSong().getRelease().getTitle() : null;
        String songTO = getCurrentTitle();
        AdobeReportingUtils.buildShareSingleActionTO(genericPlayerHeader, artistTO, songTO).trackAction();

        if (playerView != null) {
            playerView.onSongShared(getSongId() + "", getCurrentTitle(), getCurrentArtist());
        }
    }

    /**
     * Opens the share chooser with a web link to the content
     *
     * @param shareType 0 song, 1 album, 2 playlist, 3 artist
     */
    public void shareSong(String shareId, String songToShare, String singerToShare, int shareType) {
        // resourceString starts as the playlist text, so shareType 2 and any unknown type use it.
        // An unknown type also gets an empty path segment. For example shareType 0 with id "42"
        // produces the base followed by "/track/42".
        if (TimMusicConfiguration.getInstance().isShareAvailable()) {
            Resources res = playerView.getCurrentContext().getResources();
            String shareUrl = "";
            String reference = "";
            int resourceString = R.string.share_playlist_text;
            if (shareType == 0) {
                resourceString = R.string.share_song_text;
                reference = "/track/";
            } else if (shareType == 1) {
                resourceString = R.string.share_album_text;
                reference = "/release/";
            } else if (shareType == 2) {
                reference = "/playlist/";
            } else if (shareType == 3) {
                resourceString = R.string.share_artist_text;
                reference = "/artist/";
            }
            shareUrl = "https://www.streaming.example" + reference + shareId;
            CustomLog.d(TAG, "going to share url " + shareUrl);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The share text is the chosen string resource with the link filled in. The chooser
            // title is formatted with the song and singer, and null values become empty strings.
            shareIntent.putExtra(Intent.EXTRA_TEXT, res.getString(resourceString, shareUrl));
            shareIntent.setType("text/plain");
            playerView.getCurrentContext().startActivity(Intent.createChooser(shareIntent,
                    res.getString(R.string.share_title,
                            (songToShare == null ? "" : songToShare),
                            (singerToShare == null ? "" : singerToShare))));
        } else {
            Toast.makeText(playerView.getActivityContext(), R.string.sharing_disabled_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the server-side add. The caller's LikeCallback is told the result first, and the trap
     * report is sent with the returned counter and no reason. On success the local favourite
     * counter goes up by one.
     */
    private void addLike(int songid, final LikeCallback callback) {
        myMusicBL.doAddMyFavouritesSong(songid, new MyMusicBL.OperationOnMyMusicCallback() {
            @Override
            public void onOperationOnMyMusic(boolean success, int counter) {
                AppHelpers.logDebug("onOperationOnMyMusic success?", success, TAG);
                if (callback != null) {
                    callback.onLikeDone(success); //and notifyRefresh inside
                }
                trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, counter, null);
                if (success) {
                    FacebookContentAnalyticsUtils.trackingFavouriteSong(currentSong, FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                    FavouriteManager.getInstance().incrementSongFavouriteCounter(songid);
                }
                // In both the success and the failure-with-counter case, like bindings are
                // renotified and the home screen's My Music section is refreshed. This assumes
                // playerView's activity is a HomeActivity.
                notifyPropertyChanged(119);
                ((HomeActivity) playerView.onActivity()).refreshMyMusicSectionInHome();
            }

            @Override
            public void onOperationFail(TimMusicAPIException exception) {
                if (callback != null) {
                    callback.onLikeDone(false); //and notifyRefresh inside
                }
                if (exception != null) {
                    // A missing network error reports code 0 and a null reason.
                    int errCode = exception.getNetworkError() != null ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                    String message = exception.getNetworkError() != null ? exception.getNetworkError().getErrorDescription() : null;
                    trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, errCode, message);
                }

            }
        }, getTag());
    }

    /**
     * This mirrors addLike for removal. A completed removal sends no trap report; only
     * onOperationFail reports. On success the counter goes down and analytics records the removal.
     */
    private void removeLike(int songid, final LikeCallback callback) {
        myMusicBL.doRemoveMyFavouritesSong(songid, new MyMusicBL.OperationOnMyMusicCallback() {

            @Override
            public void onOperationOnMyMusic(boolean success, int counter) {
                AppHelpers.logDebug("onOperationOnMyMusic success?", success, TAG);
                if (callback != null) {
                    callback.onLikeDone(success); //and notifyRefresh inside
                }
                if (success) {
                    FavouriteManager.getInstance().decrementSongFavouriteCounter(songid);
                    FacebookContentAnalyticsUtils.trackingFavouriteSong(currentSong, FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                }
                notifyPropertyChanged(119);
                ((HomeActivity) playerView.onActivity()).refreshMyMusicSectionInHome();
            }

            @Override
            public void onOperationFail(TimMusicAPIException exception) {
                if (callback != null) {
                    callback.onLikeDone(false); //and notifyRefresh inside
                }
                if (exception != null) {
                    int errCode = exception.getNetworkError() != null ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                    String message = exception.getNetworkError() != null ? exception.getNetworkError().getErrorDescription() : null;
                    trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, errCode, message);
                }

            }
        }, getTag());
    }

    /**
     * Whether the song is liked is read from CachingManager at the time of the tap, and that
     * decides between removal and addition. Both branches re-enable liking, flag the My Music and
     * home-songs lists on success, show an error toast on failure and then refresh the queue's
     * auto UI.
     */
    private void doLikeOperation(final int songId) {
        if (CachingManager.getInstance().isLike(songId, LikeDB.ContentType.SONG)) {
            removeLike(songId, new SmallPlayerViewModel.LikeCallback() {
                @Override
                public void onLikeDone(boolean success) {
                    canLike = true;
                    if (success) {
                        playerView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_songs);
                        playerView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                        playerView.onDrawerMenuLikeUpdateRequested();
                        notifyPropertyChanged(114);

                        playerView.successfulOperation(HomeActivityViewModel.OperationType.DELETE, null);
                    } else {
                        if (playerView.getActivityContext() != null) {
                            Toast.makeText(playerView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        }
                    }
                    QueueManager.getInstance().refreshAutoUI();
                }
            });
        } else {
            addLike(songId, new SmallPlayerViewModel.LikeCallback() {
                @Override
                public void onLikeDone(boolean success) {
                    canLike = true;
                    if (success) {
                        notifyPropertyChanged(114);
                        playerView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_songs);
                        playerView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                        playerView.onDrawerMenuLikeUpdateRequested();
                        playerView.successfulOperation(HomeActivityViewModel.OperationType.SAVE, null);
                    } else {
                        if (playerView.getActivityContext() != null) {
                            Toast.makeText(playerView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        }
                    }
                    QueueManager.getInstance().refreshAutoUI();

                }
            });
        }
    }

    /**
     * Returns null when offline or when there is no valid song id. It returns an empty string when
     * no count is cached or the count is 0, and the formatted count otherwise.
     */
    @Bindable
    public String getLikeCount() {
        if (!SessionManager.getInstance().isOfflineModeEnable() && songId > 0) {
            return FavouriteManager.getInstance().isSongFavourite(songId) ?
                    (FavouriteManager.getInstance().getSongFavourite(songId) > 0 ? TimMusicUtils.formatLikeCountText(FavouriteManager.getInstance().getSongFavourite(songId)) : "") : "";
        }

        return null;
    }

    /**
     * Null means liking is unavailable because the app is offline or no valid track is playing.
     * like(View) uses that null to ignore the tap.
     */
    @Bindable
    public Boolean getIsLiked() {
        int songid = QueueManager.getInstance().getCurrentSongId();
        if (!SessionManager.getInstance().isOfflineModeEnable() && songid > 0) {
            return CachingManager.getInstance().isLike(songid, LikeDB.ContentType.SONG);
        } else {
            return null;
        }
    }


    public void listen() {
        QueueManager.getInstance().listen(playing);
    }

    /**
     * A skip goes ahead only when the user may skip and SkippingManager.skip() accepts it. If
     * either check fails, the same skip-limit state is tracked and the upsell dialog is shown.
     */
    public void nextSongClicked(View v) {
        if (SkippingManager.getInstance().canUserSkip()) {
            if (SkippingManager.getInstance().skip()) {
                QueueManager.getInstance().loadNextStream(true, false, false, false);
            } else {
                AdobeReportingUtils.buildSkipExceedidActionTO(getCurrentTitle(), getCurrentArtist(),
                        getCurrentSong() != null ? getCurrentSong().getLicensorName() : null).trackState();
                playerView.showUpsellingNeededDialog_skip();
            }
        } else {
            AdobeReportingUtils.buildSkipExceedidActionTO(getCurrentTitle(), getCurrentArtist(),
                    getCurrentSong() != null ? getCurrentSong().getLicensorName() : null).trackState();
            playerView.showUpsellingNeededDialog_skip();
        }
    }

    /**
     * Going back is allowed only when there is no skip limitation. Otherwise the tap does nothing.
     */
    public void previousSongClicked(View v) {
        if (isCanSkip()) {
            QueueManager.getInstance().previousTrack();
        }
    }

    public void playPauseClicked(View view) {
        QueueManager.getInstance().onPlayPauseClick(false);
    }

    /**
     * Ignored while a radio plays. When shuffle is forced, the tap shows the upsell dialog instead
     * of changing shuffle.
     */
    public void shuffleClicked(View view) {
        if (!radioActive) {
            if (FeaturesPermissionManager.isShuffleForced()) {
                AdobeReportingUtils.buildUpselling2GoldShuffleTO(getCurrentTitle(), getCurrentArtist(),
                        getCurrentSong() != null ? getCurrentSong().getLicensorName() : null).trackState();
                playerView.showUpsellingNeededDialog_shuffle();
            } else {
                QueueManager.getInstance().setShuffle();
            }
        }
    }

    /**
     * Follows the same rule as shuffleClicked: nothing happens in radio mode, and when repeat-all
     * is forced the upsell dialog appears instead of a change.
     */
    public void repeatClicked(View view) {
        if (!radioActive) {
            if (FeaturesPermissionManager.isRepeatAllForced()) {
                AdobeReportingUtils.buildUpselling2GoldPlaybackTO(getCurrentTitle(), getCurrentArtist(),
                        getCurrentSong() != null ? getCurrentSong().getLicensorName() : null).trackState();
                playerView.showUpsellingNeededDialog_repeat();
            } else {
                QueueManager.getInstance().setRepeat();
            }
        }
    }

    public void onSeekBarChangeInProgress(int progress) {
        updateProgessPositionText(progress);
    }

    /**
     * The seek bar works in seconds and QueueManager.seekTo takes milliseconds, so 75 becomes
     * 75000.
     */
    public void onSeekChangeCompleted(int progress) {
        QueueManager.getInstance().seekTo(progress * 1000);
    }

    /**
     * Turns seconds into mm:ss with zero padding, for example 125 gives "02:05". Minutes are not
     * capped, so 3725 gives "62:05".
     */
    private void updateProgessPositionText(int progress) {
        int minutes = progress / 60;
        int seconds = progress % 60;
        setSongProgressText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
    }

    private void updateSongDuration(int duration) {
        int minutes = duration / 60;
        int seconds = duration % 60;
        setSongDurationText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
    }


    public void closePlayerClicked(View view) {
        playerView.closePlayer();
    }


    /**
     * Click action on like button
     */
    public void like(View view) {
        if (!SessionManager.getInstance().isOfflineModeEnable() && getIsLiked() != null) {
            like();
        }
    }

    public void like() {
        like(QueueManager.getInstance().getCurrentSongId());
    }

    /**
     * Liking requires a positive id, no request already in flight, a TIM_USER session and the
     * add-to-favourite permission. canLike is cleared before the request so repeated taps are
     * ignored until the callback resets it.
     */
    public void like(int songId) {
        if (songId > 0 && canLike) {
            if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                if (FeaturesPermissionManager.canAddtoFavourite()) {
                    canLike = false;
                    doLikeOperation(songId);
                    AdobeSmallPlayerHelper.doAdobeTrackingSaveContent(TrackingHeader.getGenericPlayerHeader(), songId, getCurrentArtist(), getCurrentTitle());
                } else {
                    playerView.showUpsellingNeededDialog_favourites(TrackingHeader.getGenericPlayerHeader());
                }
            } else {
                playerView.displayTimUserAlert();
            }
        }
    }

    /**
     * Must be paired with stop, because the receiver and the comments listener stay registered
     * until then. The player service is started only when the app is in the foreground.
     */
    @Override
    public void start() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("it.reply.streaming.ACTION_PLAYER_INFO");
        filter.addAction("it.reply.streaming.PLAYER_STATE.ACTION");
        filter.addAction("it.reply.streaming.ACTION_SHOW_NOT_STREAMABLE_DIALOG");
        filter.addAction("it.reply.streaming.ACTION_PROGRESS_DURATION");
        filter.addAction("it.reply.streaming.ACTION_TRACK_INFO");
        filter.addAction("it.reply.streaming.ACTION_QUEUE_CHANGED");
        filter.addAction("it.reply.streaming.ACTION_RADIO_STATUS_CHANGED");
        filter.addAction("action_player_playpause");
        filter.addAction("it.reply.streaming.ACTION_SHUFFLE_REFRESH");
        filter.addAction("it.reply.streaming.ACTION_REPEAT_REFRESH");
        filter.addAction("caching_refresh_like");
        LocalBroadcastManager.getInstance(playerView.getCurrentContext()).registerReceiver(playerReceiver,
                filter);

        CommentsManager.getInstance().addCallback(commentsListener);

        if (com.ixdevex.utilities.Utils.isAppOnForeground(SharedContextHolder.getInstance().getContext())) {
            QueueManager.getInstance().initPlayerService();
        }

    }

    @Override
    public void stop() {
        // This uses playerView's context, so stop has to run before onDestroy sets playerView to
        // null.
        LocalBroadcastManager.getInstance(playerView.getCurrentContext()).unregisterReceiver(playerReceiver);

        CommentsManager.getInstance().removeCallback(commentsListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerView = null;
    }

    /**
     * Adds the selected song to a created playlist
     *
     * @param Id id of the playlist
     */
    public void addSongToPlaylist(String Id) {
        // addSong must have been set through setAddSongId first, because its id is read before the
        // request is sent. On success the offline manager is told about the addition and the
        // operation is reported to the view.
        myPlaylistBL.doAddSongToPlaylist(Id, addSong.getId(), new MyPlaylistBL.AddSongToPlaylistCallback() {
                    @Override
                    public void onSongAdded(boolean result) {
                        if (result) {
                            ArrayList<Song> songs = new ArrayList<>();
                            songs.add(addSong);
                            OfflineManager.getInstance().handleSongsAddedToPlaylist(Id, songs, new SAddSongCallback());
                            playerView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOPLAYLIST, Id);

                            FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameTrackingAddSongPlaylist(), FacebookAnalyticsUtils.getBundleTracking(
                                    addSong.getTitle(), "song", String.valueOf(addSong.getId()),
                                    SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType())));
                        } else {
                            Toast.makeText(playerView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(MMError mmError) {
                        Toast.makeText(playerView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                    }

                }, getTag()
        );
    }

    /**
     * Adds songs to a created playlist
     *
     * @param Id id of the playlist
     */
    public void addSongsToPlaylist(String Id, List<Song> songs) {
        // Each song is tracked in analytics before the request is sent, so the tracking happens
        // even if the add later fails. The ids keep the same order as the list.
        int[] idSongs = new int[songs.size()];
        for (int i = 0; i < songs.size(); i++) {
            FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameTrackingAddSongPlaylist(), FacebookAnalyticsUtils.getBundleTracking(
                    songs.get(i).getTitle(), "song", String.valueOf(songs.get(i).getId()),
                    SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType())));
            idSongs[i] = songs.get(i).getId();
        }

        myPlaylistBL.doAddSongsToPlaylist(Id, idSongs,
                new MyPlaylistBL.AddSongToPlaylistCallback() {
                    @Override
                    public void onSongAdded(boolean result) {
                        if (result) {
                            OfflineManager.getInstance().handleSongsAddedToPlaylist(Id, songs, new SAddSongCallback());
                            playerView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOPLAYLIST, Id);
                        } else {
                            Toast.makeText(playerView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(MMError mmError) {
                        Toast.makeText(playerView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                    }

                }, getTag()
        );
    }

    public void emptyAddedToQueue() {
        QueueManager.getInstance().emptyAddedToQueue();
    }

    public void setOfflineModeOn(boolean offlineModeOn) {
        this.offlineModeOn = offlineModeOn;
        notifyPropertyChanged(184);
    }


    @Bindable
    public int getRepeatState() {
        return repeatState;
    }

    /**
     * When repeat-all is forced, any input is stored as 1, so setRepeatState(0) still leaves 1.
     * Otherwise the given value is stored as is.
     */
    public void setRepeatState(int repeatState) {
        if (FeaturesPermissionManager.isRepeatAllForced()) {
            this.repeatState = 1;
        } else {
            this.repeatState = repeatState;
        }

        notifyPropertyChanged(251);
    }

    public void setRemoteQueue(boolean remote) {
        this.remoteQueue = remote;
        notifyPropertyChanged(250);
    }

    @Bindable
    public boolean isShuffleActive() {
        return shuffleActive;
    }

    /**
     * When shuffle is forced, the stored value is always true, whatever is passed in.
     */
    public void setShuffleActive(boolean shuffleActive) {
        if (FeaturesPermissionManager.isShuffleForced()) {
            this.shuffleActive = true;
        } else {
            this.shuffleActive = shuffleActive;
        }

        notifyPropertyChanged(302);

    }

    @Bindable
    public boolean isCanSkip() {
        return !FeaturesPermissionManager.hasSkipLimitation();
    }

    @Bindable
    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        notifyPropertyChanged(52);
    }

    public void setCommentCoverUrl(String coverUrl) {
        this.commentCoverUrl = coverUrl;
        notifyPropertyChanged(44);
    }

    /**
     * Toggles the shared comments setting. Turning it on requires the listen-comments permission,
     * and without it a subscription alert is shown and nothing changes. After any change, the
     * panel is redrawn with no album when no radio is playing.
     */
    public void clickOnCommentedPlaylist(View v) {
        if (!isCommentsEnabled()) {
            if (FeaturesPermissionManager.canListenPlaylistComments()) {
                CommentsManager.getInstance().setCommentsEnabled(true);
                notifyPropertyChanged(48);
                if (!radioActive) {
                    if (playerView != null) {
                        playerView.songChanged(currentArtist, currentTitle, remoteImage ? coverUrl : coverPath,
                                isCommented, null, false);
                    }
                }
            } else {
                playerView.displaySubscriptionAlert(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("action.notSubscribed"));
            }
        } else {
            CommentsManager.getInstance().setCommentsEnabled(false);
            notifyPropertyChanged(48);
            if (!radioActive) {
                if (playerView != null) {
                    playerView.songChanged(currentArtist, currentTitle, remoteImage ? coverUrl : coverPath,
                            isCommented, null, false);
                }
            }
        }
    }


    public UpsellingBannerViewModel getUpsellingBannerViewModel() {
        return upsellingBannerViewModel;
    }

    /**
     * Keeps this panel's comments binding in step when another screen toggles comments. It is
     * added in start and removed in stop.
     */
    private CommentsManager.CommentsListener commentsListener = new CommentsManager.CommentsListener() {
        @Override
        public void onCommentsStateChanged(boolean commentsEnabled) {
            notifyPropertyChanged(48);
        }
    };

    /**
     * currentSong must be set, because its fields are read without a null check. The artist id,
     * release id and publishing date become null when missing, and the date is sent as epoch
     * milliseconds.
     */
    private void trackTrapReportingFavouriteSong(@NonNull TrapReportingBL.EnumFavouriteAction action,
                                                 int httpCode,
                                                 String httpReason) {

        String artistToReport = getCurrentSong().getMainArtist() != null ? String.valueOf(getCurrentSong().getMainArtist().getId()) : null;
        String albumToReport = getCurrentSong().getRelease() != null && getCurrentSong().getRelease().getId() != null ? String.valueOf(getCurrentSong().getRelease().getId()) : null;
        Long publishingDate = getCurrentSong().getPublishingDate() != null ? getCurrentSong().getPublishingDate().getTime() : null;
        TrapReportingManager.getInstance().trackFavouriteSong(
                action,
                String.valueOf(getCurrentSong().getId()),
                getCoverUrl(),
                String.valueOf(httpCode),
                httpReason,
                getCurrentSong().getTitle(),
                getCurrentSong().getDuration(),
                publishingDate,
                getCurrentSong().getCsvGenres(),
                getCurrentSong().getTrackNumber(),
                getCurrentSong().getStreamable(),
                getCurrentSong().getLicensorName(),
                artistToReport,
                albumToReport
        );
    }

    /**
     * Re-reads the like-related bindings without any network call. The same two ids are notified
     * after every track change.
     */
    public void refreshLikeCount() {
        notifyPropertyChanged(114);
        notifyPropertyChanged(119);

    }

    /**
     * Called once per like or unlike attempt, with true only when the server call reported
     * success.
     */
    public interface LikeCallback {
        void onLikeDone(boolean success);
    }

    /**
     * Marks the offline section of My Music for refresh once the offline manager has handled songs
     * newly added to a playlist.
     */
    private class SAddSongCallback implements OfflineManager.AddSongCallback {
        @Override
        public void onSongAdded() {
            playerView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
        }
    }

}
