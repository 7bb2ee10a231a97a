/*
 * Abstract contract for fetching the configuration for a given location and device type, returned
 * through the success or error listener.
 */
package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.configuration.ConfigurationResponse;

public abstract class SettingsDM {

    public abstract void getConfiguration( String location, String deviceType, DataManager.Listener<ConfigurationResponse> listener, DataManager.ErrorListener errorListener , Object tag);

}
