/*
 * Fetches a single song by id with a GET on the API base URL, using the session auth headers, and
 * delivers the parsed Song to the listener. With asset mode enabled, the call returns without a
 * request or any callback.
 */
package com.ixdevex.timmusiclibrary.data;

import com.google.common.base.AppHelpers;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.net.TimMusicRequest;
import com.ixdevex.utilities.Utils;

import java.util.Map;

/**
 * Volley implementation of SongsDM. Like ArtistDMVolley it sends nothing while asset mode is
 * enabled.
 */
public class SongsDMVolley extends SongsDM {

    @Override
    public void getSong(int songId, DataManager.Listener<Song> listener, DataManager.ErrorListener errorListener, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();

            // Song is itself a TimMusicResponse, so it reaches the listener as parsed.
            TimMusicRequest.TimMusicRequestBuilder<Song> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                    0,
                    NetworkConfiguration.getInstance().getmApiBaseUrl() +
                            Utils.getPathWithId("/v2/api/song/{id}", String.valueOf(songId)));

            // Uses configure rather than configureWithParams because this call has no query
            // parameters; the id travels only in the path.
            AppHelpers.submit(errorListener, AppHelpers.configure(listener, requestBuilder.clazz(Song.class), false), headers, tag, false);
        }
    }
}
