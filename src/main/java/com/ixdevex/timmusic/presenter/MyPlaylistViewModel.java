/*
 * Backs the user's playlist screen. start() asks MyPlaylistBL for playlists with the fixed
 * arguments 0 and 100, and a non-null result goes to setPlaylists. setPlaylists combines each
 * playlist with the offline map and the liked-id list before exposing a fresh observable list to
 * data binding. Creating a playlist sets refresh flags for the My Music and home playlist screens
 * on the view, then runs the same fetch again. Failures show a long toast with a generic error
 * string, and the progress flag starts true and is cleared when any fetch result or error arrives.
 */
package com.ixdevex.timmusic.presenter;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.myplaylist.MyPlaylistView;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyPlaylistViewModel extends ViewModel {
    /**
     * Replaced with a new list on each setPlaylists call, not cleared, so getMyplaylists returns
     * null until the first fetch result arrives.
     */
    private ObservableList<PlaylistModel> myplaylists;
    private MyPlaylistView dataView;
    private MyPlaylistBL myPlaylistBL;
    /**
     * True at construction so the spinner is visible during the first fetch started by start().
     */
    private boolean progressVisible = true;
    /**
     * When true, every built playlist model has its menu hidden.
     */
    private boolean fromPlayer;

    public MyPlaylistViewModel(MyPlaylistView dataView, boolean fromPlayer) {
        this.dataView = dataView;
        this.myPlaylistBL = new MyPlaylistBL();
        this.fromPlayer = fromPlayer;
    }

    public void addMyPlaylist(String name) {
        myPlaylistBL.doAddPlaylist(name, new MyPlaylistBL.AddMyPlaylistCallback() {
            @Override
            public void onMyPlaylistAdded(String response) {
                // A null response counts as a failure and gets the same toast as onError. The
                // refresh flags are set before the re-fetch, so they are recorded even if that
                // fetch later fails.
                if (response != null) {
                    //playlist added
                    AdobeReportingUtils.buildCreatePlaylistOk().trackAction();
                    dataView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                    dataView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                    retrieveMyPlaylists();
                } else {
                    //no results
                    Toast.makeText(dataView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(MMError error) {
                Toast.makeText(dataView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
            }
        }, getTag());
    }

    public void retrieveMyPlaylists() {
        myPlaylistBL.doRetrieveMyPlaylists(0, 100, new MyPlaylistBL.MyPlaylistsCallback() {
            @Override
            public void onMyPlaylistsRetrieved(PlaylistsResponse response) {
                //playlists retrieved
                setProgressVisible(false);
                // A response with a null playlist list shows the error toast and leaves the
                // currently exposed list unchanged.
                if (response != null && response.getPlaylists() != null) {
                    setPlaylists(response.getPlaylists());
                } else {
                    //no results
                    Toast.makeText(dataView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(MMError error) {
                setProgressVisible(false);
                // Skips the toast when the view returns no context, while the progress flag is
                // still cleared.
                if (dataView.getCurrentContext() == null) return;
                Toast.makeText(dataView.getCurrentContext(), R.string.my_playlist_generic_error, Toast.LENGTH_LONG).show();
            }
        }, getTag());
    }

    public void setPlaylists(List<Playlist> playlists) {
        // The new list is exposed before it is filled; it is populated later inside two nested
        // callbacks. Because the callbacks capture this local, a newer setPlaylists call swaps the
        // field and earlier callbacks keep filling a list that is no longer bound.
        final ObservableList<PlaylistModel> newPlaylists = new ObservableArrayList<>();
        myplaylists = newPlaylists;
        //create tracking header
        TrackingHeader header = TrackingHeader.getMyMusicPlaylistHeader();
        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> map) {
                CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                    @Override
                    public void onLikeListByTypeReceived(ArrayList<String> likeList) {
                        for (Playlist playlist : playlists) {
                            // A playlist missing from the map counts as not available offline.
                            // With map {"p1"=false}, p1 gets true for map presence and false for
                            // availability, while an unknown id gets false for both.
                            boolean availableInOfflineMode = map.containsKey(playlist.getId()) ? map.get(playlist.getId()) : false;
                            // The liked flag comes from the like-id list, and all models share one
                            // tracking header created per setPlaylists call.
                            PlaylistModel myplaylistmodel = new PlaylistModel(playlist, dataView, false, map.containsKey(playlist.getId()), availableInOfflineMode, likeList.contains(playlist.getId()), "", AdobeReportingUtils.TrackingContext.GENERIC, header);
                            myplaylistmodel.setDisplayMenu(!fromPlayer);
                            newPlaylists.add(myplaylistmodel);
                        }
                        // Fired once after the loop rather than per item, so an empty input still
                        // notifies with an empty list.
                        notifyPropertyChanged(164);
                    }
                }, LikeDB.ContentType.PLAYLIST);
            }
        }, 3);

    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        notifyPropertyChanged(230);
    }

    @Override
    public void start() {
        super.start();
        // Each start re-fetches, so the list is rebuilt every time the screen starts.
        retrieveMyPlaylists();
    }

    public void addPlaylistClicked(View view) {
        dataView.onAddPlaylist();
    }

    @Bindable
    public ObservableList<PlaylistModel> getMyplaylists() {
        return myplaylists;
    }

    @Bindable
    public boolean isProgressVisible() {
        return progressVisible;
    }

    public void removeDialog(View view) {
        dataView.removeDialog();
    }
}
