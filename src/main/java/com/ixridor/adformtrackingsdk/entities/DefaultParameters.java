/*
 * Gathers one snapshot of install-wide values: SDK tag, package name, version name and code,
 * advertising id, activity name, creation time and GDPR data. Until populateDefaultParameters runs
 * with a context, these fields hold null, 0 or false. GDPR values come from consent-platform
 * preferences when Utils reports such a platform present, and otherwise from values set on
 * AdformTrackingSdk. getExtInfo packs four of the values into a list in a fixed order.
 */
package com.ixridor.adformtrackingsdk.entities;

import android.content.Context;

import com.ixridor.adformtrackingsdk.AdformTrackingSdk;
import com.ixridor.adformtrackingsdk.persistence.PersistentStorage;
import com.ixridor.adformtrackingsdk.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class DefaultParameters {

    protected String advertisingId;
    protected boolean advertisingIdEnabled;
    protected String sdk;
    protected String applicationPackageName;
    protected boolean applicationTrackingEnabled;
    protected String[] urlSchemes;
    protected String bundleVersion;
    protected int bundleShortVersion;
    protected String attributionId;
    protected long created;
    protected String ui;

    /**
     * null means no GDPR value is known, which is distinct from 0.
     */
    protected Integer gdpr = null;
    protected String gdprConsent = null;

    public void populateDefaultParameters(Context context, String advertisingId, boolean fillAttributionId) {

        // With no context, nothing changes and earlier values stay.
        if (context == null) return;

        sdk = "android-1.3.0";
        applicationTrackingEnabled = true;
        // When the flag is false, the attribution id keeps whatever value it had.
        if (fillAttributionId) {
            attributionId = Utils.getAttributionId(context);
        }
        // Milliseconds since the epoch.
        created = new Date().getTime();
        ui = Utils.getActivityName(context);
        this.advertisingId = advertisingId;
        // The enabled flag is derived from the id: a null id gives false.
        advertisingIdEnabled = advertisingId != null;
        applicationPackageName = Utils.getPackageName(context);
        bundleVersion = Utils.getAppVersionName(context);
        bundleShortVersion = Utils.getAppVersionCode(context);

        // getting GDPR data
        if (Utils.getCMPPresent(context)) {
            gdpr = Utils.getGdprFromPreferences(context);
            gdprConsent = Utils.getGdprConsentStringFromPreferences(context);
        } else {
            // true becomes 1 and false becomes 0. A null value leaves gdpr as it was, while the
            // consent string is copied even when null.
            if (AdformTrackingSdk.getGdpr() != null) {
                gdpr = AdformTrackingSdk.getGdpr() ? 1 : 0;
            }
            gdprConsent = AdformTrackingSdk.getGdprConsent();
        }
    }

    public String getReferrer() {
        try {
            // If getInstance throws IllegalArgumentException, the referrer is reported as null.
            return PersistentStorage.getInstance().getReferrer();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<String> getExtInfo() {

        ArrayList<String> extInfo = new ArrayList<>();

        // Order is fixed: the literal first entry, then package name, version code as text, and
        // version name, e.g. [..., pkg, "42", "2.1"].
        extInfo.add("a1");
        extInfo.add(applicationPackageName);
        extInfo.add(String.valueOf(bundleShortVersion));
        extInfo.add(bundleVersion);

        return extInfo;
    }

    @Override
    public String toString() {
        return "DefaultParameters{" +
                ", advertisingIdEnabled=" + advertisingIdEnabled +
                ", sdk='" + sdk + '\'' +
                ", applicationPackageName='" + applicationPackageName + '\'' +
                ", applicationTrackingEnabled=" + applicationTrackingEnabled +
                ", urlSchemes=" + Arrays.toString(urlSchemes) +
                ", bundleVersion='" + bundleVersion + '\'' +
                ", bundleShortVersion='" + bundleShortVersion + '\'' +
                ", attributionId='" + attributionId + '\'' +
                ", created=" + created +
                ", ui='" + ui + '\'' +
                '}';
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public boolean isAdvertisingIdEnabled() {
        return advertisingIdEnabled;
    }

    public String getSdk() {
        return sdk;
    }

    public String getApplicationPackageName() {
        return applicationPackageName;
    }

    public String getBundleVersion() {
        return bundleVersion;
    }

    public int getBundleShortVersion() {
        return bundleShortVersion;
    }

    public String getAttributionId() {
        return attributionId;
    }

    // GDPR field getters
    public Integer getGdpr() {
        return gdpr;
    }

    public String getGdprConsent() {
        return gdprConsent;
    }
}
