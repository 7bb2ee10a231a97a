/*
 * Bridges WebView events to a CaptchaViewModel. Page start and finish toggle its loading flag, and
 * navigations are handed to it for interception. A load error on the one watched page URL becomes
 * a fatal error, while other errors get the default handling.
 */
package com.ixdevex.timmusic.view.captcha;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel;

public class CaptchaWebViewClient extends WebViewClient {

    private final CaptchaViewModel model;

    /**
     * The exact URL whose load failure is unrecoverable; when it is null, no error is escalated.
     */
    @Nullable
    private final String pageUrlToInterceptOnError;

    public CaptchaWebViewClient(CaptchaViewModel model, String pageUrlToInterceptOnError) {
        this.model = model;
        this.pageUrlToInterceptOnError = pageUrlToInterceptOnError;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        model.setLoading(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        model.setLoading(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The match is by exact string, so an error on an image or script of the page, or on a
        // redirect target, goes to the default handling instead.
        if (pageUrlToInterceptOnError != null && pageUrlToInterceptOnError.equals(request.getUrl().toString())) {
            onUnrecoverableError();
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (pageUrlToInterceptOnError != null && pageUrlToInterceptOnError.equals(failingUrl)) {
            onUnrecoverableError();
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    private void onUnrecoverableError() {
        model.fatalError();
    }

    /**
     * Returning true stops the WebView from loading the URL, so the model decides which
     * navigations it consumes.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return model.urlIntercepted(url);
    }
}
