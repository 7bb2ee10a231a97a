/*
 * Drives the detail screen for one song. The constructor fetches the song by id, and the result is
 * stored and handed to the parent view model as a one-item collection. The bound getters then read
 * from that stored song, and most of them return empty or null until it arrives. Likes run as a
 * guarded asynchronous toggle against the cached like state, and offline saves go through
 * OfflineManager; both set refresh flags on the view afterwards. A local broadcast receiver,
 * registered in start and removed in stop, refreshes the like state when a like changes elsewhere.
 */
package com.ixdevex.timmusic.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.FavouriteBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.model.SingleSongInCollectionModel;
import com.ixdevex.timmusic.presenter.model.SongInCollectionModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.SongSuggestedUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.utils.adobe.AdobeSingleDetailHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.CollectionMenuView;
import com.ixdevex.timmusic.view.collection.CollectionView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.timmusiclibrary.bl.SongsBL;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.database.SongDB;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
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
import java.util.Collections;

import app.prefs.EncryptedPreferences;

public class SingleDetailViewModel extends CollectionViewModel {
    private static final String TAG = SingleDetailViewModel.class.getSimpleName();
    /**
     * Static, so every instance shares it, and each constructor overwrites it from preferences,
     * defaulting to 20; playCollection only queues suggested songs while it is above zero.
     */
    private static int LIMIT_AUTOPLAY;

    /**
     * Cleared when a like operation starts and set again in both completion callbacks, so repeated
     * taps are ignored until the pending request answers.
     */
    private boolean canLike = true;

    /**
     * Null until retrieveSongDetails returns; most getters and menu handlers check it before use.
     */
    private Song song;

    /**
     * Reports only whether the add or remove request succeeded; executeLikeOperation uses it to
     * reset canLike and pick the success or error path.
     */
    public interface LikeCallback {
        void onLikeDone(boolean likeDone);
    }

    private TrackingHeader mTrackingHeader;
    public final ArtistBL mArtistBL = new ArtistBL();

    private final SongsBL songBL = new SongsBL();
    private final MyMusicBL myMusicBL = new MyMusicBL();
    private final FavouriteBL favouriteBL = new FavouriteBL();
    /**
     * Passed to SongSuggestedUtils in playCollection to choose how autoplay suggestions are
     * queried.
     */
    private Constant.QueryAlgorithm queryAlgorithm;

    /**
     * Time in milliseconds of the last accepted play tap, used by playCollection to drop taps that
     * come less than 500 ms apart.
     */
    public long mLastPlayCollectionTimestamp = 0;


    public SingleDetailViewModel(CollectionView collectionView, String collectionId,
                                 TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        // The view must be set by the parent before retrieveDetails, because that method
        // immediately calls getCollectionView().showLoading.
        super(collectionView);
        this.mTrackingHeader = trackingHeader;
        this.queryAlgorithm = queryAlgorithm;
        CustomLog.v(TAG,"Default query algorithm? " + (queryAlgorithm == Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST));
        // Starts asynchronous loads only; song stays null until the callback in
        // retrieveSongDetails runs.
        retrieveDetails(collectionId);
        LIMIT_AUTOPLAY = EncryptedPreferences.getInstance().getInt("autoplay_limit", 20);
        CustomLog.v(TAG, "Limit Autoplay " + LIMIT_AUTOPLAY);
    }

    /**
     * Reacts only to the "caching_refresh_like" action and reads the added flag with a default of
     * false, so a broadcast without the extra is treated as a removal.
     */
    private BroadcastReceiver favouriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("caching_refresh_like")) {
                boolean isAdd = intent.getBooleanExtra("caching_refresh_like_is_added", false);
                refreshPostLike(isAdd);
            }
        }
    };

    @NonNull
    @Override
    public SongInCollectionModel getSongModel(String collectionId, int position, Song song, boolean isLongClickEnable,
                                              boolean isTrackingNeeded, CollectionView marketingEventView,
                                              CollectionViewModel marketingEventViewModel) {
        // Artist visibility comes from isArtistInSongsVisible, which is always false here, and the
        // last argument is an empty string.
        return new SingleSongInCollectionModel(marketingEventView, marketingEventViewModel, song, isLongClickEnable, true,
                true, isTrackingNeeded, isArtistInSongsVisible(), position, getTrackingHeader(),
                "");
    }

    @Override
    public boolean isShowSongsCount() {
        return false;
    }

    @Override
    public String getChartStatusString() {
        return "";
    }

    @Bindable
    @Override
    public boolean isSortedValue() {
        return false;
    }

    @Override
    public void checkDownloadedStatus() {

    }

    @Override
    public int getOfflineInfoType() {
        // The same literal is passed as the item type when removeFromOffline deletes the song from
        // OfflineManager.
        return 3;
    }

    @Override
    public String getCommentText() {
        return null;
    }

    @Override
    public SpannableString getSpeaker() {
        return null;
    }

    @Override
    public String getArtistComment() {
        return null;
    }

    @Override
    public String getArtist() {
        // Falls back to an empty string when either the song or its main artist is missing, so
        // callers building tracking objects never get null from here.
        return song != null && song.getMainArtist() != null ? song.getMainArtist().getName() : "";
    }

    @Override
    public TrackingObject getDefaultTrackingObject() {
        return AdobeReportingUtils.buildSongTO(mTrackingHeader, getTitle(), getArtist());
    }

    @Override
    public TrackingHeader getTrackingHeader() {
        return mTrackingHeader;
    }

    @Override
    public void handleReportSource() {
        // Clears the queue's report source before playback from this screen.
        QueueManager.getInstance().setReportSource(null);
    }

    @Override
    public void onCollectionMenuClick(View view) {
        CustomLog.d(TAG, "onCollectionMenuClick");

        if(song == null) {
            return;
        }

        // Captured before the dialog is built, so the listener's copy of the artist name does not
        // change if song is replaced while the dialog is open.
        String artistName = null != song.getMainArtist() ? song.getMainArtist().getName() : "";

        int mainArtistId = 0;
        // The go-to-artist entry is offered only for a positive id, which also guarantees
        // getMainArtist() is non-null when that menu case runs.
        if(song.getMainArtist() != null && song.getMainArtist().getId() > 0) {
            mainArtistId = song.getMainArtist().getId();
        }

        CustomDialog dialog = new CustomDialog.Builder()
                .menuType(CustomDialog.MenuType.RELEASE)
                .title(song.getTitle())
                .subtitle(artistName)
                .isLiked( CachingManager.getInstance().isLike(song.getId(),LikeDB.ContentType.SONG))
                .isMenuGoToArtist(mainArtistId > 0)
                .isMenuGoToAlbum(false)
                .offline(isOffline)
                .listener(new CustomDialog.DialogActionListener() {
                    String artist = artistName;

                    @Override
                    public void onActionClicked(int actionId) {
                        // Replaced with an empty header so that the tracking builders below never
                        // receive null.
                        if (mTrackingHeader == null) {
                            mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();
                        }

                        switch (actionId) {
                            // Both entries call like(), which decides between adding and removing
                            // from the cache at the time of the click, not from which entry was
                            // shown.
                            case R.id.menu_delete_item:
                            case R.id.menu_save_item:
                                like();
                                break;
                            // GENERALE   //
                            case R.id.menu_addto_playlist:
                                AdobeReportingUtils.buildAddPlaylistSingleActionTO(mTrackingHeader, artist, getTitle())
                                        .trackAction();
                                // Non-TIM users get an alert instead; playlist adding is only
                                // forwarded when the view implements CollectionMenuView.
                                if (SessionManager.getInstance().getUserType() != SessionManager.UserType.TIM_USER) {
                                    getCollectionView().displayTimUserAlert();
                                } else {
                                    if (getCollectionView() instanceof CollectionMenuView) {
                                        ((CollectionMenuView)getCollectionView()).onAddToPlaylist(songs);
                                    }
                                }
                                break;
                            case R.id.menu_share_collection:
                                AdobeReportingUtils.buildShareSingleActionTO(mTrackingHeader, getArtist(), getTitle())
                                        .trackAction();
                                if (getCollectionView() instanceof CollectionMenuView) {
                                    getCollectionView().onSongShared(Integer.toString(song.getId()), song.getTitle(),
                                            getArtist());
                                }
                                break;
                            case R.id.menu_song_startmix:
                                getCollectionView().startMix(song.getId(), RadioSeedType.release);
                                break;
                            // OFFLINE //
                            case R.id.menu_save_offline:
                                AdobeReportingUtils.buildSaveSingleOfflineActionTO(mTrackingHeader, getArtist(), getTitle())
                                        .trackAction();
                                addToOffline();
                                break;
                            case R.id.menu_delete_offline:
                                AdobeReportingUtils.buildRemoveSingleOfflineActionTO(mTrackingHeader, getArtist(), getTitle())
                                        .trackAction();
                                removeFromOffline();
                                break;
                            case R.id.menu_listen:
                                // Calls the parent playCollection directly, skipping this class's
                                // 500 ms tap filter and the autoplay suggestion step.
                                superPlayCollection();
                                break;
                            // PLAY QUEUE //
                            case R.id.menu_play_after:
                                AdobeReportingUtils.buildPlaySingleAfterActionTO(mTrackingHeader, getArtist(), getTitle())
                                        .trackAction();
                                // songs holds the single song once it is loaded; when it is empty
                                // nothing is queued and no success message is shown.
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songs, getArtist(), false, null, false, false));
                                    getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                                }
                                break;
                            case R.id.menu_addqueue:
                                AdobeReportingUtils.buildAddSingleQueueActionTO(mTrackingHeader, getArtist(), getTitle())
                                        .trackAction();
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    // The fifth argument differs from the play-after case above
                                    // (true here, false there).
                                    QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songs, getArtist(), false, null, true, false),
                                            false);
                                    getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                                }
                                break;
                            // ARTIST
                            case R.id.menu_song_gotoartist:
                                AdobeReportingUtils.buildGoToSingleArtistActionTO(mTrackingHeader, getArtist(), getTitle())
                                        .trackAction();
                                // Safe to dereference the main artist here because the menu only
                                // shows this entry when mainArtistId was positive.
                                getCollectionView().onArtistFromMenuRequested(song.getMainArtist().getId(),
                                        song.getTitle(), song.getMainArtist().getName(), mTrackingHeader);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();
        // Assumes the view's activity context is a BaseActivity; any other context would throw a
        // ClassCastException at this cast.
        dialog.show(((BaseActivity) getCollectionView()
                        .getActivityContext())
                        .getSupportFragmentManager(),
                "dialog");
    }

    @Override
    public void onCollectionShareClick(View view) {
        // Without a loaded song there is no id to share, so the click is ignored.
        if(song == null) {
            return;
        }

        AdobeReportingUtils.buildShareSingleActionTO(mTrackingHeader, getArtist(), getTitle())
                .trackAction();
        if (getCollectionView() instanceof CollectionMenuView) {
            getCollectionView().onSongShared(Integer.toString(song.getId()), song.getTitle(), getArtist());
        }
    }

    @Override
    public String getDuration() {
        String songDuration = "";
        // A null, zero or negative duration gives an empty string instead of a formatted time.
        if(song != null && song.getDuration() != null && song.getDuration() > 0) {
            songDuration = com.ixdevex.utilities.Utils.printDifference(song.getDuration());
        }

        return songDuration;
    }

    @Override
    public void reloadCollectionSongs() {
        // Asks data binding to re-read the property registered under this id, so the bound song
        // list is rebuilt from the current collection.
        notifyPropertyChanged(314);
    }

    @Override
    public String getCollectionId() {
        // Returns null rather than an empty string when no song is loaded, for example {id 42}
        // gives "42".
        return song != null ? song.getId()+"" : null;
    }

    @Override
    public boolean isPlaylist() {
        return false;
    }

    @Override
    public boolean isShareVisible() {
        return true;
    }

    @Override
    public boolean isArtistInSongsVisible() {
        return false;
    }

    @Override
    public String getTitle() {
        return song != null ? song.getTitle() : "";
    }

    @Override
    public String getCoverUrl() {
        // With no song or no cover, null is passed on, leaving the fallback to Utils.getImageUrl.
        return Utils.getImageUrl(song != null && song.getCover() != null ? song.getCover().getLarge() : null);
    }

    @Override
    public String getToolbarSubtitle() {
        return null;
    }

    @Override
    public String getLikeCount() {
        // Returns a formatted count only when FavouriteManager has an entry for the song and that
        // count is above zero; otherwise null, for example a count of 0 yields null.
        return song != null && FavouriteManager.getInstance().isSongFavourite(song.getId()) && FavouriteManager.getInstance().getSongFavourite(song.getId()) > 0 ? TimMusicUtils.formatLikeCountText(FavouriteManager.getInstance().getSongFavourite(song.getId())) : null;
    }

    /*
     * MODEL
     */

    private void addLike(int songId, final LikeCallback callback) {
        // The request is tagged with getTag(), so it is grouped with this view model's other
        // requests.
        myMusicBL.doAddMyFavouritesSong(songId, new MyMusicBL.OperationOnMyMusicCallback() {

            @Override
            public void onOperationFail(TimMusicAPIException exception) {
                // The callback is told of failure before tracking runs, so canLike is reset even
                // if reporting throws.
                if (callback != null) {
                    callback.onLikeDone(false);
                }

                //TRAP Reporting
                if (exception != null) {
                    // With no network error the report sends error id 0 and a null description.
                    int errorId = 0;
                    if(exception.getNetworkError() != null)
                    {
                        errorId = exception.getNetworkError().getHttpStatusCodeAsInt();
                    }
                    String errorDescription = null;
                    if(exception.getNetworkError() != null)
                    {
                        errorDescription = exception.getNetworkError().getErrorDescription();
                    }

                    trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, errorId,errorDescription);
                }
            }

            @Override
            public void onOperationOnMyMusic(boolean b, int errorId) {
                CustomLog.d(TAG, "onOperationOnMyMusic success?" + b);
                if (callback != null) {
                    // The success flag from the service decides the outcome, and the service's
                    // error id is reported even when b is true.
                    callback.onLikeDone(b);
                }
                //TRAP Reporting
                trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.ADD, errorId,null);
            }
        }, getTag());
    }

    private void onDeleteSuccess(int songId) {
        // The local counter is adjusted only after the server confirms, so getLikeCount shows the
        // new value at the next refresh.
        FavouriteManager.getInstance().decrementSongFavouriteCounter(songId);
        refreshPostLike(false);
    }

    private void onLikeSuccess(int songId) {
        FavouriteManager.getInstance().incrementSongFavouriteCounter(songId);
        refreshPostLike(true);
    }

    /**
     * Shared by the local like flow and the broadcast receiver, so a like changed on another
     * screen refreshes this one the same way.
     */
    private void refreshPostLike(boolean isAdd) {
        // Re-reads the bound property with this id before the view is told to refresh other
        // screens.
        notifyPropertyChanged(114);

        // Flags My Music and home song lists for reload, because their contents depend on the like
        // state.
        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_songs);

        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_songs);

        getCollectionView().onDrawerMenuLikeUpdateRequested();

        getCollectionView().successfulOperation(isAdd ? HomeActivityViewModel.OperationType.SAVE : HomeActivityViewModel.OperationType.DELETE, null);

        // Uses the current song field; if song is null here the tracking call receives null.
        FacebookContentAnalyticsUtils.trackingFavouriteSong(song, (isAdd ? FacebookAnalyticsUtils.EnumFavouriteAction.ADD : FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE).name());

        // A second property id is notified last, after all view updates above.
        notifyPropertyChanged(119);
    }

    private void removeLike(int songId, final LikeCallback callback) {
        // Mirrors addLike, only with the remove request and the REMOVE tracking action.
        myMusicBL.doRemoveMyFavouritesSong(songId, new MyMusicBL.OperationOnMyMusicCallback() {

            @Override
            public void onOperationFail(TimMusicAPIException exception) {
                if (callback != null) {
                    callback.onLikeDone(false);
                }
                //TRAP Reporting
                if (exception != null) {
                    // Falls back to 0 and null when the exception carries no network error,
                    // exactly as in addLike.
                    int errorId = 0;
                    if(exception.getNetworkError() != null)
                    {
                        errorId = exception.getNetworkError().getHttpStatusCodeAsInt();
                    }
                    String errorDescription = null;
                    if(exception.getNetworkError() != null)
                    {
                        errorDescription = exception.getNetworkError().getErrorDescription();
                    }
                    trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, errorId, errorDescription);
                }
            }

            @Override
            public void onOperationOnMyMusic(boolean b, int errorId) {
                CustomLog.d(TAG, "onOperationOnMyMusic success?" + b);
                if (callback != null) {
                    callback.onLikeDone(b);
                }
                //TRAP Reporting
                trackTrapReportingFavouriteSong(TrapReportingBL.EnumFavouriteAction.REMOVE, errorId,null);
            }
        }, getTag());
    }

    public String getLicensorName() {
        // Returns an empty string when no song is loaded, so the play tracking object always gets
        // a non-null licensor.
        return (song != null) ? song.getLicensorName() : "";
    }

    private String getIsrc() {
        return song != null ? song.getIsrc() : "";
    }

    private void retrieveSongDetails(int songId) {
        songBL.doRetrieveSong(songId, new SongsBL.SingleSongCallback() {
            @Override
            public void onError(MMError error) {
                CustomLog.d(TAG, "onError " + error);
                // Loading is hidden on both outcomes; an error leaves song null and shows a
                // generic toast.
                getCollectionView().hideLoading();
                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSongRetrieved(Song song) {
                CustomLog.d(TAG, "onSongRetrieved");
                getCollectionView().hideLoading();
                // A successful call with a null song is treated like an error: toast only, no song
                // set.
                if (song != null) {
                    // setSong runs before the toolbar and tracking checks, so those see the new
                    // song.
                    setSong(getCollectionView(), song);
                    getCollectionView().setToolbar(song.getTitle());
                    getCollectionView().checkTrackingNeeded();

                    FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameTrackingDetailSong(),
                            FacebookAnalyticsUtils.getBundleTracking(song.getTitle(), song.getType(), String.valueOf(song.getId()), SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType())));
                } else {
                    Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                }
            }
        }, getTag());
    }


    private void retrieveSongFavourite(int songId) {
        // Only asks the server for the count when FavouriteManager has no entry for this song yet.
        if (!FavouriteManager.getInstance().isSongFavourite(songId)) {
            favouriteBL.getFavouriteCountSong(songId, new FavouriteBL.FavouriteCallback() {
            }, getTag());
        }
    }

    private void setSong(CollectionView view, Song song) {
        // Stored before the cover update and setCollection, because the getters read this field
        // during the rebind.
        this.song = song;

        if (isOffline && song.getCover() != null) {
            // The offline cover file name is the Java hash of the cover URL plus ".jpg", for
            // example a hash of 12345 gives "12345.jpg".
            String imageName = SongDB.getUrlFromCover(song.getCover()).hashCode() + ".jpg";
            view.updateCover(imageName);
        }

        // Wraps the song in an immutable one-element list, so songs always holds at most this one
        // song.
        super.setCollection(view, Collections.singletonList(song), false, false);
    }

    /*
     * Listeners
     */

    @Override
    public void performOnCheckedChanged(boolean isChecked) {
        // The offline switch maps straight to add or remove; addToOffline may reset the switch
        // when the subscription does not allow offline.
        if (isChecked) {
            addToOffline();
        } else {
            removeFromOffline();
        }
    }

    public void removeFromOffline() {
        // Requires a loaded song; song.getId() is read here and again inside the deletion
        // callback.
        FacebookContentAnalyticsUtils.trackingSongOffline(getTitle(), String.valueOf(song.getId()), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
        OfflineManager.getInstance().deleteOfflineItemAsync(song.getId() + "", 3, new OfflineManager.DeleteCallback() {

            @Override
            public void onDeletionCompleted() {

                // The deletion callback may run off the main thread, so only flags are changed
                // here and the collection work is posted to the UI thread below.
                setOffline(false);
                setDownloadCompleted(false);
                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_songs);

                ((Activity) getCollectionView().getActivityContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Empties the collection first, then refetches the song so setSong
                        // rebuilds it in online mode.
                        SingleDetailViewModel.super.setCollection(getCollectionView(), new ArrayList<Song>(), false, false);
                        retrieveSongDetails(song.getId());
                    }
                });
            }

        });
    }

    public void addToOffline() {
        // Without an offline subscription nothing is downloaded and the offline state is forced
        // back to false.
        if (SessionManager.getInstance().isThereAValidSubscription4Offline()) {
            FacebookContentAnalyticsUtils.trackingSongOffline(getTitle(), String.valueOf(song.getId()), FacebookAnalyticsUtils.EnumOfflineAction.ADD.name());

            // The add completes asynchronously; the UI changes below run only once
            // onCollectionAdded is called.
            OfflineManager.getInstance().addOfflineSingleSong(song, new OfflineManager.AddCallback() {

                @Override
                public void onCollectionAdded() {
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_songs);
                    ((Activity) getCollectionView().getActivityContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setOffline(true);
                            // Copies songs into a new list before handing it to the parent's
                            // offline setter.
                            SingleDetailViewModel.super.setCollectionOffline(getCollectionView(), new ArrayList<Song>(songs), false, false);
                        }
                    });
                }
            });
            // Called right after the add request starts, without waiting for the download to
            // finish.
            getCollectionView().handleOfflineCover();
        } else {
            setOffline(false);
        }
    }

    @Override
    public void playCollection(View view) {
        // skip rapid clicks > filter them out
        long deltaClick;
        try {
            deltaClick = Math.abs(System.currentTimeMillis() - mLastPlayCollectionTimestamp);
        } catch (Throwable ignored) {
            // Keeps the filter from blocking playback: a negative delta fails the check below.
            deltaClick = -1;
        }
        // Drops a tap that arrives within 500 ms of the previous one, for example taps at 1000 and
        // 1300 ms give 300 and the second is ignored.
        if(deltaClick > 0 && deltaClick < 500) return;

        // Stored before the empty check, so a tap made before the song loads still starts a new
        // 500 ms window.
        mLastPlayCollectionTimestamp = System.currentTimeMillis();

        if (songs == null || songs.size() < 1) {
            return;
        }

        // The single detail song is always at index 0 of songs.
        Song light = songs.get(0);

        super.handlePlaySong(light);

        // Suggestions are queued only with autoplay on, offline mode off and a positive limit; the
        // suggested queue is cleared in both branches, so earlier suggestions never remain.
        if (SessionManager.getInstance().isAutoPlayEnable() && !SessionManager.getInstance().isOfflineModeEnable() && LIMIT_AUTOPLAY > 0) {
            QueueManager.getInstance().clearQueueSuggested();
            // Up to LIMIT_AUTOPLAY songs are requested, using the first song as the seed.
            new SongSuggestedUtils(queryAlgorithm, LIMIT_AUTOPLAY).queueSuggestedSongs(light, getTag());
        } else {
            QueueManager.getInstance().clearQueueSuggested();
            CustomLog.v(TAG, "Auto Play is not available, offline? " + SessionManager.getInstance().isOfflineModeEnable());
        }
    }

    private void superPlayCollection() {
        // Passing null is enough here because the menu has no view to hand over.
        super.playCollection(null);
    }

    public void retrieveDetails(String songId) {
        getCollectionView().showLoading(true);
        // The id must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException before any request is made.
        setOffline(OfflineManager.getInstance().isOfflineSong(Integer.parseInt(songId)));
        retrieveSongDetails(Integer.parseInt(songId));
        // Runs alongside the song request; the count lookup itself checks FavouriteManager first.
        retrieveSongFavourite(Integer.parseInt(songId));
    }

    @Override
    public void start() {
        super.start();
        IntentFilter filter = new IntentFilter();
        filter.addAction("caching_refresh_like");
        // Must be matched by stop(), which unregisters the same receiver instance from the same
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).registerReceiver(favouriteReceiver, filter);

        if (song != null) {
            // The toolbar is reset on every start, since the song may have loaded while the screen
            // was stopped.
            getCollectionView().setToolbar(song.getTitle());
        }
    }

    @Override
    public void stop() {
        super.stop();
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).unregisterReceiver(favouriteReceiver);
    }

    @Override
    public void like() {
        // Ignored while a previous like request is pending or before the song has loaded.
        if(song == null || !canLike) {
            return;
        }

        if (SessionManager.getInstance().getUserType() != SessionManager.UserType.TIM_USER) {
            getCollectionView().displayTimUserAlert();
            return;
        }

        if (FeaturesPermissionManager.canAddtoFavourite()) {
            // Cleared before the request starts; only the callbacks in executeLikeOperation set it
            // back to true.
            canLike = false;
            executeLikeOperation();

            // Save tracking is sent when the request starts, before the server result is known.
            AdobeSingleDetailHelper.doAdobeTrackingSaveContent(song, getTrackingHeader(), getArtist(), getTitle());
        } else {
            getCollectionView().showUpsellingNeededDialog_favourites(mTrackingHeader);
        }
    }

    private void executeLikeOperation() {
        // The cached like state decides the direction: a liked song is removed, any other song is
        // added.
        if ( CachingManager.getInstance().isLike(song.getId(),LikeDB.ContentType.SONG) ) {
            removeLike(song.getId(), new LikeCallback() {
                @Override
                public void onLikeDone(boolean likeDone) {
                    // Reset before the result is checked, so a failed request still allows another
                    // attempt.
                    canLike = true;
                    if (likeDone) {
                        onDeleteSuccess(song.getId());
                    } else {
                        if(getCollectionView().getActivityContext() != null) {
                            Toast.makeText(getCollectionView().getActivityContext(),R.string.error_operation_api,Toast.LENGTH_LONG).show();
                        }
                    }
                    // Runs after both success and failure, so the player UI always re-reads the
                    // like state.
                    QueueManager.getInstance().refreshAutoUI();
                }
            });
        } else {
            addLike(song.getId(), new LikeCallback() {
                @Override
                public void onLikeDone(boolean likeDone) {
                    canLike = true;
                    if (likeDone) {
                        onLikeSuccess(song.getId());
                    } else {
                        if(getCollectionView().getActivityContext() != null) {
                            Toast.makeText(getCollectionView().getActivityContext(),R.string.error_operation_api,Toast.LENGTH_LONG).show();
                        }
                    }
                    QueueManager.getInstance().refreshAutoUI();
                }
            });
        }
    }

    @Override
    public Boolean getIsLiked() {
        // Returns null rather than false in offline mode or before the song loads, so the binding
        // can tell an unknown state apart from a song that is not liked.
        return SessionManager.getInstance().isOfflineModeEnable() || song == null ? null : CachingManager.getInstance().isLike(song.getId(),LikeDB.ContentType.SONG);
    }

    @Override
    public TrackingObject getPlayActionTrackingObject() {
        return AdobeReportingUtils.buildSinglePlayActionTO(getTitle(), getLicensorName(), getArtist(), getIsrc());
    }

    /*TRAP REPORTING*/
    private void trackTrapReportingFavouriteSong(@NonNull TrapReportingBL.EnumFavouriteAction favouriteAction, int errorId, String errotMessage) {
        // Requires song to be non-null; the artist and album ids become null when missing.
        String artistId = (song.getMainArtist() != null) ? String.valueOf(song.getMainArtist().getId()) : null;
        String albumId = null;
        if(song.getRelease() != null && song.getRelease().getId() != null) {
            albumId = String.valueOf(song.getRelease().getId());
        }

        Long songPublishedTsUTC = null;
        if(song.getPublishingDate() != null) {
            // Converts the publishing date to epoch milliseconds, or leaves null when the song has
            // none.
            songPublishedTsUTC = song.getPublishingDate().getTime();
        }
        // The error id is sent as a string, so a success with error id 0 is reported as "0".
        TrapReportingManager.getInstance().trackFavouriteSong(favouriteAction, String.valueOf(song.getId()),
                getCoverUrl(), String.valueOf(errorId),errotMessage, song.getTitle(),
                song.getDuration(), songPublishedTsUTC, song.getCsvGenres(),
                song.getTrackNumber(), song.getStreamable(),
                song.getLicensorName(), artistId, albumId);
    }
}
