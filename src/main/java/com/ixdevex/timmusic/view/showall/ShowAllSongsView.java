/*
 * Song list contract that adds nothing to the MenuView callbacks it inherits.
 */
package com.ixdevex.timmusic.view.showall;

import com.ixdevex.timmusic.view.MenuView;

public interface ShowAllSongsView extends MenuView {
}
