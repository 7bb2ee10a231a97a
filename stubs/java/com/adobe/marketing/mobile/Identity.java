// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: Identity extension; synced identifiers are kept in memory.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class Identity {

    static final Map<String, String> syncedIdentifiers = new HashMap<>();

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Identity");
    }

    public static void syncIdentifier(String identifierType, String identifier, VisitorID.AuthenticationState authenticationState) {
        syncedIdentifiers.put(identifierType, identifier);
    }
}
