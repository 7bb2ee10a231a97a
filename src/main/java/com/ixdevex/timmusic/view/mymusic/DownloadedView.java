package com.ixdevex.timmusic.view.mymusic;

import android.content.Context;

import com.ixdevex.timmusic.view.LoadDataView;

/**
 * View contract for downloaded content; adds only a context getter to LoadDataView.
 */
public interface DownloadedView extends LoadDataView {

    /**
     * Returns an instance of the current context, in this fragment is the activity context
     *
     * @return Current context
     */
    Context getCurrentContext();

}
