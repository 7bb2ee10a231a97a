/*
 * Holds one history entry as its id, title, artist, added date and full Song. Gson fills it
 * through the no-argument constructor, or code builds it whole with the five-argument one.
 */
package com.ixdevex.timmusicutils.entity.response.myhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

import java.io.Serializable;

/**
 * A played song of the history. The id is the song id; addedDate is the sort key of the history.
 */
public class MyHistoryEntry implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("artist")
    private String artist;

    /**
     * Kept as the server's string; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("addedDate")
    private String addedDate;

    @Expose
    @SerializedName("song")
    private Song song;

    public MyHistoryEntry() {
    }

    public MyHistoryEntry(Integer id, String title, String artist, String addedDate, Song song) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.addedDate = addedDate;
        this.song = song;
    }

    /**
     * Only id and song have getters, so outside Gson, title, artist and addedDate can be set
     * through the constructor but not read back.
     */
    public Integer getId() {
        return id;
    }

    public Song getSong() {
        return song;
    }
}
