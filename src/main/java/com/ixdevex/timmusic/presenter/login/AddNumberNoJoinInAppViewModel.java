/*
 * Backs the in-app screen that asks the user to insert a number. The two bindable getters supply
 * the prompt text from app resources and the title from the strings manager under a fixed key. The
 * two click handlers only forward close and insert taps to the attached view.
 */
package com.ixdevex.timmusic.presenter.login;

import android.view.View;

import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.login.AddNumberNoJoinInAppView;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

public class AddNumberNoJoinInAppViewModel extends ViewModel {

    private AddNumberNoJoinInAppView mView;
    private StringsManager mStringsManager;

    public AddNumberNoJoinInAppViewModel(AddNumberNoJoinInAppView v) {
        mView = v;
        // The strings manager is taken from the process-wide context holder, not from the view, so
        // the title lookup does not depend on the view's own context.
        mStringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
    }

    @Bindable
    public String getInsertText() {
        return AppHelpers.getString(R.string.no_join_in_app_insert_num);
    }

    @Bindable
    public String getTitle() {
        return mStringsManager.getString("no.join.aom");
    }

    public void onCloseClick(View v) {
        mView.onCloseClick();
    }

    public void onInsertClick(View v) {
        mView.onInsertClick();
    }
}
