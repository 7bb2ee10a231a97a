/*
 * Deprecated response carrying a list of song editorial entries on top of the shared
 * TimMusicResponse data.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;

import java.util.List;

@Deprecated
public class NewSongsEditorialResponse extends TimMusicResponse {
    private static final long serialVersionUID = -8192304537213941766L;

    /**
     * Has no Gson annotations, so the JSON key is the field name songs; null until set.
     */
    private List<SongEditorial> songs;

    @Override
    public String toString() {
        return "NewSongsEditorialResponse{" +
                "songs=" + songs +
                '}';
    }

    //getter setter


    public List<SongEditorial> getSongs() {
        return songs;
    }

    /**
     * Stores the given list by reference, not a copy.
     */
    public void setSongs(List<SongEditorial> songs) {
        this.songs = songs;
    }
}
