/*
 * Click actions of the missing-MSISDN screen: access without subscription or retry.
 */
package com.ixdevex.timmusic.view.login;

public interface MissingMsisdnView {

    void onAccessWithoutSubscriptionClick();
    void onRetryRequest();
}
