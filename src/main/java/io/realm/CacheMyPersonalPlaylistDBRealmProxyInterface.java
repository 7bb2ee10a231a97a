/*
 * Declares the realmGet$/realmSet$ accessor pairs for a cached personal playlist's fields.
 * myplaylistId is the only getter without a setter, so it can only be read through this interface.
 * Unlike the editorial playlist interface, there is no title, tag list, commented or
 * createdFavouriteEntry field.
 */
package io.realm;

public interface CacheMyPersonalPlaylistDBRealmProxyInterface {
    public Boolean realmGet$_public();
    public String realmGet$clientTemplate();
    public String realmGet$clientTemplateKey();
    public String realmGet$coverUrl();
    public String realmGet$created();
    public Boolean realmGet$editorial();
    public String realmGet$lastModified();
    public String realmGet$myplaylistId();
    public String realmGet$name();
    /**
     * numberOfAvailableTracks is boxed and may be null; numberOfTracks is a primitive int and
     * cannot be.
     */
    public Integer realmGet$numberOfAvailableTracks();
    public int realmGet$numberOfTracks();
    public String realmGet$owner();
    public String realmGet$ownerType();
    public String realmGet$partnerKey();
    public String realmGet$smallCoverUrl();
    public void realmSet$_public(Boolean value);
    public void realmSet$clientTemplate(String value);
    public void realmSet$clientTemplateKey(String value);
    public void realmSet$coverUrl(String value);
    public void realmSet$created(String value);
    public void realmSet$editorial(Boolean value);
    public void realmSet$lastModified(String value);
    public void realmSet$name(String value);
    public void realmSet$numberOfAvailableTracks(Integer value);
    public void realmSet$numberOfTracks(int value);
    public void realmSet$owner(String value);
    public void realmSet$ownerType(String value);
    public void realmSet$partnerKey(String value);
    public void realmSet$smallCoverUrl(String value);
}
