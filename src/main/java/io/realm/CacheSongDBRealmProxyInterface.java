/*
 * Declares the realmGet$/realmSet$ accessor pairs for a cached song's fields, including its
 * release, licensor, track position and four cover URL sizes. songId and songTypes have getters
 * but no setters, so songId is read-only here and songTypes changes only by mutating the returned
 * RealmList of CacheSongTypeDB.
 */
package io.realm;

import com.ixdevex.playerlogic.database.table.CacheSongTypeDB;

import java.util.Date;

public interface CacheSongDBRealmProxyInterface {
    /**
     * Unlike the cached album interface, every flag and number here is primitive, so none of these
     * getters can return null.
     */
    public boolean realmGet$adfunded();
    public String realmGet$artist();
    public int realmGet$artistId();
    public long realmGet$duration();
    public String realmGet$genres();
    public String realmGet$largeCoverUrl();
    public String realmGet$licensorName();
    public String realmGet$mediumCoverUrl();
    public int realmGet$occurrences();
    public Date realmGet$publishingDate();
    public int realmGet$releaseId();
    public String realmGet$releaseTitle();
    public String realmGet$smallCoverUrl();
    public int realmGet$songId();
    public RealmList<CacheSongTypeDB> realmGet$songTypes();
    public String realmGet$tinyCoverUrl();
    public String realmGet$title();
    public int realmGet$trackNumber();
    public String realmGet$type();
    public void realmSet$adfunded(boolean value);
    public void realmSet$artist(String value);
    public void realmSet$artistId(int value);
    public void realmSet$duration(long value);
    public void realmSet$genres(String value);
    public void realmSet$largeCoverUrl(String value);
    public void realmSet$licensorName(String value);
    public void realmSet$mediumCoverUrl(String value);
    public void realmSet$occurrences(int value);
    public void realmSet$publishingDate(Date value);
    public void realmSet$releaseId(int value);
    public void realmSet$releaseTitle(String value);
    public void realmSet$smallCoverUrl(String value);
    public void realmSet$tinyCoverUrl(String value);
    public void realmSet$title(String value);
    public void realmSet$trackNumber(int value);
    public void realmSet$type(String value);
}
