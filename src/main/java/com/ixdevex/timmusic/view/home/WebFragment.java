/*
 * Hosts a WebView under a toolbar with a fixed title and a back button. The WebView loads a web
 * address taken from the fragment arguments or from saved state. The address survives recreation
 * through onSaveInstanceState, gets a scheme prepended if it lacks one, and is handed to a view
 * model bound to the layout. Setup runs once per root view, guarded by the inherited
 * hasInitializedRootView flag. Link taps inside the page go to the inner client, which may hand
 * them to another app.
 */
package com.ixdevex.timmusic.view.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentWebBinding;
import com.ixdevex.timmusic.presenter.home.WebViewModel;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.utilities.logs.CustomLog;

public class WebFragment extends BaseFragmentNoToolbar {

    public FragmentWebBinding binding;
    private static final String TAG = WebFragment.class.getSimpleName();

    /**
     * Address to load; it stays null until read, and it is stored under the key weburl in both the
     * arguments and the saved state.
     */
    private String webUrl;

    public WebFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("weburl", webUrl);

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int contentView = R.layout.fragment_web;
        return getPersistentView(inflater, container, savedInstanceState, contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");
        // Without this guard, a reused view would get a second client, a second view model and
        // duplicate listeners.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;

            binding = (FragmentWebBinding) bindingView;
            ((TextView)(binding.toolbarSettings.toolbar.findViewById(R.id.custom_title))).setText(R.string.settings_assistenza);
            binding.toolbarSettings.toolbar.setNavigationIcon(R.drawable.ico_back);
            binding.toolbarSettings.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getmActivity() != null)
                        getmActivity().onBackPressed();
                }
            });

            // On recreation, saved state takes the place of the arguments; a missing key leaves
            // the address null, and then no view model is created.
            if (savedInstanceState == null) {
                if (getArguments() != null) {
                    webUrl = getArguments().getString("weburl");
                }
            } else {
                webUrl = savedInstanceState.getString("weburl");
            }

            WebViewClientImpl webViewClient = new WebViewClientImpl();
            binding.webview.setWebViewClient(webViewClient);
            binding.webview.getSettings().setJavaScriptEnabled(true);

            if (webUrl != null) {
                if (!webUrl.startsWith("http")) {
                    webUrl = "http://" + webUrl;
                }
                viewModel = new WebViewModel(webUrl);
                binding.setWeb((WebViewModel) viewModel);
            }
        }
        // Runs on every view creation, outside the guard, unlike the setup above.
        setToolbar("");

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Links accepted by TimMusicUtils.manageWebViewLink are opened externally; the WebView never navigates itself.
    public class WebViewClientImpl extends WebViewClient {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();

            // The URI is opened outside only when the shared link check accepts it.
            boolean manageLink = TimMusicUtils.manageWebViewLink(uri);
            if(manageLink) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // URI.
                view.getContext().startActivity(intent);
            }
            // Returning true for every URL means a rejected link does nothing at all.
            return true;
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older platforms call this string overload; it mirrors the request version, so
            // behavior matches across API levels.
            Uri uri = Uri.parse(url);

            boolean manageLink = TimMusicUtils.manageWebViewLink(uri);
            if(manageLink) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                view.getContext().startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
