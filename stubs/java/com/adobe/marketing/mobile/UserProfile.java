// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: UserProfile extension (registration only; sends nothing).
package com.adobe.marketing.mobile;

public class UserProfile {

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("UserProfile");
    }
}
