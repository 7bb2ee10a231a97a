/*
 * Holds one URL for a data-bound web view; setting it notifies bound views, and start and stop do
 * nothing.
 */
package com.ixdevex.timmusic.presenter.home;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;

public class WebViewModel extends ViewModel {

    private String webUrl;

    public WebViewModel(String url){
        // Uses the setter so the initial URL is stored and notified the same way as later updates.
        this.setWebUrl(url);
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        notifyPropertyChanged(391);
    }

    @Override
    public void start() {
	
    }

    @Override
    public void stop() {

    }

    @Bindable
    public String getWebUrl() {
        return webUrl;
    }
    
}
