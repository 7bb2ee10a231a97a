/*
 * Caches an artist response in a Realm database. initFromObject flattens an Artist into columns,
 * joining its genres into one comma-separated string and splitting its cover into four URL
 * strings. getArtistFromDb builds a new Artist back from those columns, with null in the positions
 * this class does not store. All reads and writes go through the realmGet$/realmSet$ accessors, so
 * a managed Realm proxy can serve them from the database.
 */
package com.ixdevex.playerlogic.database.table;

import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;

import io.realm.CacheArtistDBRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.List;

public class CacheArtistDB extends RealmObject implements CacheArtistDBRealmProxyInterface {

    /**
     * Not written by initFromObject, so it keeps whatever value the row already has. It is the id
     * passed back in getArtistFromDb.
     */
    private int artistId;

    private String name;
    private String type;
    // Stored as a comma-separated list
    private String genres;
    private String gender;
    private Boolean streamable;
    private String tinyCoverUrl;
    private String smallCoverUrl;
    private String mediumCoverUrl;
    private String largeCoverUrl;

    private RealmList<CacheSongDB> songs;


    /**
     * Puts a comma before every genre and then cuts off the leading one. For example, ["Jazz",
     * "Blues"] builds ",Jazz,Blues" and returns "Jazz,Blues". A null or empty list returns "".
     */
    private String getGenresFromList(List<String> genresList) {
        String genresString = "";
        if (genresList == null) {
            return "";
        }
        for (String genre : genresList) {
            genresString = genresString + "," + genre;
        }
        return genresString.length() > 0 ? genresString.substring(1) : genresString;
    }

    /**
     * Only a null column yields null. The "" stored for a null or empty list comes back as a
     * one-element list holding "". Any genre that contained a comma is split into several items.
     * The result is fixed-size.
     */
    private List<String> getGenresFromString() {
        return realmGet$genres() != null ? Arrays.asList(realmGet$genres().split(",")) : null;
    }

    /**
     * The Cover is always created, even when every URL column is null. The null arguments stand
     * for fields that are never stored here.
     */
    public Artist getArtistFromDb() {
        return new Artist(getArtistId(), getName(), getType(), getGenresFromString(), null, null,
                getGender(), null, getStreamable(), new Cover(getTinyCoverUrl(), getSmallCoverUrl(),
                getMediumCoverUrl(), getLargeCoverUrl()), null);
    }

    /**
     * The argument must not be null. songs is set to null here rather than to an empty list, so
     * anything reading realmGet$songs must handle null. A missing cover leaves all four URL
     * columns null.
     */
    public void initFromObject(Artist object) {
        realmSet$name(object.getName());
        realmSet$type(object.getType());
        realmSet$genres(getGenresFromList(object.getGenres()));
        realmSet$gender(object.getGender());
        realmSet$streamable(object.getStreamable());
        realmSet$tinyCoverUrl(object.getCover() != null ? object.getCover().getTiny() : null);
        realmSet$smallCoverUrl(object.getCover() != null ? object.getCover().getSmall() : null);
        realmSet$mediumCoverUrl(object.getCover() != null ? object.getCover().getMedium() : null);
        realmSet$largeCoverUrl(object.getCover() != null ? object.getCover().getLarge() : null);
        realmSet$songs(null);
    }


    /**
     * Values are read through realmGet$ so that a managed proxy prints its stored data. A null
     * songs list prints as "null".
     */
    @Override
    public String toString() {
        return "CacheArtistDB{" +
                "artistId=" + realmGet$artistId() +
                ", name='" + realmGet$name() + '\'' +
                ", type='" + realmGet$type() + '\'' +
                ", genres='" + realmGet$genres() + '\'' +
                ", gender='" + realmGet$gender() + '\'' +
                ", streamable=" + realmGet$streamable() +
                ", tinyCoverUrl='" + realmGet$tinyCoverUrl() + '\'' +
                ", smallCoverUrl='" + realmGet$smallCoverUrl() + '\'' +
                ", mediumCoverUrl='" + realmGet$mediumCoverUrl() + '\'' +
                ", largeCoverUrl='" + realmGet$largeCoverUrl() + '\'' +
                ", songs=" + realmGet$songs() +
                '}';
    }

    /**
     * Only Realm's proxy subclasses get their object context injected. A plain instance stays
     * unmanaged.
     */
    public CacheArtistDB() {
        // Managed proxies need to be bound to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters delegate to the realmGet$ accessors so that a proxy subclass overriding them
     * reads from Realm instead of the plain fields.
     */
    public int getArtistId() {
        return realmGet$artistId();
    }

    public String getGender() {
        return realmGet$gender();
    }

    public String getLargeCoverUrl() {
        return realmGet$largeCoverUrl();
    }

    public String getMediumCoverUrl() {
        return realmGet$mediumCoverUrl();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getSmallCoverUrl() {
        return realmGet$smallCoverUrl();
    }

    public Boolean getStreamable() {
        return realmGet$streamable();
    }

    public String getTinyCoverUrl() {
        return realmGet$tinyCoverUrl();
    }

    public String getType() {
        return realmGet$type();
    }

    @Override
    public int realmGet$artistId() {
        return artistId;
    }

    @Override
    public String realmGet$gender() {
        return gender;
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
    public String realmGet$mediumCoverUrl() {
        return mediumCoverUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$smallCoverUrl() {
        return smallCoverUrl;
    }

    @Override
    public RealmList realmGet$songs() {
        return songs;
    }

    @Override
    public Boolean realmGet$streamable() {
        return streamable;
    }

    @Override
    public String realmGet$tinyCoverUrl() {
        return tinyCoverUrl;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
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
    public void realmSet$mediumCoverUrl(String mediumCoverUrl) {
        this.mediumCoverUrl = mediumCoverUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$smallCoverUrl(String smallCoverUrl) {
        this.smallCoverUrl = smallCoverUrl;
    }

    public void realmSet$songs(RealmList songs) {
        this.songs = songs;
    }

    @Override
    public void realmSet$streamable(Boolean streamable) {
        this.streamable = streamable;
    }

    @Override
    public void realmSet$tinyCoverUrl(String tinyCoverUrl) {
        this.tinyCoverUrl = tinyCoverUrl;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
