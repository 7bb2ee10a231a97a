/*
 * Runs a paged album search and turns each returned release into a SearchAlbumModel for the search
 * view. The constructor starts at page 0. search() lets the base class run first, then asks
 * SearchBL for ten releases, and the answer arrives in mSearchCallback. On success, setAlbums
 * waits for an offline-status lookup and then a liked-release lookup before it builds the models,
 * so contentViewModels grows only after both callbacks arrive.
 */
package com.ixdevex.timmusic.presenter.search;

import android.widget.Toast;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.model.SearchAlbumModel;
import com.ixdevex.timmusic.view.search.SearchView;
import com.ixdevex.timmusiclibrary.bl.SearchBL;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchAlbumsViewModel extends SearchModel {

    private static final String TAG = "SearchAlbumsViewModel";

    /**
     * Shared by every page request. The progress indicator is cleared only for the first page,
     * while loading more pages leaves it alone. A null response or null release list adds nothing.
     */
    private SearchBL.SearchReleasesCallback mSearchCallback = new SearchBL.SearchReleasesCallback() {
        @Override
        public void onReleasesRetrieved(ReleasesResponse releases) {
            CustomLog.d(TAG, "onReleasesRetrieved");

            if (page == 0) {
                setProgress(false);
            }

            if (releases != null && releases.getReleases() != null) {
                setAlbums(releases.getReleases());
            }
        }

        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError searching releases");

            // On failure the loading entry is removed as well as the first-page progress, and a
            // long toast tells the user the request failed.
            if (page == 0) {
                setProgress(false);
            }
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(),
                    R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    public SearchAlbumsViewModel(SearchView searchView, String query, int page) {
        super(searchView, query, page);

        // The first request is always page 0, whatever page value was handed to the base
        // constructor.
        search(query, 0);
    }

    @Override
    public String getTitle() {
        return AppHelpers.getResources().getString(R.string.search_albums_query, getNumResults(), getQuery());
    }

    @Override
    public void search(String query, int page) {
        // The base search runs before the request is sent, so any state it sets is in place when
        // the callback fires.
        super.search(query, page);
        searchAlbums(query, page, mSearchCallback);
    }

    public void setAlbums(final List<Release> albums) {
        // The base list handling runs before the asynchronous lookups, so the new models are
        // appended afterwards.
        super.manageContentViewModels();

        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {
                // The like list is requested only after the offline map arrives, so both are
                // available inside the loop.
                CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                    @Override
                    public void onLikeListByTypeReceived(ArrayList<String> likeIdList) {
                        TrackingHeader searchTrackingHeader = new TrackingHeader("ricerca", null, "album");

                        for (Release album : albums) {
                            // Skip releases that are neither fully nor partially streamable
                            if (album.getStreamable() == null || album.getStreamable() ||
                                    album.getPartialStreamable() == null || album.getPartialStreamable()) {
                                // This falls back to false when the album has no offline entry.
                                // For example, with map {"7": false}, album 7 is passed as having
                                // an entry but not being offline.
                                boolean isOffline = offlineMap.containsKey(String.valueOf(album.getId()))
                                        ? offlineMap.get(String.valueOf(album.getId())) : false;

                                contentViewModels.add(new SearchAlbumModel(album, searchView, getQuery(),
                                        offlineMap.containsKey(String.valueOf(album.getId())),
                                        isOffline, likeIdList.contains(String.valueOf(album.getId())),
                                        searchTrackingHeader));
                            }
                        }

                        // A single notification is sent after the whole batch is added, not once
                        // per album.
                        notifyPropertyChanged(50);
                    }
                }, LikeDB.ContentType.RELEASE);
            }
        }, 0);
    }

    private void searchAlbums(String query, int page, SearchBL.SearchReleasesCallback callback) {
        // Pages are fixed at ten items, so page 2 requests offset 20 and limit 10.
        searchBL.searchReleases(query, false, page * 10, 10, callback, getTag());
    }
}
