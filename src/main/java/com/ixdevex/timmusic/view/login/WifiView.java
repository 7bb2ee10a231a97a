/*
 * Callbacks the Wi-Fi screen's view model uses to ask for login or a retry.
 */
package com.ixdevex.timmusic.view.login;

public interface WifiView {
    void onLoginRequest();
    void onRetryRequest();
}
