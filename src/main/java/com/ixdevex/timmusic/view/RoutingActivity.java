package com.ixdevex.timmusic.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.AppStateHandler;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.login.LoginActivity;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.logs.CustomLog;

/**
 * This Activity is turned on when the application is started.
 * From here, the SplashActivity is opened if no activity was opened before,
 * otherwise the HomeActivity is opened.
 */
public class RoutingActivity extends FragmentActivity {

    /**
     *  If no activity was opened before, the app is opened in SplashActivity
     *
     *  Else if SplashActivity was the last activity opened, the intent data is handed over to it
     *
     *  Else it is opened in HomeActivity
     *
     *  Nothing is routed in offline mode or when LoginActivity was the last activity opened
     *
     * @param savedInstanceState       If the activity is being re-initialized after previously being shut down then this Bundle contains the data it most recently supplied in
     *                                 {@link #onSaveInstanceState(android.os.Bundle)}. <b>Note: Otherwise it is null</b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity only dispatches: it finishes in every case, whether or not another
        // activity was started.
        super.onCreate(savedInstanceState);

        CustomLog.d("internal routing - lastActivityClazz: %s", "" + AppStateHandler.getLastActivityOpenedClazz());

        // A null class means no activity has been opened yet in this process.
        Class activityClazz = AppStateHandler.getLastActivityOpenedClazz();
        String intentAction = "";
        if (getIntent().getAction() != null) {
            intentAction = getIntent().getAction();
        }

        // In offline mode nothing is started and the incoming intent data is dropped.
        if (!SessionManager.getInstance().isOfflineModeEnable()) {
            // With LoginActivity last opened, no intent data is forwarded.
            if (LoginActivity.class == activityClazz) {
                // Nothing to route
            }else {
                manageRouting();
            }
        }

        finish();
    }

    /**
     * Preparing the bundle info to transfer to next activity
     */
    private void manageRouting(){
        Class splashActivityClazz = SplashActivity.class;
        Class activityClazz = AppStateHandler.getLastActivityOpenedClazz();

        Class activity;
        // With SplashActivity last opened, no activity is started; the intent data is left in
        // SplashActivity static fields for it to read.
        if((activityClazz != null) && activityClazz.equals(SplashActivity.class)) {
            manageRoutingLoginInProgress();
            return;
        }

        // A null class goes to SplashActivity; any other class (neither Login nor Splash) goes to
        // HomeActivity.
        activity = activityClazz != null ? HomeActivity.class : splashActivityClazz ;

        Intent activityIntent = new Intent(this, activity);
        // If the target is already in the task, the activities above it are cleared and the
        // existing instance gets the intent instead of a new one being created.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String intentAction = "";
        if (getIntent().getAction() != null) {
            intentAction = getIntent().getAction();
        }

        // A voice search takes precedence over deep links and push extras: its action and all
        // extras are copied, with no login check.
        if (intentAction.equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)) {
            activityIntent.setAction(intentAction);
            activityIntent.putExtras(getIntent().getExtras());
        } else if (allowDeepLink()){
            // For ACTION_VIEW the link is the intent's data URI; otherwise a "deep_link" string
            // extra is forwarded as is.
            if (intentAction.equals(Intent.ACTION_VIEW)) {
                activityIntent.putExtra("deep_link", getIntent().getData().toString());
            } else if (getIntent().hasExtra("deep_link")) {
                activityIntent.putExtra("deep_link", getIntent().getStringExtra("deep_link"));
            }
            // Push notifications forward an explicit flag plus every original extra.
            if (getIntent().hasExtra("from_push_notification")) {
                activityIntent.putExtra("from_push_notification", true);
                activityIntent.putExtras(getIntent().getExtras());
            }
        }

        startActivity(activityIntent);
    }

    /**
     * Manage the routing in the case when the login is in progress
     */
    private void manageRoutingLoginInProgress(){
        String intentAction = "";
        if (getIntent().getAction() != null) {
            intentAction = getIntent().getAction();
        }

        // Same order of checks as manageRouting: search first, then deep link and push, but the
        // values are stored for SplashActivity.
        if (intentAction.equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)) {
            SplashActivity.pendingIntentAction = intentAction;
            SplashActivity.pendingIntentArgs = getIntent().getExtras();
        } else if (allowDeepLink()) {
            if (intentAction.equals(Intent.ACTION_VIEW)) {
                SplashActivity.deepLinkFromRoutingActivity = getIntent().getData().toString();
            } else if (getIntent().hasExtra("deep_link")) {
                SplashActivity.deepLinkFromRoutingActivity = getIntent().getStringExtra("deep_link");
            }
            if (getIntent().hasExtra("from_push_notification")) {
                SplashActivity.pushNotificationExtraFromRoutingActivity = true;
                SplashActivity.pushNotificationBundleFromRoutingActivity = getIntent().getExtras();
            }
        }
    }

    /**
     *
     * @return true if deep links and push notification extras may be forwarded
     */
    private boolean allowDeepLink(){
        // A light login always allows forwarding; a strong login allows it only when the user info
        // type is not NOJOIN. valueOf throws IllegalArgumentException for a name with no matching
        // constant.
        if(SessionManager.getInstance().isDoneLoginLight()){
            return true;
        } else if (SessionManager.getInstance().isDoneLoginStrong() && UserInfoDB.UserInfoType.NOJOIN != UserInfoDB.UserInfoType.valueOf(SessionManager.getInstance().getUserInfo().getUserInfoType())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
