/*
 * Holds the page URL for an external web view and fills its {id} placeholder with the session's
 * Adobe user id, or with the device id when that id is empty.
 */
package com.ixdevex.timmusic.presenter;

import android.text.TextUtils;

import com.ixdevex.timmusic.view.externalwebview.ExternalWebViewView;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class ExternalWebViewViewModel extends ViewModel {

    public String url;

    public ExternalWebViewViewModel(ExternalWebViewView externalWebViewView, String url) {
        super();

        this.externalWebViewView = externalWebViewView;
        this.url = url;
    }

    /**
     * The replacement is written back into url, so the first call sets the id. Later calls find no
     * placeholder and return the same string.
     */
    public String getUrl() {
        if (!TextUtils.isEmpty(SessionManager.getInstance().getAdobeUserId())) {
            url = url.replace("{id}", SessionManager.getInstance().getAdobeUserId());
        } else {
            url = url.replace("{id}", SessionManager.getDeviceId());
        }
        return url;
    }

    /**
     * Component related to this presenter
     */
    public ExternalWebViewView externalWebViewView;

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}
