/*
 * Adapts Volley requests to OkHttp. executeRequest derives a per-request client, copies both
 * header maps and asks setMethodAndBody to turn the Volley method code into an OkHttp method and
 * body. It then runs the call synchronously and wraps the status, headers and body stream in
 * Volley's HttpResponse. mediaType and createBody supply the body content type and an empty body
 * where one is required.
 */
package com.ixdevex.networkmanager;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley HTTP stack that runs each request through the given OkHttpClient. The client's connect
 * timeout is kept; read and write timeouts follow the request's retry policy.
 */
public class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient mClient;

    public OkHttpStack(OkHttpClient client) {
        this.mClient = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher and overrides only
        // the read and write timeouts; mClient itself is never modified, so requests with
        // different timeouts do not affect each other.
        OkHttpClient client = mClient.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // These headers are applied after the request's own, and builder.header replaces any value
        // of the same name, so on a clash the additional header wins.
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        setMethodAndBody(builder, request);

        // execute blocks the calling thread until the response headers arrive; network failures
        // surface to Volley as IOException.
        Response response = client.newCall(builder.build()).execute();

        List<Header> headers = new ArrayList<>();
        Headers responseHeaders = response.headers();
        // Looping by index keeps repeated header names as separate entries, in the order the
        // response listed them.
        for (int i = 0; i < responseHeaders.size(); i++) {
            headers.add(new Header(responseHeaders.name(i), responseHeaders.value(i)));
        }

        ResponseBody body = response.body();
        if (body == null) {
            return new HttpResponse(response.code(), headers);
        }
        // The stream is handed over unread and stays open for Volley to consume; contentLength is
        // -1 when the server gave no length.
        return new HttpResponse(response.code(), headers, (int) body.contentLength(), body.byteStream());
    }

    private static void setMethodAndBody(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // A body makes it a POST, otherwise a GET.
                byte[] postBody = request.getBody();
                // With no body nothing is set, so the builder keeps its default GET method.
                if (postBody != null) {
                    builder.post(RequestBody.create(postBody, mediaType(request)));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                byte[] deleteBody = request.getBody();
                // DELETE may go out with or without a body; passing null gives OkHttp a bodiless
                // DELETE.
                builder.delete(deleteBody == null ? null : RequestBody.create(deleteBody, mediaType(request)));
                break;
            case Request.Method.POST:
                builder.post(createBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE use the generic method call with no body.
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createBody(request));
                break;
            default:
                // An unrecognized method code fails before anything is sent.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * Null when the request names no content type.
     */
    private static MediaType mediaType(Request<?> request) {
        String contentType = request.getBodyContentType();
        // MediaType.parse returns null for a malformed string, so a bad content type also produces
        // a body without a type.
        return contentType == null ? null : MediaType.parse(contentType);
    }

    /**
     * The request's body, or an empty one: POST, PUT and PATCH always carry a body.
     */
    private static RequestBody createBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            body = new byte[0];
        }
        return RequestBody.create(body, mediaType(request));
    }
}
