/*
 * Holds one album release as Gson deserializes it, with its main and extra artists, cover,
 * statistics, track list and streaming flags, and renders all of it as text for logs. Each field
 * maps to the JSON key named in its @SerializedName, and Gson parses nested objects into their own
 * types. Wrapper fields such as Boolean and Long stay null when a key is absent, while the int
 * fields id and numberOfTracks fall back to 0. The class is Serializable, so every non-null nested
 * object must itself be serializable for Java serialization of a Release to succeed.
 */
package com.ixdevex.timmusicutils.entity.response.album;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.statistics.Statistics;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Release implements Serializable {
    /**
     * A fixed version id means a compatible change to the class does not cause
     * InvalidClassException just because a recomputed default id no longer matches.
     */
    private static final long serialVersionUID = 40809829357951180L;
    /**
     * Nullable flags such as this one tell an absent key (null) apart from an explicit false, so
     * callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("adfunded")
    private Boolean adfunded;
    /**
     * Artists other than mainArtist; null when the key is absent, and toString prints each one
     * through Artist's toString.
     */
    @Expose
    @SerializedName("additionalArtists")
    private List<Artist> additionalArtists;
    @Expose
    @SerializedName("bundleOnly")
    private Boolean bundleOnly;
    @Expose
    @SerializedName("cover")
    private Cover cover;
    /**
     * Creation time kept as the unparsed JSON string.
     */
    @Expose
    @SerializedName("created")
    private String created;
    /**
     * Nullable Long, so an absent duration can be told apart from zero.
     */
    @Expose
    @SerializedName("duration")
    private Long duration;
    /**
     * Genre names as plain strings; getGenres returns this list and setGenres stores the caller's
     * list without copying, so a change made through either reference shows here.
     */
    @Expose
    @SerializedName("genres")
    private List<String> genres;
    /**
     * Primitive id: a response without the key leaves 0, which cannot be told apart from a real id
     * of 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Nested album IdBag that holds the release identifier; null when absent.
     */
    @Expose
    @SerializedName("idBag")
    private IdBag idBag;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("licensorName")
    private String licensorName;
    @Expose
    @SerializedName("mainArtist")
    private Artist mainArtist;
    @Expose
    @SerializedName("mainRelease")
    private Boolean mainRelease;
    @Expose
    @SerializedName("natures")
    private List<String> natures;
    /**
     * Stored as a primitive int while its getter, setter and constructor use Integer; a missing
     * JSON key leaves 0.
     */
    @Expose
    @SerializedName("numberOfTracks")
    private int numberOfTracks;
    @Expose
    @SerializedName("partialStreamable")
    private Boolean partialStreamable;
    /**
     * Parsed into a java.util.Date by whatever date handling the Gson instance uses, unlike
     * created, which stays a raw string.
     */
    @Expose
    @SerializedName("publishingDate")
    private Date publishingDate;
    @Expose
    @SerializedName("songs")
    private List<Song> songs;
    @Expose
    @SerializedName("statistics")
    private Statistics statistics;
    @Expose
    @SerializedName("streamable")
    private Boolean streamable;
    /**
     * Nullable, unlike numberOfTracks, so an absent value reads as null rather than 0.
     */
    @Expose
    @SerializedName("streamableTracks")
    private Integer streamableTracks;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("variousArtists")
    private Boolean variousArtists;

    public Boolean getAdfunded() {
        return this.adfunded;
    }

    public List<Artist> getAdditionalArtists() {
        return this.additionalArtists;
    }

    public Boolean getBundleOnly() {
        return this.bundleOnly;
    }

    public Cover getCover() {
        return this.cover;
    }

    public String getCreated() {
        return this.created;
    }

    public Long getDuration() {
        return this.duration;
    }

    public List<String> getGenres() {
        return this.genres;
    }

    public int getId() {
        return this.id;
    }

    public IdBag getIdBag() {
        return this.idBag;
    }

    public String getLabel() {
        return this.label;
    }

    public String getLicensorName() {
        return this.licensorName;
    }

    public Artist getMainArtist() {
        return this.mainArtist;
    }

    public Boolean getMainRelease() {
        return this.mainRelease;
    }

    public List<String> getNatures() {
        return this.natures;
    }

    /**
     * Boxes the stored int, so this never returns null; when the key was missing it returns 0.
     */
    public Integer getNumberOfTracks() {
        return this.numberOfTracks;
    }

    public Boolean getPartialStreamable() {
        return this.partialStreamable;
    }

    /**
     * Returns the stored Date itself, which is mutable, so a caller can change this release's date
     * through it.
     */
    public Date getPublishingDate() {
        return this.publishingDate;
    }

    /**
     * Songs of the release as given in the JSON; null, not empty, when the key is missing.
     */
    public List<Song> getSongs() {
        return this.songs;
    }

    public Statistics getStatistics() {
        return this.statistics;
    }

    public Boolean getStreamable() {
        return this.streamable;
    }

    public Integer getStreamableTracks() {
        return this.streamableTracks;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public Boolean getVariousArtists() {
        return this.variousArtists;
    }

    public void setAdfunded(Boolean adfunded) {
        this.adfunded = adfunded;
    }

    public void setAdditionalArtists(List<Artist> additionalArtists) {
        this.additionalArtists = additionalArtists;
    }

    public void setBundleOnly(Boolean bundleOnly) {
        this.bundleOnly = bundleOnly;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdBag(IdBag idBag) {
        this.idBag = idBag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLicensorName(String licensorName) {
        this.licensorName = licensorName;
    }

    public void setMainArtist(Artist mainArtist) {
        this.mainArtist = mainArtist;
    }

    public void setMainRelease(Boolean mainRelease) {
        this.mainRelease = mainRelease;
    }

    public void setNatures(List<String> natures) {
        this.natures = natures;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException instead of clearing the
     * count.
     */
    public void setNumberOfTracks(Integer numberOfTracks) {
        this.numberOfTracks = numberOfTracks.intValue();
    }

    public void setPartialStreamable(Boolean partialStreamable) {
        this.partialStreamable = partialStreamable;
    }

    public void setPublishingDate(Date publishingDate) {
        this.publishingDate = publishingDate;
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public void setStreamable(Boolean streamable) {
        this.streamable = streamable;
    }

    public void setStreamableTracks(Integer streamableTracks) {
        this.streamableTracks = streamableTracks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVariousArtists(Boolean variousArtists) {
        this.variousArtists = variousArtists;
    }

    /**
     * Lists the fields in the full constructor's order rather than declaration order and ends with
     * created and licensorName; nested artists, cover, statistics, songs and idBag print through
     * their own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Release{");
        builder.append("id=");
        builder.append(this.id);
        builder.append(", ");
        // String fields are wrapped in single quotes, so an empty title prints as '' and a null
        // one as 'null'; other values are appended bare, and a null one prints as null.
        builder.append("type='");
        builder.append(this.type);
        builder.append('\'');
        builder.append(", ");
        builder.append("title='");
        builder.append(this.title);
        builder.append('\'');
        builder.append(", ");
        builder.append("duration=");
        builder.append(this.duration);
        builder.append(", ");
        builder.append("publishingDate=");
        builder.append(this.publishingDate);
        builder.append(", ");
        builder.append("label='");
        builder.append(this.label);
        builder.append('\'');
        builder.append(", ");
        builder.append("mainArtist=");
        builder.append(this.mainArtist);
        builder.append(", ");
        builder.append("mainRelease=");
        builder.append(this.mainRelease);
        builder.append(", ");
        builder.append("genres=");
        builder.append(this.genres);
        builder.append(", ");
        builder.append("additionalArtists=");
        builder.append(this.additionalArtists);
        builder.append(", ");
        builder.append("idBag=");
        builder.append(this.idBag);
        builder.append(", ");
        builder.append("statistics=");
        builder.append(this.statistics);
        builder.append(", ");
        builder.append("streamableTracks=");
        builder.append(this.streamableTracks);
        builder.append(", ");
        builder.append("numberOfTracks=");
        builder.append(this.numberOfTracks);
        builder.append(", ");
        builder.append("adfunded=");
        builder.append(this.adfunded);
        builder.append(", ");
        builder.append("streamable=");
        builder.append(this.streamable);
        builder.append(", ");
        builder.append("partialStreamable=");
        builder.append(this.partialStreamable);
        builder.append(", ");
        builder.append("bundleOnly=");
        builder.append(this.bundleOnly);
        builder.append(", ");
        builder.append("cover=");
        builder.append(this.cover);
        builder.append(", ");
        builder.append("songs=");
        builder.append(this.songs);
        builder.append(", ");
        builder.append("natures=");
        builder.append(this.natures);
        builder.append(", ");
        builder.append("variousArtists=");
        builder.append(this.variousArtists);
        builder.append(", ");
        builder.append("created=");
        builder.append(this.created);
        builder.append(", ");
        builder.append("licensorName=");
        builder.append(this.licensorName);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Gson can use this no-argument constructor; every field starts as null, 0 or false until Gson
     * or the setters fill it.
     */
    public Release() {
    }

    /**
     * Sets every field except created and licensorName, which stay null until their setters run;
     * numberOfTracks is unboxed, so passing null makes construction fail with
     * NullPointerException.
     */
    public Release(int id, String type, String title, Long duration, Date publishingDate, String label, Artist mainArtist, Boolean mainRelease, List<String> genres, List<Artist> additionalArtists, IdBag idBag, Statistics statistics, Integer streamableTracks, Integer numberOfTracks, Boolean adfunded, Boolean streamable, Boolean partialStreamable, Boolean bundleOnly, Cover cover, List<Song> songs, List<String> natures, Boolean variousArtists) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.duration = duration;
        this.publishingDate = publishingDate;
        this.label = label;
        this.mainArtist = mainArtist;
        this.mainRelease = mainRelease;
        this.genres = genres;
        this.additionalArtists = additionalArtists;
        this.idBag = idBag;
        this.statistics = statistics;
        this.streamableTracks = streamableTracks;
        this.numberOfTracks = numberOfTracks.intValue();
        this.adfunded = adfunded;
        this.streamable = streamable;
        this.partialStreamable = partialStreamable;
        this.bundleOnly = bundleOnly;
        this.cover = cover;
        this.songs = songs;
        this.natures = natures;
        this.variousArtists = variousArtists;
    }
}
