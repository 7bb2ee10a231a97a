/*
 * Callback contract through which the entertainment login flow reports its results. It covers
 * light login, auto-login, login and registration outcomes, token refresh, logged events and page
 * or package load failures. Each flow reports success and error through separate methods.
 */
package it.ixdevex.tamlib.interfaces;

import android.webkit.WebResourceError;

import it.ixdevex.tamlib.entities.AccountDetails;
import it.ixdevex.tamlib.entities.LoginError;
import it.ixdevex.tamlib.entities.RefreshTokenResponse;

import java.util.HashMap;

public interface TimEntFlowManager {

    void loginLightSuccess(final AccountDetails accountDetails, final String password, final HashMap<String, String> loginDetails);

    void loginLightError(final LoginError error);

    /**
     * Unlike the other successes, it delivers a billing receipt string instead of a password.
     */
    void autoLoginSuccess(final AccountDetails accountDetails , final String receiptBiling , final HashMap<String, String> loginDetails);

    void autoLoginError(final LoginError error);

    void onLoginSuccess(final AccountDetails accountDetails, final String password, final HashMap<String, String> loginDetails);

    void onLoginError(final LoginError error);

    void onRegisterSuccess(final AccountDetails accountDetails, final String password, final HashMap<String, String> loginDetails);

    void onRegisterError(final LoginError error);

    void timGamesRefreshToken(final RefreshTokenResponse response);

    /**
     * Gives an event name together with a map of logged key-value details.
     */
    void timEntFlowNotifyEvent(final String eventName, final HashMap<String, String> log);

    /**
     * Receives the WebView's resource error when the flow's page fails to load.
     */
    void timEntFlowLoadFailedWithError(final WebResourceError error);

    void timEntFlowLoadPackageError(final String error);
}
