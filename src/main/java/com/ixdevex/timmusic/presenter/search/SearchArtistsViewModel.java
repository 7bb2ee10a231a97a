/*
 * Runs a paged artist search and wraps each returned artist in a SearchArtistModel. It works like
 * the album search: the constructor requests page 0, search() defers to the base class and then
 * calls SearchBL, and mSearchCallback fills the list. Artists need no offline or like lookup, so
 * the models are built right away in the callback.
 */
package com.ixdevex.timmusic.presenter.search;

import android.widget.Toast;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.SearchArtistModel;
import com.ixdevex.timmusic.view.search.SearchView;
import com.ixdevex.timmusiclibrary.bl.SearchBL;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

public class SearchArtistsViewModel extends SearchModel {

    private static final String TAG = "SearchArtistsViewModel";

    /**
     * Unlike the album callback, this clears progress on every response, whatever the page.
     */
    private SearchBL.SearchArtistsCallback mSearchCallback = new SearchBL.SearchArtistsCallback() {
        @Override
        public void onArtistsRetrieved(ArtistsResponse artists) {
            CustomLog.d(TAG, "onArtistsRetrieved");

            setProgress(false);

            if (artists != null && artists.getArtists() != null) {
                setArtists(artists.getArtists());
            }
        }

        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError searching artists");
            setProgress(false);
            // Besides clearing progress, the loading entry is removed, and a long toast reports
            // the API error.
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(),
                    R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    public SearchArtistsViewModel(SearchView searchView, String query, int page) {
        super(searchView, query, page);

        // The initial request is always page 0, whatever page value was given to the base
        // constructor.
        search(query, 0);
    }

    @Override
    public String getTitle() {
        return AppHelpers.getResources().getString(R.string.search_artists_query, getNumResults(), getQuery());
    }

    @Override
    public void search(String query, int page) {
        super.search(query, page);
        searchArtists(query, page, mSearchCallback);
    }

    /**
     * The models are built synchronously. One search-artist tracking header is shared by all of
     * them, and the view is notified once after the loop.
     */
    public void setArtists(List<Artist> artists) {
        super.manageContentViewModels();

        TrackingHeader artistTrackingHeader = TrackingHeader.getSearchArtistHeader();

        for (Artist artist : artists) {
            contentViewModels.add(new SearchArtistModel(artist, searchView, getQuery(), artistTrackingHeader));
        }

        notifyPropertyChanged(50);
    }

    private void searchArtists(String query, int page, SearchBL.SearchArtistsCallback callback) {
        // The offset is page times ten, so page 1 asks for items from offset 10, ten at a time.
        searchBL.searchArtists(query, true, page * 10, 10, callback, getTag());
    }
}
