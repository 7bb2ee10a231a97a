// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: result callback.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
