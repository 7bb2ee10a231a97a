package com.ixdevex.timmusiclibrary.data;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.configuration.ConfigurationResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley implementation of SettingsDM, reading the configuration from the configuration server.
 * It is called before any login, so it carries no Authorization header.
 */
public class SettingsDMVolley extends SettingsDM {

    @Override
    public void getConfiguration(String location, String deviceType, DataManager.Listener<ConfigurationResponse> listener, DataManager.ErrorListener errorListener, Object tag) {
        Map<String, String> headers = TimMusicNetworkManager.getHeaders();
        headers.put("Accept", "application/json");

        Map<String, String> params = new HashMap<>();
        // location is the application target, deviceType the app version; null values are left
        // out.
        if (location != null) {
            params.put("location", location);
        }
        if (deviceType != null) {
            params.put("deviceType", deviceType);
        }

        TimMusicRequest.TimMusicRequestBuilder<ConfigurationResponse> requestBuilder = new TimMusicRequest.TimMusicRequestBuilder<>(
                Request.Method.GET,
                NetworkConfiguration.getInstance().getmConfigurationBaseUrl() + "/v1/api/configuration");

        AppHelpers.submit(errorListener, AppHelpers.configureWithParams(listener, requestBuilder.clazz(ConfigurationResponse.class), false, params), headers, tag, false);
    }
}
