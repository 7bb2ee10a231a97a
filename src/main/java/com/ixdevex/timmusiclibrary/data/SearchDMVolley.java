/*
 * Implements search by turning each call's non-null arguments into string request parameters and
 * submitting a GET through AppHelpers with the auth headers. Free-text values have every asterisk
 * escaped with a backslash before sending. Each request is declared with an array of the matching
 * entity type (SaytGroup, Artist, Release, Song or Playlist) as its parse class. The playlist
 * lookups share one endpoint and differ only by filter key; they add a tag filter read from
 * localised strings, with the key chosen by the session's profile.
 */
package com.ixdevex.timmusiclibrary.data;

import android.text.TextUtils;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroup;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroupedResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.net.TimMusicRequest;
import com.ixdevex.utilities.SharedContextHolder;

import java.util.HashMap;
import java.util.Map;

public class SearchDMVolley extends SearchDM {

    /**
     * Unlike the other methods here, this one is not gated on asset mode, so it is sent even when
     * asset mode is enabled.
     */
    @Override
    public void saytGrouped(String query, Boolean includeArtists, Integer limit, Boolean filterByStreamingOnly, DataManager.Listener<SaytGroupedResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        Map headers = TimMusicNetworkManager.getAuthHeaders();

        final Map params = new HashMap();
        if (query != null) {
            // Escapes asterisks, so "rock*" becomes "rock\*"; a null query sends no query
            // parameter at all.
            query = query.replace("*", "\\*");
            params.put("query", query);
        }
        // The null check must stay before Boolean.toString, which unboxes its argument.
        if (includeArtists != null)
            params.put("includeArtists", Boolean.toString(includeArtists));
        if (limit != null)
            params.put("limit", limit.toString());
        if (filterByStreamingOnly != null)
            params.put("filterByStreamingOnly", Boolean.toString(filterByStreamingOnly));

        // The URL comes from AppHelpers.apiUrl with this path. The params map goes to
        // configureWithParams, and the headers, tag and error listener go to submit.
        AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                (Request.Method.GET, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/sayt/grouped"))
                .clazz(SaytGroup[].class), false, params), headers, tag, false);

    }

    /**
     * hasContent and hasStreamableContent are sent as "true" or "false", and a null offset or
     * limit is left out.
     */
    @Override
    public void searchArtists(String query, Boolean hasContent, Boolean hasStreamableContent, Integer offset, Integer limit, DataManager.Listener<ArtistsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        // In asset mode nothing is sent and neither listener is called; the same holds for every
        // method below.
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map headers = TimMusicNetworkManager.getAuthHeaders();

            final Map params = new HashMap();

            // Only null is checked, so an empty or blank query is still sent.
            if (query != null) {
                query = query.replace("*", "\\*");
                params.put("query", query);
            }

            if (offset != null)
                params.put("offset", offset.toString());
            if (limit != null)
                params.put("limit", limit.toString());
            if (hasContent != null)
                params.put("hasContent", hasContent.toString());
            if (hasStreamableContent != null)
                params.put("hasStreamableContent", hasStreamableContent.toString());

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.GET, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/search/artist"))
                    .clazz(Artist[].class), false, params), headers, tag, false);
        }
    }

    /**
     * Follows the same pattern as searchArtists, with excludeNonStreamable as its only flag.
     */
    @Override
    public void searchReleases(String query, Boolean excludeNonStreamable, Integer offset, Integer limit, DataManager.Listener<ReleasesResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map headers = TimMusicNetworkManager.getAuthHeaders();

            final Map params = new HashMap();
            if (query != null) {
                query = query.replace("*", "\\*");
                params.put("query", query);
            }
            if (offset != null)
                params.put("offset", offset.toString());
            if (limit != null)
                params.put("limit", limit.toString());
            if (excludeNonStreamable != null)
                params.put("excludeNonStreamable", excludeNonStreamable.toString());

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.GET, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/search/release"))
                    .clazz(Release[].class), false, params), headers, tag, false);
        }
    }

    /**
     * Only query gets its asterisks escaped; title, albumTitle, artist, genre, licensor and irsc
     * are sent exactly as given.
     */
    @Override
    public void searchSongs(String query, Double articleId, String title, String albumTitle, String artist, String genre, String licensor, String irsc, Boolean excludeCompilations, Boolean excludeKaraoke, Boolean excludeNonStreamable, Integer offset, Integer limit, DataManager.Listener<SongsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map headers = TimMusicNetworkManager.getAuthHeaders();

            final Map params = new HashMap();

            if (query != null) {
                query = query.replace("*", "\\*");
                params.put("query", query);
            }

            // Double.toString keeps a decimal part, so an articleId of 42 is sent as "42.0".
            if (articleId != null)
                params.put("articleId", articleId.toString());
            if (title != null)
                params.put("title", title);
            if (albumTitle != null)
                params.put("albumTitle", albumTitle);
            if (artist != null)
                params.put("artist", artist);
            if (genre != null)
                params.put("genre", genre);
            if (licensor != null)
                params.put("licensor", licensor);
            if (irsc != null)
                params.put("irsc", irsc);
            if (excludeCompilations != null)
                params.put("excludeCompilations", excludeCompilations.toString());
            if (excludeKaraoke != null)
                params.put("excludeKaraoke", excludeKaraoke.toString());
            if (excludeNonStreamable != null)
                params.put("excludeNonStreamable", excludeNonStreamable.toString());
            if (offset != null)
                params.put("offset", offset.toString());
            if (limit != null)
                params.put("limit", limit.toString());

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.GET, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/search/song"))
                    .clazz(Song[].class), false, params), headers, tag, false);
        }
    }

    /**
     * filterByTags is added only together with a non-empty name. With a null or empty name, the
     * request carries just offset and limit.
     */
    @Override
    public void getPlaylistsByName(String name, Integer offset, Integer limit, DataManager.Listener<PlaylistsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map headers = TimMusicNetworkManager.getAuthHeaders();

            final Map params = new HashMap();

            String property = StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString(getFilterByTagKey());
            // TextUtils.isEmpty treats null and "" alike, so an empty name is dropped here,
            // whereas the search methods would send an empty query.
            if (!TextUtils.isEmpty(name)) {
                name = name.replace("*", "\\*");
                params.put("filterByName", name);
                params.put("filterByTags", property);
            }
            // Unlike the search methods, a missing offset is sent as "0" instead of being left
            // out.
            if (offset == null) {
                params.put("offset", "0");
            } else {
                params.put("offset", offset.toString());
            }
            if (limit != null)
                params.put("limit", limit.toString());

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.GET, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/playlist"))
                    .clazz(Playlist[].class), false, params), headers, tag, false);
        }
    }

    /**
     * Identical to getPlaylistsByName except that it uses the filter key filterBySongName.
     */
    @Override
    public void getPlaylistsBySongName(String songName, Integer offset, Integer limit, DataManager.Listener<PlaylistsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map headers = TimMusicNetworkManager.getAuthHeaders();

            final Map params = new HashMap();

            String property = StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString(getFilterByTagKey());
            if (!TextUtils.isEmpty(songName)) {
                songName = songName.replace("*", "\\*");
                params.put("filterBySongName", songName);
                params.put("filterByTags", property);
            }
            if (offset == null) {
                params.put("offset", "0");
            } else {
                params.put("offset", offset.toString());
            }
            if (limit != null)
                params.put("limit", limit.toString());

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.GET, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/playlist"))
                    .clazz(Playlist[].class), false, params), headers, tag, false);
        }
    }


    /**
     * Identical to getPlaylistsByName except that it uses the filter key filterByArtist.
     */
    @Override
    public void getPlaylistsByArtist(String artist, Integer offset, Integer limit, DataManager.Listener<PlaylistsResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map headers = TimMusicNetworkManager.getAuthHeaders();

            final Map params = new HashMap();

            // The lookup runs before the filter check, so the string is read on every call.
            String property = StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString(getFilterByTagKey());

            if (!TextUtils.isEmpty(artist)) {
                artist = artist.replace("*", "\\*");
                params.put("filterByArtist", artist);
                params.put("filterByTags", property);
            }
            if (offset == null) {
                params.put("offset", "0");
            } else {
                params.put("offset", offset.toString());
            }
            if (limit != null)
                params.put("limit", limit.toString());

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, new TimMusicRequest.TimMusicRequestBuilder<>
                    (Request.Method.GET, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/playlist"))
                    .clazz(Playlist[].class), false, params), headers, tag, false);
        }
    }


    /**
     * Silver-profile sessions read their own string key, so the tag filter value can differ by
     * profile; the value itself comes from StringsManager.
     */
    private String getFilterByTagKey() {
        return SessionManager.getInstance().isSilverProfile() ?
                "search.silver.filterbytags" : "search.filterbytags";
    }

}
