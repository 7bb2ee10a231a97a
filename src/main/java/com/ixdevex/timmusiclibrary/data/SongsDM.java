package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

/**
 * Abstract data manager for single songs; DMFactory returns SongsDMVolley for it.
 */
public abstract class SongsDM {

    /**
     * Retrieves a {@link Song} from the server.
     *
     * @param songId The id of the song to retrieve.
     * @param listener Callback used on success.
     * @param errorListener Callback used on error.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getSong(int songId, DataManager.Listener<Song> listener, DataManager.ErrorListener errorListener, Object tag);
}
