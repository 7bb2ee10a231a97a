/*
 * Backs one song row in a data-bound list: it wraps a Song and exposes its title, artist, cover,
 * duration and the liked, offline and downloaded flags to the layout, notifying the view when a
 * flag changes. A menu click opens a popup dialog, and dialogListener turns the chosen action into
 * analytics tracking plus a call to the queue, playlist, offline, favourites, navigation or share
 * logic, mostly through the shared MenuView. Favourite add and remove go through MyMusicBL, with
 * canLike blocking a second request until the callback for the first returns; the callbacks set
 * refresh flags on MenuView and report the outcome. The download helper drives the offline and
 * downloaded flags through the showDownload methods. Subclasses supply content click, playback and
 * offline deletion.
 */
package com.ixdevex.timmusic.presenter.model;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.model.OfflineModel;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.TimDateUtils;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Date;

import app.prefs.EncryptedPreferences;

/**
 * Abstract because onContentClick, playSong and deleteFromOffline vary by screen; the dialog's
 * listen and delete-offline actions call into those subclass methods.
 */
public abstract class SongModel extends ContentViewModel implements SongDownloadProgressHelper.DownloadProgressItem {
    private static final String TAG = "SongModel";


    /**
     * Must be non-null when the model is built, since the constructor reads song.getCreated(), and
     * several getters also dereference it without a check.
     */
    public Song song;
    /**
     * Receives refresh flags, alerts, navigation and share requests; only onShareClick checks it
     * for null, so the favourite callbacks and the dialog need it set.
     */
    public MenuView menuView;
    public boolean isDisplayMenu;
    private boolean isDiplayImage;
    private boolean isDisplayDuration = true;
    private boolean likeVisible = false;
    private boolean isMenuGotoAlbum = true;
    private boolean offline = false;
    private boolean downloaded;
    private boolean liked = false;
    /**
     * Cleared just before a favourite add or remove request and set again in that request's
     * callbacks, so like() ignores repeated taps while a request is pending.
     */
    private boolean canLike = true;

    private MyMusicBL myMusicBL;
    /**
     * May be null as passed in; the dialog listener replaces null with an empty header before its
     * first tracking call, and that replacement stays for later actions.
     */
    private TrackingHeader mTrackingHeader;

    /**
     * The three display flags and the go-to-album flag are fixed here; likeVisible always starts
     * false and liked is filled in later.
     */
    public SongModel(MenuView menuView, Song song, boolean isDiplayImage, boolean isDisplayMenu, boolean iDisplayDuration, boolean isMenuGotoAlbum, final TrackingHeader trackingHeader) {
        this.song = song;
        this.menuView = menuView;
        this.isDiplayImage = isDiplayImage;
        this.isDisplayMenu = isDisplayMenu;
        this.isDisplayDuration = iDisplayDuration;
        this.isMenuGotoAlbum = isMenuGotoAlbum;

        myMusicBL = new MyMusicBL();
        // Posted to the main looper, so the cached like state and its property notification arrive
        // after the constructor returns and on the main thread; until then isLiked() returns
        // false.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setLiked(CachingManager.getInstance().isLike(song.getId(), LikeDB.ContentType.SONG));
            }
        });
        likeVisible = false;

        mTrackingHeader = trackingHeader;

        // A song without a creation value gets the current time as its publishing date rather than
        // null.
        if (song.getCreated() != null) {
            publishingDate = new Date(TimDateUtils.getTimestamp(song.getCreated()));
        } else{
            publishingDate = new Date();
        }

    }

    @Override
    @Bindable
    public String getDuration() {
        // The song's raw duration value is formatted by printDifference for display.
        return com.ixdevex.utilities.Utils.printDifference(song.getDuration());
    }

    @Override
    public abstract void onContentClick(View view);


    @Override
    public void onShareClick(View view) {
        // Tracks the share action with the artist name and title, then asks MenuView to share; the
        // artist argument falls back to an empty string when the song has no main artist.
        CustomLog.d(TAG, "onShareClick");

        String albumTitle = null;
        if (song != null && song.getRelease() != null)
            albumTitle = song.getRelease().getTitle();

        String artistName = null;
        if (song != null && song.getMainArtist() != null)
            artistName = song.getMainArtist().getName();

        AdobeReportingUtils.buildShareSingleActionTO(mTrackingHeader,
                artistName,
                getSongTitle()).trackAction();

        // The id is passed as text by string concatenation.
        if (menuView != null)
            menuView.onSongShared(""+song.getId(), song.getTitle(),
                    song.getMainArtist() != null ? song.getMainArtist().getName() : "");
    }

    public abstract void deleteFromOffline();


    @Override
    public SpannableString getArtist() {

        // Falls back to an empty string rather than null, so the SpannableString and the dialog
        // subtitle built from toString() always have a value.
        String artistName = "";
        if (song.getMainArtist() != null && song.getMainArtist().getName() != null)
            artistName = song.getMainArtist().getName();

        return new SpannableString(artistName);
    }

    @Override
    public String getCoverUrl() {
        // No cover object gives a null URL; otherwise the small image path is resolved through
        // Utils.getImageUrl.
        return song.getCover() != null ?
                Utils.getImageUrl(song.getCover().getSmall()) : null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public String getEntryId() {
        return song.getEntryId();
    }


    @Override
    public String getId() {
        return "" + song.getId();
    }

    /**
     * Comes only from the feature permission and does not depend on this song.
     */
    @Bindable
    public boolean isCanChangeOrder() {
        return FeaturesPermissionManager.canChangeSongsQueue();
    }

    public abstract void playSong(View view);

    /**
     * With onlyRemove false this toggles: a song not cached as liked is added, and one cached as
     * liked is removed. With onlyRemove true it always takes the remove branch. Users who are not
     * TIM users get an alert and no request.
     */
    public void like(boolean onlyRemove) {

        if (song == null) {
            return;
        }

        if (!canLike) {
            return;
        }

        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            // Example: the cache says not liked and onlyRemove is false, so the add branch runs;
            // if the cache says liked, or onlyRemove is true, the else branch removes.
            if (!CachingManager.getInstance().isLike(song.getId(), LikeDB.ContentType.SONG) && !onlyRemove) {
                canLike = false;
                myMusicBL.doAddMyFavouritesSong(song.getId(), new MyMusicBL.OperationOnMyMusicCallback() {
                    @Override
                    public void onOperationOnMyMusic(boolean success, int httpStatusCode) {
                        // Re-enabled before any other handling, so a later failure in this
                        // callback cannot leave liking blocked.
                        canLike = true;
                        if (success) {

                            FacebookContentAnalyticsUtils.trackingFavouriteSong(song, FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                            // Marks the My Music song list and the home songs list as stale and
                            // asks the drawer to refresh its like state, but only when the server
                            // reports success.
                            menuView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_songs);
                            menuView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                            menuView.onDrawerMenuLikeUpdateRequested();
                            menuView.successfulOperation(HomeActivityViewModel.OperationType.SAVE, null);
                        }
                        // The queue UI refresh and the trap report run whether or not the
                        // operation succeeded, with the HTTP status the callback received.
                        QueueManager.getInstance().refreshAutoUI();
                        trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, httpStatusCode, null);
                    }

                    @Override
                    public void onOperationFail(TimMusicAPIException error) {
                        // On failure a toast is shown only if an activity context is still
                        // available.
                        canLike = true;
                        if (menuView.getActivityContext() != null)
                            Toast.makeText(menuView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        if (error != null) {
                            // A missing network error reports status 0 and a null description, and
                            // no trap report is sent at all when the error itself is null.
                            int statusCode = error.getNetworkError() != null ? error.getNetworkError().getHttpStatusCodeAsInt() : 0;
                            String errorDescription = error.getNetworkError() != null ? error.getNetworkError().getErrorDescription() : null;
                            trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, statusCode, errorDescription);
                        }
                    }

                }, getTag());
            } else {
                // Same locking and callback pattern as the add branch, reported as a removal with
                // a delete confirmation.
                canLike = false;
                myMusicBL.doRemoveMyFavouritesSong(song.getId(), new MyMusicBL.OperationOnMyMusicCallback() {
                    @Override
                    public void onOperationOnMyMusic(boolean success, int httpStatusCode) {
                        canLike = true;
                        if (success) {

                            FacebookContentAnalyticsUtils.trackingFavouriteSong(song, FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                            menuView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_songs);
                            menuView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                            menuView.onDrawerMenuLikeUpdateRequested();

                            menuView.successfulOperation(HomeActivityViewModel.OperationType.DELETE, null);
                        }
                        QueueManager.getInstance().refreshAutoUI();
                        trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, httpStatusCode, null);
                    }

                    @Override
                    public void onOperationFail(TimMusicAPIException error) {
                        canLike = true;
                        if (menuView.getActivityContext() != null)
                            Toast.makeText(menuView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        if (error != null) {
                            int statusCode = error.getNetworkError() != null ? error.getNetworkError().getHttpStatusCodeAsInt() : 0;
                            String errorDescription = error.getNetworkError() != null ? error.getNetworkError().getErrorDescription() : null;
                            trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, statusCode, errorDescription);
                        }
                    }

                }, getTag());
            }
        } else {
            // Reached when the session user is not a TIM user.
            menuView.displayTimUserAlert();
        }
    }

    /**
     * Clears both download flags, then marks the offline list and the home songs list for refresh.
     */
    public void notifyDeletionFromOffline() {
        setOffline(false);
        setDownloaded(false);
        menuView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
        menuView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isDisplayImage() {
        return isDiplayImage;
    }

    @Override
    @Bindable
    public boolean isDisplayMenu() {
        // The menu shows only when the row was built with the menu enabled and the queue-change
        // permission is granted.
        return isDisplayMenu && FeaturesPermissionManager.canChangeSongsQueue();
    }

    @Override
    @Bindable
    public boolean isDisplayDuration() {
        return isDisplayDuration;
    }

    @Override
    public boolean isLikeVisible() {
        return likeVisible;
    }

    @Override
    public boolean isCommented() {
        return false;
    }

    @Override
    @Bindable
    public boolean isOffline() {
        return offline;
    }

    @Override
    @Bindable
    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;

        if (!downloaded){
            Gson gson = new Gson();
            String storedEntity = EncryptedPreferences.getInstance().getSongId(song.getId());

            OfflineModel offlineModel = null;
            if (!TextUtils.isEmpty(storedEntity)) {
                offlineModel = gson.fromJson(storedEntity, OfflineModel.class);
            }
            this.downloaded = offlineModel == null? false : offlineModel.isSuccess();
        }
        this.downloaded = downloaded;
        // Notifies the same property id that setOffline sends second, so bindings on the
        // downloaded state update from either setter.
        notifyPropertyChanged(73);
    }

    public void setLikeVisible(boolean likeVisible) {
        this.likeVisible = likeVisible;
        // Sets the flag, then notifies the bound view of the change.
        notifyPropertyChanged(120);
    }

    @Override
    public boolean isDownloadProgressVisible() {
        // True only while a song is marked offline but not yet downloaded: showDownloadInProgress
        // gives true and false, which yields true; showDownloadAsCompleted gives true and true,
        // which yields false.
        return isOffline() && !isDownloaded();
    }

    @Override
    public Integer getSongId() {
        return song.getId();
    }

    @Override
    public boolean isDownloadCompleted() {
        // Download completion is the downloaded flag, so it depends on the last setDownloaded
        // call.
        return isDownloaded();
    }


    @Override
    @Bindable
    public boolean isLiked() {
        return liked;
    }

    public boolean isMenuGotoAlbum(){
        return isMenuGotoAlbum;
    }

    public MenuView getMenuView() {
        return menuView;
    }

    public Song getSong() {
        return song;
    }

    public long getSongPlaylistDuration() {
        // Returns the raw duration value without the formatting getDuration applies.
        return song.getDuration();
    }

    @Override
    public SpannableString getTitle() {
        // A null song or title gives an empty title rather than null.
        return new SpannableString(song != null && song.getTitle() != null ? song.getTitle() : "");
    }

    @Override
    public boolean isStreamable() {
        // False for a null song, so callers need no null check.
        return song != null && song.isStreamable();
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        // The stored flag changes only through this setter or the constructor's posted cache read,
        // and each change notifies the view.
        notifyPropertyChanged(121);
    }



    public void setOffline(boolean offline) {
        this.offline = offline;
        // Sends two property notifications; the second is the one setDownloaded sends, so values
        // that depend on both flags refresh when offline changes.
        notifyPropertyChanged(179);
        notifyPropertyChanged(73);
    }

    /**
     * Go-to-artist is offered only for a main artist with a positive id. Go-to-album also needs
     * the row's album flag, a positive release id and a main artist, because the album action
     * reads the artist name. The liked entry is read from the cache when the menu opens, not from
     * the liked field. The activity context must be a BaseActivity for the cast.
     */
    private void displayPopupMenu(View anchor, boolean isGotoAlbum) {

        new CustomDialog.Builder()
                .menuType(CustomDialog.MenuType.SONG)
                .title(song.getTitle())
                .subtitle(getArtist().toString())
                .offline(isOffline())
                .isMenuGoToArtist(song.getMainArtist() != null && song.getMainArtist().getId() != null && song.getMainArtist().getId() > 0)
                .isMenuGoToAlbum(isGotoAlbum && song.getRelease() != null && song.getRelease().getId() != null && song.getRelease().getId() > 0 &&
                        song.getMainArtist() != null)
                .isLiked(CachingManager.getInstance().isLike(song.getId(), LikeDB.ContentType.SONG))
                .listener(dialogListener)
                .build().show(((BaseActivity) menuView.getActivityContext()).getSupportFragmentManager(), "dialog");
    }

    /**
     * Created as a field initializer, so one listener per model handles every dialog it opens.
     */
    private CustomDialog.DialogActionListener dialogListener = new CustomDialog.DialogActionListener() {
        @Override
        public void onActionClicked(int actionId) {

            String artitstName = null;
            if (song != null && song.getMainArtist() != null)
                artitstName = song.getMainArtist().getName();

            String title = null;
            if (song != null)
                title = song.getTitle();

            // The header is filled in before the switch, so every tracking call below gets a
            // non-null header.
            if (mTrackingHeader == null)
                mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();

            // Action ids not listed here are ignored.
            switch (actionId) {

                case R.id.menu_listen:
                    playSong(null);
                    break;
                case R.id.menu_addqueue:
                    // A one-song list, empty only when song is null; in that case nothing is
                    // queued and no confirmation is shown.
                    ArrayList<Song> addQlist = new ArrayList<>();
                    if (song != null) {
                        AdobeReportingUtils.buildAddSingleQueueActionTO(mTrackingHeader,
                                artitstName,
                                title).trackAction();
                        addQlist.add(song);
                    }
                    if (CollectionUtils.isNotEmpty(addQlist)) {
                        // Converts the song into playables using the artist name, adds it to the
                        // queue, then confirms the operation to the user.
                        QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(addQlist, getArtist().toString(), false, null, true, false), false);
                        menuView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                    }
                    break;
                case R.id.menu_play_after:
                    ArrayList<Song> afterPlaylist = new ArrayList<>();
                    if (song != null) {
                        AdobeReportingUtils.buildPlaySingleAfterActionTO(mTrackingHeader,
                                artitstName,
                                title).trackAction();
                        afterPlaylist.add(song);
                    }
                    if (CollectionUtils.isNotEmpty(afterPlaylist)) {
                        // Inserts the song after the current track through addTracksAfterPlaying
                        // and confirms with the play-after operation type.
                        QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(afterPlaylist, getArtist().toString(), false, null, false, false));
                        menuView.successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                    }
                    break;
                case R.id.menu_addto_playlist:
                    // Only TIM users reach the playlist picker; tracking runs only when the song
                    // is present, but the picker is opened either way.
                    if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                        if (song != null) {
                            AdobeReportingUtils.buildAddPlaylistSingleActionTO(
                                    mTrackingHeader,
                                    artitstName,
                                    title).trackAction();
                        }
                        menuView.onAddSongToPlaylist(song);
                    } else {
                        menuView.displayTimUserAlert();
                    }
                    break;
                case R.id.menu_save_offline:
                    AdobeReportingUtils.buildSaveSingleOfflineActionTO(
                            mTrackingHeader,
                            artitstName,
                            title
                    ).trackAction();
                    // Tracking runs before saveOffline, so the action is logged even if the
                    // offline add later fails.
                    saveOffline();
                    break;
                case R.id.menu_delete_offline:
                    AdobeReportingUtils.buildRemoveSingleOfflineActionTO(
                            mTrackingHeader,
                            artitstName,
                            title
                    ).trackAction();
                    deleteFromOffline();
                    break;
                case R.id.menu_save_item:
                    AdobeReportingUtils.buildSaveSingleActionTO(mTrackingHeader,
                            artitstName, title
                    ).trackAction();
                    // The save and delete entries both call like(false), so each toggles based on
                    // the cached like state rather than forcing one direction.
                    like(false);
                    break;
                case R.id.menu_delete_item:
                    AdobeReportingUtils.buildRemoveSingleActionTO(
                            mTrackingHeader,
                            artitstName,
                            title
                    ).trackAction();
                    like(false);
                    break;
                case R.id.menu_song_gotoalbum:
                    AdobeReportingUtils.buildGoToSingleAlbumActionTO(
                            mTrackingHeader,
                            artitstName,
                            title
                    ).trackAction();
                    // Dereferences the release and main artist without checks and relies on the
                    // dialog offering this entry only when both are present.
                    menuView.onAlbumFromMenuRequested(song.getRelease().getId(), song.getRelease().getTitle(), song.getMainArtist().getName(),
                            mTrackingHeader);
                    break;
                case R.id.menu_song_gotoartist:
                    AdobeReportingUtils.buildGoToSingleArtistActionTO(
                            mTrackingHeader,
                            artitstName,
                            title
                    ).trackAction();
                    // Dereferences the main artist, which the dialog guarantees by offering this
                    // entry only for a positive artist id.
                    menuView.onArtistFromMenuRequested(song.getMainArtist().getId(), song.getTitle(), song.getMainArtist().getName(),
                            mTrackingHeader);
                    break;
                case R.id.menu_song_share:
                    AdobeReportingUtils.buildShareSingleActionTO(
                            mTrackingHeader,
                            artitstName,
                            title
                    ).trackAction();
                    menuView.onSongShared("" + song.getId(), song.getTitle(),
                            song.getMainArtist() != null ? song.getMainArtist().getName() : "");
                    break;
                case R.id.menu_song_startmix:
                    // Starts a mix seeded by this song's id with the song seed type.
                    menuView.startMix(song.getId(), RadioSeedType.song);
                    break;
            }
        }
    };

    @Override
    public void onMenuClick(View anchor) {
        CustomLog.d(TAG, "onMenuClick");
        // Passes the flag set at construction, so whether go-to-album appears is fixed per row.
        displayPopupMenu(anchor, isMenuGotoAlbum);
    }


    private String getSongTitle() {
        // Guards against a null song, unlike most getters, because onShareClick calls it for
        // tracking.
        if (song != null)
            return song.getTitle();
        return null;
    }


    public void saveOffline() {
        // The refresh flags are set only once OfflineManager reports the collection added, not
        // when the request starts.
        OfflineManager.AddCallback addCallback = new OfflineManager.AddCallback() {
            @Override
            public void onCollectionAdded() {
                menuView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                menuView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
            }
        };
        // Analytics runs first and uses the displayed title, which is an empty string when the
        // song has no title.
        FacebookContentAnalyticsUtils.trackingSongOffline(getTitle().toString(), String.valueOf(song.getId()),
                FacebookAnalyticsUtils.EnumOfflineAction.ADD.name());
        OfflineManager.getInstance().addOfflineSingleSong(song, addCallback);
    }

    @Override
    public void showDownloadAsCompleted() {
        // Completed state: offline and downloaded, which hides the progress indicator.
        setOffline(true);
        setDownloaded(true);
    }

    @Override
    public void showDownloadInProgress() {
        // In-progress state: offline but not downloaded, which shows the progress indicator.
        setOffline(true);
        setDownloaded(false);
    }

    @Override
    public void showWithoutDownloadInfo() {
        // Both flags false, so neither the offline state nor the progress indicator shows.
        setOffline(false);
        setDownloaded(false);
    }

    @Override
    public String toString() {
        // Only the wrapped song appears in the text form.
        final StringBuilder sb = new StringBuilder("SongModel{");
        sb.append("song=").append(song);
        sb.append('}');
        return sb.toString();
    }

    private void trackTrapReportingFavouriteSong(@NonNull final TrapReportingBL.EnumFavouriteAction enumFavouriteAction,
                                                 final int statusCode,
                                                 final String errorDescription) {
        // Each optional field becomes null when its source object is missing; the publishing date
        // is read from the song as epoch milliseconds, not from the publishingDate set in the
        // constructor.
        String artistId = song.getMainArtist() != null
                ? String.valueOf(song.getMainArtist().getId())
                : null;
        String albumId = song.getRelease() != null && song.getRelease().getId() != null
                ? String.valueOf(song.getRelease().getId())
                : null;
        Long publishingDate = song.getPublishingDate() != null
                ? song.getPublishingDate().getTime()
                : null;
        // The status code is sent as text, so a failure without a network error is reported as
        // "0".
        TrapReportingManager.getInstance().trackFavouriteSong(enumFavouriteAction,
                String.valueOf(song.getId()),
                getCoverUrl(),
                String.valueOf(statusCode),
                errorDescription,
                song.getTitle(),
                song.getDuration(),
                publishingDate,
                song.getCsvGenres(),
                song.getTrackNumber(),
                song.getStreamable(),
                song.getLicensorName(),
                artistId,
                albumId);
    }
}
