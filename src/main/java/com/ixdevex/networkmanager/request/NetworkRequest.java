/*
 * Volley request that holds its own success listener, NetworkErrorListener, target Type and
 * GsonBuilder, and exposes them to whatever parses and delivers the result. Volley itself is given
 * no error listener. The body is either the raw bytes passed in or Volley's default encoding of
 * the post params. The cache key is extended with those params, so requests to one URL with
 * different params are cached apart.
 */
package com.ixdevex.networkmanager.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.error.NetworkErrorListener;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NetworkRequest<T> extends Request<T> {

    private final Response.Listener<T> mListener;
    private final NetworkErrorListener mErrorListener;

    private final Map<String, String> mPostParams;
    private final Map<String, String> mHeaders;

    private final String contentType;

    private final Type mClass;

    private byte[] bodyByte;
    private GsonBuilder gsonBuilder;

    private boolean mCacheHit;

    public NetworkRequest(int method, String url, Type classType, Map<String, String> postParams,
                          Response.Listener<T> listener, NetworkErrorListener errorListener, Object tag,
                          boolean shouldCache, Map<String, String> headers, String contentType,
                          byte[] bodyByte) {
        // Volley gets a null error listener here; the NetworkErrorListener can only be reached
        // through getmErrorListener.
        super(method, url, null);
        mPostParams = postParams;
        mClass = classType;
        mHeaders = headers;
        mListener = listener;
        mErrorListener = errorListener;
        setShouldCache(shouldCache);
        this.contentType = contentType;
        setTag(tag);
        this.bodyByte = bodyByte;
        // A fresh builder for each request, handed out by getmGsonBuilder so callers can register
        // adapters before parsing into mClass.
        gsonBuilder = new GsonBuilder();
    }

    /**
     * Records whether the last marker reported a cache hit.
     */
    @Override
    public void addMarker(String tag) {
        // The flag is reset on every marker, so it is true only while "cache-hit" is the most
        // recent marker; tag must not be null, because equals is called on it.
        super.addMarker(tag);
        mCacheHit = false;
        if (tag.equals("cache-hit")) {
            mCacheHit = true;
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Raw bytes take precedence over params; without them Volley's default form-encodes
        // getParams().
        if (bodyByte != null) {
            return bodyByte;
        }
        return super.getBody();
    }

    /*
     * This method constructs a cache key based on the parameters of the request
     */
    @Override
    public String getCacheKey() {
        String cacheKey = super.getCacheKey();
        try {
            if (getParams() != null) {
                Set cacheParams = getParams().entrySet();
                Iterator iterator = cacheParams.iterator();
                while (iterator.hasNext()) {
                    Map.Entry param = (Map.Entry) iterator.next();
                    // Pairs are appended with no separator, in the map's iteration order: params
                    // {a=1, b=2} turn base key K into "Ka=1b=2".
                    cacheKey = cacheKey + param.getKey() + "=" + param.getValue();
                }
            }
        } catch (AuthFailureError authFailureError) {
            // On AuthFailureError the key built so far is returned.
            authFailureError.printStackTrace();
        }
        return cacheKey;
    }

    @Override
    public String getBodyContentType() {
        // Returned as given, so a null content type from the constructor reaches Volley as null.
        return contentType;
    }

    @Override
    public void deliverResponse(T response) {
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse networkResponse) {
        return null;
    }

    public NetworkErrorListener getmErrorListener() {
        return mErrorListener;
    }

    public Response.Listener<T> getmListener() {
        return mListener;
    }

    public GsonBuilder getmGsonBuilder() {
        return gsonBuilder;
    }

    public Type getmClass() {
        return mClass;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return mPostParams;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map falls back to Volley's default headers.
        return mHeaders == null ? super.getHeaders() : mHeaders;
    }

    /**
     * Reports whether getBody will return the raw bytes rather than the encoded params.
     */
    public boolean isContainsBodyByte() {
        return bodyByte != null;
    }
}
