/*
 * Builds a DeviceListResponse from either of two JSON shapes. An array is read as a list of device
 * objects. Any other element is read as a MultiDeviceResponse, and its error, description and
 * status are copied over. A null element returns null.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceListResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.MultiDeviceResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * custom deserializer for {@link DeviceListResponse} object
 */
public class DeviceListDeserializer implements JsonDeserializer<DeviceListResponse> {
    @Override
    public DeviceListResponse deserialize(JsonElement json,
                                          Type typeOfT,
                                          JsonDeserializationContext context) {

        DeviceListResponse deviceListResponse = null;
        if (json != null) {
            Gson gson = new GsonBuilder().create();

            // An array body is the success shape. An empty array gives a response with an empty
            // list, not a null list.
            if (json.isJsonArray()) {
                int size = json.getAsJsonArray().size();
                ArrayList<DeviceResponse> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    JsonObject object = (JsonObject) json.getAsJsonArray().get(i);
                    // Elements are bound one by one with a plain Gson, so the list keeps the order
                    // of the array.
                    if (object != null) {
                        DeviceResponse deviceResponse = gson.fromJson(object, DeviceResponse.class);
                        list.add(deviceResponse);
                    }
                }
                deviceListResponse = new DeviceListResponse();
                deviceListResponse.setDeviceList(list);
            } else {
                deviceListResponse = new DeviceListResponse();
                MultiDeviceResponse multiDeviceResponse = gson.fromJson(json, MultiDeviceResponse.class);
                deviceListResponse.setError(multiDeviceResponse.getError());
                deviceListResponse.setDescription(multiDeviceResponse.getDescription());
                deviceListResponse.setStatus(multiDeviceResponse.getStatus());
            }
        }
        return deviceListResponse;
    }
}
