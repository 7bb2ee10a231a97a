/*
 * Backs the missing-number screen, supplying its title, subtitle, retry button text and bottom
 * text from StringsManager keys on each binding read. It forwards the retry click and the
 * access-without-subscription click to MissingMsisdnView.
 */
package com.ixdevex.timmusic.presenter.login;

import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.login.MissingMsisdnView;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;

public class MissingMsisdnViewModel extends ViewModel {
    private final StringsManager mStringsManager;
    private MissingMsisdnView mView;

    public MissingMsisdnViewModel(final MissingMsisdnView view) {
        this.mView = view;

        mStringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
    }

    public void onAccessWithoutSubscriptionClick(View v) {
        // The access-without-subscription action is tracked through the reporting utility before
        // the view handles the click.
        AdobeReportingUtils.buildOnBoardingActionAccediNonAbbonatoTO().trackAction();
        mView.onAccessWithoutSubscriptionClick();
    }

    @Bindable
    public String getRetryText() {
        return mStringsManager.getString("login.failed.wifi.button");
    }

    @Bindable
    public String getBottomText() {
        return mStringsManager.getString("login.failed.wifi.bottom");
    }

    @Bindable
    public String getSubtitle() {
        return mStringsManager.getString("multidevice.upselling2platinum.title2");
    }

    @Bindable
    public String getTitle() {
        return mStringsManager.getString("multidevice.upselling2platinum.title1");
    }

    /**
     * Retrying is left entirely to the view; this model keeps no state of its own.
     */
    public void onRetryClick(View v) { mView.onRetryRequest(); }
}
