/*
 * Hosts the app's main screen: one content container whose fragments are swapped by menu choices,
 * deep links, notifications and callbacks from the screens, plus a mini player fragment, a toolbar
 * and, in portrait only, a navigation drawer. onCreate locks the orientation by device type and
 * sends the user to the splash screen when the session is not initialized. Otherwise it binds
 * three view models, adds the first screen and the player, and handles the launching intent;
 * onNewIntent sends later intents through the same manageIntent path. Receivers and listeners are
 * paired with lifecycle callbacks: the session-expired receiver from onCreate to onDestroy, the
 * connectivity receivers from onStart to onStop, and the cast and back stack listeners from
 * onResume to onPause. Most decisions read SessionManager state, such as offline mode and profile
 * tier, to pick what to show.
 */
package com.ixdevex.timmusic.view.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.common.base.AppHelpers;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.loginutils.RealTimeLoginUserInfo;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.playerlogic.report.ReportManager;
import com.ixdevex.streaming.CtaError401Receiver;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.streaming.service.PlayerService;
import com.ixdevex.timmusic.databinding.ActivityHomeBinding;
import com.ixdevex.timmusic.notification.NetworkReceiver;
import com.ixdevex.timmusic.notification.SongCounterReceiver;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.UpsellingBannerViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.home.MenuViewModel;
import com.ixdevex.timmusic.presenter.model.InMemoryLoginUserInfo;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusic.utils.Config;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.utils.NetworkUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.UpsellingBannerView;
import com.ixdevex.timmusic.view.closing.ClosingCf1DialogFragment;
import com.ixdevex.timmusic.view.collection.PlaylistFragment;
import com.ixdevex.timmusic.view.collection.SingleFragment;
import com.ixdevex.timmusic.view.conditions.AgreedConditionsDialogFragment;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.dialog.DialogUtils;
import com.ixdevex.timmusic.view.dialog.MultideviceLimitDialog;
import com.ixdevex.timmusic.view.dialog.MultideviceLockFailureDialog;
import com.ixdevex.timmusic.view.dialog.UpsellingDialogFragment;
import com.ixdevex.timmusic.view.externalwebview.ExternalWebViewFragment;
import com.ixdevex.timmusic.view.genre.GenresFragment;
import com.ixdevex.timmusic.view.login.AddNumberNoJoinInAppFragment;
import com.ixdevex.timmusic.view.login.ILoginViewCallback;
import com.ixdevex.timmusic.view.login.LoginStrongFragment;
import com.ixdevex.timmusic.view.momenti.MomentiFragment;
import com.ixdevex.timmusic.view.multidevice.MultideviceFragment;
import com.ixdevex.timmusic.view.mymusic.MyMusicFragment;
import com.ixdevex.timmusic.view.myplaylist.CreatePlaylistFragment;
import com.ixdevex.timmusic.view.offline.NoConnectionActivity;
import com.ixdevex.timmusic.view.profile.ProfileWebViewFragment;
import com.ixdevex.timmusic.view.radio.RadioFragment;
import com.ixdevex.timmusic.view.recommendation.RecommendationFragment;
import com.ixdevex.timmusic.view.registration.RegistrationFragment;
import com.ixdevex.timmusic.view.search.SearchGroupedFragment;
import com.ixdevex.timmusic.view.search.ShowAllSearchFragment;
import com.ixdevex.timmusic.view.settings.SettingsFragment;
import com.ixdevex.timmusic.view.showall.ShowAllPlaylistsFragment;
import com.ixdevex.timmusic.view.special.SpecialFragment;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusic.view.subscription.SubscriptionFragment;
import com.ixdevex.timmusic.view.upsellingwebview.UpsellingWebViewFragment;
import com.ixdevex.timmusic.widget.ThemeableMediaRouteDialogFactory;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.error.CtaError;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.manager.ConfigurationsManager;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeNotificationBundle;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.NetworkTypeConnection;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.base64.StringUtils;
import com.ixdevex.utilities.logs.CustomLog;

import app.prefs.EncryptedPreferences;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class HomeActivity extends BaseActivity implements HomeActivityView,
        DrawerMenuView, UpsellingDialogFragment.UpsellingRequestListener, MultideviceLimitDialog.MultidevicedialogListener,
        ILoginViewCallback, UpsellingBannerView, FragmentManager.OnBackStackChangedListener,
        ClosingCf1DialogFragment.ClosingCf1Listener {


    /**
     * TAG is the fully qualified class name used by most logs; TAG_SIMPL is the short name used
     * only by the home-screen and settings log lines.
     */
    private final static String TAG = HomeActivity.class.getName();
    private final static String TAG_SIMPL = "HomeActivity";

    /**
     * Set once the cast introductory overlay is dismissed or removed by back; it stops the cast
     * listener from showing the overlay again and lets onBackPressed consume only one press for
     * it.
     */
    private boolean ftuRemoved = false;

    /**
     * Stays null when onCreate redirects to the splash screen, so code that may run on that path,
     * such as getToolbar, checks it first.
     */
    public ActivityHomeBinding binding;
    /**
     * Assigned only in portrait by setUpDrawer; in landscape it and mDrawerToggle stay null, which
     * is why the drawer helpers test the orientation and null before use.
     */
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private IntroductoryOverlay overlayFtu;
    private Menu menu;
    /**
     * Set in onCreateOptionsMenu when the cast button is set up, and read later by the cast state
     * listener to decide whether the overlay can be anchored to it.
     */
    private MenuItem mMediaRouteMenuItem;
    private MenuViewModel menuViewModel;
    private UpsellingBannerViewModel upsellingBannerViewModel;
    private CastContext mCastContext;
    private String query = null;
    /**
     * Kept so showLockForbiddenDialog can tell whether its dialog is already on screen and skip
     * opening a second one.
     */
    private MultideviceLockFailureDialog mLockFailureDialog;
    /**
     * Registered for connectivity changes in onStart and unregistered in onStop, so it only
     * receives while the activity is visible.
     */
    public NetworkReceiver networkReceiver = new NetworkReceiver();
    /**
     * mAomTitle and mAomClickUrl are filled by setAOMBannerPresent and later passed to
     * loadAOMSubscriptionSection when the banner section is opened.
     */
    private String mAomTitle;
    private String mAomClickUrl;

    /**
     * Created and registered at the start of onCreate and unregistered in onDestroy; on each
     * session-expired broadcast it calls showCta401Error.
     */
    public CtaError401Receiver cta401Receiver;

    // shows the no connection screen when the offline broadcast is received
    private final BroadcastReceiver noConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does nothing in offline mode or when the no-connection screen is already visible,
            // because launchNoConnectionActivity checks both.
            launchNoConnectionActivity();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cta401Receiver= new CtaError401Receiver(new CtaError401Receiver.CtaError401ReceiverListener() {
            @Override
            public void notifyError401() {
                showCta401Error();
            }
        });
        // Registered before the orientation check so it is in place on every path out of onCreate.
        // onDestroy unregisters it unconditionally, and unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        registerReceiver(cta401Receiver,new IntentFilter("it.reply.error.401REFRESH"));

        // When the orientation does not yet match the device type, recreate() is pending and the
        // rest of setup would be wasted, so onCreate stops here and the new instance does the
        // work.
        if (!initDeviceConfiguration()) {
            return;
        }

        CustomLog.d(TAG, "isInitialized? " + SessionManager.getInstance().isInitialized());

        // Without an initialized session none of the managers used below can be relied on, so the
        // splash screen is started and this activity finishes; the cast setup and home-created
        // flag below still run on that path.
        if (!SessionManager.getInstance().isInitialized()) {
            //launch splash activity
            Intent intent = new Intent(this, SplashActivity.class);
            //this cleans activity stack
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            //end the current activity
            finish();
        } else {
            // Instantiate the Home Activity binding object
            binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

            //for status bar dark color
            Window window = this.getWindow();
            // The status bar color set below takes effect only while the window draws system bar
            // backgrounds and the translucent status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));

            // Set up the toolbar and the drawer
            manageConfigurationMenu();

            // Initialize the home activity ViewModel
            viewModel = new HomeActivityViewModel(this);
            // viewModel is a field inherited from BaseActivity; the rest of this class casts it
            // back to HomeActivityViewModel each time it needs the concrete type.
            binding.setHome((HomeActivityViewModel) viewModel);

            menuViewModel = new MenuViewModel(this);
            binding.setMenu(menuViewModel);

            upsellingBannerViewModel = new UpsellingBannerViewModel(this);
            binding.setBanner(upsellingBannerViewModel);

            // Add the first fragment if none is shown yet
            if (getCurrentFragment() == null) {
                // This block runs only while the container is empty, so an activity recreated with
                // restored fragments does not stack another first screen. The closing dialog needs
                // the text value "true", in any case, because Boolean.parseBoolean returns false
                // for anything else, including a missing value.
                String cf1Activate = AppHelpers.getText("cf1.activation");
                if (cf1Activate != null && !cf1Activate.isEmpty() && Boolean.parseBoolean(cf1Activate)) {
                    showClosingCf1Fragment();
                }

                // The conditions dialog is a dialog fragment, so it is shown on top of whichever
                // first screen is added just below.
                if (checkAgreedConditionsShown())
                    showAgreedFragment();

                // In offline mode the first screen is My Music instead of the home screen, because
                // online sections cannot load.
                if (SessionManager.getInstance().isOfflineModeEnable())
                    insertOfflineMode();
                else
                    showHomeFragment();
            }

            // show settings fragment
            if (getIntent().getBooleanExtra("KEY_OPEN_SETTINGS", false)) {
                // Settings is pushed first and the multidevice screen on top of it, so going back
                // from multidevice lands on settings.
                replaceFragment(getContainerLayout(), createAndPrepareSettingsFragment(false, false), true);
                replaceFragment(getContainerLayout(), MultideviceFragment.newInstance(), true);

                // Home sections are requested only when the auto manager has no genre path yet;
                // onHomeSectionsAvailable later passes the path to it.
                if (!AutoManager.getInstance().hasGenreFullListPath()) {
                    QueueManager.getInstance().retrieveHomeSections();
                }
            } else if (getIntent().getBooleanExtra("KEY_OPEN_UPSELLING", false)) {
                chooseSubscription(false, false);
            }


            // The mini player goes into its own container, separate from the content container
            // that the fragment switches above use.
            insertPlayer();
            //resume pending downloads, images, reports and trackings
            try {
                // Only Error is caught here, not Exception. On an Error the offline manager
                // singleton is reset so the next use builds a fresh instance; the later calls in
                // the block are skipped for that launch.
                OfflineManager.getInstance().controlDownloads(getApplicationContext());
                OfflineManager.getInstance().controlImages(getApplicationContext());
                ReportManager.getInstance().controlReports(getApplicationContext());
                TrapReportingManager.getInstance().retryPendingTrackings();
            } catch (Error e) {
                CustomLog.e(TAG, Log.getStackTraceString(e));
                OfflineManager.resetInstance();
            }

            // Only on first creation: after a recreation such as rotation the original intent
            // would otherwise be handled again and replay its deep link or counter event.
            if (savedInstanceState == null) {
                manageIntent();
            }
        }

        // A failure to get the cast context only leaves mCastContext null, which later keeps the
        // cast button hidden and the cast listener unregistered.
        if (TimMusicUtils.isGooglePlayServicesAvailable(this)) {
            try {
                mCastContext = CastContext.getSharedInstance(this);
            } catch (Exception e) {
                CustomLog.e(TAG, Log.getStackTraceString(e));
            }
        }

        // Reached on every path that does not return early, including the splash redirect.
        SessionManager.getInstance().setHomeCreated(true);
    }

    private void showCta401Error() {
        // The dialog cannot be cancelled, so the only way out is the login button, which resets
        // the player and restarts the whole process through restartApp.
        AlertDialogFragment.AlertDialogFragmentBuilder ABuilder = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("error.sessionexpired"))
                .setMessage(StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("error.sessionexpired.message"))
                .setSubtitle(SharedContextHolder.getInstance().getContext().getString(R.string.alert))
                .positiveBtn(AppHelpers.getString(R.string.alertlogin_positiveBtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialog) {
                        // Each step is logged to Crashlytics so session-expiry restarts can be
                        // followed in crash reports; a failing player reset is logged and does not
                        // block the restart.
                        FirebaseCrashlytics.getInstance().log("E401 restart app");
                        dialog.cancel();
                        try {
                            QueueManager.getInstance().resetPlayer();
                        } catch (Exception e) {
                            CustomLog.e(TAG, "Error (catched) reset player in showing popup 401");
                        }
                        restartApp();
                    }
                })
                .setCancelable(false);
        AlertDialogFragment dialog = ABuilder.build();

        if (dialog != null) {
            try {
                // Uses the same tag as showCtaWarnings. show can throw, for example once the
                // activity state has been saved, in which case a long toast is shown instead.
                dialog.show(getSupportFragmentManager(), "DeleteAllHistoryDialogTag");
                FirebaseCrashlytics.getInstance().log("E401 showing dialog");
            } catch (Exception e) {
                CustomLog.e(TAG, "Error (catched) showing popup 401");
                FirebaseCrashlytics.getInstance().log("E401 unable to show dialog");
                FirebaseCrashlytics.getInstance().recordException(e);
                try {
                    // The toast is a fallback that reads a resource; a missing resource is logged
                    // and nothing else is shown.
                    Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
                }catch (Resources.NotFoundException ex){
                    CustomLog.e(TAG, "Error (catched) showing toast 401");
                }
            }
        }
    }


    private void showClosingCf1Fragment() {

        // Waits 2500 ms on the main thread before showing the dialog, so it appears after the
        // first screen has been added.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getSupportFragmentManager();
                String tag = ClosingCf1DialogFragment.TAG;
                // Looks up the tag to avoid a second copy; an instance found under the tag but no
                // longer added is shown again rather than replaced.
                if (fm.findFragmentByTag(tag) == null) {
                    //create dialog fragment
                    ClosingCf1DialogFragment.newInstance()
                            .show(getSupportFragmentManager(), tag);
                } else {
                    ClosingCf1DialogFragment fragment = (ClosingCf1DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    if (!fragment.isAdded()) {
                        fragment.show(getSupportFragmentManager(), tag);
                    }
                }
            }
        }, 2500);

    }


    @NonNull
    private BaseFragment createAndPrepareSettingsFragment(boolean fromSettings, boolean fromMenu) {
        // The menu and non-menu routes use different tracking objects, both built with the current
        // offline flag.
        TrackingObject audioQualityTO = fromMenu ? AdobeReportingUtils.buildSettingsMenuTO(SessionManager.getInstance().isOfflineModeEnable()) : AdobeReportingUtils.buildSettingsTO(SessionManager.getInstance().isOfflineModeEnable());

        SettingsFragment settingsFragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putSerializable("tracking_object", audioQualityTO);
        // The snackbar key is written only when fromSettings is true; for false the argument is
        // left out.
        if (fromSettings) {
            args.putBoolean("force_snackbar_notification", fromSettings);
        }
        settingsFragment.setArguments(args);
        return settingsFragment;
    }

    private void insertPlayer() {
        FragmentManager fm = getSupportFragmentManager();
        // The player is always added and looked up under its canonical class name, the tag that
        // every other player lookup in this class relies on.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) fm.findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.playerContainer, new SmallPlayerFragment(), SmallPlayerFragment.class.getCanonicalName());
            transaction.commit();
        } else {
            // When the player already exists, as after a recreation, it is not added again; only
            // its screen heights are recalculated for the new layout.
            smallPlayerFragment.calculateScreenHeights();
        }
    }

    private void insertOfflineMode() {
        loadMyMusicFragment(false);
    }

    private boolean initDeviceConfiguration() {
        // Devices whose smartphone_device resource is false are locked to sensor landscape and all
        // others to portrait. When the current orientation differs, the activity requests the
        // right one, recreates itself and returns false so the caller stops.
        if (!getResources().getBoolean(R.bool.smartphone_device)) {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                this.recreate();
                return false;
            }
        } else {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                this.recreate();
                return false;
            }
        }
        return true;
    }

    private void manageConfigurationMenu() {
        // The toolbar has to become the action bar first, because setUpDrawer configures the
        // drawer through getSupportActionBar, which is null until then.
        setUpToolbar();
        setUpDrawer();

        // The back button in the menu section is shown only in portrait, where the drawer exists;
        // in landscape it is hidden.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mDrawerToggle.onConfigurationChanged(getResources().getConfiguration());
            //request to show the back button
            binding.menuSection.back.setVisibility(View.VISIBLE);
        } else binding.menuSection.back.setVisibility(View.GONE);
    }


    private void setUpToolbar() {
        // Set the home toolbar as the action bar
        Toolbar toolbar = binding.toolbarHome.toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            binding.toolbarHome.toolbar.setContentInsetStartWithNavigation(0);
        }
    }

    private void setUpDrawer() {

        // The drawer and its toggle are created only in portrait; landscape layouts run without a
        // drawer, leaving both fields null.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Find our drawer view
            mDrawerLayout = binding.drawerLayout;
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, binding.toolbarHome.toolbar, R.string.drawer_open, R.string.drawer_close) {
                /** Called when a drawer has settled in a completely closed state. */
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    // Invalidating rebuilds the options menu so its items match the drawer state
                    // after it opens or closes.
                    HomeActivity.this.invalidateOptionsMenu();   // creates call to onPrepareOptionsMenu()
                }
                /** Called when a drawer has settled in a completely open state. */
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    HomeActivity.this.invalidateOptionsMenu();   // creates call to onPrepareOptionsMenu()
                }
            };

            // The custom menu icon replaces the default hamburger drawn by the toggle, and the
            // listener keeps the toggle in step with drawer slides.
            mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_ico_menu);
            mDrawerLayout.addDrawerListener(mDrawerToggle);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        }
    }

    private void manageIntent() {
        manageIntent(getIntent());
    }

    private void manageIntent(@NonNull Intent intent) {
        // Read before trackNotification, which removes this extra; reading it afterwards would
        // always give false and would drop deep links that the push exception below should allow.
        boolean fromPushNotification = intent.getBooleanExtra("from_push_notification", false);
        //create and track report
        trackNotification(intent);

        //check if it is a google assistant requests
        String action = intent.getAction();
        // A missing action becomes an empty string so the equals check below cannot throw.
        String query = TextUtils.isEmpty(action) ? "" : action;
        boolean playFromSearch = query.equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH);
        // Voice search intents hand all their extras to the queue manager and skip the counter and
        // deep-link handling.
        if (playFromSearch) {
            QueueManager.getInstance().onVoiceSearchRequested(intent.getExtras());
        } else {
            //check if it is a counter request
            boolean canCaptureCounter = true;
            // A counter event is dropped while the player is showing a dialog. A failed player
            // lookup is logged, and the event is then still handled.
            if (intent.hasExtra("extra_counter")) {
                try {
                    SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) this.getSupportFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
                    if (smallPlayerFragment != null) {
                        canCaptureCounter = !smallPlayerFragment.isShowingDialog();
                    }
                } catch (Exception e) {
                    CustomLog.d(TAG, "error on EXTRA_COUNTER intent", e);
                }
                int externalCounter = intent.getIntExtra("extra_counter", -1);
                // The extra is an index into the enum's declaration order. For example, 2 selects
                // the third constant, while -1, the default for a missing value, or any index at
                // or past the number of constants is ignored.
                if (externalCounter >= 0 && externalCounter < SongCounterReceiver.CounterEventType.values().length && canCaptureCounter) {
                    SongCounterReceiver.CounterEventType counterValue = SongCounterReceiver.CounterEventType.values()[externalCounter];
                    manageSongCountIntent(counterValue);
                }
            } else if (intent.hasExtra("deep_link") && !TextUtils.isEmpty(intent.getStringExtra("deep_link"))) {

                // Deep links are parsed as java.net.URI for the path and again with
                // android.net.Uri for the query parameter.
                String url_base = intent.getStringExtra("deep_link");
                CustomLog.d(TAG, "manageIntent url=" + url_base    );
                URI uri = null;
                try {
                    // A string that does not parse leaves uri null, and the whole deep-link block,
                    // including the extra cleanup at its end, is skipped.
                    uri = new URI(url_base);
                } catch (URISyntaxException e) {
                }
                if (uri != null) {
                    String urlPath = uri.getPath();
                    // The text after the last slash is the id used by the content branches below;
                    // for a path ending in release/42 it is "42".
                    int lastIndexPath = urlPath.lastIndexOf("/");

                    // When deep links are disabled, artist, release and track links are dropped
                    // unless the intent came from a push notification. The early return skips the
                    // push flag and static field cleanup at the end.
                    boolean externalLink = urlPath.contains("artist/") || urlPath.contains("release/") || urlPath.contains("track/");
                    if (externalLink && FeaturesPermissionManager.isDeepLinkDisabled() && !fromPushNotification){
                        intent.removeExtra("deep_link");
                        return;
                    }
                    if (lastIndexPath >= 0 && lastIndexPath < urlPath.length()) {
                        String deepLinkNumber = urlPath.substring(lastIndexPath + 1);
                        // 1 starts the playback directly, 0 opens the detail screen
                        int playNow = 0;
                        // Only play=true starts playback; any other value or a missing parameter
                        // closes the player and opens a detail screen instead.
                        if (Uri.parse(url_base).getQueryParameter("play") != null && Uri.parse(url_base).getQueryParameter("play").equals("true")) {
                            playNow = 1;
                        }
                        else
                            closePlayer();

                        //othewise check the url path and launch the command

                        //recommendations section
                        if (urlPath.contains("/action/recommendations")) {
                            // This and the other early returns below leave the method before the
                            // cleanup at the end, so the deep_link extra and the static routing
                            // fields keep their values.
                            if (!FeaturesPermissionManager.isRecommendationEnable()) {
                                return;
                            }
                            returnToHome();
                            showRecommendationFragment();
                            intent.removeExtra("deep_link");
                        }
                        //home section
                        else if (urlPath.contains("/action/home")) {
                            returnToHome();
                            intent.removeExtra("deep_link");
                        }
                        //settings section
                        else if (urlPath.contains("/action/settings")) {
                            returnToHome();
                            replaceFragment(getContainerLayout(), createAndPrepareSettingsFragment(false, false), true);
                            intent.removeExtra("deep_link");
                        }
                        //upselling section
                        else if (urlPath.contains("/action/upselling")) {
                            // Platinum profiles are not sent to the subscription screen at all.
                            if (SessionManager.getInstance().isPlatinumProfile()) {
                                return;
                            }
                            returnToHome();
                            chooseSubscription(false, false);
                            intent.removeExtra("deep_link");
                        }
                        //mymusic section
                        else if (urlPath.contains("/action/mymusic")) {
                            if (FeaturesPermissionManager.isMyMusicDeepLinkDisabled()) {
                                return;
                            }
                            returnToHome();
                            replaceFragment(getContainerLayout(), getFragmentByType(MenuHelper.ItemType.MYMUSIC, "", ""), true);
                            intent.removeExtra("deep_link");
                        }
                        //Login section
                        else if (urlPath.contains("/action/access")) {
                            returnToHome();
                            // The same login action is tracked again inside getFragmentByType for
                            // LOGIN, so this path records it twice.
                            AdobeReportingUtils.buildMenuActionLoginStrong(SessionManager.getInstance().isDoneLoginStrong()).trackAction();
                            replaceFragment(getContainerLayout(), getFragmentByType(MenuHelper.ItemType.LOGIN, "", ""), true);

                            intent.removeExtra("deep_link");
                        }
                        //Profile section
                        else if (urlPath.contains("/action/profile")) {
                            // The profile action goes through the menu view model, which decides
                            // what to open, and does not return to the home screen first.
                            menuViewModel.onProfileButtonClicked(null);
                            intent.removeExtra("deep_link");
                        }
                        //external webview section
                        else if (urlPath.contains("/action/menuwebcontent")) {
                            if (!MenuHelper.hasExternalWebview()) {
                                return;
                            }
                            returnToHome();
                            // The web view request is posted to run on a later main-thread pass,
                            // after this method and the home reset above have finished.
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onSectionRequested(MenuHelper.ItemType.EXTERNAL_WEB_VIEW, MenuHelper.getExternalWebviewTitle(), null, false);
                                }
                            });
                            intent.removeExtra("deep_link");
                        }
                        //assistance webview section
                        else if (urlPath.contains("/action/assistance")) {
                            returnToHome();
                            // Settings is pushed first and the assistance web page on top of it,
                            // so back from the page returns to settings.
                            replaceFragment(getContainerLayout(), createAndPrepareSettingsFragment(false, true), true);
                            openAssistanceSection();
                            intent.removeExtra("deep_link");
                        }
                        //special section
                        else if (urlPath.contains("/action/special")) {
                            if (!MenuHelper.hasSpecialSection()) {
                                return;
                            }
                            returnToHome();
                            replaceFragment(getContainerLayout(), getFragmentByType(MenuHelper.ItemType.SPECIAL, MenuHelper.getSpecialSectionTitle(), ""), true);
                            intent.removeExtra("deep_link");
                        }
                        //checking playlist section
                        else if (urlPath.contains("myplaylist/")) {
                            // Checked before the plain playlist branch because a path containing
                            // "myplaylist/" also contains "playlist/".
                            if (playNow != 0) {
                                QueueManager.getInstance().startMyPlaylistAutoplay(deepLinkNumber);
                            } else {
                                loadPlaylistFragment(deepLinkNumber, true,  false, "", null, TrackingHeader.getHomePlaylistHeader(), true);
                            }
                        }
                        //checking public playlist section
                        else if (urlPath.contains("playlist/")) {
                            if (playNow != 0) {
                                QueueManager.getInstance().startPlaylistAutoplay(deepLinkNumber);
                            } else {
                                loadPlaylistFragment(deepLinkNumber,  false,  false, "", null, TrackingHeader.getHomePlaylistHeader(), true);
                            }
                        }
                        //album case
                        else if (urlPath.contains("release/")) {
                            // A non-numeric id leaves the value at -1, and zero or negative ids
                            // are ignored, so nothing opens; for example release/abc does nothing
                            // but the cleanup below.
                            int deepLinkNumberAsInt = -1;
                            try {
                                deepLinkNumberAsInt = Integer.parseInt(deepLinkNumber);
                            } catch (NumberFormatException e) {
                            }
                            if (deepLinkNumberAsInt > 0) {
                                if (playNow != 0) {
                                    QueueManager.getInstance().startAlbumAutoplay(deepLinkNumberAsInt);
                                } else {
                                    loadAlbumFragment(deepLinkNumberAsInt, null, TrackingHeader.getHomeAlbumHeader());
                                }
                            }
                        }
                        //artist case
                        else if (urlPath.contains("artist/")) {
                            int deepLinkNumberAsInt = -1;
                            try {
                                deepLinkNumberAsInt = Integer.parseInt(deepLinkNumber);
                            } catch (NumberFormatException e) {
                            }
                            if (deepLinkNumberAsInt > 0) {
                                if (playNow != 0) {
                                    QueueManager.getInstance().startArtitsAutoplay(deepLinkNumberAsInt);
                                } else {
                                    loadArtistFragment(deepLinkNumberAsInt, "", null, TrackingHeader.getHomeArtistHeader());
                                }
                            }
                        }
                        //track case
                        else if (url_base.contains("track/")) {
                            int deepLinkNumberAsInt = -1;
                            try {
                                deepLinkNumberAsInt = Integer.parseInt(deepLinkNumber);
                            } catch (NumberFormatException e) {
                            }
                            if (deepLinkNumberAsInt > 0) {
                                if (playNow != 0) {
                                    QueueManager.getInstance().startTrackAutoplay(deepLinkNumberAsInt);
                                } else {
                                    loadSingleDetailFragment(deepLinkNumberAsInt, null, TrackingHeader.getHomeSongHeader(), Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST);
                                }
                            }
                        }
                    }
                    // Clearing these keeps the same link from being handled again when the intent
                    // or the static routing fields are read later.
                    intent.removeExtra("deep_link");
                    intent.removeExtra("from_push_notification");
                    SplashActivity.pushNotificationExtraFromRoutingActivity = false;
                    SplashActivity.deepLinkFromRoutingActivity = "";
                }
            }
        }
    }


    /**
     * Whether the agreed conditions dialog still has to be shown
     */
    private boolean checkAgreedConditionsShown() {
        // Returns true only after a light login when the shown flag has not been stored yet; a
        // missing preference counts as not shown.
        return SessionManager.getInstance().isDoneLoginLight() && !EncryptedPreferences.getInstance().getBoolean("PREFS_AGREED_CONDITIONS_SHOWN", false);
    }

    /**
     * Shows the agreed conditions dialog if it is not already added
     */
    private void showAgreedFragment() {
        // Same duplicate check as the closing dialog: a copy found under the tag is shown again
        // only if it is no longer added.
        FragmentManager fm = getSupportFragmentManager();
        String tag = AgreedConditionsDialogFragment.TAG;
        if (fm.findFragmentByTag(tag) == null) {
            //create dialog fragment
            AgreedConditionsDialogFragment agreedCondsDialog = AgreedConditionsDialogFragment.newInstance();
            agreedCondsDialog.show(getSupportFragmentManager(), tag);
        } else {
            AgreedConditionsDialogFragment fragment = (AgreedConditionsDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (!fragment.isAdded()) {
                fragment.show(getSupportFragmentManager(), tag);
            }
        }
    }

    /**
     * Function that manages the counter message and the dialog of upselling
     *
     * @param event the action to be performed
     */
    private void manageSongCountIntent(@Nullable SongCounterReceiver.CounterEventType event) {

        // A null event, for example from a missing constant, is ignored.
        if (event == null)
            return;

        switch (event) {
            // Both limit cases open the upselling dialog on the current screen; false is passed
            // for the monthly limit and true for the monthly warning.
            case monthLimit:
                if (getCurrentFragment() != null) {
                    BaseFragment baseFragment = getCurrentFragment();
                    baseFragment.displayUpsellingDialog(false);
                }
                break;
            case monthWarning:
                if (getCurrentFragment() != null) {
                    BaseFragment baseFragment = getCurrentFragment();
                    baseFragment.displayUpsellingDialog(true);
                }
                // The warning is marked as displayed even when no screen is present to show it.
                SessionManager.getInstance().setHasDisplayedSongsWarning(true);
                break;
            case firstWarning:
                if (getCurrentFragment() != null) {
                    BaseFragment baseFragment = getCurrentFragment();
                    baseFragment.manageFirstWarningMessage();
                }
                break;
            case ratingWarning:
                if (getCurrentFragment() != null) {
                    BaseFragment baseFragment = getCurrentFragment();
                    baseFragment.manageRatingMessage();
                }
                break;
        }
    }

    /**
     * Function that tracks the notification to adobe
     *
     * @param intent The intent of the received notification
     */
    private void trackNotification(Intent intent) {
        // Tracks only when the flag is present and true, then removes it and clears the static
        // copies kept by SplashActivity so the same notification is not tracked twice.
        if (intent.hasExtra("from_push_notification") && intent.getBooleanExtra("from_push_notification", false)) {
            AdobeNotificationBundle notificationBundle = new AdobeNotificationBundle(intent.getExtras());
            AdobeReportingUtils.trackNotification(notificationBundle, true);
            intent.removeExtra("from_push_notification");
            //Removing parameters from the static variables
            SplashActivity.pushNotificationBundleFromRoutingActivity = null;
            SplashActivity.pushNotificationExtraFromRoutingActivity = false;
        }
    }

    /**
     * Function that replace the current fragment with the create playlist fragment
     *
     * @param myPlaylist the playlist name
     */
    public void addMyPlaylist(String myPlaylist) {
        // The playlist name is passed to the create screen as the namePlaylist argument.
        AdobeReportingUtils.buildCreatePlaylistContextualMenu().trackAction();
        CreatePlaylistFragment createPlaylistFragment = new CreatePlaylistFragment();
        Bundle args = new Bundle();
        args.putString("namePlaylist", myPlaylist);
        createPlaylistFragment.setArguments(args);
        replaceFragment(getContainerLayout(), createPlaylistFragment, true);
    }

    @Override
    public void chooseSubscription(boolean prevScreenIsMenu, boolean verifiedUser) {
        // Tracking happens only when the request comes from the menu; verifiedUser picks which of
        // the two actions is recorded.
        if (prevScreenIsMenu) {
            if (!verifiedUser) {
                AdobeReportingUtils.buildUpgradeProfileActionTO().trackAction();
            } else {
                AdobeReportingUtils.buildMenuActionAbbonati().trackAction();
            }
        }
        //close Menù if open
        closeMenu();
        // Menu and player are closed first so the subscription screen is visible once it is added.
        closePlayer();

        //show the subscription fragment
        BaseFragment destFragment = getSubscriptionFragment();
        replaceFragment(getContainerLayout(), destFragment, true);
    }

    @NonNull
    private BaseFragment getSubscriptionFragment() {
        // Precedence: a strong-login user whose stored type is NOJOIN gets the add-number screen,
        // then the web upselling page if it is enabled and has a URL, else the native subscription
        // screen. valueOf throws if the stored type matches no constant.
        if(SessionManager.getInstance().isDoneLoginStrong() && SessionManager.getInstance().getUserInfo().getUserInfoType() != null && UserInfoDB.UserInfoType.NOJOIN == UserInfoDB.UserInfoType.valueOf(SessionManager.getInstance().getUserInfo().getUserInfoType())){
            return AddNumberNoJoinInAppFragment.newInstance(AdobeReportingUtils.buildSettingsAddNumberTO());
        } else if (hasWebUpselling()) {
            return UpsellingWebViewFragment.newInstance(getUpsellingWebviewTitle(), getUpsellingWebviewUrl());
        } else {
            return new SubscriptionFragment();
        }
    }

    public void closeMenu() {
        // The drawer exists only in portrait, so in landscape this does nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT))
                mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public void closePlayer() {
        FragmentManager fm = getSupportFragmentManager();
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) fm.findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null && smallPlayerFragment.isPlayerOpened())
            smallPlayerFragment.closePlayer();
    }

    @Override
    public void displayPopupMenu() {
        // The container fragment is cast to the My Music screen and the call is forwarded; an
        // empty container gives null and nothing happens.
        MyMusicFragment fragment = (MyMusicFragment) getSupportFragmentManager().findFragmentById(getContainerLayout());
        if (fragment != null)
            fragment.displayPopupMenu();
    }

    public void emptyQueue() {
        FragmentManager fm = getSupportFragmentManager();
        // Empties the queue through the mini player; without a player nothing happens.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) fm.findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.emptyQueue();
        }
    }

    public void enableDrawer(boolean enabled) {
        // Only in portrait with a drawer; enableMenu below applies the same lock whenever a drawer
        // exists, whatever the orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Locks or unlocks the drawer regardless of the orientation
     */
    public void enableMenu (boolean enabled) {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public String getUpsellingWebviewTitle() {
        // Read from the app text store under tamlib.upselling.title.
        return AppHelpers.getText("tamlib.upselling.title");
    }

    @Override
    public void goToHomeActivity() {
        try {
            // Refreshes subscription-dependent state, clears the whole back stack, then starts a
            // new home screen. popBackStack throws IllegalStateException once state is saved, and
            // that case is only printed.
            onSubscriptionChanged();
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            showHomeFragment();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void showHomeFragment() {
        // Pending warning dialogs are shown and the stored errors cleared before the home screen
        // is added.
        CustomLog.d(TAG_SIMPL, "showHomeFragment");
        //show warning message if one is available
        showCtaWarnings(CtaManager.getInstance().getCtaWarnings());
        //clear all warning messages
        CtaManager.getInstance().clearCtaErrors();

        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setFromMenu(false);
        replaceFragment(getContainerLayout(), homeFragment, true);
    }


    private void showCtaWarnings(final List<CtaError> warnings){
        CustomLog.d(TAG_SIMPL, "showHomeFragment, warnings: " + warnings.size());
        if (Utils.isNotEmpty(warnings)){
            // Takes the last warning, removes it from the list and shows it; its continue button
            // calls back here with the shortened list. For [A, B, C] the order is C, then B, then
            // A, and an empty list stops the chain.
            final CtaError warning = warnings.get(warnings.size() - 1);
            warnings.remove(warning);
            AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder()
                    .setTitle(warning.getTitle())
                    .setMessage(warning.getDescription())
                    .setSubtitle(SharedContextHolder.getInstance().getContext().getString(R.string.alert))
                    .positiveBtn(AppHelpers.getString(R.string.dialog_continue), new AlertDialogFragment.BtnCallback() {
                        @Override
                        public void onClickBtn(DialogInterface dialog) {
                            // The dialog is closed before the next one is requested so two warning
                            // dialogs are never open at once.
                            dialog.cancel();
                            showCtaWarnings(warnings);
                        }
                    })
                    .setCancelable(false);
            AlertDialogFragment dialog = builder.build();

            if (dialog != null)
                dialog.show(getSupportFragmentManager(), "DeleteAllHistoryDialogTag");
        }
    }

    public void goToSettings() {
        // Does nothing when there is no current screen or it has no tag, and avoids stacking a
        // second settings screen when settings is already on top.
        if (getCurrentFragment() != null && getCurrentFragment().getTagName() != null) {
            if (!getCurrentFragment().getTagName().equalsIgnoreCase(SettingsFragment.TAG)) {
                replaceFragment(getContainerLayout(), createAndPrepareSettingsFragment(false, false), true);
                closeMenu();
            }
        }
    }

    public void goToUpSelling() {
        // The current screen is popped first, and the subscription screen is then pushed in its
        // place.
        onBackPressed();
        chooseSubscription(false, false);
    }

    public void handleLeftDrawer() {
        // Toggles the drawer; called from menu actions while it is open, so it normally closes it.
        // Outside portrait or without a drawer it does nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && mDrawerLayout != null) {
            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        }
    }

    @Override
    public void handleOfflineMode(boolean vmsid, boolean fromSettings) {
        // Without an msisdn the stored session configuration is cleared before the mode changes.
        if (!SessionManager.getInstance().isThereAMsisdn()) {
            //clear of configurations
            SessionManager.getInstance().clearAll();
        }

        //show the empty queue popup in the player
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) this.getSupportFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null){
            smallPlayerFragment.displayPopupEmptyQueue();
        }
        // The player popup is shown and the offline flag stored whether the mode is turned on or
        // off; the rest runs only when it is turned on.
        SessionManager.getInstance().setOfflineModeEnable(vmsid);

        if (vmsid) {
            emptyQueue();
            // From settings the stack is cleared and My Music shown at once. Otherwise, after 200
            // ms, the stack is cleared and settings opens with the snackbar flag set.
            if (fromSettings) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                loadMyMusicFragment(false);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        replaceFragment(getContainerLayout(), createAndPrepareSettingsFragment(true, false), true);
                    }
                }, 200);
            }
        }
    }

    public boolean isDrawerEnabled() {
        // Landscape always reports enabled; in portrait it is enabled when there is no drawer or
        // the left drawer is unlocked.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return mDrawerLayout == null || (mDrawerLayout.getDrawerLockMode(Gravity.LEFT) == DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void loadAOMSubscriptionSection(String title, String link) {
        // An empty or null link opens nothing; otherwise the link, passed through
        // StringUtils.appendHTTP, is opened with an external ACTION_VIEW intent. The title is not
        // used.
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.appendHTTP(link)));
            startActivity(intent);
        }
    }

    public void loadPlaylistFragment(String playlistName, boolean myPlaylist, boolean isFromUpSellingProfile, String imageID, @Nullable TrackingObject trackingObject, @NonNull TrackingHeader trackingHeader, boolean createNewInstance) {
        // Builds the playlist screen from the given arguments and pushes it onto the content
        // container.
        PlaylistFragment playlistFragment = PlaylistFragment.newInstance(playlistName, myPlaylist, isFromUpSellingProfile, imageID, trackingObject, trackingHeader, createNewInstance);
        replaceFragment(getContainerLayout(), playlistFragment, true);
    }

    public void loadSingleDetailFragment(int id, @Nullable TrackingObject trackingObject, @NonNull TrackingHeader trackingHeader, Constant.QueryAlgorithm algorithm) {
        SingleFragment singleFragment = SingleFragment.newInstance(id, trackingObject,trackingHeader, algorithm);
        replaceFragment(getContainerLayout(), singleFragment, true);
    }

    public void notifyMenuSection(MenuHelper.ItemType section) {
        // Forwards the selected section to the menu view model; before onCreate has bound it,
        // nothing happens.
        if (menuViewModel != null) {
            menuViewModel.onSectionSelected(section);
        }
    }

    @Override
    public void onAccessWithoutSubscriptionClick() {
        // enter the app without any subscription, then show the home screen
        SubscriptionManager.getInstance().resetInfoOnGuestAccess();
        // Guest access resets subscription info and forces 30-second playback before the home
        // screen is rebuilt.
        SessionManager.getInstance().setForcedTo30Sec(true);

        onSubscriptionChanged();
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showHomeFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result codes come back from activities started for a result, such as the
        // no-connection screen. Code 15 switches to offline mode, resets the menu, shows My Music,
        // clears the persisted player queue and closes any open external web view. Code 14
        // finishes, and code 16 reloads the current screen.
        if (resultCode == 15) {
            SessionManager.getInstance().setOfflineModeEnable(true);
            menuViewModel.handleMenuItemsOnOfflineModeChanged(true);
            menuViewModel.changeCheckStatus(true);
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            insertOfflineMode();
            try {
                PlayerService.clearPersistedQueue();
            } catch (Throwable e) {
                CustomLog.d(TAG, "delete player offline failed");
            }
            Fragment webViewFragment = getSupportFragmentManager().findFragmentByTag(ExternalWebViewFragment.TAG);
            if (webViewFragment instanceof ExternalWebViewFragment) {
                ((ExternalWebViewFragment) webViewFragment).dismiss();
            }
        } else if (resultCode == 14) {
            finish();
        } else if (resultCode == 16) {
            //reload the current fragment
            try {
                // The same fragment instance is popped and pushed again with its root view flag
                // reset, so it rebuilds its view. Any exception, such as no current screen, is
                // only printed.
                BaseFragment currentFragment = getCurrentFragment();
                currentFragment.setHasInitializedRootView(false);
                getSupportFragmentManager().popBackStackImmediate();
                replaceFragment(getContainerLayout(), currentFragment, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely while the base class reports it as disabled.
        if (isDisableBackPressed()) {
            return;
        }

        // Exit the app if the login has not been completed
        if (CtaManager.getInstance().isLoginNotCompleted()) {
            // Before login is completed, back ends the whole process instead of navigating.
            System.exit(0);
            return;
        }

        // The first back press while the cast overlay is showing only removes the overlay.
        if (overlayFtu != null && !ftuRemoved) {
            ftuRemoved = true;
            overlayFtu.remove();
            return;
        }

        // Check if the mDrawer is open or not
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && mDrawerLayout != null) {
            // An open drawer is closed and the press consumed before any screen is popped.
            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                handleLeftDrawer();
                return;
            }
        }

        try {
            // Pending transactions are run first so the lookups below see the latest fragments;
            // failure after state is saved is ignored.
            getSupportFragmentManager().executePendingTransactions();
        } catch (IllegalStateException e) {
        }
        // An open full player is collapsed before any screen navigation.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) getSupportFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null && smallPlayerFragment.isPlayerOpened())
            smallPlayerFragment.closePlayer();
        else {
            BaseFragment fragmentInContainer = (BaseFragment) getSupportFragmentManager().findFragmentById(getContainerLayout());
            // Check if the fragment handle itself the back press or not
            if (fragmentInContainer != null) {
                // onBack returning true means the screen handled the press itself. With a single
                // back stack entry left the activity finishes instead of popping that last entry.
                if (!fragmentInContainer.onBack()) {
                    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                        finish();
                    } else {
                        super.onBackPressed();
                    }
                }
            } else {
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onBackStackChanged() {
        // The upselling banner is visible only while the web upselling page is the current screen.
        if (upsellingBannerViewModel != null)
            upsellingBannerViewModel.setUpsellingVisible(getCurrentFragment() instanceof UpsellingWebViewFragment);
    }

    @Override
    public void onCancelMultideviceDialog() {
        // Same reset as goToHomeActivity: refresh subscription state, clear the stack and show a
        // new home screen.
        try {
            onSubscriptionChanged();
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            showHomeFragment();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelMultipleSelection() {
        // Leaves selection mode on the My Music screen and resets the selected count shown in the
        // bar.
        MyMusicFragment fragment = (MyMusicFragment) getSupportFragmentManager().findFragmentById(getContainerLayout());
        if (fragment != null) {
            fragment.selectionActive(false);
            ((HomeActivityViewModel) viewModel).setNumElementsSelected(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);

        // Search is shown only online and when the search permission is on.
        MenuItem searchItem = menu.findItem(R.id.search);
        if (!SessionManager.getInstance().isOfflineModeEnable() && FeaturesPermissionManager.canSearch()) {
            configureSearch(searchItem);
            searchItem.setVisible(true);
        } else {
            searchItem.setVisible(false);
        }
        this.menu = menu;

        // The cast button is set up only online, with Play services present and a cast context
        // from onCreate; any failure while preparing it hides it.
        if (!SessionManager.getInstance().isOfflineModeEnable() && TimMusicUtils.isGooglePlayServicesAvailable(this) && mCastContext != null) {

            //retrieve the cast button
            mMediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(),
                    menu, R.id.media_route_menu_item);

            //if available show it
            try {
                // The themed dialog factory replaces the default route chooser dialog when the
                // button view exists.
                MediaRouteButton mediaRouteButton = (MediaRouteButton) mMediaRouteMenuItem.getActionView();
                if (mediaRouteButton != null) {
                    mediaRouteButton.setDialogFactory(new ThemeableMediaRouteDialogFactory());
                }
                mMediaRouteMenuItem.setVisible(true);
            } catch (Throwable e) {
                mMediaRouteMenuItem.setVisible(false);
            }
        }

        return true;
    }

    @Override
    public void onDeleteElementSelect() {
        // The delete flag is set before the screen deletes its selection, and the count is reset
        // afterwards.
        MyMusicFragment fragment = (MyMusicFragment) getSupportFragmentManager().findFragmentById(getContainerLayout());
        if (fragment != null) {
            ((HomeActivityViewModel) viewModel).setDeleteElement(true);
            fragment.deleteElementSelected();
            ((HomeActivityViewModel) viewModel).setNumElementsSelected(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CustomLog.d(TAG, "onDestroy");
        // Dialogs tagged as no-connection are dismissed here as well as in onPause; the
        // session-expired receiver registered in onCreate is released.
        dismissNoConnectionDialogIfNeeded();
        //unregister receiver
        unregisterReceiver(cta401Receiver);
    }

    public void onElementSelected(List<ContentViewModel> list) {
        // Shows the number of selected elements; an empty list gives 0.
        if (viewModel != null) {
            ((HomeActivityViewModel) viewModel).setNumElementsSelected(list.size());
        }
    }

    @Override
    public void onForgotPasswordRequest() {
        // The registration screen opens in its password recovery mode with a fresh real-time login
        // info.
        RegistrationFragment registrationFragment = RegistrationFragment.newInstance("recoveryPass", false, new RealTimeLoginUserInfo(), true);
        replaceFragment(getContainerLayout(), registrationFragment, true);
    }

    public void onHomeSectionsAvailable(HomeSectionInfo info) {
        // The auto manager is refreshed only when the sections include a non-empty genre path.
        menuViewModel.onHomeSectionsAvailable(info);
        if (!TextUtils.isEmpty(info.generiPath)) {
            AutoManager.getInstance().refreshAuto(info.generiPath);
        }
    }

    public void onInsertNumberNoJoin() {
        onSubscriptionChanged();
        onBackPressed();
    }

    @Override
    public void onInsertNumberNoJoinClick(String msisdn) {
        // The profile URL depends on the pre-production flag and the given msisdn; after it opens
        // externally, state is refreshed and the current screen popped.
        String url = ConfigurationsManager.getProfileUrlNoJoin(Config.isTimEntUsePreProd(), msisdn);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
        onInsertNumberNoJoin();
    }

    @Override
    public void onLinkClicked(String url) {
        // Any clicked link is opened with an external ACTION_VIEW intent.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onLoginStrongRequest() {
        // Unlike the menu login route in getFragmentByType, this one passes an in-memory login
        // info and landing tracking objects.
        LoginStrongFragment loginStrongFragment = LoginStrongFragment.newInstance(true, false, new InMemoryLoginUserInfo(), false,
                AdobeReportingUtils.buildOnBoardingFacebookLandingLoginTO(), AdobeReportingUtils.buildOnBoardingFacebookLandingLoginDoneTO(), AdobeReportingUtils.buildOnBoardingLoginStrongTO());
        replaceFragment(getContainerLayout(), loginStrongFragment, true);
    }

    @Override
    public void onMyPlaylistRetrieved(PlaylistsResponse playlistsResponse) {
        // The playlist count is refreshed only for a response that has a playlist list.
        if (menuViewModel != null && playlistsResponse != null && playlistsResponse.getPlaylists() != null)
            menuViewModel.updatePlayListCount();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed in directly because getIntent() still returns the one that
        // created the activity unless setIntent is called.
        manageIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //if it is portrait and the hamburger menu item list has received an input from user
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the drawer toggle handles the home button first; it is called without a
            // null check because setUpDrawer always creates it in portrait.
            if (mDrawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Listeners added in onResume are removed here so they do not fire while the activity is
        // paused.
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
        }
        dismissNoConnectionDialogIfNeeded();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred in portrait mode
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Syncing after state restore makes the toggle icon match whether the drawer was
            // restored open or closed.
            if (mDrawerToggle != null)
                mDrawerToggle.syncState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CustomLog.d(TAG, "onResume");

        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
        }

        // Removing before adding keeps the listener registered once even if onResume runs without
        // a matching onPause.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        if (upsellingBannerViewModel != null)
            upsellingBannerViewModel.setUpsellingVisible(getCurrentFragment() instanceof UpsellingWebViewFragment);
    }

    public void onSearchbarBackPressed() {
        if (isDisableBackPressed()) {
            return;
        }

        // Calls the base class directly, skipping this class's drawer, player and screen onBack
        // handling.
        super.onBackPressed();
    }

    @Override
    public void onSectionRequested(MenuHelper.ItemType section, String subtitle, String urlOrID, boolean hiddenMenu) {
        // The external web view first needs a network connection; without one a no-connection
        // dialog opens under its own tag. With the web view enabled it opens as a dialog fragment;
        // otherwise the subscription screen is pushed unless it is already current.
        if (section == MenuHelper.ItemType.EXTERNAL_WEB_VIEW) {
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                showNotConnectedDialog(AppHelpers.getText("menu.web.noconnection.title"), StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("menu.web.noconnection.message"), "not_connected_dialog_externalwebview");
                return;
            }
            if (SessionManager.getInstance().isExternalWebViewEnabled()) {
                closePlayer();
                ExternalWebViewFragment webViewFragment = ExternalWebViewFragment.newInstance(MenuHelper.getExternalWebviewTitle(), MenuHelper.getExternalWebviewUrl());
                webViewFragment.show(getSupportFragmentManager(), ExternalWebViewFragment.TAG);
            } else { // show upselling
                closePlayer();
                BaseFragment subsFragment = getSubscriptionFragment();
                if (subsFragment != null && getCurrentFragment() != null && !getCurrentFragment().getTagName().equalsIgnoreCase(subsFragment.getTagName())) {
                    replaceFragment(getContainerLayout(), subsFragment, true);
                }
            }
            closeMenu();
        } else {
            // Any other section needs both a new fragment and a current screen; an unmapped
            // section type gives null and nothing happens beyond closing the player.
            BaseFragment fragment = getFragmentByType(section, subtitle, urlOrID);
            closePlayer();

            if (fragment != null && getCurrentFragment() != null) {
                if (!getCurrentFragment().getTagName().equalsIgnoreCase(fragment.getTagName())) {
                    boolean offlineMode = SessionManager.getInstance().isOfflineModeEnable();
                    // Handle menu item
                    if (hiddenMenu && !offlineMode) {
                        // A hidden-menu request while online restarts the process instead of
                        // switching screens.
                        restartApp();
                        return;
                    }
                    handleLeftDrawer();
                    //for Home replace the fragment back to the root fragment
                    if (fragment instanceof HomeFragment) {
                        // Home unwinds to the root home fragment instead of stacking another one;
                        // other screens first end any My Music selection.
                        backToRootHomeFragment(getContainerLayout(), fragment);
                    } else {
                        if (getCurrentFragment() instanceof MyMusicFragment) {
                            ((MyMusicFragment) getCurrentFragment()).selectionActive(false);
                        }
                        replaceFragment(getContainerLayout(), fragment, true);
                    }
                } else {
                    // Selecting the screen already shown only toggles the drawer; for hidden-menu
                    // requests the drawer is toggled only offline and the screen refreshes for the
                    // current offline mode.
                    if (hiddenMenu) {
                        if (SessionManager.getInstance().isOfflineModeEnable()) {
                            handleLeftDrawer();
                        }
                        getCurrentFragment().refreshOfflineMode(SessionManager.getInstance().isOfflineModeEnable());
                    } else {
                        handleLeftDrawer();
                    }
                }
            }
        }
    }

    @Nullable
    private BaseFragment getFragmentByType(MenuHelper.ItemType type, String subtitle, String urlOrID) {
        // Returns null for a null type or any type not listed, such as the external web view.
        BaseFragment fragment = null;
        if (type != null) {
            switch (type) {
                case HOME:
                    CustomLog.d(TAG_SIMPL, "getFragmentByType");
                    fragment = new HomeFragment();
                    ((HomeFragment)fragment).setFromMenu(true);
                    break;
                case GENRES:
                    fragment = GenresFragment.newInstance(false, subtitle, urlOrID, getGenreTO(), TrackingHeader.getGenreMenuSectionHeader());
                    break;
                case RADIO:
                    fragment = new RadioFragment();
                    break;
                case TOPCHARTS:
                    fragment = ShowAllPlaylistsFragment.newInstance(false, false, subtitle, urlOrID, type, getTopChartsTO(), TrackingHeader.getTopChartsMenuSectionHeader());
                    break;
                case MOMENTI:
                    fragment = MomentiFragment.newInstance(false, subtitle, urlOrID, getMomentiTO());
                    break;
                case MYMUSIC:
                    fragment = MyMusicFragment.newInstance(false, 0, TrackingHeader.getMyMusicMenuSectionHeader(), AdobeReportingUtils.buildMyMusicMenuTO());
                    break;
                case RECOMMENDATION:
                    fragment = RecommendationFragment.newInstance(AdobeReportingUtils.buildRecommendationMenuTO(), TrackingHeader.getRecommendationMenuSectionHeader(), false);
                    break;
                case SETTINGS:
                    fragment = createAndPrepareSettingsFragment(false, true);
                    break;
                case SPECIAL:
                    fragment = SpecialFragment.newInstance(MenuHelper.getSpecialSectionTitle(), false, TrackingHeader.getSpecialSectionMenuHeader(), AdobeReportingUtils.buildSpecialMenuSectionTO(MenuHelper.getSpecialSectionTitle()));
                    break;
                case PLAYLIST:
                    fragment = ShowAllPlaylistsFragment.newInstance(false, false, subtitle, urlOrID, type, AdobeReportingUtils.buildExclusiveContentMenuTO(), TrackingHeader.getExclusiveContentHeader());
                    break;
                case LOGIN:
                    // Building the login screen also tracks the login menu action, so every call
                    // has that side effect.
                    AdobeReportingUtils.buildMenuActionLoginStrong(SessionManager.getInstance().isDoneLoginStrong()).trackAction();
                    fragment = LoginStrongFragment.newInstance(true, false, new RealTimeLoginUserInfo(), false,
                            AdobeReportingUtils.buildOnBoardingFacebookLoginTO(SessionManager.getInstance().isDoneLoginStrong()),
                            AdobeReportingUtils.buildOnBoardingFacebookLoginDoneTO(SessionManager.getInstance().isDoneLoginStrong()),
                            AdobeReportingUtils.buildOnBoardingLoginStrongMenuTO());
                    break;
            }
        }
        return fragment;
    }

    private TrackingObject getTopChartsTO() {
        // This and the two helpers below return a tracking object only for silver profiles and
        // null for every other tier.
        return SessionManager.getInstance().isSilverProfile() ? AdobeReportingUtils.buildSilverTopCharsMenuTO() : null;
    }

    private TrackingObject getMomentiTO() {
        return SessionManager.getInstance().isSilverProfile() ? AdobeReportingUtils.buildSilverMomentiMenuTO() : null;
    }

    private TrackingObject getGenreTO() {
        return SessionManager.getInstance().isSilverProfile() ? AdobeReportingUtils.buildSilverGenreMenuTO() : null;
    }

    @Override
    public void onSelectAll() {
        MyMusicFragment fragment = (MyMusicFragment) getSupportFragmentManager().findFragmentById(getContainerLayout());
        if (fragment != null) {
            fragment.toggleAllElementsSelection();
        }
    }

    @Override
    public void onSignupRequest() {
        // The registration screen opens in its register mode with a fresh real-time login info.
        RegistrationFragment registrationFragment = RegistrationFragment.newInstance("register", false, new RealTimeLoginUserInfo(), true);
        replaceFragment(getContainerLayout(), registrationFragment, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        CustomLog.d(TAG, "onStart");

        //listen for the offline broadcast
        IntentFilter offlineFilter = new IntentFilter("com.ixdevex.timusic.OFFLINE_ACTION");
        // The local receiver listens for the app's own offline broadcast and is released in
        // onStop.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(noConnectivityReceiver, offlineFilter);

        //show the no connection screen if there is no connection
        if (!new NetworkTypeConnection(getApplicationContext()).isConnectedOrBlocked()) {
            // Checked once at start so a missing connection shows the no-connection screen without
            // waiting for a broadcast.
            launchNoConnectionActivity();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The system connectivity receiver is paired with the unregister in onStop.
        registerReceiver(networkReceiver, intentFilter);

    }

    @Override
    public void onStop() {
        super.onStop();

        // Both receivers registered in onStart are released here, so they only run while the
        // activity is visible.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(noConnectivityReceiver);
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onSubscriptionChanged() {
        // Sets the profile refresh flag, then refreshes the home screen if it is in the fragment
        // manager, the player UI, the menu and the banner; the banner view model is assumed to be
        // set by onCreate.
        setRefreshFlag(RefreshType.settings_profile);
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(getHomeFragmentTagName());
        if (homeFragment != null) {
            homeFragment.refreshAllOnSubscriptionChanged();
        }
        refrashPlayerUI();
        updateSubscriptionStatusInMenu();
        upsellingBannerViewModel.updateUserStatus();
    }

    @Override
    public void onSuccessfulOperation(HomeActivityViewModel.OperationType operationType, String name) {
        // Adding to a named playlist collapses the player and opens that playlist; adding to the
        // queue expands the player; any other operation collapses it and shows My Music.
        if (operationType == HomeActivityViewModel.OperationType.ADDTOPLAYLIST && name != null && !name.equalsIgnoreCase("")) {// CASO ADDPLAYLIST
            SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) this.getSupportFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
            if (smallPlayerFragment != null && smallPlayerFragment.isPlayerOpened())
                smallPlayerFragment.closePlayer();
            loadPlaylistFragment(name,  true, false, "", null, TrackingHeader.getHomePlaylistHeader());
        } else if (operationType == HomeActivityViewModel.OperationType.ADDTOQUEUE) {// CASO ADDQUEUE
            SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) this.getSupportFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
            if (smallPlayerFragment != null && !smallPlayerFragment.isPlayerOpened())
                smallPlayerFragment.openPlayer(false);
        } else {
            SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) this.getSupportFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
            if (smallPlayerFragment != null && smallPlayerFragment.isPlayerOpened())
                smallPlayerFragment.closePlayer();
            loadMyMusicFragment(true);
        }
    }

    @Override
    public void onUpdateMenuIds() {
        menuViewModel.updateMenuLikes();
        menuViewModel.updatePlayListCount();
    }

    @Override
    public void onUpsellingRequested() {
        chooseSubscription(false, false);
    }

    @Override
    public void onUpsellingToPlatinum() {
        chooseSubscription(false, false);
    }

    public void openAlbum(int id, String imageUrl, String subtitle, @NonNull TrackingHeader trackingHeader) {
        // Builds the album tracking object from the header, image and subtitle before loading the
        // album screen.
        loadAlbumFragment(id, AdobeReportingUtils.buildAlbumTO(trackingHeader, imageUrl, subtitle), trackingHeader);
    }

    @Override
    public void openAOMSubscriptionSection() {
        // Uses the title and link last stored by setAOMBannerPresent, both null before the first
        // call.
        loadAOMSubscriptionSection(mAomTitle, mAomClickUrl);
    }

    public void openArtist(int id, String imageUrl, @NonNull TrackingHeader trackingHeader) {
        // Builds the artist tracking object from the header and image before loading the artist
        // screen.
        loadArtistFragment(id, imageUrl, AdobeReportingUtils.buildArtistTO(trackingHeader, imageUrl), trackingHeader);
    }

    private void openMyMusicFragmentAndSelectPage(int value) {
        // Page values come from the menu buttons below: 1 for playlists and 2 for likes. An
        // existing My Music screen switches page and leaves selection mode; otherwise a new one is
        // loaded on that page.
        closePlayer();
        handleLeftDrawer();
        BaseFragment fragment = getCurrentFragment();
        if (fragment instanceof MyMusicFragment) {
            //set the current page to the requested page
            ((MyMusicFragment) fragment).setCurrentPage(value);
            ((MyMusicFragment) getCurrentFragment()).selectionActive(false);
        } else {
            loadMyMusicFragment(false, value, TrackingHeader.getMyMusicMenuSectionHeader(), null);
        }
    }

    @Override
    public void openProfileWebView(String title, String link) {
        closeMenu();
        // The menu is closed before the profile web page is pushed.
        ProfileWebViewFragment webViewFragment = ProfileWebViewFragment.newInstance(title, link);
        replaceFragment(getContainerLayout(), webViewFragment, true);
    }

    @Override
    public void refreshHomeAndOpenSettings() {
        CustomLog.d(TAG_SIMPL, "refreshHomeAndOpenSettings");
        // Resets to a single home screen, then pushes settings and multidevice, so back walks
        // multidevice, settings, then home.
        onSubscriptionChanged();
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showHomeFragment();
        replaceFragment(getContainerLayout(), createAndPrepareSettingsFragment(false, false), true);
        replaceFragment(getContainerLayout(), MultideviceFragment.newInstance(), true);
    }

    private void refrashPlayerUI() {
        // Refreshes the mini player and, through the queue manager, the auto UI, so both reflect a
        // subscription change.
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) this.getSupportFragmentManager().findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        if (smallPlayerFragment != null) {
            smallPlayerFragment.refreshUI();
        }
        QueueManager.getInstance().refreshAutoUI();
    }


    public void refreshMyMusic() {
        // Refreshes only when My Music is the current screen.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof MyMusicFragment) {
            ((MyMusicFragment) getCurrentFragment()).refreshViewModel();
        }
    }

    public void refreshMyMusicSectionInHome() {
        // The home screen is found by the tag a fresh HomeFragment reports; when it is not in the
        // fragment manager nothing happens.
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(getHomeFragmentTagName());
        if (homeFragment != null) {
            homeFragment.refreshMyMusicSection();
        }
    }

    public void restartApp() {
        // The splash screen starts in a new, cleared task, then the process exits so every
        // singleton is rebuilt from scratch on the next launch.
        Intent restartIntent = new Intent(this, SplashActivity.class);
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(restartIntent);
        System.exit(0);
    }

    public void setAOMBannerPresent(boolean aomBannerPresent, String aomTitle, String aomLink) {
        // Title and link are stored even before the menu view model exists; only the banner
        // visibility needs it.
        mAomTitle = aomTitle;
        mAomClickUrl = aomLink;
        if (menuViewModel != null)
            menuViewModel.setAOMBannerPresent(aomBannerPresent);
    }

    public void setDeleteElements(boolean deletePressed) {
        if (viewModel == null) {
            return;
        }
        ((HomeActivityViewModel) viewModel).setDeleteElement(deletePressed);
    }

    public void showBarElementSelect(boolean longClickPress, int idFragment) {
        if (viewModel == null) {
            return;
        }
        ((HomeActivityViewModel) viewModel).setLongClickPress(longClickPress);
        // Screen id 0 shows the dots button without the bin, id 4 the bin without the dots, and
        // any other id both plus a divider; select-all is shown in every case.
        if (longClickPress) {
            if (idFragment == 0) {
                ((HomeActivityViewModel) viewModel).setShowBin(false);
                ((HomeActivityViewModel) viewModel).setShowPointsCustomDialog(true);
                ((HomeActivityViewModel) viewModel).setShowDivider(false);
                ((HomeActivityViewModel) viewModel).setShowSelectAll(true);
            } else if (idFragment == 4) {
                ((HomeActivityViewModel) viewModel).setShowPointsCustomDialog(false);
                ((HomeActivityViewModel) viewModel).setShowBin(true);
                ((HomeActivityViewModel) viewModel).setShowDivider(false);
                ((HomeActivityViewModel) viewModel).setShowSelectAll(true);
            } else {
                ((HomeActivityViewModel) viewModel).setShowBin(true);
                ((HomeActivityViewModel) viewModel).setShowPointsCustomDialog(true);
                ((HomeActivityViewModel) viewModel).setShowDivider(true);
                ((HomeActivityViewModel) viewModel).setShowSelectAll(true);
            }

            // The empty listener makes the selection bar clickable, so taps on it are consumed and
            // do not reach the views beneath.
            binding.longClickPress.elementSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else {
            ((HomeActivityViewModel) viewModel).setNumElementsSelected(0);
        }
    }

    @Override
    public void showDeviceLimitExceededError() {
        // commitAllowingStateLoss lets the limit dialog appear even after the activity state has
        // been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(MultideviceLimitDialog.newInstance(), "MultideviceLimitDialog");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showDialogSwitchOfflineOnlineDisabledOnAutoMode() {
        DialogUtils.showDialogSwitchOfflineOnlineDisabledOnAutoMode(getSupportFragmentManager());
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getContainerLayout() {
        return R.id.container;
    }

    @Override
    public void showLockForbiddenDialog() {
        // Skipped while the previous lock failure dialog is still showing, so only one is on
        // screen.
        if (mLockFailureDialog != null && mLockFailureDialog.getDialog() != null && mLockFailureDialog.getDialog().isShowing())
            return;
        mLockFailureDialog = MultideviceLockFailureDialog.newInstance();
        mLockFailureDialog.show(getSupportFragmentManager(), MultideviceLockFailureDialog.TAG);
    }

    /**
     * Function to show the upselling dialog for the offline feature
     */
    @Override
    public void showUpsellingNeededDialog_offline() {
        // The offline variant tracks a state before showing the platinum upselling text; the other
        // variants below use gold text keys and pass 0 as the last argument.
        AdobeReportingUtils.buildUpselling2PlatinumNeeded_offline().trackState();
        showUpsellingNeededDialog("upselling2platinum.generic.title",
                "upselling2platinum.generic.message",
                "upselling2platinum.generic.button", 0);
    }

    public void showUpsellingNeededDialog_favourites(TrackingHeader eventTh) {
        // The favourites variant tracks with the caller's header before using the generic gold
        // texts.
        AdobeReportingUtils.buildUpselling2GoldFavouriteTO(eventTh).trackState();
        showUpsellingNeededDialog("upselling2gold.generic.title",
                "upselling2gold.generic.message",
                "upselling2gold.generic.button", 0);
    }

    public void showUpsellingNeededDialog_shuffle() {
        // Shuffle and skip have their own title and message keys but share the generic button key.
        showUpsellingNeededDialog("upselling2gold.shuffle.title",
                "upselling2gold.shuffle.message",
                "upselling2gold.generic.button", 0);
    }

    public void showUpsellingNeededDialog_skip() {
        showUpsellingNeededDialog("upselling2gold.skip.title",
                "upselling2gold.skip.message",
                "upselling2gold.generic.button", 0);
    }

    public void showUpsellingNeededDialog_repeat() {
        showUpsellingNeededDialog("upselling2gold.generic.title",
                "upselling2gold.generic.message",
                "upselling2gold.generic.button", 0);
    }

    public void showUpsellingNeededDialog_search() {
        showUpsellingNeededDialog("upselling2gold.generic.title",
                "upselling2gold.generic.message",
                "upselling2gold.generic.button", 0);
    }

    @Override
    public void startUpselling() {
        chooseSubscription(false, false);
    }

    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String name) {
        // Save and delete on the My Music screen show no success bar; every other case sets the
        // success state in the view model.
        if (!(getCurrentFragment() != null && getCurrentFragment() instanceof MyMusicFragment && (operationType == HomeActivityViewModel.OperationType.SAVE || operationType == HomeActivityViewModel.OperationType.DELETE))) {
            if (viewModel != null) {
                ((HomeActivityViewModel) viewModel).successfulOperation(operationType, name);
            }
            // The empty listener makes the success bar consume taps so they do not fall through to
            // the screen below.
            binding.successOperation.successOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //it doesn't do anything
                }
            });
        }

    }

    public void updateSubscriptionStatusInMenu() {
        ((HomeActivityViewModel) viewModel).updatePlaylistAndLikeCount();
        // Refreshes the playlist and like counts and the menu for the new subscription state.
        menuViewModel.refreshMenuOnSubscriptionChanged();
    }

    public void openAllResultsSearch(String query, int numResults, ShowAllSearchFragment.SearchType searchType) {
        ShowAllSearchFragment searchFragment = new ShowAllSearchFragment();

        // A screen's tag is read from a new instance; when show-all search is already current, it
        // is reused with the new query instead of stacking another. A current screen is required.
        if (!getCurrentFragment().getTagName().equalsIgnoreCase(searchFragment.getTagName())) {
            Bundle args = new Bundle();
            args.putInt("numresults", numResults);
            args.putString("querysearch", query);
            args.putString("searchType", searchType.name());
            searchFragment.setArguments(args);
            replaceFragment(getContainerLayout(), searchFragment, true);
        } else {
            ((ShowAllSearchFragment) getCurrentFragment()).search(query);
        }
    }

    public void openAssistanceSection() {
        Bundle args = new Bundle();
        // The web page URL depends on the profile tier, see getAssistanceUrl.
        args.putString("weburl", getAssistanceUrl());
        args.putSerializable("tracking_object", AdobeReportingUtils.buildSettingsAssistenzaTO());
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(args);
        replaceFragment(getContainerLayout(), webFragment, true);
    }

    @Override
    public Toolbar getToolbar() {
        // Returns null when there is no binding, as after the splash redirect.
        if (binding != null && binding.toolbarHome != null)
            return binding.toolbarHome.toolbar;
        return null;
    }

    @Override
    public UpsellingBannerViewModel getUpsellingBannerViewModel() {
        return upsellingBannerViewModel;
    }

    private void openSearchGrouped(String query) {
        CustomLog.d("SEARCH", "openSearchGrouped " + query);
        SearchGroupedFragment searchGroupedFragment = new SearchGroupedFragment();
        // Same reuse as openAllResultsSearch: an open grouped search runs the new query, otherwise
        // any My Music selection ends and a new search screen is pushed.
        if (!getCurrentFragment().getTagName().equalsIgnoreCase(searchGroupedFragment.getTagName())) {
            if (getCurrentFragment() instanceof MyMusicFragment) {
                ((MyMusicFragment) getCurrentFragment()).selectionActive(false);
            }
            CustomLog.d("SEARCH", "REPLACE " + query);
            replaceFragment(getContainerLayout(), searchGroupedFragment, true);
        } else {
            CustomLog.d("SEARCH", "ALREADY ON SEARCH " + query);
            ((SearchGroupedFragment) getCurrentFragment()).search(query);
        }
    }

    private void returnToHome() {
        try {
            // The home fragment is built through the menu path and the stack unwound to it;
            // IllegalStateException, as after state is saved, is logged.
            BaseFragment fragment = getFragmentByType(MenuHelper.ItemType.HOME, MenuHelper.getHomeMenuLabel(), null);
            backToRootHomeFragment(getContainerLayout(), fragment);
        } catch (IllegalStateException e) {
            CustomLog.e(TAG, "error when returning to home", e);
        }
    }

    private String getHomeFragmentTagName() {
        // Builds a throwaway home fragment only to read its tag name.
        return new HomeFragment().getTagName();
    }

    private String getAssistanceUrl() {
        // The base URL is read with a built-in default, then replaced by the tier-specific key if
        // stored, checking platinum, gold and silver in that order; for example a gold user
        // without a gold key keeps the base URL.
        String url = EncryptedPreferences.getInstance().getStringWithDefault("assistance_url", "http://help.example/faq?m=1");
        if (SessionManager.getInstance().isPlatinumProfile()) {
            url = EncryptedPreferences.getInstance().getStringWithDefault("assistance_platinum_url", url);
        } else if (SessionManager.getInstance().isGoldProfile()) {
            url = EncryptedPreferences.getInstance().getStringWithDefault("assistance_gold_url", url);
        } else if (SessionManager.getInstance().isSilverProfile()) {
            url = EncryptedPreferences.getInstance().getStringWithDefault("assistance_silver_url", url);
        }
        return url;
    }

    public void openPlayer() {
        FragmentManager fm = getSupportFragmentManager();
        SmallPlayerFragment smallPlayerFragment = (SmallPlayerFragment) fm.findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        // Expands the player only when it exists and is not already open.
        if (smallPlayerFragment != null && !smallPlayerFragment.isPlayerOpened())
            smallPlayerFragment.openPlayer(false);
    }

    private boolean hasWebUpselling() {
        // Both the enabled flag and a non-empty URL are needed; a missing flag counts as disabled.
        return EncryptedPreferences.getInstance().getBoolean("upselling_web_enabled", false) && !TextUtils.isEmpty(getUpsellingWebviewUrl());
    }

    public String getUpsellingWebviewUrl() {
        return EncryptedPreferences.getInstance().getStringWithDefault("upselling_web_url", "");
    }

    private CastStateListener mCastStateListener = new CastStateListener() {
        @Override
        public void onCastStateChanged(int newState) {
            // Any state other than no devices schedules a check 1000 ms later, giving the cast
            // button time to be laid out.
            if (newState != CastState.NO_DEVICES_AVAILABLE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The overlay is shown only when the cast button is visible, has an action
                        // view with a non-zero size, and the overlay has not yet been dismissed.
                        if (mMediaRouteMenuItem != null && mMediaRouteMenuItem.isVisible() &&
                                mMediaRouteMenuItem.getActionView() != null &&
                                mMediaRouteMenuItem.getActionView().getHeight() > 0 &&
                                mMediaRouteMenuItem.getActionView().getWidth() > 0 && !ftuRemoved) {
                            CustomLog.d(TAG, "Cast Icon is visible");
                            showFtu();
                        }
                    }
                }, 1000);
            }
        }
    };

    private void showFtu() {
        View castView = binding.toolbarHome.toolbar.getMenu().findItem(R.id.media_route_menu_item).getActionView();
        if (castView != null && (castView instanceof MediaRouteButton)) {
            // setSingleTime limits the overlay to one showing, and dismissal sets ftuRemoved so
            // neither the cast listener nor back handling acts on it again.
            overlayFtu = new IntroductoryOverlay.Builder(
                    this, mMediaRouteMenuItem)
                    .setTitleText(getString(R.string.media_route_ftu))
                    .setSingleTime()
                    .setOnOverlayDismissedListener(new IntroductoryOverlay.OnOverlayDismissedListener() {
                        @Override
                        public void onOverlayDismissed() {
                            CustomLog.d(TAG, "Overlay dismissed");
                            ftuRemoved = true;
                        }
                    })
                    .build();
            overlayFtu.show();
        }
    }

    private void configureSearch(MenuItem searchItem) {
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Offline, the click returns false so default menu handling proceeds and no search
                // opens.
                if (!SessionManager.getInstance().isOfflineModeEnable()) {
                    AdobeReportingUtils.buildOpenSearchTO().trackState();
                    openSearchGrouped(query);
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public void onKeyboardHide() {
        super.onKeyboardHide();
    }

    @Override
    public void onCloseMenuRequested() {
        handleLeftDrawer();
    }

    @Override
    public void onMenuLikeButtonClick() {
        // Page 2 of My Music is used for likes.
        openMyMusicFragmentAndSelectPage(2);
    }

    @Override
    public void onMenuPlaylistButtonClick() {
        // Page 1 of My Music is used for playlists.
        openMyMusicFragmentAndSelectPage(1);
    }

    @Override
    public void onSettingsClick() {
        // Opening settings from the menu resets the stack to home, settings and multidevice.
        refreshHomeAndOpenSettings();
    }

    private void dismissNoConnectionDialogIfNeeded() {
        try {
            // Both tags match those given to showNotConnectedDialog; any failure while dismissing,
            // such as a wrong type, is ignored.
            AlertDialogFragment externalFragment = (AlertDialogFragment) getSupportFragmentManager().findFragmentByTag("not_connected_dialog_externalwebview");
            if (externalFragment != null) {
                externalFragment.dismiss();
            }
        } catch (Throwable e) {
        }
        try {
            AlertDialogFragment upsellingFragment = (AlertDialogFragment) getSupportFragmentManager().findFragmentByTag("not_connected_dialog_upselling");
            if (upsellingFragment != null) {
                upsellingFragment.dismiss();
            }
        } catch (Throwable e) {
        }
    }

    private void launchNoConnectionActivity() {
        // Not started in offline mode or while the screen is already visible; request code 0, and
        // its result codes are handled in onActivityResult.
        if (!SessionManager.getInstance().isOfflineModeEnable() && !NoConnectionActivity.IS_VISIBLE)
            startActivityForResult(new Intent(getApplicationContext(), NoConnectionActivity.class), 0);
    }

    public void handleMenuOfflineModeFromSettings(boolean offline) {
        // Updates the menu for the offline mode set from settings, passing false as the second
        // flag.
        menuViewModel.onOfflineEnabledFromSettings(offline, false);
    }

    public void showRecommendationFragment() {
        // Opens recommendations with no tracking object or header.
        RecommendationFragment fragment = RecommendationFragment.newInstance(null, null, false);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    @Override
    public void showLoginStrongErrorDialog() {
        DialogUtils.displayErrorMessageAlert(getSupportFragmentManager(), StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("login.strong.failed.gestione.dispositivi"));
    }

    @Override
    public void showNoConnectionDialogForUpselling() {
        showNotConnectedDialog(AppHelpers.getText("menu.upselling.noconnection.title"), StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("menu.upselling.noconnection.message"), "not_connected_dialog_upselling");
    }

    public void showNotConnectedDialog(String title, String message, String tag) {
        try {
            // An alert already added under the same tag stops a second copy; a lookup failure is
            // ignored and a new dialog is shown.
            DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof AlertDialogFragment)
                return;
        } catch (Throwable e) {
        }
        AlertDialogFragment dialogFragment = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(title)
                .setMessage(message)
                .positiveBtn(getString(R.string.alerttimuser_closeBtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialog) {
                        dialog.cancel();
                    }
                }).showCloseButton(false).build();
        // The dialog cannot be cancelled, so it closes only through its button, and it is added
        // with commitAllowingStateLoss so it can appear after state is saved.
        dialogFragment.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
    }
}
