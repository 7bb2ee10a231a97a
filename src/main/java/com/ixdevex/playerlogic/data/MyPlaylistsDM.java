/*
 * Declares the operations on the user's own playlists: list, create, add one or several songs,
 * remove a song, delete, rename and update. Each reports through DataManager listeners and carries
 * a request tag. Playlists are identified by a String id throughout.
 */
package com.ixdevex.playerlogic.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.myplaylist.AddMyPlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.myplaylist.AddSongToPlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;

public abstract class MyPlaylistsDM extends DataManager {

    public MyPlaylistsDM() {
    }

    /**
     * Offset and limit are boxed Integers, so callers may pass null; how a null is sent is up to
     * the implementation.
     */
    public  abstract void getMyPlaylists(Integer offset,
                                              Integer limit,
                                              Listener<PlaylistsResponse> listener,
                                              ErrorListener errorListener,
                                              Object tag);

    /**
     * Creation takes only a name and reports an AddMyPlaylistResponse rather than the generic
     * OperationResponse used by the delete, rename and update calls.
     */
    public abstract void addMyPlaylist(String name,
                                                   Listener<AddMyPlaylistResponse> listener,
                                                   ErrorListener errorListener,
                                                   Object tag);												  

    /**
     * The single-song and multi-song adds share AddSongToPlaylistResponse, so a caller can handle
     * both results the same way; song ids are ints here.
     */
    public abstract void addSongToPlaylist(String id,
                                                       int songId,
                                                       Listener<AddSongToPlaylistResponse> listener,
                                                       ErrorListener errorListener,
                                                       Object tag);

    public abstract void addSongsToPlaylist(String id,
                                                        int[] songIds,
                                                        Listener<AddSongToPlaylistResponse> listener,
                                                        ErrorListener errorListener,
                                                        Object tag);

    /**
     * The song to remove is given as a String, not the int used when adding, so a caller holding a
     * numeric id must pass its string form.
     */
    public abstract void deleteSongFromPlaylist(String id,
                                                            String songId,
                                                            Listener<OperationResponse> listener,
                                                            ErrorListener errorListener,
                                                            Object tag);

    /**
     * Deleting needs only the playlist id and reports a generic OperationResponse.
     */
    public abstract void deleteMyPlaylist(String id,
                                                      Listener<OperationResponse> listener,
                                                      ErrorListener errorListener,
                                                      Object tag);

    /**
     * Renaming takes the playlist id and the new name; the result is a generic OperationResponse.
     */
    public abstract void renameMyPlaylist(String id,
                                                      String name,
                                                      Listener<OperationResponse> listener,
                                                      ErrorListener errorListener,
                                                      Object tag);

    /**
     * The song ids here are Strings in an array, unlike the int[] of addSongsToPlaylist; what the
     * array means for the playlist is decided by the implementation.
     */
    public abstract void updateMyPlaylist(String id,
                                          String[] songIds,
                                          Listener<OperationResponse> listener,
                                          ErrorListener errorListener,
                                          Object tag);



}
