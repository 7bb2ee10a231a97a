// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: Lifecycle extension (registration only; sends nothing).
package com.adobe.marketing.mobile;

public class Lifecycle {

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Lifecycle");
    }
}
