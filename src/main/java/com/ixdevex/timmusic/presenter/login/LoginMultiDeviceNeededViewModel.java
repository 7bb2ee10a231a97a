/*
 * Backs the screen that says multi-device use needs a higher plan. The close and upselling taps
 * send the view to home or to upselling. The button text and two title lines are read from the
 * strings manager under fixed keys.
 */
package com.ixdevex.timmusic.presenter.login;

import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.login.LoginMultiDeviceNeededView;
import com.ixdevex.timmusicutils.manager.StringsManager;

public class LoginMultiDeviceNeededViewModel extends ViewModel {
    private LoginMultiDeviceNeededView mView;
    private StringsManager mStringsManager;

    /**
     * Closing goes straight to the home view and keeps no state in this class.
     */
    public void onCloseButtonClicked(View v) {
        mView.showHomeView();
    }

    public void onUpsellingButtonClicked(View v) {
        mView.showUpsellingView();
    }

    /**
     * The button and both titles each read their own fixed key, so their texts can be changed
     * separately.
     */
    @Bindable
    public String getUpsellingButtonText() {
        return mStringsManager.getString("upselling2platinum.generic.button");
    }

    @Bindable
    public String getTitle1() {
        return mStringsManager.getString("multidevice.upselling2platinum.title1");
    }

    @Bindable
    public String getTitle2() {
        return mStringsManager.getString("multidevice.upselling2platinum.title2");
    }

}
