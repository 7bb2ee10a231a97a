/*
 * Holds the terms-and-conditions view and supplies it the URL from the shared configuration; start
 * and stop only defer to the base class.
 */
package com.ixdevex.timmusic.presenter;

import com.ixdevex.timmusic.view.settings.TermsAndConditionsView;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;

/**
 * Terms And Conditions ViewModel
 *
 */
public class TermsAndConditionsViewModel extends ViewModel {

    public TermsAndConditionsView termsAndConditionsView;

    public TermsAndConditionsViewModel(TermsAndConditionsView termsAndConditionsView) {
        this.termsAndConditionsView = termsAndConditionsView;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    public String getTermsUrl() {
        // The value is read on every call, not cached, so each call returns the currently
        // configured value.
        String termsAndConditionsUrl = TimMusicConfiguration.getInstance().getTermsAndConditionsUrl();
        return termsAndConditionsUrl;
    }
}
