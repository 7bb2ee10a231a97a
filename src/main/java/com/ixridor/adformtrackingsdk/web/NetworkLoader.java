/*
 * Sends one tracking event at a time through an AdWebView. load fills in default parameters and
 * device data, builds a protobuf payload with ProtobufBuilder, and Base64- and URL-encodes it. It
 * then puts that payload into a trackpoint URL that is loaded on the main thread. The track point
 * and events being sent are kept in a single in-flight slot. onPageFinished reports that slot to
 * LoadCallbacks and clears it; a build failure reports it through onTrackPointError. A second load
 * before the first page finishes overwrites the slot.
 */
package com.ixridor.adformtrackingsdk.web;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.ixridor.adformtrackingsdk.AdformTrackingSdk;
import com.ixridor.adformtrackingsdk.TrackPoint;
import com.ixridor.adformtrackingsdk.entities.DefaultParameters;
import com.ixridor.adformtrackingsdk.entities.DeviceData;
import com.ixridor.adformtrackingsdk.entities.FBEvent;
import com.ixridor.adformtrackingsdk.exceptions.BuildException;
import com.ixridor.adformtrackingsdk.interfaces.CustomVars;
import com.ixridor.adformtrackingsdk.utils.NetworkUtils;
import com.ixridor.adformtrackingsdk.utils.SimCardState;
import com.ixridor.adformtrackingsdk.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * This class represents a loading mechanism based on a open RTB protocol trackpoint information
 */
public class NetworkLoader implements AdWebView.WebViewListener {
    private Context context;
    private final DefaultParameters defaultParameters;
    private LoadCallbacks listener;
    private AdWebView webView;
    private Handler handler;
    private TrackPoint loadingTrackPoint = null;
    private ArrayList<FBEvent> loadingEvents;
    private String advertisingId;
    private boolean simCardStateEnabled;
    private boolean facebookAttributionIdTrackingEnabled;

    public NetworkLoader(Context context, LoadCallbacks listener) {
        this.context = context;
        // The loader registers itself as the WebView listener so that page completion reaches
        // onPageFinished.
        webView = new AdWebView(context, this);
        webView.getSettings().setUserAgentString(AdformTrackingSdk.getUserAgent());
        // Bound to the main looper because WebView methods must run on the UI thread, while load
        // may be called from any thread.
        handler = new Handler(Looper.getMainLooper());
        defaultParameters = new DefaultParameters();

        this.listener = listener;
        // Starts cookie syncing and enables cookies. AdWebView later turns cookies off only while
        // a tracking request loads.
        CookieSyncManager.createInstance(context).startSync();
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public void load(TrackPoint trackPoint, ArrayList<FBEvent> events) {
        try {
            // Default parameters are refreshed on every load, using the advertising ID and
            // attribution setting current at call time.
            defaultParameters.populateDefaultParameters(context, advertisingId, facebookAttributionIdTrackingEnabled);
            loadingTrackPoint = trackPoint;
            loadingEvents = events;

            ProtobufBuilder protobufBuilder = ProtobufBuilder.start(trackPoint, defaultParameters, createDeviceData()).setEvents(events);

            if (isSimCardStateEnabled()) {
                // SIM card state is added only for DOWNLOAD, START and UPDATE track points, and
                // only when the feature is enabled.
                if (loadingTrackPoint.getType() == TrackPoint.TrackType.DOWNLOAD || loadingTrackPoint.getType() == TrackPoint.TrackType.START || loadingTrackPoint.getType() == TrackPoint
                        .TrackType.UPDATE) {
                    protobufBuilder.withSimCardState(SimCardState.isSimCardInserted(context));
                }
            }

            String metaData = Base64.encodeToString(protobufBuilder.buildAsProtoBuf(), Base64.DEFAULT);
            try {
                // Base64 output with DEFAULT flags can contain '+', '/', '=' and line breaks. URL
                // encoding escapes them so the md value survives in the query string. If encoding
                // fails, the raw Base64 is sent.
                metaData = URLEncoder.encode(metaData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            final String url = formUrl(trackPoint, metaData);

            Utils.w("Sending: " + trackPoint.getType());
            // The URL is built on the calling thread, and only the WebView call is posted to the
            // main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        } catch (BuildException e) {
            Utils.e(e.getMessage());
            if (listener != null) {
                listener.onTrackPointError(loadingTrackPoint, loadingEvents);
            }

        }
    }

    private DeviceData createDeviceData() {
        DeviceData data = new DeviceData();
        data.setConnectionType(NetworkUtils.getOpenRTBConnectionStatus(context));
        // Device type is 5 for a tablet and 4 otherwise.
        data.setDeviceType(Utils.isTablet(context) ? 5 : 4);
        // Locale strings such as "en_US" become "en-US".
        data.setLanguage(context.getResources().getConfiguration().locale.toString().replaceAll("_", "-"));
        data.setManufacturer(Build.MANUFACTURER);
        data.setModel(Build.MODEL);
        data.setOsVersion(Build.VERSION.RELEASE);
        data.setUserAgent(Utils.getUserAgent(context));
        return data;
    }

    private String formUrl(TrackPoint trackPoint, String metadata) throws BuildException {
        // Gives "/mobile/trackpoint/?pm=<id>&ADFPageName=<name>&ADFdivider=|&md=<payload>";
        // AdWebView adds scheme and host. Only the page name and payload are URL-encoded here.
        return "/mobile/trackpoint/?pm=" + trackPoint.getTrackPointId() + "&ADFPageName=" + formPageName(trackPoint) + "&ADFdivider=|&" + "md" + "=" + metadata;
    }

    /**
     * Joins app name, "Android" and section name with "|", then URL-encodes the result. For
     * example, app "My App" and section "Home" give "My+App%7CAndroid%7CHome". A null section name
     * throws BuildException, which load turns into an onTrackPointError callback.
     */
    String formPageName(TrackPoint trackPoint) throws BuildException {
        String pageName = trackPoint.getAppName() + "|" + "Android";
        if (trackPoint.getSectionName() == null) {
            throw new BuildException("Trying to send TrackPoint with empty section name.");
        } else {
            pageName = pageName + "|" + trackPoint.getSectionName();
        }
        try {
            return URLEncoder.encode(pageName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new BuildException("Encode error");
        }
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setSimCardStateEnabled(boolean simCardStateEnabled) {
        this.simCardStateEnabled = simCardStateEnabled;
    }

    public void setFacebookAttributionIdTrackingEnabled(boolean facebookAttributionIdTrackingEnabled) {
        this.facebookAttributionIdTrackingEnabled = facebookAttributionIdTrackingEnabled;
    }

    public boolean isSimCardStateEnabled() {
        return simCardStateEnabled;
    }

    public void setEnabledHttps(boolean enabledHttps) {
        webView.setEnabledHttps(enabledHttps);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (listener != null) {
            listener.onLoadingFinished(loadingTrackPoint, loadingEvents);
        }
        loadingTrackPoint = null;
        loadingEvents = null;
    }

    public interface LoadCallbacks {

        /**
         * Called after the WebView page for a request finishes loading.
         */
        void onLoadingFinished(TrackPoint trackPoint, ArrayList<? extends CustomVars> events);

        /**
         * Called when the request URL or payload could not be built, so nothing was sent.
         */
        void onTrackPointError(TrackPoint trackPoint, ArrayList<FBEvent> events);
    }
}
