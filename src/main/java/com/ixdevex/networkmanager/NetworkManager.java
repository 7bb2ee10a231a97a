/*
 * Process-wide entry point for HTTP traffic. The single instance builds an OkHttp client with the
 * configured connect timeout and wraps it in a Volley request queue through OkHttpStack. It also
 * puts a disk-backed image loader on that same queue. sendRequest logs each request's URL, body
 * and headers before enqueuing it. getHeaders builds the default language and User-Agent headers
 * from the app name set through setUserAgentAppName.
 */
package com.ixdevex.networkmanager;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.ixdevex.networkmanager.bitmapcache.DiskLruImageCache;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.networkmanager.request.NetworkRequest;
import com.ixdevex.networkmanager.utils.HighQualityImageLoader;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkManager {

    private static NetworkManager sInstance;
    /**
     * Empty until setUserAgentAppName is called; getHeaders puts it at the front of the
     * User-Agent.
     */
    private String userAgentAppName = "";
    private String mipInstanceId = "";
    private OkHttpClient mClient;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;


    /**
     * The first caller's context builds the instance; later calls ignore their context and return
     * the same object.
     */
    public static NetworkManager getInstance(Context context) {
        if (sInstance != null) return sInstance;
        sInstance = new NetworkManager(context);
        return sInstance;
    }

    /*--------------------------------------------------------------------------------
                               INSTANCE METHODS
    --------------------------------------------------------------------------------*/
    private NetworkManager(Context context) {
        CustomLog.i("NetworkManager", "INIT NetworkManager");

        //Inizializza il client ed il requestQueue
        mClient = new OkHttpClient();


        // Read once here, so later changes to NetworkConfiguration do not reach this client; an
        // unconfigured instance yields 0, which OkHttp treats as no connect timeout.
        long timeToWait = NetworkConfiguration.getInstance().getDefaultTimeoutMillis();

        setupHttpClient(mClient, timeToWait);

        // Must follow setupHttpClient, which replaces mClient; the queue then uses the client that
        // carries the timeout.
        mRequestQueue = Volley.newRequestQueue(context, new OkHttpStack(mClient));

        File cacheDir = context.getCacheDir();
        File imagesDir = new File(cacheDir, "images");
        // The folder must exist before the disk cache opens in it; that cache is capped at 1024 *
        // 1024 * 20 = 20,971,520 bytes and stores PNG at quality 100.
        imagesDir.mkdirs();
        /** Crea la cache delle immagini*/
        mImageLoader=new HighQualityImageLoader(mRequestQueue,new DiskLruImageCache(imagesDir, 1024 * 1024 * 20,
                Bitmap.CompressFormat.PNG,100));

    }


    // reimposta il client http utilizzato dal requestqueue settando il nuovo timeout della connessione
    private void setupHttpClient(OkHttpClient httpClient, long timeout) {
        // newBuilder keeps the passed client's other settings and changes only the connect
        // timeout.
        this.mClient = httpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Content-Language", Locale.getDefault().toString());
        // With the default empty app name the value starts with a space; if the http.agent
        // property is unset, string concatenation appends the text null.
        headersMap.put("User-Agent", userAgentAppName + " " + System.getProperties().getProperty("http.agent"));

        return headersMap;
    }

    public void sendRequest(Request request, boolean shouldCache) {
        sendRequest(request, shouldCache, null);
    }

    public void sendRequest(Request request, boolean shouldCache, Map<String, String> extraHedrs) {
        CustomLog.d("NetworkManager", "SENDING REQUEST url: " + request.getUrl());

        if (request.getTag() != null)
            CustomLog.d("NetworkManager", "REQUEST TAG: " + request.getTag().toString());

        try {
            // getBody and getHeaders may throw AuthFailureError; it is caught so a failure while
            // logging does not stop the request from being queued.
            CustomLog.d("NetworkManager", "body: " + (request.getBody() == null ? "" : new String(request.getBody())), (request instanceof NetworkRequest && ((NetworkRequest) request).isContainsBodyByte()));
            CustomLog.d("NetworkManager", "REQUEST HEADERS: " + Utils.printMap(request.getHeaders()));
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        // Set before add so the queue sees the caching choice when it dispatches the request.
        request.setShouldCache(shouldCache);
        mRequestQueue.add(request);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public String getMipInstanceId() {
        return mipInstanceId;
    }

    public String getUserAgentAppName() {
        return userAgentAppName;
    }

    public void setMipInstanceId(String mipInstanceId) {
        this.mipInstanceId = mipInstanceId;
    }

    public void setUserAgentAppName(String userAgentAppName) {
        this.userAgentAppName = userAgentAppName;
    }

}
