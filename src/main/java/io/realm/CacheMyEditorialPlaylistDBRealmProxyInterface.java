/*
 * Declares the realmGet$/realmSet$ accessor pairs for a cached editorial playlist's fields. Of the
 * 19 getters, playlistId and tags have no setter. Through this interface, tags changes only by
 * mutating the returned RealmList of RealmString, and playlistId is read-only.
 */
package io.realm;

import com.ixdevex.playerlogic.database.table.RealmString;

public interface CacheMyEditorialPlaylistDBRealmProxyInterface {
    /**
     * _public, commented and editorial are boxed Booleans and may be null.
     */
    public Boolean realmGet$_public();
    public String realmGet$clientTemplate();
    public String realmGet$clientTemplateKey();
    public Boolean realmGet$commented();
    public String realmGet$coverUrl();
    /**
     * created and lastModified are kept as String, not Date, so any ordering or parsing is left to
     * callers.
     */
    public String realmGet$created();
    public String realmGet$createdFavouriteEntry();
    public Boolean realmGet$editorial();
    public String realmGet$lastModified();
    public String realmGet$name();
    /**
     * numberOfAvailableTracks is a boxed Integer that may be null, while numberOfTracks is a
     * primitive int that cannot be.
     */
    public Integer realmGet$numberOfAvailableTracks();
    public int realmGet$numberOfTracks();
    public String realmGet$owner();
    public String realmGet$ownerType();
    public String realmGet$partnerKey();
    public String realmGet$playlistId();
    public String realmGet$smallCoverUrl();
    public RealmList<RealmString> realmGet$tags();
    public String realmGet$title();
    public void realmSet$_public(Boolean value);
    public void realmSet$clientTemplate(String value);
    public void realmSet$clientTemplateKey(String value);
    public void realmSet$commented(Boolean value);
    public void realmSet$coverUrl(String value);
    public void realmSet$created(String value);
    public void realmSet$createdFavouriteEntry(String value);
    public void realmSet$editorial(Boolean value);
    public void realmSet$lastModified(String value);
    public void realmSet$name(String value);
    public void realmSet$numberOfAvailableTracks(Integer value);
    public void realmSet$numberOfTracks(int value);
    public void realmSet$owner(String value);
    public void realmSet$ownerType(String value);
    public void realmSet$partnerKey(String value);
    public void realmSet$smallCoverUrl(String value);
    public void realmSet$title(String value);
}
