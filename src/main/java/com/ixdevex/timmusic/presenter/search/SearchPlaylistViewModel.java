/*
 * Runs a playlist search for a query by firing three lookups at once (by song name, by playlist
 * name and by artist), merging their replies into one de-duplicated map and turning that map into
 * list rows once the last reply is in. A shared AtomicInteger counts the replies still pending.
 * Each new search gets a fresh counter and map, and a wrapping callback drops replies tied to an
 * older counter. Rendering then waits for two more async lookups, the offline map and the
 * liked-playlist ids, before rows are added and the bound property is notified. Only the first
 * page is ever fetched.
 */
package com.ixdevex.timmusic.presenter.search;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.view.search.SearchView;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchPlaylistViewModel extends SearchModel {
    private static final String TAG = "SearchPlaylistViewModel";

    /**
     * Pending-reply counter of the current search; it is replaced on each search, and its identity
     * is what marks a reply as current.
     */
    private AtomicInteger mAtomicIntegerPlaylists;

    /**
     * Playlists gathered for the current search, keyed by id in arrival order.
     */
    private Map<String, Playlist> mTempPlaylistMap;
    private int page = 0;
    
    public SearchPlaylistViewModel(SearchView searchView, String query, int screenInitHeaderCount) {
        super(searchView, query, screenInitHeaderCount);
        // The search starts as soon as the model is built, with page 0.
        search(query, 0);
    }

    private SongsCollectionBL.PlaylistsCallback mPlaylistsCallback = new SongsCollectionBL.PlaylistsCallback() {
        @Override
        public void onError(MMError mmError, String tag) {
            CustomLog.d(TAG, "onError searching playlists");
            // Every reply, error or not, takes one off the counter, and only the reply that brings
            // it to 0 ends the search. With three requests, replies success, error, success take
            // it 3→2→1→0, and the last one renders whatever was collected.
            if (mAtomicIntegerPlaylists.decrementAndGet() == 0) {
                // An error shows the toast only when no request returned any playlist; otherwise
                // the partial results are shown as if every request had succeeded.
                if (mTempPlaylistMap.size() == 0) {
                    setProgress(false);
                    removeLoading();
                    Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
                }else
                    setPlaylists(mTempPlaylistMap);
            }
        }

        @Override
        public void onPlaylistsRetrieved(PlaylistsResponse playlistsResponse, String tag) {
            CustomLog.d(TAG, "onPlaylistsRetrieved");
            setProgress(false);
            // Query tracking runs only for the first page.
            if(page == 0)
                trackStateQuery(getQuery());
            if (playlistsResponse != null && playlistsResponse.getPlaylists() != null) {
                filterPlaylist(playlistsResponse.getPlaylists());
            }
            if (mAtomicIntegerPlaylists.decrementAndGet() == 0) {
                setPlaylists(mTempPlaylistMap);
            }
        }
    };

    private void searchPlaylists(String query, int page, SongsCollectionBL.PlaylistsCallback playlistsCallback) {
        // one pending count per request below
        final AtomicInteger pendingCount = new AtomicInteger(3);
        mAtomicIntegerPlaylists = pendingCount;
        // Replies from an earlier search are ignored once a newer search has started.
        SongsCollectionBL.PlaylistsCallback currentCallback = new SongsCollectionBL.PlaylistsCallback() {
            @Override
            public void onError(MMError mmError, String tag) {
                // The check compares identity, not value: a newer search stores its own counter in
                // the field, so callbacks that captured an older counter stop here.
                if (mAtomicIntegerPlaylists == pendingCount)
                    mPlaylistsCallback.onError(mmError, tag);
            }

            @Override
            public void onPlaylistsRetrieved(PlaylistsResponse playlistsResponse, String tag) {
                if (mAtomicIntegerPlaylists == pendingCount)
                    mPlaylistsCallback.onPlaylistsRetrieved(playlistsResponse, tag);
            }
        };
        // The map is reset before the three requests are issued, so every reply of this search
        // merges into an empty map.
        mTempPlaylistMap = new LinkedHashMap<>();
        // Each request asks for 150 items from offset page*150; only page 0 reaches here, so the
        // offset is 0.
        searchBL.doRetrievePlaylistsBySongName(query, page * 150, 150, currentCallback, getTag());
        searchBL.doRetrievePlaylistsByName(query, page * 150, 150, currentCallback, getTag());
        searchBL.doRetrievePlaylistsByArtist(query, page * 150, 150, currentCallback, getTag());
    }

    public void filterPlaylist(List<Playlist> playlists) {
        // Playlists with an empty id are dropped, and an id already present keeps its first entry.
        // A playlist matched both by name and by artist therefore appears once, in the position of
        // whichever reply arrived first.
        for (Playlist playlist : playlists) {
            if (!TextUtils.isEmpty(playlist.getId()) && !mTempPlaylistMap.containsKey(playlist.getId())) {
                mTempPlaylistMap.put(playlist.getId(), playlist);
            }
        }
    }

    @Override
    public String getTitle() {
        return AppHelpers.getResources().getString(R.string.search_playlist_query, getQuery());
    }

    @Override
    public void search(String query, int page) {
        // Only page 0 starts requests. For any later page the spinner and the loading row are just
        // removed, so paging stops after the first 150 results of each lookup.
        if (page == 0) {
            super.search(query, page);
            this.page = page;
            searchPlaylists(query, page, mPlaylistsCallback);
        }else{
            setProgress(false);
            removeLoading();
        }
    }
    
    public void setPlaylists(Map<String, Playlist> listPlaylist) {
        super.manageContentViewModels();

        // Rows are built only after the offline map and then the liked ids arrive, so the list
        // stays as manageContentViewModels left it until both callbacks have run.
        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> mapOffline) {
                CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {

                    @Override
                    public void onLikeListByTypeReceived(ArrayList<String> likeList) {
                        TrackingHeader searchPlaylistHeader = TrackingHeader.getSearchPlaylistHeader();
                        for (String key : listPlaylist.keySet()) {
                            Playlist playlist = listPlaylist.get(key);
                            // A playlist absent from the offline map gets no bullet; when it is
                            // present, the mapped Boolean decides. The separate offline flag
                            // passed below is just presence in the map.
                            boolean showOfflineBullet = mapOffline.containsKey(playlist.getId())
                                    ? mapOffline.get(playlist.getId()) : false;
                            PlaylistModel model = new PlaylistModel(playlist, searchView,
                                    playlist.getPublic(), mapOffline.containsKey(playlist.getId()), showOfflineBullet,
                                    likeList.contains(playlist.getId()), "", null, searchPlaylistHeader);
                            contentViewModels.add(model);
                        }

                        // One notification is sent after all rows are added, rather than one per
                        // row.
                        notifyPropertyChanged(50);
                    }
                }, LikeDB.ContentType.PLAYLIST);
            }
        }, 1);
    }

    public void trackStateQuery(String query) {
    }
}
