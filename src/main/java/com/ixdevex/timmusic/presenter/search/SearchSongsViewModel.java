/*
 * Runs a paged song search, ten results per page, and turns each returned song into a list row
 * marked with its offline state. search stores the page and issues the request. The shared
 * callback stops the progress indicator and, on success, hands the songs to setSongs, which waits
 * for the offline map before adding rows and notifying the bound property.
 */
package com.ixdevex.timmusic.presenter.search;

import android.widget.Toast;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.model.SearchSongModel;
import com.ixdevex.timmusic.view.search.SearchView;
import com.ixdevex.timmusiclibrary.bl.SearchBL;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;
import java.util.Map;

public class SearchSongsViewModel extends SearchModel {
    private static final String TAG = "SearchSongsViewModel";
    /**
     * Page of the latest request; the callback reads it so that query tracking runs only for page
     * 0.
     */
    private int page = 0;
    private SearchBL.SearchSongsCallback mSearchCallback = new SearchBL.SearchSongsCallback() {

        @Override
        public void onError(MMError mmError) {
            CustomLog.d(TAG, "onError searching songs");
            // There is no retry: an error only stops the spinner, removes the loading row and
            // shows a toast.
            setProgress(false);
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }


        @Override
        public void onSongsRetrieved(SongsResponse songsResponse) {
            CustomLog.d(TAG, "onSongsRetrieved");
            setProgress(false);
            if(page == 0)
                trackStateQuery(getQuery());
            // A null response or a null song list adds no rows, and the spinner stays off.
            if (songsResponse != null && songsResponse.getSongs() != null) {
                setSongs(songsResponse.getSongs());
            }
        }

    };

    public SearchSongsViewModel(SearchView searchView, String query, int screenInitHeaderCount) {
        super(searchView, query, screenInitHeaderCount);
        search(query, 0);
    }

    @Override
    public String getTitle() {
        return AppHelpers.getResources().getString(R.string.search_songs_query, getNumResults(), getQuery());
    }

    @Override
    public void search(String query, int page) {
        super.search(query, page);
        this.page = page;
        searchSongs(query, page, mSearchCallback);
    }

    public void setSongs(final List<Song> listSongs) {
        super.manageContentViewModels();

        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> mapOffline) {
                TrackingHeader searchSongHeader = new TrackingHeader("ricerca", null, "brani");
                for (Song song : listSongs) {
                    // Songs flagged as comments get no row.
                    if (!song.isComment()) {
                        boolean showOfflineBullet = false;
                        String id = String.valueOf(song.getId());
                        // Offline state is looked up by the id as a string, and an id missing from
                        // the map leaves the bullet off. The offline flag passed to the model is
                        // just presence in the map.
                        if (mapOffline.containsKey(id))
                            showOfflineBullet = mapOffline.get(id);
                        SearchSongModel model = new SearchSongModel(searchView, song, true, true, false, getQuery(), mapOffline.containsKey(String.valueOf(song.getId())), showOfflineBullet, searchSongHeader);
                        contentViewModels.add(model);
                    }
                }

                notifyPropertyChanged(50);
            }
        }, 3);
    }

    private void searchSongs(String query, int page, SearchBL.SearchSongsCallback callback) {
        // Only the query and a true flag are set. Page n asks for 10 songs from offset n*10, so
        // page 2 starts at 20.
        searchBL.searchSongs(query, null, null, null, null, null, null, null, null, null, true, page * 10, 10, callback, getTag());
    }

    public void trackStateQuery(String query) {
    }
}
