package com.ixdevex.timmusic.presenter.captcha;

import android.net.Uri;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.captcha.CaptchaView;

/**
 * <code>ViewModel</code> of the captcha <code>View</code>. It tracks the loading state and forwards the captcha
 * events to the related <code>View</code>.
 */
public class CaptchaViewModel extends ViewModel {

    private final CaptchaView captchaView;
    private boolean loading = false;

    /**
     * Instantiates a new Captcha view model.
     *
     * @param view the captcha view
     */
    public CaptchaViewModel(CaptchaView view) {
        captchaView = view;
    }

    /**
     * Sets the loading variable
     *
     * @param loading the loading variable
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        // The field is set before the notification, so anything reacting to it reads the new
        // value.
        notifyPropertyChanged(125);
    }

    /**
     * Method intercepting the captcha callback url
     *
     * @param url the url being loaded
     * @return true if the url was the captcha callback and has been handled
     */
    public boolean urlIntercepted(String url) {
        // Only a path ending in "/web/callback" that also carries a status parameter counts as the
        // callback. Every other url returns false, including a callback path without status.
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        //Must return false for anything other than the callback url
        if (path != null && path.endsWith("/web/callback") && uri.getQueryParameter("status") != null) {
            // The captcha and hash parameters are passed as they are, so either may be null when
            // absent from the url.
            captchaView.onCaptchaSolved(uri.getQueryParameter("status"), uri.getQueryParameter("captcha"), uri.getQueryParameter("hash"));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Close.
     *
     * @param view the view
     */
    public void close(View view) {
        captchaView.onCaptchaClosed();
    }

    /**
     * Fatal error.
     */
    public void fatalError() {
        captchaView.onFatalError();
    }

    public @Bindable
    boolean isLoading() {
        return loading;
    }
}
