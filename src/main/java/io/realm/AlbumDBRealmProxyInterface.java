/*
 * Declares the realmGet$/realmSet$ accessor pairs for an album record's fields. Only songs and
 * albumId have a getter but no setter, so code using this interface can change songs only by
 * mutating the returned RealmList, and it cannot reassign albumId.
 */
package io.realm;

import com.ixdevex.timmusicutils.entity.database.SongDB;

import java.util.Date;

public interface AlbumDBRealmProxyInterface {
    public boolean realmGet$adfunded();
    public boolean realmGet$allSongsDownloaded();
    public String realmGet$artist();
    public String realmGet$coverPath();
    public String realmGet$coverUrl();
    /**
     * duration is the one boxed number here, so it can be null, while the boolean and int fields
     * cannot.
     */
    public Long realmGet$duration();
    public String realmGet$genres();
    public String realmGet$label();
    public boolean realmGet$mainRelease();
    public int realmGet$numberOfTracks();
    public Date realmGet$publishingDate();
    public RealmList<SongDB> realmGet$songs();
    public String realmGet$title();
    public String realmGet$type();
    public int realmGet$albumId();
    public void realmSet$adfunded(boolean value);
    public void realmSet$allSongsDownloaded(boolean value);
    public void realmSet$artist(String value);
    public void realmSet$coverPath(String value);
    public void realmSet$coverUrl(String value);
    public void realmSet$duration(Long value);
    public void realmSet$genres(String value);
    public void realmSet$label(String value);
    public void realmSet$mainRelease(boolean value);
    public void realmSet$numberOfTracks(int value);
    public void realmSet$publishingDate(Date value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
}
