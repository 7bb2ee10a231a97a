package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistBiographyResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviewsResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;

/**
 * Abstract data manager for artist requests; results arrive through listener or errorListener, and
 * tag groups related requests. The boxed parameters are optional and may be null; in
 * ArtistDMVolley a null value is left out of the query, except offset, which falls back to 0. In
 * getArtistReviews limit and offset are primitive ints, so they are always sent. Their order there
 * (limit, offset) is the reverse of getSimilarArtists (offset, limit), and both are int, so a
 * swapped call still compiles.
 */
public abstract class ArtistDM {
    /**
     * Retrieves an {@link Artist} from the server.
     *
     * @param artistId  The artistId of the artist to retrieve.
     * @param listener  Callback used to handle data from the Adapter Layer.
     * @param errorListener Callback in case of error.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getArtist(int artistId, DataManager.Listener<ArtistResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Retrieves all of {@link Song}s from the server for a specific {@link Artist}.
     *
     * @param artistId The artistId of the artist for which we want to retrieve the songs.
     * @param sortBy The kind of sort of the result, optional.
     * @param filterByStreamingOnly Streaming filter of the songs, optional.
     * @param sortOrder The order of sort required by the client, optional.
     * @param offset Pagination offset used to retrieve the next page of results, optional.
     * @param limit Pagination limit to apply per page, optional.
     * @param listener Callback used to handle data from the Adapter Layer.
     * @param errorListener Callback in case of error.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getSongsOfArtist(int artistId, SortBy sortBy, Boolean filterByStreamingOnly, SortOrder sortOrder, Integer offset, Integer limit,DataManager.Listener<SongsResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Retrieves all of {@link Release}s from the server for a specific {@link Artist}.
     *
     * @param artistId The artistId of the artist for which we want to retrieve the albums.
     * @param sortBy The kind of sort of the result, optional.
     * @param sortOrder The order of sort required by the client, optional.
     * @param offset Pagination offset used to retrieve the next page of results, optional.
     * @param limit Pagination limit to apply per page, optional.
     * @param includeSongs Controls whether to show songs or not, optional.
     * @param listener Callback used to handle data from the Adapter Layer.
     * @param errorListener Callback in case of error.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getAlbumsOfArtist(int artistId, SortBy sortBy, SortOrder sortOrder, Integer offset, Integer limit, Boolean includeSongs, DataManager.Listener<ReleasesResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Retrieves the {@link Artist}s similar to a specific {@link Artist}.
     *
     * @param artistId The artistId of the artist for which we want to retrieve the similar artists.
     * @param offset Pagination offset used to retrieve the next page of results, optional.
     * @param limit Pagination limit to apply per page, optional.
     * @param listener Callback used to handle data from the Adapter Layer.
     * @param errorListener Callback in case of error.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getSimilarArtists(int artistId, Integer offset, Integer limit, DataManager.Listener<ArtistsResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Retrieves the artist biography.
     * @param artistId The artist ID.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getArtistBiography(int artistId, final DataManager.Listener<ArtistBiographyResponse> listener, final DataManager.ErrorListener errorListener, Object tag);

    /**
     * Retrieves the artist reviews.
     * @param artistId The artist ID.
     * @param limit Limit per page.
     * @param offset Pagination offset.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getArtistReviews(int artistId, int limit, int offset, final DataManager.Listener<ArtistReviewsResponse> listener, final DataManager.ErrorListener errorListener, Object tag);
}
