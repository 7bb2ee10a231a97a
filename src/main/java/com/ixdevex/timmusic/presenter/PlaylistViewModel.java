/*
 * Backs a playlist detail screen: it loads a playlist through SongsCollectionBL, turns its items
 * into the song list shown by CollectionViewModel, and exposes title, cover, duration, like state
 * and comment text to data binding. Loading runs in two steps: the plain request comes first, and
 * a response tagged "SORTED" triggers a second, sorted request whose result is the one applied.
 * Every loaded result goes through setPlaylist, which fills the shared playlist, oldSongs and
 * comment fields that the menu actions, like toggling, offline saving and personal-playlist
 * editing later read. The constructor starts loading, and start/stop register and unregister the
 * comments listener on each visible period.
 */
package com.ixdevex.timmusic.presenter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.FavouriteBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.manager.CommentsManager;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.model.SongInCollectionModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.utils.adobe.AdobePlaylistHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.CollectionMenuView;
import com.ixdevex.timmusic.view.collection.CollectionView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.myplaylist.MyPlaylistView;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.Item;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.FavouriteManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single playlist's state for the collection screen; most getters tolerate a null
 * playlist, while the menu actions, like tracking and report source assume one has loaded.
 */
public class PlaylistViewModel extends CollectionViewModel {
    private static final String TAG = "PlaylistViewModel";
    /**
     * Becomes true once a loaded response carries the "SORTED" tag and the sorted request is
     * issued; it is exposed through isSortedValue and never reset.
     */
    private boolean isSorted = false;
    private boolean isPersonal = false;
    /**
     * Lets start() skip the reload on the first start, since the constructor has already begun
     * loading; later starts of a personal playlist fetch it again.
     */
    private boolean firstStart = true;
    private Playlist playlist;
    private static final int INDEX_TITLE = 0;
    private static final int INDEX_ARTIST = 1;
    private static final int INDEX_COMMENT = 2;
    /**
     * Pieces of a commented playlist's name from Utils.parseCommentedPlaylist, read at indexes 0,
     * 1 and 2; every reader checks the length first, so a shorter array simply yields null or
     * falls back to the plain name.
     */
    private String[] parsedTitle = null;
    /**
     * Cleared when a like/unlike request starts and set back in the LikeCallback on both outcomes,
     * so repeated taps are ignored while a request is running.
     */
    private boolean canLike = true;
    private MyPlaylistBL myPlaylistBL;
    private MyMusicBL myMusicBL;
    private FavouriteBL favouriteBL;
    /**
     * Separate list of the songs from the last applied load; onEditCancel restores it and
     * onEditDone reads its first entry when every song was removed.
     */
    private List<Song> oldSongs;
    /**
     * Entry id of the first song at the moment edit mode started, or null if the list was empty;
     * onEditDone uses it to delete that entry when the edited list ends up empty.
     */
    private String tempEntryId;
    private TrackingHeader mTrackingHeader;
    private final String mChartStatus;
    private final boolean mFromDeepLink;


    /**
     * Registered in start() only when comments are available and removed in stop(); every change
     * in comment state re-notifies the two bound properties with these ids so the views re-read
     * them.
     */
    private CommentsManager.CommentsListener commentsListener = new CommentsManager.CommentsListener() {
        @Override
        public void onCommentsStateChanged(boolean enabled) {
            notifyPropertyChanged(45);
            notifyPropertyChanged(314);
        }
    };

    /**
     * Instantiates a playlist view-model
     *
     * @param collectionView  the collectionview
     * @param id              the collection id
     * @param isPersonal      true for personal playlists, otherwise false
     * @param isCommentPlayer whether comments are available
     */
    public PlaylistViewModel(CollectionView collectionView, String id, boolean isPersonal, boolean isCommentPlayer, String chartStatus, TrackingHeader trackingHeader, boolean fromDeepLink) {
        // All fields are assigned before retrieveDetails runs last, because loading reads
        // isPersonal and the response callbacks read mFromDeepLink and commentAvailable.
        super(collectionView);
        this.isPersonal = isPersonal;
        this.mChartStatus = chartStatus;
        this.myPlaylistBL = new MyPlaylistBL();
        this.myMusicBL = new MyMusicBL();
        this.favouriteBL = new FavouriteBL();
        this.commentAvailable = isCommentPlayer;
        this.mTrackingHeader = trackingHeader;
        this.mFromDeepLink = fromDeepLink;
        retrieveDetails(id);
    }


    /**
     * Sends the add-favourite request and reports its outcome to the callback exactly once, either
     * from the response path or from the failure path.
     */
    private void addLike(final String playlistId, final LikeCallback callback) {
        myMusicBL.doAddMyFavouritesPlaylist(playlistId, new MyMusicBL.OperationOnMyMusicCallback() {
            @Override
            public void onOperationOnMyMusic(boolean success, int statusCode) {
                // This runs for every completed response, with success either true or false. The
                // trap reporting happens in both cases; the favourite counter and analytics only on success.
                AppHelpers.logDebug("onOperationOnMyMusic success?", success, TAG);
                if (callback != null) {
                    callback.onLikeDone(success);
                }
                // Trap reporting runs for both success and failure responses, passing the response
                // status code and no description.
                trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.ADD, statusCode, null);
                if (success) {
                    FavouriteManager.getInstance().incrementPlaylistFavouriteCounter(playlistId);
                    FacebookContentAnalyticsUtils.trackingFavouritePlaylist(playlist, getTitle(), FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                }
                // Notified after every completed response, not only successful ones, so the bound
                // like-count view re-reads the counter whatever the outcome.
                notifyPropertyChanged(119);
            }

            @Override
            public void onOperationFail(TimMusicAPIException exception) {
                if (callback != null) {
                    callback.onLikeDone(false);
                }
                if(exception != null) {
                    // Defaults to 0 and a null description when the exception carries no network
                    // error; with a null exception nothing is reported at all.
                    int httpStatusCode = 0;
                    if (exception.getNetworkError() != null) {
                        httpStatusCode = exception.getNetworkError().getHttpStatusCodeAsInt();
                    }
                    String errorDescription = null;
                    if (exception.getNetworkError() != null) {
                        errorDescription = exception.getNetworkError().getErrorDescription();
                    }
                    trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.ADD, httpStatusCode, errorDescription);
                }
            }

        }, getTag());
    }

    /**
     * Starts offline saving only with a subscription that allows it; the UI is switched to offline
     * inside the callback, after the manager reports the collection as added.
     */
    private void addToOffline() {
        if (SessionManager.getInstance().isThereAValidSubscription4Offline()) {
            FacebookContentAnalyticsUtils.trackingPlaylistOffline(getTitle(), playlist.getId(), FacebookAnalyticsUtils.EnumOfflineAction.ADD.name());
            OfflineManager.AddCallback addCallback = new OfflineManager.AddCallback() {
                @Override
                public void onCollectionAdded() {
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                    // The add callback switches to the UI thread before touching bindable state
                    // and the list; if the view no longer has a context, the refresh flags are
                    // still set but the on-screen state is left unchanged.
                    if ((Activity) getCollectionView().getActivityContext() != null) {
                        ((Activity) getCollectionView().getActivityContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setOffline(true);
                                // Passes a copy of the current songs, so later changes to
                                // this.songs do not alter the list handed to the offline setter.
                                PlaylistViewModel.super.setCollectionOffline(getCollectionView(), new ArrayList<>(PlaylistViewModel.this.songs), true, true);
                            }
                        });
                    }
                }
            };

            // Personal playlists go through the local-playlist path and others through the remote
            // path; both receive the same callback and current song list.
            if (isPersonal)
                OfflineManager.getInstance().addOfflineLocalPlaylist(playlist, this.songs, addCallback);
            else
                OfflineManager.getInstance().addOfflineRemotePlaylist(playlist, this.songs, addCallback);

            getCollectionView().handleOfflineCover();

        } else {
            // Without an offline-capable subscription the offline state is forced back to false,
            // which resets a toggled switch.
            setOffline(false);
        }
    }

    /**
     * Toggles the favourite based on the cached like state: a cached like leads to removal,
     * otherwise to addition, and both callbacks unlock canLike before handling the result.
     */
    private void executeLikeOperation() {
        final String playlistId = playlist.getId();
        boolean isLike = CachingManager.getInstance().isLike(playlistId, LikeDB.ContentType.PLAYLIST);
        if (isLike) {
            removeLike(playlistId, new LikeCallback() {
                @Override
                public void onLikeDone(boolean success) {
                    canLike = true;
                    if (success) {
                        notifyPropertyChanged(114);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.subsection_playlists);
                        getCollectionView().onDrawerMenuLikeUpdateRequested();
                        // The view is told DELETE here and SAVE in the add branch, so the feedback
                        // it shows matches the direction of the toggle.
                        getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.DELETE, null);
                    } else {
                        if (getCollectionView().getActivityContext() != null) {
                            Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } else {
            addLike(playlistId, new LikeCallback() {
                @Override
                public void onLikeDone(boolean success) {
                    canLike = true;
                    if (success) {
                        notifyPropertyChanged(114);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.subsection_playlists);
                        getCollectionView().onDrawerMenuLikeUpdateRequested();
                        getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.SAVE, null);
                    } else {
                        if (getCollectionView().getActivityContext() !=null){
                            Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Switches the screen into edit mode and resets deletedIds; if the song models are null it
     * stops after that, without recording tempEntryId.
     */
    private void handleEditMode() {
        setEditMode(true);
        deletedIds = new SparseIntArray();
        if (songsModel == null) {
            return;
        }

        // Only the first entry id is kept, because onEditDone needs it solely for the case where
        // the edited list ends up empty.
        if (songsModel.size() > 0)
            tempEntryId = songsModel.get(0).getEntryId();
        else
            tempEntryId = null;

        for (SongInCollectionModel song : songsModel) {
            song.setEditModeSong(true);
        }
    }

    /**
     * Deletes the offline copy and, once that is done, empties the list and reloads the playlist
     * from the network, so the screen no longer shows the locally stored items.
     */
    private void removeFromOffline() {

        FacebookContentAnalyticsUtils.trackingPlaylistOffline(getTitle(), playlist.getId(), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());

        OfflineManager.getInstance().deleteOfflineItemAsync(playlist.getId(), getOfflineInfoType(), new OfflineManager.DeleteCallback() {
            @Override
            public void onDeletionCompleted() {
                setOffline(false);
                setDownloadCompleted(false);
                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                if ((Activity) getCollectionView().getActivityContext() != null) {
                    ((Activity) getCollectionView().getActivityContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the list first, so the old offline items do not stay visible
                            // while the fresh request is running.
                            PlaylistViewModel.super.setCollection(getCollectionView(), new ArrayList(), true, true);
                            retrievePlaylistDetails(playlist.getId(), false);
                        }
                    });
                }
            }
        });
    }

    private void removeLike(final String playlistId, final LikeCallback callback) {
        myMusicBL.doRemoveMyFavouritesPlaylist(playlistId, new MyMusicBL.OperationOnMyMusicCallback() {
            @Override
            public void onOperationOnMyMusic(boolean success, int statusCode) {
                AppHelpers.logDebug("onOperationOnMyMusic success?", success, TAG);
                if (callback != null) {
                    callback.onLikeDone(success);
                }
                trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.REMOVE, statusCode, null);
                if (success) {
                    FavouriteManager.getInstance().decrementPlaylistFavouriteCounter(playlistId);
                    FacebookContentAnalyticsUtils.trackingFavouritePlaylist(playlist, getTitle(), FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                }
                notifyPropertyChanged(119);
            }

            @Override
            public void onOperationFail(TimMusicAPIException exception) {
                if (callback != null) {
                    callback.onLikeDone(false);
                }
                if(exception != null) {
                    int httpStatusCode = 0;
                    if (exception.getNetworkError() != null) {
                        httpStatusCode = exception.getNetworkError().getHttpStatusCodeAsInt();
                    }
                    String errorDescription = null;
                    if (exception.getNetworkError() != null) {
                        errorDescription = exception.getNetworkError().getErrorDescription();
                    }
                    trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.REMOVE, httpStatusCode, errorDescription);
                }
            }
        }, getTag());
    }

    /**
     * Issues the plain playlist request; a response tagged "SORTED" is not applied here but handed
     * to the sorted request, so the loading indicator stays until that second response arrives.
     */
    private void retrievePlaylistDetails(final String playlistID, final boolean isChangingPlaylistName) {
        notifyPropertyChanged(179);
        mSongsCollectionBL.doRetrievePlaylist(playlistID, isPersonal, new SongsCollectionBL.PlaylistCallback() {
            @Override
            public void onError(MMError error) {
                AppHelpers.logError("onError ", error, TAG);
                getCollectionView().hideLoading();
                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
            }
            @Override
            public void onPlaylistRetrieved(PlaylistResponse playlistResponse) {
                CustomLog.d(TAG, "onPlaylistRetrieved");
                if (playlistResponse.getPlaylist() != null && playlistResponse.getPlaylist().getTags().contains("SORTED")){
                    retrieveplaylistDetailsWithSortedTag(playlistID, isChangingPlaylistName);
                    // Set right after the sorted request is issued, before its response arrives.
                    isSorted = true;
                }
                else{
                    getCollectionView().hideLoading();
                    if (null != playlistResponse.getPlaylist()) {
                        // A playlist opened from a deep link while deep links are disabled is
                        // applied only if its tags contain the session's silver tags; otherwise a
                        // dialog is shown and the playlist field keeps its previous value.
                        if (mFromDeepLink && FeaturesPermissionManager.isDeepLinkDisabled() && !SessionManager.getInstance().isSilverTagsContained(playlistResponse.getPlaylist().getTags()) ) {
                            getCollectionView().showDialogDeepLinkNotAllowed();
                        }
                        else {
                            setPlaylist(playlistResponse.getPlaylist(), isChangingPlaylistName);
                            if(playlist != null) {
                                if(playlist.isCommented()) {
                                    // Parsed after setPlaylist, because setPlaylist is what marks
                                    // the playlist as commented when one of its tags starts with
                                    // "Commented".
                                    parsedTitle = Utils.parseCommentedPlaylist(playlist.getName());
                                    notifyPropertyChanged(12);
                                }
                                FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameTrackingDetailPlaylist(), FacebookAnalyticsUtils.getBundleTracking(getTitle(), "playlist",
                                        String.valueOf(playlist.getId()), SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType())));
                            }
                            getCollectionView().setToolbar(getTitle());
                            getCollectionView().checkTrackingNeeded();
                        }
                    } else {
                        AppHelpers.showToast(R.string.playlist_error, 1);
                    }
                }
            }
        }, getTag());
    }

    /**
     * Requests the favourite count only when FavouriteManager has no entry for this playlist yet;
     * the callback passed overrides no methods.
     */
    private void retrievePlaylistFavourite(final String playlistId){
        if (!FavouriteManager.getInstance().isPlaylistFavourite(playlistId)) {
            FavouriteBL.FavouriteCallback favouriteCallback = new FavouriteBL.FavouriteCallback(){
            };
            favouriteBL.getFavouritesCountPlaylist(playlistId, favouriteCallback, getTag());
        }
    }

    /**
     * Handles the sorted response the same way as the plain branch of retrievePlaylistDetails, but
     * it also checks the response itself for null and always hides the loading indicator first.
     */
    private void retrieveplaylistDetailsWithSortedTag(final String playlistID, final boolean isChangingPlaylistName){
        mSongsCollectionBL.doRetrievePlaylistSorted(playlistID, isPersonal, new SongsCollectionBL.PlaylistCallback() {
            @Override
            public void onError(MMError error) {
                AppHelpers.logError("onError ", error, TAG);
                getCollectionView().hideLoading();
                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
            }
            @Override
            public void onPlaylistRetrieved(PlaylistResponse playlistResponse) {
                CustomLog.d(TAG, "onPlaylistRetrieved");
                getCollectionView().hideLoading();
                if (playlistResponse != null && null != playlistResponse.getPlaylist()) {
                    if (mFromDeepLink && FeaturesPermissionManager.isDeepLinkDisabled() && !SessionManager.getInstance().isSilverTagsContained(playlistResponse.getPlaylist().getTags()) ) {
                        getCollectionView().showDialogDeepLinkNotAllowed();
                    }
                    else {
                        setPlaylist(playlistResponse.getPlaylist(), isChangingPlaylistName);
                        if (playlist != null) {
                            if (playlist.isCommented()) {
                                parsedTitle = Utils.parseCommentedPlaylist(playlist.getName());
                                notifyPropertyChanged(12);
                            }
                            FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameTrackingDetailPlaylist(), FacebookAnalyticsUtils.getBundleTracking(getTitle(), "playlist",
                                    String.valueOf(playlist.getId()), SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType())));
                        }
                        getCollectionView().setToolbar(getTitle());
                        getCollectionView().checkTrackingNeeded();
                    }
                } else {
                    AppHelpers.showToast(R.string.playlist_error, 1);
                }
            }
        }, getTag());
    }

    /**
     * Applies a loaded playlist: it updates the stats button, the offline cover and the comment
     * flags, then builds the song list from the items, skipping items that have no song.
     */
    private void setPlaylist(Playlist playlist, boolean isChangingPlaylistName) {
        this.playlist = playlist;
        getCollectionView().setShowStatsVisible(isShowStatsButton());

        if (isOffline && playlist.getCoverUrl() != null ) {
            // The offline cover file name comes from the cover URL's hash code, so a URL whose
            // hashCode is 12345 maps to "12345.jpg" and a negative hash gives a name such as
            // "-8.jpg".
            getCollectionView().updateCover(playlist.getCoverUrl().hashCode() + ".jpg");
        }

        // Non-string tags are ignored; each tag starting with "Commented" sets the commented flags
        // and notifies again, so several matches only repeat the same update.
        for (Object o : playlist.getTags()) {
            if (o instanceof String) {
                if (((String) o).startsWith("Commented")) {
                    this.playlist.setCommented(true);
                    commentAvailable = true;
                    notifyPropertyChanged(43);
               }
           }
        }

        if (playlist.getItems() != null) {
            List<Song> updatedSongs = new ArrayList<>();
            for (Item item : playlist.getItems()) {
                Song song = item.getSong();
                if (song != null) {
                    //If offline, use the locally stored cover of the song
                    if (isOffline && !song.isComment() && OfflineManager.getInstance().isOfflineSong(song.getId())) {
                        song.setCoverLocalPath(OfflineManager.getInstance().getCoverPathForSong(song.getId()));
                    }
                    updatedSongs.add(song);
                }
            }

            // The snapshot is a new list holding the same Song objects, so removing songs from the
            // displayed list in edit mode leaves oldSongs intact for cancel.
            oldSongs = new ArrayList<>(updatedSongs);
            super.setCollection(getCollectionView(), updatedSongs, true, true, isChangingPlaylistName);
        }
    }

    /**
     * Reads the playlist id, title and counts, so a playlist must have loaded before any like
     * request is made; like() enforces this.
     */
    private void trackTrapReportingFavouritePlaylist(@NonNull TrapReportingBL.EnumFavouriteAction action, int statusCode, String errorDescription){
        TrapReportingManager.getInstance().trackFavouritePlaylist(action, playlist.getId(), getCoverUrl(), String.valueOf(statusCode), errorDescription, playlist.getTitle(), playlist.getNumberOfTracks(), playlist.getNumberOfAvailableTracks(), playlist.isCommented());
    }

    @Override
    public void checkDownloadedStatus() {
        // Uses the same personal-to-2 and otherwise-1 mapping as getOfflineInfoType; the switch
        // status is only checked when the collection is stored offline.
        if(OfflineManager.getInstance().isOfflineCollection(getPlaylistId(), isPersonal ? 2 : 1))
            checkOfflineSwitchStatus();
    }

    /**
     * On success the view is cast to MyPlaylistView, so this is meant to be called only from a
     * personal playlist screen.
     */
    public void deletePlaylist(){
        myPlaylistBL.doDeletePlaylist(playlist.getId(), new MyPlaylistBL.DeleteMyPlaylistCallback() {
            @Override
            public void onMyPlaylistDeleted(boolean success) {
                if(success) {
                    getCollectionView().onDrawerMenuLikeUpdateRequested();
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                    ((MyPlaylistView)getCollectionView()).playlistDeleted();
                } else {
                    AppHelpers.showToast(R.string.my_playlist_generic_error, 1);
                }
            }
            @Override
            public void onError(MMError mmError) {
                AppHelpers.showToast(R.string.my_playlist_generic_error, 1);
            }
        }, getTag());
    }

    @Override
    public String getArtistComment() {
        // The artist piece sits at index 1, so at least two parsed parts are required; the result
        // fills that piece into the formatted string resource.
        if (isCommentAvailable() && parsedTitle != null && parsedTitle.length > 1)
            return String.format(AppHelpers.getString(R.string.playlist_commented_text2), parsedTitle[INDEX_ARTIST]);

        return null;
    }

    @Override
    @Bindable
    public String getCoverUrl() {
        String url = null;
        if (playlist != null && playlist.getCoverUrl() != null)
            url = playlist.getCoverUrl();

        // Asks for the larger image size by rewriting the size segment, so ".../300x300/a.jpg"
        // becomes ".../600x600/a.jpg"; a missing cover passes null to Utils.getImageUrl.
        return Utils.getImageUrl(url != null ? url.replace("/300x0/", "/600x600/").replace("/300x300/", "/600x600/") : url);
    }

    @Override
    public TrackingObject getDefaultTrackingObject() {
        // Personal playlists are tracked by title only; other playlists also carry the tracking
        // header, which may be null here.
        if (isPersonal)
            return AdobeReportingUtils.buildGenericPersonalPlaylistTO(getTitle());
        else
            return AdobeReportingUtils.buildPlaylistTO(mTrackingHeader, getTitle());
    }

    @Override
    public String getDuration() {
        // Adds up every song duration that is not null; with a null or empty list the total stays
        // 0 before formatting.
        long tot = 0;
        if(songs != null) {
            for (Song song : songs) {
                if (song.getDuration() != null)
                    tot += song.getDuration();
            }
        }

        return com.ixdevex.utilities.Utils.printDifference(tot);
    }

    @Override
    public Boolean getIsLiked() {
        // Returns null instead of false when offline mode is on, no playlist has loaded, or the
        // playlist is personal, so bindings can tell "not applicable" apart from "not liked".
        if (!SessionManager.getInstance().isOfflineModeEnable() && playlist != null && !isPersonal) {
            return CachingManager.getInstance().isLike(playlist.getId(), LikeDB.ContentType.PLAYLIST);
        }
        return null;
    }

    @Override
    public SpannableString getSpeaker() {
        SpannableString speaker = null;
        // Requires all three parsed parts even though only the artist piece is used, then applies
        // bold from character 4 to the end of the formatted text.
        if (parsedTitle != null && parsedTitle.length > 2) {
            speaker = new SpannableString(getCollectionView().getActivityContext().getString(R.string.comment_speaker, parsedTitle[INDEX_ARTIST]));
            speaker.setSpan(new StyleSpan(Typeface.BOLD), 4, speaker.length(), 0);
        }
        return speaker;
    }

    @Override
    public String getToolbarSubtitle() {
        return AppHelpers.getString(R.string.dialog_playlist_title);
    }

    @Override
    public void like() {
        // Ignored until a playlist has loaded and while a previous like request is still running;
        // non-TIM users get an alert, and users without the favourite feature get the upselling
        // dialog.
        if(playlist != null && canLike) {
            if(SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER){
                if(FeaturesPermissionManager.canAddtoFavourite()){
                    canLike = false;
                    executeLikeOperation();
                    AdobePlaylistHelper.doAdobeTrackingSaveContent(mTrackingHeader, playlist, getTitle());
                }
                else {
                    // An empty header is created so the upselling dialog is never handed a null
                    // tracking header.
                    if(mTrackingHeader == null){
                        mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();
                    }
                    getCollectionView().showUpsellingNeededDialog_favourites(mTrackingHeader);
                }
            }
            else{
                getCollectionView().displayTimUserAlert();
            }
        }
    }

    @Override
    public void onCollectionMenuClick(View view) {

        if(playlist == null)
            return;

        // The menu type follows isPersonal, which selects the personal or public playlist action
        // set, and the offline flag lets the dialog show the save or remove offline entry.
        CustomDialog dlg = new CustomDialog.Builder()
                .menuType(isPersonal ? CustomDialog.MenuType.MYPLAYLIST : CustomDialog.MenuType.PLAYLIST)
                .title(getTitle())
                .subtitle(SharedContextHolder.getInstance().getContext().getString(R.string.dialog_playlist_title))
                .offline(isOffline)
                .listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int id) {

                        // Created here as well so that every action below builds its tracking
                        // object with a header that is not null.
                        if(mTrackingHeader == null){
                            mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();
                        }

                        switch (id) {
                            case R.id.menu_listen:
                                playCollection(null);
                                break;

                            case R.id.menu_addqueue:
                                // Both queue actions do nothing on an empty song list; queueing
                                // and play-after differ only in the flags passed to the playable
                                // conversion and in the queue call used.
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    AdobeReportingUtils.buildAddPlaylistQueueActionTO(mTrackingHeader, getTitle()).trackAction();
                                    QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songs, getArtist(), true, getPlaylistName(), true, false), false);
                                    getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                                }
                                break;

                            case R.id.menu_play_after:
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    AdobeReportingUtils.buildPlayPlaylistAfterActionTO(mTrackingHeader, getTitle()).trackAction();
                                    QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songs, getArtist(), true, getPlaylistName(), false, false));
                                    getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                                }
                                break;

                            case R.id.menu_share_collection:
                                AdobeReportingUtils.buildSharePlaylistActionTO(mTrackingHeader, getTitle()).trackAction();
                                if(getCollectionView() instanceof CollectionMenuView)
                                    ((CollectionMenuView)getCollectionView()).onShareCollection(playlist.getId(), getTitle(), "");
                                break;

                            case R.id.menu_addto_playlist:
                                AdobeReportingUtils.buildAddPlaylistPlaylistActionTO(mTrackingHeader, getTitle()).trackAction();
                                if (SessionManager.getInstance().getUserType() != SessionManager.UserType.TIM_USER) {
                                    getCollectionView().displayTimUserAlert();
                                } else if (getCollectionView() instanceof CollectionMenuView) {
                                    // For commented playlists the comment entries are filtered
                                    // out, so only real songs reach add-to-playlist; the local
                                    // list shadows the playlist field inside this block.
                                    if (commentAvailable) {
                                        ArrayList<Song> playlist = new ArrayList<>();
                                        for (Song song : songs) {
                                            if (!song.isComment()) {
                                                playlist.add(song);
                                            }
                                        }
                                        ((CollectionMenuView) getCollectionView()).onAddToPlaylist(playlist);
                                    } else {
                                        ((CollectionMenuView) getCollectionView()).onAddToPlaylist(songs);
                                    }
                                }
                                break;

                            case R.id.menu_delete_playlist:
                                AdobeReportingUtils.buildDeletePlaylistActionTO(mTrackingHeader, getTitle()).trackAction();
                                if(getCollectionView() instanceof MyPlaylistView)
                                    ((MyPlaylistView)getCollectionView()).onDeletePlaylist(playlist.getId(), playlist.getName());
                                break;

                            case R.id.menu_update_playlist:
                                AdobeReportingUtils.buildUpdatePlaylistActionTO(mTrackingHeader, getTitle()).trackAction();
                                // Starts edit mode directly; the edit is completed by onEditDone
                                // or abandoned by onEditCancel.
                                handleEditMode();
                                break;

                            case R.id.menu_rename_playlist:
                                if(getCollectionView() instanceof MyPlaylistView)
                                    ((MyPlaylistView)getCollectionView()).onRenamePlaylist(playlist.getId(), playlist.getName());
                                break;

                            case R.id.menu_save_offline:
                                AdobeReportingUtils.buildSavePlaylistOfflineActionTO(mTrackingHeader, getTitle()).trackAction();
                                addToOffline();
                                break;

                            case R.id.menu_delete_offline:
                                AdobeReportingUtils.buildRemovePlaylistOfflineActionTO(mTrackingHeader, getTitle()).trackAction();
                                removeFromOffline();
                                break;
                        }
                    }
                })
                .build();

        // Casts the view's context to BaseActivity to reach its fragment manager, so this screen
        // must be hosted by a BaseActivity.
        dlg.show(((BaseActivity)getCollectionView().getActivityContext()).getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onCollectionShareClick(View view) {
        if(playlist == null)
            return;

        AdobeReportingUtils.buildSharePlaylistActionTO(mTrackingHeader, getTitle()).trackAction();
        if(getCollectionView() instanceof CollectionMenuView)
            ((CollectionMenuView)getCollectionView()).onShareCollection(playlist.getId(), getTitle(), "");
    }

    /**
     * Leaves edit mode and shows the list saved at the last load again, discarding any removals or
     * reordering made in edit mode.
     */
    public void onEditCancel(View v) {
        setEditMode(false);
        ArrayList<Song> updated = new ArrayList<>(oldSongs);
        super.setCollection(getCollectionView(), updated, true, true);
    }

    /**
     * Sends the edited order as entry ids, removes the whole list through a separate delete call
     * when every song was taken out, renames the playlist if the name changed, and flags the
     * playlist lists for refresh.
     */
    public void onEditDone(View v) {
        setEditMode(false);
        int songSelected = songsModel.size();
        String[] entryIds = new String[songSelected];

        for (int i = 0; i < songSelected; i++) {
            entryIds[i] = songsModel.get(i).getEntryId();
        }

        SparseIntArray removedIds = new SparseIntArray();

        // Every song was removed: the first entry is deleted through a separate call
        int handleRemove = 0;
        // When all songs were removed, the update cannot carry an empty list, so the first entry
        // recorded at edit start is deleted on its own; e.g. with three old songs the update is
        // sent with just that entry and the delete call removes it.
        if (songSelected == 0 && tempEntryId != null) {
            handleRemove = 1;
            removedIds.put(oldSongs.get(0).getId(), oldSongs.get(0).getId());


            // With one old song the entry id array stays empty, so only the delete call runs; with
            // more, the update keeps tempEntryId as the sole entry before the delete call removes
            // it.
            if (oldSongs.size() > 1) {
                entryIds = new String[]{tempEntryId};
            }
        }

        String newName = ((MyPlaylistView) getCollectionView()).getNewName();
        // Counts as a rename only when the text is not blank and differs from the current name;
        // e.g. "  " or the unchanged name sends no rename request.
        boolean changingName = newName.trim().length() > 0 && !newName.equals(playlist.getName());


        if (entryIds.length > 0) {
            final boolean finalChangingName = changingName;
            myPlaylistBL.doUpdatePlaylist(playlist.getId(), entryIds, new MyPlaylistBL.RenamePlaylistCallback() {
                @Override
                public void onPlaylistRenamed(boolean success) {
                    if (success) {
                        retrievePlaylistDetails(playlist.getId(), finalChangingName);
                        // The update path passes the deletedIds collected during editing to the
                        // offline manager, while the delete path passes removedIds, which holds
                        // only the first old song's id.
                        OfflineManager.getInstance().handleSongsDeletedFromPlaylist(playlist.getId(), deletedIds);
                    }
                    else {
                        AppHelpers.showToast(R.string.my_playlist_operation_error, 1);
                    }
                }
                @Override
                public void onError(MMError error) {
                    AppHelpers.showToast(R.string.my_playlist_generic_error, 1);
                }
            }, getTag());
        }

        // This can run alongside the update call above, and each successful callback reloads the
        // playlist on its own.
        if (handleRemove == 1) {
            final boolean finalChangingName = changingName;
            myPlaylistBL.doDeleteSongFromPlaylist(playlist.getId(), tempEntryId, new MyPlaylistBL.DeleteMyPlaylistCallback() {
                @Override
                public void onMyPlaylistDeleted(boolean success) {
                    if (success) {
                        retrievePlaylistDetails(playlist.getId(), finalChangingName);
                        OfflineManager.getInstance().handleSongsDeletedFromPlaylist(playlist.getId(), removedIds);
                    }
                    else {
                        AppHelpers.showToast(R.string.my_playlist_operation_error, 1);
                    }
                }
                @Override
                public void onError(MMError mmError) {
                    AppHelpers.showToast(R.string.my_playlist_generic_error, 1);
                }
            }, getTag());
        }

        // The rename is sent independently of the update and delete requests, without waiting for
        // their results.
        if (changingName) {
            renameMyPlaylist(playlist.getId(), newName);
        }

        // The refresh flags are set at once, before any of the requests have answered.
        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);

    }

    @Override
    public void performOnCheckedChanged(boolean isChecked) {
        if(isChecked) {
            addToOffline();
        } else {
            removeFromOffline();
        }
    }

    /**
     * Only the local name is updated on success, and it is then re-notified; the song list is not
     * reloaded.
     */
    public void renameMyPlaylist(final String idPlaylist, final String name) {
        myPlaylistBL.doRenamePlaylist(idPlaylist, name, new MyPlaylistBL.RenamePlaylistCallback() {
            @Override
            public void onPlaylistRenamed(boolean success) {
                if (success) {
                    playlist.setName(name);
                    notifyPropertyChanged(352);
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                } else {
                    AppHelpers.showToast(R.string.my_playlist_generic_error, 1);
                }
            }
            @Override
            public void onError(MMError mmError) {
                AppHelpers.showToast(R.string.my_playlist_generic_error, 1);
            }
        }, getTag());
    }

    public void retrieveDetails(final String id) {
        // The offline state is set before the request is sent, so setPlaylist already knows
        // whether to use local cover paths when the response arrives.
        getCollectionView().showLoading(true);
        setOffline(OfflineManager.getInstance().isOfflineCollection(id, isPersonal ? 2 : 1));
        retrievePlaylistDetails(id, false);
        // The favourite count request runs in parallel with the details request and does not
        // depend on it.
        retrievePlaylistFavourite(id);
    }

    /**
     * Re-parses the commented title and refreshes the toolbar on every start, then registers the
     * comments listener if comments are available.
     */
    @Override
    public void start() {
        super.start();
        if (playlist != null) {
            if(playlist.isCommented()) {
                parsedTitle = Utils.parseCommentedPlaylist(playlist.getName());
            }
            getCollectionView().setToolbar(getTitle());
        }
        if (commentAvailable) {
            CommentsManager.getInstance().addCallback(commentsListener);
        }
        // The first start only clears the flag; later starts reload personal playlists so that
        // changes made on other screens appear.
        if (firstStart) {
            firstStart = false;
        } else if (isPersonal && playlist !=null ) {
            retrieveDetails(playlist.getId());
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Removed on every stop, including when it was never registered because comments were
        // unavailable.
        CommentsManager.getInstance().removeCallback(commentsListener);
    }

    @Override
    public boolean isArtistInSongsVisible() {
        return true;
    }

    @Override
    public boolean isShowSongsCount() {
        return true;
    }

    /**
     * False until a playlist has loaded; setPlaylist reads it to show or hide the stats button.
     */
    private boolean isShowStatsButton() {
        return playlist != null && playlist.isStatsEnabled();
    }


    @Override
    @Bindable
    public String getArtist() {
        // Always null, so the queue conversions in the menu receive a null artist for every song.
        return null;
    }

    @Override
    public String getChartStatusString() {
        return mChartStatus;
    }

    @Override
    public String getCollectionId() {
        return getPlaylistId();
    }

    @Override
    public String getCommentText() {
        // Needs all three parsed parts; the comment text is at index 2.
        if (parsedTitle != null && parsedTitle.length > 2)
            return parsedTitle[INDEX_COMMENT];
        else
            return null;
    }

    @Override
    public String getLikeCount() {
        // A count is shown only when FavouriteManager holds a positive value for this playlist; a
        // zero or missing count yields null.
        if (playlist != null && FavouriteManager.getInstance().isPlaylistFavourite(playlist.getId()) && FavouriteManager.getInstance().getPlaylistFavourite(playlist.getId()) > 0){
            return TimMusicUtils.formatLikeCountText(FavouriteManager.getInstance().getPlaylistFavourite(playlist.getId()));
        } else {
            return null;
        }
    }

    @Override
    public int getOfflineInfoType() {
        return isPersonal ? 2 : 1;
    }

    @Override
    public TrackingObject getPlayActionTrackingObject() {
        return AdobeReportingUtils.buildPlaylistPlayActionTO(getTitle());
    }

    public String getPlaylistId() {
        // Returns an empty string before loading, which checkDownloadedStatus and getCollectionId
        // pass on as the id.
        return playlist == null ? "" : playlist.getId() ;
    }

    public String getPlaylistName() {
        return playlist != null ? playlist.getName() : null;
    }

    @Override
    @Bindable
    public String getTitle() {
        // The parsed title takes priority over the raw name, so a commented playlist shows only
        // its title part; with neither available the title is empty.
        String title = "";
        if(parsedTitle != null && parsedTitle.length > 0)
            title = parsedTitle[INDEX_TITLE];
        else if (playlist != null)
            title = playlist.getName();

        return title;
    }

    @Override
    public TrackingHeader getTrackingHeader() {
        return mTrackingHeader;
    }

    @Override
    public void handleReportSource() {
        // Reads the playlist without a null check, so it relies on the playlist having loaded.
        QueueManager.getInstance().setReportSource(playlist.getReportSource());
    }

    @Override
    public boolean isPlaylist() {
        return true;
    }

    @Override
    public boolean isShareVisible() {
        // Sharing is offered only for playlists that are not personal.
        return !isPersonal;
    }

   @Override
    @Bindable
    public boolean isSortedValue() {
        // Bindable view of the flag set when the sorted request is issued.
        return isSorted;
    }


    @Override
    public void reloadCollectionSongs() {
        // Re-notifies one of the two property ids that the comments listener also notifies.
        notifyPropertyChanged(314);
    }

    public void showStats() {
        // Only records the tracking action; it does not show the statistics itself.
        AdobeReportingUtils.buildPlaylistStatsActionTO(mTrackingHeader, getTitle())
                .trackAction();
    }

    /**
     * Receives the result of one like or unlike request; both flows call it once with true or
     * false, either from the response or from the failure path.
     */
    public interface LikeCallback{
        void onLikeDone(boolean result);
    }
}
