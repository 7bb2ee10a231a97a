package com.ixdevex.timmusicutils.entity.response.multidevice;

import java.util.List;

/**
 * Devices of a line, built by DeviceListDeserializer from a JSON array; an error object fills the
 * inherited error fields instead.
 */
public class DeviceListResponse extends MultiDeviceResponse {

    private List<DeviceResponse> deviceList;

    public List<DeviceResponse> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceResponse> deviceList) {
        this.deviceList = deviceList;
    }
}
