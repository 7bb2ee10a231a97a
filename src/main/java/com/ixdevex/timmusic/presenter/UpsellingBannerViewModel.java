package com.ixdevex.timmusic.presenter;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.ixdevex.timmusic.view.UpsellingBannerView;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * The flags are stored, but the observable the view binds to is always set to false.
 */
public class UpsellingBannerViewModel extends ViewModel {
    private UpsellingBannerView upsellingBannerView;
    private StringsManager mStringManager;
    private boolean bannerVisible; // if this viewModel controlled object must be shown or hidden
    private boolean upsellingVisible; // if this upselling page must be shown or hidden
    private ObservableBoolean _bannerVisible;

    public UpsellingBannerViewModel(UpsellingBannerView upsellingBannerView) {
        this.upsellingBannerView = upsellingBannerView;
        mStringManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        bannerVisible = false; //invisible at start, comunication with outside logic is needed
        upsellingVisible = false;
        _bannerVisible = new ObservableBoolean(false);
        // Calls setBannerVisible during construction, so the fields must be initialised before
        // this line.
        updateUserStatus();
    }

    @Bindable
    public String getBannerText() {
        return mStringManager.getString("us.banner.title");
    }

    /**
     * Listener for upselling banner click
     */
    public void onUpsellingBannerClicked(View v) {
        AdobeReportingUtils.buildUpsellingBannerClickedTO().trackAction();
        upsellingBannerView.startUpselling();
    }

    /**
     * set if is visible or not
     */
    public void setBannerVisible(boolean bannerVisible) {
        this.bannerVisible = bannerVisible;
        updateBannerVisibility();
    }

    /**
     * The same ObservableBoolean is returned on every call, so bindings see later set calls.
     */
    public ObservableBoolean isBannerVisible() {
        return _bannerVisible;
    }

    public void setUpsellingVisible(boolean upsellingVisible) {
        this.upsellingVisible = upsellingVisible;
        updateBannerVisibility();
    }

    /**
     * call this function when user change subscription to
     * check if this status can change visibility of controlled object
     */
    public void updateUserStatus() {
        SessionManager sessionManager = SessionManager.getInstance();
        boolean isTimUser = sessionManager.getUserType() == SessionManager.UserType.TIM_USER;
        boolean thereAValidSubscription= sessionManager.isThereAValidSubscription();
        // Visible unless the user is a TIM_USER with a valid subscription.
        boolean shouldBeVisible = !isTimUser || !thereAValidSubscription;
        setBannerVisible(shouldBeVisible);
    }

    // update visible status of this item: the banner is always kept hidden
    private void updateBannerVisibility() {
        _bannerVisible.set(false);
    }
}
