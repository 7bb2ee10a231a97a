/*
 * Drives the My Music albums list. It requests pages of saved releases and turns each streamable
 * or partly streamable one into an album model that carries its offline and like state. The models
 * go into the bindable contentViewModels list. When several albums are selected, a dialog offers
 * actions: fetching every selected album's songs at once, then adding them to the queue, playing
 * them next or passing them to a playlist; or removing the albums. Loading, removing and
 * cancelling a selection each raise the same bound property id, and most of them also refresh the
 * adapter so the grid follows the list.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.ItemMymusicalbumsBinding;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.model.AlbumModel;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleaseResponse;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

public class MyMusicAlbumsViewModel extends  MyMusicModel<AlbumModel> {
    private static final String TAG = "MyMusicAlbumsViewModel";

    /**
     * Created once in the constructor and reused for every page request.
     */
    private MyMusicBL myMusicBL;

    /**
     * Shared by every page request. A response with no releases only clears the progress
     * indicator. An error also drops the loading row and shows a long toast, so the page that
     * failed stays unloaded.
     */
    private MyMusicBL.MyMusicReleasesCallback myMusicReleasesCallback = new MyMusicBL.MyMusicReleasesCallback() {

        @Override
        public void onMyMusicReleasesRetrieved(@Nullable ReleasesResponse response) {
            CustomLog.d(TAG, "onMyMusicReleasesRetrieved response=" + response);
            setProgress(false);
            if (response != null && response.getReleases() != null) {
                setAlbums(response.getReleases());
            }
        }

        @Override
        public void onError(@NonNull MMError error) {
            CustomLog.d(TAG, "onError mymusic albums");
            setProgress(false);
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };


    /**
     * The refresh flag is popped and its result ignored, so any pending refresh is consumed here
     * and manageRefresh will not reload again straight after this first request for page 0.
     */
    public MyMusicAlbumsViewModel(@NonNull MyMusicView myMusicView) {
        super(myMusicView);
        myMusicBL = new MyMusicBL();
        myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
        requestData(0);
    }

    /**
     * Opens the dialog only for a non-empty selection; a null or empty list does nothing.
     */
    @Override
    public void displayCostumDialog(List<ContentViewModel> contentViewModelList) {
        if (contentViewModelList != null && contentViewModelList.size() > 0)
            displayCostumDialog(contentViewModelList, CustomDialog.MenuType.ALBUM_MULTIPLE_SELECTION);
    }


    /**
     * The title uses a plural resource with the selection size as both quantity and argument, so
     * three selected albums pick the plural form showing 3. The dialog is built with isLiked true
     * and is shown through the hosting activity's fragment manager under the tag "dialog".
     */
    private void displayCostumDialog(final List<ContentViewModel> contentViewModelList, CustomDialog.MenuType albumMultipleSelection) {
        String dialogTitle = AppHelpers.getResources().getQuantityString(R.plurals.mymusic_selection_multiple_custom_dialog,
                contentViewModelList.size(), contentViewModelList.size());

        new CustomDialog.Builder()
                .menuType(albumMultipleSelection)
                .title(dialogTitle)
                .subtitle(SharedContextHolder.getInstance().getContext().getString(R.string.mymusic_selection_multiple_custom_dialog_subtitle))
                .isLiked(true)

                .listener(new CustomDialog.DialogActionListener() {

                    // Casts each selected model to AlbumModel, so the selection must hold album
                    // models only, and keeps selection order, which later sets the order of the
                    // songs.
                    private List<String> getAlbumIds(List<ContentViewModel> contentViewModelList) {
                        List<String> ret = new LinkedList<>();
                        for (ContentViewModel model : contentViewModelList) {
                            AlbumModel albumModel = AlbumModel.class.cast(model);
                            String id = albumModel.getId();
                            ret.add(id);
                        }
                        return ret;
                    }

                    @Override
                    public void onActionClicked(int action) {
                        // The queue, playlist and play-after actions fetch songs asynchronously
                        // and unselect only once the songs arrive. If every album request fails,
                        // the listener is never called and the selection stays visible.
                        switch (action) {
                            // Queue additions are reported as successful only when at least one
                            // song came back, but the selection is cleared either way.
                            case R.id.menu_addqueue:
                                ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);

                                retrieveAlbumSongs(getAlbumIds(contentViewModelList), new RetrieveSongsListener() {
                                    @Override
                                    public void onSongsAvailable(List<Song> songList) {
                                        if (CollectionUtils.isNotEmpty(songList)) {
                                            QueueManager.getInstance().addTracksOnQueue(
                                                    TimMusicUtils.fromSongToPlayable(songList, null, false, null, true, false),false);
                                            myMusicView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                                        }
                                        unselectAll();
                                    }
                                });

                                break;
                            // Playlist changes and removals are allowed only for TIM_USER
                            // accounts; other users see an alert and keep their selection.
                            case R.id.menu_addto_playlist:
                                if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                                    ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
                                    if (CollectionUtils.isNotEmpty(contentViewModelList)) {
                                        retrieveAlbumSongs(getAlbumIds(contentViewModelList), new RetrieveSongsListener() {
                                            @Override
                                            public void onSongsAvailable(List<Song> songList) {
                                                myMusicView.onAddToPlaylist(songList);
                                                unselectAll();
                                            }
                                        });
                                    }
                                } else
                                    myMusicView.displayTimUserAlert();
                                break;

                            case R.id.menu_play_after:
                                retrieveAlbumSongs(getAlbumIds(contentViewModelList), new RetrieveSongsListener() {
                                    @Override
                                    public void onSongsAvailable(List<Song> songList) {
                                        if (CollectionUtils.isNotEmpty(songList)) {
                                            QueueManager.getInstance().addTracksAfterPlaying(
                                                    TimMusicUtils.fromSongToPlayable(songList, null, false, null, false, false));
                                            myMusicView.successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                                        }
                                        unselectAll();
                                    }
                                });

                                break;
                            // The activity is told this is a removal before the models are
                            // dropped. The selection is cleared even when the list turned out
                            // empty.
                            case R.id.menu_delete_item:
                                if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                                    ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(true);
                                    if (CollectionUtils.isNotEmpty(contentViewModelList))
                                        deleteElementSelect(contentViewModelList);
                                    unselectAll();
                                } else
                                    myMusicView.displayTimUserAlert();
                                break;

                            default:
                                break;
                        }

                    }
                }).build().show(((BaseActivity) myMusicView.getActivityContext()).getSupportFragmentManager(), "dialog");
    }

    /**
     * Receives the songs of all requested albums, concatenated in album request order.
     */
    public interface RetrieveSongsListener {
        void onSongsAvailable(List<Song> songList);
    }

    /**
     * Sends one release request per album id through a single SongsCollectionBL and calls the
     * listener once, after the last request has answered. Each id goes through Integer.valueOf, so
     * a non-numeric id throws NumberFormatException before its request is made. An empty id list
     * starts the counter at 0, so nothing is requested and the listener is never called.
     */
    private void retrieveAlbumSongs(final List<String> albumIds, @NonNull final RetrieveSongsListener listener) {

        // Collects the release responses ordered by request position; songs are delivered once every request has answered
        class InnerReleaseCallback implements SongsCollectionBL.ReleaseCallback {

            /**
             * Index of the request, from 0 upward. The shared set sorts on it, so it also decides
             * where this album's songs go in the result.
             */
            private final int priority;
            private final String albumId;
            /**
             * Left null on error. It is read by the instance whose answer arrives last, when that
             * instance gathers the songs.
             */
            public ReleaseResponse response;
            /**
             * Set shared by every callback of one retrieveAlbumSongs call. Each callback adds
             * itself on success or error, so when the counter reaches 0 the set holds all of them.
             */
            private final ConcurrentSkipListSet<InnerReleaseCallback> callbacks;
            public boolean hasFailed = false;
            /**
             * Starts at the number of albums. Each answer decrements it, and only the answer that
             * brings it to 0 builds the result.
             */
            public final AtomicInteger counter;

            public InnerReleaseCallback(AtomicInteger counter, int priority, String albumId, ConcurrentSkipListSet<InnerReleaseCallback> callbacks) {
                this.priority = priority;
                this.albumId = albumId;
                this.callbacks = callbacks;
                this.counter = counter;
            }

            @Override
            public void onReleaseRetrieved(@Nullable ReleaseResponse response) {

                // The callback is added before the counter is decremented, so the last answer
                // always finds every other callback already in the set.
                callbacks.add(this);

                InnerReleaseCallback.this.storeResponse(response);

                // Responses can arrive in any order. For example, with albums 0, 1 and 2 answering
                // as 2, 0, 1, the counter goes 3 to 2 to 1 to 0, and on album 1's answer the
                // sorted set yields 0, 1, 2, so the songs come out in selection order.
                if (counter.decrementAndGet() == 0) {
                    setProgress(false);
                    final List<Song> songList = new ArrayList<>();
                    addSongs(songList);
                    listener.onSongsAvailable(songList);
                }
            }


            /**
             * Walks the set in priority order and skips failed or empty releases, so one album
             * with no songs does not stop the others from being delivered.
             */
            private void addSongs(List<Song> deepSongList) {
                for (InnerReleaseCallback innerReleaseCallback : callbacks) {
                    if (innerReleaseCallback.response != null && innerReleaseCallback.response.getRelease() != null
                            && innerReleaseCallback.response.getRelease().getSongs() != null) {
                        deepSongList.addAll(innerReleaseCallback.response.getRelease().getSongs());
                    }
                }
            }

            /**
             * Success and failure both count toward completion. If the last answer is an error but
             * some albums succeeded, their songs are still delivered.
             */
            @Override
            public void onError(@Nullable MMError error) {
                callbacks.add(this);
                hasFailed = true;
                if (counter.decrementAndGet() == 0) {
                    setProgress(false);
                    // The error toast appears only when no request succeeded, for example when two
                    // of two albums fail. With one failure out of three, the two successful
                    // albums' songs are delivered.
                    if (allFailed(callbacks)) {
                        AppHelpers.showToast(R.string.playlist_error, 1);
                    } else {
                        final List<Song> songList = new ArrayList<>();
                        addSongs(songList);
                        listener.onSongsAvailable(songList);
                    }
                }
            }

            private boolean allFailed(ConcurrentSkipListSet<InnerReleaseCallback> callbacks) {
                for (InnerReleaseCallback innerReleaseCallback : callbacks) {
                    if (!innerReleaseCallback.hasFailed)
                        return false;
                }
                return true;
            }

            private void storeResponse(ReleaseResponse response) {
                this.response = response;
            }
        }

        // Sorting on priority means two callbacks with the same priority would count as one entry.
        // Each callback in a call gets its own index, so every one is kept.
        final ConcurrentSkipListSet<InnerReleaseCallback> callbacks = new ConcurrentSkipListSet<>(new Comparator<InnerReleaseCallback>() {
            @Override
            public int compare(InnerReleaseCallback o1, InnerReleaseCallback o2) {
                return o1.priority - o2.priority;
            }
        });

        final AtomicInteger counter = new AtomicInteger(albumIds.size());

        SongsCollectionBL songBL = new SongsCollectionBL();
        int priority = 0;

        for (String albumId : albumIds) {
            // Turned on once per request and turned off only by the answer that brings the counter
            // to 0.
            setProgress(true);
            InnerReleaseCallback innerReleaseCallback = new InnerReleaseCallback(counter, priority, albumId, callbacks);
            songBL.doRetrieveRelease(Integer.valueOf(albumId), true, innerReleaseCallback, getTag());
            priority++;
        }
    }

    /**
     * Clears the selection state here and then has the activity leave multiple-selection mode.
     */
    private void unselectAll() {
        onCancelElementSelect();
        ((HomeActivity) myMusicView.getActivityContext()).onCancelMultipleSelection();
    }

    /**
     * Hides the selection checkbox and clears the check on every non-null loaded model, then
     * raises the property and redraws the adapter so the cleared state shows straight away.
     */
    @Override
    public void onCancelElementSelect() {
        super.onCancelElementSelect();
        if (getPaginatedAlbums() != null) {
            for (ContentViewModel model : getPaginatedAlbums()) {
                if (model != null) {
                    model.setMultipleSelectionVisible(false);
                    model.setChecked(false);
                }
            }
        }
        notifyPropertyChanged(187);
        refreshList();
    }

    @Override
    public void deleteElementSelect(List<ContentViewModel> deleteElments) {
        for (int i = 0; i < deleteElments.size(); i++) {
            ((AlbumModel) deleteElments.get(i)).like(true);
            contentViewModels.remove(deleteElments.get(i));
        }
        notifyPropertyChanged(187);
    }

    @Override
    public String getTitle() {
        return AppHelpers.getString(R.string.mymusic_albumtitle);
    }

    @Bindable
    public ObservableList<? extends ContentViewModel> getPaginatedAlbums() {
        return contentViewModels;
    }

    /**
     * The tab position is used as the page index for the request.
     */
    @Override
    public void requestData(int selectedTabPosition) {
        super.requestData(selectedTabPosition);
        retrieveAlbums(selectedTabPosition, myMusicReleasesCallback);
    }


    @Override
    public void onAllCheckActionHandled() {
        notifyPropertyChanged(187);
        refreshList();
    }

    /**
     * Does nothing if the binding or its adapter is not ready yet.
     */
    private void refreshList() {
        ItemMymusicalbumsBinding binding = (ItemMymusicalbumsBinding) getBinding();
        if (binding != null && binding.myMusicAlbums.getAdapter() != null) {
            binding.myMusicAlbums.getAdapter().notifyDataSetChanged();
        }
    }
    /**
     * Runs on dataHandler and then waits for two asynchronous lookups, the offline map and the
     * liked release ids, before adding any model. A page therefore appears only after both have
     * answered.
     */
    public void setAlbums(final List<Release> albums) {
        this.dataHandler.post(new Runnable() {
            @Override
            public void run() {

                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                    @Override
                    public void onOfflineMapReceived(final Map<String, Boolean> mapContentId) {
                        CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {

                            @Override
                            public void onLikeListByTypeReceived(ArrayList<String> likedContentId) {
                                manageContentViewModels();
                                TrackingHeader trackingHeader = TrackingHeader.getMyMusicAlbumHeader();
                                for (Release album : albums) {
                                    // Releases with neither flag set to true are skipped, so a
                                    // page of 10 can add fewer than 10 models.
                                    if ((album.getStreamable() != null && album.getStreamable()) || (album.getPartialStreamable() != null && album.getPartialStreamable())) {
                                        boolean isOffline = false;
                                        // Presence in the offline map and the stored Boolean are
                                        // passed separately: the first says the album is known
                                        // offline, the second is its mapped value, which defaults
                                        // to false when the key is absent.
                                        if (mapContentId.containsKey(String.valueOf(album.getId()))) {
                                            isOffline = mapContentId.get(String.valueOf(album.getId()));
                                        }
                                        AlbumModel paginatedAlbumModel =
                                                new AlbumModel(album, false, myMusicView, mapContentId.containsKey(String.valueOf(album.getId())), isOffline, likedContentId.contains(String.valueOf(album.getId())), AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader);
                                        paginatedAlbumModel.setLongClickAvailable(true);
                                        // New models copy the current select-all and
                                        // selection-mode state, so a page loaded during a
                                        // selection matches the rows already shown.
                                        paginatedAlbumModel.setChecked(isAllCheckedMode());
                                        if (isSelectionActive()) {
                                            paginatedAlbumModel.setMultipleSelectionVisible(true);
                                        }
                                        contentViewModels.add(paginatedAlbumModel);
                                    }
                                }
                                refreshSelectedItemsCounter();
                                notifyPropertyChanged(187);
                            }
                        }, LikeDB.ContentType.RELEASE);
                    }
                }, 0);

            }
        });
    }

    /**
     * Asks for 10 releases from position 10 times the index, so index 0 requests 0 and 10 and
     * index 2 requests 20 and 10.
     */
    private void retrieveAlbums(int limit, @NonNull MyMusicBL.MyMusicReleasesCallback callback) {
        myMusicBL.doRetrieveMyMusicReleases(10 * limit, 10, null, callback, getTag());
    }

    /**
     * Reloads from the first page only when the view had a pending release refresh flag. Popping
     * the flag clears it, so one flag causes one reload.
     */
    @Override
    public void manageRefresh() {
        if(myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_releases))
            requestData(0);
    }

    /**
     * Builds the albums section tracking object, sends it to the view and also returns it to the
     * caller.
     */
    @Override
    public TrackingObject trackSection(TrackingHeader trackingHeader) {
        TrackingObject to = AdobeReportingUtils.buildMyMusicAlbumTO(trackingHeader);
        myMusicView.trackSection(to);
        return to;
    }
}
