/*
 * Records one liked item as a Realm object keyed by an integer _id, holding the item's id and kind
 * as strings. The ContentType enum lists ARTIST, SONG, RELEASE and PLAYLIST, but setContentType
 * accepts any string, so callers convert the enum themselves.
 */
package com.ixdevex.playerlogic.database.table;

import io.realm.LikeDBRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class LikeDB extends RealmObject implements LikeDBRealmProxyInterface {

    /**
     * This class has no setter for _id, so the key must come from code that creates the record.
     */
    @PrimaryKey
    private int _id;

    /**
     * Kept as a string, unlike the int _id key, and printed without quotes by toString.
     */
    private String contentId;
    private String contentType;

    @Override
    public String toString() {
        return "LikeDB{" +
                "_id=" + realmGet$_id() +
                ", contentId=" + realmGet$contentId() +
                ", contentType='" + realmGet$contentType() + '\'' +
                '}';
    }

    public LikeDB() {
        // Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getContentId() {
        return realmGet$contentId();
    }

    @Override
    public int realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$contentId() {
        return contentId;
    }

    @Override
    public String realmGet$contentType() {
        return contentType;
    }

    @Override
    public void realmSet$contentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void realmSet$contentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentId(String contentId) {
        realmSet$contentId(contentId);
    }

    public void setContentType(String contentType) {
        realmSet$contentType(contentType);
    }


    public enum ContentType {
        ARTIST, SONG, RELEASE, PLAYLIST
    }
}
