/*
 * Hosts a WebView that loads an upselling page and watches its navigations for result URLs.
 * onViewCreated sets up the WebView, builds the view model from the "url" argument, sets the
 * toolbar title from the "title" argument, wires the close button and then loads the start URL.
 * WebViewClientImpl checks each navigation. A URL containing "mipsuccess" has its subscription
 * query parameters read, reported to analytics and shown in a SubscriptionCompletedDialogFragment.
 * A URL containing "miperror" closes the screen through a back press. Arguments must be set
 * through newInstance so both keys exist.
 */
package com.ixdevex.timmusic.view.upsellingwebview;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixdevex.timmusic.databinding.FragmentUpsellingWebviewBinding;
import com.ixdevex.timmusic.presenter.UpsellingWebViewViewModel;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.dialog.SubscriptionCompletedDialogFragment;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.text.DecimalFormat;
import java.util.Currency;

public class UpsellingWebViewFragment extends BaseFragmentNoToolbar implements UpsellingWebViewView {

    private static final String TAG = "UpsellingWebViewFragment";
    /**
     * First URL loaded into the WebView, taken from the view model rather than straight from the
     * arguments.
     */
    private String startUrl;
    /**
     * Set once in onViewCreated from the inherited bindingView and null until then, so
     * onDestroyView depends on onViewCreated having run.
     */
    public FragmentUpsellingWebviewBinding binding;

    /**
     * Stores the title and URL as string arguments. onViewCreated reads them back by the same
     * keys, so the keys must stay in step.
     */
    public static UpsellingWebViewFragment newInstance(String title, String url) {
        UpsellingWebViewFragment fragment = new UpsellingWebViewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindingView = null;
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_upselling_webview);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the WebView after the base teardown so it releases its page state.
        binding.upsellingWebview.destroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");

        // Setup runs only while hasInitializedRootView is false, and the flag is set at once.
        // While it stays set, a later onViewCreated on the same fragment neither reconfigures nor
        // reloads the WebView.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentUpsellingWebviewBinding) bindingView;

            WebViewClientImpl webViewClient = new WebViewClientImpl();
            WebView webView = binding.upsellingWebview;
            // Set before loadUrl so that navigations out of the first page already go through the
            // result-URL checks.
            webView.setWebViewClient(webViewClient);

            WebSettings webSettings = webView.getSettings();
            // Caching is off so each visit fetches the page afresh. JavaScript is on for the
            // page's own scripts, and wide viewport with overview mode zooms the page out to fit
            // the view width.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAppCacheEnabled(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            // getSerializable on a value stored with putString returns that same string, so the
            // cast holds.
            viewModel = new UpsellingWebViewViewModel(this, (String) getArguments().getSerializable("url"));

            binding.setUpsellingwebview((UpsellingWebViewViewModel) viewModel);

            binding.toolbar.setTitle((String) getArguments().getSerializable("title"));
            binding.toolbarTitle.setText((String) getArguments().getSerializable("title"));
            binding.toolbar.setTitleTextColor(getResources().getColor(R.color.subscription_info_text_color));
            startUrl = ((UpsellingWebViewViewModel) viewModel).getUrl();
            binding.upsellingWebview.loadUrl(startUrl);

            binding.upsellingWebviewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getActivity is null once the fragment is detached, so a click is ignored
                    // then.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });

        }
    }

    /**
     * Inner class so it can reach the fragment's manager and activity. Both public overloads
     * funnel into one private helper. Returning true stops the WebView from loading that URL, and
     * false lets it load as usual.
     */
    public class WebViewClientImpl extends WebViewClient {

        // Use only for api >= 21
        @RequiresApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On API 21 and above WebView calls this overload with a request object, and only its
            // URL is used.
            return shouldOverrideUrlLoading(request.getUrl(), view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older API levels call the string form instead. Parsing it to a Uri gives both paths
            // the same input.
            return shouldOverrideUrlLoading(Uri.parse(url), view);
        }

        private boolean shouldOverrideUrlLoading(Uri url, WebView view) {
            boolean flag = false;

            // Matches the marker anywhere in the URL, host and path included. It is checked before
            // the error marker, so a URL containing both counts as a success.
            if (url.toString().contains("mipsuccess")) {
                String subscriptionName = "";
                String subscriptionAmount = "";
                String subscriptionCategory = "";
                String subscriptionMaxStream = "";
                String subscriptionCurrency = "";

                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();

                // Each name must be registered for parseUrl to keep its value. Values pass the
                // URL-and-space-legal sanitizer, so characters outside that set are altered.
                sanitizer.registerParameter("subscriptionName", UrlQuerySanitizer.getUrlAndSpaceLegal());
                sanitizer.registerParameter("subscriptionAmount", UrlQuerySanitizer.getUrlAndSpaceLegal());
                sanitizer.registerParameter("subscriptionCategory", UrlQuerySanitizer.getUrlAndSpaceLegal());
                sanitizer.registerParameter("subscriptionMaxStream", UrlQuerySanitizer.getUrlAndSpaceLegal());
                sanitizer.registerParameter("subscriptionCurrency", UrlQuerySanitizer.getUrlAndSpaceLegal());

                // Parse the query string
                sanitizer.parseUrl(url.toString());

                // Get all parameters in the set
                java.util.List<UrlQuerySanitizer.ParameterValuePair> paramList = sanitizer.getParameterList();

                // Missing parameters stay as empty strings. If a name occurs more than once in the
                // list, the last occurrence wins.
                for (UrlQuerySanitizer.ParameterValuePair p : paramList) {
                    if (p.mParameter.contentEquals("subscriptionName")) {
                        subscriptionName = p.mValue;
                    }
                    if (p.mParameter.contentEquals("subscriptionAmount")) {
                        subscriptionAmount = p.mValue;
                    }
                    if (p.mParameter.contentEquals("subscriptionCategory")) {
                        subscriptionCategory = p.mValue;
                    }
                    if (p.mParameter.contentEquals("subscriptionMaxStream")) {
                        subscriptionMaxStream = p.mValue;
                    }
                    if (p.mParameter.contentEquals("subscriptionCurrency")) {
                        subscriptionCurrency = p.mValue;
                    }
                }

                SubscriptionCompletedDialogFragment dialog;
                // Defaults to 0 when the parameter is missing or not an integer. For example,
                // "abc" logs the parse error and leaves 0.
                int maxStreams = 0;
                try {
                    if (!TextUtils.isEmpty(subscriptionMaxStream)) {
                        maxStreams = Integer.parseInt(subscriptionMaxStream);
                    }
                } catch (Throwable throwable) {
                    CustomLog.d(TAG, "error on subscriptionMaxStream parsing", throwable);
                }

                // Stays empty unless both currency and amount are present and valid. An unknown
                // currency code or a non-numeric amount throws inside formatPrice or
                // Double.valueOf; the error is logged and the dialog gets no price.
                String priceString = "";
                try {
                    if (!TextUtils.isEmpty(subscriptionCurrency) && !TextUtils.isEmpty(subscriptionAmount)) {
                        priceString = formatPrice(subscriptionCurrency, Double.valueOf(subscriptionAmount));
                    }
                } catch (Throwable throwable) {
                    CustomLog.d(TAG, "Error on price formatting", throwable);
                }

                // SEND ADOBE ANALYTICS
                ProfileType profileType = ProfileType.fromSubscriptionCategory(SubscriptionCategory.enumFromValue(subscriptionCategory));
                // Analytics is sent before the dialog is shown, using the profile type derived
                // from the category text.
                AdobeReportingUtils.buildNewSubscriptionActivatedTO(profileType).trackAction();

                dialog = SubscriptionCompletedDialogFragment.newInstance(subscriptionName, priceString, subscriptionCategory, maxStreams);

                // Shown through the fragment's manager under a fixed tag. Returning true keeps the
                // WebView on its current page.
                dialog.show(getFragmentManager(), "SubscriptionCompletedDialogFragment");

                flag = true;
            } else if (url.toString().contains("miperror")) {
                // An error result leaves the screen by a back press instead of loading the error
                // URL.
                getmActivity().onBackPressed();

                flag = true;
            }

            return flag;
        }
    }

    /**
     * Prefixes the currency's symbol for the default locale, then a space, then the price with
     * exactly two decimals. For example, in a US English default locale formatPrice("USD", 4.5)
     * gives "$ 4.50". Currency.getInstance throws on a code that is not a known ISO 4217 code.
     */
    public static String formatPrice(String currencyCode, Double price) {
        DecimalFormat formatter = new DecimalFormat("0.00");

        return Currency.getInstance(currencyCode).getSymbol() + " " + formatter.format(price);
    }

}
