// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: Analytics extension (registration only; sends nothing).
package com.adobe.marketing.mobile;

public class Analytics {

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Analytics");
    }
}
