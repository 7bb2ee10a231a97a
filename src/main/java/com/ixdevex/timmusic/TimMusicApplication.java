/*
 * Performs process-wide startup when the app launches. It enables crash collection, registers
 * lifecycle and notification helpers, and prepares preferences, the Realm database, the shared
 * server configuration, network values, logging and reporting. Last, it requests a Firebase
 * messaging token asynchronously. Later steps read state set up by earlier ones: the shared
 * context must be initialised before preferences are taken from it, and preferences must be
 * assigned before the stored version is checked. The token result arrives later in
 * handleFirebaseToken, which passes it to the reporting utilities.
 */
package com.ixdevex.timmusic;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.android.volley.VolleyLog;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixdevex.cubomusica.R;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.streaming.service.NotificationReceiverHelper;
import com.ixdevex.timmusic.notification.NotificationDismissedReceiver;
import com.ixdevex.timmusic.notification.NotificationReceiver;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.AppStateHandler;
import com.ixdevex.timmusic.utils.Config;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import io.realm.Realm;

import app.prefs.EncryptedPreferences;

public class TimMusicApplication extends MultiDexApplication {

    private static final String TAG = "TimMusicApplication";

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // A failed activation is only printed, so startup continues.
        try {
            AppEventsLogger.activateApp(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyLog.DEBUG = false;

        registerActivityLifecycleCallbacks(new AppStateHandler());

        // This runs early because later steps, including the preferences assignment, fetch the
        // context from this holder.
        SharedContextHolder.getInstance().init(this);

        NotificationReceiverHelper.setNotificationReceiver(new NotificationReceiver());

        // Preferences must be assigned before checkVersion reads them.
        EncryptedPreferences.getInstance().prefs =
                SharedContextHolder.getInstance().getContext().getSharedPreferences("timmusic_prefs", Context.MODE_PRIVATE);

        checkVersion();

        // Realm must be initialised before any Realm instance is obtained.
        Realm.init(getApplicationContext());

        // Passes the endpoints, timeouts, gateway keys and SSL settings held by Config into the
        // shared configuration singleton.
        TimMusicConfiguration.getInstance().init(Config.getAppVersion(), Config.getServerUrl(),
                Config.getLoginServerUrl(), Config.getAutologinServerUrl(), Config.getSubscriptionBaseUrl(),
                Config.getEditorialBaseUrl(), Config.getConfigurationBaseUrl(), Config.getTrapBaseUrl(),
                Config.getHttpTimeout(), Config.getHttpTimeoutAutologin(), Config.isAssetMode(),
                Config.getGatewayKey(), Config.getEditorialGatewayKey(), Config.isEnableSsl(),
                Config.getTruststoreFileName(), Config.getApplicationTarget(), Config.getCtaBaseUrl(),
                Config.getMipBaseUrl());

        // Remote inspection of WebView content is switched on only in debug mode.
        if (Config.isDebugMode()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        TrapReportingManager.init(
                getString(R.string.app_name),
                "7.1.35",
                771,
                "prod",
                getResources().getBoolean(R.bool.smartphone_device),
                Boolean.FALSE);

        // The version string is formatted into resource templates to build the user agent name and
        // the instance id given to the network manager.
        NetworkManager.getInstance(this).setUserAgentAppName(this.getString(R.string.user_agent_app_name, "7.1.35"));
        NetworkManager.getInstance(this).setMipInstanceId(this.getString(R.string.mip_instanceid_name, "7.1.35"));

        // Verbose logging follows the same debug switch, so the onCreate log line below appears
        // only in debug mode.
        CustomLog.setEnable(Config.isDebugMode());

        CustomLog.v(TAG, "onCreate");
        // The reporting utilities receive the application before init and are then hooked into
        // activity lifecycle events.
        AdobeReportingUtils.setApplication(this);
        AdobeReportingUtils.setLogEnabled(false);
        AdobeReportingUtils.init("ADOBE_LAUNCH_APP_ID");
        AdobeReportingUtils.registerActivityLifecycle(this);

        registerReceiver(new NotificationDismissedReceiver(), new IntentFilter());

        //Registrazione messagging firebase
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(TimMusicApplication::handleFirebaseToken);
    }

    // ************************************************** PRIVATE METHODS '' *************************

    /**
     * Clears the session token when the stored app version differs from the current one.
     */
    private void checkVersion() {
        // A missing entry reads as -1. So both a first install and any stored code other than 771
        // clear the session token. The new code is then saved, so the clearing happens once per
        // change.
        if (EncryptedPreferences.getInstance().getInt("app_version", -1) != 771) {
            SessionManager.getInstance().cleanToken();
            EncryptedPreferences.getInstance().putInt("app_version", 771);
        }
    }

    /**
     * Handle the Firebase token result.
     *
     * @param task Firebase task.
     */
    private static void handleFirebaseToken(Task<String> task) {
        // A failed token request is dropped silently, and no retry is made here.
        if (!task.isSuccessful()) {
            return;
        }

        AdobeReportingUtils.setPushIdentifier(task.getResult());

        // isEmpty covers both null and empty ids, so personal data is collected only for a known
        // user id.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getAdobeUserId())) {
            AdobeReportingUtils.collectPii(SessionManager.getInstance().getAdobeUserId());
        }
    }

}
