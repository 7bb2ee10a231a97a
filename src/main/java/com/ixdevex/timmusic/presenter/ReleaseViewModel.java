/*
 * Backs the detail screen for one release: the constructor fetches the release by id, stores it,
 * and hands its songs to the base collection view model, whose bindable getters then expose title,
 * artist, cover, duration and like count. User actions such as like or unlike, offline save or
 * remove, share and the overflow menu go through business-logic objects. Their asynchronous
 * callbacks update shared singletons (favourite counters, offline storage, the playback queue),
 * set refresh flags on the view and notify bound properties. The album field stays null until the
 * first retrieval succeeds, so most entry points check it first, and canLike blocks a second like
 * request until the first one reports back.
 */
package com.ixdevex.timmusic.presenter;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.FavouriteBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.utils.adobe.AdobeReleaseHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.CollectionMenuView;
import com.ixdevex.timmusic.view.collection.CollectionView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.timmusicutils.entity.database.SongDB;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleaseResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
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
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;

/**
 * Release-specific view model. The base class owns the song list, the offline flags and the view
 * reference, and this class fills them from a fetched release.
 */
public class ReleaseViewModel extends CollectionViewModel {
    private static final String TAG = ReleaseViewModel.class.getSimpleName();

    /**
     * Sends the add and remove favourite calls for this release; favouriteBL below only fetches
     * the favourite count.
     */
    private MyMusicBL myMusicBL;
    private FavouriteBL favouriteBL;

    /**
     * Null until onReleaseRetrieved calls setRelease. It is replaced on every retrieval, including
     * the re-fetch after offline removal.
     */
    private Release album;

    /**
     * Set to false when like() starts an operation and back to true in both LikeCallback outcomes,
     * so taps made while a request is running are ignored.
     */
    private boolean canLike = true;
    private TrackingHeader mTrackingHeader;

    /**
     * Starts the fetch at once, so super(view) must run first because retrieveDetails immediately
     * uses getCollectionView(). collectionId must be a decimal integer, or Integer.parseInt throws
     * NumberFormatException.
     */
    public ReleaseViewModel(CollectionView view, String collectionId, TrackingHeader trackingHeader) {
        super(view);
        myMusicBL = new MyMusicBL();
        favouriteBL = new FavouriteBL();
        this.mTrackingHeader = trackingHeader;
        retrieveDetails(collectionId);
    }

    @Override
    public void reloadCollectionSongs() {
        // data-binding property id
        notifyPropertyChanged(314);
    }

    @Override
    public void handleReportSource() {
        // Clears the report source held on the shared queue singleton when this screen handles the
        // report source.
        QueueManager.getInstance().setReportSource(null);
    }

    /**
     * Calls the callback with the outcome before sending the trap-reporting event. On failure with
     * a null error nothing is reported. If the error carries no network error, code 0 and a null
     * description are sent. An HTTP 500 error reaches the report as "500".
     */
    private void addLike(final int id, final LikeCallback callback) {
        myMusicBL.doAddMyFavouritesRelease(id, new MyMusicBL.OperationOnMyMusicCallback() {
            @Override
            public void onOperationFail(TimMusicAPIException error) {
                if (callback != null) callback.onLikeDone(false);
                if (error == null) return;
                // Stays 0 when no network error is attached, so the report still has a numeric
                // code.
                int errorResponseCode = 0;
                String errorName = null;
                if (error.getNetworkError() != null) {
                    errorResponseCode = error.getNetworkError().getHttpStatusCodeAsInt();
                    errorName = error.getNetworkError().getErrorDescription();
                }
                trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.ADD, errorResponseCode, errorName);
            }

            @Override
            public void onOperationOnMyMusic(boolean response, int responseCode) {
                AppHelpers.logDebug("onOperationOnMyMusic success?", response, TAG);
                if (callback != null) callback.onLikeDone(response);
                trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.ADD, responseCode, null);
                // The local counter is incremented only when response is true.
                if (response) {
                    // This per-release counter is what getLikeCount reads, so the visible count
                    // changes without a new fetch.
                    FavouriteManager.getInstance().incrementReleaseFavouriteCounter(id);
                    FacebookContentAnalyticsUtils.trackingFavouriteRelease(album, FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                }
                // data-binding property id
                notifyPropertyChanged(119);
            }
        }, getTag());
    }

    /**
     * Mirrors addLike with the REMOVE action and decrements the shared counter on success. Failure
     * handling and reporting order are the same.
     */
    private void removeLike(final int id, final LikeCallback callback) {
        myMusicBL.doRemoveMyFavouritesRelease(id, new MyMusicBL.OperationOnMyMusicCallback() {
            @Override
            public void onOperationFail(TimMusicAPIException error) {
                if (callback != null) callback.onLikeDone(false);
                if (error == null) return;
                int errorResponseCode = 0;
                String errorName = null;
                if (error.getNetworkError() != null) {
                    errorResponseCode = error.getNetworkError().getHttpStatusCodeAsInt();
                    errorName = error.getNetworkError().getErrorDescription();
                }
                trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.REMOVE, errorResponseCode, errorName);
            }

            @Override
            public void onOperationOnMyMusic(boolean response, int responseCode) {
                AppHelpers.logDebug("onOperationOnMyMusic success?", response, TAG);
                if (callback != null) callback.onLikeDone(response);
                trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.REMOVE, responseCode, null);
                if (response) {
                    FavouriteManager.getInstance().decrementReleaseFavouriteCounter(id);
                    FacebookContentAnalyticsUtils.trackingFavouriteRelease(album, FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                }
                // data-binding property id
                notifyPropertyChanged(119);
            }
        }, getTag());
    }

    /**
     * Chooses the operation from the cached like state: a release already liked is removed,
     * otherwise it is added. Both callbacks first reset canLike, so a failed request also unblocks
     * like(). On success they mark the My Music and home release lists for refresh, update the
     * drawer and report DELETE or SAVE. On failure they show a long toast only when an activity
     * context exists.
     */
    private void executeLikeOperation() {
        if (CachingManager.getInstance().isLike(album.getId(), LikeDB.ContentType.RELEASE)) {
            removeLike(album.getId(), new LikeCallback() {
                @Override
                public void onLikeDone(boolean response) {
                    canLike = true;
                    if (response) {
                        // data-binding property id
                        notifyPropertyChanged(114);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_releases);
                        getCollectionView().onDrawerMenuLikeUpdateRequested();
                        getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.DELETE, null);
                    } else {
                        if (getCollectionView().getActivityContext() != null) {
                            Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } else {
            addLike(album.getId(), new LikeCallback() {
                @Override
                public void onLikeDone(boolean response) {
                    canLike = true;
                    if (response) {
                        // data-binding property id
                        notifyPropertyChanged(114);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
                        getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_releases);
                        getCollectionView().onDrawerMenuLikeUpdateRequested();
                        getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.SAVE, null);
                    } else {
                        if (getCollectionView().getActivityContext() != null) {
                            Toast.makeText(getCollectionView().getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        }

    }

    /**
     * Requires a subscription that allows offline use. Without one the offline flag is forced to
     * false so the switch returns to off. handleOfflineCover runs right after the add is started,
     * not when it finishes.
     */
    private void addToOffline() {
        if (SessionManager.getInstance().isThereAValidSubscription4Offline()) {
            FacebookContentAnalyticsUtils.trackingReleaseOffline(getTitle(), String.valueOf(album.getId()), FacebookAnalyticsUtils.EnumOfflineAction.ADD.name());
            OfflineManager.getInstance().addOfflineAlbum(album, new OfflineManager.AddCallback() {
                @Override
                public void onCollectionAdded() {
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                    getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_releases);
                    ((Activity) getCollectionView().getActivityContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setOffline(true);
                            // Passes a copy of the song list, so the base class gets a separate
                            // list object from the songs field.
                            ReleaseViewModel.super.setCollectionOffline(getCollectionView(), new ArrayList<>(songs), false, false);
                        }
                    });
                }
            });
            getCollectionView().handleOfflineCover();
        } else {
            setOffline(false);
        }
    }

    /**
     * Runs without a subscription check. After deletion it clears the offline and downloaded flags
     * and marks lists for refresh. On the UI thread it then empties the song list and fetches the
     * release again, so the screen reloads its data.
     */
    private void removeFromOffline() {
        FacebookContentAnalyticsUtils.trackingReleaseOffline(getTitle(), String.valueOf(album.getId()), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
        OfflineManager.getInstance().deleteOfflineItemAsync("" + album.getId(), this.getOfflineInfoType(), new OfflineManager.DeleteCallback() {
            @Override
            public void onDeletionCompleted() {
                ReleaseViewModel.this.setOffline(false);
                ReleaseViewModel.this.setDownloadCompleted(false);

                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                getCollectionView().setRefreshFlag(BaseActivity.RefreshType.home_releases);

                ((Activity) getCollectionView().getActivityContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReleaseViewModel.super.setCollection(getCollectionView(), new ArrayList<>(), false, false);
                        ReleaseViewModel.this.retrieveAlbumDetails(ReleaseViewModel.this.album.getId());
                    }
                });
            }
        });
    }

    /**
     * On success setRelease must run before the analytics call, because that call reads the album
     * field which setRelease assigns. A response without a release counts as an error and shows
     * the playlist error toast.
     */
    private void retrieveAlbumDetails(int albumId) {
        mSongsCollectionBL.doRetrieveRelease(albumId, true, new SongsCollectionBL.ReleaseCallback() {
            @Override
            public void onReleaseRetrieved(ReleaseResponse response) {
                CustomLog.d(TAG, "onReleaseRetrieved");
                getCollectionView().hideLoading();
                if (response == null || response.getRelease() == null) {
                    AppHelpers.showToast(R.string.playlist_error, Toast.LENGTH_LONG);
                } else {
                    setRelease(getCollectionView(), response.getRelease());
                    getCollectionView().setToolbar(response.getRelease().getTitle());
                    getCollectionView().checkTrackingNeeded();
                    // Reads the album field, not the local response, so it depends on the
                    // assignment inside setRelease just above.
                    FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameTrackingDetailAlbum(), FacebookAnalyticsUtils.getBundleTracking(album.getTitle(), album.getType(), String.valueOf(album.getId()), SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType())));
                }
            }

            @Override
            public void onError(MMError error) {
                AppHelpers.logError("onError ", error, TAG);
                getCollectionView().hideLoading();
                // Uses the shared application context rather than the view's context, so the toast
                // can still show if the activity is gone.
                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
            }
        }, getTag());
    }

    /**
     * Requests the count only when the favourite manager holds no entry for this id. The callback
     * here is empty.
     */
    private void retrieveAlbumFavourite(int albumId) {
        if (!FavouriteManager.getInstance().isReleaseFavourite(albumId))
            favouriteBL.getFavouritesCountRelease(albumId, new FavouriteBL.FavouriteCallback() {
            }, getTag());
    }

    /**
     * When the collection is offline the cover comes from a local file named after the hash of the
     * cover URL. A URL whose hashCode is -42 maps to "-42.jpg".
     */
    private void setRelease(CollectionView view, Release album) {
        this.album = album;
        if (isOffline && album.getCover() != null) {
            view.updateCover(SongDB.getUrlFromCover(album.getCover()).hashCode() + ".jpg");
        }
        super.setCollection(view, album.getSongs(), false, false);
    }

    /**
     * Turns nullable release fields into report values. Unknown date, artist or genres stay null,
     * a publishing time of 1500000000000 ms becomes 1500000000 seconds, and genres are joined as
     * comma-separated text.
     */
    private void trackTrapReportingFavouriteRelease(
            @NonNull TrapReportingBL.EnumFavouriteAction action, int errorCode, String errorDesc) {

        Long publDate = null;
        if (album.getPublishingDate() != null) {
            publDate = album.getPublishingDate().getTime() / 1000;
        }

        String authorId = null;
        if (album.getMainArtist() != null && album.getMainArtist().getId() != null) {
            authorId = String.valueOf(album.getMainArtist().getId());
        }

        String genres = null;
        if (Utils.isNotEmpty(album.getGenres())) {
            genres = Utils.getCsvStringFromArray(album.getGenres());
        }

        TrapReportingManager.getInstance().trackFavouriteRelease(
                action,
                String.valueOf(album.getId()),
                getCoverUrl(),
                String.valueOf(errorCode),
                errorDesc,
                album.getTitle(),
                album.getDuration(),
                publDate,
                album.getLabel(),
                authorId,
                genres,
                album.getNumberOfTracks(),
                album.getStreamable(),
                album.getPartialStreamable()
        );
    }

    /**
     * Offline type 0 matches getOfflineInfoType. Before the release loads getCollectionId is null,
     * and the result then depends on how the offline manager treats a null id.
     */
    @Override
    public void checkDownloadedStatus() {
        if (OfflineManager.getInstance().isOfflineCollection(getCollectionId(), 0)) {
            checkOfflineSwitchStatus();
        }
    }

    /**
     * These bindable text getters return an empty string while album is null, so bound views show
     * nothing instead of failing.
     */
    @Override
    @Bindable
    public String getArtist() {
        return album != null && album.getMainArtist() != null ? album.getMainArtist().getName() : "";
    }

    public String getLicensorName() {
        return album != null ? album.getLicensorName() : "";
    }

    @Override
    @Bindable
    public boolean isSortedValue() {
        return false;
    }

    @Override
    @Bindable
    public String getCoverUrl() {
        // Uses the large cover image. When there is no release or cover, null is passed on to the
        // URL builder.
        return com.ixdevex.timmusicutils.configuration.Utils.getImageUrl(album != null && album.getCover() != null ? album.getCover().getLarge() : null);
    }

    @Override
    public String getArtistComment() {
        return null;
    }

    @Override
    public String getToolbarSubtitle() {
        return AppHelpers.getString(R.string.offline_tab_album);
    }

    @Override
    public String getCollectionId() {
        // Null before the release loads, which callers such as checkDownloadedStatus see.
        return album != null ? "" + album.getId() : null;
    }

    @Override
    public String getCommentText() {
        return null;
    }

    @Override
    public TrackingObject getDefaultTrackingObject() {
        return AdobeReportingUtils.buildAlbumTO(mTrackingHeader, getTitle(), getArtist());
    }

    @Override
    public TrackingObject getPlayActionTrackingObject() {
        return AdobeReportingUtils.buildReleasePlayActionTO(getTitle(), getLicensorName(), getArtist());
    }

    @Override
    @Bindable
    public String getTitle() {
        return album != null ? album.getTitle() : "";
    }

    @Override
    public String getLikeCount() {
        // Returns null, which hides the count, unless the manager has an entry for this release
        // with a count above zero. A stored count of 0 gives null, and a positive count is
        // formatted by formatLikeCountText.
        return album != null && FavouriteManager.getInstance().isReleaseFavourite(album.getId()) && FavouriteManager.getInstance().getReleaseFavourite(album.getId()) > 0 ? TimMusicUtils.formatLikeCountText(FavouriteManager.getInstance().getReleaseFavourite(album.getId())) : null;
    }

    @Override
    public boolean isShareVisible() {
        return true;
    }

    @Override
    public boolean isShowSongsCount() {
        return true;
    }

    @Override
    public boolean isArtistInSongsVisible() {
        return false;
    }

    @Override
    public boolean isPlaylist() {
        return false;
    }

    @Override
    public String getChartStatusString() {
        return "";
    }

    @Override
    public SpannableString getSpeaker() {
        return null;
    }

    @Override
    public String getDuration() {
        // The release duration is formatted by printDifference, and a missing duration yields an
        // empty string.
        if (album != null && album.getDuration() != null) {
            return Utils.printDifference(album.getDuration());
        } else {
            return "";
        }
    }

    @Override
    public Boolean getIsLiked() {
        // Three states: null in offline mode or before load so the like control has no state,
        // otherwise the cached like flag.
        return SessionManager.getInstance().isOfflineModeEnable() || album == null ? null : CachingManager.getInstance().isLike(album.getId(), LikeDB.ContentType.RELEASE);
    }

    @Override
    public void onCollectionShareClick(View view) {
        // Ignored before load. The share action is tracked for every view, but only views that
        // implement CollectionMenuView receive the share request.
        if (album == null) return;
        AdobeReportingUtils.buildShareAlbumActionTO(mTrackingHeader, getTitle(), getArtist()).trackAction();
        if (getCollectionView() instanceof CollectionMenuView)
            ((CollectionMenuView) getCollectionView()).onShareCollection(Integer.toString(album.getId()), album.getTitle(), getArtist());
    }

    /**
     * Runs only with a loaded release and no like request in progress. Users of any type other
     * than TIM_USER get an alert. Users without favourite permission get the upsell dialog and
     * canLike stays true. The save-content tracking is sent for both adding and removing.
     */
    @Override
    public void like() {
        if (album == null) return;
        if (canLike) {

            if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {

                if (FeaturesPermissionManager.canAddtoFavourite()) {
                    canLike = false;
                    executeLikeOperation();
                    AdobeReleaseHelper.doAdobeTrackingSaveContent(album, getTrackingHeader(), getTitle(), getArtist());
                } else {
                    getCollectionView().showUpsellingNeededDialog_favourites(mTrackingHeader);
                }
            } else
                getCollectionView().displayTimUserAlert();


        }
    }

    @Override
    public TrackingHeader getTrackingHeader() {
        return mTrackingHeader;
    }

    @Override
    public int getOfflineInfoType() {
        return 0;
    }

    @Override
    public void start() {
        // Restores the toolbar title when the screen resumes. Before the first load the title is
        // set by retrieveAlbumDetails instead.
        if (album != null)
            getCollectionView().setToolbar(album.getTitle());
    }

    @Override
    public void stop() {

    }

    /**
     * The offline flag is set before the fetch so that setRelease can choose the local cover. A
     * non-numeric id throws at the first parse, before any request starts.
     */
    public void retrieveDetails(String collectionId) {
        getCollectionView().showLoading(true);
        setOffline(OfflineManager.getInstance().isOfflineCollection(collectionId, 0));
        retrieveAlbumDetails(Integer.parseInt(collectionId));
        retrieveAlbumFavourite(Integer.parseInt(collectionId));
    }

    @Override
    public void performOnCheckedChanged(boolean isChecked) {
        if (isChecked) {
            addToOffline();
        } else {
            removeFromOffline();
        }
    }

    /**
     * Builds the release menu from the current state. The like label comes from the cache,
     * go-to-artist appears only for an artist id above 0, and offline entries follow isOffline.
     * Nothing happens before load.
     */
    @Override
    public void onCollectionMenuClick(View view) {
        CustomLog.d(TAG, "onCollectionMenuClick");
        if (album == null) return;

        String artist = album.getMainArtist() == null ? "" : album.getMainArtist().getName();
        int artistId = album.getMainArtist() != null && album.getMainArtist().getId() != null && album.getMainArtist().getId() > 0 ? album.getMainArtist().getId() : 0;
        boolean isReleaseFavorite = CachingManager.getInstance().isLike(album.getId(), LikeDB.ContentType.RELEASE);
        boolean canNavigateToArtist = artistId > 0;
        new CustomDialog.Builder().menuType(CustomDialog.MenuType.RELEASE)
                .title(album.getTitle())
                .subtitle(artist)
                .isLiked(isReleaseFavorite)
                .isMenuGoToArtist(canNavigateToArtist)
                .isMenuGoToAlbum(false)
                .offline(isOffline)
                .listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int action) {

                        // Replaces a null header before any tracking builder runs. The change
                        // persists in the field for later uses.
                        if(mTrackingHeader == null) mTrackingHeader = TrackingHeader.getEmptyTrackingHeader();

                        switch (action) {
                            case R.id.menu_listen:
                                playCollection(null);
                                break;
                            case R.id.menu_play_after:
                                AdobeReportingUtils.buildPlayAlbumAfterActionTO(mTrackingHeader, getTitle(), getArtist()).trackAction();
                                // The queue actions only act when there are songs, so the success
                                // message appears only after tracks were actually added.
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songs, getArtist(), false, null, false, false));
                                    getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                                }
                                break;
                            case R.id.menu_addqueue:
                                AdobeReportingUtils.buildAddAlbumQueueActionTO(mTrackingHeader, getTitle(), getArtist()).trackAction();
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songs, getArtist(), false, null, true, false), false);
                                    getCollectionView().successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                                }
                                break;
                            case R.id.menu_addto_playlist:
                                AdobeReportingUtils.buildAddPlaylistAlbumActionTO(mTrackingHeader, getTitle(), getArtist()).trackAction();
                                // Adding to a playlist is tracked for every user but allowed only
                                // for TIM_USER. Others get the same alert as in like().
                                if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                                    if (getCollectionView() instanceof CollectionMenuView)
                                        ((CollectionMenuView) getCollectionView()).onAddToPlaylist(songs);
                                } else
                                    getCollectionView().displayTimUserAlert();
                                break;
                            case R.id.menu_save_offline:
                                AdobeReportingUtils.buildSaveAlbumOfflineActionTO(mTrackingHeader, getTitle(), getArtist()).trackAction();
                                addToOffline();
                                break;
                            case R.id.menu_delete_offline:
                                AdobeReportingUtils.buildRemoveAlbumOfflineActionTO(mTrackingHeader, getTitle(), getArtist()).trackAction();
                                removeFromOffline();
                                break;
                            case R.id.menu_save_item:
                            // Both entries call like(), which picks add or remove from the cached
                            // state rather than from the menu item.
                            case R.id.menu_delete_item:
                                like();
                                break;
                            case R.id.menu_song_startmix:
                                getCollectionView().startMix(album.getId(), RadioSeedType.release);
                                break;
                            case R.id.menu_song_gotoartist:
                                AdobeReportingUtils.buildGoToAlbumArtistActionTO(mTrackingHeader, getTitle(), getArtist()).trackAction();
                                getCollectionView().onArtistFromMenuRequested(album.getMainArtist().getId(), album.getTitle(), album.getMainArtist().getName(), mTrackingHeader);
                                break;
                            case R.id.menu_share_collection:
                                AdobeReportingUtils.buildShareAlbumActionTO(mTrackingHeader, getTitle(), getArtist()).trackAction();
                                if (getCollectionView() instanceof CollectionMenuView)
                                    ((CollectionMenuView) getCollectionView()).onShareCollection(Integer.toString(album.getId()), album.getTitle(), getArtist());
                                break;
                        }
                    }
                }).build().show(((BaseActivity) getCollectionView().getActivityContext()).getSupportFragmentManager(), "dialog");

    }


    /**
     * Passed by executeLikeOperation to addLike and removeLike. It receives true only when the
     * operation callback reports success, and false for any failure.
     */
    public interface LikeCallback {
        void onLikeDone(boolean response);
    }

}
