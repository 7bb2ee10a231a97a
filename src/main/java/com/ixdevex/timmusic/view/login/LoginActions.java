/*
 * Callback contract for a view that is told when login has finished.
 */
package com.ixdevex.timmusic.view.login;

public interface LoginActions {
    void onLoginDone();
}
