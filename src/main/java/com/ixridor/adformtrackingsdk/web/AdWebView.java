/*
 * A JavaScript-enabled WebView that sends tracking requests. Callers pass only a path and query;
 * loadUrl prefixes the tracking host with an https or http scheme, chosen by the enabledHttps
 * flag. Cookies are switched off globally just before each load, and the inner client switches
 * them back on when the page finishes. It then notifies the WebViewListener. That listener is how
 * NetworkLoader learns a request is done.
 */
package com.ixridor.adformtrackingsdk.web;

import android.content.Context;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixridor.adformtrackingsdk.utils.Utils;

/**
 * WebView that loads tracking requests
 */
public class AdWebView extends WebView {

    private static final String TAG = "AdWebView";
    private WebViewListener listener;
    /**
     * Defaults to https. It is read on every loadUrl call, so a change affects only later loads.
     */
    private boolean enabledHttps = true;

    public AdWebView(Context context, WebViewListener listener) {
        super(context);
        this.listener = listener;
        getSettings().setJavaScriptEnabled(true);
        // The setting used here is available only from API 16, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 16) {
            getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Utils.d( "WebChromeClient:JS:onConsoleMessage: " + consoleMessage);
                return super.onConsoleMessage(consoleMessage);
            }
        });

        setWebViewClient(new AdWebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        // disabling cookie manager while loading trackpoint
        String loading_url = enabledHttps ? "https://track.vendor.example" + url : "http://track.vendor.example" + url;

        // CookieManager is process-wide, so cookies stay off for all WebViews until onPageFinished
        // turns them back on.
        CookieManager.getInstance().setAcceptCookie(false);
        super.loadUrl(loading_url);
    }

    public void setEnabledHttps(boolean enabledHttps) {
        this.enabledHttps = enabledHttps;
    }

    public interface WebViewListener {
        void onPageFinished(WebView webView, String url);
    }

    public class AdWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //re-enabling processing of received cookies
            CookieManager.getInstance().setAcceptCookie(true);
            if (listener != null) {
                listener.onPageFinished(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Both overloads return the default response, so requests load without interception.
            // The String overload is the form used by older API levels.
            WebResourceResponse response = super.shouldInterceptRequest(view, request);

            return response;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            return response;
        }


    }
}
