/*
 * Click actions of the platinum upselling screen, implemented by its fragment.
 */
package com.ixdevex.timmusic.view.login;

public interface LoginStrongUpsellingPlatinumView {

    void onCloseClick();

    void onUpsellingToPlatinumClick();
}
