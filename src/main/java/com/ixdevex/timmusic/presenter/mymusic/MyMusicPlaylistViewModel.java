/*
 * Backs the playlist section of the my-music screen. It loads playlists for the selected type,
 * wraps each one in a PlaylistModel that carries offline, like, personal and selection state, and
 * adds it to the inherited contentViewModels list that the bound recycler view shows. requestData
 * chooses the fetch by mPlaylistType: personal and editorial playlists are paged ten at a time,
 * while the all-playlists type sends both requests for up to 100 items, joins them with a shared
 * counter and sorts the merged list by creation time. Dialog actions on a multi-selection either
 * gather songs from every chosen playlist into the play queue, or delete the playlists. Personal
 * deletions are counted so that offline copies are removed in one batch after the last reply.
 * Results are posted to dataHandler and then finished inside offline-map and like-list callbacks
 * before the binding is notified.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.ItemMymusicplaylistsBinding;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.PlaylistTypeViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.Item;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Relies on state inherited from MyMusicModel: contentViewModels, dataHandler, scrollListener,
 * page, myMusicView and the selection helpers such as isSelectionActive and isAllCheckedMode.
 */
public class MyMusicPlaylistViewModel extends MyMusicModel<PlaylistModel> {
    private static final String TAG = MyMusicPlaylistViewModel.class.getSimpleName();

    /**
     * Created lazily by getPlaylistTypeViewModels; its indexes line up with spinner positions and
     * with mPlaylistType values, which the spinner listener uses to move the check mark.
     */
    private ObservableList<PlaylistTypeViewModel> playlistTypeViewModels;

    // 0 = personal playlists, 1 = editorial playlists, 2 = all playlists
    private int mPlaylistType = 0;
    /**
     * True only while deleteElementSelect is issuing its delete requests. A reply that brings the
     * pending count to zero during the loop then refreshes the views without starting the offline
     * batch.
     */
    private boolean checkPlaylistToDelete = false;

    /**
     * Number of personal playlist deletions sent but not yet answered. It is incremented before
     * each request and decremented in both callbacks, so zero means every reply has arrived.
     */
    private AtomicInteger countPersonalPlaylistToDelete = new AtomicInteger(0);

    /**
     * Ids of deleted personal playlists that also exist offline, mapped to the type value used in
     * the offline check. It is filled as deletions succeed and handed whole to deleteOfflineItems.
     */
    private Map<String, Integer> personalPlaylistMapToDelete = new HashMap<>();

    /**
     * MyMusic Playlist BusineLogic Layer
     */
    private MyPlaylistBL mMyPlaylistBL;
    private SongsCollectionBL songsCollectionBL;
    private MyMusicBL mMyMusicBL;

    /**
     * Creates the business-logic helpers and starts on type 0. It consumes any pending playlist
     * refresh flag, so manageRefresh does not reload straight after this first request for page 0.
     */
    public MyMusicPlaylistViewModel(MyMusicView view) {
        super(view);
        mMyPlaylistBL = new MyPlaylistBL();
        songsCollectionBL = new SongsCollectionBL();
        mMyMusicBL = new MyMusicBL();
        setPlaylistType(0);
        view.popRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
        requestData(0);
    }

    /**
     * Removes a non-personal playlist from favourites. On success it tracks the removal, drops the
     * model from the list, refreshes the drawer likes and flags the my-music and home playlist
     * views; on failure it shows a toast. The outcome is sent to trap reporting with the returned
     * status code, and a thrown API exception is reported the same way.
     */
    private void deleteGeneralPlaylist(final ContentViewModel contentViewModel) {
        mMyMusicBL.doRemoveMyFavouritesPlaylist(contentViewModel.getId(), new MyMusicBL.OperationOnMyMusicCallback() {
            @Override
            public void onOperationOnMyMusic(boolean isDone, int statusCode) {
                if (isDone) {
                    if (contentViewModel instanceof PlaylistModel) {
                        PlaylistModel playlistModel = PlaylistModel.class.cast(contentViewModel);
                        Playlist playlist = playlistModel.getPlaylist();
                        if (playlist != null) {
                            FacebookContentAnalyticsUtils.trackingFavouritePlaylist(playlist, playlist.getName(), FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                        }
                    }
                    // The model is removed from the observable list directly, so the row
                    // disappears without a reload.
                    contentViewModels.remove(contentViewModel);
                    myMusicView.onDrawerMenuLikeUpdateRequested();
                    myMusicView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                    myMusicView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                    notifyPropertyChanged(189);

                } else {
                    Toast.makeText(myMusicView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                }
                trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.REMOVE, contentViewModel, statusCode, null);
            }

            @Override
            public void onOperationFail(TimMusicAPIException exception) {
                // The status code stays 0 and the description stays null when the exception
                // carries no network error.
                int statusCode = 0;
                String errorDescription = null;
                if (exception.getNetworkError() != null) {
                    statusCode = exception.getNetworkError().getHttpStatusCodeAsInt();
                    errorDescription = exception.getNetworkError().getErrorDescription();
                }
                trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.REMOVE, contentViewModel, statusCode, errorDescription);
            }
        }, getTag());
    }

    /**
     * Deletes a user-owned playlist. Each callback, whether it succeeds or fails, decrements the
     * pending counter and then calls deletePersonalPlaylistFromOffline, which acts only once the
     * counter reaches zero.
     */
    private void deletePersonalPlaylist(final ContentViewModel contentViewModel) {
        mMyPlaylistBL.doDeletePlaylist(contentViewModel.getId(), new MyPlaylistBL.DeleteMyPlaylistCallback() {
            @Override
            public void onError(MMError error) {
                Toast.makeText(myMusicView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                countPersonalPlaylistToDelete.decrementAndGet();
                deletePersonalPlaylistFromOffline();
            }

            @Override
            public void onMyPlaylistDeleted(boolean isDeleted) {
                if (isDeleted) {
                    // Only playlists that are also stored offline are queued for offline removal,
                    // keyed by id with the same type value 2 used in this check.
                    if (OfflineManager.getInstance().isOfflineCollection(contentViewModel.getId(), 2)) {
                        personalPlaylistMapToDelete.put(contentViewModel.getId(), 2);
                    }
                    // The row is removed at once; the offline cleanup and view refreshes wait
                    // until every reply is in.
                    contentViewModels.remove(contentViewModel);
                } else {
                    Toast.makeText(myMusicView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                }
                countPersonalPlaylistToDelete.decrementAndGet();
                deletePersonalPlaylistFromOffline();
            }
        }, getTag());
    }

    /**
     * Runs after each personal deletion reply. If nothing is pending, the delete loop has finished
     * and at least one deleted playlist was offline, it removes those offline items in one call
     * and refreshes when that completes. If nothing is pending otherwise, it refreshes the views
     * right away, and while replies are pending it does nothing. Example: three personal deletions
     * with the second one offline; the first two replies see counts 2 and 1 and return, and the
     * third sees 0 and deletes one offline item.
     */
    private void deletePersonalPlaylistFromOffline() {
        if (!checkPlaylistToDelete && countPersonalPlaylistToDelete.get() == 0 && personalPlaylistMapToDelete.size() > 0) {
            OfflineManager.getInstance().deleteOfflineItems(personalPlaylistMapToDelete, new OfflineManager.DeleteCallback() {
                @Override
                public void onDeletionCompleted() {
                    myMusicView.onDrawerMenuLikeUpdateRequested();
                    myMusicView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                    myMusicView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                    myMusicView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                    notifyPropertyChanged(189);
                }
            });
        } else if (countPersonalPlaylistToDelete.get() == 0) {
            myMusicView.onDrawerMenuLikeUpdateRequested();
            myMusicView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
            myMusicView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
            myMusicView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
        }
    }

    @Override
    public void deleteElementSelect(List<ContentViewModel> contentViewModels) {
        TrackingHeader trackingHeader = TrackingHeader.getMyMusicSectionHeader();
        // Each call starts with an empty offline map and a zero count, so ids from an earlier
        // batch are not deleted again.
        personalPlaylistMapToDelete = new HashMap<>();
        checkPlaylistToDelete = true;
        countPersonalPlaylistToDelete = new AtomicInteger(0);
        for (ContentViewModel contentViewModel : contentViewModels) {
            AdobeReportingUtils.buildDeletePlaylistActionTO(trackingHeader, contentViewModel.getTitle().toString()).trackAction();
            if (contentViewModel instanceof PlaylistModel) {
                PlaylistModel playlistModel = PlaylistModel.class.cast(contentViewModel);
                if (playlistModel.isPersonal()) {
                    // The counter is raised before the request is sent, so a reply can never take
                    // it below the number still outstanding.
                    countPersonalPlaylistToDelete.incrementAndGet();
                    deletePersonalPlaylist(playlistModel);
                } else {
                    deleteGeneralPlaylist(playlistModel);
                }
            }
        }
        // From here on, the last personal reply to arrive may start the offline deletion.
        checkPlaylistToDelete = false;
    }

    @Override
    public void displayCostumDialog(List<ContentViewModel> contentViewModels) {
        if (contentViewModels != null && contentViewModels.size() > 0)
            displayCostumDialog(contentViewModels, CustomDialog.MenuType.PLAYLIST_MULTIPLE_SELECTION);
    }

    @Bindable
    public ObservableList<PlaylistTypeViewModel> getPlaylistTypeViewModels() {
        if (this.playlistTypeViewModels == null) {
            String[] playlistTypes = SharedContextHolder.getInstance().getContext().getResources().getStringArray(R.array.mymusic_playlist_type);
            this.playlistTypeViewModels = new ObservableArrayList<>();
            for (int i = 0; i < playlistTypes.length; ++i) {
                PlaylistTypeViewModel playlistTypeViewModel = new PlaylistTypeViewModel(playlistTypes[i], i == mPlaylistType);
                playlistTypeViewModels.add(playlistTypeViewModel);
            }
        }
        return playlistTypeViewModels;
    }

    @Override
    public EndlessRecyclerViewScrollListener getScrollListener() {
        // all playlists are loaded at once, without pagination
        if (mPlaylistType == 2) return null;
        return scrollListener;
    }

    @Override
    public String getTitle() {
        return AppHelpers.getString(R.string.mymusic_playliststitle);
    }

    @Override
    public void manageRefresh() {
        CustomLog.d(TAG, "manageRefresh playlist");
        if (myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists)) {
            CustomLog.d(TAG, "refresh mymusic playlists!");
            initRecyclewView();
            requestData(0);
        }
    }

    /**
     * Adding a playlist is ignored while multi-selection is active.
     */
    public void onAddClicked(View view) {
        if (!isSelectionActive())
            myMusicView.onAddPlaylist();
    }

    @Override
    public void onAllCheckActionHandled() {
        notifyPropertyChanged(189);
        refreshList();
    }

    @Override
    public void onCancelElementSelect() {
        super.onCancelElementSelect();
        if (getPaginatedPlaylists() != null) {
            for (ContentViewModel contentViewModel : getPaginatedPlaylists()) {
                if (contentViewModel != null) {
                    contentViewModel.setMultipleSelectionVisible(false);
                    contentViewModel.setChecked(false);
                }
            }
        }
        notifyPropertyChanged(189);
        refreshList();
    }

    @Override
    public void requestData(int page) {
        super.requestData(page);
        PlaylistCallbacks myPlaylistCallback = new PlaylistCallbacks(page);
        retrievePlaylists(page, myPlaylistCallback);
    }

    /**
     * Fills the list for the all-playlists type. An entry is marked personal when
     * personalPlaylists contains it; onAllPlaylistRetrieved passes the same Playlist objects in
     * both lists, so the lookup finds them. The work runs on dataHandler and completes only after
     * the offline map and the liked-playlist ids have been delivered.
     */
    public void setAllPlaylists(final List<Playlist> allPlaylists, final List<Playlist> personalPlaylists, final int numPage) {

        final TrackingHeader trackingHeader = TrackingHeader.getMyMusicPlaylistHeader();

        dataHandler.post(new Runnable() {
            @Override
            public void run() {
                // The old rows are cleared before the lookups start, using the page number passed
                // in.
                clearContentViewModels(numPage);

                // check which playlists are offline
                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                    @Override
                    public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {
                        CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                            @Override
                            public void onLikeListByTypeReceived(ArrayList<String> likeList) {
                                // For each playlist, presence in offlineMap marks it as offline
                                // and the mapped Boolean becomes isDefPersonalized; ids absent
                                // from the map get false for both.
                                for (Playlist playlist : allPlaylists) {
                                    boolean isDefPersonalized = false;
                                    if (offlineMap.containsKey(playlist.getId())) {
                                        isDefPersonalized = offlineMap.get(playlist.getId());
                                    }
                                    // The liked flag comes from whether the playlist id appears in
                                    // the like list for the playlist content type.
                                    PlaylistModel playlistModel = new PlaylistModel(playlist, myMusicView, false, offlineMap.containsKey(playlist.getId()), isDefPersonalized, likeList.contains(playlist.getId()), "", AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader);
                                    playlistModel.setLongClickAvailable(true);
                                    playlistModel.setShowType(true);
                                    // New rows follow the current select-all mode and show their
                                    // checkbox during selection, so rows loaded mid-selection
                                    // match the rows already on screen.
                                    playlistModel.setChecked(isAllCheckedMode());
                                    playlistModel.setPersonal(personalPlaylists.contains(playlist));
                                    if (isSelectionActive())
                                        playlistModel.setMultipleSelectionVisible(true);
                                    contentViewModels.add(playlistModel);
                                }

                                // The selected counter is recomputed after adding, because new
                                // rows may arrive already checked.
                                refreshSelectedItemsCounter();
                                notifyPropertyChanged(189);
                            }
                        }, LikeDB.ContentType.PLAYLIST);
                    }
                }, 3);

            }
        });
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
        super.setBinding(binding);
        initRecyclewView();
    }

    /**
     * Only stores the type; callers must reset the view and call requestData themselves, as the
     * spinner listener does.
     */
    public void setPlaylistType(int playlistType) {
        mPlaylistType = playlistType;
    }

    /**
     * Same flow as setAllPlaylists for a single type, except that every playlist in the page gets
     * the same personal flag from the caller.
     */
    public void setPlaylists(final List<Playlist> playlists, final int numPage, final boolean personal) {

        final TrackingHeader trackingHeader = TrackingHeader.getMyMusicPlaylistHeader();

        dataHandler.post(new Runnable() {
            @Override
            public void run() {
                clearContentViewModels(numPage);

                // check which playlists are offline
                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                    @Override
                    public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {
                        CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                            @Override
                            public void onLikeListByTypeReceived(ArrayList<String> likeList) {
                                for (Playlist playlist : playlists) {
                                    boolean isDefPersonalized = false;
                                    if (offlineMap.containsKey(playlist.getId())) {
                                        isDefPersonalized = offlineMap.get(playlist.getId());
                                    }
                                    PlaylistModel playlistModel = new PlaylistModel(playlist, myMusicView, false, offlineMap.containsKey(playlist.getId()), isDefPersonalized, likeList.contains(playlist.getId()), "", AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader);
                                    playlistModel.setLongClickAvailable(true);
                                    playlistModel.setShowType(true);
                                    playlistModel.setChecked(isAllCheckedMode());
                                    playlistModel.setPersonal(personal);
                                    if (isSelectionActive())
                                        playlistModel.setMultipleSelectionVisible(true);
                                    contentViewModels.add(playlistModel);
                                }

                                refreshSelectedItemsCounter();
                                notifyPropertyChanged(189);
                            }
                        }, LikeDB.ContentType.PLAYLIST);
                    }
                }, 3);

            }
        });
    }

    @Override
    public TrackingObject trackSection(TrackingHeader trackingHeader) {
        TrackingObject trackingObject = AdobeReportingUtils.buildMyMusicPlaylistTO(trackingHeader);
        myMusicView.trackSection(trackingObject);
        return trackingObject;
    }

    /**
     * The title comes from a plural resource filled with the selection count, e.g. 3 selected
     * items use the plural form with 3. Play-after and add-to-queue share one path, and delete is
     * offered only to TIM_USER sessions.
     */
    private void displayCostumDialog(final List<ContentViewModel> contentViewModels, CustomDialog.MenuType menuType) {
        final TrackingHeader trackingHeader = TrackingHeader.getMyMusicMenuPlaylistSectionHeader();
        final String title = AppHelpers.getResources().getQuantityString(R.plurals.mymusic_selection_multiple_custom_dialog, contentViewModels.size(), contentViewModels.size());
        new CustomDialog.Builder()
                .menuType(menuType)
                .title(title)
                .subtitle(SharedContextHolder.getInstance().getContext().getString(R.string.mymusic_selection_multiple_custom_dialog_subtitle))
                .isLiked(true)
                .listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int idAction) {
                        switch (idAction) {
                            case R.id.menu_play_after:
                            case R.id.menu_addqueue:
                                // Both actions fetch every selected playlist into one shared
                                // songsCollection and index, so the reply that arrives last queues
                                // all songs together.
                                boolean addToQueue = (idAction == R.id.menu_addqueue);
                                ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
                                final List<Song> songsCollection = new ArrayList<>();
                                // Counts finished fetches, successful or failed;
                                // retrievePlaylistsForQueue compares it with the selection size.
                                AtomicInteger index = new AtomicInteger(0);
                                myMusicView.showLoading(true);
                                for (final ContentViewModel contentViewModel : contentViewModels) {
                                    if (addToQueue) {
                                        AdobeReportingUtils.buildAddPlaylistQueueActionTO(trackingHeader, contentViewModel.getTitle().toString()).trackAction();
                                    } else {
                                        AdobeReportingUtils.buildPlayPlaylistAfterActionTO(trackingHeader, contentViewModel.getTitle().toString()).trackAction();
                                    }
                                    // Every selected item must be a PlaylistModel, because its
                                    // personal flag is read through this cast.
                                    retrievePlaylistsForQueue(addToQueue, PlaylistModel.class.cast(contentViewModel).isPersonal(), songsCollection, index, contentViewModel, contentViewModels);
                                }

                                break;
                            case R.id.menu_delete_item:
                                // Users of any other type get the TIM-user alert instead of a
                                // deletion.
                                if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                                    if (myMusicView.getActivityContext() != null)
                                        ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(true);
                                    deleteElementSelect(contentViewModels);
                                    // Selection ends as soon as the requests are sent, not when
                                    // the replies come back.
                                    unselectAll();
                                } else
                                    myMusicView.displayTimUserAlert();
                                break;

                        }


                    }
                })
                .build()
                .show(((BaseActivity) myMusicView.getActivityContext()).getSupportFragmentManager(), "dialog");
    }

    /**
     * Scrolls to the top and detaches the scroll listener and adapter; with no binding yet it does
     * nothing.
     */
    private void initRecyclewView() {

        ItemMymusicplaylistsBinding playlistsBinding = (ItemMymusicplaylistsBinding) getBinding();

        if (playlistsBinding != null) {
            playlistsBinding.mymusicplaylists.scrollToPosition(0);
            playlistsBinding.mymusicplaylists.removeOnScrollListener(scrollListener);
            playlistsBinding.mymusicplaylists.setAdapter(null);

        }
    }

    /**
     * Index 0 is the personal response and index 1 the editorial one, because getResponses walks
     * the bucket in priority order and the personal callback has priority 0.
     */
    private void onAllPlaylistsReceived(PlaylistCallbacks myPlaylistCallback, List<PlaylistsResponse> responses) {
        myPlaylistCallback.onAllPlaylistRetrieved(responses.get(0), responses.get(1));
    }

    /**
     * Redraws all rows only when both the binding and an adapter exist.
     */
    private void refreshList() {
        ItemMymusicplaylistsBinding binding = (ItemMymusicplaylistsBinding) getBinding();
        if (binding != null) {
            if (binding.mymusicplaylists.getAdapter() != null)
                binding.mymusicplaylists.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Sends the personal and editorial requests (offset 0, limit 100) at the same time. Each reply
     * adds its callback to a bucket sorted by priority and decrements a counter that starts at 2,
     * and the reply that brings it to 0 reports once. Example: the editorial reply arrives first
     * and the counter drops to 1, then the personal reply drops it to 0, so the bucket holds
     * personal then editorial and both responses are passed on in that order.
     */
    private void retrieveAllPlaylistsTypes(final PlaylistCallbacks myPlaylistCallback) {
        AtomicInteger counter = new AtomicInteger(2);

        // Collects the personal and editorial responses and reports them once both requests have finished
        class MyPlaylistCallBack implements MyPlaylistBL.MyPlaylistsCallback {
            /**
             * Stays null for a successful reply, which is how isResponseOk tells the two cases
             * apart.
             */
            private MMError error;
            private PlaylistsResponse response;
            private final AtomicInteger counter;
            private final int priority;
            /**
             * Shared by both callbacks; it holds only those that have replied.
             */
            private ConcurrentSkipListSet<MyPlaylistCallBack> bucket;

            public MyPlaylistCallBack(AtomicInteger counter, int priority, ConcurrentSkipListSet<MyPlaylistCallBack> bucket) {
                this.counter = counter;
                this.priority = priority;
                this.bucket = bucket;
            }

            /**
             * Returns the error of the first failed callback in priority order, or null when every
             * callback succeeded.
             */
            private MMError getFirstError(@NonNull ConcurrentSkipListSet<MyPlaylistCallBack> callbacks) {
                for (MyPlaylistCallBack callback : callbacks) {
                    if (!callback.isResponseOk()) {
                        return callback.getError();
                    }
                }
                return null;
            }

            /**
             * Gives one response per callback in priority order; it is only used when no callback
             * failed.
             */
            private List<PlaylistsResponse> getResponses(ConcurrentSkipListSet<MyPlaylistCallBack> callbacks) {
                List<PlaylistsResponse> responses = new ArrayList<>();
                for (MyPlaylistCallBack callback : callbacks) {
                    responses.add(callback.getResponse());
                }
                return responses;
            }

            @Override
            public void onError(MMError error) {
                // The callback is added before the counter is decremented, so the last reply
                // always sees both callbacks in the bucket.
                bucket.add(this);
                this.error = error;
                if (counter.decrementAndGet() == 0) {
                    myPlaylistCallback.onError(error);
                }
            }

            @Override
            public void onMyPlaylistsRetrieved(PlaylistsResponse response) {
                bucket.add(this);
                storeResponse(response);
                if (counter.decrementAndGet() == 0) {
                    MMError firstError = getFirstError(bucket);
                    if (firstError == null) {
                        onAllPlaylistsReceived(myPlaylistCallback, getResponses(bucket));
                    } else {
                        myPlaylistCallback.onError(firstError);
                    }
                }
            }

            public MMError getError() {
                return error;
            }

            public PlaylistsResponse getResponse() {
                return response;
            }

            public boolean isResponseOk() {
                return error == null;
            }

            public void storeResponse(PlaylistsResponse response) {
                this.response = response;
            }
        }

        // Orders callbacks by priority; because the two priorities are 0 and 1 they never compare
        // equal, so the set keeps both.
        ConcurrentSkipListSet<MyPlaylistCallBack> bucket = new ConcurrentSkipListSet<>(new Comparator<MyPlaylistCallBack>() {
            @Override
            public int compare(MyPlaylistCallBack lhs, MyPlaylistCallBack rhs) {
                return lhs.priority - rhs.priority;
            }
        });
        MyPlaylistCallBack personalCallback = new MyPlaylistCallBack(counter, 0, bucket);
        final MyPlaylistCallBack editorialCallBack = new MyPlaylistCallBack(counter, 1, bucket);
        mMyPlaylistBL.doRetrieveMyPlaylists(0, 100, personalCallback, getTag());
        // Forwards the editorial callbacks into the same collector type used for the personal
        // request.
        mMyMusicBL.doRetrieveMyMusicPlaylist(0, 100, new MyMusicBL.MyMusicPlaylistCallback() {
            @Override
            public void onError(MMError error) {
                editorialCallBack.onError(error);
            }

            @Override
            public void onMyFavouritesPlaylistsRetrieved(PlaylistsResponse response) {
                editorialCallBack.onMyPlaylistsRetrieved(response);
            }
        }, getTag());
    }

    /**
     * Types 0 and 1 fetch pages of 10 starting at page * 10, e.g. page 2 asks for items 20 to 29.
     * Type 2 ignores the page and loads both types together, and any other value sends no request.
     */
    private void retrievePlaylists(final int page, final PlaylistCallbacks myPlaylistCallback) {

        switch (mPlaylistType) {
            case 0: // personal playlists
                mMyPlaylistBL.doRetrieveMyPlaylists(page * 10, 10, new MyPlaylistBL.MyPlaylistsCallback() {
                    @Override
                    public void onError(MMError error) {
                        myPlaylistCallback.onError(error);
                    }

                    @Override
                    public void onMyPlaylistsRetrieved(PlaylistsResponse response) {
                        myPlaylistCallback.onPersonalPlaylistsRetrieved(response);
                    }
                }, getTag());
                break;
            case 1: // editorial playlists
                mMyMusicBL.doRetrieveMyMusicPlaylist(page * 10, 10, new MyMusicBL.MyMusicPlaylistCallback() {
                    @Override
                    public void onError(MMError error) {
                        myPlaylistCallback.onError(error);
                    }

                    @Override
                    public void onMyFavouritesPlaylistsRetrieved(PlaylistsResponse response) {
                        myPlaylistCallback.onEditorialPlaylistRetrieved(response);
                    }
                }, getTag());
                break;
            case 2: // all playlists
                retrieveAllPlaylistsTypes(myPlaylistCallback);
                break;
        }
    }

    /**
     * Fetches one playlist's tracks and appends its songs to the shared list. Every reply, error
     * or success, increments index; the reply that makes it equal to the selection size hides the
     * loading view, converts the songs to playables, adds them to the queue or after the current
     * track, reports success and ends the selection. With three playlists where one fails, the
     * songs of the other two are still queued, in the order the replies arrived.
     */
    private void retrievePlaylistsForQueue(final boolean addToQueue, boolean personal, final List<Song> songsCollection, final AtomicInteger index, ContentViewModel contentViewModel, final List<? extends ContentViewModel> contentViewModelToIterate) {
        songsCollectionBL.doRetrievePlaylist(contentViewModel.getId(), personal, new SongsCollectionBL.PlaylistCallback() {
            @Override
            public void onError(MMError error) {
                if (index.addAndGet(1) == contentViewModelToIterate.size()) {
                    myMusicView.hideLoading();
                    // When no songs were collected nothing is queued and no success is shown, but
                    // the selection still ends.
                    if (CollectionUtils.isNotEmpty(songsCollection)) {
                        if (addToQueue) {
                            QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songsCollection, null, false, null, true, false), false);
                            myMusicView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                        } else {
                            QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songsCollection, null, false, null, false, false));
                            myMusicView.successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                        }
                    }
                    unselectAll();
                }
            }

            @Override
            public void onPlaylistRetrieved(PlaylistResponse playlistResponse) {
                // A null response, playlist or item list adds no songs but still counts toward
                // completion.
                if (playlistResponse != null && playlistResponse.getPlaylist() != null && playlistResponse.getPlaylist().getItems() != null) {
                    for (Item track : playlistResponse.getPlaylist().getItems()) {
                        songsCollection.add(track.getSong());
                    }
                }
                    if (index.addAndGet(1) == contentViewModelToIterate.size()) {
                        myMusicView.hideLoading();
                        if (CollectionUtils.isNotEmpty(songsCollection)) {
                            if (addToQueue) {
                                QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songsCollection, null, false, null, true, false), false);
                                myMusicView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                            } else {
                                QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songsCollection, null, false, null, false, false));
                                myMusicView.successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                            }
                        }
                        unselectAll();
                    }
            }
        }, getTag());
    }

    /**
     * Reports only for a PlaylistModel with a non-null playlist, sending the status code as a
     * string along with the playlist's details.
     */
    private void trackTrapReportingFavouritePlaylist(@NonNull TrapReportingBL.EnumFavouriteAction enumFavouriteAction, ContentViewModel contentViewModel, int statusCode, String errorDescription) {
        if (contentViewModel != null && contentViewModel instanceof PlaylistModel) {
            Playlist playlist = PlaylistModel.class.cast(contentViewModel).getPlaylist();
            if (playlist != null) {
                TrapReportingManager.getInstance().trackFavouritePlaylist(enumFavouriteAction, playlist.getId(), playlist.getCoverUrl(), String.valueOf(statusCode), errorDescription, playlist.getTitle(), playlist.getNumberOfTracks(), playlist.getNumberOfAvailableTracks(), playlist.isCommented());
            }
        }
    }

    /**
     * Ends multi-selection through the hosting HomeActivity when the view and its activity exist.
     */
    private void unselectAll() {
        if (myMusicView != null && myMusicView.getActivityContext() != null) {
            ((HomeActivity) myMusicView.getActivityContext()).onCancelMultipleSelection();
        }
    }

    @Bindable
    public AdapterView.OnItemSelectedListener getOnSpinnerItemClickListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != mPlaylistType) {
                    page = 0;
                    unselectAll();
                    setPlaylistType(position);
                    initRecyclewView();
                    contentViewModels.clear();
                    for (int i = 0; i < playlistTypeViewModels.size(); ++i) {
                        PlaylistTypeViewModel playlistTypeViewModel = playlistTypeViewModels.get(i);
                        playlistTypeViewModel.setChecked(position == i);
                    }
                    requestData(page);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    @Bindable
    public ObservableList<? extends ContentViewModel> getPaginatedPlaylists() {
        return contentViewModels;
    }

    /**
     * Receives the results of one request and passes them to setPlaylists or setAllPlaylists with
     * its stored page. Every handler turns off the progress indicator first.
     */
    public class PlaylistCallbacks {

        private int page;

        public PlaylistCallbacks(int page) {
            this.page = page;
        }

        /**
         * Merges editorial playlists and then personal ones, treating null lists as empty, sorts
         * the result newest first and always fills page 0.
         */
        public void onAllPlaylistRetrieved(PlaylistsResponse personalResponse, PlaylistsResponse editorialResponse) {
            setProgress(false);
            List<Playlist> personalPlaylistList = personalResponse.getPlaylists() != null ? personalResponse.getPlaylists() : new ArrayList<Playlist>();
            List<Playlist> editorialPlaylistList = editorialResponse.getPlaylists() != null ? editorialResponse.getPlaylists() : new ArrayList<Playlist>();

            List<Playlist> playlistList = new ArrayList<>();
            playlistList.addAll(editorialPlaylistList);
            playlistList.addAll(personalPlaylistList);

            Collections.sort(playlistList, new Comparator<Playlist>() {
                public int compare(Playlist lhs, Playlist rhs) {
                    // Playlists with an empty created value sort after dated ones, and two empty
                    // values compare equal. Example: timestamps 100 and 300 plus one empty value
                    // sort as 300, 100, then the empty one.
                    if (TextUtils.isEmpty(lhs.getCreated())) return TextUtils.isEmpty(rhs.getCreated()) ? 0 : 1;
                    else if (TextUtils.isEmpty(rhs.getCreated())) return -1;
                    else {
                        // The timestamps are compared rather than subtracted, so large values
                        // cannot overflow the int result.
                        return lhs.getCreationInfoTimestamp() > rhs.getCreationInfoTimestamp() ? -1 : (lhs.getCreationInfoTimestamp() < rhs.getCreationInfoTimestamp() ? 1 : 0);
                    }
                }
            });

            setAllPlaylists(playlistList, personalPlaylistList, 0);
        }

        public void onEditorialPlaylistRetrieved(PlaylistsResponse response) {
            CustomLog.d(TAG, "onEditorialistRetrieved response=" + response);
            setProgress(false);
            // If the response or its playlist list is null, nothing is added, though progress is
            // still turned off.
            if (response != null && response.getPlaylists() != null)
                setPlaylists(response.getPlaylists(), page, false);
        }

        /**
         * Stops the progress and loading indicators and shows the generic API error toast; rows
         * already shown stay in place.
         */
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError mymusic playlists");
            setProgress(false);
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }

        public void onPersonalPlaylistsRetrieved(PlaylistsResponse response) {
            CustomLog.d(TAG, "onPersonalPlaylistRetrieved response=" + response);
            setProgress(false);
            if (response != null && response.getPlaylists() != null)
                setPlaylists(response.getPlaylists(), page, true);
        }
    }
}
