/*
 * Shows the terms and conditions page in a WebView under a toolbar with a back button. On the
 * first view creation it installs a WebViewClient that keeps every link out of the WebView, turns
 * off caching, and binds a TermsAndConditionsViewModel built with this fragment as its view.
 * Tapped links go through TimMusicUtils.manageWebViewLink, and only those it accepts are handed to
 * the system as view intents.
 */
package com.ixdevex.timmusic.view.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentTermsandconditionsBinding;
import com.ixdevex.timmusic.presenter.TermsAndConditionsViewModel;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.utilities.NetworkTypeConnection;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

public class TermsAndConditionsFragment extends BaseFragmentNoToolbar implements TermsAndConditionsView {

    private static final String TAG = TermsAndConditionsFragment.class.getSimpleName();
    /**
     * Cast from bindingView in the first onViewCreated; it stays null until then.
     */
    public FragmentTermsandconditionsBinding binding;

     /*
        LIFE CYCLE
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_termsandconditions);
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");

        // All setup sits inside this guard. A reused root view keeps the client, settings, view
        // model and toolbar from its first pass instead of being configured again.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentTermsandconditionsBinding) this.bindingView;

            WebViewClient wvc = new WebViewClientImpl();
            binding.webview.setWebViewClient(wvc);
            // LOAD_NO_CACHE makes the WebView ignore cached copies and fetch the page from the
            // network each time.
            binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.webview.getSettings().setAppCacheEnabled(false);

            // The view model receives this fragment as its view, and the same instance is then
            // handed to the layout's data binding.
            viewModel = new TermsAndConditionsViewModel(this);
            binding.setTermsandconditions((TermsAndConditionsViewModel)viewModel);


            binding.toolbar.setTitle(getResources().getString(R.string.termsandconditions_title));
            binding.toolbar.setTitleTextColor(getResources().getColor(R.color.subscription_info_text_color));

            binding.toolbar.setNavigationIcon(R.drawable.ico_back);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the back press when the fragment is no longer attached to an activity.
                    if(getmActivity()!=null)
                        getmActivity().onBackPressed();
                }
            });
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*
        WEBVIEW CLIENT
     */
    public class WebViewClientImpl extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            NetworkTypeConnection conn = new NetworkTypeConnection(SharedContextHolder.getInstance().getContext());
        }

        /**
         * Runs on API 21 and above, where the request carries the URL. Returning true in every
         * case stops the WebView from loading any link itself. A link opens only when
         * manageWebViewLink returns true, through an ACTION_VIEW intent that lets the system
         * choose the app.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            if(TimMusicUtils.manageWebViewLink(uri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                view.getContext().startActivity(intent);
            }
            return true;
        }

        /**
         * String-based variant with the same logic: the URL is parsed into a Uri first. True is
         * returned whether or not the link was opened, so rejected links are simply ignored.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if (TimMusicUtils.manageWebViewLink(uri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                view.getContext().startActivity(intent);
            }
            return true;
        }

    }
}
