/*
 * Declares the field accessors that OfflineDownloadRealmProxy implements over a table row, a
 * getter and setter per field except songId, which has only a getter since copy fixes it when
 * creating the row.
 */
package io.realm;

public interface OfflineDownloadRealmProxyInterface {
    public int realmGet$songId();
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    public int realmGet$retries();
    public void realmSet$retries(int value);
    public boolean realmGet$downloaded();
    public void realmSet$downloaded(boolean value);
    public boolean realmGet$available();
    public void realmSet$available(boolean value);
    public String realmGet$base64LocalPrivateKey();
    public void realmSet$base64LocalPrivateKey(String value);
    public String realmGet$base64RemotePublicKey();
    public void realmSet$base64RemotePublicKey(String value);
    public String realmGet$ticket();
    public void realmSet$ticket(String value);
}
