/*
 * Navigation and result callbacks a login host activity implements; the add-number and upselling
 * fragments cast their activity to it and forward clicks.
 */
package com.ixdevex.timmusic.view.login;

public interface ILoginViewCallback {
    void onSubscriptionChanged();

    void onAccessWithoutSubscriptionClick();

    void refreshHomeAndOpenSettings();

    void goToHomeActivity();

    void onInsertNumberNoJoinClick(String username);

    void onSignupRequest();

    void onLoginStrongRequest();

    void onForgotPasswordRequest();

    void onUpsellingToPlatinum();

    void showLoginStrongErrorDialog();
}
