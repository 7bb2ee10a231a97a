/*
 * Radio reply that adds a radio id and an array of Song items to TimMusicResponse, and also
 * exposes the items as a List.
 */
package com.ixdevex.timmusicutils.entity.response.genre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RadioResponse extends TimMusicResponse {

    /**
     * Fixed id that Java serialization compares when it reads a stored instance back.
     */
    private static final long serialVersionUID = 8755893797457744330L;
    @Expose
    @SerializedName("radioId")
    private String radioId;
    @Expose
    @SerializedName("items")
    private Song[] items;

    /**
     * Never returns null. A missing array gives a new empty ArrayList. Otherwise Arrays.asList
     * wraps the array itself: the list is fixed-size, so add throws, and set writes through to
     * items.
     */
    public List<Song> getListSongs() {
        if (items == null)
            return new ArrayList<>();
        else
            return Arrays.asList(items);
    }

    @Override
    public String toString() {
        return "RadioResponse{" +
                "radioId='" + radioId + '\'' +
                ", items=" + Arrays.toString(items) +
                '}';
    }

    public Song[] getItems() {
        return items;
    }

    public String getRadioId() {
        return radioId;
    }
}
