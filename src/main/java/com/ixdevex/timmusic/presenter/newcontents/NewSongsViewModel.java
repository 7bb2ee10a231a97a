/*
 * Song tab of the new-contents pager. It gives the localized song title and type code 2, and takes
 * its items and progress flag from NewContentsModel.
 */
package com.ixdevex.timmusic.presenter.newcontents;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.view.newcontents.AllNewContentsView;

public class NewSongsViewModel extends NewContentsModel<SingleSongModel> {


    public NewSongsViewModel(AllNewContentsView contentsView) {
        super(contentsView);
    }

    @Override
    public String getTitle() {
        return AppHelpers.getString(R.string.newcontents_songtitle);
    }

    @Override
    public int getType() {
        return 2;
    }
}
