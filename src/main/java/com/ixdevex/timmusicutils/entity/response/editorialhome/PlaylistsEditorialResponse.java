/*
 * Response carrying a list of editorial playlists on top of the shared TimMusicResponse data.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;

import java.util.List;

public class PlaylistsEditorialResponse extends TimMusicResponse {

    private static final long serialVersionUID = 2451257291802263035L;

    /**
     * Public, so code can read or replace it directly without the accessors; without Gson
     * annotations its JSON key is the field name playlists.
     */
    public List<PlaylistEditorial> playlists;

    @Override
    public String toString() {
        return "PlaylistsEditorialResponse{" +
                "playlists=" + playlists +
                '}';
    }

    //GETTER E SETTER


    public List<PlaylistEditorial> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<PlaylistEditorial> playlists) {
        this.playlists = playlists;
    }
}
