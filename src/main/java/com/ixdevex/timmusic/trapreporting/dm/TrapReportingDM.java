/*
 * Declares one method per kind of trap report, each taking the callback, the typed request for
 * that report and a tag; a subclass decides how the report is sent. trackGenericRequest takes a
 * relative path and an already serialized body instead of a typed request. That lets a report kept
 * after a failure be sent again with the same path and body that onFail handed back.
 */
package com.ixdevex.timmusic.trapreporting.dm;

import com.ixdevex.timmusic.trapreporting.callback.TrapReportingCallback;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapAutologinRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapFavouriteArtistRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapFavouritePlaylistRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapFavouriteReleaseRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapFavouriteSongRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapGetConfigRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapGetSubscriptionsRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapInfoRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapListenCompletedRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapListenRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapLoginLightRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapRefreshTokenRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapStartAppRequest;

/**
 * Abstract data manager for trap reports; TrapReportingBL uses TrapReportingDMVolley. Every report
 * ends in callback.onSuccess(path) or callback.onFail(path, body).
 */
public abstract class TrapReportingDM {

    /**
     * The tag travels with the request to the network layer unchanged. The callback may be null,
     * in which case the Volley subclass sends the report but drops its outcome.
     */
    public abstract void trackFavouriteArtist(TrapReportingCallback callback, TrapFavouriteArtistRequest request, Object tag);

    /**
     * This and the neighbouring favourite methods report the same action for different item kinds,
     * each with its own request type and, in the Volley subclass, its own path.
     */
    public abstract void trackFavouritePlaylist(TrapReportingCallback callback, TrapFavouritePlaylistRequest request, Object tag);

    public abstract void trackFavouriteRelease(TrapReportingCallback callback, TrapFavouriteReleaseRequest request, Object tag);

    public abstract void trackFavouriteSong(TrapReportingCallback callback, TrapFavouriteSongRequest request, Object tag);

    public abstract void trackGetSubscription(TrapReportingCallback callback, TrapGetSubscriptionsRequest request, Object tag);

    public abstract void trackInfo(TrapReportingCallback callback, TrapInfoRequest request, Object tag);

    public abstract void trackListenComplete(TrapReportingCallback callback, TrapListenCompletedRequest request, Object tag);

    public abstract void trackListenRequest(TrapReportingCallback callback, TrapListenRequest request, Object tag);

    /**
     * The token refresh report has its own request type, TrapRefreshTokenRequest, unlike the three
     * token-related reports below, which share one.
     */
    public abstract void trackRefreshToken(TrapReportingCallback callback, TrapRefreshTokenRequest request, Object tag);

    public abstract void trackStartApp(TrapReportingCallback callback, TrapStartAppRequest request, Object tag);

    /**
     * trackAccessToken, trackAutologin and trackExternal all take TrapAutologinRequest, so the
     * method called, not the request, decides which report is made.
     */
    public abstract void trackAccessToken(TrapReportingCallback callback, TrapAutologinRequest request, Object tag);

    public abstract void trackAutologin(TrapReportingCallback callback, TrapAutologinRequest request, Object tag);

    public abstract void trackExternal(TrapReportingCallback callback, TrapAutologinRequest request, Object tag);

    public abstract void trackGetConfig(TrapReportingCallback callback, TrapGetConfigRequest request, Object tag);

    public abstract void trackLoginLight(TrapReportingCallback callback, TrapLoginLightRequest request, Object tag);

    /**
     * Sends a report whose body is already serialized, e.g. one stored after a failure.
     * @param url Path relative to the trap base URL.
     */
    public abstract void trackGenericRequest(TrapReportingCallback callback, String url, String body, Object tag);
}
