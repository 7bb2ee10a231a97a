// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: media session tracker.
package com.adobe.marketing.mobile;

import java.util.Map;

public interface MediaTracker {

    void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData);

    void trackPlay();

    void trackPause();

    void trackComplete();

    void trackSessionEnd();

    void trackError(String errorId);

    void updateCurrentPlayhead(double time);
}
