/*
 * Adapts one queued Playable into a data-bound row model for the player's queue list, giving
 * titles, artist, duration, cover and download state to the layout and turning row and menu taps
 * into actions. Taps on the row or its popup menu are routed to the PlayerView host for
 * navigation, sharing and queue removal, to QueueManager for playback, to OfflineManager for
 * offline storage and to MyMusicBL for favourites, with analytics reported before each action. The
 * offline and downloaded flags are shared between the menu callbacks and the download-progress
 * helper methods, and each setter raises a binding change notification so the row redraws. The
 * canLike flag keeps a second add-to-favourites request from starting while one is pending.
 */
package com.ixdevex.timmusic.presenter.player;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.model.OfflineModel;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.PlayerView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;
import com.ixdevex.timmusicutils.entity.response.songs.Release;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

import app.prefs.EncryptedPreferences;

/**
 * Row model for one queued song; also acts as a download-progress item, so the progress helper can
 * switch it between completed, in-progress and no-download display states.
 */
public class QueueSongModel extends ContentViewModel implements SongDownloadProgressHelper.DownloadProgressItem {

    private static final String TAG = "QueueSongModel";

    /**
     * Host view that receives every navigation, share, queue-removal and refresh request from this
     * row; most menu actions dereference it without a null check, so it must be set for the menu
     * to work.
     */
    private PlayerView playerView;
    private Playable song;
    /**
     * Computed once in the constructor from the song's cover fields and never recomputed
     * afterwards.
     */
    private boolean isDisplayImage = true;
    /**
     * Only half of the menu condition; isDisplayMenu also requires the queue-change feature
     * permission.
     */
    private boolean isDisplayMenu;
    private boolean offline;
    private boolean downloaded;
    /**
     * Boxed Boolean starting at false so the binding gets a non-null value before setPlaystate is
     * ever called.
     */
    private Boolean playstate = false;
    private boolean editModeSong = false;
    private MyMusicBL myMusicBL;
    /**
     * Cleared while an add-to-favourites request is in flight and set back in both of its
     * callbacks, so repeated taps during that request are ignored by like.
     */
    private boolean canLike = true;
    private boolean shuffleForced;

    /**
     * The song must be non-null, because the constructor reads its cover fields directly.
     */
    public QueueSongModel(PlayerView playerView, Playable song, boolean isDisplayMenu, boolean offline, boolean downloaded) {
        this.song = song;
        this.playerView = playerView;
        this.isDisplayMenu = isDisplayMenu;
        myMusicBL = new MyMusicBL();
        this.offline = offline;
        this.downloaded = downloaded;
        // True only when there is no local cover file and the remote cover URL starts with "//";
        // for example a null cover path with the URL "//img/a.jpg" gives true, while any local
        // cover path, or a URL starting with "https:", gives false.
        this.isDisplayImage = song.getCoverPath() == null && song.getCoverUrl() != null && song.getCoverUrl().startsWith("//");
        // Uses the setter rather than a plain assignment so the binding is also notified of the
        // starting value.
        setShuffleForced(FeaturesPermissionManager.isShuffleForced());
    }

    /**
     * Intentionally empty handler, so swap taps on the row do nothing here.
     */
    public void onSwapClick(View v) {
    }

    @Override
    public void onMenuClick(View v) {
        CustomLog.d(TAG, "onMenuClick");
        displayPopupMenu(v);
    }

    @Override
    public void onShareClick(View v) {
        CustomLog.d(TAG, "onShareClick");

        // Tracking is sent before the share call, so the action is reported even when there is no
        // host view to show the share UI.
        TrackingHeader trackingHeader = TrackingHeader.getGenericPlayerHeader();
        String albumTitle = song != null ? song.getAlbumTitle() : null;
        String artistName = song != null ? song.getArtist() : null;
        String songName = getCurrentQueueSongTitle();
        AdobeReportingUtils.buildShareSingleActionTO(trackingHeader, artistName, songName).trackAction();

        if (playerView != null) {
            // Appending "" converts the numeric song id to its decimal text, so 1234 becomes
            // "1234".
            playerView.onSongShared(song.getSongId() + "", song.getTitle(), song.getArtist());
        }
    }

    /**
     * Builds the song's context menu, chooses which entries show from the song's ids and its like
     * and offline state, and handles the chosen entry in the listener below.
     */
    private void displayPopupMenu(View v) {

        CustomDialog dialog = new CustomDialog.Builder()
                .menuType(CustomDialog.MenuType.SONG_QUEUE)
                .title(song.getTitle())
                .subtitle(getArtist().toString())
                .isLiked(CachingManager.getInstance().isLike(song.getSongId(), LikeDB.ContentType.SONG))
                .isMenuGoToArtist(song.getArtistId() > 0)
                .isMenuGoToAlbum(song.getAlbumId() > 0)
                .offline(isOffline())
                .listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int actionId) {

                        // Fresh tracking values are built for each tap; the song null checks keep
                        // the names null instead of throwing when no song is present.
                        TrackingHeader trackingHeader = TrackingHeader.getGenericPlayerHeader();
                        String artistName = song != null ? song.getArtist() : null;
                        String songName = song != null ? song.getTitle() : null;

                        switch (actionId) {

                            case R.id.menu_queue_delete_item:
                                if (playerView != null) {
                                    // Passes this row model itself so the host can find the
                                    // matching queue entry and remove it.
                                    playerView.removeSongFromQueue(QueueSongModel.this);
                                }
                                break;

                            case R.id.menu_listen:
                                playSong();
                                break;

                            case R.id.menu_song_startmix:
                                // genera radio mix
                                playerView.startMix(song.getSongId(), RadioSeedType.song);
                                break;

                            case R.id.menu_save_item:
                                AdobeReportingUtils.buildSaveSingleActionTO(trackingHeader, artistName, songName).trackAction();
                                // like() toggles based on the cached state, so this entry adds the
                                // song to favourites only if it is not already liked.
                                like(song.getSongId());
                                break;

                            case R.id.menu_save_offline:

                                AdobeReportingUtils.buildSaveSingleOfflineActionTO(trackingHeader, artistName, songName).trackAction();
                                // Runs after the song has been added to offline storage: only
                                // streamable songs are marked offline, the row is redrawn, and the
                                // offline music and home song screens are flagged for refresh.
                                OfflineManager.AddCallback cb = new OfflineManager.AddCallback() {

                                    @Override
                                    public void onCollectionAdded() {
                                        if(isStreamable()){
                                            setOffline(true);
                                        }
                                        notifyPropertyChanged(179);
                                        playerView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                                        playerView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                                    }
                                };

                                // Copies the Playable into a Song entity, since the offline
                                // manager takes Song objects: duration, ids, title, album, artist,
                                // both cover URLs, local cover path, licensor and ISRC are carried
                                // over.
                                Song songOff = new Song();
                                // The Playable's duration is cast to long here because Song stores
                                // duration as a long.
                                songOff.setDuration((long) song.getDuration());
                                songOff.setId(song.getSongId());
                                songOff.setTitle(song.getTitle());
                                songOff.setStreamable(song.isStreamable());

                                Release release = new Release();
                                release.setTitle(song.getAlbumTitle());
                                release.setId(song.getAlbumId());
                                songOff.setRelease(release);

                                Artist artist = new Artist();
                                artist.setId(song.getArtistId());
                                artist.setName(song.getArtist());
                                songOff.setMainArtist(artist);

                                Cover cover = new Cover();
                                cover.setSmall(song.getSmallCoverUrl());
                                cover.setLarge(song.getCoverUrl());
                                songOff.setCover(cover);
                                songOff.setCoverLocalPath(song.getCoverPath());

                                songOff.setLicensorName(song.getLicensorName());

                                IdBag idBag = new IdBag();
                                idBag.setIsrc(song.getIdbagIsrc());
                                songOff.setIdBag(idBag);


                                FacebookContentAnalyticsUtils.trackingSongOffline(songOff.getTitle(), String.valueOf(songOff.getId()),
                                        FacebookAnalyticsUtils.EnumOfflineAction.ADD.name());
                                // Tracking happens first; the add itself completes later through
                                // the callback above.
                                OfflineManager.getInstance().addOfflineSingleSong(songOff, cb);

                                break;

                            case R.id.menu_delete_offline:

                                AdobeReportingUtils.buildRemoveSingleOfflineActionTO(trackingHeader, artistName, songName).trackAction();
                                FacebookContentAnalyticsUtils.trackingSongOffline(getTitle().toString(), String.valueOf(song.getSongId()),
                                        FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
                                // The id is passed as decimal text; on completion the row clears
                                // both offline flags and flags the same two screens for refresh as
                                // the add path does.
                                OfflineManager.getInstance().deleteOfflineItemAsync(new StringBuilder("").
                                        append(song.getSongId()).toString(), 3, new OfflineManager.DeleteCallback() {
                                    @Override
                                    public void onDeletionCompleted() {
                                        setOffline(false);
                                        setDownloaded(false);
                                        notifyPropertyChanged(179);
                                        playerView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                                        playerView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                                    }
                                });

                                break;

                            case R.id.menu_delete_item:

                                AdobeReportingUtils.buildRemoveSingleActionTO(trackingHeader, artistName, songName).trackAction();
                                // Shares the toggle with the save entry: for a song that is
                                // already cached as liked, like() takes its remove branch.
                                like(song.getSongId());

                                break;

                            case R.id.menu_song_share:

                                AdobeReportingUtils.buildShareSingleActionTO(trackingHeader, artistName, songName).trackAction();
                                playerView.onSongShared(song.getSongId() + "", song.getTitle(), song.getArtist());

                                break;

                            case R.id.menu_song_gotoartist:

                                AdobeReportingUtils.buildGoToSingleArtistActionTO(trackingHeader, artistName, songName).trackAction();
                                playerView.onArtistFromMenuRequested(song.getArtistId(), song.getTitle(), song.getArtist(), trackingHeader);

                                break;

                            case R.id.menu_song_gotoalbum:

                                AdobeReportingUtils.buildGoToSingleAlbumActionTO(trackingHeader, artistName, songName).trackAction();
                                playerView.onAlbumFromMenuRequested(song.getAlbumId(), song.getAlbumTitle(), song.getArtist(), trackingHeader);

                                break;
                            case R.id.menu_addto_playlist:

                                AdobeReportingUtils.buildAddPlaylistSingleActionTO(trackingHeader, artistName, songName).trackAction();
                                // Only TIM users may edit playlists; every other user type gets
                                // the sign-in style alert instead of the playlist picker.
                                if(SessionManager.getInstance().getUserType() != SessionManager.UserType.TIM_USER)
                                    playerView.displayTimUserAlert();
                                else
                                    playerView.onAddSongToPlaylist(getSong());

                                break;

                            default:
                                break;
                        }
                    }
                })
                .build();

        // Casts the host's context to BaseActivity to reach its fragment manager, so the host must
        // be backed by that activity type.
        FragmentTransaction ft = ((BaseActivity) playerView.getActivityContext()).getSupportFragmentManager().beginTransaction();

        ft.add(dialog, "dialog");
        // Commit allowing state loss lets the dialog open even after the activity has saved its
        // state, at the cost of the dialog not being restored afterwards.
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds the song to favourites when it is not cached as liked, otherwise removes it;
     * non-positive ids and calls made while an add is pending return at once.
     */
    private void like(int songId) {
        if (songId <= 0 || !canLike) {
            return;
        }
        // Non-TIM users never reach the network call and are shown the TIM user alert instead.
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            if (!CachingManager.getInstance().isLike(songId, LikeDB.ContentType.SONG)) {
                // Cleared before the async call and set back in both callbacks, so exactly one add
                // request is outstanding at a time.
                canLike = false;
                myMusicBL.doAddMyFavouritesSong(songId, new MyMusicBL.OperationOnMyMusicCallback() {
                    @Override
                    public void onOperationFail(TimMusicAPIException apiError) {
                        canLike = true;
                        // The toast is skipped if the host has no activity context, such as after
                        // the screen has closed.
                        if (playerView.getActivityContext() != null)
                            Toast.makeText(playerView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        if (apiError != null) {
                            // Without a network error the status is reported as 0 and the
                            // description as null, so the failure is still tracked with
                            // placeholder values.
                            int statusCode = apiError.getNetworkError() != null ? apiError.getNetworkError().
                                    getHttpStatusCodeAsInt() : 0;
                            String errorDescription = apiError.getNetworkError() != null ? apiError.getNetworkError().getErrorDescription() : null;
                            trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, statusCode, errorDescription);
                        }
                    }

                    @Override
                    public void onOperationOnMyMusic(boolean result, int statusCode) {
                        canLike = true;
                        // The host is told of success only when result is true, but the status
                        // code is reported either way and the auto UI is refreshed in both cases.
                        if (result) {
                            FacebookContentAnalyticsUtils.trackingFavouriteSong(song, FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                            playerView.onLikeSuccess(songId);
                        }
                        trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, statusCode, null);

                        QueueManager.getInstance().refreshAutoUI();
                    }
                }, getTag());
            } else {
                // Remove path; it mirrors the add path's callbacks, reporting REMOVE and calling
                // onDeleteSuccess instead of onLikeSuccess.
                myMusicBL.doRemoveMyFavouritesSong(songId, new MyMusicBL.OperationOnMyMusicCallback() {
                    @Override
                    public void onOperationFail(TimMusicAPIException apiError) {
                        canLike = true;
                        if (playerView.getActivityContext() != null)
                            Toast.makeText(playerView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        if (apiError != null) {
                            int statusCode = apiError.getNetworkError() != null ? apiError.getNetworkError().
                                    getHttpStatusCodeAsInt() : 0;
                            String errorDescription = apiError.getNetworkError() != null ? apiError.getNetworkError().getErrorDescription() : null;
                            trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, statusCode, errorDescription);
                        }
                    }

                    @Override
                    public void onOperationOnMyMusic(boolean result, int statusCode) {
                        canLike = true;
                        if (result) {
                            FacebookContentAnalyticsUtils.trackingFavouriteSong(song, FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                            playerView.onDeleteSuccess(songId);
                        }
                        trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, statusCode, null);

                        QueueManager.getInstance().refreshAutoUI();
                    }
                }, getTag());
            }
        } else {
            playerView.displayTimUserAlert();
        }
    }

    @Override
    public void onContentClick(View v) {
        playSong();
    }

    /**
     * Shows a short loading toast and asks the shared queue manager to play this song; the stored
     * "commentActive" preference is passed through and defaults to false when it has not been set.
     */
    private void playSong() {
        CustomLog.d(TAG,"want to playSong " + song.getTitle());
        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.loading_streaming_content, Toast.LENGTH_SHORT).show();
        QueueManager.getInstance().play(song, EncryptedPreferences.getInstance().getBoolean("commentActive", false), false);
    }

    /**
     * Collects the song's metadata for the favourite-action report; the track count is left null
     * when the text value is empty.
     */
    private void trackTrapReportingFavouriteSong(@NonNull TrapReportingBL.EnumFavouriteAction action, int statusCode, String errorDescription) {
        Integer tracks = null;
        if (!TextUtils.isEmpty(getTracksNumber()))
            tracks = Integer.parseInt(getTracksNumber());

        String albumId = String.valueOf(song.getAlbumId());
        TrapReportingManager.getInstance().trackFavouriteSong(action, String.valueOf(song.getSongId()), getCoverUrl(),
                String.valueOf(statusCode),
                errorDescription, song.getTitle(), new Long(song.getDuration()), song.getPublishingSecondsTime(), song.getCsvGenres(), tracks,
                song.isStreamable(), song.getLicensorName(), String.valueOf(song.getArtistId()), albumId);
    }

    /**
     * Prefers the local cover file, then the small cover URL, and falls back to an empty string so
     * callers never get null.
     */
    public String getCoverPath() {
        return song.getCoverPath() != null ? song.getCoverPath() : song.getSmallCoverUrl() != null ? song.getSmallCoverUrl() : "";
    }

    @Override
    public String getCoverUrl() {
        // Unlike getCoverPath, a missing local path goes through Utils.getImageUrl with the small
        // cover URL instead of using it as is.
        return song.getCoverPath() != null ? song.getCoverPath() : Utils.getImageUrl(song.getSmallCoverUrl());
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isDisplayImage() {
        return isDisplayImage;
    }

    @Override
    public boolean isCommented() {
        return false;
    }


    @Override
    public String getId() {
        // Builds the decimal text of the numeric song id, so 42 gives "42".
        return new StringBuilder("").append(song.getSongId()).toString();
    }

    @Override
    public SpannableString getTitle() {
        String title = "";
        // Guards against a null song or title so the view always gets a non-null spannable.
        if(song != null && song.getTitle() != null) {
            title = song.getTitle();
        }
        return new SpannableString(title);
    }

    @Override
    @Bindable
    public String getDuration() {
        // The raw song duration is handed to printDifference, which produces the text shown in the
        // row.
        return com.ixdevex.utilities.Utils.printDifference(song.getDuration());
    }

    @Override
    public SpannableString getArtist() {
        String artist = "";
        // A null artist becomes an empty spannable; the song itself is not null-checked here.
        if(song.getArtist() != null) {
            artist = song.getArtist();
        }
        return new SpannableString(artist);
    }

    @Override
    @Bindable
    public boolean isDisplayDuration() {
        return true;
    }

    @Bindable
    public Boolean getPlaystate() {
        return playstate;
    }

    public void setPlaystate(Boolean playstate) {
        this.playstate = playstate;
        // Raises a change notification so any view bound to the play state redraws.
        notifyPropertyChanged(218);
    }

    @Override
    @Bindable
    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * Stores the given flag and notifies the binding; when the row is not yet marked downloaded,
     * the song's stored offline record is read and parsed first.
     */
    public void setDownloaded(boolean downloaded) {
        if (!this.downloaded) {
            Gson gson = new Gson();
            // The stored value is JSON for an OfflineModel keyed by song id; an empty value is
            // treated as having no record.
            String stringJson = EncryptedPreferences.getInstance().getSongId(song.getSongId());

            OfflineModel offlineModel = null;
            if (!TextUtils.isEmpty(stringJson)) {
                offlineModel = gson.fromJson(stringJson, OfflineModel.class);
            }
            if (offlineModel == null)
                this.downloaded = false;
            else
                this.downloaded = offlineModel.isSuccess();
        }
        this.downloaded = downloaded;
        // Raises a change notification so the download indicator on the row is redrawn.
        notifyPropertyChanged(73);
    }

    public void setEditModeSong(boolean editModeSong) {
        this.editModeSong = editModeSong;
        notifyPropertyChanged(81);
    }

    @Override
    @Bindable
    public boolean isOffline() {
        return offline;
    }

    /**
     * Uses the same notification id that the offline menu callbacks raise directly.
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
        notifyPropertyChanged(179);
    }

    @Override
    public Integer getSongId() {
        return song.getSongId();
    }

    public Song getSong() {
        // Converts the Playable into a Song entity each call, for callers such as add-to-playlist
        // that need Song objects.
        return TimMusicUtils.fromPlayableToSong(song);
    }

    @Bindable
    public boolean isAddedToQueue() {
        return song.isAddedToQueue();
    }

    /**
     * Writes the flag on the shared Playable, so every holder of the same object sees the change.
     */
    public void setAddedToQueue(boolean addedToQueue) {
        song.setAddedToQueue(addedToQueue);
        notifyPropertyChanged(6);
    }

    @Override
    public boolean isDownloadProgressVisible() {
        // Progress is shown while the song is marked offline but not yet downloaded; for example
        // showDownloadInProgress sets offline true and downloaded false, which makes this true.
        return isOffline() && !isDownloaded();
    }

    @Override
    public boolean isDownloadCompleted() {
        return isDownloaded();
    }

    @Override
    public boolean isDisplayMenu() {
        // The menu shows only when the row was created with its menu enabled and the user may also
        // change the song queue.
        return isDisplayMenu && FeaturesPermissionManager.canChangeSongsQueue();
    }

    @Override
    public void showDownloadAsCompleted() {
        // Completed state means offline and downloaded, which hides the progress indicator.
        setOffline(true);
        setDownloaded(true);
    }

    @Override
    public void showDownloadInProgress() {
        setOffline(true);
        setDownloaded(false);
    }

    @Override
    public void showWithoutDownloadInfo() {
        // Clears both flags so neither the progress indicator nor a completed mark is shown.
        setOffline(false);
        setDownloaded(false);
    }

    /**
     * Forwards the list and position to the host so it can redraw from that point.
     */
    public void notifyUpdateList(List<QueueSongModel> songs, int position) {
        playerView.notifyUpdateList(songs, position);
    }

    @Override
    public String toString() {
        // Includes the host view and business object, so the output depends on their own toString
        // results.
        return "QueueSongModel{" +
                "playerView=" + this.playerView +
                ", song=" + this.song +
                ", isDisplayImage=" + this.isDisplayImage +
                ", isDisplayMenu=" + this.isDisplayMenu +
                ", playstate=" + this.playstate +
                ", myMusicBL=" + this.myMusicBL +
                '}';
    }

    /**
     * Null-safe title lookup used by share tracking, which also returns null when the song has no
     * title.
     */
    private String getCurrentQueueSongTitle() {
        if(song != null) {
            return song.getTitle();
        }

        return null;
    }

    @Bindable
    public boolean isCanChangeOrder() {
        // Read live from the feature permissions on each binding read, so it reflects the current
        // permission rather than a value cached in the row.
        return FeaturesPermissionManager.canChangeSongsQueue();
    }

    @Bindable
    public boolean isShuffleForced() {
        // Cached value seeded in the constructor from the feature permissions; call
        // setShuffleForced to change it later.
        return shuffleForced;
    }

    public void setShuffleForced(boolean shuffleForced) {
        this.shuffleForced = shuffleForced;
        notifyPropertyChanged(303);
    }

    public Playable getPlayable() {
        // Returns the wrapped object itself, so changes made through it also affect this row.
        return song;
    }
    @Override
    public boolean isStreamable() {
        // Returns false for a null song, and the offline-save callback uses this to decide whether
        // to mark the row offline.
        return song != null && song.isStreamable();
    }
}
