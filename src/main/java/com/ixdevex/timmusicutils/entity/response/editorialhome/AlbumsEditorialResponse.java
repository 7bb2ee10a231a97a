/*
 * Deprecated response that holds a list of album editorial entries on top of the shared
 * TimMusicResponse data, with plain accessors.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AlbumEditorial;

import java.util.List;

@Deprecated
public class AlbumsEditorialResponse extends TimMusicResponse {

    private static final long serialVersionUID = 5468903406784946081L;

    /**
     * Has no Gson annotations, so Gson maps it under the field name albums; it stays null until
     * set.
     */
    private List<AlbumEditorial> albums;

    @Override
    public String toString() {
        return "AlbumsEditorialResponse{" + "albums=" + albums + '}';
    }

    //getter setter


    public List<AlbumEditorial> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumEditorial> albums) {
        this.albums = albums;
    }
}
