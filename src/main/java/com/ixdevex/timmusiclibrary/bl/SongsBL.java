/*
 * Fetches one song by its numeric id through SongsDM and relays it to a SingleSongCallback; on
 * failure onError receives null, and unlike the other classes nothing is logged.
 */
package com.ixdevex.timmusiclibrary.bl;

import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusiclibrary.data.SongsDM;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;

public class SongsBL {

    private SongsDM songsDM;

    public interface SingleSongCallback extends DataCallback {
        void onSongRetrieved(Song song);
    }

    public SongsBL() {
        songsDM = DMFactory.createSongsDM();
    }

    /**
     * With a null callback both listeners do nothing; otherwise the song object is passed on
     * exactly as received.
     */
    public void doRetrieveSong(int id, final SingleSongCallback callback, final Object requestTag) {
        songsDM.getSong(id, new DataManager.Listener<Song>() {

            @Override
            public void onResponse(Song response) {
                if (callback != null)
                    callback.onSongRetrieved(response);
            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null)
                    callback.onError(null);
            }
        }, requestTag);
    }
}
