/*
 * Shows a page in a WebView built at runtime and links it to native code. onViewCreated sets up
 * the WebView, registers a navigation client and a JavaScript bridge named "nativeApp", and adds
 * the view to the layout. It calls the subclass init() last, so init can call postRequest, which
 * builds the launch URL from the area, token and device data and loads it. The page reports back
 * through the bridge methods, which run on a WebView thread. They pass each outcome to
 * onRegisterSuccess, onRegisterError or onCloseWebView by posting to the main looper.
 */
package com.ixdevex.timmusic.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.ixdevex.cubomusica.R;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.entity.request.MipRequest;
import com.ixdevex.timmusicutils.entity.response.MipResponse;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.HashMap;

public abstract class AbstractMipWebviewFragment extends BaseFragmentNoToolbar implements LoadDataView {

    private static final String TAG = "MipWebviewFragment";

    /**
     * Assigned in onViewCreated and destroyed in onDestroyView; postRequest dereferences it, so it
     * can only run after onViewCreated.
     */
    private WebView mMipView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built in code with the activity and attached to the container below; onDestroyView
        // detaches and destroys it.
        mMipView = new WebView(getmActivity());

        WebSettings webSettings = mMipView.getSettings();

        // Do not load from cache or set caching
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);

        // Enable Javascript
        webSettings.setJavaScriptEnabled(true);

        // Use the wide viewport and load the page in overview mode
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        mMipView.setWebViewClient(new MyWebViewClient());
        // Page scripts reach this object as window.nativeApp; only its @JavascriptInterface
        // methods are callable from the page, and they are invoked on a WebView thread rather than
        // the main thread.
        mMipView.addJavascriptInterface(new WebAppInterface(requireActivity()), "nativeApp");

        // getView() is non-null here because onCreateView returned the inflated layout; the
        // container id must exist in that layout or addView below throws a NullPointerException.
        ViewGroup webViewContainer = getView().findViewById(R.id.registration_fragment_webview_container);
        webViewContainer.addView(mMipView);

        // Obtain the close button and the title of the Toolbar
        View closeButton = getView().findViewById(R.id.toolbar_close_button);
        TextView toolbartTitle = getView().findViewById(R.id.toolbar_title);

        // Set the title of the Toolbar

        toolbartTitle.setText(getTitle());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click may arrive after the fragment has been detached, when there is no
                // activity to go back from.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // Runs after the client, bridge and title are in place, so a URL loaded from init already
        // has its callbacks wired.
        init();
    }

    @Override
    public void onDestroyView() {
        if (mMipView != null) {
            // The WebView is removed from its parent before destroy() so the layout does not keep
            // a destroyed child; the field itself is not cleared.
            ViewGroup parent = (ViewGroup) mMipView.getParent();
            if (parent != null) {
                parent.removeView(mMipView);
            }
            mMipView.destroy();
        }
        super.onDestroyView();
    }

    public abstract void init();

    public abstract String getTitle();

    /**
     * Called on the main thread when the page reports onboarding completion; either argument is
     * null if the JSON lacks that field.
     */
    public abstract void onRegisterSuccess(String username, String thirdPartJwt);

    /**
     * Called on the main thread with the map built in MIPExecutionKO; see that method for which
     * entries it holds.
     */
    public abstract void onRegisterError(HashMap<String, String> errorData);

    /**
     * Called on the main thread whenever the flow ends without a success or a mapped error,
     * including when the bridge payload fails to parse.
     */
    public abstract void onCloseWebView();

    /**
     * The area decides which optional fields are sent: "selfcare" adds the token and the username,
     * "nextSteps" adds the token and nextStep, and any other area sends neither. area must not be
     * null, because area.equals is called on it. For example, area "nextSteps" with nextStep "pay"
     * gives area, platform, thirdPartJwt and nextStep, followed by the eight channel and device
     * parameters.
     */
    public void postRequest(String area, String thirdPartJwt, String username, String nextStep) {
        MipRequest request = new MipRequest();
        request.setArea(area);

        if (area.equals("selfcare") || area.equals("nextSteps")) {
            request.setThirdPartJwt(thirdPartJwt);

            if (area.equals("selfcare")) {
                request.setUsername(username);
            }
            if (area.equals("nextSteps")) {
                request.setNextStep(nextStep);
            }
        }

        request.setPlatform("android");
        request.setChannel_id("APPLICATION");
        // Joins the app name from NetworkManager and the http.agent system property with one
        // space.
        request.setUser_agent(NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).getUserAgentAppName() + " " + System.getProperties().getProperty("http.agent"));
        request.setApp_instance_id(NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).getMipInstanceId());
        // The ANDROID_ID value, read through the shared application context rather than the
        // fragment's.
        request.setDevice_id(android.provider.Settings.Secure.getString(SharedContextHolder.getInstance().getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        request.setDevice_brand(Build.MANUFACTURER);
        request.setDevice_model(Build.MODEL);
        request.setDevice_os_name("ANDROID");
        request.setDevice_os_version(Build.VERSION.RELEASE);

        String baseUrl = NetworkConfiguration.getInstance().getmMipBaseUrl() + "/m-api/TIM/TRUSTED/TIMMUSIC/1/IT/MMLAUNCHER";


        // Holds the same query as uri as unescaped text; it is only written to the debug log
        // below.
        String settingsurlPlain = "area=" + request.getArea() + "&platform=" + request.getPlatform();

        // appendQueryParameter percent-encodes each value, so spaces in the user agent or device
        // model are escaped in the query.
        Uri.Builder uri = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter("area", request.getArea())
                .appendQueryParameter("platform", request.getPlatform());

        // Has the same parameters as uri, but username comes before area and platform; it also
        // only feeds a log line.
        Uri.Builder uriNoEnc = Uri.parse(baseUrl).buildUpon();

        // A null or empty optional value is left out entirely rather than sent as an empty
        // parameter.
        if (request.getUsername() != null && !request.getUsername().isEmpty()) {
            settingsurlPlain += "&username=" + request.getUsername();
            uri.appendQueryParameter("username", request.getUsername());
            uriNoEnc.appendQueryParameter("username", request.getUsername());
        }

        uriNoEnc.appendQueryParameter("area", request.getArea())
                .appendQueryParameter("platform", request.getPlatform());

        if (request.getThirdPartJwt() != null && !request.getThirdPartJwt().isEmpty()) {
            settingsurlPlain += "&thirdPartJwt=" + request.getThirdPartJwt();
            uri.appendQueryParameter("thirdPartJwt", request.getThirdPartJwt());
            uriNoEnc.appendQueryParameter("thirdPartJwt", request.getThirdPartJwt());
        }

        if (request.getNextStep() != null && !request.getNextStep().isEmpty()) {
            settingsurlPlain += "&nextStep=" + request.getNextStep();
            uri.appendQueryParameter("nextStep", request.getNextStep());
            uriNoEnc.appendQueryParameter("nextStep", request.getNextStep());
        }

        settingsurlPlain += "&X-Channel-Id=" + request.getChannel_id() +
                "&User-Agent=" + request.getUser_agent() +
                "&X-App-Instance-Id=" + request.getApp_instance_id() +
                "&X-Device-Id=" + request.getDevice_id() +
                "&X-Device-Brand=" + request.getDevice_brand() +
                "&X-Device-Model=" + request.getDevice_model() +
                "&X-Device-Os-Name=" + request.getDevice_os_name() +
                "&X-Device-Os-Version=" + request.getDevice_os_version();

        // Channel and device data travel as query parameters named like HTTP headers. Because they
        // are appended last, the order is area, platform, username, thirdPartJwt, nextStep, then
        // these.
        uri.appendQueryParameter("X-Channel-Id", request.getChannel_id());
        uri.appendQueryParameter("User-Agent", request.getUser_agent());
        uri.appendQueryParameter("X-App-Instance-Id", request.getApp_instance_id());
        uri.appendQueryParameter("X-Device-Id", request.getDevice_id());
        uri.appendQueryParameter("X-Device-Brand", request.getDevice_brand());
        uri.appendQueryParameter("X-Device-Model", request.getDevice_model());
        uri.appendQueryParameter("X-Device-Os-Name", request.getDevice_os_name());
        uri.appendQueryParameter("X-Device-Os-Version", request.getDevice_os_version());

        uriNoEnc.appendQueryParameter("X-Channel-Id", request.getChannel_id());
        uriNoEnc.appendQueryParameter("User-Agent", request.getUser_agent());
        uriNoEnc.appendQueryParameter("X-App-Instance-Id", request.getApp_instance_id());
        uriNoEnc.appendQueryParameter("X-Device-Id", request.getDevice_id());
        uriNoEnc.appendQueryParameter("X-Device-Brand", request.getDevice_brand());
        uriNoEnc.appendQueryParameter("X-Device-Model", request.getDevice_model());
        uriNoEnc.appendQueryParameter("X-Device-Os-Name", request.getDevice_os_name());
        uriNoEnc.appendQueryParameter("X-Device-Os-Version", request.getDevice_os_version());

        settingsurlPlain = baseUrl + "?" + settingsurlPlain;

        String settingsurl = uri.build().toString();

        String settingsurlNoEnc = uriNoEnc.build().toString();

        CustomLog.d(TAG, "url built encoded: " + maskJwt(settingsurl, request.getThirdPartJwt()));
        CustomLog.d(TAG, "url built noenc: " + maskJwt(settingsurlNoEnc, request.getThirdPartJwt()));

        CustomLog.d(TAG, "url plain: " + maskJwt(settingsurlPlain, request.getThirdPartJwt()));

        // Only the encoded URL is loaded; what the page does next comes back through
        // MyWebViewClient and WebAppInterface.
        mMipView.loadUrl(settingsurl);
    }

    // Hides the token in text that is written to the log
    private static String maskJwt(String text, String jwt) {
        // With no token to hide, the text is returned unchanged; otherwise every occurrence is
        // replaced, so "a=xyz&b=xyz" with jwt "xyz" becomes "a=***&b=***".
        if (text == null || jwt == null || jwt.isEmpty()) {
            return text;
        }
        return text.replace(jwt, "***");
    }

    /**
     * Leaves the screen when a navigation URL contains "KO" and lets the WebView load every other
     * URL itself.
     */
    public class MyWebViewClient extends WebViewClient {

        private MyWebViewClient() {}

        /**
         * Give the host application a chance to take over the control when a new
         * url is about to be loaded in the current WebView.
         *
         * @param view    The WebView that is initiating the callback.
         * @param request The url to be loaded.
         * @return True if the host application wants to leave the current WebView
         * and handle the url itself, otherwise return false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload is used on newer API levels and the String overload on
            // older ones; both end in the private Uri version below.
            return shouldOverrideUrlLoading(request.getUrl(), view);
        }

        /**
         * Give the host application a chance to take over the control when a new
         * url is about to be loaded in the current WebView.
         *
         * @param view The WebView that is initiating the callback.
         * @param url  The url to be loaded.
         * @return True if the host application wants to leave the current WebView
         * and handle the url itself, otherwise return false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return shouldOverrideUrlLoading(Uri.parse(url), view);
        }

        private boolean shouldOverrideUrlLoading(Uri uri, WebView view) {
            String urlString = uri.toString();
            // This is a case-sensitive substring test over the whole URL, path and query:
            // ".../resultKO" and "...?status=KO" both match, and "...?status=ko" does not.
            // Returning true stops the WebView from loading the URL after back is pressed.
            if (urlString.contains("KO")) {
                CustomLog.d(TAG, "shouldOverrideUrlLoading is a KO");
                getmActivity().onBackPressed();
                return true;
            } else {
                CustomLog.d(TAG, "shouldOverrideUrlLoading: " + urlString);
                // Returning false lets the WebView load the URL itself.
                return false;
            }
        }

    }

    /**
     * Each method receives a JSON string from page script and parses it with Gson into
     * MipResponse. Results reach the fragment only through Handler posts to mContext's main
     * looper, because these calls do not arrive on the main thread.
     */
    public class WebAppInterface {
        /**
         * Used only for its main looper.
         */
        public Context mContext;

        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void MIPExecutionKO(String info) {
            CustomLog.d(TAG, "MIPExecutionKO callback from JS: " + info);
            // A null info does nothing: there is no error callback and no close.
            if (info != null) {
                try {
                    Gson gson = new GsonBuilder().create();
                    MipResponse mipResponse = gson.fromJson(info, MipResponse.class);
                    // When extended data is missing or empty, the web view is closed instead of an
                    // error being reported.
                    if (mipResponse.getExtendedData() != null && mipResponse.getExtendedData().size() > 0) {
                        final HashMap<String, String> extendedDataMapped = new HashMap<>();
                        for (MipResponse.MipExtendedData extendedData : mipResponse.getExtendedData()) {
                            // Entries are scanned in order. The first entry with both errorCode
                            // and errorMessage is added and ends the loop, so key/value entries
                            // before it stay and those after it are dropped. For example, [{key a,
                            // value 1}, {errorCode E1, errorMessage m}, {key b, value 2}] yields
                            // {a=1, errorCode=E1, errorMessage=m}. Entries without a complete pair
                            // are skipped, and a repeated key keeps its later value.
                            if (extendedData.getErrorCode() != null && extendedData.getErrorMessage() != null) {
                                // If there are the errorCode and errorMessage, we get only those
                                extendedDataMapped.put("errorCode", extendedData.getErrorCode());
                                extendedDataMapped.put("errorMessage", extendedData.getErrorMessage());
                                break;
                            } else if (extendedData.getKey() != null && extendedData.getValue() != null) {
                                // All the other cases, we store all in the Map and get the value
                                extendedDataMapped.put(extendedData.getKey(), extendedData.getValue());
                            }
                        }
                        // The map is fully built before it is posted, so the main-thread callback
                        // sees it complete.
                        new Handler(mContext.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                onRegisterError(extendedDataMapped);
                            }
                        });
                    } else {
                        closeWeb();
                    }
                } catch (Exception e) {
                    CustomLog.e(TAG, "MIPExecutionKO KO parsing: " + e);
                    closeWeb();
                }
            }
        }

        @JavascriptInterface
        public void MIPserviceOnboardingCompleted(String info) {
            CustomLog.d(TAG, "MIPserviceOnboardingCompleted callback from JS");

            // A null info or malformed JSON closes the web view instead of registering.
            if (info != null) {
                try {
                    Gson gson = new GsonBuilder().create();
                    MipResponse mipResponse = gson.fromJson(info, MipResponse.class);
                    CustomLog.d(TAG, "MIPserviceOnboardingCompleted username: " + mipResponse.getUsername());
                    // Only whether a token arrived is logged, never its value.
                    CustomLog.d(TAG, "MIPserviceOnboardingCompleted token received: " + (mipResponse.getThirdPartJwt() != null));
                    // The username and token are passed on even if either field is missing from
                    // the JSON.
                    register(mipResponse.getUsername(), mipResponse.getThirdPartJwt());
                } catch (JsonSyntaxException e) {
                    closeWeb();
                }
            } else {
                closeWeb();
            }
        }

        @JavascriptInterface
        public void MIPserviceFunnelCompleted(String info) {
            CustomLog.d(TAG, "MIPserviceFunnelCompleted callback from JS: " + info);
            // The result is only logged; the web view closes whether or not info parses.
            if (info != null) {
                try {
                    Gson gson = new GsonBuilder().create();
                    MipResponse mipResponse = gson.fromJson(info, MipResponse.class);
                    CustomLog.d(TAG, "MIPserviceFunnelCompleted result: " + mipResponse.getResult());
                } catch (JsonSyntaxException e) {
                    CustomLog.e(TAG, "MIPserviceFunnelCompleted KO parsing: " + e);
                }
            }
            closeWeb();
        }

        @JavascriptInterface
        public void MIPforcingUserClosure(String info) {
            CustomLog.d(TAG, "MIPserviceUserClosure MIPWVData: " + info);
            // Behaves like MIPserviceFunnelCompleted: the result is only logged and the web view
            // always closes.
            if (info != null) {
                try {
                    Gson gson = new GsonBuilder().create();
                    MipResponse mipResponse = gson.fromJson(info, MipResponse.class);
                    CustomLog.d(TAG, "MIPserviceUserClosure result: " + mipResponse.getResult());
                } catch (JsonSyntaxException e) {
                    CustomLog.e(TAG, "MIPserviceUserClosure KO parsing: " + e);
                }
            }
            closeWeb();
        }

        private void register(String username, String thirdpartJWT) {
            // Posting to the main looper makes the abstract callbacks run on the UI thread
            // whatever thread the bridge call came in on.
            new Handler(mContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onRegisterSuccess(username, thirdpartJWT);
                }
            });
        }

        private void closeWeb() {
            new Handler(mContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onCloseWebView();
                }
            });
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // The loading flag is ignored, so every call shows the progress dialog; hideLoading
        // dismisses it.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

}
