/*
 * Backs the detail screen of a collection stored for offline play, where the wrapped
 * OfflineGenericObject's type code selects the behaviour: 0 is handled as a release, 1 as a
 * playlist, 3 as a single song, and 2 mostly shares the playlist branches. The constructor shows
 * loading, posts the song-list fill and, when online, asks for favourite counts; bindable getters
 * then read the object, CachingManager and FavouriteManager. like() toggles the favourite through
 * MyMusicBL and keeps canLike false until a callback returns; each successful response notifies
 * bound properties, raises refresh flags on the view and sends analytics and TrapReporting events.
 * start() and stop() add and remove a local broadcast receiver that mirrors song like changes made
 * elsewhere, and the menu dialog routes queueing, sharing, offline deletion and playback.
 */
package com.ixdevex.timmusic.presenter.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.FavouriteBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.SongSuggestedUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.utils.adobe.AdobeOfflineDetailHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.CollectionMenuView;
import com.ixdevex.timmusic.view.collection.CollectionView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.database.AlbumDB;
import com.ixdevex.timmusicutils.entity.database.OfflineGenericObject;
import com.ixdevex.timmusicutils.entity.database.RemotePlaylistDB;
import com.ixdevex.timmusicutils.entity.database.SongDB;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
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
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.Iterator;

import app.prefs.EncryptedPreferences;

/**
 * Relies on the inherited songs list, isOffline flag and CollectionView; every method that reads
 * object.getType() without a null check assumes the constructor received a non-null object.
 */
public class OfflineDetailViewModel extends CollectionViewModel {
    private static final String TAG = "OfflineDetailViewModel";

    public final ArtistBL mArtistBL;

    /**
     * Wrapped offline item; its type code and id drive every branch below, and for types 0 and 3
     * the id must parse as a decimal int or Integer.parseInt throws NumberFormatException.
     */
    private OfflineGenericObject object;
    /**
     * May arrive null; like(), the share handler and the menu listener replace a null with
     * TrackingHeader.getEmptyTrackingHeader() before they track anything.
     */
    private TrackingHeader mTrackingHeader;

    /**
     * False while a favourite add or remove is in flight, so repeated taps on like() send no
     * second request; each callback path of the three like operations sets it back to true.
     */
    private boolean canLike = true;
    /**
     * Wall-clock time of the last accepted single-song play tap; starting at 0 makes the first
     * tap's difference very large, so that tap is never debounced.
     */
    public long mLastPlayCollectionTimestamp;
    /**
     * Keeps a song screen's like state in step with like changes broadcast by other screens
     * through LocalBroadcastManager.
     */
    private BroadcastReceiver favouriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only for song items (type 3) and the like-refresh action; release and playlist
            // screens ignore these broadcasts.
            if (object != null && 3 == object.getType() && intent.getAction().equals("caching_refresh_like")) {
                boolean isAdded = intent.getBooleanExtra("caching_refresh_like_is_added", false);
                String id = intent.getStringExtra("caching_refresh_like_track_id");
                // TextUtils.equals also treats two nulls as equal; a matching id replays the like
                // refresh, including its analytics event, without any network call.
                if (TextUtils.equals(id, object.getId()))
                    refreshSinglePostLike(id, isAdded);
            }
        }
    };
    private MyMusicBL myMusicBL = new MyMusicBL();
    private FavouriteBL favouriteBL = new FavouriteBL();
    /**
     * Static, so it is shared by all instances and overwritten by every constructor call;
     * playCollection reads it to size the suggestion request.
     */
    private static int LIMIT_AUTOPLAY;

    /**
     * Requires a non-null object, since its title is read for the toolbar, and a thread with a
     * Looper, because retrieveDetails builds a Handler without a Looper argument.
     */
    public OfflineDetailViewModel(CollectionView collectionView, OfflineGenericObject object, TrackingHeader trackingHeader) {
        super(collectionView);
        this.object = object;
        isOffline = true;
        mTrackingHeader = trackingHeader;
        mLastPlayCollectionTimestamp = 0;
        // Shows loading now and posts the list fill, so songs appear only after this constructor
        // returns and the current message finishes.
        retrieveDetails(null);
        // The toolbar title is set after the fill is posted but still before that posted task
        // runs.
        collectionView.setToolbar(object.getTitle());
        mArtistBL = new ArtistBL();
        // Falls back to 20 when the preference is absent; a stored value of 0 or less disables
        // autoplay suggestions in playCollection.
        LIMIT_AUTOPLAY = EncryptedPreferences.getInstance().getInt("autoplay_limit", 20);
    }

    /**
     * Starts an asynchronous removal of the stored item and separately schedules the view's
     * deletion callback; the two are not chained, so the view is told after 800 ms whether or not
     * onDeletionCompleted has run yet.
     */
    private void deleteFromOffline() {
        OfflineManager.getInstance().deleteOfflineItemAsync(object.getId(), object.getType(), new OfflineManager.DeleteCallback() {
            @Override
            public void onDeletionCompleted() {
                // Picks the analytics event and the home section to refresh by type: 0 is a
                // release, 3 a song, anything else a playlist; the My Music offline list is
                // flagged for every type.
                if (object.getType() == 0) {
                    FacebookContentAnalyticsUtils.trackingReleaseOffline(getTitle(), object.getId(), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_releases);
                } else if (object.getType() == 3) {
                    FacebookContentAnalyticsUtils.trackingSongOffline(getTitle(), object.getId(), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_songs);
                } else {
                    FacebookContentAnalyticsUtils.trackingPlaylistOffline(getTitle(), object.getId(), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                }
                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
            }
        });
        // Uses the calling thread's Looper and casts the view to CollectionMenuView without a
        // check, so this path assumes that view type.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((CollectionMenuView) getCollectionView()).onDeletedOfflineCollection();
            }
        }, 800);
    }

    /**
     * Sets canLike false before the request so like() ignores taps until a callback clears it;
     * type 2 matches no branch, sends nothing and leaves canLike true.
     */
    private void doLikeOperation() {
        if (object.getType() == 0) {
            canLike = false;
            doLikeReleaseOperation();
        } else if (object.getType() == 1) {
            canLike = false;
            doLikePlaylistOperation();
        } else if (object.getType() == 3) {
            canLike = false;
            doLikeSingleOperation();
        }

        // Runs synchronously with the like state from before the toggle, so an item not yet liked
        // is tracked as a save and a liked one as a removal, whether or not the request later
        // succeeds; type 2 is tracked even though no request was sent.
        if (!AdobeOfflineDetailHelper.checkIfObjectIsLikedForAdobeTO(object)) {
            AdobeOfflineDetailHelper.doAdobeTrackingSaveContent(mTrackingHeader, object, getTitle(), getArtist());
        } else {
            AdobeOfflineDetailHelper.doAdobeTrackingRemoveContent(mTrackingHeader, object, getTitle(), getArtist());
        }
    }

    /**
     * Toggles the playlist favourite: a cached like sends a removal, otherwise an addition, and
     * each callback updates counters and refresh flags only on success.
     */
    private void doLikePlaylistOperation() {
        final String id = object.getId();

        // The local like cache in CachingManager decides the direction of the request, keyed by
        // the playlist id as text.
        if (CachingManager.getInstance().isLike(id, LikeDB.ContentType.PLAYLIST)) {
            myMusicBL.doRemoveMyFavouritesPlaylist(id, new MyMusicBL.OperationOnMyMusicCallback() {
                @Override
                public void onOperationOnMyMusic(boolean success, int responseCode) {
                    // Cleared first so a later tap is accepted even when the response reports
                    // failure.
                    canLike = true;
                    if (success) {
                        // Bound property id 114 is notified before and 119 after the counter and
                        // analytics updates, so the view rereads both once FavouriteManager holds
                        // the new count.
                        notifyPropertyChanged(114);
                        // Flags both the My Music playlists list and the home playlists section
                        // for reload, then asks the drawer menu to refresh its like entry.
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                        getCollectionView().onDrawerMenuLikeUpdateRequested();
                        // Adjusts the locally held favourite count so getLikeCount shows the new
                        // number without refetching.
                        FavouriteManager.getInstance().decrementPlaylistFavouriteCounter(id);

                        FacebookContentAnalyticsUtils.trackingFavouritePlaylist(getTitle(),object.getId(), FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                        notifyPropertyChanged(119);
                    } else {
                        if (getCollectionView().getActivityContext() != null)
                            Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                    }
                    // Reported on every response, success or not, with the returned code and no
                    // custom text.
                    trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.REMOVE, object.getId(), responseCode, null);
                }

                @Override
                public void onOperationFail(TimMusicAPIException exception) {
                    canLike = true;
                    if (getCollectionView().getActivityContext() != null)
                        Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();

                    // Without an exception object nothing is reported; with one, a missing network
                    // error gives code 0 and a null description, while for example an HTTP 404
                    // error is reported as 404 with its error description.
                    if (exception != null){
                        int responseCode = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                        String customResponse = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getErrorDescription() : null;

                        trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.REMOVE, object.getId(), responseCode, customResponse);
                    }
                }

            }, getTag());
        } else {
            // Mirror of the removal branch, with the ADD action and an incremented counter.
            myMusicBL.doAddMyFavouritesPlaylist(id,
                    new MyMusicBL.OperationOnMyMusicCallback() {
                        @Override
                        public void onOperationOnMyMusic(boolean success, int responseCode) {
                            AppHelpers.logDebug("onOperationOnMyMusic success?", success, TAG);
                            canLike = true;
                            if (success) {
                                notifyPropertyChanged(114);
                                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                                getCollectionView().onDrawerMenuLikeUpdateRequested();
                                FavouriteManager.getInstance().incrementPlaylistFavouriteCounter(id);

                                FacebookContentAnalyticsUtils.trackingFavouritePlaylist(getTitle(),object.getId(), FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());

                                notifyPropertyChanged(119);
                            } else {
                                if (getCollectionView().getActivityContext() != null)
                                    Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                            }
                            trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.ADD, object.getId(), responseCode, null);
                        }

                        @Override
                        public void onOperationFail(TimMusicAPIException exception) {
                            canLike = true;
                            if (getCollectionView().getActivityContext() != null)
                                Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();

                            if (exception != null) {
                                int responseCode = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                                String customResponse = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getErrorDescription() : null;

                                trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.ADD, object.getId(), responseCode, customResponse);
                            }
                        }
                    },
                    getTag());
        }
    }

    /**
     * Same toggle as the playlist path but keyed by an int id, so a non-numeric release id throws
     * NumberFormatException before any request is sent.
     */
    private void doLikeReleaseOperation() {
        final int id = Integer.parseInt(object.getId());

        if (CachingManager.getInstance().isLike(id, LikeDB.ContentType.RELEASE)) {
            myMusicBL.doRemoveMyFavouritesRelease(id, new MyMusicBL.OperationOnMyMusicCallback() {
                @Override
                public void onOperationOnMyMusic(boolean success, int responseCode) {
                    canLike = true;
                    if (success) {
                        notifyPropertyChanged(114);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_releases);
                        getCollectionView().onDrawerMenuLikeUpdateRequested();
                        FavouriteManager.getInstance().decrementReleaseFavouriteCounter(id);
                        FacebookContentAnalyticsUtils.trackingFavouriteRelease(object.getTitle(),object.getId(), FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                        notifyPropertyChanged(119);
                    } else {
                        if (getCollectionView().getActivityContext() != null)
                            Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                    }
                    // As for playlists, every response is reported with its code, and the album
                    // record is read back asynchronously for the report.
                    trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.REMOVE, object.getId(), responseCode, null);
                }

                @Override
                public void onOperationFail(TimMusicAPIException exception) {
                    canLike = true;
                    if (getCollectionView().getActivityContext() != null)
                        Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();

                    if (exception != null){
                        int responseCode = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                        String customResponse = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getErrorDescription() : null;

                        trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.REMOVE, object.getId(), responseCode, customResponse);
                    }
                }

            }, getTag());
        } else {
            // Add branch: on success it increments the release counter, and it reports ADD on
            // every response.
            myMusicBL.doAddMyFavouritesRelease(id, new MyMusicBL.OperationOnMyMusicCallback() {
                @Override
                public void onOperationOnMyMusic(boolean success, int responseCode) {
                    AppHelpers.logDebug("onOperationOnMyMusic success?", success, TAG);
                    canLike = true;
                    if (success) {
                        notifyPropertyChanged(114);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_releases);
                        getCollectionView().onDrawerMenuLikeUpdateRequested();
                        FavouriteManager.getInstance().incrementReleaseFavouriteCounter(id);
                        FacebookContentAnalyticsUtils.trackingFavouriteRelease(object.getTitle(),object.getId(), FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                        notifyPropertyChanged(119);
                    } else {
                        if (getCollectionView().getActivityContext() != null)
                            Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                    }
                    trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.ADD, object.getId(), responseCode, null);
                }

                @Override
                public void onOperationFail(TimMusicAPIException exception) {
                    canLike = true;
                    if (getCollectionView().getActivityContext() != null)
                        Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();

                    if (exception != null) {
                        int responseCode = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                        String customResponse = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getErrorDescription() : null;

                        trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.ADD, object.getId(), responseCode, customResponse);
                    }
                }
            }, getTag());
        }
    }

    /**
     * The song toggle hands success handling to onSingleDeleteLikeSuccess and onSingleLikeSuccess,
     * which share refreshSinglePostLike with the broadcast receiver.
     */
    private void doLikeSingleOperation() {
        if (CachingManager.getInstance().isLike(object.getId(), LikeDB.ContentType.SONG)) {
            // Integer.valueOf parses the id, so a non-numeric song id throws before the request is
            // made.
            myMusicBL.doRemoveMyFavouritesSong(Integer.valueOf(object.getId()), new MyMusicBL.OperationOnMyMusicCallback() {
                @Override
                public void onOperationOnMyMusic(boolean success, int responseCode) {
                    canLike = true;
                    if (success) {
                        onSingleDeleteLikeSuccess(object.getId());
                    } else {
                        if (getCollectionView().getActivityContext() != null)
                            Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                    }

                    // Runs after each response, success or not, but not in onOperationFail.
                    QueueManager.getInstance().refreshAutoUI();

                    trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, object.getId(), responseCode, null);
                }

                @Override
                public void onOperationFail(TimMusicAPIException exception) {
                    canLike = true;
                    if (getCollectionView().getActivityContext() != null)
                        Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();

                    if (exception != null){
                        int responseCode = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                        String customResponse = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getErrorDescription() : null;

                        trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, object.getId(), responseCode, customResponse);
                    }
                }

            }, getTag());
        } else {
            myMusicBL.doAddMyFavouritesSong(Integer.valueOf(object.getId()), new MyMusicBL.OperationOnMyMusicCallback() {
                        @Override
                        public void onOperationOnMyMusic(boolean success, int responseCode) {
                            AppHelpers.logDebug("onOperationOnMyMusic success?", success, TAG);
                            canLike = true;
                            if (success) {
                                onSingleLikeSuccess(object.getId());
                            } else {
                                if (getCollectionView().getActivityContext() != null)
                                    Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                            }

                            QueueManager.getInstance().refreshAutoUI();

                            trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, object.getId(), responseCode, null);
                        }

                        @Override
                        public void onOperationFail(TimMusicAPIException exception) {
                            canLike = true;
                            if (getCollectionView().getActivityContext() != null)
                                Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();

                            if (exception != null) {
                                int responseCode = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                                String customResponse = (exception.getNetworkError() != null && exception.getNetworkError() != null) ? exception.getNetworkError().getErrorDescription() : null;

                                trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, object.getId(), responseCode, customResponse);
                            }
                        }
                    },
                    getTag());
        }
    }

    /**
     * Decrements the counter before the refresh so bound readers of getLikeCount see the lowered
     * value.
     */
    private void onSingleDeleteLikeSuccess(String id) {
        FavouriteManager.getInstance().decrementSongFavouriteCounter(Integer.parseInt(id));
        refreshSinglePostLike(id, false);
    }

    /**
     * Counterpart that increments the song counter before refreshing.
     */
    private void onSingleLikeSuccess(String id) {
        FavouriteManager.getInstance().incrementSongFavouriteCounter(Integer.parseInt(id));
        refreshSinglePostLike(id, true);
    }

    /**
     * Shared by the song like callbacks and favouriteReceiver: notifies the bound ids, flags My
     * Music songs and home songs for reload, asks the drawer menu to update and sends an add or
     * remove analytics event chosen by isAdded.
     */
    private void refreshSinglePostLike(String id, boolean isAdded) {
        notifyPropertyChanged(114);
        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_songs);
        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_songs);
        getCollectionView().onDrawerMenuLikeUpdateRequested();
        FacebookContentAnalyticsUtils.trackingFavouriteSong(object.getTitle(), id, (isAdded ? FacebookAnalyticsUtils.EnumFavouriteAction.ADD : FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE).name());
        notifyPropertyChanged(119);
    }

    /**
     * Asks FavouriteBL for the release's favourite count only when FavouriteManager reports false
     * for this id; the callback passed adds no overrides of its own.
     */
    private void retrieveAlbumFavourite(int collectionId) {
        if (!FavouriteManager.getInstance().isReleaseFavourite(collectionId)) {
            favouriteBL.getFavouritesCountRelease(collectionId, new FavouriteBL.FavouriteCallback() {
            }, getTag());
        }

    }

    /**
     * Playlist variant, keyed by the id as text.
     */
    private void retrievePlaylistFavourite(String collectionId) {
        if (!FavouriteManager.getInstance().isPlaylistFavourite(collectionId)) {
            favouriteBL.getFavouritesCountPlaylist(collectionId, new FavouriteBL.FavouriteCallback() {
            }, getTag());
        }
    }

    /**
     * Song variant, keyed by the numeric id.
     */
    private void retrieveSongFavourite(int collectionId) {
        if (!FavouriteManager.getInstance().isSongFavourite(collectionId)) {
            favouriteBL.getFavouriteCountSong(collectionId, new FavouriteBL.FavouriteCallback() {
            }, getTag());
        }
    }

    /**
     * Dispatches on type: 3 and 0 parse the id as int, 1 passes it as text, and type 2 or any
     * other code fetches nothing.
     */
    private void retriveCollectionFavourite(String id) {
        if (object != null)
            switch (object.getType()) {
                case 3:
                    retrieveSongFavourite(Integer.parseInt(id));
                    break;

                case 0:
                    retrieveAlbumFavourite(Integer.parseInt(id));
                    break;

                case 1:
                    retrievePlaylistFavourite(id);
                    break;
            }
    }

    /**
     * Always hides the loading indicator first, so an item with null songs still stops loading
     * without a list being set.
     */
    private void setListOfflineSongs() {
        getCollectionView().hideLoading();
        if (object != null && object.getSongs() != null) {
            CustomLog.d(TAG, "setListOfflineSongs songs=" + object.getSongs());
            // Artist names and total duration are shown only for types other than 0 and 3; for
            // example type 1 gives true and true, type 3 gives false and false.
            boolean showTotalDuration = (object.getType() != 0) && (object.getType() != 3);
            boolean showArtist = (object.getType() != 0) && (object.getType() != 3);
            super.setCollectionOffline(getCollectionView(), object.getSongs(), showArtist, showTotalDuration);
        }
    }

    /**
     * Reads the stored playlist asynchronously and reports the favourite action with its id,
     * cover, name and comment flag; an empty id or a missing record reports nothing.
     */
    private void trackTrapReportingFavouritePlaylist(@NonNull final TrapReportingBL.EnumFavouriteAction enumFavouriteAction, String playlistId, final int responseCode, final String customResponse) {
        if (!TextUtils.isEmpty(playlistId)) {
            OfflineManager.getInstance().retrievePlaylist(playlistId, new OfflineManager.ReadCallback<RemotePlaylistDB>() {
                @Override
                public void onReadPerformed(RemotePlaylistDB remotePlaylistDB) {
                    if (remotePlaylistDB != null) {
                        // The response code is sent as text, so 200 becomes "200", and the track
                        // count comes from the wrapped object, or -1 when it is null.
                        TrapReportingManager.getInstance().trackFavouritePlaylist(enumFavouriteAction,
                                remotePlaylistDB.getPlaylistId(),
                                remotePlaylistDB.getCoverUrl(),
                                String.valueOf(responseCode),
                                customResponse,
                                remotePlaylistDB.getName(),
                                getTracksNum(),
                                null,
                                remotePlaylistDB.isCommented());
                    }
                }
            });
        }
    }

    private void trackTrapReportingFavouriteRelease(@NonNull final TrapReportingBL.EnumFavouriteAction enumFavouriteAction, String albumId, final int responseCode, final String customResponse) {
        // An empty id yields null and skips the report; otherwise the id must be numeric or
        // parseInt throws.
        final Integer sAlbumId = (!TextUtils.isEmpty(albumId)) ? Integer.valueOf(Integer.parseInt(albumId)) : null;
        if (sAlbumId != null) {
            OfflineManager.getInstance().retrieveAlbum(sAlbumId, new OfflineManager.ReadCallback<AlbumDB>() {
                @Override
                public void onReadPerformed(AlbumDB albumDB) {
                    if (albumDB != null) {
                        // Converts the stored millisecond timestamp to whole seconds by integer
                        // division, e.g. 1,500,000,000,123 ms becomes 1,500,000,000; a missing
                        // date stays null.
                        final Long publishingDateUTCSeconds = (albumDB.getPublishingDate() != null) ? albumDB.getPublishingDate().getTime() / 1000 : null;
                        TrapReportingManager.getInstance().trackFavouriteRelease(enumFavouriteAction,
                                String.valueOf(sAlbumId),
                                albumDB.getCoverUrl(),
                                String.valueOf(responseCode),
                                customResponse,
                                albumDB.getTitle(),
                                albumDB.getDuration(),
                                publishingDateUTCSeconds,
                                albumDB.getLabel(),
                                null,
                                albumDB.getGenres(),
                                albumDB.getNumberOfTracks(),
                                null,
                                Boolean.TRUE);
                    }
                }
            });
        }
    }

    /**
     * Song variant: the numeric id selects the stored SongDB, and the cover sent is getCoverUrl(),
     * which is null in this class.
     */
    private void trackTrapReportingFavouriteSong(@NonNull final TrapReportingBL.EnumFavouriteAction enumFavouriteAction, final String songId, final int responseCode, final String customResponse) {
        if (!TextUtils.isEmpty(songId)) {
            OfflineManager.getInstance().retrieveSong(Integer.parseInt(songId), new OfflineManager.ReadCallback<SongDB>() {
                @Override
                public void onReadPerformed(SongDB songDB) {
                    if (songDB != null) {
                        // Same millisecond-to-second conversion as for releases, with null kept
                        // for a missing date.
                        final Long publishingDateUTCSeconds = (songDB.getPublishingDate() != null) ? songDB.getPublishingDate().getTime() / 1000 : null;
                        TrapReportingManager.getInstance().trackFavouriteSong(enumFavouriteAction,
                                songId,
                                getCoverUrl(),
                                String.valueOf(responseCode),
                                customResponse,
                                songDB.getTitle(),
                                songDB.getDuration(),
                                publishingDateUTCSeconds,
                                songDB.getGenres(),
                                songDB.getTrackNumber(),
                                Boolean.TRUE,
                                songDB.getLicensorName(),
                                String.valueOf(songDB.getArtistId()),
                                String.valueOf(songDB.getReleaseId()));
                    }
                }
            });
        }
    }

    /**
     * Always null here, so release play tracking receives no licensor name.
     */
    @Bindable
    public String getLicensorName() {
        return null;
    }

    @Override
    @Bindable
    public String getArtist() {
        return (object != null) ? object.getArtist() : null;
    }

    @Override
    public String getCollectionId() {
        return (object != null) ? object.getId() : null;
    }

    @Override
    @Bindable
    public String getTitle() {
        // Returns an empty string rather than null when no object is set, so analytics and the
        // menu title always get text.
        return (object != null) ? object.getTitle() : "";
    }

    @Override
    @Bindable
    public String getCoverUrl() {
        return null;
    }

    @Override
    @Bindable
    public boolean isSortedValue() {
        return false;
    }


    @Override
    public String getArtistComment() {
        return null;
    }

    @Override
    public String getCommentText() {
        return null;
    }

    @Override
    public SpannableString getSpeaker() {
        return null;
    }

    /**
     * Ignores isChecked: any change of the offline switch removes the stored item.
     */
    @Override
    public void performOnCheckedChanged(boolean isChecked) {
        deleteFromOffline();
    }

    /**
     * Returns null in offline mode and for type 2 or any other unlisted type, which lets callers
     * tell an unknown state from not liked; onCollectionMenuClick maps null to false.
     */
    @Override
    public Boolean getIsLiked() {
        // Types 0 and 1 share one lookup whose content type is chosen by the type code.
        if (!SessionManager.getInstance().isOfflineModeEnable() && (object.getType() == 0 || object.getType() == 1)) {
            return CachingManager.getInstance().isLike(object.getId(), (object.getType() == 0) ? LikeDB.ContentType.RELEASE : LikeDB.ContentType.PLAYLIST);
        }

        if (!SessionManager.getInstance().isOfflineModeEnable() && object.getType() == 3) {
            return CachingManager.getInstance().isLike(object.getId(), LikeDB.ContentType.SONG);
        }

        return null;
    }

    /**
     * Produces formatted text only when online, the manager reports the id and its count is above
     * 0; a count of 0, offline mode, a null object or type 2 all give null.
     */
    @Override
    public String getLikeCount() {
        String likeCount = null;
        if (!SessionManager.getInstance().isOfflineModeEnable() && object != null) {
            switch (object.getType()) {
                case 0:
                    // For types 0 and 3 the id is parsed as an int on each call, so a non-numeric
                    // id throws here.
                    if (FavouriteManager.getInstance().isReleaseFavourite(Integer.parseInt(object.getId())) && FavouriteManager.getInstance().getReleaseFavourite(Integer.parseInt(object.getId())) > 0)
                        likeCount = TimMusicUtils.formatLikeCountText(FavouriteManager.getInstance().getReleaseFavourite(Integer.parseInt(object.getId())));
                    break;

                case 1:
                    // Playlist ids are looked up as text without parsing.
                    if (FavouriteManager.getInstance().isPlaylistFavourite(object.getId()) && FavouriteManager.getInstance().getPlaylistFavourite(object.getId()) > 0)
                        likeCount = TimMusicUtils.formatLikeCountText(FavouriteManager.getInstance().getPlaylistFavourite(object.getId()));
                    break;
                case 3:
                    if (FavouriteManager.getInstance().isSongFavourite(Integer.parseInt(object.getId())) && FavouriteManager.getInstance().getSongFavourite(Integer.parseInt(object.getId())) > 0)
                        likeCount = TimMusicUtils.formatLikeCountText(FavouriteManager.getInstance().getSongFavourite(Integer.parseInt(object.getId())));
                    break;

                default:
                    break;
            }
        }
        return likeCount;
    }

    @Override
    public String getChartStatusString() {
        return "";
    }

    @Override
    public TrackingObject getDefaultTrackingObject() {
        return null;
    }

    /**
     * Builds the play-action tracking object per type; type 3 takes the ISRC and licensor from the
     * first loaded song and falls back to empty strings when the list is null or empty, and
     * unknown types return null.
     */
    @Override
    public TrackingObject getPlayActionTrackingObject() {
        TrackingObject trackingObject = null;
        if (object != null)
            switch (object.getType()) {
                case 0:
                    trackingObject = AdobeReportingUtils.buildReleasePlayActionTO(getTitle(), getLicensorName(), getArtist());
                    break;
                case 1:
                case 2:
                    trackingObject = AdobeReportingUtils.buildPlaylistPlayActionTO(getTitle());
                    break;
                case 3:
                    String isrc = "";
                    if (songs != null && songs.size() > 0 && songs.get(0) != null)
                        isrc = songs.get(0).getIsrc();
                    String labelName = "";
                    if (songs != null && songs.size() > 0)
                        labelName = songs.get(0).getLicensorName();
                    trackingObject = AdobeReportingUtils.buildSinglePlayActionTO(getTitle(), labelName, getArtist(), isrc);
                    break;
                default:
                    break;
            }
        return trackingObject;
    }

    /**
     * False only for single songs (type 3).
     */
    @Override
    public boolean isShowSongsCount() {
        return getType() != 3;
    }

    /**
     * True for every type other than 0 and 3, so type 2 counts as a playlist.
     */
    @Override
    public boolean isPlaylist() {
        return getType() != 0 && getType() != 3;
    }

    /**
     * Sharing is hidden only for type 2.
     */
    @Override
    public boolean isShareVisible() {
        return getType() != 2;
    }

    /**
     * Same rule as showArtist in setListOfflineSongs.
     */
    @Override
    public boolean isArtistInSongsVisible() {
        return (object.getType() != 0) && (object.getType() != 3);
    }

    @Override
    public int getOfflineInfoType() {
        return object.getType();
    }

    public int getType() {
        return object.getType();
    }

    /**
     * -1 marks a missing object; trackTrapReportingFavouritePlaylist forwards this value
     * unchanged.
     */
    public int getTracksNum() {
        return (object != null) ? object.getTracksnumber() : -1;
    }

    /**
     * Album title for type 0; every other type, song items included, gets the playlist title
     * string.
     */
    @Override
    public String getToolbarSubtitle() {
        if (object.getType() == 0)
            return AppHelpers.getString(R.string.offline_tab_album);
        else
            return AppHelpers.getString(R.string.dialog_playlist_title);
    }

    /**
     * Checks in order that the user type is TIM_USER, that the favourites permission is granted
     * and that no request is in flight; a missing permission shows the upsell dialog with a
     * non-null header, and other user types get an alert.
     */
    @Override
    public void like() {
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            if (FeaturesPermissionManager.canAddtoFavourite()) {
                if (canLike)
                    doLikeOperation();
            } else {
                if (mTrackingHeader == null) mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();
                getCollectionView().showUpsellingNeededDialog_favourites(mTrackingHeader);
            }
        } else getCollectionView().displayTimUserAlert();
    }

    /**
     * The collectionId argument is not read; the wrapped object's id is used. Loading is shown at
     * once and the list fill is posted to this thread's Looper, so it runs after the caller's
     * current work.
     */
    public void retrieveDetails(String collectionId) {
        getCollectionView().showLoading(true);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setListOfflineSongs();
            }
        });

        // Favourite counts are fetched only online and only for a non-null object.
        if (!SessionManager.getInstance().isOfflineModeEnable() && null != object) {
            retriveCollectionFavourite(object.getId());
        }
    }

    /**
     * Posts to the main Looper, then removes from the wrapped object's own list every song that
     * OfflineManager no longer reports as offline before redrawing; e.g. a 10-song playlist with 2
     * deleted tracks redraws with 8.
     */
    @Override
    public void reloadCollectionSongs() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (object != null && object.getSongs() != null) {
                    // Iterator.remove is used because removing from the list inside a for-each
                    // loop could throw ConcurrentModificationException.
                    Iterator<Song> iterator = object.getSongs().iterator();
                    while (iterator.hasNext()) {
                        Song song = iterator.next();
                        if (!OfflineManager.getInstance().isOfflineSong(song.getId())) {
                            iterator.remove();
                        }
                    }
                }
                setListOfflineSongs();
            }
        });
    }

    @Override
    public void checkDownloadedStatus() {
        checkOfflineSwitchStatus();
    }

    /**
     * Sums the durations of the wrapped object's songs and skips null ones; e.g. 180, null and 240
     * give 420, which Utils.printDifference turns into display text.
     */
    @Override
    public String getDuration() {
        long totalDuration = 0;
        if (object != null && object.getSongs() != null) {
            for (Song song : object.getSongs()) {
                if (song.getDuration() != null) {
                    totalDuration += song.getDuration();
                }
            }
        }
        return Utils.printDifference(totalDuration);
    }

    @Override
    public TrackingHeader getTrackingHeader() {
        return mTrackingHeader;
    }

    /**
     * Registers the like-refresh receiver with the context held by SharedContextHolder; stop()
     * removes the same instance through that same context.
     */
    @Override
    public void start() {
        super.start();
        IntentFilter filter = new IntentFilter();
        filter.addAction("caching_refresh_like");
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).registerReceiver(favouriteReceiver, filter);
    }

    @Override
    public void stop() {
        super.stop();
        // Must pair with start() so the receiver registered there stops getting callbacks once the
        // screen stops.
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).unregisterReceiver(favouriteReceiver);
    }

    /**
     * Routes to the base playCollection with no view, which bypasses the single-song path below;
     * releases, playlists and the menu's listen action use it.
     */
    private void superPlayCollection() {
        super.playCollection(null);
    }

    /**
     * For songs (type 3) only the first loaded song is played, with a 500 ms debounce, and
     * suggestions may be queued; other types use the base collection play.
     */
    @Override
    public void playCollection(View v) {
        if (object.getType() == 3) {
            long diff = -1;
            try {
                // Example: taps at t and t+300 ms give a difference of 300, so the second returns
                // early; a tap at t+700 ms is accepted and becomes the new reference.
                diff = Math.abs(System.currentTimeMillis() - this.mLastPlayCollectionTimestamp);
            } catch (Throwable ignored) {
            }
            // ignore a second click within 500 ms
            if (diff > 0 && diff < 500) {
                return;
            }
            // Stored only for accepted taps, so ignored taps do not extend the window.
            mLastPlayCollectionTimestamp = System.currentTimeMillis();
            // A null or empty song list plays nothing but the timestamp has already been updated.
            if (songs != null && songs.size() >= 1) {
                final Song song = songs.get(0);
                super.handlePlaySong(song);
                // Suggestions need autoplay on, online mode and a positive limit; both branches
                // clear the suggested queue, so suggestions from an earlier song do not linger.
                if (SessionManager.getInstance().isAutoPlayEnable() && !(SessionManager.getInstance().isOfflineModeEnable()) && LIMIT_AUTOPLAY > 0) {
                    QueueManager.getInstance().clearQueueSuggested();// cancel any previous suggested values
                    // Requests similar-artist suggestions sized by LIMIT_AUTOPLAY and seeded with
                    // the song just played.
                    SongSuggestedUtils songSuggestedUtils = new SongSuggestedUtils(Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST, LIMIT_AUTOPLAY);
                    songSuggestedUtils.queueSuggestedSongs(song, getTag());
                } else {
                    QueueManager.getInstance().clearQueueSuggested();// cancel any previous suggested values
                    CustomLog.v(TAG, "Auto Play is not available, offline? "+ SessionManager.getInstance().isOfflineModeEnable());
                }
            }
            return;
        } else
            superPlayCollection(); //call playCollection for Release and Playlist
    }

    /**
     * Playlist-like types report their title as the queue's source; releases and songs clear it
     * with null.
     */
    @Override
    public void handleReportSource() {
        if (object.getType() != 0 && object.getType() != 3) {
            QueueManager.getInstance().setReportSource(object.getTitle());
        } else
            QueueManager.getInstance().setReportSource(null);
    }

    /**
     * Ensures a non-null tracking header, records the share event, then delegates to the view only
     * if it is a CollectionMenuView.
     */
    @Override
    public void onCollectionShareClick(View v) {
        if (mTrackingHeader == null) mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();
        String cTitle = null;
        String cArtist = null;
        if (object.getType() == 0) {
            cTitle = getTitle();
            cArtist = getArtist();
        } else if (object.getType() == 3) {
            if (CollectionUtils.isNotEmpty(songs)) {
                cTitle = songs.get(0).getRelease().getTitle();
                cArtist = songs.get(0).getMainArtist().getName();
            }
        }
        // Tracking runs before the view check, so it is recorded even when no share view is
        // available.
        AdobeOfflineDetailHelper.doAdobeTrackingShare(mTrackingHeader, object, getArtist(), getTitle());

        if (getCollectionView() instanceof CollectionMenuView) {
            CollectionMenuView view = (CollectionMenuView) getCollectionView();
            view.onShareCollection(object.getId(), object.getTitle(), object.getArtist());
        }
    }

    /**
     * Builds the overflow menu: types 0, 1 and 3 map to the release, playlist and song menus, and
     * any other type, e.g. 2, maps to MYPLAYLIST_OFFLINE.
     */
    @Override
    public void onCollectionMenuClick(View v) {
        String artist = (getArtist() == null) ? "" : getArtist();
        CustomDialog.MenuType type = object.getType() == 0 ? CustomDialog.MenuType.RELEASE :
                object.getType() == 1 ? CustomDialog.MenuType.PLAYLIST :
                        object.getType() == 3 ? CustomDialog.MenuType.SONG : CustomDialog.MenuType.MYPLAYLIST_OFFLINE;

        // A null like state, as in offline mode, is shown as not liked.
        boolean favourites = getIsLiked() == null ? false : getIsLiked();
        // The go-to-artist entry uses the main artist of the first song

        int artistId = 0;
        // The entry needs a main artist with a positive id, so an artist id of 0 hides it; the
        // go-to-album entry is never offered here.
        if (songs != null && songs.size() > 0 && songs.get(0).getMainArtist() != null && songs.get(0).getMainArtist().getId() > 0)
            artistId = songs.get(0).getMainArtist().getId();

        boolean isMenuGoToArtist = artistId > 0 ? true : false;
        boolean isMenuGoToAlbum = false;

        // The subtitle gets the artist text, or an empty string when the artist is null.
        CustomDialog dialog = new CustomDialog.Builder().menuType(type)
                .title(getTitle())
                .subtitle(artistId > 0 ? artist : artist)
                .offline(true)
                .isLiked(favourites)
                .isMenuGoToArtist(isMenuGoToArtist)
                .isMenuGoToAlbum(isMenuGoToAlbum)
                .listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int action) {
                        // tracking action
                        String trackTitle = null;
                        String trackArtist = null;
                        // Makes sure a tracking header exists for each known type before any
                        // action is tracked; for a song with no loaded songs the header can stay
                        // null.
                        if (object.getType() == 0) {
                            trackTitle = getTitle();
                            trackArtist = getArtist();

                            if (mTrackingHeader == null) mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();
                        } else if (object.getType() == 3) {
                            if (CollectionUtils.isNotEmpty(songs)) {
                                trackTitle = songs.get(0).getRelease().getTitle();
                                trackArtist = songs.get(0).getMainArtist().getName();

                                if (mTrackingHeader == null) mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();
                            }
                        } else if (object.getType() == 1 || object.getType() == 2) {
                            if (mTrackingHeader == null) mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();
                        }
                        switch (action) {
                            // Adding to a playlist is tracked for every user but performed only
                            // for TIM_USER accounts whose view is a CollectionMenuView.
                            case R.id.menu_addto_playlist:
                                AdobeOfflineDetailHelper.doAdobeTrackingAddToPlaylist(mTrackingHeader, object, getTitle(), getArtist());

                                if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                                    if (getCollectionView() instanceof CollectionMenuView)
                                        ((CollectionMenuView) getCollectionView()).onAddToPlaylist(songs);
                                } else {
                                    getCollectionView().displayTimUserAlert();
                                }
                                break;

                            case R.id.menu_share_collection:
                                AdobeOfflineDetailHelper.doAdobeTrackingShareCollection(mTrackingHeader, object, getTitle(), getArtist());

                                if (getCollectionView() instanceof CollectionMenuView)
                                    ((CollectionMenuView) getCollectionView()).onShareCollection(object.getId(), object.getTitle(), object.getArtist());
                                break;

                            // Uses the first song's main artist and title, and does nothing when
                            // no songs are loaded.
                            case R.id.menu_song_gotoartist:
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    AdobeOfflineDetailHelper.doAdobeTrackingGoToArtist(mTrackingHeader, object, getTitle(), getArtist());

                                    getCollectionView().onArtistFromMenuRequested(songs.get(0).getMainArtist().getId(), songs.get(0).getTitle(), songs.get(0).getMainArtist().getName(), mTrackingHeader);
                                }
                                break;

                            // Save and delete both call like(), which picks the direction from the
                            // cached like state rather than from the entry chosen.
                            case R.id.menu_save_item:
                            case R.id.menu_delete_item:
                                like();
                                break;

                            // Tracks first, then runs the same removal as the offline switch,
                            // including the 800 ms view callback.
                            case R.id.menu_delete_offline:
                                AdobeOfflineDetailHelper.doAdobeTrackingRemoveContentOffline(mTrackingHeader, object, getTitle(), getArtist());

                                deleteFromOffline();
                                break;

                            // Releases and songs convert without playlist context, while playlists
                            // (types 1 and 2) pass true and their title as the third and fourth
                            // arguments; the success message appears only when songs exist.
                            case R.id.menu_addqueue:
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    if (object.getType() == 0 || object.getType() == 3) {
                                        QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songs, getArtist(), false, null, true, false), false);
                                    } else if (object.getType() == 1 || object.getType() == 2) {
                                        QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songs, getArtist(), true, getTitle(), true, false), false);
                                    }

                                    AdobeOfflineDetailHelper.doAdobeTrackingAddQueue(mTrackingHeader, object, getArtist(), getTitle());
                                    getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                                }
                                break;

                            // Same conversion as add-to-queue except that the fifth argument is
                            // false, and the tracks go to addTracksAfterPlaying instead.
                            case R.id.menu_play_after:
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    if (object.getType() == 0 || object.getType() == 3) {
                                        QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songs, getArtist(), false, null, false, false));
                                    } else if (object.getType() == 1 || object.getType() == 2) {
                                        QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songs, getArtist(), true, getTitle(), false, false));
                                    }

                                    AdobeOfflineDetailHelper.doAdobeTrackingPlayAfter(mTrackingHeader, object, getTitle(), getArtist());
                                    getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                                }
                                break;

                            // Goes straight to the base collection play, so a single song started
                            // here skips the debounce and autoplay suggestions.
                            case R.id.menu_listen:
                                superPlayCollection();
                                break;

                            // The tracking object is built and sent directly here instead of
                            // through AdobeOfflineDetailHelper.
                            case R.id.menu_song_share:
                                TrackingObject trackingObject = AdobeReportingUtils.buildShareSingleActionTO(mTrackingHeader, getArtist(), getTitle());
                                trackingObject.trackAction();

                                if (getCollectionView() instanceof CollectionMenuView)
                                    ((CollectionMenuView) getCollectionView()).onShareCollection(object.getId(), object.getTitle(), object.getArtist());
                                break;
                            default:
                                break;
                        }
                    }
                }).build();

        // Assumes the activity context is a BaseActivity; any other context type makes the cast
        // throw ClassCastException.
        dialog.show(((BaseActivity) getCollectionView().getActivityContext()).getSupportFragmentManager(), "dialog");
    }

}
