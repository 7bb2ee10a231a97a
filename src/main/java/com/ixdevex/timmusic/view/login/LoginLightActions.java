/*
 * Adds to the login callback the outcomes of the light login flow: subscription, device-limit and
 * sign-up cases, plus an app restart.
 */
package com.ixdevex.timmusic.view.login;

public interface LoginLightActions extends LoginActions {
    void onMissingSubscription();

    void restartApp();

    void showDeviceLimitExceededError();

    void showSignUpInvitationAlert();

    void showMandatorySignUpAlert();

    void onSubscriptionError();

}
