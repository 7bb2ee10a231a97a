/*
 * Sends device-management requests to the subscription service. Listing and deleting put the user
 * and device ids into the URL path. Adding, editing and locking serialize a DeviceResponse to JSON
 * with Gson and send it as the request body. Edit and lock share manageDevice, while add builds
 * the same request inline with a different leading code. Every request uses the plain headers
 * helper plus a JSON Accept header.
 */
package com.ixdevex.playerlogic.data;

import com.google.common.base.RequestHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.data.DataManager.ErrorListener;
import com.ixdevex.timmusicutils.data.DataManager.Listener;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceListResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.StatusDeviceResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

public class MultiDeviceDMVolley extends MultiDeviceDM {


    /**
     * Shared builder from which each body-sending call creates a Gson, so any setting added here
     * applies to every serialized body.
     */
    private GsonBuilder gsonBuilder = new GsonBuilder();

    /**
     * Builds base plus /v1/api/multidevice/device/{userId}, so userId u1 gives .../device/u1. A
     * null userId makes String.replace throw NullPointerException before any request is made.
     */
    @Override
    public void getDeviceList(Listener<DeviceListResponse> listener, ErrorListener errorListener, String userId, Object tag) {

        Map<String, String> header = TimMusicNetworkManager.getHeaders();
        header.put("Accept", "application/json");
        // Left empty, so this class adds no query parameters to the list request.
        Map<String, Object> urlParams = new HashMap<String, Object>();
        String getDeviceListServiceUrl = NetworkConfiguration.getInstance().getmSubscriptionBaseUrl()
                + "/v1/api/multidevice/device/{main_address}";
        getDeviceListServiceUrl = getDeviceListServiceUrl.replace("{main_address}", userId);

        TimMusicRequest.TimMusicRequestBuilder<DeviceListResponse> builder = new TimMusicRequest.TimMusicRequestBuilder<DeviceListResponse>(0, getDeviceListServiceUrl)
                .clazz(DeviceListResponse.class)
                .responseListener(TimMusicRequest.createResponseListener(new Listener<DeviceListResponse>() {
                    @Override
                    public void onResponse(DeviceListResponse response) {
                        listener.onResponse(response);
                    }
                }))
                .shouldCache(false)
                .urlParams(urlParams);
        RequestHelper.submit(errorListener, builder, header, tag, false);
    }


    /**
     * Passes code 1 where edit and lock pass 2 through manageDevice; the body, headers, content
     * type and no-cache setting otherwise match manageDevice.
     */
    @Override
    public void addDevice(Listener<StatusDeviceResponse> listener,
                          ErrorListener errorListener,
                          String userId, String deviceId,
                          String deviceName,
                          String signature, Object tag) {


        String manageDeviceServiceUrl = NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/multidevice/device";

        // The body holds the device id, the user id as main address, and the device name.
        DeviceResponse dr = new DeviceResponse();
        dr.setDeviceId(deviceId);
        dr.setMainAddress(userId);
        dr.setDeviceName(deviceName);
        Map<String, String> header = TimMusicNetworkManager.getHeaders();
        header.put("Accept", "application/json");
        Gson gson = gsonBuilder.create();
        byte[] postData = gson.toJson(dr).getBytes();

        TimMusicRequest.TimMusicRequestBuilder<StatusDeviceResponse> builder = new TimMusicRequest.TimMusicRequestBuilder<StatusDeviceResponse>(1, manageDeviceServiceUrl)
                .clazz(StatusDeviceResponse.class)
                .responseListener(TimMusicRequest.createResponseListener(listener))
                .shouldCache(false)
                .bodyByte(postData)
                .contentType("application/json");
        RequestHelper.submit(errorListener, builder, header, tag, false);
    }


    /**
     * Sends the id pair and the new name to the same device URL that addDevice uses, through
     * manageDevice with code 2.
     */
    @Override
    public void editDevice(final Listener<StatusDeviceResponse> listener,
                           ErrorListener errorListener, String userId,
                           String deviceId,
                           String newDeviceName, Object tag) {

        String manageDeviceServiceUrl = NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/multidevice/device";
        DeviceResponse dr = new DeviceResponse();
        dr.setDeviceId(deviceId);
        dr.setMainAddress(userId);
        dr.setDeviceName(newDeviceName);

        manageDevice(manageDeviceServiceUrl, 2, listener, errorListener, dr, tag);

    }

    /**
     * Shared path for body-sending updates. The action code becomes the builder's first argument,
     * and dr is serialized to JSON bytes and sent with content type application/json. Callers
     * therefore choose only the URL, the code and which fields of dr are set.
     */
    private void manageDevice(String manageDeviceServiceUrl,
                              int action,
                              final Listener<StatusDeviceResponse> listener,
                              ErrorListener errorListener, DeviceResponse dr, Object tag) {
        Map<String, String> header = TimMusicNetworkManager.getHeaders();
        header.put("Accept", "application/json");

        Gson gson = gsonBuilder.create();
        byte[] postData = gson.toJson(dr).getBytes();

        TimMusicRequest.TimMusicRequestBuilder<StatusDeviceResponse> builder = new TimMusicRequest.TimMusicRequestBuilder<StatusDeviceResponse>(action, manageDeviceServiceUrl)
                .clazz(StatusDeviceResponse.class)
                .responseListener(TimMusicRequest.createResponseListener(listener))
                .shouldCache(false)
                .bodyByte(postData)
                .contentType("application/json");
        RequestHelper.submit(errorListener, builder, header, tag, false);
    }


    /**
     * Targets the /lock endpoint and puts statusDevice into the body's duration field, using code
     * 2 as editDevice does.
     */
    @Override
    public void lockDevice(Listener<StatusDeviceResponse> listener,
                           ErrorListener errorListener, String userId,
                           String deviceId,
                           int statusDevice, Object tag) {
        String manageDeviceServiceUrl = NetworkConfiguration.getInstance().getmSubscriptionBaseUrl() + "/v1/api/multidevice/lock";
        DeviceResponse dr = new DeviceResponse();
        dr.setDeviceId(deviceId);
        dr.setMainAddress(userId);
        dr.setDuration(statusDevice);

        manageDevice(manageDeviceServiceUrl, 2, listener, errorListener, dr, tag);
    }


    /**
     * Sends no body; both ids go into the path, so user u1 and device d9 give .../device/u1/d9.
     * Uses code 3, and the listener is attached through RequestHelper.configure rather than
     * directly on the builder.
     */
    @Override
    public void deleteDevice(Listener<StatusDeviceResponse> listener, ErrorListener errorListener, String userId, String deviceId, Object tag) {
        String manageDeviceServiceUrl = NetworkConfiguration.getInstance().getmSubscriptionBaseUrl()
                + "/v1/api/multidevice/device/{main_address}/{device_id}";
        manageDeviceServiceUrl = manageDeviceServiceUrl.replace("{main_address}", userId).replace("{device_id}", deviceId);

        Map<String, String> header = TimMusicNetworkManager.getHeaders();
        header.put("Accept", "application/json");
        TimMusicRequest.TimMusicRequestBuilder<StatusDeviceResponse> builder = new TimMusicRequest.TimMusicRequestBuilder<StatusDeviceResponse>(3, manageDeviceServiceUrl)
                .clazz(StatusDeviceResponse.class);

        RequestHelper.submit(errorListener, RequestHelper.configure(listener, builder, false), header, tag, false);
    }
}
