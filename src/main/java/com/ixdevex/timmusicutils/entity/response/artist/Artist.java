/*
 * Binds the JSON of one artist to Java fields through Gson, reading each annotated field from its
 * SerializedName key. The id bag, URL bag, statistics, cover and song list are nested as their own
 * types. Instances come either from Gson through the no-argument constructor or from the full
 * constructor, and setters let callers rewrite any part afterwards. Only some fields have getters:
 * idBag, statistics, urlBag and songs can be set but not read back through this class.
 */
package com.ixdevex.timmusicutils.entity.response.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.statistics.ArtistStatistics;

import java.io.Serializable;
import java.util.List;

/**
 * Gson binding for an artist, answered by /v2/api/artist/{id}, the artist lists and the editorial
 * artist items. The keys are those of its editorial twin ArtistEditorial.
 */
public class Artist implements Serializable {

    /**
     * Primitive int, so an artist missing the id key ends up with 0, not null, and 0 cannot be
     * told apart from an absent id.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Gson builds this as a list of strings from a JSON array; a missing key leaves it null, not
     * empty.
     */
    @Expose
    @SerializedName("genres")
    private List<String> genres;

    @Expose
    @SerializedName("idBag")
    private IdBag idBag;

    @Expose
    @SerializedName("statistics")
    private ArtistStatistics statistics;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("urlBag")
    private UrlBag urlBag;

    /**
     * Boxed, so a missing streamable key stays null, distinct from an explicit false.
     */
    @Expose
    @SerializedName("streamable")
    private Boolean streamable;

    @Expose
    @SerializedName("cover")
    private Cover cover;

    @Expose
    @SerializedName("songs")
    private List<Song> songs;

    public Artist() {
    }

    /**
     * Assigns each argument to the field of the same name without copying. The caller's genre and
     * song lists are therefore shared with this artist.
     */
    public Artist(int id, String name, String type, List<String> genres, IdBag idBag, ArtistStatistics statistics, String gender, UrlBag urlBag, Boolean streamable, Cover cover, List<Song> songs) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.genres = genres;
        this.idBag = idBag;
        this.statistics = statistics;
        this.gender = gender;
        this.urlBag = urlBag;
        this.streamable = streamable;
        this.cover = cover;
        this.songs = songs;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getGender() {
        return gender;
    }

    public Boolean getStreamable() {
        return streamable;
    }

    public Cover getCover() {
        return cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setIdBag(IdBag idBag) {
        this.idBag = idBag;
    }

    public void setStatistics(ArtistStatistics statistics) {
        this.statistics = statistics;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUrlBag(UrlBag urlBag) {
        this.urlBag = urlBag;
    }

    public void setStreamable(Boolean streamable) {
        this.streamable = streamable;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs;
    }
}
