/*
 * Callbacks a strong-login screen offers to its logic. It supplies the typed credentials and field
 * state, and it receives navigation requests, captcha prompts, loading changes and one callback
 * for each login error outcome. LoginStrongFragment implements it and adds LoadDataView and
 * LoginStrongActions.
 */
package com.ixdevex.timmusic.view.login;

import com.ixdevex.timmusic.view.LoadDataView;

public interface LoginStrongView extends LoadDataView, LoginStrongActions {

    enum CaptchaStatus {
        UNDEFINED,
        VALID,
        NOT_VALID
    }

    void onForgotPasswordRequest();

    void onSignupRequest();

    boolean usernameAndPasswordFilled();

    void updateTextPasswordSelectionIndex();

    String getUsername();

    String getPassword();

    void onNextStep(String manageName, String msisdn,String token);

    void gotoCaptcha();

    void displayLoginErrorAlert();

    void showError(int messageResId);

    void showLoginStrongErrorDialog();

    void showJoinNeededView(String username);

    void showMultiDeviceNeededView();

    void showNoMatchSimAccount();

    void onErrorThrottling();

    void onErrorPanicMode();

    void onErrorTimeout();

    void onError3(String username);

    void onErrorUserAlice();

    void onErrorNoUserAlice();

}
