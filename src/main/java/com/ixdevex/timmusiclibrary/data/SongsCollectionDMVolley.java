/*
 * Builds and submits GET requests for a playlist, its sorted variant or a release on the API base
 * URL, each with the session auth headers. getPlaylist and getPlaylistSorted differ only in the
 * path template they hand to requestPlaylist, which resolves the id into that template and adds
 * includeTracks as a query parameter. getAlbum does the same for releases but sends the flag as
 * includeSongs. When asset mode is enabled, each of the three calls returns without sending a
 * request, and neither listener is ever invoked.
 */
package com.ixdevex.timmusiclibrary.data;

import com.google.common.base.AppHelpers;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleaseResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;
import com.ixdevex.utilities.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley implementation of SongsCollectionDM. The wire types are a single Playlist or Release
 * object, which TimMusicRequest wraps into PlaylistResponse or ReleaseResponse. Nothing is sent
 * while asset mode is enabled.
 */
public class SongsCollectionDMVolley extends SongsCollectionDM {

    @Override
    public void getPlaylist(String playlistId, boolean includeTracks, DataManager.Listener<PlaylistResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        requestPlaylist("/v2/api/playlist/{id}", playlistId, includeTracks, listener, errorListener, tag);
    }

    @Override
    public void getPlaylistSorted(String playlistId, boolean includeTracks, DataManager.Listener<PlaylistResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        requestPlaylist("/v2/api/playlist/{id}/sorted", playlistId, includeTracks, listener, errorListener, tag);
    }

    /**
     * Shared by both playlist calls. The path template and playlistId go through
     * Utils.getPathWithId, and the result is appended to the API base URL. The listener, error
     * listener and tag are passed through unchanged, so both calls report back the same way.
     */
    private void requestPlaylist(String path, String playlistId, boolean includeTracks, DataManager.Listener<PlaylistResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
            Map<String, String> params = new HashMap<>();
            // Boolean.toString always yields "true" or "false", so this parameter is sent on every
            // call. This differs from the nullable parameters that other data managers leave out.
            params.put("includeTracks", Boolean.toString(includeTracks));

            // Method 0 is Volley's Request.Method.GET, the same value the other data managers name
            // explicitly.
            TimMusicRequest.TimMusicRequestBuilder<Playlist> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                    0,
                    NetworkConfiguration.getInstance().getmApiBaseUrl() + Utils.getPathWithId(path, playlistId));

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(Playlist.class), false, params), headers, tag, false);
        }
    }

    @Override
    public void getAlbum(int releaseId, boolean includeTracks, DataManager.Listener<ReleaseResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        // Same asset-mode guard as requestPlaylist: with asset mode on, no request is built and no
        // callback fires.
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
            Map<String, String> params = new HashMap<>();
            // Same parameter name as the releases of an artist, where the songs are also optional.
            params.put("includeSongs", Boolean.toString(includeTracks));

            // The int id is turned into a string for the same path helper the playlist calls use.
            TimMusicRequest.TimMusicRequestBuilder<Release> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                    0,
                    NetworkConfiguration.getInstance().getmApiBaseUrl() +
                            Utils.getPathWithId("/v2/api/release/{id}", String.valueOf(releaseId)));

            AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(Release.class), false, params), headers, tag, false);
        }
    }
}
