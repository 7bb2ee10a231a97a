// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: Media extension; the tracker keeps the state of its session in memory and sends nothing.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class Media {

    public enum MediaType {
        Audio
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Media");
    }

    public static MediaTracker createTracker() {
        // The tracker only updates its own fields and never sends anything, whereas the Adobe
        // SDK's tracker reports media sessions to Adobe's servers.
        return new MediaTracker() {
            private Map<String, Object> mediaInfo;
            private String state = "idle";
            private double playhead;

            @Override
            public void trackSessionStart(Map<String, Object> info, Map<String, String> contextData) {
                mediaInfo = info;
                state = "started";
                playhead = 0;
            }

            @Override
            public void trackPlay() {
                state = "playing";
            }

            @Override
            public void trackPause() {
                state = "paused";
            }

            @Override
            public void trackComplete() {
                state = "complete";
            }

            @Override
            public void trackSessionEnd() {
                state = "idle";
                mediaInfo = null;
            }

            @Override
            public void trackError(String errorId) {
                state = "error:" + errorId;
            }

            @Override
            public void updateCurrentPlayhead(double time) {
                playhead = time;
            }
        };
    }

    public static HashMap<String, Object> createMediaObject(String name, String mediaId, double length, String streamType, MediaType mediaType) {
        HashMap<String, Object> mediaObject = new HashMap<>();
        mediaObject.put("media.name", name);
        mediaObject.put("media.id", mediaId);
        mediaObject.put("media.length", length);
        mediaObject.put("media.streamtype", streamType);
        mediaObject.put("media.type", mediaType.name().toLowerCase());
        return mediaObject;
    }
}
