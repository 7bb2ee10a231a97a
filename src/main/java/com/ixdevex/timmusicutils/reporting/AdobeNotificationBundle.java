/*
 * Pulls the fields of a push notification payload out of either an Android Bundle or a string map
 * and exposes them read-only. Both constructors read the same eight keys, so either form yields
 * the same values. A null source or an absent key leaves the matching field null.
 */
package com.ixdevex.timmusicutils.reporting;

import android.os.Bundle;

import java.util.Map;

public class AdobeNotificationBundle {
    private String acsDeliveryTracking;
    private String body;
    private String deliveryId;
    private String messageId;
    private String mediaAttachmentUrl;
    private String title;
    private String uri;
    private String deliveryName;

    public AdobeNotificationBundle(Bundle bundle) {

        if (bundle != null) {
            // Keys are matched exactly, including the leading underscores and the hyphens in
            // "media-attachment-url".
            deliveryId = bundle.getString("_dId");
            messageId = bundle.getString("_mId");
            acsDeliveryTracking = bundle.getString("_acsDeliveryTracking");
            title = bundle.getString("title");
            body = bundle.getString("body");
            mediaAttachmentUrl = bundle.getString("media-attachment-url");
            uri = bundle.getString("uri");
            deliveryName = bundle.getString("deliveryName");
        }
    }

    /**
     * Mirrors the Bundle constructor key for key; a field added to one constructor needs the same
     * key in the other.
     */
    public AdobeNotificationBundle(Map<String, String> data) {

        if (data != null) {
            deliveryId = data.get("_dId");
            messageId = data.get("_mId");
            acsDeliveryTracking = data.get("_acsDeliveryTracking");
            title = data.get("title");
            body = data.get("body");
            mediaAttachmentUrl = data.get("media-attachment-url");
            uri = data.get("uri");
            deliveryName = data.get("deliveryName");
        }
    }

    public String getAcsDeliveryTracking() {
        return acsDeliveryTracking;
    }

    public String getBody() {
        return body;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getMediaAttachmentUrl() {
        return mediaAttachmentUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }


}
