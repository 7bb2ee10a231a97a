/*
 * Artist item in editorial content, extending EditorialContent so it can sit in mixed content
 * lists; its id lives in the parent and is set through super.setId, while name, genres, ids,
 * statistics, links, cover and songs are mapped from JSON by Gson annotations. Instances come
 * either from Gson through the no-arg constructor or from the full constructor, which sets every
 * field including the id.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.artist.IdBag;
import com.ixdevex.timmusicutils.entity.response.artist.UrlBag;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.statistics.ArtistStatistics;

import java.util.ArrayList;
import java.util.List;

public class ArtistEditorial extends EditorialContent {

    private static final long serialVersionUID = 4453056393347129603L;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Starts as an empty list, so an artist created through the no-arg constructor and never given
     * genres returns an empty list rather than null; the full constructor replaces it with its
     * argument, which may be null.
     */
    @Expose
    @SerializedName("genres")
    private List<String> genres = new ArrayList<>();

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
     * Boxed Boolean, so it is null when the JSON omits streamable, and unboxing that null into a
     * boolean throws NullPointerException.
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


    public ArtistEditorial() {
    }

    /**
     * Reads the id through super.getId because that field belongs to the parent; the output is
     * labelled Artist.
     */
    @Override
    public String toString() {
        return "Artist{" +
                "id=" + super.getId() +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", genres=" + genres +
                ", idBag=" + idBag +
                ", statistics=" + statistics +
                ", gender='" + gender + '\'' +
                ", urlBag=" + urlBag +
                ", streamable=" + streamable +
                ", cover=" + cover +
                ", songs=" + songs  +
                '}';
    }

    /**
     * Arguments are positional and several share the type String, so swapping name, type or gender
     * still compiles; the id goes to the parent before this class's own fields are set.
     */
    public ArtistEditorial(String id, String name, String type , List<String> genres, IdBag idBag, ArtistStatistics statistics, String gender, UrlBag urlBag, Boolean streamable, Cover cover, List<Song> songs) {
        super.setId(id);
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

    //getter setter


    public Cover getCover() {
        return cover;
    }

    public String getGender() {
        return gender;
    }

    public List<String> getGenres() {
        return genres;
    }

    public IdBag getIdBag() {
        return idBag;
    }

    public String getName() {
        return name;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public ArtistStatistics getStatistics() {
        return statistics;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Boolean getStreamable() {
        return streamable;
    }

    public String getType() {
        return type;
    }

    public UrlBag getUrlBag() {
        return urlBag;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setIdBag(IdBag idBag) {
        this.idBag = idBag;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the list reference, so later changes to that list show through getSongs.
     */
    public void setSongs(List<Song> songs) {
        this.songs = songs;
    }

    public void setStatistics(ArtistStatistics statistics) {
        this.statistics = statistics;
    }

    public void setStreamable(Boolean streamable) {
        this.streamable = streamable;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlBag(UrlBag urlBag) {
        this.urlBag = urlBag;
    }
}
