// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: Edge Identity extension (registration only).
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.InvalidInitException;

public class Identity {

    public static void registerExtension() throws InvalidInitException {
    }
}
