package com.ixridor.adformtrackingsdk;

import android.content.Context;

import com.ixridor.adformtrackingsdk.entities.FakeTrackPoint;
import com.ixridor.adformtrackingsdk.entities.Order;
import com.ixridor.adformtrackingsdk.exceptions.TrackingHandlerException;
import com.ixridor.adformtrackingsdk.services.AppActivator;
import com.ixridor.adformtrackingsdk.utils.ErrorLogger;

/**
 * Main class for initializing Adform Tracking SDK.
 *
 * @see com.ixridor.adformtrackingsdk.TrackPoint
 * @see com.ixridor.adformtrackingsdk.AdformTrackingSdk.Handler
 */
public class AdformTrackingSdk {
    /**
     * The handler exists from class load, so startTracking only builds a new MainHandler if this
     * field has become null.
     */
    private static Handler handler = new MainHandler();
    private static ErrorLogger logger = new ErrorLogger();
    private static FakeTrackPoint fakeTrackPoint = new FakeTrackPoint();
    /**
     * Defaults: tracking and HTTPS on, SIM card state off, Facebook attribution id on. Every
     * startTracking call pushes these to the handler.
     */
    private static boolean enabled = true;
    private static boolean enabledHttps = true;
    private static boolean sendSimCardStateEnabled = false;
    private static boolean facebookAttributionIdTrackingEnabled = true;
    private static String gdprConsent, userAgent;
    /**
     * Boxed Boolean, so null means no value is set, which is different from false.
     */
    private static Boolean gdpr;

    /**
     * Starts tracking with a single tracking id.
     * If no handler exists, a new {@link MainHandler} is created implicitly.
     * <p/>
     * The {@link #onPause()} and {@link #onResume(android.content.Context)} methods should be called
     * from the matching lifecycle methods.
     *
     * @param context Context of activity, application or service
     * @param appName Tracking id
     */
    public static void startTracking(final Context context, final int appName) {
        // Wraps the single id in a one-element array so both overloads go through one path.
        startTracking(context, new int[]{appName});
    }

    /**
     * Starts tracking with one or more tracking ids.
     * If no handler exists, a new {@link MainHandler} is created implicitly.
     * <p/>
     * The {@link #onPause()} and {@link #onResume(android.content.Context)} methods should be called
     * from the matching lifecycle methods.
     *
     * @param context Context of activity, application or service
     * @param appName Tracking ids
     */
    public static void startTracking(final Context context, final int... appName) {
        try {

            // If activation throws, the handler is neither configured nor started. The error is
            // only logged.
            AppActivator.activateApp(context);

            if (handler == null) {
                handler = new MainHandler();
            }

            // These setters run before handler.startTracking so the settings are in place when
            // tracking begins.
            handler.setAppName(fakeTrackPoint.getAppName());
            handler.setOrder(fakeTrackPoint.getOrder());
            handler.setEnabled(enabled);
            handler.setSimCardStateEnabled(sendSimCardStateEnabled);
            handler.setFacebookAttributionIdTrackingEnabled(facebookAttributionIdTrackingEnabled);
            handler.setHttpsEnabled(enabledHttps);

            handler.startTracking(context, appName);

        } catch (IllegalArgumentException e) {
            logger.e(e.getMessage());
        } catch (NullPointerException e) {
            // A NullPointerException is reported as "service not started" whatever its actual
            // source.
            logger.e("Service not started. To start, use startTracking(Context, int)");
        } catch (Exception e) {
            e.printStackTrace();
            logger.e("Unhandled error using AdformTrackingSDK");
        }
    }

    /**
     * Calls for onResume method for handler. Errors are logged.
     *
     * @param context Receives the current context application
     */
    public static void onResume(final Context context) {
        try {
            // A null handler surfaces as a NullPointerException and is logged like the other
            // errors. Nothing reaches the caller.
            handler.onResume(context);
        } catch (TrackingHandlerException e) {
            logger.e(e.getMessage());
        } catch (NullPointerException e) {
            logger.e("Service not started. To start, use startTracking(Context, int)");
        } catch (Exception e) {
            logger.e("Unhandled error using AdformTrackingSDK");
        }
    }

    /**
     * Calls for onPause method for handler. Errors are logged.
     */
    public static void onPause() {
        try {
            handler.onPause();
        } catch (TrackingHandlerException e) {
            logger.e(e.getMessage());
        } catch (NullPointerException e) {
            logger.e("Service not started. To start, use startTracking(Context, int)");
        } catch (Exception e) {
            logger.e("Unhandled error using AdformTrackingSDK");
        }
    }

    public static String getGdprConsent() {
        return gdprConsent;
    }

    public static Boolean getGdpr() {
        return gdpr;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * startTracking on AdformTrackingSdk calls every setter here before startTracking on the
     * handler. Implementations can rely on that order.
     */
    public interface Handler {
        /**
         * Sets application name to a tracking point.
         *
         * @param appName Application name
         */
        void setAppName(String appName);

        /**
         * Sets an order for the current tracking point.
         *
         * @param order Order is handled as parameters
         */
        void setOrder(Order order);

        /**
         * Enables/disables tracking.
         *
         * @param enabled Whether tracking is enabled
         */
        void setEnabled(boolean enabled);

        void setSimCardStateEnabled(boolean enabled);

        /**
         * Enables/disables Facebook Attribution Id tracking.
         *
         * @param enabled Whether Facebook Attribution Id tracking is enabled
         */
        void setFacebookAttributionIdTrackingEnabled(boolean enabled);

        /**
         * Enables/disables Https event sending.
         *
         * @param enabled If enabled then send event using Https, else normal Http.
         */
        void setHttpsEnabled(boolean enabled);

        /**
         * Starts tracking for the given tracking ids.
         *
         * @param context Receives the current context of the application
         * @param appName Tracking ids
         */
        void startTracking(Context context, int[] appName);

        /**
         * Resumes the session.
         *
         * @param context Receives the current running application context to the arguments
         * @throws TrackingHandlerException Throws an exception if there is a misbehavior
         */
        void onResume(Context context) throws TrackingHandlerException;

        /**
         * Saves the session and stops sending service.
         *
         * @throws TrackingHandlerException Throws an exception if there is a misbehavior
         */
        void onPause() throws TrackingHandlerException;
    }
}
