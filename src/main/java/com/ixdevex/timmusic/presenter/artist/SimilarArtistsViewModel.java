package com.ixdevex.timmusic.presenter.artist;

import android.widget.Toast;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.ArtistModel;
import com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel;
import com.ixdevex.timmusic.view.showall.ShowAllView;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;

/**
 * ViewModel used for retrieving the full list of similar artists.
 */
public class SimilarArtistsViewModel extends ShowAllPaginatedModel<ArtistModel> {

    private final static String TAG = "SimilarArtistsViewModel";

    private ShowAllView modelView;

    private ArtistBL artistBL = new ArtistBL();

    private TrackingHeader trackingHeader;

    /**
     * Class constructor.
     *
     * @param   modelView   the reference to the view containing the list.
     *
     */
    public SimilarArtistsViewModel(ShowAllView modelView, int idRef, TrackingHeader trackingHeader) {

        super(idRef);
        this.modelView = modelView;
        this.trackingHeader = trackingHeader;
        // The first page (index 0) is requested during construction.
        loadData(idRef, 0);
    }

    @Override
    public void loadData(int auxData, int loadIndex) {

        super.loadData(auxData, loadIndex);
        retrieveArtists(auxData, loadIndex, similarArtistCallback);
    }
    /**
     * Adds the given similar artists to the list.
     *
     * @param    artists   a List containing the similar artists.
     */
    public void setArtists(List<Artist> artists) {
        // No filtering or offline lookup happens here. Every artist is appended synchronously and
        // one change notification follows the whole page.
        super.manageContentViewModels();
        for (Artist artist : artists) {
            contentViewModels.add(new ArtistModel(artist, modelView, trackingHeader));
        }
        notifyPropertyChanged(50);
    }

    /**
     * Retrieves the list of artists similar to the artist indicated by idArtist.
     *
     * @param    idArtist   the id of the artist whose similar artists are being retrieved.
     * @param    loadIndex    the index of the page to load.
     * @param    similarArtistCallback   callback to retrieve similar artists.
     */
    private void retrieveArtists(int idArtist, int loadIndex, ArtistBL.SimilarArtistCallback similarArtistCallback) {
        // Pages hold 10 artists at offset loadIndex * 10. For example, loadIndex 3 starts at 30.
        // No sort order is passed.
        artistBL.doRetrieveSimilarArtists(idArtist, loadIndex * 10, 10, similarArtistCallback, getTag());
    }

    private ArtistBL.SimilarArtistCallback similarArtistCallback =  new ArtistBL.SimilarArtistCallback() {

        @Override
        public void onSimilarArtistsRetrieved(final ArtistsResponse artistsResponse) {

            CustomLog.d(TAG, "onSimilarArtistsRetrieved");
            // Progress is cleared whatever the outcome. A null response or null artist list leaves
            // the list unchanged.
            setProgress(false);
            if (artistsResponse != null && artistsResponse.getArtists() != null) {
                setArtists(artistsResponse.getArtists());
            }
        }

        @Override
        public void onError(MMError error) {

            AppHelpers.logError("onError ", error, TAG);
            // The user sees a long toast with the generic API error, and the list keeps what it
            // already had.
            setProgress(false);
            Toast.makeText(SharedContextHolder.getInstance().getContext(),
                    R.string.error_api, Toast.LENGTH_LONG).show();

        }
    };

}
