/*
 * Response carrying the full list of song editorial entries, with the same shape as
 * NewSongsEditorialResponse but not deprecated.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;

import java.util.List;

public class ShowAllSongsEditorialResponse extends TimMusicResponse {

    private static final long serialVersionUID = -6926213402876879382L;

    /**
     * Null until set; Gson uses the field name songs as the key because no annotation renames it.
     */
    private List<SongEditorial> songs;

    @Override
    public String toString() {
        return "ShowAllSongsEditorialResponse{" +
                "songs=" + songs +
                '}';
    }

    // getter setter


    public List<SongEditorial> getSongs() {
        return songs;
    }

    public void setSongs(List<SongEditorial> songs) {
        this.songs = songs;
    }
}
