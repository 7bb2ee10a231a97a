// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: MobileServices extension (registration only; sends nothing).
package com.adobe.marketing.mobile;

public class MobileServices {

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("MobileServices");
    }
}
