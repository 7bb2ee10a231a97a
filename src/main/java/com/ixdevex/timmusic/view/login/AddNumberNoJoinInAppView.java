/*
 * Click callbacks for the in-app add-number prompt: insert and close.
 */
package com.ixdevex.timmusic.view.login;

public interface AddNumberNoJoinInAppView {
    void onInsertClick();
    void onCloseClick();
}
