/*
 * Builds analytics payloads and forwards app, push and media events to the Adobe Mobile SDK, using
 * static methods only. init registers the SDK extensions, creates the single media tracker and
 * starts MobileCore. The lifecycle, identity and push helpers then forward to MobileCore, and
 * lifecycleStart and lifecyclePause sync the user identifier first. The media methods share two
 * static flags that gate play, pause, playhead, error and end calls, so a session must be started
 * before those calls take effect. Each build...TO method returns a new TrackingObject:
 * fillGenericContextData fills it with common user, operator and login values read from
 * SessionManager, then the builder adds screen-specific context keys and path steps for the caller
 * to send.
 */
package com.ixdevex.timmusicutils.reporting;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.Campaign;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MediaTracker;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobileServices;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.UserProfile;
import com.adobe.marketing.mobile.VisitorID;
import com.adobe.marketing.mobile.edge.identity.Identity;
import com.google.common.base.AppHelpers;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.SimManager;
import com.ixdevex.utilities.logs.CustomLog;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

/**
 * Adobe reporting
 */
public class AdobeReportingUtils {

    /**
     * Log tag, used by the init failure message and the play debug line.
     */
    private static final String TAG = AdobeReportingUtils.class.getCanonicalName();
    /**
     * Single media tracker shared by every media method. It is assigned only inside init, so init
     * must have run before any media call reaches the tracker.
     */
    private static MediaTracker mediaTracker;
    /**
     * True from a tracked play until the next tracked pause, error or session end. It lets
     * repeated play or pause requests produce only one tracker event each.
     */
    private static boolean mediaSessionIsPlaying = false;
    /**
     * Set by mediaTrackSessionStart and cleared only by mediaTrackSessionEnd. While it is false,
     * play, pause, playhead, error and end calls return without touching the tracker.
     */
    private static boolean mediaSessionStarted = false;

    //---------------------------------------------------------------------------------------//
    // PUBLIC UTILITIES                                                                      //
    //---------------------------------------------------------------------------------------//

    /**
     * Called when creating the application, to initialize the Adobe SDK
     * @param applicationId application id used to configure the SDK
     */
    public static void init(String applicationId) {
        //Configure the Adobe SDK
        try {
            // Every extension is registered before MobileCore.start so that the core starts with
            // all of them. The try block covers registration, tracker creation and start together.
            Media.registerExtension();
            Campaign.registerExtension();
            Identity.registerExtension();
            // The classic Identity extension is called by its full name because the short name
            // Identity is already imported for the edge identity extension; both are registered.
            com.adobe.marketing.mobile.Identity.registerExtension();
            MobileServices.registerExtension();
            Analytics.registerExtension();
            UserProfile.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();
            Assurance.registerExtension();

            // The tracker is created right after registration and kept in the static field, where
            // every media method reads it.
            mediaTracker = Media.createTracker();

            // The application id is applied inside the start callback, so configuration follows
            // the start of the core rather than preceding it.
            MobileCore.start(o -> MobileCore.configureWithAppID(applicationId));
        } catch (InvalidInitException e) {
            // A failed registration or start is only logged. init returns normally and the caller
            // carries on without an exception.
            CustomLog.e(TAG, "MobileCore start error", e);
        }
    }

    /**
     * Only true has an effect. Passing false leaves the current SDK log level as it was; it does
     * not lower it.
     */
    public static void setLogEnabled(boolean enabled) {
        // VERBOSE is the only level this method ever sets.
        if(enabled)
            MobileCore.setLogLevel(LoggingMode.VERBOSE);
    }

    /**
     * Both resource ids are forwarded unchanged to MobileCore, which uses them as the small and
     * large icons of push notifications.
     */
    public static void setPushResourceIds(int smallIconresourceId, int largeIconresourceId){
        MobileCore.setSmallIconResourceID(smallIconresourceId);
        MobileCore.setLargeIconResourceID(largeIconresourceId);
    }

    /**
     * Hands the Application to MobileCore. registerActivityLifecycle calls this again on every
     * activity resume.
     */
    public static void setApplication(Application app){
        MobileCore.setApplication(app);
    }

    /**
     * data may be null; the activity callbacks pass null.
     */
    public static void lifecycleStart(Map<String, String> data){
        // The identifier is synced before the lifecycle start, so the identity call is issued
        // ahead of the lifecycle event.
        syncIdentifier();
        MobileCore.lifecycleStart(data);
    }

    /**
     * Mirrors lifecycleStart: sync first, then pause. It runs on every activity pause once the
     * callbacks are registered.
     */
    public static void lifecyclePause() {
        syncIdentifier();
        MobileCore.lifecyclePause();
    }

    /**
     * Wraps the token in a fresh single-entry map under the key "tokenmusic" and passes it to
     * MobileCore.collectPii.
     */
    public static void collectPii(String token){
        HashMap<String, String> map = new HashMap<>();
        map.put("tokenmusic", token);
        MobileCore.collectPii(map);
    }

    /**
     * Reports push delivery info only when the notification has a delivery id and a message id and
     * delivery tracking is "on". activity selects whether a second, open-type report follows the
     * first.
     */
    public static void trackNotification(AdobeNotificationBundle notificationBundle, Boolean activity){

        // A missing tracking flag defaults to "on" below, so only an explicit value other than
        // "on" blocks the report.
        String ddTracking = notificationBundle.getAcsDeliveryTracking();
        if (ddTracking == null) {
            // The check below uses equals, which is case-sensitive: "ON" or "off" both count as
            // not "on" and send nothing.
            ddTracking = "on"; //se il campo del ddTracking non è presente lo forziamo a "on"
        }

        // The same map instance serves both collectMessageInfo calls and is modified between them.
        HashMap<String, Object> data = new HashMap<String, Object>();
        // Example: delivery id "d1", message id "m1" and tracking absent give ddTracking "on", so
        // data is filled. If either id is null, nothing is reported, whatever the tracking value.
        if(notificationBundle.getDeliveryId() != null && notificationBundle.getMessageId() != null && ddTracking.equals("on")) {
            data.put("deliveryId", notificationBundle.getDeliveryId());
            data.put("broadlogId", notificationBundle.getMessageId());
            // Action "2" is always reported first for a qualifying notification, whether or not
            // activity is true.
            data.put("action", "2");
            MobileCore.collectMessageInfo(data);

            // When activity is true, action is overwritten with "1", the delivery name is added,
            // and the map is sent a second time; both reports carry the same delivery and broadlog
            // ids.
            if(activity){
                data.put("action", "1");
                data.put("a.acdeliveryinternalname", notificationBundle.getDeliveryName());
                MobileCore.collectMessageInfo(data);
            }
        }
    }

    /**
     * Forwards the push token unchanged to MobileCore.
     */
    public static void setPushIdentifier(String token) {
        MobileCore.setPushIdentifier(token);
    }

    /**
     * Registers one callbacks object on the Application. Only resume and pause do any work, so
     * lifecycle reporting follows the foreground activity.
     */
    public static void registerActivityLifecycle(Application application){

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks(){

            // Empty on purpose; creation, start, stop, save-state and destroy events report
            // nothing.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The Application is re-set from the resumed activity before each lifecycle start,
                // then the lifecycle starts with no extra data.
                setApplication(activity.getApplication());
                lifecycleStart(null);

            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Each pause ends the lifecycle period through lifecyclePause, which syncs the
                // identifier first.
                lifecyclePause();
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }

    //---------------------------------------------------------------------------------------//
    // PRIVATE UTILITIES       //
    //---------------------------------------------------------------------------------------//

    /**
     * Fill the generic information to track common information in the context data in the tracking object
     * @param to the tracking object to fill
     * @param sezione the current section
     */
    private static void fillGenericContextData(TrackingObject to, String sezione) {
        // Delegates with includeLoginSection true, so every builder that uses this two-argument
        // form also sends the login type.
        fillGenericContextData(to, sezione, true);
    }

    /**
     * Fill the generic information to track common information in the context data in the tracking object
     * @param to the tracking object to fill
     * @param sezione the current section
     * @param includeLoginSection boolean that said if the tipoacccesso field must be sent
     */
    private static void fillGenericContextData(TrackingObject to, String sezione, boolean includeLoginSection) {
        // Constant server marker, put in every payload built through this method.
        to.putContextValue("timmusic.server", "timmusic:app");
        // The token value is the Adobe user id from SessionManager, read at build time, so it
        // reflects the current session.
        to.putContextValue("timmusic.token", SessionManager.getInstance().getAdobeUserId());
        // Maps the session's ProfileType to "platinum", "gold", "silver" or "unknown" through
        // getUserProfile.
        to.putContextValue("timmusic.userprofile", getUserProfile(SessionManager.getInstance().getProfileType()));
        // A null section leaves the sezione key out entirely. An empty string is not null, so it
        // is still put.
        if (sezione != null) {
            to.putContextValue("timmusic.sezione", sezione);
        }
        // User status combines subscription, operator and login state; see getUserStatus.
        to.putContextValue("timmusic.userstatus", getUserStatus());
        // The operator is mapped to "tim", "olo" or "unknown" from the SIM operator SessionManager
        // holds for Adobe tracking.
        to.putContextValue("timmusic.operatore", getSimOperatorForAdobeConditionTracking(SessionManager.getInstance().getCurrentSimOperatorForAdobeTrackings()));
        // Only buildPlayActionTO (when asked) and the two auto-mode builders pass false to skip
        // the access type.
        if (includeLoginSection) {
            to.putContextValue("timmusic.tipoaccesso", getLoginType());
        }
    }

    /**
     * Ricaviamo la tipologia dei login
     *
     * @return tipologia di login
     */
    private static String getLoginType(){
        // Login type is decided in a fixed order. Missing user info wins over the login flags, and
        // the light flag is checked before the strong one.
        SessionManager sm = SessionManager.getInstance();
        // With no user info the result is "unknown" even if a login flag is set.
        if(sm.getUserInfo() == null)
            return "unknown";
        else if(sm.isDoneLoginLight())
            return "light";
        else if(sm.isDoneLoginStrong())
            return "strong";
        else
            return "unknown";
    }

    /**
     * Funzione d'appoggio per costruire veloce la stringa per i tracciamenti relativi al profilo abbonamento
     *
     * @return profilo utente in stringa
     */
    private static String getUserProfile(ProfileType profile) {
        // Bundle and standalone variants collapse into a single label, so GOLD_BUNDLE and
        // GOLD_STANDALONE both give "gold".
        switch (profile) {
            case PLATINUM:
                return "platinum";
            case GOLD_STANDALONE:
            case GOLD_BUNDLE:
                return "gold";
            case SILVER_STANDALONE:
            case SILVER_BUNDLE:
                return "silver";
            // Any other profile value falls to "unknown".
            default:
                return "unknown";
        }
    }

    /**
     * Tipo di abbonamento corrente
     *
     * @return id del tipo di abbonamento corrente
     */
    private static String getCurrentSubscriptionTypeId() {
        // Plain pass-through to SessionManager; getUserStatus appends this id to the subscribed
        // status strings.
        return SessionManager.getInstance().getCurrentSubscriptionTypeId();
    }

    /**
     * Funzione d'appoggio per costruire veloce la stringa per i tracciamenti relativi all'operatore
     *
     * @return operatore
     */
    private static String getSimOperatorForAdobeConditionTracking(SimManager.SIM_OPERATOR simOperator) {
        // Only TIM and AOM have their own labels; AOM is reported as "olo", and every other
        // operator as "unknown".
        switch (simOperator) {
            case TIM:
                return "tim";
            case AOM:
                return "olo";
            default:
                return "unknown";
        }
    }

    /**
     * Funzione d'appoggio per costruire la stringa dello stato utente (abbonamento, operatore, login)
     *
     * @return stato utente corrente in stringa
     */
    private static String getUserStatus() {
        // Builds one of eight status strings from three checks: subscription first, then operator,
        // then login. Example: subscribed, logged in and subscription type id "5" give
        // "cubomusica_log_5". A non-subscribed, non-logged user on another operator gives
        // "olo_nolog".
        String s;
        if (isUserSubscribed()) {
            // For subscribers the operator is not checked; only login changes the prefix. A null
            // subscription type id would be concatenated as the text "null".
            if (isLogged()) {
                s = "cubomusica_log_" + getCurrentSubscriptionTypeId();
            } else {
                s = "cubomusica_nolog_" + getCurrentSubscriptionTypeId();
            }
        } else {
            // The operator only matters for non-subscribers. A user type other than TIM_USER takes
            // the olo branch.
            if (isTimUser()) {
                if (isLogged()) {
                    s = "telecom_nonabbo_log";
                } else {
                    s = "telecom_nonabbo_nolog";
                }
            } else {
                if (isLogged()) {
                    s = "olo_log";
                } else {
                    s = "olo_nolog";
                }
            }
        }
        return s;
    }

    /**
     * Metodo di supporto per la sincronizzazione dell' id dell'utente rispetto ad Adobe Analytics
     */
    public static void syncIdentifier() {
        // Syncing happens only when getLoginType reports "light" or "strong", that is, user info
        // is present and a login flag is set.
        if(!getLoginType().equals("unknown")) {
            String at = SessionManager.getInstance().getAdobeUserId();
            // A null or empty Adobe user id is skipped even for a logged-in user, so no empty
            // identifier is sent.
            if(!TextUtils.isEmpty(at)){
                // The id is synced under the type "AdobeCampaignID" and marked AUTHENTICATED,
                // because this branch is reached only after a known login.
                com.adobe.marketing.mobile.Identity.syncIdentifier("AdobeCampaignID", at, VisitorID.AuthenticationState.AUTHENTICATED);
            }
        }
    }

    /**
     * Inquiry della condirione di login dell'utente
     *
     * @return se il login è stato effettuato o no
     */
    private static boolean isLogged() {
        // Logged here means a non-null user token. This differs from getLoginType, which looks at
        // user info and the login flags.
        return SessionManager.getInstance().getUserToken() != null;
    }

    /**
     * Inquiry della tipologia di utenza corrente
     *
     * @return se è TIM
     */
    private static boolean isTimUser() {
        // Compared by identity against the enum constant; any other user type, null included,
        // counts as not TIM.
        return SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER;
    }

    /**
     * Inquiry della subscription dell'utenza corrente
     *
     * @return se la subscription è attiva o no
     */
    private static boolean isUserSubscribed() {
        // Delegates to SessionManager; it decides the first branch of getUserStatus.
        return SessionManager.getInstance().isThereAValidSubscription();
    }

    //---------------------------------------------------------------------------------------//
    // MEDIA TRACKING                                                                        //
    //---------------------------------------------------------------------------------------//

    public static void mediaTrackSessionStart(String title, String id, double contentLength, String artistName, String album, String label, String isrc){

        // Title and id are normalized and lowercased before the media object is built. The length
        // is passed through as given, and the stream type is the fixed "aod" with audio as the
        // media type.
        HashMap<String, Object> mediaInfo = Media.createMediaObject(normalizeStringValueAndLowercase(title), normalizeStringValueAndLowercase(id), contentLength, "aod", Media.MediaType.Audio);

        // Every context value goes through the same normalization, so a title such as "Città" is
        // reported as "citta". Null values pass through as null.
        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("a.media.artist", normalizeStringValueAndLowercase(artistName));
        contextData.put("a.media.album", normalizeStringValueAndLowercase(album));
        contextData.put("a.media.label",normalizeStringValueAndLowercase(label));
        // The constant "timmusic:app" is normalized too; it has no accents and is already
        // lowercase, so it comes out unchanged.
        contextData.put("timmusic.server",normalizeStringValueAndLowercase("timmusic:app"));
        // The status string is computed at session start and is not refreshed during playback.
        contextData.put("timmusic.userstatus",normalizeStringValueAndLowercase(getUserStatus()));
        contextData.put("timmusic.token",normalizeStringValueAndLowercase(SessionManager.getInstance().getAdobeUserId()));
        contextData.put("timmusic.isrc", normalizeStringValueAndLowercase(isrc));

        // The session is opened on the shared tracker; init must have created it earlier.
        mediaTracker.trackSessionStart(mediaInfo, contextData);
        // Only the started flag is set here; mediaSessionIsPlaying keeps its previous value.
        // Ending the previous session first clears it, so the next mediaTrackPlay reaches the
        // tracker.
        mediaSessionStarted = true;
    }

    /**
     * Playhead updates are sent only while a session is started and playing. Updates during pause
     * or before play are dropped.
     */
    public static void mediaTrackCurrentSeconds(long seconds){
        if(mediaSessionStarted && mediaSessionIsPlaying)
            mediaTracker.updateCurrentPlayhead(seconds);
    }

    public static void mediaTrackError(){

        // Errors outside a started session are ignored.
        if(!mediaSessionStarted)
            return;

        // The error id is always the fixed "1001", whatever went wrong.
        mediaTracker.trackError("1001");
        // After an error the session stays started but is marked not playing, so a later
        // mediaTrackPlay sends a new play event.
        mediaSessionIsPlaying = false;
    }

    public static void mediaTrackPlay(){
        // Play is ignored before session start and while already playing, so only the first of
        // repeated play calls is tracked.
        if(!mediaSessionStarted || mediaSessionIsPlaying)
            return;

        mediaTracker.trackPlay();
        // Set only after trackPlay, so pause and playhead updates become active from here on.
        mediaSessionIsPlaying = true;
    }

    public static void mediaTrackPause(){

        // Pause is sent only for a started session that is playing; a second pause in a row is
        // dropped.
        if(!mediaSessionStarted || !mediaSessionIsPlaying)
            return;

        mediaTracker.trackPause();
        // Clearing the flag stops playhead updates until the next tracked play.
        mediaSessionIsPlaying = false;
    }

    public static void mediaTrackSessionEnd(){

        // Ending is a no-op when no session is open, so calling it twice sends one end event.
        if(!mediaSessionStarted)
            return;
        mediaTracker.trackSessionEnd();
        // Both flags are reset so the next session begins in a stopped state.
        mediaSessionStarted = false;
        mediaSessionIsPlaying = false;
    }

    /**
     * Unlike the other media methods, this one neither checks nor changes the session flags. The
     * session stays open for playhead, pause and end until mediaTrackSessionEnd is called.
     */
    public static void mediaTrackComplete(){
        mediaTracker.trackComplete();
    }

    /**
     * Removes diacritics and lowercases the value; null or empty values are returned as they are
     */
    private static String normalizeStringValueAndLowercase(String value) {
        // TextUtils.isEmpty is true for null and for "", so both are returned unchanged and never
        // reach the normalizer.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Diacritics are removed before lowercasing. Example: "Perché" becomes "Perche", then
        // "perche".
        return normalizeStringValue(value).toLowerCase();
    }

    /**
     * Removes the diacritics from the value
     */
    public static String normalizeStringValue(String value) {
        // NFD splits an accented letter into a base letter plus a combining mark, and the regex
        // deletes runs of combining marks. Example: "è" becomes "e" plus a combining grave accent,
        // and only "e" remains.
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    //---------------------------------------------------------------------------------------//
    // LISTING TRACKING                                                                      //
    //---------------------------------------------------------------------------------------//

    public enum TrackingContext {
        HOME_NEW,
        HOME_TOP_CHARTS,
        HOME_GENRE,
        HOME_MOMENTI,
        HOME_TODAY,
        HOME_EXCLUSIVE_CONTENTS,
        HOME_MY_MUSIC,
        HOME_RECOMMENDATION,
        GENERIC
    }

    //---------------------------------------------------------------------------------------//
    // HOME                                                                                  //
    //---------------------------------------------------------------------------------------//

    /**
     * Home process ("home")
     */
    public static TrackingObject buildHomeResumeTO() {
        // Every builder starts from a fresh TrackingObject, so no context from a previous screen
        // carries over.
        TrackingObject to = new TrackingObject();

        String section = "home";

        // Common values go in first; the home screen adds only the path step after them.
        fillGenericContextData(to, section);
        String name = "home";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Home opened from the button in the menu ("home")
     */
    public static TrackingObject buildHomeMenuTO() {
        // Home opened from the menu: the section is "home menu", while the subsection and the step
        // are both "home".
        TrackingObject to = new TrackingObject();

        String section = "home menu";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", "home");
        String name = "home";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Show All "la tua musica" from home
     */
    public static TrackingObject buildMyMusicShawAllTO() {
        // Sends the same keys, values and step as buildMyMusicHomeTO: subsection "la tua musica",
        // category "brani" and tab "ultimi ascolti".
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "la tua musica";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String categoria = "brani";
        to.putContextValue("timmusic.categoria",categoria);
        String tab = "ultimi ascolti";
        to.putContextValue("timmusic.categoriatab", tab);
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // CHOOSE NEW CATEGORY FROM HOME (NOVITA)
    //---------------------------------------------------------------------------------------//

    /**
     * "CHOOSE NEW FROM HOME" - scelta di una categoria delle novita
     */
    public static TrackingObject buildChooseNewCategoryFromHomeTO(String category) {
        // The category comes from the caller unchanged and is put as it is, with no normalization.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "novita";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        // The category argument is copied to a local only to be put under the categoria key.
        String category1 = category;
        to.putContextValue("timmusic.categoria", category1);
        String name = "novita";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // ALBUM FROM HOME  APERTURA COVER DA HOME {CLICK SINGOLO SULL'ALBUM}
    //---------------------------------------------------------------------------------------//

    /**
     * "ALBUM FROM HOME" - apertura cover da home {click singolo sull'album}
     */
    public static TrackingObject buildAlbumFromHomeTO(String sottosezione, String album, String artista) {
        // The subsection is supplied by the caller. The album name is used both as a context value
        // and as the single path step.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione1 = sottosezione;
        to.putContextValue("timmusic.sottosezione", sottosezione1);
        String category = "album";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.album", album);
        to.putContextValue("timmusic.artista",artista);
        // The path step is the album title itself, so each album reports its own step name.
        String name = album;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SONG FROM HOME APERTURA COVER DA HOME {CLICK SINGOLO SULLA SONG}
    //---------------------------------------------------------------------------------------//

    /**
     * SONG FROM HOME  APERTURA COVER DA HOME {CLICK SINGOLO SULLA SONG}
     */
    public static TrackingObject buildSongFromHomeTO(String sottosezione, String brano, String artista) {
        // Same shape as buildAlbumFromHomeTO, but with category "brani" and the song title as both
        // the brano value and the path step.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione1 = sottosezione;
        to.putContextValue("timmusic.sottosezione", sottosezione1);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.brano", brano);
        to.putContextValue("timmusic.artista",artista);
        String name = brano;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // PLAYLIST FROM HOME  APERTURA COVER DA HOME {CLICK SINGOLO SULLA PLAYLIST}
    //---------------------------------------------------------------------------------------//

    /**
     * PLAYLIST FROM HOME  APERTURA COVER DA HOME {CLICK SINGOLO SULLA PLAYLIST}
     */
    public static TrackingObject buildPlaylistFromHomeTO(String sottosezione, String playlist) {
        // The playlist name fills both the playlist key and the path step; the caller chooses the
        // subsection.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione1 = sottosezione;
        to.putContextValue("timmusic.sottosezione", sottosezione1);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.playlist", playlist);
        String name = playlist;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SHOW ALL PLAYLIST FROM HOME (CONTENUTI ESCLUSIVI)
    //---------------------------------------------------------------------------------------//

    /**
     * SHOW ALL PLAYLIST FROM HOME (CONTENUTI ESCLUSIVI)
     */
    public static TrackingObject buildPlaylistShowAllFromHomeTO() {
        // Show-all for exclusive contents: the subsection and the step share the label "contenuti
        // esclusivi".
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "contenuti esclusivi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "contenuti esclusivi";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MY MUSIC FROM HOME
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA "LA TUA MUSICA" DA HOME + DEFAULT SUL TAB "Ultimi Ascolti"
     */
    public static TrackingObject buildMyMusicHomeTO() {
        // Default tab "ultimi ascolti" when "la tua musica" is opened from home.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "la tua musica";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        String tab = "ultimi ascolti";
        to.putContextValue("timmusic.categoriatab", tab);
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MY MUSIC HISTORY
    //---------------------------------------------------------------------------------------//

    /**
     * MY MUSIC HISTORY (tab "ultimi ascolti")
     */
    public static TrackingObject buildMyMusicHistoryTO(TrackingHeader header) {
        // The section comes from the header; a header section of null leaves the sezione key out
        // through fillGenericContextData.
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        String sottosezione = "la tua musica";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        String tab = "ultimi ascolti";
        to.putContextValue("timmusic.categoriatab", tab);
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MY MUSIC ARTIST
    //---------------------------------------------------------------------------------------//

    /**
     * MY MUSIC ARTIST (tab "artisti")
     */
    public static TrackingObject buildMyMusicArtistTO(TrackingHeader header) {
        // Artist tab: category and tab are both "artisti", while the step stays "la tua musica" as
        // in every my-music tab builder.
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        String sottosezione = "la tua musica";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "artisti";
        to.putContextValue("timmusic.categoria", category);
        String tab = "artisti";
        to.putContextValue("timmusic.categoriatab", tab);
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MY MUSIC SONG
    //---------------------------------------------------------------------------------------//

    /**
     * MY MUSIC SONG (tab "brani")
     */
    public static TrackingObject buildMyMusicSongTO(TrackingHeader header) {
        // Song tab: category and tab both "brani".
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        String sottosezione = "la tua musica";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        String tab = "brani";
        to.putContextValue("timmusic.categoriatab", tab);
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MY MUSIC ALBUM
    //---------------------------------------------------------------------------------------//

    /**
     * MY MUSIC ALBUM (tab "album")
     */
    public static TrackingObject buildMyMusicAlbumTO(TrackingHeader header) {
        // Album tab: category and tab both "album".
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        String sottosezione = "la tua musica";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "album";
        to.putContextValue("timmusic.categoria", category);
        String tab = "album";
        to.putContextValue("timmusic.categoriatab", tab);
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MY MUSIC PLAYLIST
    //---------------------------------------------------------------------------------------//

    /**
     * MY MUSIC PLAYLIST (tab "playlist")
     */
    public static TrackingObject buildMyMusicPlaylistTO(TrackingHeader header) {
        // Playlist tab: category and tab both "playlist".
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        String sottosezione = "la tua musica";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String tab = "playlist";
        to.putContextValue("timmusic.categoriatab", tab);
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MY MUSIC OFFLINE
    //---------------------------------------------------------------------------------------//

    /**
     * MY MUSIC OFFLINE (tab "offline")
     */
    public static TrackingObject buildMyMusicOfflineTO(TrackingHeader header) {
        // The offline tab sends no categoria key, unlike the other my-music tabs; only the tab
        // value "offline" is set.
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        String sottosezione = "la tua musica";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String tab = "offline";
        to.putContextValue("timmusic.categoriatab", tab);
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MY MUSIC Personal Playlis Details {CLICK SINGOLO}
    //---------------------------------------------------------------------------------------//

    /**
     * MY MUSIC PERSONAL PLAYLIST DETAILS {CLICK SINGOLO}
     */
    public static TrackingObject buildMyMusicPersonalPlaylisDetailTO(TrackingHeader header) {
        // Both section and subsection come from the header, and the step is the fixed label
        // "playlist personale".
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", header.getSubSection());
        String categoria = "playlist";
        to.putContextValue("timmusic.categoria", categoria);
        to.addMainPathSteps("playlist personale");
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MOMENTI FROM HOME
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA MOMENTO DA HOME
     */
    public static TrackingObject buildMomentiTO(String moment) {
        // Two path steps in order: "momenti" first, then the chosen moment name.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "momenti";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "momenti";
        to.addMainPathSteps(name, moment);
        return to;
    }

    /**
     * APERTURA MOMENTO, sezione e sottosezione presi dall'header
     */
    public static TrackingObject buildMomentiTO(String moment, TrackingHeader header) {
        // Same context and steps as the home overload, except that section and subsection come
        // from the header instead of "home" and "momenti".
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", header.getSubSection());
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "momenti";
        to.addMainPathSteps(name, moment);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SHOW ALL MOMENTI
    //---------------------------------------------------------------------------------------//

    /**
     * SHOW ALL MOMENTI FROM HOME
     */
    public static TrackingObject buildMomentiShowAllFromHomeTO() {
        // Show-all for moments: a single step "momenti" without the moment name that
        // buildMomentiTO adds.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "momenti";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "momenti";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MOMENTI PLAYLISTS FROM HOME {CLICK SINGOLO SULLA PLAYLIST}
    //---------------------------------------------------------------------------------------//

    /**
     * MOMENTI PLAYLISTS FROM HOME {CLICK SINGOLO SULLA PLAYLIST}
     */
    public static TrackingObject buildMomentiPlaylistTO(String playlist) {
        // The playlist name is both context value and path step; the subsection is fixed to
        // "momenti".
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", "momenti");
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.playlist", playlist);
        String name = playlist;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // TOP CHARTS FROM HOME
    //---------------------------------------------------------------------------------------//

    /**
     * TOP CHARTS FROM HOME
     */
    public static TrackingObject buildTopChartsShowAllFromHomeTO() {
        // Two steps, "top charts" then "tutti", marking the full chart list opened from home.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "top charts";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "top charts";
        String name1 = "tutti";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // RECOMMENDATION FROM HOME
    //---------------------------------------------------------------------------------------//

    /**
     * RECOMMENDATION SHOW ALL FROM HOME
     */
    public static TrackingObject buildRecommendationShowAllFromHomeTO() {
        // The subsection label doubles as the single path step.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "consigliati per te";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = sottosezione;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // RECOMMENDATION MENU
    //---------------------------------------------------------------------------------------//

    /**
     * RECOMMENDATION MENU
     */
    public static TrackingObject buildRecommendationMenuTO() {
        // Menu entry: the section carries the " menu" suffix while the subsection drops it.
        TrackingObject to = new TrackingObject();

        String section = "consigliati per te menu";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", "consigliati per te");
        String name = "consigliati per te";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // GENERIC PERSONAL PLAYLIST
    //---------------------------------------------------------------------------------------//

    /**
     * GENERIC PERSONAL PLAYLIST
     */
    public static TrackingObject buildGenericPersonalPlaylistTO(String playlist) {
        // Steps "playlist" then "personali"; the playlist argument is not put in the context here.
        TrackingObject to = new TrackingObject();

        String section = "playlist";

        fillGenericContextData(to, section);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "playlist";
        String name1 = "personali";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // CREATE NEW PLAYLIST OK
    //---------------------------------------------------------------------------------------//

    /**
     * CREATE NEW PLAYLIST OK
     */
    public static TrackingObject buildCreatePlaylistOk() {
        // The playlist value is the fixed label "playlist personale" rather than the name the user
        // chose; the step "nuovaPlaylistOk" marks the successful creation.
        TrackingObject to = new TrackingObject();

        String section = "crea playlist";

        fillGenericContextData(to, section);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.playlist", "playlist personale");
        to.addMainPathSteps("nuovaPlaylistOk");
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // CREATE PLAYLIST CONTEXTUAL MENU
    //---------------------------------------------------------------------------------------//

    /**
     * CREATE PLAYLIST CONTEXTUAL MENU
     */
    public static TrackingObject buildCreatePlaylistContextualMenu() {
        // Same playlist values as buildCreatePlaylistOk, but from the contextual menu with the
        // step "creaPlaylist".
        TrackingObject to = new TrackingObject();

        String section = "menu contestuale";

        fillGenericContextData(to, section);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.playlist", "playlist personale");
        to.addMainPathSteps("creaPlaylist");
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // CREATE PLAYLIST MY MUSIC
    //---------------------------------------------------------------------------------------//

    /**
     * CREATE PLAYLIST MY MUSIC
     */
    public static TrackingObject buildCreatePlaylistMyMusic(TrackingHeader header) {
        // Same values and step as buildCreatePlaylistContextualMenu, but the section comes from
        // the header.
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.playlist", "playlist personale");
        to.addMainPathSteps("creaPlaylist");
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // EXCLUSIVE CONTENT MENU
    //---------------------------------------------------------------------------------------//

    /**
     * EXCLUSIVE CONTENT MENU
     */
    public static TrackingObject buildExclusiveContentMenuTO() {
        // Menu variant of the exclusive contents screen: section "contenuti esclusivi menu", with
        // subsection and step without the suffix.
        TrackingObject to = new TrackingObject();

        String section = "contenuti esclusivi menu";

        fillGenericContextData(to, section);
        String sottosezione = "contenuti esclusivi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "contenuti esclusivi";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // RADIO MENU
    //---------------------------------------------------------------------------------------//

    /**
     * RADIO MENU
     */
    public static TrackingObject buildRadioMenuTO() {
        // Radio menu: section "radio menu", subsection and step "radio".
        TrackingObject to = new TrackingObject();

        String section = "radio menu";

        fillGenericContextData(to, section);
        String sottosezione = "radio";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = "radio";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SINGLE RADIO SELECTED
    //---------------------------------------------------------------------------------------//

    /**
     * SINGLE RADIO SELECTED
     */
    public static TrackingObject buildRadioSelectedTO(String radio) {
        // Steps "radio" then the radio name; the name is also put under the radio key.
        TrackingObject to = new TrackingObject();

        String section = "radio";

        fillGenericContextData(to, section);
        String category = "radio";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.radio", radio);
        String name = "radio";
        to.addMainPathSteps(name, radio);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // TOP CHART MENU
    //---------------------------------------------------------------------------------------//

    /**
     * TOP CHART MENU
     */
    public static TrackingObject buildSilverTopCharsMenuTO() {
        // Produces the same subsection, category and two steps as buildTopChartsShowAllFromHomeTO;
        // only the section differs ("top charts menu").
        TrackingObject to = new TrackingObject();

        String section = "top charts menu";

        fillGenericContextData(to, section);
        String sottosezione = "top charts";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "top charts";
        String name1 = "tutti";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // GENRE MENU
    //---------------------------------------------------------------------------------------//

    /**
     * GENRE MENU
     */
    public static TrackingObject buildSilverGenreMenuTO() {
        // Genre menu: steps "generi" then "tutti", with no category key.
        TrackingObject to = new TrackingObject();

        String section = "generi menu";

        fillGenericContextData(to, section);
        String sottosezione = "generi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = "generi";
        String name1 = "tutti";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // MOMENTI MENU
    //---------------------------------------------------------------------------------------//

    /**
     * MOMENTI MENU
     */
    public static TrackingObject buildSilverMomentiMenuTO() {
        // Moments menu: steps "momenti" then "tutti", with category "playlist".
        TrackingObject to = new TrackingObject();

        String section = "momenti menu";

        fillGenericContextData(to, section);
        String sottosezione = "momenti";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "momenti";
        String name01 = "tutti";
        to.addMainPathSteps(name, name01);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // INFO ABBONAMENTO
    //---------------------------------------------------------------------------------------//

    /**
     * Info abbonamento in base al profilo corrente (silver, gold, platinum)
     */
    private static TrackingObject generateSubscriptionInfoTO(String sezione) {
        // The step name depends on the session profile, checked in the order silver, gold,
        // platinum. If none of them matches, the step keeps its empty initial value.
        TrackingObject to = new TrackingObject();

        fillGenericContextData(to, sezione);
        String name = "";
        // The first true check wins, so a session reporting both silver and gold yields
        // "abbonamento silver".
        if (SessionManager.getInstance().isSilverProfile()) {
            name = "abbonamento silver";
        } else if (SessionManager.getInstance().isGoldProfile()) {
            name = "abbonamento gold";
        } else if (SessionManager.getInstance().isPlatinumProfile()) {
            name = "abbonamento platinum";
        }
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA GENRE FROM HOME
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA GENRE FROM HOME
     */
    public static TrackingObject buildGenreTO(String genre) {
        // The genre argument fills the genere key and is the only path step.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "generi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String genere = genre;
        to.putContextValue("timmusic.genere", genere);
        String name = genere;
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * APERTURA GENRE, sezione e sottosezione presi dall'header
     */
    public static TrackingObject buildGenreTO(String genre, TrackingHeader header) {
        // Header-driven overload: section and subsection come from the header, and the genre is
        // handled as in the home version.
        TrackingObject to = new TrackingObject();

        String section = header.getSection();

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", header.getSubSection());
        String genere = genre;
        to.putContextValue("timmusic.genere", genere);
        String name = genere;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA GENRE PLAYLIST SHOW ALL FROM HOME (GENERI)
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA GENRE PLAYLIST SHOW ALL FROM HOME (GENERI)
     */
    public static TrackingObject buildGenrePlaylistShowAllTO(String genre, String playlist) {
        // Steps are the genre name then "playlist". The playlist argument is not put in the
        // context.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", "generi");
        to.putContextValue("timmusic.categoria", "playlist");
        String genere = genre;
        to.putContextValue("timmusic.genere", genere);
        String name = genere;
        String name1 = "playlist";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA GENRE SONG SHOW ALL FROM HOME (GENERI)
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA GENRE SONG SHOW ALL FROM HOME (GENERI)
     */
    public static TrackingObject buildGenreSongShowAllTO(String genre, String playlist) {
        // Steps are the genre name then "singoli", with category "brani"; the playlist argument is
        // not put in the context.
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", "generi");
        to.putContextValue("timmusic.categoria", "brani");
        String genere = genre;
        to.putContextValue("timmusic.genere", genere);
        String name = genere;
        String name1 = "singoli";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA GENRE FROM SECTION
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA GENRE FROM SECTION
     */
    public static TrackingObject buildGenreFromSectionTO(String section, String genre, String playlist) {
        // The section is taken straight from the caller and the subsection is fixed to "generi". A
        // null section omits the sezione key.
        TrackingObject to = new TrackingObject();

        fillGenericContextData(to, section);
        String sottosezione = "generi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String genere = genre;
        to.putContextValue("timmusic.genere", genere);
        String name = genere;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA GENRES FROM HOME
    //---------------------------------------------------------------------------------------//

    /**
     * GENRES SHOW ALL FROM HOME
     */
    public static TrackingObject buildGenreShowAllFromHomeTO() {
        // Show-all for genres: the step "generi musicali" differs from the subsection label
        // "generi".
        TrackingObject to = new TrackingObject();

        String section = "home";

        fillGenericContextData(to, section);
        String sottosezione = "generi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = "generi musicali";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA SPECIALI
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA SPECIALE
     */
    public static TrackingObject buildSpecialSectionTO(String section) {
        // The context section is always "speciale"; the caller's section is used only as the path
        // step, and null falls back to "speciale".
        TrackingObject to = new TrackingObject();

        fillGenericContextData(to, "speciale");
        String name = section;
        if(name == null)
            name = "speciale";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA SPECIALI MENU
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA SPECIALE DA MENU
     */
    public static TrackingObject buildSpecialMenuSectionTO(String section) {
        // From the menu the context section is "speciale menu", the subsection is "speciale", and
        // the step is the caller's section with no null fallback.
        TrackingObject to = new TrackingObject();

        String contextualSection = "speciale menu";

        fillGenericContextData(to, contextualSection);
        String sottosezione = "speciale";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = section;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA PROFILO
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA PROFILO
     */
    public static TrackingObject buildOpenProfileTO() {
        // Profile access: section "impostazioni", step "accessoProfilo".
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String name = "accessoProfilo";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // APERTURA RICERCA
    //---------------------------------------------------------------------------------------//

    /**
     * APERTURA RICERCA
     */
    public static TrackingObject buildOpenSearchTO() {
        // Opening search: section and step both "ricerca". Results are reported separately by
        // buildSearchTO.
        TrackingObject to = new TrackingObject();

        String section = "ricerca";

        fillGenericContextData(to, section);
        String name = "ricerca";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS MENU
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS MENU
     */
    public static TrackingObject buildSettingsMenuTO(boolean userLogged) {
        // Settings menu: section "impostazioni menu", subsection and step "impostazioni"; the
        // boolean argument does not change the output.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni menu";

        fillGenericContextData(to, section);
        String sottosezione = "impostazioni";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = sottosezione;
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS
     */
    public static TrackingObject buildSettingsTO(boolean userLogged) {
        // Settings screen itself: section and step "impostazioni" with no subsection; the boolean
        // argument does not change the output.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String name = "impostazioni";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // UPSELLING BANNER
    //---------------------------------------------------------------------------------------//

    /**
     * Click sul banner di upselling (nessuna sezione)
     */
    public static TrackingObject buildUpsellingBannerClickedTO(){
        // The section is null on purpose, so fillGenericContextData leaves out the sezione key for
        // this banner click.
        TrackingObject to = new TrackingObject();

        String section = null;
        fillGenericContextData(to, section );
        String name = "ctaAbbonatiLine";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS AUDIO
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS AUDIO
     */
    public static TrackingObject buildSettingsAudioTO() {
        // Settings sub-screens share one pattern: section "impostazioni", a subsection, and steps
        // "impostazioni" then the subsection label.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String sottosezione = "audio";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = "impostazioni";
        String name1 = "audio";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS DISPOSITIVI
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS DISPOSITIVI
     */
    public static TrackingObject buildSettingsDispositiviTO() {
        // Devices sub-screen; the second step reuses the subsection value "dispositivi".
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String sottosezione = "dispositivi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = "impostazioni";
        String name1 = sottosezione;
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS ASSISTENZA
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS ASSISTENZA
     */
    public static TrackingObject buildSettingsAssistenzaTO() {
        // Support sub-screen, following the settings sub-screen pattern with "assistenza".
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String sottosezione = "assistenza";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = "impostazioni";
        String name1 = sottosezione;
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS INFO ABBONAMENTO
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS INFO ABBONAMENTO
     */
    public static TrackingObject buildSettingsInfoAbbonamentoTO() {
        // Subscription info sub-screen; the label "infoabbonamento" is written as one word in both
        // subsection and step.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String sottosezione = "infoabbonamento";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        String name = "impostazioni";
        String name1 = sottosezione;
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS CTA ABBONATI
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS CTA ABBONATI
     */
    public static TrackingObject buildMenuActionAbbonati() {
        // Subscribe CTA in settings: no subsection, and the step is "ctaAbbonati".
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String name = "ctaAbbonati";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS AUTOPLAY OFF
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS AUTOPLAY OFF
     */
    public static TrackingObject buildSettingsAutoPlayOff() {
        // Autoplay switched off; it pairs with buildSettingsAutoPlayOn, which differs only in its
        // step.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String name = "autoplayOff";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS AUTOPLAY ON
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS AUTOPLAY ON
     */
    public static TrackingObject buildSettingsAutoPlayOn() {
        // Autoplay switched on; the step is "autoplayOn".
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String name = "autoplayOn";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS DISCONNECT
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS ESCI
     */
    public static TrackingObject buildSettingsDisconnectTO() {
        // Logout from settings, with the step "esci".
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String name = "esci";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS RICHIESTA INSERIMENTO NUMERO
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS RICHIESTA INSERIMENTO NUMERO
     */
    public static TrackingObject buildSettingsAddNumberTO() {
        // Request to enter a phone number, shown from settings with no subsection.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String name = "richiesta inserimento numero";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SETTINGS DISPOSITIVI RICHIESTA INSERIMENTO NUMERO
    //---------------------------------------------------------------------------------------//

    /**
     * SETTINGS DISPOSITIVI RICHIESTA INSERIMENTO NUMERO
     */
    public static TrackingObject buildSettingsAddNumberDispositivoTO() {
        // Same step as buildSettingsAddNumberTO, but the subsection "dispositivi" marks the
        // request as coming from the devices screen.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", "dispositivi");
        String name = "richiesta inserimento numero";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // DISPOSITIVI ELIMINA DISPOSITIVO
    //---------------------------------------------------------------------------------------//

    /**
     * DISPOSITIVI ELIMINA DISPOSITIVO
     */
    public static TrackingObject buildSettingsActionEliminaDispositivoTO(String deviceName) {
        // The device name given by the caller is put under the dispositivo key next to the delete
        // CTA step.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String sottosezione = "dispositivi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        to.putContextValue("timmusic.dispositivo", deviceName);
        String name = "ctaEliminaDispositivo";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Devices CTA from settings: no subsection and no device name, only the step "ctaDispositivi".
     */
    public static TrackingObject buildSettingsActionDispositiviTO() {
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String name = "ctaDispositivi";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // DISPOSITIVI MODIFICA DISPOSITIVO
    //---------------------------------------------------------------------------------------//

    /**
     * DISPOSITIVI MODIFICA DISPOSITIVO
     */
    public static TrackingObject buildSettingsActionModificaDispositivoTO(String deviceName) {
        // Mirrors the delete builder, but with the edit CTA step "ctaModificaDispositivo".
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        String sottosezione = "dispositivi";
        to.putContextValue("timmusic.sottosezione", sottosezione);
        to.putContextValue("timmusic.dispositivo", deviceName);
        String name = "ctaModificaDispositivo";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // DISPOSITIVI PASSA A PLATINUM
    //---------------------------------------------------------------------------------------//

    /**
     * DISPOSITIVI: passa a platinum (multidevice)
     */
    public static TrackingObject buildSettingsUpsellingDispositivoTO() {
        // Upsell from the devices screen. The funzione value joins the target and trigger with a
        // colon, and the steps are "infoprofilo" then "passa a platinum".
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.sottosezione", "dispositivi");
        String funzione = "passa a platinum:multidevice";
        to.putContextValue("timmusic.funzione", funzione);
        String name = "infoprofilo";
        String name1 = "passa a platinum";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SKIP EXCEEDED insieme al messaggio di passa a gold
    //---------------------------------------------------------------------------------------//

    /**
     * SKIP EXCEEDED
     */
    public static TrackingObject buildSkipExceedidActionTO(String brano, String artista, String casaDiscografica) {
        // Player upsell to gold after the skip limit. The record label is added only when it is
        // non-null and non-empty.
        TrackingObject to = new TrackingObject();

        String section = "player";

        fillGenericContextData(to, section);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.brano", brano);
        to.putContextValue("timmusic.artista", artista);
        if(!TextUtils.isEmpty(casaDiscografica)) {
            to.putContextValue("timmusic.casadiscografica", casaDiscografica);
        }
        // The funzione value is a fixed label passed as it is; the steps are "infoprofilo" then
        // "passa a gold".
        String funzione = "passa a gold:brano 7";
        to.putContextValue("timmusic.funzione", funzione);
        String name = "infoprofilo";
        String name1 = "passa a gold";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // CONDIVIDI
    //---------------------------------------------------------------------------------------//

    /**
     * SHARE CTA on an artist
     */
    public static TrackingObject buildShareArtistActionTO(TrackingHeader trackingHeader, String artist) {
        // Share flow: the section comes from the header, and the header, the categoria key and the
        // artist pair are handed to AppHelpers.putSectionContext. The step is always "condividi".
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);

        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        String name = "condividi";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * SHARE CTA on an album
     */
    public static TrackingObject buildShareAlbumActionTO(TrackingHeader trackingHeader, String album, String artist) {
        // Album share: the album pair goes through AppHelpers.putSectionContext, and the artist is
        // put directly afterwards.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);

        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        String name = "condividi";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * SHARE CTA on a single
     */
    public static TrackingObject buildShareSingleActionTO(TrackingHeader trackingHeader, String artist, String brano) {
        // Single share: the artist pair goes through the helper and the song title is put
        // directly.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name = "condividi";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * SHARE CTA on a playlist
     */
    public static TrackingObject buildSharePlaylistActionTO(TrackingHeader trackingHeader, String playlist) {
        // Playlist share: only the playlist pair is passed through the helper.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", playlist);
        String name = "condividi";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SALVA
    //---------------------------------------------------------------------------------------//

    /**
     * SALVA PLAYLIST
     */
    public static TrackingObject buildSavePlaylistActionTO(TrackingHeader trackingHeader, String playlist) {
        // The save builders repeat the share pattern with the step "salva"; here the playlist pair
        // goes through the helper.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", playlist);
        String name = "salva";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * SALVA ARTIST
     */
    public static TrackingObject buildSaveArtistActionTO(TrackingHeader trackingHeader, String artist) {
        // Saving an artist: the artist pair goes through the helper and the step is "salva".
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        String name = "salva";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * SALVA ALBUM
     */
    public static TrackingObject buildSaveAlbumActionTO(TrackingHeader trackingHeader, String album, String artist) {
        // Saving an album: the album pair goes through the helper and the artist is put directly.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        String name = "salva";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * SALVA SINGLE
     */
    public static TrackingObject buildSaveSingleActionTO(TrackingHeader trackingHeader, String artist, String brano) {
        // Saving a single: the artist pair goes through the helper and the song title is put
        // directly.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);

        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name = "salva";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * SALVA ALBUM OFFLINE
     */
    public static TrackingObject buildSaveAlbumOfflineActionTO(TrackingHeader trackingHeader, String album, String artist) {
        // The offline save builders use the step "salvaOffline" and otherwise match their online
        // counterparts.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);

        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        String name = "salvaOffline";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Offline-feature upsell: the profile value is always "gold", whatever the session profile,
     * and the funzione value is "passa a platinum:offline".
     */
    public static TrackingObject buildUpselling2PlatinumNeeded_offline() {
        TrackingObject to = new TrackingObject();

        String section = "abbonamento";

        fillGenericContextData(to, section);
        String profile = "gold";
        to.putContextValue("timmusic.profile", profile);
        String funzione = "passa a platinum:offline";
        to.putContextValue("timmusic.funzione", funzione);
        String name = "infoprofilo";
        String name1 = "passa a platinum";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * SALVA PLAYLIST OFFLINE
     */
    public static TrackingObject buildSavePlaylistOfflineActionTO(TrackingHeader trackingHeader, String playlist) {
        // Offline playlist save, with the playlist pair passed through the helper.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", playlist);
        String name = "salvaOffline";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // RIMUOVI
    //---------------------------------------------------------------------------------------//

    /**
     * RIMUOVI ARTIST
     */
    public static TrackingObject buildRemoveArtistActionTO(TrackingHeader trackingHeader, String artist) {
        // The remove builders use the step "rimuovi", or "rimuoviOffline" for offline content,
        // with the same helper pattern as save and share.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        String name = "rimuovi";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * RIMUOVI ALBUM OFFLINE
     */
    public static TrackingObject buildRemoveAlbumOfflineActionTO(TrackingHeader trackingHeader, String album, String artist) {
        // Removing an offline album: the album pair goes through the helper and the artist is put
        // directly.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        String name = "rimuoviOffline";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * RIMUOVI ALBUM
     */
    public static TrackingObject buildRemoveAlbumActionTO(TrackingHeader trackingHeader, String album, String artist) {
        // Online album removal; it differs from the offline variant only in its step.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        String name = "rimuovi";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * RIMUOVI SINGLE OFFLINE
     */
    public static TrackingObject buildRemoveSingleOfflineActionTO(TrackingHeader trackingHeader, String artist, String brano) {
        // Removing an offline single: the artist goes through the helper and the song title is put
        // directly.
        TrackingObject to = new TrackingObject();

        String section = trackingHeader.getSection() ;

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);

        String name = "rimuoviOffline";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * RIMUOVI PLAYLIST OFFLINE
     */
    public static TrackingObject buildRemovePlaylistOfflineActionTO(TrackingHeader trackingHeader, String playlist) {
        // Removing an offline playlist, with the playlist pair passed through the helper.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section );
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", playlist);

        String name = "rimuoviOffline";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * RIMUOVI PLAYLIST
     */
    public static TrackingObject buildRemovePlaylistActionTO(TrackingHeader trackingHeader, String playlist) {
        // Online playlist removal, using the step "rimuovi".
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section );
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", playlist);

        String name = "rimuovi";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * SALVA SINGLE OFFLINE
     */
    public static TrackingObject buildSaveSingleOfflineActionTO(TrackingHeader trackingHeader, String artist, String brano) {
        // Offline save of a single; it matches buildSaveSingleActionTO except for the step
        // "salvaOffline".
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name = "salvaOffline";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // PASSA A GOLD
    //---------------------------------------------------------------------------------------//

    /**
     * PASSA A GOLD: NO PLAYBACK
     */
    public static TrackingObject buildUpselling2GoldPlaybackTO(String brano, String artista, String casaDiscografica) {
        // Player upsell to gold when playback is blocked. The label is optional and the funzione
        // value is "passa a gold:no playback".
        TrackingObject to = new TrackingObject();

        String section = "player";

        fillGenericContextData(to, section);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.brano", brano);
        to.putContextValue("timmusic.artista", artista);
        if(!TextUtils.isEmpty(casaDiscografica)) {
            to.putContextValue("timmusic.casadiscografica", casaDiscografica);
        }
        String funzione = "passa a gold:no playback";
        to.putContextValue("timmusic.funzione", funzione);
        String name = "infoprofilo";
        String name1 = "passa a gold";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * PASSA A GOLD: SALVA CONTENUTO
     */
    public static TrackingObject buildUpselling2GoldFavouriteTO(TrackingHeader trackingHeader) {
        // The funzione pair is passed to AppHelpers.putSectionContext in place of a content pair,
        // so the header controls the rest of the context.
        TrackingObject to = new TrackingObject();

        String section =trackingHeader.getSection();

        fillGenericContextData(to, section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.funzione", "passa a gold:salva contenuto" );
        String name = "infoprofilo";
        String name1 = "passa a gold";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * PASSA A GOLD: NO SHUFFLE
     */
    public static TrackingObject buildUpselling2GoldShuffleTO(String brano, String artista, String casaDiscografica) {
        // Same as the no-playback upsell, with the funzione value "passa a gold:no shuffle".
        TrackingObject to = new TrackingObject();

        String section = "player";

        fillGenericContextData(to, section);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.brano", brano);
        to.putContextValue("timmusic.artista", artista);
        if(!TextUtils.isEmpty(casaDiscografica)) {
            to.putContextValue("timmusic.casadiscografica", casaDiscografica);
        }
        String funzione = "passa a gold:no shuffle";
        to.putContextValue("timmusic.funzione", funzione);
        String name = "infoprofilo";
        String name1 = "passa a gold";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // SONG LIMIT ACTION
    //---------------------------------------------------------------------------------------//

    /**
     * SONG LIMIT ACTION, passa a platinum
     */
    public static TrackingObject buildUpgradeToPlatinumSongsLimitActionTO(String brano, String artista, String casaDiscografica) {
        // Built and sent by buildPlayActionTO when the song limit is reached; it can also be
        // called directly. The funzione label is fixed.
        TrackingObject to = new TrackingObject();

        String section = "player";

        fillGenericContextData(to, section);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.brano", brano);
        to.putContextValue("timmusic.artista", artista);
        if(!TextUtils.isEmpty(casaDiscografica)) {
            to.putContextValue("timmusic.casadiscografica", casaDiscografica);
        }
        String funzione = "passa a platinum:brano 251";
        to.putContextValue("timmusic.funzione", funzione);
        String name = "infoprofilo";
        String name1 = "passa a platinum";
        to.addMainPathSteps(name, name1);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // NEW SUBSCRIPTION
    //---------------------------------------------------------------------------------------//

    /**
     * Scelta upselling per il profilo indicato
     */
    public static TrackingObject buildNewSubscriptionChooseTO(ProfileType profileType) {
        // The upsell target is reported with the same profile labels as timmusic.userprofile,
        // through getUserProfile.
        TrackingObject to = new TrackingObject();

        String section = "abbonamento";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.upselling", getUserProfile(profileType));
        String name = "sceltaUpselling";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Upselling: scelta modalità di pagamento
     */
    public static TrackingObject buildNewSubscriptionChoosenConfirmTO(ProfileType profileType) {
        // Payment method choice: the target profile is as above, and the steps are "upselling"
        // then "scelta modalità di pagamento".
        TrackingObject to = new TrackingObject();

        String section = "abbonamento";

        fillGenericContextData(to, section);
        to.putContextValue("timmusic.upselling", getUserProfile(profileType));
        String name = "upselling";
        String name1 = "scelta modalità di pagamento";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * PAYMENT METHOD ACTIVATION UPON UPGRADE
     * @param upsellingProfile (es: gold)
     * @param paymentMethod (es: credit card)
     * @param cardConfig si or no? was the card configured?
     */
    public static TrackingObject buildPaymentMethodActivationTO(String upsellingProfile, String paymentMethod, boolean cardConfig) {
        // The boolean becomes "si" or "no" before it is stored.
        String cardConfigString = cardConfig? "si" : "no";
        TrackingObject to = new TrackingObject();
        // The upsell profile and payment method are strings from the caller, stored without
        // mapping, unlike the ProfileType-based builders.
        fillGenericContextData(to,"abbonamento");
        to.putContextValue("timmusic.upselling", upsellingProfile);
        to.putContextValue("timmusic.metodopagamento", paymentMethod);
        to.putContextValue("timmusic.configurazionecarta", cardConfigString);
        String name = "confermaUpselling";
        to.addMainPathSteps(name);
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // INFO ABBONAMENTO
    //---------------------------------------------------------------------------------------//

    /**
     * INFO ABBONAMENTO
     */
    public static TrackingObject buildSubscriptionInfoTO() {
        // Delegates with the section "abbonamento", so the step follows the session profile checks
        // in generateSubscriptionInfoTO.
        return generateSubscriptionInfoTO("abbonamento");
    }

    /**
     * ONBOARDING: CONSENSI (suggested contents and promotions, accepted or not)
     */
    public static TrackingObject buildConditionTO(boolean suggestedContentsAccepted, boolean promoAccepted) {
        // Both consent flags are turned into "si" or "no" in separate keys, and the step is
        // "consensi".
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to, section);
        to.putContextValue("timmusic.consensocontenuti", suggestedContentsAccepted ? "si" : "no");
        to.putContextValue("timmusic.consensopromo", promoAccepted ? "si" : "no");
        String name = "consensi";
        to.addMainPathSteps(name);
        return to;
    }

    /**MULTIDEVICE UPSELLING DIALOG ACTION CTA PASSA A PLATINUM
     *
     */
    public static TrackingObject buildOnBoardingPassaAPlatinumDTO() {
        // Onboarding CTA for the multidevice upsell; the funzione value matches the one used on
        // the settings devices screen.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to, section);
        String funzione = "passa a platinum:multidevice";
        to.putContextValue("timmusic.funzione", funzione);
        String name = "multidevice passa a platinum";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * ONBOARDING - CARICAMENTO IN CORSO
     */
    public static TrackingObject buildOnBoardingLoadingTO() {
        // Loading screen during onboarding, with one step and no extra keys.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "caricamento in corso";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * GO TO DISABLE WIFI SCREEN
     */
    public static TrackingObject buildOnBoardingDisableWifiTO() {
        // Onboarding screen that asks to disable Wi-Fi.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "attenzione disattiva wifi";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * ONBOARDING: MULTIDEVICE LIMIT DIALOG
     */
    public static TrackingObject buildOnBoardingMultideviceLimitDialogDTO() {
        // Device-limit dialog shown during onboarding.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "accesso limite dispositivi";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * ONBOARDING: REGISTRATI - INSERIMENTO DATI
     */
    public static TrackingObject buildOnBoardingRegistrationLandingDTO() {
        // Registration data entry, with steps "registrati" then "inserimento dati".
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "registrati";
        String name1 = "inserimento dati";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * ONBOARDING: ACCESSO REGISTRATI CON EMAIL
     */
    public static TrackingObject buildOnBoardingRegistratiConEmailTO() {
        // Entry for registering by email.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "accesso registrati con email";
        to.addMainPathSteps(name);
        return to;
    }
    /** ONBOARDING SIGNUP_DIALOG CTA REGISTRATI
     *
     */
    public static TrackingObject buildOnBoardingSignupDialogActionRegistratiDTO() {
        // The CTA builders put the action label under the onboarding key and use the shared step
        // "ctaOnboarding", so the label alone tells the actions apart.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "registrati con email:registrati";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "ctaOnboarding";
        to.addMainPathSteps(name1);
        return to;
    }

    /** ONBOARDING SIGNUP_DIALOG CTA SALTA
     *
     */
    public static TrackingObject buildOnBoardingSignupDialogActionCancelDTO() {
        // Skip choice in the signup dialog; the step is the same as the register choice, only the
        // label differs.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "registrati con email:salta";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "ctaOnboarding";
        to.addMainPathSteps(name1);
        return to;
    }
    /**
     * Account change opened from the menu: section "onboarding menu", subsection "onboarding", and
     * steps "cambia account" then "inserimento dati".
     */
    public static TrackingObject buildOnBoardingLoginStrongMenuTO() {
        TrackingObject to = new TrackingObject();
        String section = "onboarding menu";
        fillGenericContextData(to,section);
        String sottosezione = "onboarding";
        to.putContextValue("timmusic.sottosezione",sottosezione);
        String name = "cambia account";
        String name1 = "inserimento dati";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * ONBOARDING: LOGIN STRONG DATA INPUT (email)
     */
    public static TrackingObject buildOnBoardingLoginStrongTO() {
        // Email login data entry, with steps "email" then "inserimento dati".
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "email";
        String name1 = "inserimento dati";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * ONBOARDING: LOGIN STRONG (email) DONE
     */
    public static TrackingObject buildOnBoardingDoneLoginStrongTO() {
        // Completed email login: the onboarding label is "email" and the step is "onboardingOk",
        // the success marker shared with the other completed logins.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "email";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "onboardingOk";
        to.addMainPathSteps(name1);
        return to;
    }

    /**
     * Discovery screen for a non-subscribed user; its subscribed counterpart is
     * buildOnBoardingSubscriptionInfoTO.
     */
    public static TrackingObject buildOnBoardingScopriTimMusicTO() {
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "scopri timmusic tim non abbonato";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Steps "email" then "richiesta inserimento numero".
     */
    public static TrackingObject buildOnBoardingNoJoinTO() {
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "email";
        String name1 = "richiesta inserimento numero";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * ONBOARDING: EMAIL - DISATTIVA WIFI
     */
    public static TrackingObject buildOnBoardingEmailDisableWifiTO() {
        // Email flow screen asking to disable Wi-Fi.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "email";
        String name1 = "disattiva wifi";
        to.addMainPathSteps(name, name1);
        return to;
    }

    /**
     * ONBOARDING: SCOPRI TIMMUSIC TIM ABBONATO
     */
    public static TrackingObject buildOnBoardingSubscriptionInfoTO() {
        // Discovery screen for a subscribed user.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "scopri timmusic tim abbonato";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * ONBOARDING: CTA FACEBOOK LOGIN
     */
    public static TrackingObject buildOnBoardingFacebookLoginTO(boolean changeAccountVersion) {
        // The flag picks one of two labels. The CTA and the done builder use the same labels and
        // differ only in the step, "ctaOnboarding" or "onboardingOk".
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = changeAccountVersion ? "facebook - cambia account" : "facebook - accedi con account";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "ctaOnboarding";
        to.addMainPathSteps(name1);
        return to;
    }

    /**
     * ONBOARDING: FACEBOOK LOGIN DONE
     */
    public static TrackingObject buildOnBoardingFacebookLoginDoneTO(boolean changeAccountVersion) {
        // Completion counterpart of buildOnBoardingFacebookLoginTO, with the same label choice and
        // the step "onboardingOk".
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = changeAccountVersion ? "facebook - cambia account" : "facebook - accedi con account";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "onboardingOk";

        to.addMainPathSteps(name1);
        return to;
    }

    /**
     * ONBOARDING: CTA FACEBOOK LOGIN FROM LANDING
     */
    public static TrackingObject buildOnBoardingFacebookLandingLoginTO() {
        // Landing-page variant with the fixed label "facebook - landing".
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "facebook - landing";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "ctaOnboarding";
        to.addMainPathSteps(name1);
        return to;
    }

    /**
     * ONBOARDING: FACEBOOK LOGIN FROM LANDING DONE
     */
    public static TrackingObject buildOnBoardingFacebookLandingLoginDoneTO() {
        // Completion of the landing variant, with the same label and the step "onboardingOk".
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "facebook - landing";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "onboardingOk";

        to.addMainPathSteps(name1);
        return to;
    }
    /**
     * ONBOARDING: CTA REGISTRATI
     */
    public static TrackingObject buildOnBoardingRegisterActionTO() {
        // Register CTA from email entry, using the label "inserimento mail:registrati".
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "inserimento mail:registrati";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "ctaOnboarding";
        to.addMainPathSteps(name1);
        return to;
    }

    /**
     * ONBOARDING: CTA ACCEDI NON ABBONATO
     */
    public static TrackingObject buildOnBoardingActionAccediNonAbbonatoTO() {
        // Login CTA for a non-subscribed user, using the shared "ctaOnboarding" step.
        TrackingObject to = new TrackingObject();

        String section = "onboarding";
        fillGenericContextData(to,section);
        String name = "accedi non abbonato";
        to.putContextValue("timmusic.onboarding", name);
        String name1 = "ctaOnboarding";
        to.addMainPathSteps(name1);
        return to;
    }

    /**PRIMO ACCESSO MOBILE
     *
     */
    public static TrackingObject buildFirstMobileAccessTO() {
        // First mobile access, reported under the section "abbonamento".
        TrackingObject to = new TrackingObject();

        String section = "abbonamento";
        fillGenericContextData(to,section);
        String name = "primoaccessomobile";
        to.addMainPathSteps(name);
        return to;
    }

    /**ACTION LOGIN STRONG
     * @param changeAccountVersion
     *
     * */
    public static TrackingObject buildMenuActionLoginStrong(boolean changeAccountVersion) {
        // The flag selects the step, "ctaCambiaAccount" or "ctaAccediAccount"; the context is
        // otherwise the plain settings context.
        TrackingObject to = new TrackingObject();

        String section = "impostazioni";
        fillGenericContextData(to,section);
        String name1 = changeAccountVersion ? "ctaCambiaAccount" : "ctaAccediAccount";
        to.addMainPathSteps(name1);
        return to;
    }

    /** UPGRADE PROFILE FROM PROFILE
     */
    public static TrackingObject buildUpgradeProfileActionTO() {
        // The profile value is read from the session at build time and mapped through
        // getUserProfile.
        TrackingObject to = new TrackingObject();

        String section = "abbonamento";
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.profile", getUserProfile(SessionManager.getInstance().getProfileType()));
        String name1 = "upgradeProfile";
        to.addMainPathSteps(name1);
        return to;
    }

    /** SEARCH TO RESULT
     */
    public static TrackingObject buildSearchTO(String text, boolean foundSomething) {
        // The typed keyword is stored unchanged. The results flag becomes "results" or "no
        // results", and the steps are "ricerca" then "risultati".
        TrackingObject to = new TrackingObject();

        String section = "ricerca";
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.keyword", text);
        String name1 = "risultati";
        to.putContextValue("timmusic.risultati", foundSomething ? "results" : "no results");
        String name2 = "ricerca";
        to.addMainPathSteps(name2, name1);
        return to;
    }

    /** ACTION OPEN SINGLE PLAYLIST
     */
    public static TrackingObject buildPlaylistTO(final TrackingHeader trackingHeader, String names) {
        // The playlist name is the context value and the only path step; section and subsection
        // come from the header.
        TrackingObject to = new TrackingObject();

        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        String name = "playlist";
        to.putContextValue("timmusic.categoria", name);
        to.putContextValue("timmusic.playlist", names);
        to.addMainPathSteps(names);
        return to;
    }

    /** ACTION OPEN SINGLE SONG
     */
    public static TrackingObject buildSongTO(final TrackingHeader trackingHeader, String names, String names1) {
        // names is the song title and names1 the artist; the title is also the path step.
        TrackingObject to = new TrackingObject();

        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        String name = "brani";
        to.putContextValue("timmusic.categoria", name);
        to.putContextValue("timmusic.brano", names);
        to.putContextValue("timmusic.artista", names1);
        String name3 = names;
        to.addMainPathSteps(name3);
        return to;
    }

    /** ACTION OPEN SINGLE ALBUM
     */
    public static TrackingObject buildAlbumTO(final TrackingHeader trackingHeader, String names, String names1) {
        // names is the album title and names1 the artist; the title is also the path step.
        TrackingObject to = new TrackingObject();

        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        String name = "album";
        to.putContextValue("timmusic.categoria", name);
        to.putContextValue("timmusic.album", names);
        to.putContextValue("timmusic.artista", names1);
        String name3 = names;
        to.addMainPathSteps(name3);
        return to;
    }

    /** ACTION OPEN SINGLE ARTIST
     */
    public static TrackingObject buildArtistTO(final TrackingHeader trackingHeader, String names) {
        // The artist name is both the context value and the path step.
        TrackingObject to = new TrackingObject();

        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        String name = "artisti";
        to.putContextValue("timmusic.categoria", name);
        to.putContextValue("timmusic.artista", names);
        String name3 = names;
        to.addMainPathSteps(name3);
        return to;
    }

    /**NUOVO ABBONAMENTO ATTIVATO
     * @param subscriptionType
     *
     */
    public static TrackingObject buildNewSubscriptionActivatedTO(ProfileType subscriptionType) {
        // Successful subscription: the activated type is mapped through getUserProfile, and the
        // step is "upsellingOk".
        TrackingObject to = new TrackingObject();

        String section =  "abbonamento";
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.upselling", getUserProfile(subscriptionType));
        String name2 = "upsellingOk";
        to.addMainPathSteps(name2);
        return to;
    }

    /**
     * Go-to-album action from a single. The artist goes through the helper, the song title is put
     * directly, and the step is "vaiAlbum".
     */
    public static TrackingObject buildGoToSingleAlbumActionTO(final TrackingHeader trackingHeader, String artist, String brano) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name4 = "vaiAlbum";
        to.addMainPathSteps(name4);
        return to;
    }

    /**
     * Same inputs as buildGoToSingleAlbumActionTO, but with the step "vaiArtista".
     */
    public static TrackingObject buildGoToSingleArtistActionTO(final TrackingHeader trackingHeader, String artist, String brano) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name4 = "vaiArtista";
        to.addMainPathSteps(name4);
        return to;
    }
    /**
     * Go to the artist from an album: the album pair goes through the helper, the artist is put
     * directly, and the step is "vaiArtista".
     */
    public static TrackingObject buildGoToAlbumArtistActionTO(final TrackingHeader trackingHeader, String album, String artist) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        String name4 = "vaiArtista";
        to.addMainPathSteps(name4);
        return to;
    }

    /**
     * Overload with no profile argument: it sends the same step as
     * buildNewSubscriptionChooseTO(ProfileType) but without the upselling key.
     */
    public static TrackingObject buildNewSubscriptionChooseTO() {
        TrackingObject to = new TrackingObject();
        String value = "abbonamento";
        fillGenericContextData(to, value);
        String name1 = "sceltaUpselling";
        to.addMainPathSteps(name1);
        return to;
    }

    /**
     * Release play: category "album", with the release title stored under the album key next to
     * label and artist, and the step "play.release".
     */
    public static TrackingObject buildReleasePlayActionTO(String release, String casaDiscografica, String artist) {
        TrackingObject to = new TrackingObject();

        String section = "player";

        fillGenericContextData(to, section);
        String category = "album";
        to.putContextValue("timmusic.categoria", category);
        String album = release;
        to.putContextValue("timmusic.album", album);
        to.putContextValue("timmusic.casadiscografica", casaDiscografica);
        to.putContextValue("timmusic.artista", artist);
        String name3 = "play.release";
        to.addMainPathSteps(name3);
        return to;
    }

    /**
     * Playlist play from the player, with the step "play.playlist".
     */
    public static TrackingObject buildPlaylistPlayActionTO(String playlist) {
        TrackingObject to = new TrackingObject();
        String section = "player";
        fillGenericContextData(to, section);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.playlist", playlist);
        String name3 = "play.playlist";
        to.addMainPathSteps(name3);
        return to;
    }

    /**
     * Single play: song, artist, label and isrc are stored without normalization, unlike the media
     * context data.
     */
    public static TrackingObject buildSinglePlayActionTO(String song, String casaDiscografica, String artist, String isrc) {
        TrackingObject to = new TrackingObject();

        String section = "player";

        fillGenericContextData(to, section);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.brano", song);
        to.putContextValue("timmusic.artista", artist);
        to.putContextValue("timmusic.casadiscografica", casaDiscografica);
        to.putContextValue("timmusic.isrc", isrc);
        String name3 = "play.singolo";
        to.addMainPathSteps(name3);
        return to;
    }

    /**
     * Mix start from the recommendations section, with the step "playMix".
     */
    public static TrackingObject buildStartMixRecommendation() {
        TrackingObject to = new TrackingObject();

        String section = "consigliati per te";

        fillGenericContextData(to, section);
        String category = "playlist";
        to.putContextValue("timmusic.categoria", category);
        String name = "playMix";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * TRACKING PLAY
     * @param sendShortTracking if the short play ("play.7secondi") must be reported
     * @param sendLoginTracking if login tracking must be added (tipoaccesso field)
     */
    public static TrackingObject buildPlayActionTO(String song, String artist, String casaDiscografica, String album, String isrc, boolean sendShortTracking, boolean sendLoginTracking) {
        // Debug log of the short-play flag, written before anything is built.
        CustomLog.d(TAG, "Mando report breve? " + sendShortTracking);
        TrackingObject to = new TrackingObject();

        String section = "player";

        // sendLoginTracking is passed through, so the access type is added only when the caller
        // asks for it.
        fillGenericContextData(to, section, sendLoginTracking);
        String category = "brani";
        to.putContextValue("timmusic.categoria", category);
        to.putContextValue("timmusic.brano", song);
        to.putContextValue("timmusic.artista", artist);
        to.putContextValue("timmusic.casadiscografica", casaDiscografica);
        to.putContextValue("timmusic.isrc", isrc);
        String album1 = album;
        to.putContextValue("timmusic.album", album1);
        // The cap applies only when SessionManager says songs must be counted and the counter has
        // reached the limit. Example: with a limit of 10 and a counter of 10, 10 >= 10 holds and
        // the cap is set; a counter of 9 is not capped.
        if (SessionManager.getInstance().mustCountSongs() && SessionManager.getInstance().getSongCounter() >= SessionManager.getInstance().getSongsLimit()) {
            final String trueValue = "true";
            to.putContextValue("timmusic.cap", trueValue);
            // When the cap is hit, the upgrade-to-platinum state is built and sent right away
            // through trackState, before this play object is returned to the caller.
            buildUpgradeToPlatinumSongsLimitActionTO(song, artist, casaDiscografica).trackState();
        }
        // The short-play flag only changes the step, "play.7secondi" instead of "play"; the
        // context stays the same.
        String name3 = sendShortTracking ? "play.7secondi" : "play";
        to.addMainPathSteps(name3);
        return to;
    }

    /**
     * The value passed as names is stored as the category, not as a content name; the step is
     * "ctaShuffle".
     */
    public static TrackingObject buildShuffleTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();

        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        to.putContextValue("timmusic.categoria", names);
        String name = "ctaShuffle";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Commenti attivati o disattivati su una playlist
     */
    public static TrackingObject buildCommentActionTO(final TrackingHeader trackingHeader, String playlist, boolean commentsOn) {
        // The comments flag picks the step "commentiOn" or "commentiOff"; the category is always
        // "playlist".
        TrackingObject to = new TrackingObject();

        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        to.putContextValue("timmusic.categoria", "playlist");
        to.putContextValue("timmusic.playlist", playlist);
        String name = commentsOn ? "commentiOn" : "commentiOff";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Here the category comes from the header, not from a fixed label.
     */
    public static TrackingObject buildPlaylistStatsActionTO(final TrackingHeader trackingHeader, String playlist) {
        TrackingObject to = new TrackingObject();

        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        to.putContextValue("timmusic.categoria", trackingHeader.getCategory());
        to.putContextValue("timmusic.playlist", playlist);
        String name = "ctaStatistiche";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Add a single to the queue: the artist goes through the helper, the song title is put
     * directly, and the step is "aggiungiCoda".
     */
    public static TrackingObject buildAddSingleQueueActionTO(final TrackingHeader trackingHeader, String artist, String brano) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name3 = "aggiungiCoda";
        to.addMainPathSteps(name3);
        return to;
    }

    /**
     * Same inputs as the queue builder, with the step "riproduciDopo".
     */
    public static TrackingObject buildPlaySingleAfterActionTO(final TrackingHeader trackingHeader, String artist, String brano) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name3 = "riproduciDopo";
        to.addMainPathSteps(name3);
        return to;
    }

    /**
     * Same inputs, with the step "aggiungiPlaylist".
     */
    public static TrackingObject buildAddPlaylistSingleActionTO(final TrackingHeader trackingHeader, String artist, String brano) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name3 = "aggiungiPlaylist";
        to.addMainPathSteps(name3);
        return to;
    }

    /**
     * Same inputs, with the step "rimuovi", shared with the artist, album and playlist removals.
     */
    public static TrackingObject buildRemoveSingleActionTO(final TrackingHeader trackingHeader, String artist, String brano) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.artista", artist);
        to.putContextValue("timmusic.brano", brano);
        String name3 = "rimuovi";
        to.addMainPathSteps(name3);
        return to;
    }
    /**
     * The playlist-level counterpart of buildPlaySingleAfterActionTO, with the playlist pair
     * passed through the helper.
     */
    public static TrackingObject buildPlayPlaylistAfterActionTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", names);
        to.addMainPathSteps("riproduciDopo");
        return to;
    }
    /**
     * Album-level "play after": the album pair goes through the helper and the artist is put
     * directly.
     */
    public static TrackingObject buildPlayAlbumAfterActionTO(final TrackingHeader trackingHeader, String album, String artist) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        to.addMainPathSteps("riproduciDopo");
        return to;
    }
    /**
     * Add a playlist to another playlist, using the step "aggiungiPlaylist".
     */
    public static TrackingObject buildAddPlaylistPlaylistActionTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", names);
        to.addMainPathSteps("aggiungiPlaylist");
        return to;
    }
    /**
     * Add a whole playlist to the queue, using the step "aggiungiCoda".
     */
    public static TrackingObject buildAddPlaylistQueueActionTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", names);
        to.addMainPathSteps("aggiungiCoda");
        return to;
    }
    /**
     * The playlist value passed to the helper is always the label "playlist personale"; the names
     * argument is not included.
     */
    public static TrackingObject buildUpdatePlaylistActionTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", "playlist personale");
        to.addMainPathSteps("modificaPlaylist");
        return to;
    }
    /**
     * Same fixed playlist label as the update builder, with the step "eliminaPlaylist".
     */
    public static TrackingObject buildDeletePlaylistActionTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.playlist", "playlist personale");
        to.addMainPathSteps("eliminaPlaylist");
        return to;
    }
    /**
     * Steps are the artist name then "album", for an artist's full discography.
     */
    public static TrackingObject buildShowAllDiscographyOfArtistTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection());
        to.putContextValue("timmusic.categoria", "artisti");
        to.putContextValue("timmusic.artista", names);
        String name = names;
        to.addMainPathSteps(name, "album");
        return to;
    }

    /**
     * Steps are the artist name then "singoli", for an artist's full song list.
     */
    public static TrackingObject buildShowAllSongsOfArtistTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        to.putContextValue("timmusic.sottosezione", trackingHeader.getSubSection() );
        to.putContextValue("timmusic.categoria", "brani");
        to.putContextValue("timmusic.artista", names);
        String name = names;
        to.addMainPathSteps(name, "singoli");
        return to;
    }
    /**
     * Queue cleared in the player, with category "brani" and no header.
     */
    public static TrackingObject buildEmptyQueueActionTO() {
        TrackingObject to = new TrackingObject();
        String section = "player";
        fillGenericContextData(to, section);
        to.putContextValue("timmusic.categoria", "brani");
        String name = "svuotaCoda";
        to.addMainPathSteps(name);
        return to;
    }
    /**
     * Add an album to the queue: the album pair goes through the helper and the artist is put
     * directly.
     */
    public static TrackingObject buildAddAlbumQueueActionTO(final TrackingHeader trackingHeader, String album, String artist) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        String name3 = "aggiungiCoda";
        to.addMainPathSteps(name3);
        return to;
    }
    /**
     * Song list cleared in the player, using the step "svuotaBrani".
     */
    public static TrackingObject buildEmptySongsActionTO() {
        TrackingObject to = new TrackingObject();
        String section = "player";
        fillGenericContextData(to, section);
        to.putContextValue("timmusic.categoria", "brani");
        String name = "svuotaBrani";
        to.addMainPathSteps(name);
        return to;
    }
    /**
     * Add an album to a playlist, using the step "aggiungiPlaylist".
     */
    public static TrackingObject buildAddPlaylistAlbumActionTO(final TrackingHeader trackingHeader, String album, String artist) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        AppHelpers.putSectionContext(trackingHeader, to, "timmusic.categoria", "timmusic.album", album);
        to.putContextValue("timmusic.artista", artist);
        String name3 = "aggiungiPlaylist";
        to.addMainPathSteps(name3);
        return to;
    }
    /**
     * Subsection and category both come from the header. The song and artist keys are added only
     * when non-null, but the song value is always used as the path step.
     */
    public static TrackingObject buildOfflineCategoryTO(final TrackingHeader trackingHeader, String names, String names1) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        String name = trackingHeader.getSubSection();
        to.putContextValue("timmusic.sottosezione", name);
        String name2 = trackingHeader.getCategory();
        to.putContextValue("timmusic.categoria", name2);
        if (names != null) {
            to.putContextValue("timmusic.brano", names);
        }
        if (names1 != null) {
            to.putContextValue("timmusic.artista", names1);
        }
        String name4 = names;
        to.addMainPathSteps(name4);
        return to;
    }

    /**
     * The subsection is fixed to "la tua musica" rather than read from the header; the playlist
     * name is also the step.
     */
    public static TrackingObject buildOfflinePlaylistClickTO(final TrackingHeader trackingHeader, String names) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        String name = "la tua musica";
        to.putContextValue("timmusic.sottosezione", name);
        String name2 = "playlist";
        to.putContextValue("timmusic.categoria", name2);
        to.putContextValue("timmusic.playlist", names);
        String name3 = names;
        to.addMainPathSteps(name3);
        return to;
    }
    /**
     * Offline song click: the song title is both the context value and the path step.
     */
    public static TrackingObject buildOfflineSongClickTO(final TrackingHeader trackingHeader, String brano, String artista) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        String name = "la tua musica";
        to.putContextValue("timmusic.sottosezione", name);
        String name2 = "brani";
        to.putContextValue("timmusic.categoria", name2);
        to.putContextValue("timmusic.brano", brano);
        to.putContextValue("timmusic.artista", artista);
        String name4 = brano;
        to.addMainPathSteps(name4);
        return to;
    }
    /**
     * Offline album click: the album title is both the context value and the path step.
     */
    public static TrackingObject buildOfflineAlbumClickTO(final TrackingHeader trackingHeader, String album, String artista) {
        TrackingObject to = new TrackingObject();
        String section = trackingHeader.getSection();
        fillGenericContextData(to,section);
        String name = "la tua musica";
        to.putContextValue("timmusic.sottosezione", name);
        String name2 = "album";
        to.putContextValue("timmusic.categoria", name2);
        to.putContextValue("timmusic.album", album);
        to.putContextValue("timmusic.artista", artista);
        String name4 = album;
        to.addMainPathSteps(name4);
        return to;
    }

    /**
     * Listen-all CTA on home, with no keys beyond the common ones.
     */
    public static TrackingObject buildNewsListeningAllTO() {
        TrackingObject to = new TrackingObject();
        String section = "home";
        fillGenericContextData(to, section);
        to.addMainPathSteps("ctaAscoltaleTutte");
        return to;
    }

    //---------------------------------------------------------------------------------------//
    // ANDROID AUTO
    //---------------------------------------------------------------------------------------//

    /**
     * Android Auto disattivato (senza tipoaccesso)
     */
    public static TrackingObject buildAutoModeOff() {
        // The empty section is not null, so the sezione key is still put, with an empty value. The
        // false flag leaves out the access type.
        TrackingObject to = new TrackingObject();
        String section = "";
        fillGenericContextData(to, section, false);
        // The on and off builders differ only in this value; both use the step "androidAuto".
        to.putContextValue("timmusic.auto", "off");
        String name = "androidAuto";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Android Auto attivato (senza tipoaccesso)
     */
    public static TrackingObject buildAutoModeOn() {
        // Counterpart of buildAutoModeOff with the auto value "on".
        TrackingObject to = new TrackingObject();
        String section = "";
        fillGenericContextData(to, section, false);
        to.putContextValue("timmusic.auto", "on");
        String name = "androidAuto";
        to.addMainPathSteps(name);
        return to;
    }

    /**
     * Menu entry for "la tua musica", opening on the "ultimi ascolti" tab like the home version
     * but with the section "la tua musica menu".
     */
    public static TrackingObject buildMyMusicMenuTO() {
        TrackingObject to = new TrackingObject();
        String section = "la tua musica menu";
        fillGenericContextData(to, section );
        to.putContextValue("timmusic.sottosezione", "la tua musica");
        to.putContextValue("timmusic.categoria", "brani");
        to.putContextValue("timmusic.categoriatab", "ultimi ascolti");
        String name = "la tua musica";
        to.addMainPathSteps(name);
        return to;
    }
}
