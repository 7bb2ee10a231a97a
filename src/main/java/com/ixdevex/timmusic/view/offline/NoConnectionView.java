/*
 * Button callbacks for the no-connection screen, implemented by NoConnectionActivity.
 */
package com.ixdevex.timmusic.view.offline;

public interface NoConnectionView {

    void offlineModeClicked();
    void closeAppClicked();
    void retryClicked();
}
