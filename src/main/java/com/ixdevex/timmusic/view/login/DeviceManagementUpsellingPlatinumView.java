/*
 * Single click callback for the upselling screen's upgrade action.
 */
package com.ixdevex.timmusic.view.login;

public interface DeviceManagementUpsellingPlatinumView {
    void onUpsellingToPlatinumClick();
}
