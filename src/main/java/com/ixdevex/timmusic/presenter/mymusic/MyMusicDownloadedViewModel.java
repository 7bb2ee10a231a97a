/*
 * Loads the downloaded singles, albums and playlists from OfflineManager, wraps each one as an
 * OfflineContentModel, and publishes them as one observable list for the downloaded section of My
 * Music. requestData(0) raises three atomic flags and starts three asynchronous retrievals. Each
 * callback rebuilds only its own list, and only if its flag was still raised, then merges all
 * three lists on the main thread. The same view model also works out the storage usage figures,
 * handles the multiple-selection dialog (add to queue, play after, delete), and sends deletions to
 * OfflineManager as an id-to-type map. Download progress monitoring starts in the constructor and
 * stops in onDestroy.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.ItemMymusicdownloadedBinding;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.model.SongModel;
import com.ixdevex.timmusic.presenter.offline.OfflineContentModel;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusicutils.entity.database.AlbumDB;
import com.ixdevex.timmusicutils.entity.database.LocalPlaylistDB;
import com.ixdevex.timmusicutils.entity.database.RemotePlaylistDB;
import com.ixdevex.timmusicutils.entity.database.SingleDB;
import com.ixdevex.timmusicutils.entity.database.SongDB;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model for the downloaded (offline) contents of My Music.
 */

public class MyMusicDownloadedViewModel extends MyMusicModel<ContentViewModel> {

    private static final String TAG = MyMusicDownloadedViewModel.class.getSimpleName();

    //boolean used to used as flag for requests
    private final AtomicBoolean isRequestingSingles = new AtomicBoolean(false);
    /**
     * Each flag is true from the moment requestData issues its retrieval until the matching
     * callback consumes it with getAndSet(false). The flag object also serves as that callback's
     * lock.
     */
    private final AtomicBoolean isRequestingAlbums = new AtomicBoolean(false);
    private final AtomicBoolean isRequestingPlaylists = new AtomicBoolean(false);

    /**
     * Holds the last result of each kind. Each list is replaced only by its own callback, and
     * buildDownloadedContents joins them in the order singles, playlists, albums.
     */
    private List<ContentViewModel> offlineSingles = new ArrayList<ContentViewModel>();
    private List<ContentViewModel> offlinePlaylists = new ArrayList<ContentViewModel>();
    private List<ContentViewModel> offlineAlbums = new ArrayList<ContentViewModel>();
    /**
     * Set only by onCloseSnackBarClicked and never cleared here, so once closed the snackbar stays
     * hidden for the life of this view model.
     */
    private boolean popupClosed = false;
    private int percentage;
    private String percentageText;
    private String usedSpace,freeSpace;

    /**
     * Cleared whenever a full reload starts, and items are removed from it when downloaded songs
     * are deleted one by one.
     */
    private final SongDownloadProgressHelper mDownloadHelper;

    /**
     * One instance serves all three retrievals. Each method acts only if its flag was still set,
     * so a delivery that arrives after the flag was consumed is ignored.
     */
    private OfflineManager.OfflineDataCallback offlineDataCallback = new OfflineManager.OfflineDataCallback() {

        @Override
        public void singlesRetrieved(List<SingleDB> songs) {
            synchronized (isRequestingSingles){
                // When songs is null, the && short-circuits before getAndSet, so the flag stays
                // raised and the current singles stay on screen.
                if ((songs!=null) && isRequestingSingles.getAndSet(false)){
                    offlineSingles.clear();

                    // Entries with no SongDB, or whose Song cannot be built, are skipped rather
                    // than shown.
                    for(SingleDB singleDB : songs){
                        SongDB songDB = singleDB.getSong();
                        if(songDB == null){
                            continue;
                        }
                        Song song = songDB.getSongFromSongDb();
                        if(song == null){
                            continue;
                        }
                        // Stays "" when the song has no date or the year conversion throws. A date
                        // anywhere in 2015 gives "2015".
                        String publishingYear =  "";
                        if(song != null && song.getPublishingDate() != null) {
                            Date publishDate = song.getPublishingDate();
                            Calendar cal = Calendar.getInstance();

                            try {
                                cal.setTime(publishDate);
                                publishingYear = Integer.toString(cal.get(Calendar.YEAR));
                            } catch(Exception e) {

                            }
                        }

                        // type 3: single song
                        OfflineContentModel cm = new OfflineContentModel(Integer.toString(song.getId()),
                                song.getTitle(), song.getMainArtist().getName(),
                                song.getCover().getLarge(), 1, publishingYear, Collections.singletonList(songDB),
                                3, myMusicView, true);
                        // New items copy the current selection state, so a reload during multiple
                        // selection keeps the checkboxes and the all-checked mode.
                        cm.setLongClickAvailable(true);
                        cm.setChecked(isAllCheckedMode());
                        if (isSelectionActive()) cm.setMultipleSelectionVisible(true);
                        offlineSingles.add(cm);
                        // Called after every added item, so the counter tracks the list while it
                        // grows.
                        refreshSelectedItemsCounter();
                    }
                    buildDownloadedContents();
                }
            }
        }

        @Override
        public void albumRetrieved(List<AlbumDB> albums) {
            synchronized (isRequestingAlbums){
                // Gated like singles: a null list leaves the flag raised and keeps the previous
                // albums.
                if ((albums!=null) && isRequestingAlbums.getAndSet(false)){
                    offlineAlbums.clear();
                    // The item count shown for an album is the number of songs stored with it.
                    for(int x = 0; x < albums.size(); x++){
                        AlbumDB a = albums.get(x);
                        CustomLog.d(TAG, "offline album=" + a);

                        // Unlike singles, the year stays null here when the date is missing or
                        // cannot be converted.
                        String publishingYear = null;
                        if(a.getPublishingDate() != null) {
                            Date publishDate = a.getPublishingDate();
                            Calendar cal = Calendar.getInstance();

                            try {
                                cal.setTime(publishDate);
                                publishingYear = Integer.toString(cal.get(Calendar.YEAR));
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // type 0: album
                        OfflineContentModel ocm = new OfflineContentModel(Integer.toString(a.getAlbumId()),
                                        a.getTitle(), a.getArtist(), a.getCoverPath(), a.getSongs().size(), publishingYear,
                                a.getSongs(), 0, myMusicView, true);
                        ocm.setLongClickAvailable(true);
                        ocm.setChecked(isAllCheckedMode());
                        if (isSelectionActive()) ocm.setMultipleSelectionVisible(true);
                        offlineAlbums.add(ocm);
                        refreshSelectedItemsCounter();
                    }
                    buildDownloadedContents();
                }
            }
        }

        @Override
        public void playlistRetrieved(List<LocalPlaylistDB> playlistLocal, List<RemotePlaylistDB> playlistRemote) {
            synchronized (isRequestingPlaylists){
                // The flag is consumed even when both lists are null; in that case
                // offlinePlaylists ends up empty.
                if (isRequestingPlaylists.getAndSet(false)){
                    offlinePlaylists.clear();
                    // Local playlists are added before remote ones, so they come first in the
                    // displayed order.
                    if(playlistLocal!= null) {
                        for (int x = 0; x < playlistLocal.size(); x++) {
                            LocalPlaylistDB eachPlaylist = playlistLocal.get(x);
                            // type 2: local playlist
                            ContentViewModel offlineContentModel =  new OfflineContentModel(eachPlaylist.getPlaylistId(), eachPlaylist.getName(), null,
                                    eachPlaylist.getCoverPath(), eachPlaylist.getListSongs().size(), null,
                                    eachPlaylist.getListSongs(), 2, myMusicView, true);
                            offlineContentModel.setLongClickAvailable(true);
                            offlineContentModel.setChecked(isAllCheckedMode());
                            if (isSelectionActive()) offlineContentModel.setMultipleSelectionVisible(true);
                            offlinePlaylists.add(offlineContentModel);
                            refreshSelectedItemsCounter();
                        }

                    }
                    if(playlistRemote!= null) {
                        for (int x = 0; x < playlistRemote.size(); x++) {
                            RemotePlaylistDB eachPlaylist = playlistRemote.get(x);
                            // type 1: remote playlist
                            OfflineContentModel contentModel =  new OfflineContentModel(eachPlaylist.getPlaylistId(),
                                    eachPlaylist.getName(), null, eachPlaylist.getCoverPath(),
                                    eachPlaylist.getSongs().size(), null, eachPlaylist.getSongs(),
                                    1, myMusicView, true);
                            // Only remote playlists carry the commented state.
                            contentModel.setCommented(eachPlaylist.isCommented());
                            contentModel.setLongClickAvailable(true);
                            contentModel.setChecked(isAllCheckedMode());
                            if (isSelectionActive()) contentModel.setMultipleSelectionVisible(true);
                            offlinePlaylists.add(contentModel);
                            refreshSelectedItemsCounter();
                        }
                    }

                    buildDownloadedContents();
                }
            }
        }
    };

    public MyMusicDownloadedViewModel(final MyMusicView myMusicView) {
        super(myMusicView);

        // Monitoring runs from construction until onDestroy stops it.
        mDownloadHelper = new SongDownloadProgressHelper();
        mDownloadHelper.startDownloadProgressMonitoring();

        // Starts with no retrieval pending, so the requestData(0) below does a full load,
        // including the helper reset and the space check.
        isRequestingAlbums.set(false);
        isRequestingPlaylists.set(false);
        isRequestingSingles.set(false);

        CustomLog.d(TAG, "MyMusicDownloadedViewModel builder");
        //always override a RefreshType.MyMusic_offline
        myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
        requestData(0);
    }

    @Override
    public String getTitle() {
        return AppHelpers.getString(R.string.mymusic_downloadedtitle);
    }

    @Override
    public void manageRefresh() {
        // Reloads only when the view reports a pending MyMusic_offline refresh. The constructor
        // has already popped that flag, so the first screen does not trigger a second load.
        if(myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_offline)) {
            requestData(0);
        } else {
            CustomLog.d(TAG, "no need to refresh data!");
        }
    }

    @Override
    public void requestData(int page) {
        super.requestData(page);
        CustomLog.d(TAG, "requestData page="+page);

        // All offline content comes in one batch, so any page other than 0 only logs.
        if(page == 0) {
            // Returns only when all three retrievals are pending. If only some are pending, the
            // checks below re-issue just the finished ones. For example, with albums pending and
            // the other two done, playlists and singles are fetched again, but the helper is not
            // cleared and the space is not rechecked.
            if (isRequestingAlbums.get() && isRequestingPlaylists.get()
                    && isRequestingSingles.get()) {
                CustomLog.d(TAG, "already requesting data, do nothing");
                return;
            } else if(!isRequestingAlbums.get() && !isRequestingPlaylists.get()
                    && !isRequestingSingles.get()) {
                // Runs only when nothing is pending, that is, at the start of a fresh full load.
                mDownloadHelper.clearItems();
                checkSpace();
            }

            // getAndSet(true) claims the flag atomically, so two overlapping calls cannot start
            // the same retrieval twice.
            if (!isRequestingAlbums.getAndSet(true)) {
                OfflineManager.getInstance().retrieveAlbums(offlineDataCallback);
            } else {
                CustomLog.d(TAG, "already requesting albums!");
            }

            if (!isRequestingPlaylists.getAndSet(true)) {
                OfflineManager.getInstance().retrievePlaylists(offlineDataCallback);
            } else {
                CustomLog.d(TAG, "already requesting playlists!");
            }

            if (!isRequestingSingles.getAndSet(true)) {
                OfflineManager.getInstance().retrieveSingles(offlineDataCallback);
            } else {
                CustomLog.d(TAG, "already requesting singles!");
            }
        } else {
            CustomLog.d(TAG, "already requesting data, do nothing");
        }
    }

    /**
     * Method used to build up the list of items to show into the recycleview
     */
    private void buildDownloadedContents(){
        // Callbacks may run on any thread, so the progress flag is cleared directly, while the
        // bound list is changed only inside the Runnable posted to the main looper.
        setProgress(false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(contentViewModels == null) {
                    contentViewModels = new ObservableArrayList<ContentViewModel>();
                }
                // Rebuilt from all three lists every time, so each callback shows its new kind
                // together with the latest result of the others, even while those are still
                // loading.
                contentViewModels.clear();
                contentViewModels.addAll(offlineSingles);
                contentViewModels.addAll(offlinePlaylists);
                contentViewModels.addAll(offlineAlbums);

                notifyPropertyChanged(74);
                notifyPropertyChanged(86);
            }
        });
    }

    @Bindable
    public ObservableList<? extends ContentViewModel> getDownloadedContent(){
        return contentViewModels;
    }

    public void goToSettings(View v) {
        myMusicView.goToSettings();
    }

    @Override
    public boolean isOffline() {
        // Every call also notifies property 291, the same one onCloseSnackBarClicked notifies.
        notifyPropertyChanged(291);
        return super.isOffline();
    }

    @Bindable
    public boolean isShowSnackBar() {
        // Shown only while offline mode is enabled in the session and the user has not closed it.
        return !popupClosed && SessionManager.getInstance().isOfflineModeEnable();
    }

    public void onCloseSnackBarClicked(View v) {
        popupClosed = true;
        notifyPropertyChanged(291);
    }

    @Override
    public void onAllCheckActionHandled() {
        notifyPropertyChanged(74);
        refreshList();
    }

    @Override
    public void displayCostumDialog(List<ContentViewModel> list) {
        // A null or empty selection opens no dialog.
        if (list != null && list.size() > 0) {
            displayCostumDialog(list, CustomDialog.MenuType.OFFLINE_MULTIPLE_SELECTION);
        }
    }

    private void displayCostumDialog(final List<ContentViewModel> elements, CustomDialog.MenuType type) {
        // The title uses the plural resource with the selection size as both quantity and
        // argument.
        String title = AppHelpers.getResources().getQuantityString(R.plurals.mymusic_selection_multiple_custom_dialog, elements.size(), elements.size());
        String subtitle = SharedContextHolder.getInstance().getContext().getString(R.string.mymusic_selection_multiple_custom_dialog_subtitle);
        CustomDialog customDialog = new CustomDialog.Builder()
                .menuType(type)
                .title(title)
                .subtitle(subtitle)
                .offline(true)
                .listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int id) {
                        // Both queue actions flatten the selection into songs. An
                        // OfflineContentModel contributes all of its songs, and any other item is
                        // cast to SongModel for its one song. For example, a 10-song album plus a
                        // single gives 11 songs.
                        if (id == R.id.menu_addqueue || id == R.id.menu_play_after) {
                                ArrayList<Song> songList = new ArrayList<>();
                                for (ContentViewModel vm : elements) {
                                    if (vm instanceof OfflineContentModel) {
                                        for (Song song : ((OfflineContentModel) vm).getSongs()) {
                                            songList.add(song);
                                        }
                                    } else {
                                        songList.add(((SongModel) vm).getSong());
                                    }
                                }

                                // If no songs result, nothing is queued and no success message
                                // appears, but the selection is still cancelled below.
                                if (CollectionUtils.isNotEmpty(songList)) {
                                    if (id == R.id.menu_addqueue) {
                                        QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songList, null, false, null, true, false), false);
                                        myMusicView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                                    } else {
                                        QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songList, null, false, null, false, false));
                                        myMusicView.successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                                    }
                                }
                                // Every action ends by clearing selection here and in the hosting
                                // HomeActivity.
                                onCancelElementSelect();
                                ((HomeActivity) myMusicView.getActivityContext()).onCancelMultipleSelection();
                        } else if (id == R.id.menu_delete_offline) {
                                ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(true);
                                // HomeActivity is flagged for deletion before the items are
                                // removed.
                                deleteElementSelect(elements);
                                onCancelElementSelect();
                                ((HomeActivity) myMusicView.getActivityContext()).onCancelMultipleSelection();
                        }
                    }
                })
                .build();
        // Shown through the activity's support fragment manager under the tag "dialog", which
        // requires the view's activity context to be a BaseActivity.
        customDialog.show(((BaseActivity) myMusicView.getActivityContext()).getSupportFragmentManager(), "dialog");
    }

    @Bindable
    public boolean isEmptyList() {
        // False while contentViewModels is null, so the empty state does not appear before the
        // first build.
        return contentViewModels != null && contentViewModels.isEmpty();
    }

    @Bindable
    public String getPercentageText() {
        return percentageText;
    }

    public void setPercentageText(String percentageText) {
        this.percentageText = percentageText;
        notifyPropertyChanged(201);
    }

    @Bindable
    public int getPercentage() {
        return percentage;
    }

    /**
     * Set before setPercentageText, because checkSpace builds the text from this field.
     */
    public void setPercentage(int percentage) {
        this.percentage = percentage;
        notifyPropertyChanged(200);
    }

    @Bindable
    public String getUsedSpace() {
        return usedSpace;
    }

    public void setUsedSpace(String usedSpace) {
        this.usedSpace = usedSpace;
        notifyPropertyChanged(378);
    }

    @Bindable
    public String getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(String freeSpace) {
        this.freeSpace = freeSpace;
        notifyPropertyChanged(90);
    }


    @Override
    public void onCancelElementSelect() {
        // Hides the checkbox and unchecks every item, then refreshes the adapter so the rows
        // redraw.
        if (getDownloadedContent() != null) {
            for (ContentViewModel contentViewModel : getDownloadedContent()) {
                contentViewModel.setMultipleSelectionVisible(false);
                contentViewModel.setChecked(false);
            }
        }
        notifyPropertyChanged(74);
        refreshList();
    }

    private void refreshList() {
        // Does nothing if the binding or its adapter is absent.
        ItemMymusicdownloadedBinding itemBinding = (ItemMymusicdownloadedBinding) getBinding();
        if (itemBinding != null && itemBinding.myMusicArtists.getAdapter() != null) {
            itemBinding.myMusicArtists.getAdapter().notifyDataSetChanged();
        }
    }

    private void checkSpace(){
        // [0] = used bytes, [1] = free bytes
        long dataStorage[] = Utils.checkSpaceByte( myMusicView.getCurrentContext());
        float convertedSize;

        String unit;

        // Used space below 1073741824 bytes (1 GiB) is shown in MB (divided by 1048576), otherwise
        // in GB. For example, 536870912 bytes gives "512.00" with the MB unit, and 3221225472
        // gives "3.00" with the GB unit.
        if(dataStorage[0] < 1073741824L){
            convertedSize = dataStorage[0] / 1048576f;
            unit = myMusicView.getCurrentContext().getString(R.string.offline_space_unit_mb);
        }else{
            convertedSize = dataStorage[0] / 1073741824f;
            unit = myMusicView.getCurrentContext().getString(R.string.offline_space_unit);
        }

        // The total is used plus free, and it is the basis of the percentage.
        long totalSpace = dataStorage[0]+dataStorage[1];

        setUsedSpace(String.format("%.02f", convertedSize)+" "+unit);
        // Free space is always shown in GB. For example, 2147483648 free bytes gives " / 2.00 "
        // followed by the GB unit and the free label.
        setFreeSpace(" / " + String.format("%.02f", dataStorage[1] / 1073741824f)
                + " " + myMusicView.getCurrentContext().getString(R.string.offline_space_unit) +
        " " + myMusicView.getCurrentContext().getString(R.string.offline_space_free));

        // The cast truncates the ratio. Used 1 GiB with 3 GiB free gives 25. If both are 0, 0/0f
        // is NaN and the cast yields 0.
        setPercentage((int)((dataStorage[0]/((float)totalSpace)) * 100));

        setPercentageText(percentage+"%");
    }


    @Override
    public TrackingObject trackSection(TrackingHeader header) {
        // Builds the offline My Music tracking object, passes it to the view, and returns the same
        // object.
        TrackingObject to = AdobeReportingUtils.buildMyMusicOfflineTO(header);
        myMusicView.trackSection(to);
        return to;
    }

    @Override
    public void deleteElementSelect(List<ContentViewModel> list) {
        // Maps each item id to its content type; a repeated id keeps only its last type.
        HashMap<String, Integer> records = new HashMap<>();
        FacebookContentAnalyticsUtils.trackingContentOffline(list, FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());

        for(ContentViewModel model : list) {
            // type 3: single song
            int contentType = 3;
            if(model instanceof OfflineContentModel) {
                contentType = ((OfflineContentModel) model).getType();
            } else {
                mDownloadHelper.removeItemWithoutOverallComputation((SongModel) model);
            }
            records.put(model.getId(), contentType);
            // The item leaves the displayed list at once, before the deletion completes. The
            // per-kind lists are left unchanged until the next load replaces them.
            contentViewModels.remove(model);
        }
        // The deletion itself runs asynchronously, and the listeners are notified only when it
        // completes.
        OfflineManager.getInstance().deleteOfflineItems(records, new OfflineManager.DeleteCallback() {
            @Override
            public void onDeletionCompleted() {
                notifyPropertyChanged(74);
                notifyPropertyChanged(86);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the monitoring started in the constructor, after the parent's cleanup.
        mDownloadHelper.stopDownloadProgressMonitoring();
    }
}
