/*
 * Declares the callbacks a splash screen implements. It joins the data-loading contract and both
 * login-action contracts with its own prompts: closing the app, login errors, join or multi-device
 * prompts, offline mode, the permission request, update and guest dialogs.
 */
package com.ixdevex.timmusic.view.splash;

import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusic.view.login.LoginLightActions;
import com.ixdevex.timmusic.view.login.LoginStrongActions;

public interface SplashView extends LoadDataView, LoginLightActions, LoginStrongActions {


    void closeApp();

    void displayLoginErrorAlert(String description);

    void displayLoginErrorAlert();

    void showJoinNeededView(String username);

    void showMultiDeviceNeededView();

    @Override
    void onLoginDone();

    void onOfflineModeRequested();

    void requestReadPhonePermission(boolean showRationale);

    /**
     * The update prompt receives its cancelability, link, body and both browser-forcing flags
     * exactly as given.
     */
    void onUpdateDialog(boolean isCancelable, String link, String body, boolean forceBrowser, boolean forceDefaultBrowser);

    void onNoMatchSimAccount();

    void onGuestNotificationDialog(boolean showBackButton);

    void onGuestAOMSIM(boolean showBackButton);

    void onAppIsOfflineDialogRequested();

    void continueWithLoginLight(boolean showBackButton);
}
