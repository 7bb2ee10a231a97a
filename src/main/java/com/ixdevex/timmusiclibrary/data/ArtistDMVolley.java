/*
 * Implements the artist data calls by building HTTP requests and handing them to
 * AppHelpers.submit, together with the caller's listeners, the auth headers from
 * TimMusicNetworkManager and the request tag. Catalogue lookups (artist, songs, releases, similar
 * artists) go to the API base URL with the artist id inside the path. Biography and reviews go to
 * the subscription base URL with the id as a query parameter. Every method first checks the shared
 * TimMusicConfiguration and, when asset mode is enabled, sends nothing and calls neither listener.
 * Optional parameters are added only when non-null; the exception is offset, which always gets a
 * value.
 */
package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.google.common.base.AppHelpers;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistBiographyResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviews;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviewsResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;
import com.ixdevex.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state: each call reads configuration, auth headers and base URLs at call time, so
 * changes to them apply from the next request on.
 */
public class ArtistDMVolley extends ArtistDM {
    @Override
    public void getArtist(int artistId, DataManager.Listener<ArtistResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        // In asset mode the method returns without building a request, so neither listener nor
        // errorListener is ever invoked for this call.
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();

            // The artist id goes in through Utils.getPathWithId with the path template, and the
            // result is appended to the API base URL.
            TimMusicRequest.TimMusicRequestBuilder<Artist> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                    0,
                    NetworkConfiguration.getInstance().getmApiBaseUrl() +
                            Utils.getPathWithId("/v2/api/artist/{id}", String.valueOf(artistId)));

            // The builder is told to parse a single Artist while the listener is typed for
            // ArtistResponse; AppHelpers.configure receives both.
            AppHelpers.submit(errorListener, AppHelpers.configure(listener, requestBuilder.clazz(Artist.class), false), headers, tag, false);
        }
    }

    @Override
    public void getSongsOfArtist(int artistId, SortBy sortBy, Boolean filterByStreamingOnly, SortOrder sortOrder, Integer offset, Integer limit, DataManager.Listener<SongsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
            Map<String, String> params = new HashMap<>();

            if (sortBy != null) {
                // Enum constant names are sent as they are, so renaming a SortBy or SortOrder
                // constant changes the query value the server receives.
                params.put("sortBy", sortBy.name());
            }

            if (filterByStreamingOnly != null) {
                params.put("filterByStreamingOnly", filterByStreamingOnly.toString());
            }

            if (sortOrder != null) {
                params.put("sortOrder", sortOrder.name());
            }

            // Set a default offset in case of no passed param
            params.put("offset", offset == null ? "0" : offset.toString());

            // Unlike offset, a null limit means no limit parameter is sent at all.
            if (limit != null) {
                params.put("limit", limit.toString());
            }

            // The body is parsed as a Song array, although the listener takes SongsResponse.
            TimMusicRequest.TimMusicRequestBuilder<Song[]> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                    0,
                    NetworkConfiguration.getInstance().getmApiBaseUrl() +
                            Utils.getPathWithId("/v2/api/artist/{id}/song", String.valueOf(artistId))
            );
            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(Song[].class), false, params), headers, tag, false);
        }
    }

    @Override
    public void getAlbumsOfArtist(int artistId, SortBy sortBy, SortOrder sortOrder, Integer offset, Integer limit, Boolean includeSongs, DataManager.Listener<ReleasesResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
            Map<String, String> params = new HashMap<>();
            if (sortBy != null) {
                params.put("sortBy", sortBy.name());
            }

            if (sortOrder != null) {
                params.put("sortOrder", sortOrder.name());
            }

            // Set a default offset in case of no passed param
            params.put("offset", offset == null ? "0" : offset.toString());

            if (limit != null) {
                params.put("limit", limit.toString());
            }

            // Boolean.toString yields the string true or false, and the parameter is sent only
            // when the caller set it.
            if (includeSongs != null) {
                params.put("includeSongs", Boolean.toString(includeSongs));
            }

            // Sent on every call, whatever the caller passed, and no method argument can change or
            // omit it.
            params.put("excludeNonPartialStreamable", "true");
            TimMusicRequest.TimMusicRequestBuilder<Release[]> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                    0,
                    NetworkConfiguration.getInstance().getmApiBaseUrl() +
                            Utils.getPathWithId("/v2/api/artist/{id}/release", String.valueOf(artistId))
            );

            // Parsed as a Release array and delivered to a listener typed for ReleasesResponse.
            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(Release[].class), false, params), headers, tag, false);
        }
    }

    @Override
    public void getSimilarArtists(int artistId, Integer offset, Integer limit, DataManager.Listener<ArtistsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
            Map<String, String> params = new HashMap<>();

            // Set a default offset in case of no passed param
            params.put("offset", offset == null ? "0" : offset.toString());

            // With offset defaulting to 0 and limit omitted when null, a call with both null asks
            // for offset=0 and nothing else.
            if (limit != null) {
                params.put("limit", limit.toString());
            }

            TimMusicRequest.TimMusicRequestBuilder<Artist[]> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                    0,
                    NetworkConfiguration.getInstance().getmApiBaseUrl() +
                            Utils.getPathWithId("/v2/api/artist/{id}/similar", String.valueOf(artistId))
            );

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(Artist[].class), false, params), headers, tag, false);
        }
    }

    @Override
    public void getArtistBiography(int artistId, DataManager.Listener<ArtistBiographyResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
            Map<String, String> params = new HashMap<>();

            // Here the artist id travels as a query parameter rather than in the path, and no
            // paging parameters are sent.
            params.put("artistId", String.valueOf(artistId));

            // Uses the subscription base URL, not the API base URL of the catalogue calls above.
            TimMusicRequest.TimMusicRequestBuilder<ArtistBiographyResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(0, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/rockol/biography");
            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(ArtistBiographyResponse .class), false, params), headers, tag, false);
        }
    }

    @Override
    public void getArtistReviews(int artistId, int limit, int offset, DataManager.Listener<ArtistReviewsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
            Map<String, String> params = new HashMap<>();

            // limit and offset are primitives here, so all three parameters are always sent. For
            // example, artistId 7, limit 10 and offset 20 send artistId=7, limit=10 and offset=20.
            params.put("artistId", String.valueOf(artistId));
            params.put("limit", String.valueOf(limit));
            params.put("offset", String.valueOf(offset));

            // Parsed as ArtistReviews, while the listener is typed for ArtistReviewsResponse.
            TimMusicRequest.TimMusicRequestBuilder<ArtistReviews> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(0, NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/rockol/reviews");
            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(ArtistReviews .class), false, params), headers, tag, false);
        }
    }
}
