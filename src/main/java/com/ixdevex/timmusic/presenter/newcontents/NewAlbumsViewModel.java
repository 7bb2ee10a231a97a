/*
 * Album tab of the new-contents pager. It gives the localized album title and type code 0, and
 * takes its items and progress flag from NewContentsModel.
 */
package com.ixdevex.timmusic.presenter.newcontents;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.AlbumModel;
import com.ixdevex.timmusic.view.newcontents.AllNewContentsView;

public class NewAlbumsViewModel extends NewContentsModel<AlbumModel> {

    public NewAlbumsViewModel(AllNewContentsView contentsView) {
        super(contentsView);
    }

    @Override
    public String getTitle() {
        return AppHelpers.getString(R.string.newcontents_albumtitle);
    }

    @Override
    public int getType() {
        return 0;
    }

}
