/*
 * Realm record that links a SongDB and its integer id with a downloaded flag.
 */
package com.ixdevex.timmusicutils.entity.database;

import io.realm.RealmObject;

import lombok.Setter;

public class SingleDB extends RealmObject {
    private Integer songId;

    private SongDB song;

    @Setter
    private boolean downloaded;

    /**
     * New instances count as downloaded until setDownloaded(false) is called.
     */
    public SingleDB() {
        this.downloaded = true;
    }

    public SongDB getSong() {
        return song;
    }

    public void setSong(SongDB song) {
        this.song = song;
    }

    public int getSongId() {
        return songId;
    }
}
