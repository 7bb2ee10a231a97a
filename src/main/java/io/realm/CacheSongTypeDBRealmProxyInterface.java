/*
 * Getter and setter pair that Realm proxies implement for the songType string field.
 */
package io.realm;

public interface CacheSongTypeDBRealmProxyInterface {
    public String realmGet$songType();
    public void realmSet$songType(String value);
}
