// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: Assurance extension (registration only; sends nothing).
package com.adobe.marketing.mobile;

public class Assurance {

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Assurance");
    }
}
