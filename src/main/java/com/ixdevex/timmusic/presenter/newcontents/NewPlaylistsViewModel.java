/*
 * Playlist tab of the new-contents pager. It gives the localized playlist title and type code 1,
 * and takes its items and progress flag from NewContentsModel.
 */
package com.ixdevex.timmusic.presenter.newcontents;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.view.newcontents.AllNewContentsView;

public class NewPlaylistsViewModel extends NewContentsModel<PlaylistModel> {


    public NewPlaylistsViewModel(AllNewContentsView contentsView) {
        super(contentsView);
    }

    @Override
    public String getTitle() {
        return AppHelpers.getString(R.string.newcontents_playlisttitle);
    }

    @Override
    public int getType() {
        return 1;
    }

}
