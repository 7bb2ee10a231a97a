/*
 * Loads editorial playlists from a path and exposes them as PlaylistModel items carrying offline,
 * downloading and like state. loadData fetches only while the inherited list is still null, as the
 * constructor leaves it. Later calls instead refresh each item's like state when the view hands
 * back the playlist refresh flag. On success, the list is rebuilt inside two nested lookups,
 * offline map then like ids, and the binding is notified only after that. Errors end loading and
 * show a toast.
 */
package com.ixdevex.timmusic.presenter.showall;

import android.widget.Toast;

import androidx.databinding.ObservableArrayList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusic.view.home.PlaylistView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.PlaylistsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShowAllPlaylistViewModel extends ShowAllModel {

    private static final String TAG = ShowAllPlaylistViewModel.class.getSimpleName();

    private PlaylistView modelView;
    private LoadDataView loadDataView;
    private EditorialBL editorialHomeBL;
    private String title;
    private String path;
    private boolean showLike;

    private TrackingHeader trackingHeader;


    public ShowAllPlaylistViewModel(PlaylistView modelView, LoadDataView loadDataView, String title, String path, boolean showLike, TrackingHeader trackingHeader) {
        // Setting the list to null is what makes the first loadData call go to the network instead
        // of refreshing.
        contentViewModels = null;
        editorialHomeBL = new EditorialBL();
        this.modelView = modelView;
        this.loadDataView = loadDataView;
        this.path = path;
        this.showLike = showLike;
        this.trackingHeader = trackingHeader;
        setTitle(title);
    }

    private void refreshContentViewModels() {
        for(Object c: contentViewModels){
            // Every element must be a PlaylistModel, or the cast throws.
            PlaylistModel.class.cast(c).refreshLike();
        }
    }

    private EditorialBL.EditorialPlaylistsCallback editorialPlaylistsCallback = new EditorialBL.EditorialPlaylistsCallback() {
        @Override
        public void onEditorialPlaylistsRetrieved(PlaylistsEditorialResponse response) {
            CustomLog.d(TAG, "onReleasesRetrieved");
            // A null response or playlist list keeps whatever is already shown, but loading is
            // cleared either way.
            if (response != null && response.getPlaylists() != null) {
                setPlaylists(response.getPlaylists());
            }
            setLoading(false);
        }

        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            setLoading(false);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    private void retrievePlaylists(String path, EditorialBL.EditorialPlaylistsCallback editorialPlaylistsCallback) {
        if (contentViewModels == null)
            editorialHomeBL.doRetrievePlaylistsEditorial(path, editorialPlaylistsCallback, getTag());
        else {
            // popRefreshFlag is only reached when items exist, so with an empty list the flag is
            // not consulted.
            if(contentViewModels.size() > 0 && loadDataView.popRefreshFlag(BaseActivity.RefreshType.subsection_playlists))
                refreshContentViewModels();
        }
    }


    public void setPlaylists(List<PlaylistEditorial> playlists) {
        // The list is emptied before the lookups start, so it stays empty until the like callback
        // fills it.
        if (contentViewModels == null)
            contentViewModels = new ObservableArrayList<>();
        else
            contentViewModels.clear();
        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                    @Override
                    public void onLikeListByTypeReceived(ArrayList<String> likeList) {
                        for (PlaylistEditorial playlist: playlists) {
                            // A key in the offline map marks the playlist as offline and its value
                            // says whether it is still downloading. For example, {p1: true} makes
                            // p1 offline and downloading, while an absent p2 gets false for both.
                            boolean isDownloading = offlineMap.containsKey(playlist.getId()) ? (boolean)offlineMap.get(playlist.getId()) : false;
                            // Items keep the order of the response; liked state is a membership
                            // test on the fetched like ids.
                            ShowAllPlaylistViewModel.this.contentViewModels.add(new PlaylistModel(playlist, modelView, showLike,
                                    offlineMap.containsKey(playlist.getId()), isDownloading, likeList.contains(playlist.getId()), AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader));
                        }
                        // data binding id of "contentViewModels"
                        notifyPropertyChanged(50);
                    }
                }, LikeDB.ContentType.PLAYLIST);
            }
        }, 3);
    }

    public void setTitle(String title) {
        this.title = title;
        // data binding id of "title"
        notifyPropertyChanged(352);
    }

    /**
     * Public entry point; the path and callback come from fields set at construction.
     */
    public void loadData() {
        retrievePlaylists(path, editorialPlaylistsCallback);
    }
}
