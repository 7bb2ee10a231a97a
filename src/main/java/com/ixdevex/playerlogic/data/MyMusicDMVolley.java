/*
 * Implements the favourites contract with REST calls under /v2/api/myFavourites followed by song,
 * artist, playlist or release. The four list reads turn MyFavouriteRequestParams into query
 * parameters and parse the body as an array of the item type. Removals and adds each go through
 * one private helper, removeMyMusic or addMyMusic, which builds an uncached request with the auth
 * headers and passes it to AppHelpers.submit. Removals put the id in the path after the configured
 * API base URL. Adds build the URL with AppHelpers.apiUrl and put the id in a small JSON body.
 */
package com.ixdevex.playerlogic.data;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.playerlogic.data.myfavourite.MyFavouriteRequestParams;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

public class MyMusicDMVolley extends MyMusicDM {

	public MyMusicDMVolley() {
	}

	 /**
	  * Offset and limit use -1 as "not set": offset -1 is sent as "0", and limit -1 leaves limit
	  * out. So offset -1 with limit 50 gives offset=0&limit=50, while offset 10 with limit -1
	  * gives only offset=10. sortOrder is added only when non-null, in its getRequestValue() form,
	  * and enrichSongs is always sent as "true" or "false".
	  */
	 @Override
    public void getMyMusicSongs(MyFavouriteRequestParams params, Listener<SongsResponse> listener, ErrorListener errorListener, Object tag) {
        int offset = params.getOffset();
        int limit = params.getLimit();
        MyFavouriteRequestParams.SortOrder sortOrder = params.getSortOrder();
        String url = AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myFavourites/song");
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        HashMap<String, Object> params2 = new HashMap<String, Object>();
        params2.put("offset", offset == -1 ? "0" : Integer.toString(offset));
        if (limit != -1) {
            params2.put("limit", Integer.toString(limit));
        }
        if (sortOrder != null) {
            params2.put("sortOrder", sortOrder.getRequestValue());
        }
        params2.put("enrichSongs", Boolean.toString(params.isEnrichResponse()));
        // The body is parsed as Song[]. The caller's listener goes in through
        // AppHelpers.configure, while the error listener is wrapped by
        // TimMusicRequest.createErrorListener.
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>(Request.Method.GET, url)
                .clazz(Song[].class), false)
                .errorListener(TimMusicRequest.createErrorListener(errorListener))
                .urlParams(params2)
                .headers(headers)
                .tag(tag)
                .build(), false);
    }

    /**
     * Follows the same paging rules as getMyMusicSongs. The artist query carries no sortOrder,
     * only offset, an optional limit and enrichArtists, and the body is parsed as Artist[].
     */
    @Override
    public void getMyFavouritesArtists(MyFavouriteRequestParams params, Listener<ArtistsResponse> listener, ErrorListener errorListener, Object tag) {
        int offset = params.getOffset();
        int limit = params.getLimit();
        params.getSortOrder();
        String url = AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myFavourites/artist");
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        HashMap<String, Object> params2 = new HashMap<String, Object>();
        params2.put("offset", offset == -1 ? "0" : Integer.toString(offset));
        if (limit != -1) {
            params2.put("limit", Integer.toString(limit));
        }
        params2.put("enrichArtists", Boolean.toString(params.isEnrichResponse()));
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>(Request.Method.GET, url)
                .clazz(Artist[].class), false)
                .errorListener(TimMusicRequest.createErrorListener(errorListener))
                .urlParams(params2)
                .headers(headers)
                .tag(tag)
                .build(), false);
    }

    /**
     * Follows the same paging and sort rules as getMyMusicSongs, with enrichPlaylists as the flag
     * and Playlist[] as the parsed body.
     */
    @Override
    public void getMyFavouritesPlaylist(MyFavouriteRequestParams params, Listener<PlaylistsResponse> listener, ErrorListener errorListener, Object tag) {
        int offset = params.getOffset();
        int limit = params.getLimit();
        MyFavouriteRequestParams.SortOrder sortOrder = params.getSortOrder();
        String url = AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myFavourites/playlist");
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        HashMap<String, Object> params2 = new HashMap<String, Object>();
        params2.put("offset", offset == -1 ? "0" : Integer.toString(offset));
        if (limit != -1) {
            params2.put("limit", Integer.toString(limit));
        }
        if (sortOrder != null) {
            params2.put("sortOrder", sortOrder.getRequestValue());
        }
        params2.put("enrichPlaylists", Boolean.toString(params.isEnrichResponse()));
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>(Request.Method.GET, url)
                .clazz(Playlist[].class), false)
                .errorListener(TimMusicRequest.createErrorListener(errorListener))
                .urlParams(params2)
                .headers(headers)
                .tag(tag)
                .build(), false);
    }

    /**
     * Follows the same paging and sort rules as getMyMusicSongs, with enrichReleases as the flag
     * and Release[] as the parsed body.
     */
    @Override
    public void getMyMusicReleases(MyFavouriteRequestParams params, Listener<ReleasesResponse> listener, ErrorListener errorListener, Object tag) {
        int offset = params.getOffset();
        int limit = params.getLimit();
        MyFavouriteRequestParams.SortOrder sortOrder = params.getSortOrder();
        String url = AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myFavourites/release");
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        HashMap<String, Object> params2 = new HashMap<String, Object>();
        params2.put("offset", offset == -1 ? "0" : Integer.toString(offset));
        if (limit != -1) {
            params2.put("limit", Integer.toString(limit));
        }
        if (sortOrder != null) {
            params2.put("sortOrder", sortOrder.getRequestValue());
        }
        params2.put("enrichReleases", Boolean.toString(params.isEnrichResponse()));
        TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>(Request.Method.GET, url)
                .clazz(Release[].class), false)
                .errorListener(TimMusicRequest.createErrorListener(errorListener))
                .urlParams(params2)
                .headers(headers)
                .tag(tag)
                .build(), false);
    }

    /**
     * Shared by the four removals: a DELETE to the given full URL, with caching turned off and a
     * JSON content type but no body. The listener is attached to the builder through
     * createResponseListener. The unbuilt builder, headers and tag then go to AppHelpers.submit
     * together with the error listener.
     */
    private void removeMyMusic(String url, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        AppHelpers.submit(errorListener, new TimMusicRequest.TimMusicRequestBuilder(Request.Method.DELETE, url)
                .responseListener(TimMusicRequest.createResponseListener(listener))
                .clazz(OperationResponse.class)
                .shouldCache(false)
                .contentType("application/json"), headers, tag, false);
    }

    @Override
    public void removeMyFavouritesSong(int id, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        // The id goes in the path after the configured API base URL, so id 42 gives the base
        // followed by /v2/api/myFavourites/song/42.
        String url = NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myFavourites/song/" + Integer.toString(id);
        removeMyMusic(url, listener, errorListener, tag);
    }

    @Override
    public void removeMyFavouritesArtist(int id, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        // Same path scheme as songs, under artist.
        String url = NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myFavourites/artist/" + Integer.toString(id);
        removeMyMusic(url, listener, errorListener, tag);
    }

    @Override
    public void removeMyFavouritesPlaylist(String id, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        // The String id is appended as it stands, so playlist id abc gives the base followed by
        // /v2/api/myFavourites/playlist/abc.
        String url = NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myFavourites/playlist/" + id;
        removeMyMusic(url, listener, errorListener, tag);
    }

    @Override
    public void removeMyFavouritesRelease(int id, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        // Same path scheme as songs, under release.
        String url = NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myFavourites/release/" + Integer.toString(id);
        removeMyMusic(url, listener, errorListener, tag);
    }

    /**
     * Shared by the four adds: a POST to the given URL with caching off, carrying the JSON string
     * as body bytes in the platform default charset. The listener and the submit path are the same
     * as in removeMyMusic.
     */
    private void addMyMusic(String url, String json, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        AppHelpers.submit(errorListener, new TimMusicRequest.TimMusicRequestBuilder(Request.Method.POST, url)
                .responseListener(TimMusicRequest.createResponseListener(listener))
                .clazz(OperationResponse.class)
                .shouldCache(false)
                .bodyByte(json.getBytes())
                .contentType("application/json"), headers, tag, false);
    }

    @Override
    public void addMyFavouritesSong(int id, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        // The numeric id is written bare into the JSON, so id 42 gives {"id":42}.
        String bodyJson = android.support.v4.media.StringConcat.concat("{\"id\":", id, "}");
        addMyMusic(AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myFavourites/song"), bodyJson, listener, errorListener, tag);
    }

    @Override
    public void addMyFavouritesArtist(int id, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        String bodyJson = android.support.v4.media.StringConcat.concat("{\"id\":", id, "}");
        // Artists use the same bare numeric body as songs.
        addMyMusic(AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myFavourites/artist"), bodyJson, listener, errorListener, tag);
    }

    @Override
    public void addMyFavouritesPlaylist(String id, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        // Unlike the numeric adds, the playlist id is wrapped in quotes, so id abc gives
        // {"id":"abc"}.
        String bodyJson = android.support.v4.media.StringConcat.concat("{\"id\":\"", id, "\"}");
        addMyMusic(AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myFavourites/playlist"), bodyJson, listener, errorListener, tag);
    }

    @Override
    public void addMyFavouritesRelease(int id, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag) {
        // Releases use the same bare numeric body as songs and artists.
        String bodyJson = android.support.v4.media.StringConcat.concat("{\"id\":", id, "}");
        addMyMusic(AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myFavourites/release"), bodyJson, listener, errorListener, tag);
    }
}
