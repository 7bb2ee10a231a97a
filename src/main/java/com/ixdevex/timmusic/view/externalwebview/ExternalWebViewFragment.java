/*
 * Shows a web page inside a dialog that holds a WebView, with a caller-supplied title. newInstance
 * packs the title and url into the arguments. onCreateView inflates the data-bound layout.
 * onViewCreated installs a client that intercepts links, turns off caching, turns on JavaScript
 * and binds an ExternalWebViewViewModel built from the url. The WebView's pause, resume and
 * destroy calls follow the fragment's lifecycle, and opening the dialog pauses the shared
 * QueueManager playback.
 */
package com.ixdevex.timmusic.view.externalwebview;

import android.content.Intent;
import android.net.Uri;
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentExternalWebViewBinding;
import com.ixdevex.timmusic.presenter.ExternalWebViewViewModel;
import com.ixdevex.utilities.logs.CustomLog;

public class ExternalWebViewFragment extends DialogFragment implements ExternalWebViewView
{
    public static final String TAG = "ExternalWebViewFragment";
    public FragmentExternalWebViewBinding binding;

    /**
     * The title and url are stored under the keys "title" and "url", which onViewCreated reads
     * back, and either may be null.
     */
    public static ExternalWebViewFragment newInstance(String title, String url)
    {
        ExternalWebViewFragment extWevbView = new ExternalWebViewFragment();

        Bundle data = new Bundle();
        data.putString("title" ,title);
        data.putString("url" ,url);
        extWevbView.setArguments(data);

        return extWevbView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The dialog window gets no title bar of its own, so the only title shown is the one
        // onViewCreated puts in the layout's toolbar.
        setStyle(STYLE_NO_TITLE, R.style.GenericDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the dialog attaches the returned root itself, and the
        // binding is kept as a field for the lifecycle methods below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_external_web_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // binding stays null if onCreateView never ran, so this check lets the fragment be
        // destroyed without a view.
        if(binding != null)
        {
            WebView webView = binding.externalWebview;
            if(webView != null)
            {
                webView.destroy();
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pausing the WebView and its timers stops page activity while the dialog is not in the
        // foreground, and pauseTimers acts on every WebView in the process.
        binding.externalWebview.onPause();
        binding.externalWebview.pauseTimers();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Mirrors onPause by resuming the WebView and the process-wide timers.
        binding.externalWebview.onResume();
        binding.externalWebview.resumeTimers();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        CustomLog.d(TAG, "onViewCreated");

        ExternalWebViewFragment.WebViewClientImpl webViewClient = new ExternalWebViewFragment.WebViewClientImpl();

        WebView externalWebview = binding.externalWebview;
        // The link-intercepting client is installed before the view model is bound to the layout.
        externalWebview.setWebViewClient(webViewClient);

        WebSettings webSettings = externalWebview.getSettings();
        // Every load goes to the network instead of the cache, and JavaScript is enabled for the
        // hosted page.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);

        // The view model receives this fragment as its view together with the url argument, and
        // the layout reads it through the externalwebview binding variable.
        ExternalWebViewViewModel externalWebViewViewModel = new ExternalWebViewViewModel(this, (String)getArguments().getSerializable("url"));
        binding.setExternalwebview(externalWebViewViewModel);

        // The same title argument fills both the toolbar title and the separate title text view.
        binding.toolbar.setTitle((String)getArguments().getSerializable("title"));
        binding.toolbarTitle.setText((String)getArguments().getSerializable("title"));
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.subscription_info_text_color));

        binding.externalWebviewClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        QueueManager.getInstance().pause(true);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    /**
     * Both shouldOverrideUrlLoading overloads, the request-based one for API 21 and later and the
     * older string-based one, feed one Uri check, and returning false lets the WebView load the
     * URL itself.
     */
    public class WebViewClientImpl extends WebViewClient {
        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(request.getUrl(), view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Parsing the string into a Uri lets the older callback share the same prefix check.
            return shouldOverrideUrlLoading(Uri.parse(url), view);
        }

        // Sharing links are handed to an external app instead of being loaded in the WebView
        private boolean shouldOverrideUrlLoading(Uri url, WebView view)
        {
            if(url.toString().startsWith("https://share.example/sharing/"))
            {
                // Returning true after starting the ACTION_VIEW intent keeps the WebView from also
                // loading the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                view.getContext().startActivity(intent);
                return true;
            }

            return false;
        }
    }
}
