/*
 * Models one track as read from JSON by Gson, each @Expose field mapped to the key given in
 * @SerializedName, with nested artist, release, cover, statistics and idBag objects. Beyond plain
 * accessors, it derives values from the raw fields on every call: genres feed the CSV string, the
 * comment check and the full-length check done by SongUtils, and idBag supplies the ISRC. Three
 * getters stand in defaults for missing data (zero duration, empty ISRC, streamable when unknown)
 * while the fields themselves may stay null.
 */
package com.ixdevex.timmusicutils.entity.response.songs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.statistics.Statistics;
import com.ixdevex.timmusicutils.utils.SongUtils;
import com.ixdevex.utilities.Utils;

import java.util.Date;
import java.util.List;

public class Song extends TimMusicResponse {

    private static final long serialVersionUID = 8451989419261032336L;

    /**
     * Matched against each genre ignoring case in isComment.
     */
    private static final String COMMENT_VALUE = "Comment";

    @Expose
    @SerializedName("additionalArtists")
    private List<Artist> additionalArtists;
    @Expose
    @SerializedName("adfunded")
    private Boolean adfunded;
    @Expose
    @SerializedName("bundleOnly")
    private Boolean bundleOnly;
    @Expose
    @SerializedName("cover")
    private Cover cover;
    @Expose
    @SerializedName("coverLocalPath")
    private String coverLocalPath;
    @Expose
    @SerializedName("created")
    private String created;
    /**
     * Boxed, so an absent JSON value is null; read it through getDuration to get 0 instead.
     */
    @Expose
    @SerializedName("duration")
    private Long duration;
    @Expose
    @SerializedName("entryId")
    private String entryId;
    @Expose
    @SerializedName("genres")
    private List<String> genres;
    /**
     * Primitive int, so a payload without id leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Source of getIsrc; may be null when the payload has no idBag.
     */
    @Expose
    @SerializedName("idBag")
    private IdBag idBag;
    @Expose
    @SerializedName("licensorName")
    private String licensorName;
    @Expose
    @SerializedName("mainArtist")
    private Artist mainArtist;
    /**
     * Parsed by Gson into a Date using whatever date handling its Gson instance is configured
     * with.
     */
    @Expose
    @SerializedName("publishingDate")
    private Date publishingDate;
    @Expose
    @SerializedName("release")
    private Release release;
    @Expose
    @SerializedName("statistics")
    private Statistics statistics;
    /**
     * Boxed; null means the payload gave no value, which isStreamable counts as streamable.
     */
    @Expose
    @SerializedName("streamable")
    private Boolean streamable;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("trackNumber")
    private Integer trackNumber;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("volumeNumber")
    private Integer volumeNumber;

    private int likeCount = 0;

    public Song() {
    }

    /**
     * Joins genres with Utils.getCsvStringFromArray only when Utils.isNotEmpty accepts the list;
     * otherwise returns null rather than an empty string.
     */
    public String getCsvGenres() {
        String genresCsvs = null;
        if (Utils.isNotEmpty(genres)) {
            genresCsvs = Utils.getCsvStringFromArray(genres);
        }
        return genresCsvs;
    }

    public String getIsrc() {
        // Returns an empty string instead of null when either idBag or its isrc is missing, so
        // callers can use the result without a null check.
        return getIdBag() != null && getIdBag().getIsrc() != null ? getIdBag().getIsrc() : "";
    }

    /**
     * Scans genres in order and stops at the first that equals Comment ignoring case; for example
     * ["Pop", "COMMENT"] gives true, while a null genres list gives false.
     */
    public boolean isComment() {
        if (genres != null) {
            for (String genre : genres) {
                if (genre.equalsIgnoreCase(COMMENT_VALUE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls isFullLenghtSong, so building this string runs SongUtils on the current genres.
     */
    @Override
    public String toString() {
        return "Song{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", duration=" + duration +
                ", publishingDate=" + publishingDate +
                ", duration=" + duration +
                ", mainArtist=" + mainArtist +
                ", statistics=" + statistics +
                ", release=" + release +
                ", volumeNumber=" + volumeNumber +
                ", trackNumber=" + trackNumber +
                ", release=" + release +
                ", genres=" + genres +
                ", additionalArtists=" + additionalArtists +
                ", idBag=" + idBag +
                ", statistics=" + statistics +
                ", adfunded=" + adfunded +
                ", streamable=" + streamable +
                ", bundleOnly=" + bundleOnly +
                ", cover=" + cover +
                ", coverLocalPath='" + coverLocalPath + '\'' +
                ", licensorName='" + licensorName + '\'' +
                ", entryId='" + entryId + '\'' +
                ", likeCount='" + likeCount + '\'' +
                ", forceFullLenght='" + isFullLenghtSong() + '\'' +
                '}';
    }

    public List<Artist> getAdditionalArtists() {
        return additionalArtists;
    }

    public Boolean getAdfunded() {
        return adfunded;
    }

    public Boolean getBundleOnly() {
        return bundleOnly;
    }

    public Cover getCover() {
        return cover;
    }

    public String getCoverLocalPath() {
        return coverLocalPath;
    }

    public String getCreated() {
        return created;
    }

    /**
     * Reports 0 when no duration was set, so unboxing the result never meets a null; the raw field
     * can still be null.
     */
    public Long getDuration() {
        return duration != null ? duration : 0L;
    }

    public String getEntryId() {
        return entryId;
    }

    public List<String> getGenres() {
        return genres;
    }

    public int getId() {
        return id;
    }

    public IdBag getIdBag() {
        return idBag;
    }

    public String getLicensorName() {
        return licensorName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public Artist getMainArtist() {
        return mainArtist;
    }

    public Date getPublishingDate() {
        return publishingDate;
    }

    public Release getRelease() {
        return release;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public Boolean getStreamable() {
        return streamable;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTrackNumber() {
        return trackNumber;
    }

    public String getType() {
        return type;
    }

    public Integer getVolumeNumber() {
        return volumeNumber;
    }

    /**
     * Delegates to SongUtils with the genres field as is, which may be null.
     */
    public boolean isFullLenghtSong() {
        return SongUtils.songContainsFullLenghtGenres(genres);
    }

    /**
     * Treats a missing streamable value as true, so only an explicit false makes the song
     * unstreamable; getStreamable still exposes the raw null.
     */
    public boolean isStreamable() {
        return getStreamable() == null || getStreamable().booleanValue();
    }

    public void setAdditionalArtists(List<Artist> additionalArtists) {
        this.additionalArtists = additionalArtists;
    }

    public void setAdfunded(Boolean adfunded) {
        this.adfunded = adfunded;
    }

    public void setBundleOnly(Boolean bundleOnly) {
        this.bundleOnly = bundleOnly;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setCoverLocalPath(String coverLocalPath) {
        this.coverLocalPath = coverLocalPath;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    /**
     * Replacing genres changes what getCsvGenres, isComment and isFullLenghtSong return, since
     * each reads this field on every call rather than caching.
     */
    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdBag(IdBag idBag) {
        this.idBag = idBag;
    }

    public void setLicensorName(String licensorName) {
        this.licensorName = licensorName;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainArtist(Artist mainArtist) {
        this.mainArtist = mainArtist;
    }

    public void setPublishingDate(Date publishingDate) {
        this.publishingDate = publishingDate;
    }

    public void setRelease(Release release) {
        this.release = release;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public void setStreamable(Boolean streamable) {
        this.streamable = streamable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackNumber(Integer trackNumber) {
        this.trackNumber = trackNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVolumeNumber(Integer volumeNumber) {
        this.volumeNumber = volumeNumber;
    }
}
