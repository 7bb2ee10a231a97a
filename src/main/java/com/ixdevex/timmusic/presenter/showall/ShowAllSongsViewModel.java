/*
 * Fetches the songs of an editorial path once, during construction, and exposes them as
 * SingleSongModel items with offline and downloading state for binding. The constructor starts
 * download progress monitoring, then the request. On success, songs are converted after an
 * offline-map lookup, handed to the download helper, and both songs and empty are notified;
 * progress is then cleared. onDestroy stops the monitoring started here.
 */
package com.ixdevex.timmusic.presenter.showall;

import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.view.showall.ShowAllSongsView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.ShowAllSongsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;
import java.util.Map;

public class ShowAllSongsViewModel extends ViewModel {

    private final static String TAG = ShowAllSongsViewModel.class.getSimpleName();

    private final ShowAllSongsView mView;
    private final String mPath;
    private boolean mProgress;
    private ObservableArrayList<SingleSongModel> songs;
    private SongDownloadProgressHelper mDownloadHelper;
    private EditorialBL editorialHomeBL;
    private String genre;

    public ShowAllSongsViewModel(ShowAllSongsView showAllSongsView, String path, String genre) {
        this.editorialHomeBL = new EditorialBL();
        this.mView = showAllSongsView;
        this.mPath = path;
        mDownloadHelper = new SongDownloadProgressHelper();
        // Started before loadData, so the helper is running when setSongs gives it the items.
        mDownloadHelper.startDownloadProgressMonitoring();
        this.genre = genre;
        loadData();
    }

    public void setProgress(boolean progress) {
        this.mProgress = progress;
        // data binding id of "progress"
        notifyPropertyChanged(225);
    }

    public void setSongs(List<SongEditorial> result) {
        // Created only when the first result arrives; until then getSongs returns null.
        if(songs == null){
            songs = new ObservableArrayList<>();
        }
        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                // One tracking header shared by every song in this batch, built from the genre
                // given to the constructor.
                TrackingHeader trackingHeader = new TrackingHeader(genre, "selezione della settimana", "brani");
                for(SongEditorial song : result){
                    // Presence of the id in the offline map means offline, and its value means
                    // still downloading; an absent id gives false for both.
                    boolean isLoading = offlineMap.containsKey(song.getId()) ? offlineMap.get(song.getId()) : false;
                    SingleSongModel model = new SingleSongModel(mView,true, song, true, true, false, offlineMap.containsKey(song.getId()), isLoading, AdobeReportingUtils.TrackingContext.GENERIC,trackingHeader);
                    // Songs are appended and the list is never cleared, so each result adds to the
                    // existing items.
                    songs.add(model);
                }
                // The helper receives the whole list, including earlier items, after each batch.
                mDownloadHelper.setItems(songs);
                // data binding ids of "songs" and "empty"
                notifyPropertyChanged(314);
                notifyPropertyChanged(85);
            }
        }, 3);

    }

    private EditorialBL.ShowAllSongsCallback mCallback = new EditorialBL.ShowAllSongsCallback() {

        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            setProgress(false);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onShowAllSongsEditorial(ShowAllSongsEditorialResponse releases) {
            CustomLog.d(TAG, "onNewSongsEditorial");
            // A null response or song list leaves the list unchanged; progress is cleared after
            // every successful callback.
            if (releases != null && releases.getSongs() != null) {
                setSongs(releases.getSongs());
            }
            setProgress(false);
        }
    };

    private void loadData() {
        editorialHomeBL.doRetrieveShowAllSongsEditorial(mPath, mCallback, getTag());
    }

    @Bindable
    public ObservableArrayList<SingleSongModel> getSongs() {
        return songs;
    }

    @Bindable
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(songs);
    }

    @Bindable
    public boolean isProgress() {
        return mProgress;
    }

    @Override
    public void onDestroy() {
        // Ends the monitoring begun in the constructor; without this call it keeps running after
        // the screen is gone.
        mDownloadHelper.stopDownloadProgressMonitoring();
    }

}
