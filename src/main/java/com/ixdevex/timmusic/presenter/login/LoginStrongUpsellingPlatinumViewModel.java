/*
 * Backs a screen that shows the subscription-number-mismatch title and a platinum upselling
 * button. Both texts are looked up from StringsManager each time the binding reads them. Close and
 * upsell clicks are forwarded straight to the view.
 */
package com.ixdevex.timmusic.presenter.login;

import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.login.LoginStrongUpsellingPlatinumView;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

public class LoginStrongUpsellingPlatinumViewModel extends ViewModel {
    private LoginStrongUpsellingPlatinumView mView;
    private StringsManager mStringsManager;

    public LoginStrongUpsellingPlatinumViewModel(final LoginStrongUpsellingPlatinumView view){
        this.mView = view;
        // The strings manager is taken from the shared application context, not from the view.
        mStringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
    }

    @Bindable
    public String getTitle() {
        return mStringsManager.getString("subscription.number.no.match");
    }

    @Bindable
    public String getUpsellingText() {
        return mStringsManager.getString("upselling2platinum.generic.button");
    }

    public void onCloseClick(View v){
        mView.onCloseClick();
    }

    public void onUpsellingClick(View v){
        mView.onUpsellingToPlatinumClick();
    }
}
