/*
 * Callback that a view implements when the user asks to show everything.
 */
package com.ixdevex.timmusic.view.home;

import com.ixdevex.timmusic.view.LoadDataView;

public interface ShowAllView extends LoadDataView {
    void onShowAllRequested();

}
