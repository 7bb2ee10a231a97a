/*
 * Declares the realmGet$/realmSet$ accessor pairs for a cached album's fields, including four
 * cover URL sizes, streamability flags and a song list. Of the 22 getters, only songs and albumId
 * have no matching setter. Through this interface, songs changes only by mutating the returned
 * RealmList, and albumId is read-only.
 */
package io.realm;

import com.ixdevex.playerlogic.database.table.CacheSongDB;

import java.util.Date;

public interface CacheAlbumDBRealmProxyInterface {
    /**
     * Every flag and count except albumId uses a boxed type, so these getters may return null and
     * callers must check before unboxing.
     */
    public Boolean realmGet$adfunded();
    public String realmGet$artist();
    public Integer realmGet$artistId();
    public Boolean realmGet$bundleOnly();
    public Long realmGet$duration();
    public String realmGet$genres();
    public String realmGet$label();
    public String realmGet$largeCoverUrl();
    public Boolean realmGet$mainRelease();
    public String realmGet$mediumCoverUrl();
    public Integer realmGet$numberOfTracks();
    public Boolean realmGet$partialStreamable();
    public Date realmGet$publishingDate();
    public String realmGet$smallCoverUrl();
    public RealmList<CacheSongDB> realmGet$songs();
    public Boolean realmGet$streamable();
    public Integer realmGet$streamableTracks();
    public String realmGet$tinyCoverUrl();
    public String realmGet$title();
    public String realmGet$type();
    public Boolean realmGet$variousArtists();
    /**
     * albumId is a primitive int and so can never be null.
     */
    public int realmGet$albumId();
    public void realmSet$adfunded(Boolean value);
    public void realmSet$artist(String value);
    public void realmSet$artistId(Integer value);
    public void realmSet$bundleOnly(Boolean value);
    public void realmSet$duration(Long value);
    public void realmSet$genres(String value);
    public void realmSet$label(String value);
    public void realmSet$largeCoverUrl(String value);
    public void realmSet$mainRelease(Boolean value);
    public void realmSet$mediumCoverUrl(String value);
    public void realmSet$numberOfTracks(Integer value);
    public void realmSet$partialStreamable(Boolean value);
    public void realmSet$publishingDate(Date value);
    public void realmSet$smallCoverUrl(String value);
    public void realmSet$streamable(Boolean value);
    public void realmSet$streamableTracks(Integer value);
    public void realmSet$tinyCoverUrl(String value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
    public void realmSet$variousArtists(Boolean value);
}
