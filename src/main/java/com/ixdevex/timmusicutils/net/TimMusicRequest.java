/*
 * Builds and runs Volley HTTP requests whose replies are parsed into Gson-mapped types and then
 * delivered to listeners. The builder gathers method, URL, query parameters, body, headers, target
 * type, priority and retry count, and build() hands itself to the public constructor. On a reply,
 * Volley first calls parseNetworkResponse, which records the status code and headers on the
 * instance, decodes JSON (gunzipping it when needed) and stamps status and correlation headers on
 * the result. deliverResponse then wraps bare arrays and entities into response objects.
 * deliverError decodes the error body into one of three error shapes, and on an unauthorized reply
 * it hands the request to CtaManager and broadcasts a login error.
 */
package com.ixdevex.timmusicutils.net;

import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSyntaxException;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.networkmanager.error.ErrorResponse;
import com.ixdevex.networkmanager.error.NetworkError;
import com.ixdevex.networkmanager.error.NetworkErrorListener;
import com.ixdevex.networkmanager.request.NetworkRequest;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.deserializer.CtaDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.DeviceListDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.EditorialHomeDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.EditorialMomentiDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.EditorialNewContentsDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.EditorialPlaylistsDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.EditorialShowAllSongsListDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.EditorialTodayDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.GenreDetailDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.GenresDeserializer;
import com.ixdevex.timmusicutils.entity.deserializer.RadioDeserializer;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleaseResponse;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviews;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviewsResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.cta.CtaComplete;
import com.ixdevex.timmusicutils.entity.response.cta.CtaResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialMomentiResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialNewContentsResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialTodayResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.PlaylistsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.ShowAllSongsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.error.SubscriptionError;
import com.ixdevex.timmusicutils.entity.response.genre.GenreResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetailResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceListResponse;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryAddResponse;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryAddedEntry;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryEntry;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryResponse;
import com.ixdevex.timmusicutils.entity.response.mymusic.MyMusicResponse;
import com.ixdevex.timmusicutils.entity.response.myplaylist.AddSongToPlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroup;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroupedResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionAvailable;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsAvailableResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class TimMusicRequest<T> extends NetworkRequest<T> {
    private static final String TAG = "TimMusicRequest";
    /**
     * Stored by parseNetworkResponse and read later by deliverResponse, which copies the
     * correlation headers onto subscription lists. Both methods must run on the same instance, in
     * that order.
     */
    private Map<String, String> mServerHttpHeaders;
    /**
     * Status code of the last parsed reply, kept for the same subscription-list case in
     * deliverResponse.
     */
    private int mServerHttpResponseStatusCode;
    /**
     * Stays NORMAL unless the builder constructor overwrites it after the private constructor has
     * run.
     */
    private Request.Priority mPriority = Request.Priority.NORMAL;

    /**
     * Registers the custom deserializers on the superclass's Gson builder. Every Gson later
     * created from getmGsonBuilder() in parsing or error decoding therefore uses them for these
     * response types.
     */
    private TimMusicRequest(int method,
                            String url,
                            Type type,
                            Map<String, String> postParams,
                            Response.Listener<T> listener,
                            NetworkErrorListener errorListener,
                            Object jsonRequest,
                            boolean shouldCache,
                            Map<String, String> serverXHttpHeaders,
                            String contentType,
                            byte[] bodyData,
                            int timeout) {
        super(method, url, type, postParams, listener, errorListener, jsonRequest, shouldCache, serverXHttpHeaders, contentType, bodyData);
        // Registration must follow super() because getmGsonBuilder() belongs to the superclass
        // state that super() sets up. It must also come before any create() call.
        registerDeserializer(EditorialResponse.class, new EditorialHomeDeserializer());
        registerDeserializer(EditorialNewContentsResponse.class, new EditorialNewContentsDeserializer());
        registerDeserializer(EditorialTodayResponse.class, new EditorialTodayDeserializer());
        registerDeserializer(PlaylistsEditorialResponse.class, new EditorialPlaylistsDeserializer());
        registerDeserializer(EditorialMomentiResponse.class, new EditorialMomentiDeserializer());
        registerDeserializer(RadioEditorialResponse.class, new RadioDeserializer());
        registerDeserializer(GenreResponse.class, new GenresDeserializer());
        registerDeserializer(GenreDetailResponse.class, new GenreDetailDeserializer());
        registerDeserializer(ShowAllSongsEditorialResponse.class, new EditorialShowAllSongsListDeserializer());
        registerDeserializer(DeviceListResponse.class, new DeviceListDeserializer());
        registerDeserializer(CtaComplete.class, new CtaDeserializer());

        // The timeout argument is used as Volley's maximum retry count, not as a duration. The
        // per-attempt timeout always comes from NetworkConfiguration. For example, numRetries(2)
        // allows up to three attempts, while zero or a negative value allows one. With a backoff
        // multiplier of 1, Volley adds the current timeout to itself on each retry.
        if (timeout > 0) {
            setRetryPolicy(new DefaultRetryPolicy((int) NetworkConfiguration.getInstance().getDefaultTimeoutMillis(), timeout, 1));
        } else {
            setRetryPolicy(new DefaultRetryPolicy((int) NetworkConfiguration.getInstance().getDefaultTimeoutMillis(), 0, 1));
        }
    }

    /**
     * The builder's numRetries goes into the timeout slot, and its tag goes into the slot named
     * jsonRequest. Priority is set afterwards because the private constructor takes no priority.
     */
    public TimMusicRequest(TimMusicRequestBuilder builder) {
        this(builder.mMethod, builder.mBaseUrl, builder.mClass, builder.mPostParams, builder.mResponseListener, builder.mErrorResponseListener, builder.mTag, builder.mShouldCache, builder.mHeaders, builder.contentType, builder.bodyByte, builder.numRetries);
        mPriority = builder.mPriority;
    }

    /**
     * Volley's queue uses this value to order pending requests.
     */
    @Override
    public Request.Priority getPriority() {
        return mPriority;
    }

    /**
     * Rebuilds this request with the same method, URL (already holding any query string), target
     * type, body, listeners, cache flag, content type and tag, but with the given headers. Retry
     * count and priority are not copied, so the copy gets zero retries and NORMAL priority. If
     * getBody() throws AuthFailureError, the result is null, and callers must handle that.
     */
    public TimMusicRequest<T> clone(Map<String, String> headers) {
        TimMusicRequest<T> cloneRequest = null;
        try {
            cloneRequest = new TimMusicRequestBuilder<T>(this.getMethod(), this.getUrl()).clazz(this.getmClass()).bodyByte(this.getBody()).responseListener(this.getmListener()).shouldCache(this.shouldCache()).errorListener(this.getmErrorListener()).contentType(this.getBodyContentType()).headers(headers).tag(this.getTag()).build();

        } catch (AuthFailureError authFailureError) {
            CustomLog.e(TAG, "TimMusicRequest cloning " + authFailureError);
        }
        return cloneRequest;

    }

    /**
     * Turns a Volley error into a NetworkError carrying the raw response, the correlation headers
     * and, when the body parses, a typed error response. The listener is then called unless a 401
     * reply can be recovered by CtaManager.
     */
    @Override
    public void deliverError(VolleyError error) {
        // Starts true. Only the unauthorized branch can clear it, and clearing it suppresses
        // delivery to the error listener.
        boolean errorReceived = true;
        MMError mmError = null;
        ErrorResponse errorResponse = null;
        NetworkError networkError = null;

        // When error is null, networkError stays null and the listener receives null.
        if (error != null) {
            networkError = new NetworkError(error.getMessage(), error);
            networkError.setNetworkResponse(error.networkResponse);
            if (error.networkResponse != null && error.networkResponse.headers != null) {
                networkError.setHeadXCorrelationID(error.networkResponse.headers.get("X-MM-CORRELATION-ID"));
                networkError.setHeadXUUID(error.networkResponse.headers.get("X-MM-UUID"));
            }

            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Decoded with the platform default charset, unlike successful replies, which
                // honour the Content-Type charset.
                String json = new String(error.networkResponse.data);
                CustomLog.d(TAG, "RESPONSE ERROR BODY: " + json);

                // Created from the shared builder so that the deserializers registered in the
                // constructor also apply to error bodies.
                Gson gson = getmGsonBuilder().create();
                String message = "";
                String state = "";
                // Try the known error formats in turn: MMError, SubscriptionError, CtaResponse
                try {
                    // Gson returns null for an empty body and throws JsonSyntaxException on
                    // malformed JSON. In both cases mmError stays null, and the next format is
                    // tried.
                    mmError = gson.fromJson(json, MMError.class);
                    errorResponse = mmError;
                    if (mmError != null) {
                        message = mmError.getError();
                        state = mmError.getStatus();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A non-null MMError ends the search, even if its fields are empty, because Gson
                // fills missing fields with null rather than failing.
                if (mmError == null) {
                    try {
                        SubscriptionError subscriptionError = gson.fromJson(json, SubscriptionError.class);
                        errorResponse = subscriptionError;
                        if (subscriptionError != null) {
                            message = subscriptionError.getError();
                            state = (String) subscriptionError.getState();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Reached only when SubscriptionError also produced nothing. CtaResponse is
                    // the last shape tried, and it carries no message or state for the 401 check.
                    if (errorResponse == null) {
                        try {
                            errorResponse = gson.fromJson(json, CtaResponse.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Unauthorized: notify login error; the error is delivered only if the session cannot be recovered
                if (message != null && message.equals("invalid_client") || state != null && state.equals("401 Unauthorized")) {
                    try {
                        Intent errorBroadcast = new Intent();
                        errorBroadcast.setAction("it.reply.error.LOGIN");
                        // This local TAG shadows the class constant, so the log line below is
                        // tagged "ErrorReceiver".
                        final String TAG = "ErrorReceiver";
                        CustomLog.d(TAG, "Error 401 for " + getUrl());
                        // The request is handed to CtaManager before the recovery check. If
                        // canRecovery(false) reports that recovery is possible, errorReceived
                        // becomes false and the listener is not called.
                        CtaManager.getInstance().addResponse401(this);
                        // If anything before this line throws, errorReceived stays true and the
                        // error is still delivered. If sendBroadcast throws afterwards, the value
                        // set here stands.
                        errorReceived = !CtaManager.canRecovery(false);
                        SharedContextHolder.getInstance().getContext().sendBroadcast(errorBroadcast);
                    } catch (Exception e) {
                        CustomLog.e("TimMusicRequest", "Exception " + e);
                    }
                }
                CustomLog.d(TAG, "RESPONSE ERROR json: " + errorResponse);
                // networkError is non-null here because this branch runs only for a non-null
                // error. errorResponse may still be null if no format parsed.
                networkError.setErrorResponse(errorResponse);

            } else {
                // networkError already carries the network response and correlation headers set above.
            }
        }
        CustomLog.d(TAG, "RESPONSE ERROR: " + networkError);
        // The error listener must be set, because it is called here without a null check.
        if (errorReceived) {
            getmErrorListener().onErrorResponse(networkError);
        }

    }

    /**
     * Dispatches on the runtime type of the parsed value. Values that are already TimMusicResponse
     * objects pass straight through. Bare arrays and single entities are wrapped in their response
     * classes first. Anything unmatched reaches the error listener as a ParseError, and nothing
     * happens when no response listener is set.
     */
    @Override
    public void deliverResponse(T data) {
        try {
            if (getmListener() != null) {
                // Checked first, so any parsed type that already extends TimMusicResponse is
                // delivered unchanged and never reaches the wrapping branches below.
                if (data instanceof TimMusicResponse) {
                    getmListener().onResponse(data);
                } else if (data instanceof String[]) {
                    // Every String[] result is treated as the ids of songs added to a playlist. No
                    // other string-array reply can be told apart here.
                    AddSongToPlaylistResponse resp = new AddSongToPlaylistResponse();
                    resp.setSongsAdded((String[]) data);
                    getmListener().onResponse((T) resp);
                } else if (data instanceof Song[]) {
                    SongsResponse respObject = SongsResponse.fromArray((Song[]) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof Release[]) {
                    ReleasesResponse respObject = ReleasesResponse.fromArray((Release[]) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof Playlist[]) {
                    PlaylistsResponse respObject = PlaylistsResponse.fromArray((Playlist[]) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof Release) {
                    ReleaseResponse respObject = new ReleaseResponse((Release) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof Playlist) {
                    PlaylistResponse respObject = new PlaylistResponse((Playlist) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof Artist[]) {
                    ArtistsResponse respObject = ArtistsResponse.fromArray((Artist[]) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof Subscription[]) {
                    // Only subscription lists get the status code and correlation headers, which
                    // are taken from the fields recorded earlier by parseNetworkResponse on this
                    // instance.
                    SubscriptionsResponse respObject = SubscriptionsResponse.fromArray((Subscription[]) data);
                    respObject.setHttpStatusCode(mServerHttpResponseStatusCode);
                    if (mServerHttpHeaders != null) {
                        respObject.setHeadXCorrelationID(mServerHttpHeaders.get("X-MM-CORRELATION-ID"));
                        respObject.setHeadXUUID(mServerHttpHeaders.get("X-MM-UUID"));
                    }
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof SubscriptionAvailable[]) {
                    SubscriptionsAvailableResponse respObject = SubscriptionsAvailableResponse.fromArray((SubscriptionAvailable[]) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof MyHistoryEntry[]) {
                    MyHistoryResponse respObject = MyHistoryResponse.fromArray((MyHistoryEntry[]) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof MyHistoryAddedEntry[]) {
                    MyHistoryAddResponse respObject = MyHistoryAddResponse.fromArray((MyHistoryAddedEntry[]) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof SaytGroup[]) {
                    SaytGroupedResponse respObject = SaytGroupedResponse.fromArray((SaytGroup[]) data);
                    getmListener().onResponse((T) respObject);
                } else if (data instanceof Artist) {
                    ArtistResponse respObject = new ArtistResponse((Artist) data);
                    getmListener().onResponse((T) respObject);
                }  else if (data instanceof Integer[]) {
                    MyMusicResponse respObject = new MyMusicResponse();
                    respObject.setIds((Integer[]) data);
                    getmListener().onResponse((T) respObject);
                }  else if (data instanceof ArtistReviews) {
                    ArtistReviewsResponse respObject = new ArtistReviewsResponse((ArtistReviews) data);
                    getmListener().onResponse((T) respObject);
                }else if (data instanceof UserInfoTimEntResponse) {
                    getmListener().onResponse(data);
                }
                else if (data instanceof EntConditionsResponse) {
                    getmListener().onResponse(data);
                }
                else if (data instanceof CtaComplete) {
                    getmListener().onResponse(data);
                } else {
                    if (getmErrorListener() != null) {
                        getmErrorListener().onErrorResponse(new NetworkError(new ParseError()));
                    }
                }
            }
        } catch (ClassCastException e) {
            CustomLog.e(TAG, Log.getStackTraceString(e));
            if (getmErrorListener() != null) {
                getmErrorListener().onErrorResponse(new NetworkError(e));
            }
        }
    }

    /**
     * Runs on Volley's worker thread before deliverResponse. Every failure is returned as a
     * ParseError, which Volley routes to deliverError.
     */
    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        mServerHttpResponseStatusCode = response.statusCode;
        // Must be recorded before any early return, so that deliverResponse can read the headers
        // for subscription lists.
        mServerHttpHeaders = response.headers;
        CustomLog.d(TAG, "RESPONSE RECEIVED: " + response.statusCode + " roundTripTimeMs " + response.networkTimeMs + "ms");

        try {
            // A null header map throws here, and the catch-all below turns that into a ParseError.
            String dateHeaderString = response.headers.get("Date");
            if (dateHeaderString != null) {
                // Every reply with a Date header passes that header to Utils.handleDate, whatever
                // its content type.
                Utils.handleDate(dateHeaderString);
            }

            String responseContentTypeString = response.headers.get("Content-Type");
            // Computed from the server's caching headers. It may be recomputed below when caching
            // is forced.
            Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);
            // A reply with no Content-Type is treated as a body-less operation result. Its status
            // and correlation headers are returned in an OperationResponse, and the body is not
            // read.
            if (responseContentTypeString == null) {
                OperationResponse op = new OperationResponse();
                op.setStatusCode(response.statusCode);
                op.setHttpStatusCode(response.statusCode);
                op.setHeadXCorrelationID(response.headers.get("X-MM-CORRELATION-ID"));
                op.setHeadXUUID(response.headers.get("X-MM-UUID"));
                return Response.success((T) op, cache);
            } else {
                // Substring matching, so values such as "application/json; charset=utf-8" also
                // qualify.
                if (responseContentTypeString.contains("application/json") || responseContentTypeString.contains("application/x-javascript")) {
                    String parsed = "";
                    String contentEncoding = response.headers.get("Content-Encoding");
                    // Only the exact, case-sensitive value "gzip" triggers decompression. Any
                    // other encoding is decoded as plain text.
                    if (contentEncoding != null && contentEncoding.equals("gzip")) {
                        StringBuilder output = new StringBuilder();
                        try {
                            GZIPInputStream gStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
                            InputStreamReader reader = new InputStreamReader(gStream);
                            // readLine strips line endings and each line gets "\n" appended, so
                            // CRLF becomes LF and the text ends with a newline. JSON parsing is
                            // unaffected. The reader uses the platform default charset.
                            BufferedReader in = new BufferedReader(reader, 16384);
                            String read = null;
                            while ((read = in.readLine()) != null) {
                                output.append(read).append("\n");
                            }
                            reader.close();
                            in.close();
                            gStream.close();
                            parsed = output.toString();

                        } catch (IOException e) {
                            // A corrupt or truncated gzip stream ends parsing here with a
                            // ParseError.
                            return Response.error(new ParseError());
                        }
                    } else {
                        // UTF-8 is used when the Content-Type names no charset.
                        parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    }
                    CustomLog.d(TAG, parsed);

                    // Without a target type the JSON cannot be mapped, so the reply fails as a
                    // ParseError.
                    Type jsonClazz = getmClass();
                    if (null != jsonClazz) {
                        Gson gson = getmGsonBuilder().create();
                        // When caching is enabled, the server's Cache-Control is replaced with
                        // max-age=5, so Volley reuses the entry for five seconds. The cache entry
                        // must be parsed again after the put to take effect, and the header map
                        // must be mutable.
                        if (shouldCache()) {
                            response.headers.put("Cache-Control", "max-age=5");
                            cache = HttpHeaderParser.parseCacheHeaders(response);
                        }
                        // When the caller asked for an OperationResponse, the JSON body is ignored
                        // and only the status and correlation headers are kept.
                        if (jsonClazz.equals(OperationResponse.class)) {
                            OperationResponse op = new OperationResponse();
                            op.setStatusCode(response.statusCode);
                            op.setHttpStatusCode(response.statusCode);
                            op.setHeadXCorrelationID(response.headers.get("X-MM-CORRELATION-ID"));
                            op.setHeadXUUID(response.headers.get("X-MM-UUID"));
                            return Response.success((T) op, cache);
                        } else {
                            // Array target types come back as plain arrays, which deliverResponse
                            // later wraps. An empty body gives null, which is passed to
                            // deliverResponse as is.
                            Object object = gson.fromJson(parsed, getmClass());
                            // Only TimMusicResponse results get the status code and correlation
                            // headers. Arrays receive them later only for the subscription case.
                            if (object instanceof TimMusicResponse) {
                                ((TimMusicResponse) object).setHttpStatusCode(response.statusCode);
                                ((TimMusicResponse) object).setHeadXCorrelationID(response.headers.get("X-MM-CORRELATION-ID"));
                                ((TimMusicResponse) object).setHeadXUUID(response.headers.get("X-MM-UUID"));
                            }

                            return Response.success((T) object, cache);

                        }
                    } else {
                        return Response.error(new ParseError());
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (Throwable e) {
            return Response.error(new ParseError(e));
        }
        // Reached when a Content-Type is present but is neither of the two JSON types.
        return Response.error(new ParseError());
    }


    /**
     * Converts a NetworkError into a TimMusicAPIException for DataManager callers. When no error
     * body was parsed, an MMError is built with the error message in all three fields, so callers
     * always receive a non-null error object.
     */
    public static NetworkErrorListener createErrorListener(final DataManager.ErrorListener listener) {
        return new NetworkErrorListener() {
            @Override
            public void onErrorResponse(NetworkError error) {
                MMError mmError;
                if (error.getErrorResponse() == null) {
                    mmError = new MMError(error.getMessage(), error.getMessage(), error.getMessage());
                    listener.onErrorResponse(new TimMusicAPIException(mmError, error.getNetworkResponse(), error));
                } else {
                    listener.onErrorResponse(new TimMusicAPIException(error.getErrorResponse(), error.getNetworkResponse(), error));
                }
            }
        };
    }

    /**
     * Adapts a DataManager listener to Volley's listener interface by passing each response
     * straight through.
     */
    public static Response.Listener<TimMusicResponse> createResponseListener(final DataManager.Listener listener) {
        return new Response.Listener<TimMusicResponse>() {
            @Override
            public void onResponse(TimMusicResponse resp) {
                listener.onResponse(resp);
            }
        };
    }

    /**
     * Only Gson instances created after this call use the new deserializer, because each create()
     * works from the builder's state at that moment.
     */
    public void registerDeserializer(Class clazz, JsonDeserializer deserializer){
        getmGsonBuilder().registerTypeAdapter(clazz, deserializer);
    }

    /**
     * Collects request settings. mBaseUrl is edited in place by urlParams, and build() passes
     * every field to the public constructor.
     */
    public static class TimMusicRequestBuilder<T> {
        private final int mMethod;
        private Map<String, String> mPostParams;
        private Response.Listener<T> mResponseListener;
        private NetworkErrorListener mErrorResponseListener;
        private Object mTag;
        private String mBaseUrl;
        /**
         * Off by default, so the five-second Cache-Control override in parseNetworkResponse
         * applies only when it is enabled.
         */
        private boolean mShouldCache = false;
        private Map<String, String> mHeaders;
        private Type mClass;
        private Request.Priority mPriority = Request.Priority.NORMAL;
        private String contentType;
        private byte[] bodyByte;
        /**
         * Zero means a single attempt with no retries. It is passed to the request as its retry
         * count.
         */
        private int numRetries;

        public TimMusicRequestBuilder(int method, String baseUrl) {
            this.mBaseUrl = baseUrl;
            mMethod = method;
            numRetries = 0;
        }

        /**
         * Appends "?" and key=value pairs joined by "&", encoding only the values, as UTF-8. For
         * example, {q: "a b"} turns base into base?q=a+b. Pairs follow the map's iteration order.
         * Each call adds its own "?", so the base URL is expected to have no query string. An
         * empty map leaves the URL unchanged, and a null map throws.
         */
        public TimMusicRequestBuilder urlParams(Map<String, Object> params) {
            if (params.entrySet().size() > 0) {
                mBaseUrl += "?";
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    try {
                        mBaseUrl += entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8") + "&";
                    } catch (Exception e) {
                        CustomLog.d(TAG, "URLEncoder: " + e.getMessage());
                    }
                }
                // drop the trailing separator
                mBaseUrl = mBaseUrl.substring(0, mBaseUrl.length() - 1);
            }
            return this;
        }

        /**
         * Raw request body, passed to the superclass together with contentType.
         */
        public TimMusicRequestBuilder bodyByte(byte[] body) {
            bodyByte = body;
            return this;
        }

        public TimMusicRequestBuilder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public TimMusicRequestBuilder responseListener(Response.Listener<T> responseListener) {
            this.mResponseListener = responseListener;
            return this;
        }

        /**
         * Required in practice, because deliverError calls the error listener without checking it
         * for null.
         */
        public TimMusicRequestBuilder errorListener(NetworkErrorListener errorResponseListener) {
            this.mErrorResponseListener = errorResponseListener;
            return this;
        }


        /**
         * Read back through getPriority() once the request is queued.
         */
        public TimMusicRequestBuilder priority(Request.Priority priority) {
            this.mPriority = priority;
            return this;
        }

        public TimMusicRequestBuilder shouldCache(boolean shouldCache) {
            this.mShouldCache = shouldCache;
            return this;
        }

        /**
         * Stored in the slot the private constructor names jsonRequest. clone reads it back with
         * getTag().
         */
        public TimMusicRequestBuilder tag(Object tag) {
            this.mTag = tag;
            return this;
        }

        /**
         * Gson target type. A null type makes every JSON reply fail with a ParseError, while
         * OperationResponse skips body parsing.
         */
        public TimMusicRequestBuilder clazz(Type clazz) {
            this.mClass = clazz;
            return this;
        }

        public TimMusicRequestBuilder headers(Map<String, String> headers) {
            this.mHeaders = headers;
            return this;
        }

        /**
         * Used as Volley's maximum retry count. Values of zero or below mean one attempt.
         */
        public TimMusicRequestBuilder numRetries(int numRetries) {
            this.numRetries = numRetries;
            return this;
        }

        /**
         * Each call builds a new request from the current builder state.
         */
        public TimMusicRequest<T> build() {
            return new TimMusicRequest<>(this);
        }
    }
}
