// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: Signal extension (registration only; sends nothing).
package com.adobe.marketing.mobile;

public class Signal {

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Signal");
    }
}
