/*
 * Stores one song as a Realm record in a local song cache, flattening the nested response Song
 * into string and primitive columns keyed by songId. initFromObject copies a Song in, replacing
 * each missing value with a fixed default and tagging the record with one SongType name.
 * getSongFromSongDb rebuilds a Song from the stored columns. Every public getter and toString
 * reads through the realmGet$ accessors rather than the fields, so a subclass that overrides those
 * accessors supplies the values.
 */
package com.ixdevex.playerlogic.database.table;

import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.Release;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

import io.realm.CacheSongDBRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CacheSongDB extends RealmObject implements CacheSongDBRealmProxyInterface {

    /**
     * Names of the CacheSongTypeDB.SongType values the song belongs to
     */
    private RealmList<CacheSongTypeDB> songTypes;
    /**
     * Type string copied unchanged from Song.getType(); separate from the songTypes list of cache
     * categories.
     */
    private String  type;
    private String  title;

    /**
     * initFromObject never assigns this key, so it must be set by whoever creates or stores the
     * record.
     */
    @PrimaryKey
    private int songId;

    /**
     * Holds 0 when the source Song had no duration.
     */
    private long duration;

    private Date    publishingDate;

    /**
     * Main artist name; "" when the Song had no main artist at all.
     */
    private String  artist;
    /**
     * -1 when either the main artist or its id was missing.
     */
    private int     artistId;

    private int     trackNumber;

    /**
     * -1 when either the release or its id was missing.
     */
    private int     releaseId;
    /**
     * Holds "" only when the release itself was missing; a release with a null title stores null.
     */
    private String  releaseTitle;

    /**
     * initFromObject always writes "" here, and getSongFromSongDb does not read it.
     */
    private String  genres;
    private boolean adfunded;

    /**
     * Each cover URL is null when the Song had no cover; the four are passed back to Cover in
     * tiny, small, medium, large order.
     */
    private String tinyCoverUrl;
    private String smallCoverUrl;
    private String mediumCoverUrl;
    private String largeCoverUrl;

    /**
     * Copied as given and not restored into the rebuilt Song.
     */
    private String licensorName;

    /**
     * initFromObject sets this to 1, and nothing in this class changes it afterwards.
     */
    private int         occurrences;    //The number of occurrences in which the song is present

    public CacheSongDB() {
        // Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

//--- METHODS -------------------------------------------------------------------------------------

    /**
     * Creates a Song from CacheSongDB
     * @return a Song object
     */
    public Song getSongFromSongDb() {

//Create an instance of the response object
        Song song = new Song();

//Load stored values into "Song" object
        song.setId(this.getSongId());
        // Only the fields set here are restored; adfunded and licensorName are stored but the
        // rebuilt Song does not receive them.
        song.setTitle(this.getTitle());
        // The Release is always non-null, so a song cached without a release comes back as
        // Release(-1, "") rather than null.
        song.setRelease(new Release(this.getReleaseId(), this.getReleaseTitle()));
        // A song cached without a main artist comes back as Artist(-1, "", ""); the third argument
        // is always "".
        song.setMainArtist(new Artist(this.getArtistId(), this.getArtist(), ""));
        song.setPublishingDate(this.getPublishingDate());
        song.setDuration(this.getDuration());
        song.setType(this.getType());
        song.setTrackNumber(this.getTrackNumber());
        // A song cached without a cover gets a non-null Cover whose four URLs are all null.
        song.setCover(new Cover(this.getTinyCoverUrl(), this.getSmallCoverUrl(), this.getMediumCoverUrl(), this.getLargeCoverUrl()));
        return song;
    }

    /**
     * Initializes CacheSongDB from a Song object
     * @param song              the Song to copy
     * @param CacheSongTypeDB_songType the type added to songTypes
     */
    public void initFromObject(Song song, CacheSongTypeDB.SongType CacheSongTypeDB_songType) {
        //Store the type name ("MYMUSIC"/"MYHISTORY") instead of its ordinal
        realmGet$songTypes().add(new CacheSongTypeDB(CacheSongTypeDB_songType.name()));
        // Appends to the existing songTypes list, so each call adds one more entry, even when that
        // type is already present.
        realmSet$type(song.getType());
        realmSet$title(song.getTitle());
        // The wrapped Song values would throw NullPointerException if unboxed into these primitive
        // fields while null, so each null becomes a default: duration 0, track number 0, ids -1,
        // adfunded false.
        realmSet$duration(song.getDuration() == null ? 0 : song.getDuration());
        realmSet$publishingDate(song.getPublishingDate());
        realmSet$artist(getArtistInfo(song));
        // Both the artist and its id are checked; an artist with a name but a null id stores
        // artistId -1 while its name is still kept.
        realmSet$artistId(song.getMainArtist() == null || song.getMainArtist().getId() == null ? -1 : song.getMainArtist().getId());
        realmSet$trackNumber(song.getTrackNumber() == null ? 0 : song.getTrackNumber());
        realmSet$releaseId(song.getRelease() == null || song.getRelease().getId() == null ? -1 : song.getRelease().getId());
        realmSet$releaseTitle(song.getRelease() == null ? "" : song.getRelease().getTitle());
        // Reset to "" whatever the Song holds.
        realmSet$genres("");
        realmSet$adfunded(song.getAdfunded() == null ? false : song.getAdfunded());
        realmSet$tinyCoverUrl(song.getCover() == null ? null : song.getCover().getTiny());
        realmSet$smallCoverUrl(song.getCover() == null ? null : song.getCover().getSmall());
        realmSet$mediumCoverUrl(song.getCover() == null ? null : song.getCover().getMedium());
        realmSet$largeCoverUrl(song.getCover() == null ? null : song.getCover().getLarge());
        realmSet$licensorName(song.getLicensorName());
        // Each initialization counts the song once.
        realmSet$occurrences(1);
    }

    @Override
    public String toString() {
        // Lists every stored column except songTypes.
        return "CacheSongDB{" +
                "songId=" + realmGet$songId() +
                ", type='" + realmGet$type() + '\'' +
                ", title='" + realmGet$title() + '\'' +
                ", duration=" + realmGet$duration() +
                ", publishingDate=" + realmGet$publishingDate() +
                ", artist='" + realmGet$artist() + '\'' +
                ", artistId=" + realmGet$artistId() +
                ", trackNumber=" + realmGet$trackNumber() +
                ", releaseId=" + realmGet$releaseId() +
                ", releaseTitle='" + realmGet$releaseTitle() + '\'' +
                ", genres='" + realmGet$genres() + '\'' +
                ", adfunded=" + realmGet$adfunded() +
                ", tinyCoverUrl='" + realmGet$tinyCoverUrl() + '\'' +
                ", smallCoverUrl='" + realmGet$smallCoverUrl() + '\'' +
                ", mediumCoverUrl='" + realmGet$mediumCoverUrl() + '\'' +
                ", largeCoverUrl='" + realmGet$largeCoverUrl() + '\'' +
                ", licensorName='" + realmGet$licensorName() + '\'' +
                ", occurrences=" + realmGet$occurrences() +
                '}';
    }

    /**
     * Returns "" when there is no main artist; an artist whose name is null yields null.
     */
    private String getArtistInfo(Song song) {
        return (song.getMainArtist() != null? song.getMainArtist().getName() : "");
    }

    /**
     * The public getters call the realmGet$ accessors instead of the fields, so an override of
     * those accessors supplies the value.
     */
    public String getArtist() {
        return realmGet$artist();
    }

    public int getArtistId() {
        return realmGet$artistId();
    }

    public long getDuration() {
        return realmGet$duration();
    }

    public String getLargeCoverUrl() {
        return realmGet$largeCoverUrl();
    }

    public String getMediumCoverUrl() {
        return realmGet$mediumCoverUrl();
    }

    public Date getPublishingDate() {
        return realmGet$publishingDate();
    }

    public int getReleaseId() {
        return realmGet$releaseId();
    }

    public String getReleaseTitle() {
        return realmGet$releaseTitle();
    }

    public String getSmallCoverUrl() {
        return realmGet$smallCoverUrl();
    }

    public int getSongId() {
        return realmGet$songId();
    }

    /**
     * In this class this returns the held list itself, not a copy, so adding to it changes this
     * record's types.
     */
    public RealmList<CacheSongTypeDB> getSongTypes() {
        return realmGet$songTypes();
    }

    public String getTinyCoverUrl() {
        return realmGet$tinyCoverUrl();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public int getTrackNumber() {
        return realmGet$trackNumber();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * These accessors implement the proxy interface and here only read or write the backing
     * fields.
     */
    @Override
    public boolean realmGet$adfunded() {
        return adfunded;
    }

    @Override
    public String realmGet$artist() {
        return artist;
    }

    @Override
    public int realmGet$artistId() {
        return artistId;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$genres() {
        return genres;
    }

    @Override
    public String realmGet$largeCoverUrl() {
        return largeCoverUrl;
    }

    @Override
    public String realmGet$licensorName() {
        return licensorName;
    }

    @Override
    public String realmGet$mediumCoverUrl() {
        return mediumCoverUrl;
    }

    @Override
    public int realmGet$occurrences() {
        return occurrences;
    }

    @Override
    public Date realmGet$publishingDate() {
        return publishingDate;
    }

    @Override
    public int realmGet$releaseId() {
        return releaseId;
    }

    @Override
    public String realmGet$releaseTitle() {
        return releaseTitle;
    }

    @Override
    public String realmGet$smallCoverUrl() {
        return smallCoverUrl;
    }

    @Override
    public int realmGet$songId() {
        return songId;
    }

    @Override
    public RealmList<CacheSongTypeDB> realmGet$songTypes() {
        return songTypes;
    }

    @Override
    public String realmGet$tinyCoverUrl() {
        return tinyCoverUrl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$trackNumber() {
        return trackNumber;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * The setters store values as given with no checks; defaults are applied only in
     * initFromObject.
     */
    @Override
    public void realmSet$adfunded(boolean adfunded) {
        this.adfunded = adfunded;
    }

    @Override
    public void realmSet$artist(String artist) {
        this.artist = artist;
    }

    @Override
    public void realmSet$artistId(int artistId) {
        this.artistId = artistId;
    }

    @Override
    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$genres(String genres) {
        this.genres = genres;
    }

    @Override
    public void realmSet$largeCoverUrl(String largeCoverUrl) {
        this.largeCoverUrl = largeCoverUrl;
    }

    @Override
    public void realmSet$licensorName(String licensorName) {
        this.licensorName = licensorName;
    }

    @Override
    public void realmSet$mediumCoverUrl(String mediumCoverUrl) {
        this.mediumCoverUrl = mediumCoverUrl;
    }

    @Override
    public void realmSet$occurrences(int occurrences) {
        this.occurrences = occurrences;
    }

    @Override
    public void realmSet$publishingDate(Date publishingDate) {
        this.publishingDate = publishingDate;
    }

    @Override
    public void realmSet$releaseId(int releaseId) {
        this.releaseId = releaseId;
    }

    @Override
    public void realmSet$releaseTitle(String releaseTitle) {
        this.releaseTitle = releaseTitle;
    }

    @Override
    public void realmSet$smallCoverUrl(String smallCoverUrl) {
        this.smallCoverUrl = smallCoverUrl;
    }

    @Override
    public void realmSet$tinyCoverUrl(String tinyCoverUrl) {
        this.tinyCoverUrl = tinyCoverUrl;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$trackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
