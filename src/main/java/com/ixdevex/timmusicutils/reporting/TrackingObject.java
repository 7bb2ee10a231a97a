/*
 * Collects path steps and context values and sends them to Adobe Mobile Core as an action or a
 * state. Steps are normalized through AdobeReportingUtils and joined with ':' into the event name.
 * Context values are normalized and lowercased, and empty ones are dropped. Each send calls
 * AdobeReportingUtils.syncIdentifier first and logs the object afterwards.
 */
package com.ixdevex.timmusicutils.reporting;

import android.text.TextUtils;

import com.adobe.marketing.mobile.MobileCore;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Questa classe costruisce e utilizza in maniera semplificata TrackingObject
 * richiedendo solo l'inserimento dei due elementi mainPath, contextData
 */

public class TrackingObject implements Serializable {
    private static final long serialVersionUID = 6315697475809253212L;
    /**
     * Uses the canonical name of AdobeReportingUtils, so log lines from this class share that
     * class's tag.
     */
    private static final String TAG = AdobeReportingUtils.class.getCanonicalName();
    private List<String> mMainPath;

    private HashMap<String, String> mContextData;


    public TrackingObject() {
        mMainPath = new ArrayList<>();
        mContextData = new HashMap<>();

    }

    /**
     * Appends ':' after every step and then deletes the last one, so ["home", "album"] gives
     * "home:album" and no steps give "". On error it logs and returns what it has built so far.
     */
    private String getPath() {
        StringBuilder result = new StringBuilder("");
        try {
            for (String s : mMainPath) {
                result.append(s).append(":");
            }
            if (mMainPath.size() > 0) {
                result.deleteCharAt(result.length() - 1);
            }
        } catch (Throwable e) {
            CustomLog.d(TAG, "Error on addMainPathSteps", e);
        }
        return result.toString();
    }

    /**
     * aggiunge uno step o diversi step, variabile mMainPath
     */
    public void addMainPathSteps(String... values) {
        try {
            if (values != null) {
                for (String value : values) {
                    if (value != null) {
                        // Null steps are skipped; the others keep their call order and their case.
                        mMainPath.add(normalizePath(value));
                    }
                }
            }
        } catch (Throwable e) {
            CustomLog.d(TAG, "Error on addMainPathSteps", e);
        }
    }

    public void putContextValue(String key, String value) {
        // Null or empty values are ignored and leave any earlier value for the key in place; any
        // other value replaces it.
        if (!TextUtils.isEmpty(value)) {
            mContextData.put(key, normalizeContextValue(value));
        }

    }

    /**
     * pulisce e uniforma una stringa
     */
    private String normalizeContextValue(String value) {
        return AdobeReportingUtils.normalizeStringValue(value).toLowerCase();
    }

    /**
     * pulisce e uniforma una stringa
     */
    private String normalizePath(String value) {
        return AdobeReportingUtils.normalizeStringValue(value);
    }

    @Override
    public String toString() {
        return "TrackingObject{" +
                "mMainPath=" + mMainPath +
                ", mContextData=" + mContextData +
                '}';
    }

    public void trackAction() {
        AdobeReportingUtils.syncIdentifier();
        // Unlike trackState, the action name keeps the case of the steps.
        MobileCore.trackAction(getPath(), mContextData);
        CustomLog.d(TAG, "trackAction trackingObject ="+ toString());
    }

    public void trackState() {
        AdobeReportingUtils.syncIdentifier();
        MobileCore.trackState(getPath().toLowerCase(), mContextData);
        CustomLog.d(TAG, "trackState trackingObject = "+ toString());
    }

}
