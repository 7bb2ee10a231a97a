package com.ixdevex.utilities;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.ixdevex.utilities.logs.CustomLog;

/**
 * Facebook app events of the app: event names, parameter bundles and the call that logs them.
 */
public class FacebookAnalyticsUtils {

    private static final String TAG = FacebookAnalyticsUtils.class.getSimpleName();

    private static final String PARAM_PROFILE_TYPE = "profile_type";
    private static final String PARAM_ACTION = "action";

    public enum EnumFavouriteAction {
        ADD,
        REMOVE
    }

    public enum EnumOfflineAction {
        ADD,
        REMOVE
    }

    public enum EnumCommentAction {
        ACTIVE,
        DEACTIVE
    }

    /**
     * Logs the event through the Facebook AppEventsLogger of the application context. A failure
     * of the SDK is logged and does not reach the caller.
     */
    public static void trackFB(String eventName, Bundle parameters) {
        try {
            AppEventsLogger.newLogger(SharedContextHolder.getInstance().getContext()).logEvent(eventName, parameters);
        } catch (Exception e) {
            CustomLog.e(TAG, "trackFB " + eventName, e);
        }
    }

    public static String getNameTrackingPlayStreaming() {
        return "PlayStreaming";
    }

    public static String getNameTrackingDetailSong() {
        return "DetailSong";
    }

    public static String getNameTrackingDetailAlbum() {
        return "DetailAlbum";
    }

    public static String getNameTrackingDetailPlaylist() {
        return "DetailPlaylist";
    }

    public static String getNameTrackingAddSongPlaylist() {
        return "AddSongPlaylist";
    }

    public static String getNameTrackingCommentPlaylist() {
        return "CommentPlaylist";
    }

    public static String getNameTrackingUpsellingOffer() {
        return "UpsellingOffer";
    }

    public static String getNameProfileTypeSubscription() {
        return "ProfileTypeSubscription";
    }

    /**
     * Content title, type and id with the user's profile type.
     */
    public static Bundle getBundleTracking(String title, String contentType, String contentId, String profileType) {
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, title);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        bundle.putString(PARAM_PROFILE_TYPE, profileType);
        return bundle;
    }

    /**
     * As getBundleTracking, with the action done on the content.
     */
    public static Bundle getBundleTrackingAction(String title, String contentType, String contentId, String profileType, String action) {
        Bundle bundle = getBundleTracking(title, contentType, contentId, profileType);
        bundle.putString(PARAM_ACTION, action);
        return bundle;
    }

    /**
     * The offer's title and id with the profile type the offer leads to.
     */
    public static Bundle getBundleTrackingUpsellingOffer(String title, String offerId, String futureProfileType) {
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, title);
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, offerId);
        bundle.putString(PARAM_PROFILE_TYPE, futureProfileType);
        return bundle;
    }

    public static Bundle getBundleSubscription(String profileType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PROFILE_TYPE, profileType);
        return bundle;
    }
}
