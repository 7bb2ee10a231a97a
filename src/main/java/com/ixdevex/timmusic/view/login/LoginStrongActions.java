/*
 * Extends LoginActions with strong-login callbacks: device limit exceeded, an error alert that can
 * return to login, and navigation home.
 */
package com.ixdevex.timmusic.view.login;

import com.ixdevex.playerlogic.loginutils.LoginActions;

public interface LoginStrongActions extends LoginActions {
    void showDeviceLimitExceededError();
    void displayLoginErrorAlert(final String title, final String message, boolean goBackToLogin);
    void gotoHomeActivity();
}
