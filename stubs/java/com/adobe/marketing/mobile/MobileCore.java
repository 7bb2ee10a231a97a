// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: the core. Calls are accepted and what they carry is kept in memory (application, app id,
// registered extensions, push id, collected data, tracked actions and states); nothing leaves the device.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileCore {

    static Application application;
    static String appId;
    static LoggingMode logLevel;
    static int smallIconResourceId;
    static int largeIconResourceId;
    static String pushIdentifier;
    static boolean lifecycleRunning;
    static final List<String> extensions = new ArrayList<>();
    static final Map<String, String> pii = new HashMap<>();
    static final List<Map<String, Object>> messageInfos = new ArrayList<>();
    static final List<String> trackedActions = new ArrayList<>();
    static final List<String> trackedStates = new ArrayList<>();

    static synchronized void registerExtension(String name) {
        extensions.add(name);
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void setSmallIconResourceID(int resourceId) {
        smallIconResourceId = resourceId;
    }

    public static void setLargeIconResourceID(int resourceId) {
        largeIconResourceId = resourceId;
    }

    /**
     * The callback runs at once: there is nothing to wait for.
     */
    public static void start(AdobeCallback<Object> completionCallback) {
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void configureWithAppID(String applicationId) {
        appId = applicationId;
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static synchronized void collectPii(Map<String, String> data) {
        pii.putAll(data);
    }

    public static synchronized void collectMessageInfo(Map<String, Object> messageInfo) {
        messageInfos.add(new HashMap<>(messageInfo));
    }

    public static void setPushIdentifier(String registrationId) {
        pushIdentifier = registrationId;
    }

    public static synchronized void trackAction(String action, Map<String, String> contextData) {
        trackedActions.add(action);
    }

    public static synchronized void trackState(String state, Map<String, String> contextData) {
        trackedStates.add(state);
    }
}
