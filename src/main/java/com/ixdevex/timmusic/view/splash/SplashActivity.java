/*
 * Runs the app's launch screen: it checks Google Play Services, opens the local databases, and
 * then either jumps straight to HomeActivity or runs a background root check. If the device is not
 * rooted, it hands control to a SplashCtaViewModel, which calls back through the SplashCtaView
 * methods to show dialogs, ask for phone-state permission, or route to login, home or settings.
 * Every dialog goes through the shared dialogFragment field and the savedState flag, so a dialog
 * requested while the activity's state is saved is held and shown on the next onResume. Routing
 * intents carry forward the launch intent's action, deep link and push-notification extras,
 * falling back to the static fields when the launch intent has none.
 */
package com.ixdevex.timmusic.view.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.loginutils.RealTimeLoginUserInfo;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.databinding.ActivitySplashscreenBinding;
import com.ixdevex.timmusic.presenter.SplashCtaViewModel;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.closing.ClosingCf2DialogFragment;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.dialog.DialogUtils;
import com.ixdevex.timmusic.view.dialog.MultideviceLimitDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.login.LoginActivity;
import com.ixdevex.timmusic.view.login.LoginSection;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import io.realm.exceptions.RealmError;
import io.realm.exceptions.RealmFileException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.Executors;

import app.prefs.EncryptedPreferences;

import app.prefs.HexCodec;

import rootcheck.PlayerLockCallback;

import rootcheck.RootCheckTask;

/**
 * Implements three callback interfaces: PlayerLockCallback receives the root-check result,
 * SplashCtaView is driven by the view model, and the multidevice listener receives the limit
 * dialog's cancel.
 */
public class SplashActivity extends BaseActivity implements PlayerLockCallback, SplashCtaView, MultideviceLimitDialog.MultidevicedialogListener {
    private static final String TAG = "SplashActivity";

    /**
     * These statics outlive any one activity instance and are read when the next screen's intent
     * is built; an empty or null value means nothing is forwarded.
     */
    public static String deepLinkFromRoutingActivity = "";
    public static Bundle pushNotificationBundleFromRoutingActivity;
    public static boolean pushNotificationExtraFromRoutingActivity;
    /**
     * The pending action and its arguments are used at most once: whichever routing method reads
     * them first sets both back to null.
     */
    public static Bundle pendingIntentArgs;
    public static String pendingIntentAction;
    /**
     * True between onSaveInstanceState/onStop and the next onResume; while it is true, dialogs are
     * stored in dialogFragment instead of shown, because a fragment transaction after state is
     * saved throws IllegalStateException.
     */
    private boolean savedState;
    public ActivitySplashscreenBinding binding;

    public AlertDialogFragment dialogFragment;
    /**
     * Holds the argument from requestReadPhonePermission across the asynchronous permission
     * request, since onRequestPermissionsResult does not receive it.
     */
    private boolean checkSimWithMsisdn = false;

    /**
     * The layout is set in onCreate through DataBindingUtil, not through this hook.
     */
    @Override
    public int getContainerLayout() {
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = false;

        AdobeReportingUtils.buildOnBoardingLoadingTO().trackState();

        // The result code goes to the update dialog; request code 101 comes back in
        // onActivityResult, which finishes the splash.
        final int showErrorDialog = TimMusicUtils.checkPlayServices(this);

        if (showErrorDialog != ConnectionResult.SUCCESS) {
            TimMusicUtils.showDialogUpdatePlayServices(this, showErrorDialog, 101);
            // This early return also skips setShowRating below, so the rating flag is set only
            // when Play Services are available.
            return;
        } else {
            initRealm();
            // When the app is reopened with this action and the session is already initialized,
            // the splash steps are skipped and HomeActivity is reused through CLEAR_TOP.
            if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals("it.reply.streaming.ACTION_OPEN_APP") && SessionManager.getInstance().isInitialized()) {
                CustomLog.d(TAG, "finish splash");
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                CustomLog.d(TAG, "init splash");

                // binding is assigned only on this path, the same path that starts the root check,
                // so it is non-null when onRootCheckResult uses it.
                binding = DataBindingUtil.setContentView(this, R.layout.activity_splashscreen);

                // Creates the shared codec instance once, if it does not exist yet, before
                // anything later in the launch flow needs it.
                if (HexCodec.instance == null) {
                    HexCodec.instance = new HexCodec();
                }
                Objects.requireNonNull(HexCodec.instance);

                /*****
                 * For Root Phone Check
                 *****/
                new RootCheckTask(this).executeOnExecutor(Executors.newSingleThreadExecutor(), new Void[0]);
            }

        }
        SessionManager.getInstance().setShowRating(true);

    }

    /**
     * Getting the two singletons opens their Realm storage; if that fails with a RealmError or
     * RealmFileException, all local data is wiped and the app restarts instead of continuing with
     * unusable storage.
     */
    private void initRealm() {
        try {
            CachingManager.getInstance();
            OfflineManager.getInstance();
        }  catch (RealmError error) {
            error.printStackTrace();
            clearAppDataAndRestart();
        }  catch (RealmFileException error) {
            error.printStackTrace();
            clearAppDataAndRestart();
        }
    }

    /**
     * The order matters: profile and preferences are cleared first, then the app data, and then
     * restartApp ends the process.
     */
    private void clearAppDataAndRestart() {
        SessionManager.getInstance().resetProfile();
        // commit() writes synchronously, so the cleared preferences are on disk before the process
        // exits in restartApp; apply() could lose the write.
        EncryptedPreferences.getInstance().prefs.edit().clear().commit();
        Utils.clearApplicationData(this);
        restartApp();
    }


    /**
     * Called with the RootCheckTask result; a rooted device gets a non-cancelable dialog whose
     * only button exits the process, so the login flow never starts.
     */
    @Override
    public void onRootCheckResult(boolean rooted) {
        if (rooted) {
            AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder()
                    .setTitle(getString((R.string.root_detected_dialog_title)))
                    .setMessage(getString(R.string.root_detected_dialog_message))
                    .setCancelable(false)
                    .positiveBtn(getString(R.string.dialog_ok), dialog -> System.exit(0));

            dialogFragment = builder.build();
            // While state is saved, the built dialog stays in dialogFragment and onResume shows it
            // later.
            if (savedState) {
                return;
            }
            dialogFragment.show(getSupportFragmentManager(), "dialog");
            dialogFragment = null;
        } else {
            // The view model is created only for non-rooted devices; every later cast of viewModel
            // to SplashCtaViewModel relies on it having been set here.
            viewModel = new SplashCtaViewModel(this);
            binding.setSplash((SplashCtaViewModel) viewModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        savedState = false;
        // Shows a dialog that was deferred while state was saved, then clears the field so it is
        // not shown twice.
        if (dialogFragment != null) {
            dialogFragment.show(getSupportFragmentManager(), "dialog");
            dialogFragment = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedState = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        savedState = true;
    }

    /**
     * Shared by the login routes that need no extra data; the splash finishes so that Back does
     * not return to it.
     */
    private void gotoLoginActivity(LoginSection section) {
        Intent intent = prepareIntentForLoginActivity(section);
        startActivity(intent);
        finish();
    }

    /**
     * Starts a fresh SplashActivity in a cleared task and then ends the process, so static fields
     * and singletons start again from scratch.
     */
    @Override
    public void restartApp() {
        Intent intent = new Intent(SplashActivity.this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        System.exit(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * In the shown code, appVersion is used as the dialog's message text, not as a version label.
     */
    @Override
    public void onUpdateDialog(boolean mandatory, String appVersion, String url) {
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(getString(R.string.update))
                .setMessage(appVersion)
                .setCancelable(false)
                .positiveBtn(getString(R.string.update_positivebtn), dialog -> {
                    // Opens the store URL as a new task; the dialog is non-cancelable, so a
                    // mandatory update leaves no way to continue.
                    dialog.cancel();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                });
        // The button to continue without updating is added only when the update is not mandatory.
        if (!mandatory) {
            builder.negativeBtn(getString(R.string.update_negativebtn),
                    dialog -> {
                        dialog.cancel();
                        ((SplashCtaViewModel) viewModel).continueAfterNoAppUpdate();
                    }
            );
        }

        // setCancelable is set on the fragment as well as on the builder, so Back or an outside
        // tap cannot dismiss it.
        dialogFragment = builder.build();
        dialogFragment.setCancelable(false);

        if (savedState) {
            return;
        }
        dialogFragment.show(getSupportFragmentManager(), "dialog");
        dialogFragment = null;
    }

    @Override
    public void closeApp() {
        System.exit(0);
    }

    /**
     * Offers two choices: retry the login with false, or exit the process through closeApp.
     */
    @Override
    public void onAppIsOfflineDialogRequested() {
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(getString(R.string.splash_appisofflinedialog_title))
                .setMessage(StringsManager.getInstance(this).getString("login.tokenexpired"))
                .positiveBtn(getString(R.string.splash_appisofflinedialog_positiveBtn),  dialog -> {
                    dialog.cancel();
                    ((SplashCtaViewModel)viewModel).retryLogin(false);
                })
                .negativeBtn(getString(R.string.splash_appisofflinedialog_negativeBtn),
                        dialog -> {
                            dialog.cancel();
                            closeApp();
                        }
                );

        dialogFragment = builder.build();
        dialogFragment.setCancelable(false);

        if (savedState) {
            return;
        }
        dialogFragment.show(getSupportFragmentManager(), "dialog");
        dialogFragment = null;
    }

    @Override
    public void onSubscriptionError() {
        // Passes false for disambiguaWifi and an empty RealTimeLoginUserInfo, so the generic login
        // error is shown.
        DialogUtils.displayLoginErrorAlert(getSupportFragmentManager(), this, new RealTimeLoginUserInfo(), false);
    }

    @Override
    public void goToLoginStrong() {
        gotoLoginActivity(LoginSection.AOM_LOGIN_STRONG);
    }

    @Override
    public void goToDisambiguaWifi() {
        gotoLoginActivity(LoginSection.WIFI);
    }

    /**
     * Same as gotoLoginActivity, but also adds the next_step extra for LoginActivity.
     */
    @Override
    public void goToLoginLight(String nextStep) {
        Intent intent = prepareIntentForLoginActivity(LoginSection.LOGIN_LIGHT);
        intent.putExtra("next_step", nextStep);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the whole config.json asset as UTF-8; if it cannot be read, the error is logged and an
     * empty string is returned, so callers must handle "".
     */
    @Override
    public String getLocalRawConfigJson() {
        String json = "";

        try (InputStream is = getAssets().open("config.json")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            CustomLog.d(TAG, "Error reading raw json config file " + e);
        }

        return json;
    }

    /**
     * Controlla se devo richiedere il permesso prima di leggere
     * lo stato del telefono e ne invoca la lettura quando pronto
     * @param checkSimWithMsisdn
     */
    @Override
    public void requestReadPhonePermission(boolean checkSimWithMsisdn) {
        checkReadPermission(checkSimWithMsisdn);
    }

    /**
     * If the permission is already granted, the view model is called at once; otherwise the system
     * request is made with code 83, optionally after a rationale dialog whose button makes that
     * request.
     */
    private void checkReadPermission(boolean checkSimWithMsisdn) {
        this.checkSimWithMsisdn = checkSimWithMsisdn;
        if (ContextCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            ((SplashCtaViewModel) viewModel).onReadPhonePermissionChecked(checkSimWithMsisdn);
        } else {
            // No permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                // Should we show an explanation?
                showPermissionRationale(dialogInterface -> {
                    dialogInterface.cancel();
                    ActivityCompat.requestPermissions(SplashActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            83);
                });

            } else {
                // No explanation needed
                ActivityCompat.requestPermissions(SplashActivity.this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        83);
            }
        }
    }

    /**
     * Uses the same deferral through savedState as the other dialogs, so if state is saved, the
     * permission request waits until the button is tapped after onResume.
     */
    private void showPermissionRationale(AlertDialogFragment.BtnCallback confirmBtnCallback) {
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(getString(R.string.splash_loginpermissiondialog_title))
                .setMessage(StringsManager.getInstance(this).getString("login.checksimrationale"))
                .positiveBtn(getString(R.string.splash_loginpermissiondialog_positiveBtn),
                        confirmBtnCallback
                );

        dialogFragment = builder.build();
        dialogFragment.setCancelable(false);

        if (savedState) {
            return;
        }
        dialogFragment.show(getSupportFragmentManager(), "dialog");
        dialogFragment = null;
    }

    /**
     * For code 83, both outcomes make the same call, so the view model always continues after the
     * prompt; an empty grantResults (cancelled request) takes the denied branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 83: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, find phone number
                    ((SplashCtaViewModel) viewModel).onReadPhonePermissionChecked(checkSimWithMsisdn);

                } else {
                    // permission denied call the callback anyway
                    ((SplashCtaViewModel) viewModel).onReadPhonePermissionChecked(checkSimWithMsisdn);
                }
            }
        }
    }

    /**
     * Picks the DialogUtils overload: with no code and no text, the default alert; with text only,
     * the text plus empty user info; with a code, the code and text. For example, ("", "Expired",
     * false) takes the second branch.
     */
    @Override
    public void displayLoginErrorAlert(String errorCode, String errorText, boolean disambiguaWifi) {
        if (TextUtils.isEmpty(errorCode)) {
            if (TextUtils.isEmpty(errorText)) {
                DialogUtils.displayLoginErrorAlert(getSupportFragmentManager(), this, new RealTimeLoginUserInfo(), disambiguaWifi);
            } else {
                DialogUtils.displayLoginErrorAlert(getSupportFragmentManager(), this, new RealTimeLoginUserInfo(), errorText, disambiguaWifi);
            }
        } else {
            DialogUtils.displayLoginErrorAlert(getSupportFragmentManager(), this, errorCode, errorText, disambiguaWifi);
        }

    }

    /**
     * Builds the Home intent in priority order: media search action, then pending action, then
     * VIEW data, then the deep_link extra, then the static deep link. For example, with a VIEW
     * action, a data URI and no pending action, only deep_link is set to the URI string.
     */
    @Override
    public void gotoHomeActivity() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        String action = null == getIntent().getAction() ?
                "" : getIntent().getAction();
        // A voice or media search launch is forwarded with its original extras, so HomeActivity
        // can run the search.
        if (action.equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)) {
            intent.setAction(action);
            intent.putExtras(getIntent().getExtras());
        } else if (pendingIntentAction != null ) {
            intent.setAction(pendingIntentAction);
            if (pendingIntentArgs != null) {
                intent.putExtras(pendingIntentArgs);
            }
            // Cleared after use so that a later launch does not replay the same pending action.
            pendingIntentAction = null;
            pendingIntentArgs = null;
        } else if (action.equals(Intent.ACTION_VIEW)) {
            intent.putExtra("deep_link", getIntent().getData().toString());
        } else if (getIntent().hasExtra("deep_link")) {
            intent.putExtra("deep_link", getIntent().getStringExtra("deep_link"));
        } else if (!TextUtils.isEmpty(deepLinkFromRoutingActivity)) {
            CustomLog.v(TAG, "Metto Deep Link");
            intent.putExtra("deep_link", deepLinkFromRoutingActivity);
        }

        // The launch intent's push flag takes priority; the static bundle is used only when the
        // launch intent has none.
        if (getIntent().hasExtra("from_push_notification")) {
            intent.putExtra("from_push_notification", true);
            intent.putExtras(getIntent().getExtras());
        } else if (pushNotificationExtraFromRoutingActivity) {
            intent.putExtras(pushNotificationBundleFromRoutingActivity);
            intent.putExtra("from_push_notification", true);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike gotoHomeActivity, the media search check stands apart here, so a pending action can
     * overwrite its action, and push data is passed only as a flag, without the bundle.
     */
    private Intent prepareIntentForLoginActivity(LoginSection section) {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        String action = null == getIntent().getAction() ?
                "" : getIntent().getAction();
        if (action.equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)) {
            intent.setAction(action);
            intent.putExtras(getIntent().getExtras());
        }
        if (pendingIntentAction != null ) {
            intent.setAction(pendingIntentAction);
            if (pendingIntentArgs != null ) {
                intent.putExtras(pendingIntentArgs);
            }
            pendingIntentAction = null;
            pendingIntentArgs = null;
        } else if (action.equals(Intent.ACTION_VIEW)) {
            intent.putExtra("deep_link", getIntent().getData().toString());
        } else if (getIntent().hasExtra("deep_link")) {
            intent.putExtra("deep_link", getIntent().getStringExtra("deep_link"));
        } else if (!TextUtils.isEmpty(deepLinkFromRoutingActivity)) {
            intent.putExtra("deep_link", deepLinkFromRoutingActivity);
        }

        // Only the boolean flag is set here; push extras from the launch intent or the static
        // bundle are not copied.
        if (getIntent().hasExtra("from_push_notification")) {
            intent.putExtra("from_push_notification", true);
        } else if (pushNotificationExtraFromRoutingActivity) {
            intent.putExtra("from_push_notification", true);
        }
        // The section tells LoginActivity which login screen to show.
        intent.putExtra("LoginActivity.showLoginLight", section);
        return intent;
    }

    /**
     * Both a failed login and an abandoned login restart the splash flow from the start.
     */
    @Override
    public void onNoLoginDone(boolean disambiguaWifi) {
        restartApp();
    }

    @Override
    public void onLoginDone() {
        gotoHomeActivity();
    }

    /**
     * A missing subscription still leads to Home, the same as a successful login.
     */
    @Override
    public void onMissingSubscription() {
        onLoginDone();
    }

    @Override
    public void onSettingsClick() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        intent.putExtra("KEY_OPEN_SETTINGS", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onOfflineModeRequested() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The state-loss commit lets the dialog be added even after state is saved, unlike the
     * savedState deferral used for the other dialogs; it is skipped when the activity is
     * finishing.
     */
    @Override
    public void showDeviceLimitExceededError() {
        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(MultideviceLimitDialog.newInstance(), "MultideviceLimitDialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Cancelling the device-limit dialog continues to Home, the same as a completed login.
     */
    @Override
    public void onCancelMultideviceDialog() {
        onLoginDone();
    }

    @Override
    public void showClosingCf2Fragment() {
        ClosingCf2DialogFragment.newInstance().show(getSupportFragmentManager(), ClosingCf2DialogFragment.TAG);
    }

    /**
     * Request code 101 is the one passed to showDialogUpdatePlayServices, so returning from the
     * Play Services prompt closes the splash.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101) {
            finish();
        }
    }
}
