package com.google.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.net.TimMusicRequest;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.Map;

/**
 * Shared helpers of the app: request building and sending, resources and texts of the
 * application context, toasts, logging and tracking context data.
 */
public class AppHelpers {

    /**
     * Intent for the given component carrying one String extra.
     */
    public static Intent intentWithExtra(Context context, Class<?> clazz, String key, String value) {
        return new Intent(context, clazz).putExtra(key, value);
    }

    public static Resources getResources() {
        return SharedContextHolder.getInstance().getContext().getResources();
    }

    /**
     * Sets the success listener and the caching flag; the builder is returned for the caller to
     * go on with.
     */
    public static TimMusicRequest.TimMusicRequestBuilder configure(DataManager.Listener listener, TimMusicRequest.TimMusicRequestBuilder builder, boolean shouldCache) {
        return builder.responseListener(TimMusicRequest.createResponseListener(listener)).shouldCache(shouldCache);
    }

    /**
     * Like configure, and appends the query parameters to the URL.
     */
    public static TimMusicRequest.TimMusicRequestBuilder configureWithParams(DataManager.Listener listener, TimMusicRequest.TimMusicRequestBuilder builder, boolean shouldCache, Map params) {
        return configure(listener, builder, shouldCache).urlParams(params);
    }

    public static String getString(int resId) {
        return SharedContextHolder.getInstance().getContext().getString(resId);
    }

    /**
     * Text of the server message with this key (or the string resource of that name).
     */
    public static String getText(String key) {
        return StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString(key);
    }

    /**
     * Main API base URL followed by the path.
     */
    public static String apiUrl(StringBuilder sb, String path) {
        return sb.append(NetworkConfiguration.getInstance().getmApiBaseUrl()).append(path).toString();
    }

    public static void showToast(int resId, int duration) {
        Toast.makeText(SharedContextHolder.getInstance().getContext(), resId, duration).show();
    }

    /**
     * Sets the error listener, headers and tag, builds the request and sends it.
     */
    public static void submit(DataManager.ErrorListener errorListener, TimMusicRequest.TimMusicRequestBuilder builder, Map<String, String> headers, Object tag, boolean canRetry) {
        TimMusicNetworkManager.sendRequest(builder.errorListener(TimMusicRequest.createErrorListener(errorListener))
                .headers(headers)
                .tag(tag)
                .build(), canRetry);
    }

    /**
     * Puts the header's sub-section and category, then the given value.
     */
    public static void putSectionContext(TrackingHeader trackingHeader, TrackingObject to, String categoryKey, String key, String value) {
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        to.putContextValue(categoryKey, trackingHeader.getCategory());
        to.putContextValue(key, value);
    }

    public static void logError(String message, MMError error, String tag) {
        CustomLog.e(tag, message + error);
    }

    public static void logApiException(String message, TimMusicAPIException exception, String tag) {
        CustomLog.e(tag, message + exception);
    }

    public static void logDebug(String message, boolean value, String tag) {
        CustomLog.d(tag, message + value);
    }
}
