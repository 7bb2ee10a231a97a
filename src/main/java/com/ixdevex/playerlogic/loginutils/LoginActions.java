/*
 * Receives login outcomes; LoginHelper's light login calls onLoginDone when it succeeds.
 */
package com.ixdevex.playerlogic.loginutils;

public interface LoginActions {
    void onNoLoginDone(boolean b);
    void onLoginDone();
}
