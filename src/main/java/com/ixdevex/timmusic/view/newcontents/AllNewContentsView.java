/*
 * Contract between the new-contents view model and its screen, combining album, playlist and menu
 * callbacks with a hook that supplies the tab models.
 */
package com.ixdevex.timmusic.view.newcontents;

import com.ixdevex.timmusic.presenter.newcontents.NewContentsModel;
import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusic.view.home.PlaylistView;

import java.util.List;

public interface AllNewContentsView extends AlbumDataView,PlaylistView, MenuView {

    /**
     * Imposta il viewpager con le tabs passate
     */
    void setupMusicViewPager(List<NewContentsModel> newContentsModels);
}
