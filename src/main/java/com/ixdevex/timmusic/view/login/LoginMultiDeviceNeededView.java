/*
 * Lets a caller send this view either to the upselling screen or home.
 */
package com.ixdevex.timmusic.view.login;

public interface LoginMultiDeviceNeededView {
    void showUpsellingView();
    void showHomeView();
}
