/*
 * Wraps one cache-category name as a Realm object, so a song record can hold a list of categories.
 * The enum names the two categories, and callers store their name() strings rather than the enum
 * itself.
 */
package com.ixdevex.playerlogic.database.table;

import io.realm.CacheSongTypeDBRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CacheSongTypeDB extends RealmObject implements CacheSongTypeDBRealmProxyInterface {

    public enum SongType {
        MYMUSIC,
        MYHISTORY
    }

    private String songType;

    /**
     * Realm needs this public no-argument constructor to create instances itself.
     */
    public CacheSongTypeDB() {
        // Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        return "CacheSongTypeDB{" +
                "songType=" + realmGet$songType() +
                '}';
    }

    /**
     * Stores the given string without checking it against SongType, so any value, including null,
     * is accepted.
     */
    public CacheSongTypeDB(String song_type) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$songType(song_type);
    }

    @Override
    public String realmGet$songType() {
        return songType;
    }

    @Override
    public void realmSet$songType(String songType) {
        this.songType = songType;
    }
}
