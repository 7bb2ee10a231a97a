/*
 * Abstract contract for search and search-as-you-type requests over artists, releases, songs and
 * playlists. Filter and paging arguments are boxed types so a caller can pass null. In
 * SearchDMVolley a null value leaves that parameter out of the request, except the offset of the
 * playlist lookups, which defaults to 0. Results reach the success listener as a typed response
 * and failures reach the error listener, with the tag attached to the request.
 */
package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroupedResponse;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;

public abstract class SearchDM {

    public abstract void saytGrouped(String query, Boolean includeArtists, Integer limit, Boolean filterByStreamingOnly, DataManager.Listener<SaytGroupedResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    public abstract void searchArtists(String query, Boolean hasContent, Boolean hasStreamableContent, Integer offset, Integer limit, DataManager.Listener<ArtistsResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    public abstract void searchReleases(String query, Boolean excludeNonStreamable, Integer offset, Integer limit, DataManager.Listener<ReleasesResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Every argument from query to limit is an independent optional filter, and SearchDMVolley
     * sends only the ones that are non-null.
     */
    public abstract void searchSongs(String query, Double articleId, String title, String albumTitle, String artist, String genre, String licensor, String irsc, Boolean excludeCompilations, Boolean excludeKaraoke, Boolean excludeNonStreamable, Integer offset, Integer limit, DataManager.Listener<SongsResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * The three playlist lookups differ only in which field their text filters on, and
     * SearchDMVolley sends all three to the same endpoint.
     */
    public abstract void getPlaylistsByName(String name, Integer offset, Integer limit, DataManager.Listener<PlaylistsResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    public abstract void getPlaylistsBySongName(String songName, Integer offset, Integer limit, DataManager.Listener<PlaylistsResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    public abstract void getPlaylistsByArtist(String artist, Integer offset, Integer limit, DataManager.Listener<PlaylistsResponse> listener, DataManager.ErrorListener errorListener, Object tag);


}
