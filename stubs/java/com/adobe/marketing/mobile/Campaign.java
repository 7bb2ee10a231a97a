// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: Campaign extension (registration only; sends nothing).
package com.adobe.marketing.mobile;

public class Campaign {

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Campaign");
    }
}
