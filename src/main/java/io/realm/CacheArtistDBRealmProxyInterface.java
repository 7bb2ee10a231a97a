/*
 * Declares the realmGet$/realmSet$ accessor pairs for a cached artist's fields. Of the 11 getters,
 * songs and artistId lack setters, so songs changes only through the returned RealmList and
 * artistId can only be read here. streamable is a boxed Boolean and may be null.
 */
package io.realm;

import com.ixdevex.playerlogic.database.table.CacheSongDB;

public interface CacheArtistDBRealmProxyInterface {
    public String realmGet$gender();
    public String realmGet$genres();
    public String realmGet$largeCoverUrl();
    public String realmGet$mediumCoverUrl();
    public String realmGet$name();
    public String realmGet$smallCoverUrl();
    public RealmList<CacheSongDB> realmGet$songs();
    public Boolean realmGet$streamable();
    public String realmGet$tinyCoverUrl();
    public String realmGet$type();
    public int realmGet$artistId();
    public void realmSet$gender(String value);
    public void realmSet$genres(String value);
    public void realmSet$largeCoverUrl(String value);
    public void realmSet$mediumCoverUrl(String value);
    public void realmSet$name(String value);
    public void realmSet$smallCoverUrl(String value);
    public void realmSet$streamable(Boolean value);
    public void realmSet$tinyCoverUrl(String value);
    public void realmSet$type(String value);
}
