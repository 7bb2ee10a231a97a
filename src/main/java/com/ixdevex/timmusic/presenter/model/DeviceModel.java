/*
 * Bindable row for one device in a multidevice response, keeping a list index and enabled and edit
 * mode flags beside the wrapped DeviceResponse. Name and id are read from and written to that
 * response, and the ownership check compares its id with the session device id.
 */
package com.ixdevex.timmusic.presenter.model;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class DeviceModel extends ViewModel {

    private final DeviceResponse device;

    private int index;
    private boolean enabled;
    private boolean editModeEnabled;

    public DeviceModel(DeviceResponse device, int index) {
        this.device = device;
        this.index = index;
        // New rows start enabled.
        this.enabled = true;
    }

    @Bindable
    public boolean isTheDeviceYouOwn() {
        // Calls equals on the session device id, so a null session id throws while a null response
        // id just gives false.
        return SessionManager.getDeviceId().equals(device.getDeviceId());
    }

    @Bindable
    public String getName() {
        return device.getDeviceName();
    }

    /**
     * Writes into the wrapped DeviceResponse and raises no property change.
     */
    public void setName(String name) {
        this.device.setDeviceName(name);
    }

    public void setEditModeEnabled(boolean editModeEnabled) {
        this.editModeEnabled = editModeEnabled;
        notifyPropertyChanged(80);
    }

    @Bindable
    public int getIndex() {
        return index;
    }

    /**
     * Like setEnabled, it changes the value without notifying bound views.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getId() {
        return device.getDeviceId();
    }

    @Bindable
    public boolean isEditModeEnabled() {
        return editModeEnabled;
    }
}
