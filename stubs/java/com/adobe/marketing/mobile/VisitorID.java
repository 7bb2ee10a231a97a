// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: visitor identifier types.
package com.adobe.marketing.mobile;

public class VisitorID {

    public enum AuthenticationState {
        AUTHENTICATED
    }
}
