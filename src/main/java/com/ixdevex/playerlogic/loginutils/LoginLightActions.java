/*
 * Adds the device-limit, restart, subscription-error and missing-subscription signals that
 * LoginHelper raises.
 */
package com.ixdevex.playerlogic.loginutils;

public interface LoginLightActions extends LoginActions {
    void showDeviceLimitExceededError();
    void restartApp();
    void onSubscriptionError();
    void onMissingSubscription();
}
