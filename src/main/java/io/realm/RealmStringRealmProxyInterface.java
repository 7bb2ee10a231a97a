/*
 * Getter and setter pair that Realm proxies implement for the string field.
 */
package io.realm;

public interface RealmStringRealmProxyInterface {
    public String realmGet$string();
    public void realmSet$string(String value);
}
