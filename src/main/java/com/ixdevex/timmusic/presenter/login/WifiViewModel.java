/*
 * Forwards the Wi-Fi screen's login and retry clicks to WifiView and keeps only the view and a
 * strings manager.
 */
package com.ixdevex.timmusic.presenter.login;

import android.view.View;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.login.WifiView;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

public class WifiViewModel extends ViewModel {

    private WifiView mWifiView;
    private StringsManager mStringManager;

    public WifiViewModel(final WifiView view) {
        this.mWifiView = view;
        mStringManager  = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());

    }

    public void onLoginClick(View v) {
        mWifiView.onLoginRequest();
    }

    public void onRetryClick(View v) {
        mWifiView.onRetryRequest();
    }
}
