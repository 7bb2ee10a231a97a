/*
 * Business-layer wrapper around an ArtistDM from DMFactory that fetches artist details, biography,
 * reviews, songs, releases and similar artists. Each retrieve method passes its arguments and the
 * caller's tag straight to the data manager and adapts the result to a narrow callback. On success
 * the typed response goes to a method specific to that request. On failure the
 * TimMusicAPIException is logged under this class's TAG and the inherited onError is called with
 * null, so the exception never reaches the caller. A null callback is allowed; the result is then
 * dropped after logging.
 */
package com.ixdevex.timmusiclibrary.bl;

import com.google.common.base.AppHelpers;
import com.ixdevex.timmusiclibrary.data.ArtistDM;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistBiographyResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviewsResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;

public class ArtistBL {
    private static final String TAG = ArtistBL.class.getName();
    /**
     * Created once per instance and shared by every retrieve call on this object.
     */
    private ArtistDM artistDM;

    public ArtistBL() {
        artistDM = DMFactory.createArtistDM();
    }

    public void doRetrieveArtistDetails(int artistID, final ArtistCallback callback, Object tag) {
        // The tag goes to the data manager unchanged with each request; this class does not read
        // it.
        artistDM.getArtist(artistID, new DataManager.Listener<ArtistResponse>() {
            @Override
            public void onResponse(ArtistResponse response) {
                if (callback != null) {
                    callback.onArtistRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                // Logging happens before the callback check, so failures are recorded even without
                // a callback.
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    // The API exception is discarded here, so callers learn only that the request
                    // failed.
                    callback.onError(null);
                }

            }
        }, tag);
    }

    /**
     * Same adapter shape as doRetrieveArtistDetails, with success routed to
     * onArtistBiographyRetrieved.
     */
    public void doRetrieveArtistBiography(int artistID, final ArtistBiographyCallback callback, Object tag) {
        artistDM.getArtistBiography(artistID, new DataManager.Listener<ArtistBiographyResponse>() {
            @Override
            public void onResponse(ArtistBiographyResponse response) {
                if (callback != null) {
                    callback.onArtistBiographyRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }

            }
        }, tag);
    }

    /**
     * page and pageSize are primitives here, so both must be supplied, unlike the nullable Integer
     * paging of the songs, releases and similar-artist requests.
     */
    public void doRetrieveArtistReviews(int artistID, int page, int pageSize, final ArtistReviewsCallback callback, Object tag) {
        artistDM.getArtistReviews(artistID, page, pageSize, new DataManager.Listener<ArtistReviewsResponse>() {
            @Override
            public void onResponse(ArtistReviewsResponse response) {
                if (callback != null) {
                    callback.onArtistReviewsRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, tag);
    }

    /**
     * The boxed sortBy, withTracks, sortOrder, page and pageSize are forwarded unchanged, nulls
     * included; this class supplies no defaults.
     */
    public void doRetrieveSongsOfArtist(int artistID, SortBy sortBy, Boolean withTracks, SortOrder sortOrder,
                                        Integer page, Integer pageSize, final SongArtistCallback callback, Object tag) {
        artistDM.getSongsOfArtist(artistID, sortBy, withTracks, sortOrder, page, pageSize, new DataManager.Listener<SongsResponse>() {
            @Override
            public void onResponse(SongsResponse response) {
                if (callback != null) {
                    callback.onSongsRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }

            }
        }, tag);

    }

    /**
     * Releases are fetched through getAlbumsOfArtist, and the primitive filterBySubscription is
     * always sent.
     */
    public void doRetrieveReleasesOfArtist(int artistID, SortBy sortBy, SortOrder sortOrder,
                                           Integer page, Integer pageSize, boolean filterBySubscription, final ReleasesArtistCallback callback, Object tag) {
        artistDM.getAlbumsOfArtist(artistID, sortBy, sortOrder, page, pageSize, filterBySubscription, new DataManager.Listener<ReleasesResponse>() {
            @Override
            public void onResponse(ReleasesResponse response) {
                if (callback != null) {
                    callback.onReleasesRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }

            }
        }, tag);

    }

    /**
     * Nullable paging values are forwarded as given, and success goes to
     * onSimilarArtistsRetrieved.
     */
    public void doRetrieveSimilarArtists(int artistID, Integer page, Integer pageSize, final SimilarArtistCallback callback, Object tag) {
        artistDM.getSimilarArtists(artistID, page, pageSize, new DataManager.Listener<ArtistsResponse>() {
            @Override
            public void onResponse(ArtistsResponse response) {
                if (callback != null) {
                    callback.onSimilarArtistsRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null);
                }
            }
        }, tag);

    }


    /**
     * Each callback interface adds one success method to DataCallback, whose onError receives null
     * on every failure in this class.
     */
    public interface ArtistCallback extends DataCallback {
        public void onArtistRetrieved(ArtistResponse response);
    }

    public interface ArtistBiographyCallback extends DataCallback {
        void onArtistBiographyRetrieved(ArtistBiographyResponse response);
    }

    public interface ArtistReviewsCallback extends DataCallback {
        void onArtistReviewsRetrieved(ArtistReviewsResponse response);
    }

    public interface SongArtistCallback extends DataCallback {
        public void onSongsRetrieved(SongsResponse response);
    }

    public interface ReleasesArtistCallback extends DataCallback {
        public void onReleasesRetrieved(ReleasesResponse response);
    }

    public interface SimilarArtistCallback extends DataCallback {
        void onSimilarArtistsRetrieved(ArtistsResponse response);
    }
}
