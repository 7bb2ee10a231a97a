package com.ixdevex.timmusic.trapreporting.bl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusic.trapreporting.callback.TrapReportingCallback;
import com.ixdevex.timmusic.trapreporting.dm.TrapReportingDM;
import com.ixdevex.timmusic.trapreporting.dm.TrapReportingDMVolley;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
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
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapReportingRequest;
import com.ixdevex.timmusicutils.entity.request.trapreporting.TrapStartAppRequest;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.NetworkTypeConnection;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * Builds trap reporting requests and fills in the device, app and session fields they all share.
 * It hands each request to the Volley data manager created in the constructor.
 */
public class TrapReportingBL {

    /**
     * Each favourite method turns this into the string "ADD" or "REMOVE" by hand.
     */
    public enum EnumFavouriteAction {
        ADD,
        REMOVE;
    }

    public enum EnumUpdateStatus {
        UPDATED,
        MANDATORY_UPDATE,
        OPTIONAL_UPDATE;
    }

     private TrapReportingDM mTrapReportingDM;

    //region Default request parameters
    private Integer screenWidth;
    private Integer screenHeight;
    private String deviceType;
    private String deviceModel;
    private String so;
    private String productName;
    private String soVersion;
    private String appVersion;
    private String buildVersion;
    private String appName;
    private String environment;
    private String streamCategory;
    //endregion

    public TrapReportingBL(Integer screenWidth, Integer screenHeight, String deviceType, String deviceModel, String so, String productName, String soVersion, String appVersion, String buildVersion, String appName, String environment, String streamCategory) {

        // These values are stored once and copied unchanged into every request built here. None of
        // them is checked for null.
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.so = so;
        this.productName = productName;
        this.soVersion = soVersion;
        this.appVersion = appVersion;
        this.buildVersion = buildVersion;
        this.appName = appName;
        this.environment = environment;
        this.streamCategory = streamCategory;

        // Every tracking call below goes through this one data manager.
        this.mTrapReportingDM = new TrapReportingDMVolley();
    }

    /**
     * Add to the request built mandatory parameters for trap. Is possible to optionally add http status code and http status description; in error case.
     *
     * @param trapReportingRequest Trap report request
     * @param httpStatus           Http status code. Not necessary if it is a success case
     * @param errorDescription     Http status description. Not necessary if it is a success case
     * @param correlationId        Uniquely identifies a group of trap reportings resulting from an event
     * @param uuId                 Uniquely identifies a single trap reporting inside an event
     */
    private void addDefaultRequestParameters(TrapReportingRequest trapReportingRequest, String httpStatus, String errorDescription, @Nullable String correlationId, @Nullable String uuId) {
        // Session state is read once here and passed to getCli and getEmail, so both use the same
        // login check.
        boolean isLogged = SessionManager.getInstance().isDoneLoginStrong();
        UserInfoDB userInfo = SessionManager.getInstance().getUserInfo();

        trapReportingRequest.setScreenHeight(screenHeight);
        trapReportingRequest.setScreenWidth(screenWidth);
        trapReportingRequest.setDeviceType(deviceType);
        trapReportingRequest.setDeviceModel(deviceModel);
        trapReportingRequest.setSo(so);
        trapReportingRequest.setProductName(productName);
        trapReportingRequest.setSoVersion(soVersion);
        trapReportingRequest.setAppVersion(appVersion);
        trapReportingRequest.setBuildVersion(buildVersion);
        trapReportingRequest.setAppName(appName);
        trapReportingRequest.setEnvironment(environment);
        trapReportingRequest.setHttpStatus(httpStatus);
        trapReportingRequest.setErrorDescription(errorDescription);
        // The timestamp is in seconds, not milliseconds. Integer division truncates, so 1234567 ms
        // becomes 1234 s.
        trapReportingRequest.setTimestamp(System.currentTimeMillis() / 1000);
        trapReportingRequest.setCorrelationId(correlationId);
        trapReportingRequest.setUuId(uuId);
        trapReportingRequest.setCli(getCli(isLogged, userInfo));
        trapReportingRequest.setEmail(getEmail(isLogged, userInfo));
        trapReportingRequest.setStreamCategory(streamCategory);

        NetworkTypeConnection networkTypeConnection = new NetworkTypeConnection(SharedContextHolder.getInstance().getContext());
        // Wi-Fi is checked first, so a device reporting both gets "WIFI". Any mobile connection is
        // reported as "3G", and neither leaves "UNKNOWN".
        String network = "UNKNOWN";

        //Wifi == true
        if(networkTypeConnection.isWiFiNetwork()) {
            network = "WIFI";
        }

        //Mobile == true
        else if(networkTypeConnection.isMobileNetwork()) {
            network = "3G";
        }
        trapReportingRequest.setNetwork(network);
    }

    /**
     * Method to retrieve the correct CLI value. It is a different value depending on the login status.
     *
     * @param isLogged Login status
     * @param userInfo Logged user information
     * @return CLI value to set in the Trap request
     */
    private String getCli(boolean isLogged, UserInfoDB userInfo) {
        // A logged-in user with user info gets the default line without its header. Anyone else
        // gets the MSISDN held by the session.
        if (isLogged && null != userInfo) {
            return SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
        } else {
            return SessionManager.getInstance().getMSISDN();
        }
    }

    /**
     * Method to retrieve the correct EMAIL value. It is a different value depending on the login status.
     *
     * @param isLogged Login status
     * @param userInfo Logged user information
     * @return EMAIL value to set in the Trap request
     */
    private String getEmail(boolean isLogged, UserInfoDB userInfo) {
        // Only a logged-in user with user info has an email here. In every other case the field
        // stays null.
        if (isLogged && null != userInfo) {
            return SessionManager.getInstance().getUserInfo().getUsername();
        } else {
            return null;
        }
    }

    /**
     * Called when the user add or remove an artist to the favourite.
     *
     * @param callback         Callback to notify the operation status
     * @param action           Action to execute (ADD or REMOVE)
     * @param specificId       ID of the artist to add or remove to the favourite list
     * @param coverUrl         URL of the cover image of the artist to add or remove to the favourite list
     * @param httpStatus       Http status code. Not necessary when it is a success case
     * @param errorDescription Http status description. Not necessary when it is a success case
     * @param name             Name of the artist to add or remove to the favourite list
     * @param genres           Genres associated to the artist to add or remove to the favourite list
     * @param isStreamable     Indicates if the artist to add or remove to the favourite list is streamable
     * @param correlationId    Uniquely identifies a group of trap reportings resulting from the same event
     * @param uuId             Uniquely identifies a single trap reporting inside a correlation id
     */
    public void trackFavouriteArtist(final TrapReportingCallback callback, @NonNull final EnumFavouriteAction action, String specificId, String coverUrl, String httpStatus, String errorDescription, String name, String genres, Boolean isStreamable, String correlationId, String uuId, Object tag) {
        // The @NonNull annotation is not enforced at runtime. A null action sends nothing and the
        // callback is never invoked.
        if (null == action) {
            return;
        }

        // Every action that is not ADD is sent as "REMOVE".
        String actionValue = "";
        if (action == EnumFavouriteAction.ADD) {
            actionValue = "ADD";
        } else {
            actionValue = "REMOVE";
        }

        // Each call builds a new request. Only the default values are shared between reports.
        TrapFavouriteArtistRequest request = new TrapFavouriteArtistRequest();
        request.setAction(actionValue);
        request.setSpecificId(specificId);
        request.setCoverUrl(coverUrl);
        request.setName(name);
        request.setGenres(genres);
        request.setStreamable(isStreamable);
        // Default parameters are added last. For a successful operation httpStatus and
        // errorDescription stay null.
        addDefaultRequestParameters(request, httpStatus, errorDescription, correlationId, uuId);

        // The tag passes through to the data manager unchanged.
        mTrapReportingDM.trackFavouriteArtist(callback, request, tag);
    }

    /**
     * Called when the user add or remove a playlist to the favourite
     *
     * @param callback                  Callback to notify the operation status
     * @param action                    Action to execute (ADD or REMOVE)
     * @param specificId                ID of the playlist to add or remove to the favourite list
     * @param coverUrl                  URL of the cover image of the playlist to add or remove to the favourite list
     * @param failureValue              Http status code. Not necessary when it is a success case
     * @param errorDescription          Http status description. Not necessary when it is a success case
     * @param title                     Title of the playlist to add or remove to the favourite list
     * @param numberOfTracks            Number of tracks associated to the playlist to add or remove to the favourite list
     * @param numberOfAvailableTracks   Number of available tracks associated to the playlist to add or remove to the favourite list
     * @param isCommented               Indicates if the playlist to add or remove to the favourite list can be commented
     * @param correlationId             Uniquely identifies a group of trap reportings resulting from the same event
     * @param uuId                      Uniquely identifies a single trap reporting inside a correlation id
     */
    public void trackFavouritePlaylist(final TrapReportingCallback callback, @NonNull final EnumFavouriteAction action, String specificId, String coverUrl, String failureValue, String errorDescription, String title, Integer numberOfTracks, Integer numberOfAvailableTracks, Boolean isCommented, String correlationId, String uuId, Object tag) {
        // Same null-action guard as the artist report: nothing is sent and the callback is not
        // called.
        if (null == action) {
            return;
        }

        // Every action that is not ADD is sent as "REMOVE".
        String actionValue = "";
        if (action == EnumFavouriteAction.ADD) {
            actionValue = "ADD";
        } else {
            actionValue = "REMOVE";
        }

        TrapFavouritePlaylistRequest request = new TrapFavouritePlaylistRequest();
        request.setAction(actionValue);
        request.setSpecificId(specificId);
        request.setCoverUrl(coverUrl);
        request.setTitle(title);
        request.setNumberOfTracks(numberOfTracks);
        request.setNumberOfAvailableTracks(numberOfAvailableTracks);
        request.setCommented(isCommented);
        // failureValue is the HTTP status code and goes into the same httpStatus field as in the
        // other reports.
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, uuId);

        mTrapReportingDM.trackFavouritePlaylist(callback, request, tag);
    }

    /**
     * Called when the user add or remove a release to the favourite
     *
     * @param callback              Callback to notify the operation status
     * @param action                Action to execute (ADD or REMOVE)
     * @param specificId            ID of the album to add or remove to the favourite list
     * @param coverUrl              URL of the cover image of the album to add or remove to the favourite list
     * @param failureValue          Http status code. Not necessary when it is a success case
     * @param errorDescription      Http status description. Not necessary when it is a success case
     * @param title                 Title of the album to add or remove to the favourite list
     * @param duration              Duration of the album to add or remove to the favourite list
     * @param publishingDate        Date of the publication of the album to add or remove to the favourite list
     * @param label                 Label of the album to add or remove to the favourite list
     * @param artistId              ID of the artist that owns the album to add or remove to the favourite list
     * @param genres                Genres of the album to add or remove to the favourite list
     * @param numberOfTracks        Number of tracks associated to the album to add or remove to the favourite list
     * @param isStreamable          Indicates if the album to add or remove to the favourite list is streamable
     * @param isPartialStreamable   Indicates if the album to add or remove to the favourite list is partially streamable
     * @param correlationId         Uniquely identifies a group of trap reportings resulting from the same event
     * @param uuId                  Uniquely identifies a single trap reporting inside a correlation id
     */
    public void trackFavouriteRelease(final TrapReportingCallback callback, @NonNull final EnumFavouriteAction action, String specificId, String coverUrl, String failureValue, String errorDescription, String title, Long duration, Long publishingDate, String label, String artistId, String genres, Integer numberOfTracks, Boolean isStreamable, Boolean isPartialStreamable, String correlationId, String uuId, Object tag) {
        // Same null-action guard as the other favourite reports: nothing is sent and the callback
        // is not called.
        if (null == action) {
            return;
        }

        // Every action that is not ADD is sent as "REMOVE".
        String actionValue = "";
        if (action == EnumFavouriteAction.ADD) {
            actionValue = "ADD";
        } else {
            actionValue = "REMOVE";
        }

        TrapFavouriteReleaseRequest request = new TrapFavouriteReleaseRequest();
        request.setAction(actionValue);
        request.setSpecificId(specificId);
        request.setCoverUrl(coverUrl);
        request.setTitle(title);
        request.setDuration(duration);
        request.setPublishingDate(publishingDate);
        request.setLabel(label);
        request.setArtistId(artistId);
        request.setGenres(genres);
        request.setNumberOfTracks(numberOfTracks);
        request.setStreamable(isStreamable);
        request.setPartialStreamable(isPartialStreamable);
        // failureValue goes into the httpStatus field. It is null for a successful operation.
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, uuId);

        mTrapReportingDM.trackFavouriteRelease(callback, request, tag);
    }

    /**
     * Called when the user add or remove a song to the favourite
     *
     * @param callback          Callback to notify the operation status
     * @param action            Action to execute (ADD or REMOVE)
     * @param specificId        ID of the song to add or remove to the favourite list
     * @param coverUrl          URL of the cover image of the song to add or remove to the favourite list
     * @param failureValue      Http status code. Not necessary when it is a success case
     * @param errorDescription  Http status description. Not necessary when it is a success case
     * @param title             Title of the song to add or remove to the favourite list
     * @param duration          Duration of the song to add or remove to the favourite list
     * @param publishingDate    Date of the publication of the song to add or remove to the favourite list
     * @param genres            Genres of the song to add or remove to the favourite list
     * @param trackNumber       Number of track of the song to add or remove to the favourite list
     * @param isStreamable      Indicates if the song to add or remove to the favourite list is streamable
     * @param licensorName      Name of the licensor of the song to add or remove to the favourite list
     * @param artistId          ID of the artist that owns the song to add or remove to the favourite list
     * @param releaseId         ID of the release which the song to add or remove to the favourite list
     *                             refers
     * @param correlationId Uniquely identifies a group of trap reportings resulting from the same event
     * @param uuId          Uniquely identifies a single trap reporting inside a correlation id
     */
    public void trackFavouriteSong(final TrapReportingCallback callback, @NonNull final EnumFavouriteAction action, String specificId, String coverUrl, String failureValue, String errorDescription, String title, Long duration, Long publishingDate, String genres, Integer trackNumber, Boolean isStreamable, String licensorName, String artistId, String releaseId, String correlationId, String uuId, Object tag) {
        // Same null-action guard as the other favourite reports: nothing is sent and the callback
        // is not called.
        if (null == action) {
            return;
        }

        // Every action that is not ADD is sent as "REMOVE".
        String actionValue = "";
        if (action == EnumFavouriteAction.ADD) {
            actionValue = "ADD";
        } else {
            actionValue = "REMOVE";
        }

        TrapFavouriteSongRequest request = new TrapFavouriteSongRequest();
        request.setAction(actionValue);
        request.setSpecificId(specificId);
        request.setCoverUrl(coverUrl);
        request.setTitle(title);
        request.setDuration(duration);
        request.setPublishingDate(publishingDate);
        request.setGenres(genres);
        request.setTrackNumber(trackNumber);
        request.setStreamable(isStreamable);
        request.setLicensorName(licensorName);
        request.setArtistId(artistId);
        request.setReleaseId(releaseId);
        // failureValue goes into the httpStatus field. It is null for a successful operation.
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, uuId);

        mTrapReportingDM.trackFavouriteSong(callback, request, tag);
    }

    /**
     * Method to send to trap service the information about user services.
     *
     * @param callback          Callback to notify the operation status
     * @param inCar             True if the user is in car
     * @param startDate         Start data of the user service
     * @param endDate           End date of the user service
     * @param cancelled         If the service is cancelled or not
     * @param active            If the service is active or not
     * @param name              Name of the service
     * @param description       Description of the service
     * @param failureValue      Failure http status; null if success
     * @param errorDescription  Http status description; null if success
     * @param correlationId     Uniquely identifies a group of trap reportings resulting from the same event
     * @param uuId              Uniquely identifies a single trap reporting inside a correlation id
     */
    public void trackGetSubscription(TrapReportingCallback callback, Boolean inCar, Long startDate, Long endDate, Boolean cancelled, Boolean active, String name, String description, String failureValue, String errorDescription, String correlationId, String uuId, Object tag) {

        // No argument is checked. Nulls are forwarded as they are, and the report is always sent.
        TrapGetSubscriptionsRequest request = new TrapGetSubscriptionsRequest();
        request.setInCar(inCar);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        request.setCancelled(cancelled);
        request.setActive(active);
        request.setName(name);
        request.setDescription(description);
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, uuId);

        mTrapReportingDM.trackGetSubscription(callback, request, tag);
    }

    /**
     * Sends to Trap the user info.
     * @param callback            Callback to notify the operation status
     * @param userName            Username with witch the user logged in
     * @param nickName            Nickname of the user with witch the user logged in
     * @param defaultLine         Cli of the user
     * @param defaultPaymentLine  Cli of the user
     * @param mmtoken             Token of the user
     * @param mmExpiration        Date of expiration of the session
     * @param failureValue        Http status code. Not necessary when it is a success case
     * @param errorDescription    Http status description. Not necessary when it is a success case
     * @param correlationId       Uniquely identifies a group of trap reportings resulting from the same
     *                            event
     */
    public void trackInfo(final TrapReportingCallback callback, @NonNull String userName, @Nullable String nickName, @Nullable String defaultLine, @Nullable String defaultPaymentLine, @Nullable String mmtoken,
                          @Nullable String mmExpiration, @Nullable String accountDetails, @Nullable String updateTime, @Nullable String failureValue,
                          @Nullable String errorDescription, @Nullable String correlationId, Object tag) {
        TrapInfoRequest request = new TrapInfoRequest();
        // Defaults are filled in before the user fields, and this report never carries a uuId.
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, null);

        // userName is marked @NonNull but not checked, so a null is forwarded as is.
        request.setUsername(userName);
        request.setNickname(nickName);
        request.setDefaultLine(defaultLine);
        request.setDefaultPaymentLine(defaultPaymentLine);
        request.setMmToken(mmtoken);
        request.setMmExpiresIn(mmExpiration);
        request.setAccountDetails(accountDetails);
        request.setUpdateTime(updateTime);

        mTrapReportingDM.trackInfo(callback, request, tag);
    }

    /**
     * Called when a user completes listening to a song.
     *
     * @param callback         Callback to notify the operation status
     * @param songId           Uniquely identifies a song
     * @param artistId         Uniquely identifies an artist
     * @param title            Title of the song
     * @param coverUrl         Cover url of the song
     * @param comments         Indicates if the song is commented
     * @param downloaded       Indicates if the song is downloaded
     * @param licensorName     Name of the licensor of the song
     * @param maxUsageDuration Maximum duration of the song
     * @param usageDuration    Seconds of the song that were listened
     * @param counterGold      Number of times that a song has been reproduced
     */
    public void trackListenComplete(final TrapReportingCallback callback, final String songId, final String artistId, final String title, final String coverUrl, final Boolean comments, final Boolean downloaded, final String licensorName, final Integer maxUsageDuration, final Integer usageDuration, final Integer counterGold, Object tag) {

        // Listen reports never carry an HTTP status, error description, correlation id or uuId.
        // Those default fields are always null here.
        TrapListenCompletedRequest request = new TrapListenCompletedRequest();
        request.setSongId(songId);
        request.setArtistId(artistId);
        request.setTitle(title);
        request.setComment(comments);
        request.setCoverUrl(coverUrl);
        request.setDownloaded(downloaded);
        request.setLicensorName(licensorName);
        request.setMaxUsageDuration(maxUsageDuration);
        request.setUsageDuration(usageDuration);
        request.setCounterGold(counterGold);
        // Passing only nulls still fills every device, app, session and network field.
        addDefaultRequestParameters(request, null, null, null, null);
        mTrapReportingDM.trackListenComplete(callback, request, tag);
    }

    /**
     * Called when a user listen to a song.
     *
     * @param callback         Callback to notify the operation status
     * @param songId           Uniquely identifies a song
     * @param artistId         Uniquely identifies an artist
     * @param title            Title of the song
     * @param coverUrl         Cover url of the song
     * @param comments         Indicates if the song is commented
     * @param downloaded       Indicates if the song is downloaded
     * @param licensorName     Name of the licensor of the song
     */
    public void trackListenRequest(TrapReportingCallback callback, String songId, String artistId, String title, String coverUrl, Boolean comments, Boolean downloaded, String licensorName, Object tag) {

        // Like the completed-listen report, this one never carries a status, error, correlation id
        // or uuId.
        TrapListenRequest request = new TrapListenRequest();
        request.setSongId(songId);
        request.setArtistId(artistId);
        request.setTitle(title);
        request.setComment(comments);
        request.setCoverUrl(coverUrl);
        request.setDownloaded(downloaded);
        request.setLicensorName(licensorName);
        addDefaultRequestParameters(request, null, null, null, null);
        mTrapReportingDM.trackListenRequest(callback, request, tag);
    }

    /**
     * Called when user JWT token is regenerated
     *
     * @param callback         Callback to notify the operation status
     * @param token            New JWT token
     * @param validity         Value of the validity of the JWT token
     * @param correlationId    Uniquely identifies a group of trap reportings resulting from the same event
     * @param failureValue     Http status code. Not necessary when it is a success case
     * @param errorDescription Http status description. Not necessary when it is a success case
     */
    public void trackRefreshJwtToken(final TrapReportingCallback callback, @Nullable String token, @Nullable Integer validity, @Nullable String correlationId, @Nullable String failureValue, @Nullable String errorDescription, Object tag) {
        TrapRefreshTokenRequest request = new TrapRefreshTokenRequest();
        // Like trackInfo, this report never carries a uuId. Token and validity may both be null
        // and are forwarded as given.
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, null);

        request.setToken(token);
        request.setValidity(validity);
        mTrapReportingDM.trackRefreshToken(callback, request, tag);
    }

    /**
     * Generic type of request to send trap info for reporting with url and body of request
     * @param callback              Callback to notify the operation status
     * @param url                   Url of the apis
     * @param requestBody           Body of the apis
     */
    public void trackGenericRequest(final TrapReportingCallback callback, String url, String requestBody, Object tag) {
        // A null url sends nothing and the callback is never invoked. The body is forwarded as
        // given, and no default parameters are added to this request.
        if (null == url) {
            return;
        }
        mTrapReportingDM.trackGenericRequest(callback, url, requestBody, tag);
    }

    /**
     * Called when the app starts. The report holds only the default parameters.
     */
    public void trackStartApp(final TrapReportingCallback callback, Object tag) {
        TrapStartAppRequest request = new TrapStartAppRequest();
        addDefaultRequestParameters(request, null, null, null, null);
        mTrapReportingDM.trackStartApp(callback, request, tag);
    }

    /**
     * Called when the gateway (client) access token is retrieved or fails.
     */
    public void trackAccessToken(final TrapReportingCallback callback, @Nullable String accessToken, @Nullable String failureValue, @Nullable String errorDescription, @Nullable String correlationId, @Nullable String uuId, Object tag) {
        TrapAutologinRequest request = new TrapAutologinRequest();
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, uuId);
        request.setAccessToken(accessToken);
        mTrapReportingDM.trackAccessToken(callback, request, tag);
    }

    /**
     * Called when the autologin answers or fails.
     */
    public void trackAutologin(final TrapReportingCallback callback, @Nullable String mainDevice, @Nullable String accessToken, @Nullable Long expiresIn, @Nullable Boolean panicStatus, @Nullable String failureValue, @Nullable String errorDescription, @Nullable String correlationId, @Nullable String uuId, Object tag) {
        TrapAutologinRequest request = new TrapAutologinRequest();
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, uuId);
        request.setMainDevice(mainDevice);
        request.setAccessToken(accessToken);
        request.setExpiresIn(expiresIn);
        request.setPanicStatus(panicStatus);
        mTrapReportingDM.trackAutologin(callback, request, tag);
    }

    /**
     * Called when the external token is retrieved or fails.
     */
    public void trackExternal(final TrapReportingCallback callback, @Nullable String accessToken, @Nullable Long expiresIn, @Nullable String failureValue, @Nullable String errorDescription, @Nullable String correlationId, @Nullable String uuId, Object tag) {
        TrapAutologinRequest request = new TrapAutologinRequest();
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, uuId);
        request.setAccessToken(accessToken);
        request.setExpiresIn(expiresIn);
        mTrapReportingDM.trackExternal(callback, request, tag);
    }

    /**
     * Called when the configuration is read; a null status is sent as null.
     */
    public void trackGetConfig(final TrapReportingCallback callback, @Nullable EnumUpdateStatus status, @Nullable String failureValue, @Nullable String errorDescription, Object tag) {
        TrapGetConfigRequest request = new TrapGetConfigRequest();
        addDefaultRequestParameters(request, failureValue, errorDescription, null, null);
        request.setUpdateStatus(status != null ? status.name() : null);
        mTrapReportingDM.trackGetConfig(callback, request, tag);
    }

    /**
     * Called when the login light answers or fails.
     */
    public void trackLoginLight(final TrapReportingCallback callback, @Nullable String token, @Nullable String teRelatedAccount, @Nullable String accountType, @Nullable String userId, @Nullable String failureValue, @Nullable String errorDescription, @Nullable String correlationId, Object tag) {
        TrapLoginLightRequest request = new TrapLoginLightRequest();
        addDefaultRequestParameters(request, failureValue, errorDescription, correlationId, null);
        request.setToken(token);
        request.setTeRelatedAccount(teRelatedAccount);
        request.setAccountType(accountType);
        request.setUserId(userId);
        mTrapReportingDM.trackLoginLight(callback, request, tag);
    }
}
