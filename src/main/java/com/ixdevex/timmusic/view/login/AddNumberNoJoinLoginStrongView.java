package com.ixdevex.timmusic.view.login;

/**
 * Click actions of the strong-login add-number screen, implemented by
 * AddNumberNoJoinLoginStrongFragment.
 */
public interface AddNumberNoJoinLoginStrongView {
    void onInsertClick();
    void onTryTimMusicClick();
}
