/*
 * An in-memory, Serializable value holding an offline album or playlist's id, title, artist, cover
 * path, track count, type code, year and songs. It is built once through the constructor and read
 * through getters only.
 */
package com.ixdevex.timmusicutils.entity.database;

import com.ixdevex.timmusicutils.entity.response.songs.Song;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes the song list, so it succeeds only if that list
 * and every Song in it are serializable.
 */
public class OfflineGenericObject implements Serializable {

    private String id;
    private String title;
    private String artist;
    private String coverPath;
    private int type;
    private int tracksnumber;
    private String year;
    private List<Song> songs;

    /**
     * The parameter order differs from the field order: tracksnumber comes before songs, and type
     * comes before year. Callers must follow this signature.
     */
    public OfflineGenericObject(String id, String title, String artist, String coverPath, int tracksnumber, List<Song> songs, int type, String year) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.coverPath = coverPath;
        this.type = type;
        this.tracksnumber = tracksnumber;
        this.year = year;
        // Keeps the caller's list reference, so later changes to that list show through getSongs.
        this.songs =songs;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getTracksnumber() {
        return tracksnumber;
    }

    public int getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public List<Song> getSongs() {
        return songs;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OfflineGenericObject{");
        sb.append("id='").append(id).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", artist='").append(artist).append('\'');
        sb.append(", coverPath='").append(coverPath).append('\'');
        sb.append(", type=").append(type);
        sb.append(", tracksnumber=").append(tracksnumber);
        sb.append(", year=").append(year);
        sb.append(", songs=").append(songs);
        sb.append('}');
        return sb.toString();
    }
}
