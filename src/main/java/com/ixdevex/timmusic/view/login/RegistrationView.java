package com.ixdevex.timmusic.view.login;

import com.ixdevex.timmusic.view.LoadDataView;

/**
 * Combines loading display with the shared login actions, plus the outcomes RegistrationViewModel
 * routes to the screen.
 */
public interface RegistrationView extends LoadDataView, LoginStrongActions {

    void displayLoginErrorAlert();

    void showJoinNeededView(String username);

    void showMultiDeviceNeededView();

    void showNoMatchSimAccount();
}
