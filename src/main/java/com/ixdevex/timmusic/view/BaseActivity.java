/*
 * Abstract base for the app's activities. At creation it locks screen orientation by device type,
 * watches content height to report the soft keyboard showing or hiding, and registers two
 * broadcast receivers that stay registered for the activity's lifetime. When a ViewModel is set,
 * it follows the start, stop and destroy callbacks. Subclasses supply the toolbar and the fragment
 * container id, and the load methods fill argument bundles and swap detail screens into that
 * container through replaceFragment, adding each one to the back stack. A single refresh boolean
 * is cleared by back stack changes, while refreshFlags holds per-section refresh requests that
 * screens set and later consume.
 */
package com.ixdevex.timmusic.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixdevex.streaming.ErrorReceiver;
import com.ixdevex.timmusic.notification.SongCounterReceiver;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.artist.ArtistFragment;
import com.ixdevex.timmusic.view.artist.ArtistReviewFragment;
import com.ixdevex.timmusic.view.collection.PlaylistFragment;
import com.ixdevex.timmusic.view.collection.ReleaseFragment;
import com.ixdevex.timmusic.view.dialog.ProgressDialogFragment;
import com.ixdevex.timmusic.view.dialog.UpsellingDialogFragment;
import com.ixdevex.timmusic.view.genre.GenreDetailFragment;
import com.ixdevex.timmusic.view.home.HomeFragment;
import com.ixdevex.timmusic.view.mymusic.MyMusicFragment;
import com.ixdevex.timmusic.view.offline.OfflineDetailFragment;
import com.ixdevex.timmusic.view.showall.ShowAllPaginatedFragment;
import com.ixdevex.timmusic.view.special.SpecialFragment;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.database.OfflineGenericObject;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReview;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.base64.StringUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lets data binding layouts set app:srcCompat on an ImageView, which is routed to
 * setImageDrawable.
 */
@BindingMethods({
        @BindingMethod(
                type = ImageView.class,
                attribute = "app:srcCompat",
                method = "setImageDrawable")
})
public abstract class BaseActivity extends AppCompatActivity {

    // getName gives the fully qualified class name, so log lines carry the package as well.
    private static final String TAG = BaseActivity.class.getName();

    // Keys for refreshFlags, each naming a screen section whose content should be reloaded.
    public enum RefreshType {
        settings_profile, home_songs, home_releases, home_playlists, subsection_playlists, MyMusic_songs, MyMusic_playlists, MyMusic_releases, MyMusic_artists, MyMusic_offline, MyMusic_history
    }

    // Activity-wide flag, cleared when the back stack reaches exactly one entry and by
    // clearBackStack.
    public boolean refresh = false;
    // Created lazily by showDialog and then reused for every later show and dismiss.
    private ProgressDialogFragment progressDialog;
    // Optional; when null, onStart, onStop and onDestroy skip all ViewModel calls.
    public ViewModel viewModel;
    // Only stored and read here, through setDisableBackPressed and isDisableBackPressed.
    public boolean disableBackPressed = false;

    // The concurrent map backs refreshFlags, so adds, removes and lookups on the set are safe from
    // several threads; membership is the presence of a key.
    private ConcurrentHashMap<RefreshType, Boolean> concurrentHashMap = new ConcurrentHashMap<>();
    public Set<RefreshType> refreshFlags = Collections.newSetFromMap(concurrentHashMap);

    // Created with the activity, registered in onCreate and unregistered in onDestroy, so each
    // registration is paired with exactly one unregistration.
    public ErrorReceiver errorReceiver = new ErrorReceiver();
    public SongCounterReceiver songCounterReceiver = new SongCounterReceiver();

    // May return null, in which case setToolbar does nothing.
    public abstract Toolbar getToolbar();

    // View id of the fragment container, used by getCurrentFragment and by every load method.
    public abstract int getContainerLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called only to initialise analytics for this context; the returned instance is not kept.
        FirebaseAnalytics.getInstance(this);

        // Reads the theme's windowIsTranslucent attribute; the TypedArray is recycled straight
        // after the single read.
        int[] attrs = {android.R.attr.windowIsTranslucent};
        TypedArray ta = getTheme().obtainStyledAttributes(attrs);
        boolean translucentActivity = ta.getBoolean(0, false);
        ta.recycle();
        // Android 8.0 rejects a fixed orientation on translucent activities, so from that version
        // on the lock is applied only to opaque ones.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !translucentActivity) {
            // Phones are held in portrait, and any other device is held in landscape in either
            // direction, following the sensor.
            if (getResources().getBoolean(com.ixdevex.cubomusica.R.bool.smartphone_device)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        final View view = findViewById(android.R.id.content);

        // Runs after every layout pass and infers the keyboard state from how much the content
        // view is shorter than the root view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Only adjustResize shrinks the content view when the keyboard opens, so under any
                // other soft-input mode the height gives no signal and the check stops here.
                if ((getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                    return;
                }

                // prevViewHeight starts at 0, so the first layout always reports one state, and
                // later passes report only when the height actually changes.
                if (prevViewHeight != view.getHeight()) {

                    prevViewHeight = view.getHeight();

                    // Example: with a 1920 px display the threshold is 640; a root of 1920 and
                    // content of 1100 differ by 820, which calls onKeyboardShow, while content of
                    // 1800 differs by 120, which calls onKeyboardHide.
                    if ((view.getRootView().getHeight() - view.getHeight()) > heightComparator()) {
                        onKeyboardShow();
                    } else {
                        onKeyboardHide();
                    }
                }
            }
        });

        // Whenever a change leaves exactly one back stack entry, whether by push or pop, the
        // shared refresh flag is reset.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager fragMan = getSupportFragmentManager();
                if (fragMan.getBackStackEntryCount() == 1) {
                    setRefresh(false);
                }
            }
        });

        IntentFilter intentFilter = new IntentFilter("it.reply.error.LOGIN");
        // Both receivers are registered as not exported, so only broadcasts from inside this app
        // reach them.
        ContextCompat.registerReceiver(this, errorReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter intentFilter2 = new IntentFilter("com.ixdevex.timusic.ACTION_SONG_COUNTER");
        ContextCompat.registerReceiver(this, songCounterReceiver, intentFilter2, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setDisableBackPressed(boolean disable) {
        this.disableBackPressed = disable;
    }

    public boolean isDisableBackPressed() {
        return this.disableBackPressed;
    }

    // Keyboard threshold: one third of the default display height in pixels. A height difference
    // above it counts as an open keyboard.
    private int heightComparator() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y / 3;
    }

    private int baseDiff = -1;
    private boolean isKeyboardHidden = true;
    private int prevViewHeight;

    // Empty hook; subclasses override it to react when the keyboard closes, and it is also called
    // for the first layout when no keyboard is open.
    public void onKeyboardHide() { /* OVVERIDABLE */ }

    // Empty hook; subclasses override it to react when the content shrinks by more than a third of
    // the screen.
    public void onKeyboardShow() { /* OVVERIDABLE */ }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        // Unregisters the receivers registered in onCreate.
        unregisterReceiver(errorReceiver);
        unregisterReceiver(songCounterReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        CustomLog.d(TAG, "BaseActivity onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        CustomLog.d(TAG, "BaseActivity onStart");
        if (viewModel != null) {
            viewModel.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.stop();
            // The progress dialog is dismissed only when a ViewModel is set.
            dismissDialog();
        }
    }

    // A null title hides the title and clears its text. A logo id of 0 or less swaps in a
    // transparent drawable, so an earlier logo disappears. The navigation icon and listener change
    // only for a positive icon id, so otherwise the previous ones stay. The title-display flag is
    // set on the current action bar before the toolbar is installed as the support action bar at
    // the end.
    public void setToolbar(String title, @DrawableRes int logoToolbar, @DrawableRes int iconToolbar, View.OnClickListener listener) {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) return;

        if (title != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            toolbar.setTitle(title);
        } else {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setTitle("");
        }
        if (logoToolbar > 0) {
            Drawable drawable = getResources().getDrawable(logoToolbar);
            if (drawable != null) {
                toolbar.setLogo(drawable);
            }
        } else {
            toolbar.setLogo(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        }
        if (iconToolbar > 0) {
            Drawable drawable = getResources().getDrawable(iconToolbar);
            if (drawable != null) {
                toolbar.setNavigationIcon(drawable);
            }
            toolbar.setNavigationOnClickListener(listener);
        }

        setSupportActionBar(toolbar);
    }

    // Returns null when the container is empty; the fragment there must be a BaseFragment for the
    // cast to succeed.
    public BaseFragment getCurrentFragment() {
        BaseFragment baseFragment;
        FragmentManager fragMan = getSupportFragmentManager();
        baseFragment = (BaseFragment)fragMan.findFragmentById(getContainerLayout());
        return baseFragment;
    }

    // The fragment's tag name serves as both its tag and its back stack entry name, which lets
    // backToRootHomeFragment find it by name. commitAllowingStateLoss does not throw after the
    // state is saved, but such a change may be lost on restore.
    public void replaceFragment(int containerId, BaseFragment fragment, boolean addToBackStack) {
        FragmentManager fragMan = getSupportFragmentManager();
        FragmentTransaction transaction = fragMan.beginTransaction();
        transaction.replace(containerId, fragment, fragment.getTagName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getTagName());
        }
        transaction.commitAllowingStateLoss();
    }

    // The commit and the pop are both queued, and executePendingTransactions runs them at once, so
    // the caller sees the fragment removed on return.
    public void removeFragment(BaseFragment fragment, boolean popBackStack) {
        FragmentManager fragMan = getSupportFragmentManager();
        FragmentTransaction transaction = fragMan.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();

        if (popBackStack) {
            fragMan.popBackStack();
        }
        fragMan.executePendingTransactions();
    }

    // Reuses an existing back stack entry when one has this fragment's tag name, and otherwise
    // rebuilds the stack with this fragment alone.
    public void backToRootHomeFragment(int containerId, BaseFragment fragment) {
        FragmentManager fragMan = getSupportFragmentManager();

        if (fragment != null && fragment instanceof HomeFragment) {
            // An existing HomeFragment with the same tag is marked as opened from the menu before
            // it is shown again.
            HomeFragment f = ((HomeFragment) fragMan.findFragmentByTag(fragment.getTagName()));
            if (f != null) {
                f.setFromMenu(true);
            }
        }

        // With flags 0 this pops everything above the named entry but keeps the entry itself. It
        // returns true only if such an entry exists, and in that case nothing new is added.
        if (fragMan.popBackStackImmediate(fragment.getTagName(), 0)) {
            return;
        }

        clearBackStack();

        FragmentTransaction transaction = fragMan.beginTransaction();
        transaction.replace(containerId, fragment, fragment.getTagName());
        transaction.addToBackStack(fragment.getTagName());
        transaction.commitAllowingStateLoss();

    }

    // Each popBackStackImmediate runs synchronously, so the count falls on every pass until the
    // loop ends at zero; the back stack listener may also fire during the pops.
    public void clearBackStack() {
        setRefresh(false);
        FragmentManager fragMan = getSupportFragmentManager();
        while (fragMan.getBackStackEntryCount() != 0) {
            fragMan.popBackStackImmediate();
        }
    }

    // A single dialog instance is reused, and the isAdded check keeps it from being added twice
    // while it is already attached.
    public void showDialog(String message, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance();
        }
        if (!progressDialog.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(progressDialog, "ProgressDialogFragment");
            transaction.commitAllowingStateLoss();
        }
    }

    // Each argument is a key, resolved to display text through StringsManager with the app-wide
    // context; a new dialog fragment is created on every call.
    public void showUpsellingNeededDialog(String titleKey, String messageKey, String positiveStringKey, @DrawableRes int drawableIdRes) {
        StringsManager manager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        String title = manager.getString(titleKey);
        String message = manager.getString(messageKey);
        String positive = manager.getString(positiveStringKey);
        UpsellingDialogFragment fragment = UpsellingDialogFragment.newInstance(title, message, positive, drawableIdRes);
        fragment.show(getSupportFragmentManager(), "UpsellingDialogFragment");
    }

    // Dismisses only a dialog that was created and is currently showing; allowing state loss lets
    // this run from onStop.
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.getDialog() != null && progressDialog.getDialog().isShowing()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    // The tracking object is put in the bundle only when it is non-null, while the tracking header
    // is always put.
    public void loadGenreDetailFragment(String genreName, String genreId, @Nullable TrackingObject to, TrackingHeader th) {
        Bundle bundle = new Bundle();
        bundle.putString("title", genreName);
        bundle.putString("path", genreId);
        if (to != null) bundle.putSerializable("tracking_object", to);
        bundle.putSerializable("tracking_header", th);
        GenreDetailFragment fragment = new GenreDetailFragment();
        fragment.setArguments(bundle);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    // Tracking header and object are built here from the section name rather than passed in by the
    // caller.
    public void loadSpecialFragment(String specialName, boolean isDebug) {
        TrackingHeader trackingHeader = TrackingHeader.getSpecialSectionHeader();
        TrackingObject trackingObject = AdobeReportingUtils.buildSpecialSectionTO(specialName);
        SpecialFragment fragment = SpecialFragment.newInstance(specialName, isDebug,trackingHeader,trackingObject);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    public void loadArtistFragment(int artistId, String name, TrackingObject to, TrackingHeader th) {
        Bundle bundle = new Bundle();
        bundle.putInt("artistid", artistId);
        bundle.putString("artistname", name);
        bundle.putSerializable("tracking_object", to);
        bundle.putSerializable("tracking_header", th);
        ArtistFragment artistFragment  = new ArtistFragment();
        artistFragment.setArguments(bundle);
        replaceFragment(getContainerLayout(), artistFragment, true);
    }

    public void loadArtistReviewFragment(ArtistReview artistReview){
        Bundle bundle = new Bundle();
        bundle.putSerializable("artistreview", artistReview);
        ArtistReviewFragment fragment = new ArtistReviewFragment();
        fragment.setArguments(bundle);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    // Opens My Music at position 0 with the default My Music tracking header and object.
    public void loadMyMusicFragment(boolean isDebug) {
        TrackingHeader trackingHeader = TrackingHeader.getMyMusicSectionHeader();
        TrackingObject trackingObject = AdobeReportingUtils.buildMyMusicHomeTO();
        loadMyMusicFragment(isDebug, 0, trackingHeader, trackingObject);
    }

    public void loadMyMusicFragment(boolean isDebug, int position, TrackingHeader trackingHeader, TrackingObject trackingObject) {
        MyMusicFragment fragment = MyMusicFragment.newInstance(isDebug, position, trackingHeader,trackingObject);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    public void loadPlaylistFragment(String id, boolean canEdit, boolean is_public, String title, TrackingObject trackingObjectExt, TrackingHeader trackingHeader) {
        PlaylistFragment fragment = PlaylistFragment.newInstance(id, canEdit, is_public, title, trackingObjectExt, trackingHeader,false);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    public void loadOfflineFragment(OfflineGenericObject offline, TrackingObject trackingObjectExt, TrackingHeader trackingHeader) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("offline", offline);
        bundle.putSerializable("tracking_object", trackingObjectExt);
        bundle.putSerializable("tracking_header", trackingHeader);
        OfflineDetailFragment fragment = new OfflineDetailFragment();
        fragment.setArguments(bundle);
        replaceFragment(getContainerLayout(), fragment, true);
    }


    // The numeric id is stored as a String under collectionID.
    public void loadAlbumFragment(int collectionId, TrackingObject trackingObjectExt, TrackingHeader trackingHeader) {
        Bundle bundle = new Bundle();
        bundle.putString("collectionID", Integer.toString(collectionId));
        bundle.putSerializable("tracking_object", trackingObjectExt);
        bundle.putSerializable("tracking_header", trackingHeader);
        ReleaseFragment fragment = new ReleaseFragment();
        fragment.setArguments(bundle);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    // The mode travels as its ordinal, so reordering ShowAllMode constants changes how stored
    // bundles are read; the query algorithm travels as its getValue number.
    public void loadShowAllPaginatedFragment(String title, ShowAllPaginatedFragment.ShowAllMode showAllMode, int contentId, @Nullable TrackingObject trackingObjectExt, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("showallmode", showAllMode.ordinal());
        bundle.putInt("contentId", contentId);
        bundle.putSerializable("tracking_object", trackingObjectExt);
        bundle.putSerializable("tracking_header", trackingHeader);
        bundle.putInt("query_algorithm", queryAlgorithm.getValue());
        ShowAllPaginatedFragment fragment = new ShowAllPaginatedFragment();
        fragment.setArguments(bundle);
        replaceFragment(getContainerLayout(), fragment, true);
    }

    // Despite its name, this opens the URL in an external app through an ACTION_VIEW intent after
    // passing it through StringUtils.appendHTTP. startActivity throws if no app can handle the
    // intent.
    public void loadWebFragment(String url) {
        Uri uri = Uri.parse(StringUtils.appendHTTP(url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    // Adding a flag that is already set changes nothing, because the set keeps one entry per type.
    public void setRefreshFlag(RefreshType refreshType) {
        this.refreshFlags.add(refreshType);
    }

    // Returns true and clears the flag only if it was set, so each request is consumed by a single
    // caller.
    public boolean popRefreshFlag(RefreshType refreshType) {
        return this.refreshFlags.remove(refreshType);
    }

    // Checks the flag without clearing it, unlike popRefreshFlag.
    public boolean isRefreshFlag(RefreshType refreshType) {
        return this.refreshFlags.contains(refreshType);
    }
}
