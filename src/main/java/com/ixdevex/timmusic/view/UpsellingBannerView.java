package com.ixdevex.timmusic.view;

import com.ixdevex.timmusic.presenter.UpsellingBannerViewModel;

/**
 * Interface that define all communication for the upselling banner
 */
public interface UpsellingBannerView {

    /** Start upselling */
    void startUpselling();

    /**
     * Gives the view model behind the banner.
     */
    UpsellingBannerViewModel getUpsellingBannerViewModel();
}
