package com.ixdevex.timmusicutils.entity.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

import java.io.Serializable;
import java.util.List;

/**
 * One group of the search-as-you-type answer: groupName is "Artist", "Album" or "Track", groupCount
 * the total number of matches, and the list of that kind holds the first ones.
 */
public class SaytGroup implements Serializable {

    @Expose
    @SerializedName("groupName")
    private SaytGroupName groupName;

    @Expose
    @SerializedName("groupCount")
    private int groupCount;

    @Expose
    @SerializedName("artists")
    private List<Artist> artists;

    @Expose
    @SerializedName("releases")
    private List<Release> releases;

    @Expose
    @SerializedName("songs")
    private List<Song> songs;

    public SaytGroupName getGroupName() {
        return groupName;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    public List<Release> getReleases() {
        return releases;
    }

    public List<Song> getSongs() {
        return songs;
    }
}
