package com.ixdevex.timmusic.view.splash;

import com.ixdevex.playerlogic.loginutils.LoginLightActions;
import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusic.view.login.LoginStrongActions;

/**
 * Callbacks the splash view model drives: update and offline dialogs, the phone permission request
 * and navigation out of the splash.
 */
public interface SplashCtaView extends LoadDataView, LoginLightActions, LoginStrongActions {

    /**
     * Update Systems
     *
     * @param mandatory If update is mandatory
     * @param appVersion Message of the dialog
     * @param url direct link to play store
     */
    void onUpdateDialog(boolean mandatory, String appVersion, String url);

    /**
     * request app quit
     */
    void closeApp();

    /**
     * Show the dialog offering to retry the login or to close the app
     */
    void onAppIsOfflineDialogRequested();

    /**
     * Get raw json to read configurations' defaults
     *
     * @return json as string
     */
    String getLocalRawConfigJson();

    /**
     * Request phone permission. This will call onReadPhonePermissionChecked() whether
     * permission is granted or denied
     * @param checkSimWithMsisdn
     */
    void requestReadPhonePermission(boolean checkSimWithMsisdn);

    void goToDisambiguaWifi();

    /**
     * nextStep is passed to the login screen unchanged.
     */
    void goToLoginLight(String nextStep);

    void goToLoginStrong();

    @Override
    void displayLoginErrorAlert(String errorCode, String errorText, boolean disambiguaWifi);

    @Override
    void onLoginDone();

    /**
     * Shows the closing dialog on top of the splash without navigating away.
     */
    void showClosingCf2Fragment();

    /**
     * Opens home directly, with no login step.
     */
    void onOfflineModeRequested();
}
