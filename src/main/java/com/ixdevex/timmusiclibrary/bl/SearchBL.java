/*
 * Wraps the search data manager so that each public method forwards its arguments to one SearchDM
 * request, along with a success listener and an error listener. The listeners pass the outcome to
 * a callback supplied by the caller, so results arrive asynchronously and not as return values. A
 * null callback is allowed, and the listeners then only log. On failure the exception goes to
 * AppHelpers.logApiException, and the callback's onError receives null, so the receiver learns
 * that the request failed but not why. The requestTag is handed to the data manager unchanged.
 */
package com.ixdevex.timmusiclibrary.bl;

import com.google.common.base.AppHelpers;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusiclibrary.data.SearchDM;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroupedResponse;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.utilities.logs.CustomLog;

public class SearchBL {

    /**
     * Log tag built from the simple class name and used by every debug and API-error log line in
     * this class.
     */
    private static final String TAG = SearchBL.class.getSimpleName();

    /**
     * Created once in the constructor through DMFactory and shared by every request this instance
     * sends.
     */
    private SearchDM searchDM;

    /**
     * Only the success hooks are declared here; the failure hook is DataCallback's onError, which
     * the error listeners below call with null.
     */
    public interface SearchArtistsCallback extends DataCallback {
        void onArtistsRetrieved(ArtistsResponse artistsResponse);
    }

    public interface SearchReleasesCallback extends DataCallback {
        void onReleasesRetrieved(ReleasesResponse releasesResponse);
    }

    public interface SearchSongsCallback extends DataCallback {
        void onSongsRetrieved(SongsResponse songsResponse);
    }

    public interface SaytGroupedCallback extends DataCallback {
        void onSaytGroupedRetrieved(SaytGroupedResponse saytGroupedResponse);
    }

    public SearchBL() {
        searchDM = DMFactory.createSearchDM();
    }

    /**
     * Searches playlists by artist text, paged by offset and limit. The same text is handed back
     * on both success and failure so the receiver can match each answer to the text it searched
     * for.
     */
    public void doRetrievePlaylistsByArtist(final String text, Integer offset, Integer limit, final SongsCollectionBL.PlaylistsCallback callback, final Object requestTag) {

        // Send request
        searchDM.getPlaylistsByArtist(text, offset, limit, new DataManager.Listener<PlaylistsResponse>() {

            @Override
            public void onResponse(PlaylistsResponse response) {
                CustomLog.d(TAG, "onResponse " + response);
                if (callback != null) {
                    callback.onPlaylistsRetrieved(response, text);
                }
            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    // PlaylistsCallback.onError takes an MMError, but the exception is not
                    // converted, so only the echoed term tells the receiver anything.
                    callback.onError(null, text);
                }
            }
        }, requestTag);
    }

    /**
     * Same flow as doRetrievePlaylistsByArtist, but it queries by playlist name and echoes that
     * name back.
     */
    public void doRetrievePlaylistsByName(final String text, Integer offset, Integer limit, final SongsCollectionBL.PlaylistsCallback callback, final Object requestTag) {

        // Send request
        searchDM.getPlaylistsByName(text, offset, limit, new DataManager.Listener<PlaylistsResponse>() {

            @Override
            public void onResponse(PlaylistsResponse response) {
                CustomLog.d(TAG, "onResponse " + response);
                if (callback != null) {
                    callback.onPlaylistsRetrieved(response, text);
                }
            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null, text);
                }
            }
        }, requestTag);
    }

    /**
     * Same flow again, keyed by song name; its debug line carries a PlaylistBySong marker that
     * separates it from the other two playlist searches in the log.
     */
    public void doRetrievePlaylistsBySongName(final String trackName, Integer offset, Integer limit, final SongsCollectionBL.PlaylistsCallback callback, final Object requestTag) {

        // Send request
        searchDM.getPlaylistsBySongName(trackName, offset, limit, new DataManager.Listener<PlaylistsResponse>() {

            @Override
            public void onResponse(PlaylistsResponse response) {
                CustomLog.d(TAG, "onResponse PlaylistBySong " + response);
                if (callback != null) {
                    callback.onPlaylistsRetrieved(response, trackName);
                }
            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
                if (callback != null) {
                    callback.onError(null, trackName);
                }
            }
        }, requestTag);
    }

    /**
     * Search-as-you-type request with grouped results. Unlike the other methods, it logs nothing
     * on success, and the callback gets no echo of the text.
     */
    public void saytGrouped(String text, Boolean includeVideos, Integer offset, Boolean onlyAllowedContents, final SaytGroupedCallback callback, final Object requestTag) {

        // Send request
        searchDM.saytGrouped(text, includeVideos, offset, onlyAllowedContents, new DataManager.Listener<SaytGroupedResponse>() {

            @Override
            public void onResponse(SaytGroupedResponse response) {
                if (callback != null) {
                    callback.onSaytGroupedRetrieved(response);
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
        }, requestTag);
    }

    /**
     * Inserts a fixed true as the second argument to searchArtists, ahead of isAggregated, so
     * callers cannot change that flag. Here limit comes before offset, following the DM call,
     * which is the reverse of the playlist methods.
     */
    public void searchArtists(String query, Boolean isAggregated, Integer limit, Integer offset, final SearchArtistsCallback callback, final Object requestTag) {

        // Send request
        searchDM.searchArtists(query, true, isAggregated, limit, offset, new DataManager.Listener<ArtistsResponse>() {

            @Override
            public void onResponse(ArtistsResponse response) {
                CustomLog.d(TAG, "onResponse " + response);
                if (callback != null) {
                    callback.onArtistsRetrieved(response);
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
        }, requestTag);
    }

    /**
     * Passes its arguments through in the same order as searchArtists, but without the fixed flag
     * that searchArtists inserts.
     */
    public void searchReleases(String query, Boolean isAggregated, Integer limit, Integer offset, final SearchReleasesCallback callback, final Object requestTag) {

        // Send request
        searchDM.searchReleases(query, isAggregated, limit, offset, new DataManager.Listener<ReleasesResponse>() {

            @Override
            public void onResponse(ReleasesResponse response) {
                CustomLog.d(TAG, "onResponse " + response);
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
        }, requestTag);
    }

    /**
     * All thirteen filter and paging arguments pass to searchSongs in their declared order.
     * Swapping two of the same type, such as the several Strings or Booleans, would still compile
     * but send the wrong filter, so keep the order when editing.
     */
    public void searchSongs(String query, Double searchType, String includedFilters, String excludedFilters, String artistName,
                            String songName, String albumName, String text, Boolean isAggregated, Boolean getPlaylistExpanded,
                            Boolean getExpanded, Integer limit, Integer offset, final  SearchSongsCallback callback, final Object requestTag) {

        // Send request
        searchDM.searchSongs(query, searchType, includedFilters, excludedFilters, artistName, songName, albumName, text, isAggregated, getPlaylistExpanded, getExpanded, limit, offset, new DataManager.Listener<SongsResponse>() {

            @Override
            public void onResponse(SongsResponse response) {
                CustomLog.d(TAG, "onResponse " + response);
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
        }, requestTag);
    }
}
