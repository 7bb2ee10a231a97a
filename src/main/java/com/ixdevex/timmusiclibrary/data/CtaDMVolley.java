/*
 * Sends the CTA request as an HTTP POST unless asset mode is enabled. getAccess serialises the
 * CtaRequest to JSON with Gson and Base64-encodes that JSON. It wraps the result as the single
 * "cta" field of a second JSON object and posts that with headers describing the app instance and
 * the device. The parsed CtaComplete response or the error goes to the listeners passed in.
 */
package com.ixdevex.timmusiclibrary.data;

import android.os.Build;
import android.provider.Settings;

import com.android.volley.Request;
import com.google.common.base.AppHelpers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.request.CtaRequest;
import com.ixdevex.timmusicutils.entity.response.cta.CtaComplete;
import com.ixdevex.timmusicutils.net.TimMusicRequest;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.base64.Base64;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.HashMap;
import java.util.Map;

/**
 * CTA data manager sending the CTA request to the backend.
 */
public class CtaDMVolley extends CtaDM {

    /**
     * Shared by calls to getAccess; a new Gson is created from it on each call, and no options are
     * set on it.
     */
    private final GsonBuilder mGsonBuilder = new GsonBuilder();

    /**
     * Builds a new map on each call, so the caller may change it freely. User-Agent joins the
     * network manager's app name and the JVM http.agent property with a space, and X-Device-Id
     * reads the Secure setting android_id.
     */
    private Map<String, String> getCTAHeaders() {
        HashMap headers = new HashMap();
        headers.put("X-Channel-Id", "APPLICATION");
        headers.put("User-Agent", NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).getUserAgentAppName() + " " + System.getProperties().getProperty("http.agent"));
        headers.put("X-App-Instance-Id", NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).getMipInstanceId());
        headers.put("X-Device-Id", Settings.Secure.getString(SharedContextHolder.getInstance().getContext().getContentResolver(), "android_id"));
        headers.put("X-Device-Brand", Build.MANUFACTURER);
        headers.put("X-Device-Model", Build.MODEL);
        headers.put("X-Device-Os-Name", "ANDROID");
        headers.put("X-Device-Os-Version", Build.VERSION.RELEASE);
        headers.put("x-timent-version", "mip");

        return headers;
    }

    /**
     * In asset mode the method returns without sending anything, and neither listener is called.
     */
    @Override
    public void getAccess(DataManager.Listener<CtaComplete> listener,  DataManager.ErrorListener errorListener, CtaRequest ctaRequest, Object tag) {
        if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
            Map headers = getCTAHeaders();


            final Map params = new HashMap();

            Gson gson = mGsonBuilder.create(); //Serialize
            String ctaStringFromJson = gson.toJson(ctaRequest);
            CustomLog.d("LRTest", "ctaStringFromJson: \n"+ctaStringFromJson);
            // Only the inner JSON is encoded, so a request serialised as {"a":1} goes out as
            // {"cta":"<Base64 of {"a":1}>"} and the outer object stays plain JSON.
            params.put("cta", Base64.encodeBase64String(ctaStringFromJson.getBytes())); //encode in Base64 only this field, not all the payload

            String paramsString = gson.toJson(params);//Serialize
            CustomLog.d("LRTest", "paramsString: \n"+paramsString);
            byte[] bodyToSend = paramsString.getBytes();


            StringBuilder sbUrl = new StringBuilder();
            sbUrl.append(NetworkConfiguration.getInstance().getmCtaBaseUrl());
            // The path is appended directly to the configured CTA base URL, with no separator
            // added between them.
            sbUrl.append("/v1/api/user/cta");
            TimMusicNetworkManager.sendRequest(AppHelpers.configure(listener, new TimMusicRequest.TimMusicRequestBuilder<>(Request.Method.POST, sbUrl.toString())
                    .clazz(CtaComplete.class)
                    .bodyByte(bodyToSend), false)
                    .errorListener(TimMusicRequest.createErrorListener(errorListener))
                    .contentType("application/json")
                    .headers(headers)
                    .tag(tag)
                    .build(), false);
        }
    }

}
