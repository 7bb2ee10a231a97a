/*
 * Immutable holder for the values one account-details request needs: URL, extra headers, username
 * and X-Authorization value.
 */
package it.ixdevex.tamlib.entities;

import java.util.HashMap;

public final class AccountDetailsRequest {

    /**
     * Stored by reference, so the caller and getMapHeader share this map and can change its
     * contents.
     */
    private final HashMap<String, String> mapHeader;

    private final String url;

    private final String username;

    private final String XAuthorization;

    public final HashMap<String, String> getMapHeader() {
        return this.mapHeader;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getXAuthorization() {
        return this.XAuthorization;
    }

    /**
     * No argument is checked, so any of the four values may be null.
     */
    public AccountDetailsRequest(String url, HashMap<String, String> mapHeader, String username, String XAuthorization) {
        this.url = url;
        this.mapHeader = mapHeader;
        this.username = username;
        this.XAuthorization = XAuthorization;
    }

}
