/*
 * Static getters that read one resource value each, through getResources(), on every call, with
 * nothing cached. Strings, integers and booleans each use the matching Resources lookup.
 */
package com.ixdevex.timmusic.utils;

import android.content.res.Resources;

import com.ixdevex.cubomusica.R;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * Build settings of the app: server base URLs, timeouts, gateway keys and switches. The values
 * are resources shipped with the app (res/values/config.xml), read through the context of
 * SharedContextHolder, so they are available once TimMusicApplication has initialised it.
 */
public class Config {

    /**
     * Resolved again for each lookup, so every getter needs SharedContextHolder to hold a context
     * at the moment it runs.
     */
    private static Resources getResources() {
        return SharedContextHolder.getInstance().getContext().getResources();
    }

    public static String getAppVersion() {
        return getResources().getString(R.string.config_app_version);
    }

    public static String getServerUrl() {
        return getResources().getString(R.string.config_server_url);
    }

    public static String getLoginServerUrl() {
        return getResources().getString(R.string.config_login_server_url);
    }

    /**
     * Without scheme: the autologin request puts "https" in front of it.
     */
    public static String getAutologinServerUrl() {
        return getResources().getString(R.string.config_autologin_server_url);
    }

    public static String getSubscriptionBaseUrl() {
        return getResources().getString(R.string.config_subscription_base_url);
    }

    public static String getEditorialBaseUrl() {
        return getResources().getString(R.string.config_editorial_base_url);
    }

    public static String getConfigurationBaseUrl() {
        return getResources().getString(R.string.config_configuration_base_url);
    }

    public static String getTrapBaseUrl() {
        return getResources().getString(R.string.config_trap_base_url);
    }

    public static String getCtaBaseUrl() {
        return getResources().getString(R.string.config_cta_base_url);
    }

    public static String getMipBaseUrl() {
        return getResources().getString(R.string.config_mip_base_url);
    }

    /**
     * Milliseconds.
     */
    public static long getHttpTimeout() {
        // Resources.getInteger returns an int that is widened to long, so the configured value
        // must fit in an int, which caps it at about 24.8 days in milliseconds.
        return getResources().getInteger(R.integer.config_http_timeout);
    }

    /**
     * Milliseconds.
     */
    public static long getHttpTimeoutAutologin() {
        // A separate resource from the general timeout, so the two values can differ. It is
        // widened from int to long in the same way.
        return getResources().getInteger(R.integer.config_http_timeout_autologin);
    }

    public static String getGatewayKey() {
        return getResources().getString(R.string.config_gateway_key);
    }

    public static String getEditorialGatewayKey() {
        return getResources().getString(R.string.config_editorial_gateway_key);
    }

    public static String getTruststoreFileName() {
        return getResources().getString(R.string.config_truststore_file_name);
    }

    public static String getApplicationTarget() {
        return getResources().getString(R.string.config_application_target);
    }

    /**
     * These switches are ordinary bool resources, so, like the other values here, they can differ
     * by resource qualifier or build variant without any code change.
     */
    public static boolean isAssetMode() {
        return getResources().getBoolean(R.bool.config_asset_mode);
    }

    public static boolean isEnableSsl() {
        return getResources().getBoolean(R.bool.config_enable_ssl);
    }

    public static boolean isDebugMode() {
        return getResources().getBoolean(R.bool.config_debug_mode);
    }

    public static boolean isTamLibUseStaging() {
        return getResources().getBoolean(R.bool.config_tamlib_use_staging);
    }

    public static boolean isTimEntUsePreProd() {
        return getResources().getBoolean(R.bool.config_timent_use_preprod);
    }
}
