package io.realm;

/**
 * _id has only a getter because it is the primary key, set once when the row is created.
 */
public interface LikeDBRealmProxyInterface {
    public int realmGet$_id();
    public String realmGet$contentId();
    public void realmSet$contentId(String value);
    public String realmGet$contentType();
    public void realmSet$contentType(String value);
}
