/*
 * Callbacks that LoginHelper fires when a logout finishes or when no subscription is found.
 */
package com.ixdevex.playerlogic.loginutils;

public interface IQueueHandler {
    void onLogoutDone();
    void onNoSubscriptionAvailable();
}
