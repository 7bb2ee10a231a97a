/*
 * Abstract base for the app's fragments: it keeps the host activity from attach to detach and
 * hands toolbar, refresh-flag and fragment-replacement calls to that host, cast to BaseActivity.
 * It drives an optional ViewModel through start, stop and destroy as the lifecycle runs, and it
 * reuses one data-binding view when the view is recreated. It restores a TrackingObject from
 * arguments or saved state and reports it. It shows a progress dialog and several alert dialogs,
 * three of which share counterDialog, so a new one is built only while the previous one is not
 * shown.
 */
package com.ixdevex.timmusic.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.dialog.ProgressDialogFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import app.prefs.EncryptedPreferences;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getCanonicalName();
    /**
     * Survives onDestroyView, so getPersistentView can return the same root again; it is inflated
     * anew only when null or when the host reports a refresh.
     */
    public ViewDataBinding bindingView;
    private Activity mActivity;
    /**
     * Created lazily once and then reused, so dismissProgressDialog always acts on the same
     * instance that showProgressDialog added.
     */
    private ProgressDialogFragment progressDialog;
    /**
     * Reset to false each time getPersistentView inflates a fresh binding; subclasses set it
     * through setHasInitializedRootView so they can skip setting up a reused view again.
     */
    public boolean hasInitializedRootView = false;
    /**
     * Optional; when set, it is started in onStart, stopped in onStop and destroyed in onDestroy.
     */
    public ViewModel viewModel;

    /**
     * Shared by displayUpsellingDialog, manageFirstWarningMessage and manageRatingMessage; each
     * builds a new dialog only when this one is null or no longer shown.
     */
    private AlertDialogFragment counterDialog;

    /**
     * Loaded in onViewCreated under the key "tracking_object" and written back under the same key
     * in onSaveInstanceState.
     */
    public TrackingObject trackingObject;

    /**
     * Applied in onStart: true shows the host's support action bar and false hides it, unless
     * canManageToolbarVisibility returns false.
     */
    public boolean showActivityToolbar() {
        return true;
    }

    /**
     * Returning false leaves the action bar exactly as the host or a previous fragment left it.
     */
    public boolean canManageToolbarVisibility() {
        return true;
    }

    /**
     * Does nothing while detached or when the host has no support action bar; the cast assumes the
     * host is an AppCompatActivity.
     */
    private void disableActivityToolbar() {
        if ((AppCompatActivity) getmActivity() != null && ((AppCompatActivity) getmActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getmActivity()).getSupportActionBar().hide();
        }
    }

    private void enableActivityToolbar() {
        if ((AppCompatActivity) getmActivity() != null && ((AppCompatActivity) getmActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getmActivity()).getSupportActionBar().show();
        }
    }

    /**
     * Runs on every onStart, so the visibility is applied again each time the fragment comes back
     * into view.
     */
    private void setToolbarVisibility() {
        if (canManageToolbarVisibility()) {
            if (showActivityToolbar()) {
                enableActivityToolbar();
            } else {
                disableActivityToolbar();
            }
        }
    }

    public String getTagName() {
        return getClass().getSimpleName();
    }

    /**
     * Null before onAttach and after onDetach; the delegating helpers below check for this before
     * casting.
     */
    public Activity getmActivity() {
        return mActivity;
    }

    /**
     * Refresh flags are stored on the host BaseActivity; when detached the call is dropped without
     * effect.
     */
    public void setRefreshFlag(BaseActivity.RefreshType type) {
        if (getmActivity() != null) {
            ((BaseActivity) getmActivity()).setRefreshFlag(type);
        }
    }

    /**
     * Returns false while detached; otherwise the result comes from the host's popRefreshFlag.
     */
    public boolean popRefreshFlag(BaseActivity.RefreshType type) {
        return getmActivity() != null && ((BaseActivity) getmActivity()).popRefreshFlag(type);
    }

    public boolean isRefreshFlag(BaseActivity.RefreshType type) {
        return getmActivity() != null && ((BaseActivity) getmActivity()).isRefreshFlag(type);
    }

    /**
     * Empty hook; subclasses override it to react when offline mode is switched.
     */
    public void refreshOfflineMode(boolean isOfflineEnable) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context overload casts to Activity, so it assumes the fragment is always hosted by
        // an Activity.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that helpers called after detach find null and skip their work instead of
        // touching a stale activity.
        mActivity = null;
    }

    @Override
    public void onAttach(Activity activity) {
        CustomLog.d(TAG, this + " onAttach activity= " + activity);
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            // The view model starts before the toolbar visibility is applied.
            viewModel.start();
        }
        setToolbarVisibility();
    }

    /*
       This helper function used to set toolbar from class which inherits base fragment
    */
    public void setToolbar(String title, int icon, int toolbarMenu, View.OnClickListener clickListener) {
        if (getmActivity() == null) {
            return;
        }
        ((BaseActivity) getmActivity()).setToolbar(title, icon, toolbarMenu, clickListener);
    }

    public void setToolbar(String title) {
        // Passes 0 for the icon and the menu and no click listener; how these are treated is up to
        // BaseActivity.setToolbar.
        setToolbar(title, 0, 0, null);
    }

    public boolean onBack() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            // The progress dialog is dismissed here only when a view model is set; without one, a
            // shown progress dialog stays until dismissProgressDialog is called.
            viewModel.stop();
            dismissProgressDialog();
        }
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard of whatever view holds focus in the host before pausing; assumes
        // the fragment is still attached.
        View view = getmActivity().getCurrentFocus();
        if (view != null) {
            hideKeyboard(view.getWindowToken());
        }
        super.onPause();
    }

    public void hideKeyboard(IBinder iBinder) {
        InputMethodManager imm = (InputMethodManager) getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(iBinder, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public View getPersistentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState, int layoutResID) {
        // The BaseActivity cast is reached only when isAdded() is true, because of the
        // short-circuit; otherwise the existing binding's root is returned unchanged.
        if (bindingView == null || (isAdded() && ((BaseActivity) getmActivity()).isRefresh())) {
            bindingView = DataBindingUtil.inflate(inflater, layoutResID, container, false);
            // A fresh view needs setting up again, so the subclass is told the root is not
            // initialised.
            hasInitializedRootView = false;
        }
        return bindingView.getRoot();
    }

    public void setHasInitializedRootView(boolean initializedRootView) {
        hasInitializedRootView = initializedRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // retain this fragment
        setRetainInstance(true);

        // On a first creation the object comes from the arguments; after recreation it comes from
        // the saved state written by onSaveInstanceState.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                this.trackingObject = (TrackingObject) getArguments().getSerializable("tracking_object");
            }

        } else {
            this.trackingObject = (TrackingObject) savedInstanceState.getSerializable("tracking_object");

        }

        // Runs on every view creation, so trackState is reported again when a view is rebuilt or
        // restored.
        this.trackEvent();
    }

    public void trackEvent() {
        if (trackingObject != null) {
            trackingObject.trackState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (trackingObject != null) {
            outState.putSerializable("tracking_object", trackingObject);
        }
        super.onSaveInstanceState(outState);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment.newInstance();
        }

        // The isAdded check prevents adding the same dialog fragment twice;
        // commitAllowingStateLoss lets it be shown even after state was saved.
        if (!progressDialog.isAdded()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(progressDialog, "ProgressDialogFragment");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Dismisses a dialog that is showing or still waiting to be added, so calling it when none was
     * shown does nothing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.getDialog() != null && progressDialog.getDialog().isShowing()) {
            progressDialog.dismissAllowingStateLoss();
        } else if (progressDialog != null && progressDialog.getFragmentManager() != null) {
            progressDialog.getFragmentManager().beginTransaction().remove(progressDialog).commitAllowingStateLoss();
        }
    }

    /**
     * Requires the host to be a BaseActivity; the call has no detach guard.
     */
    public void replaceFragment(int containerId, BaseFragment fragment, boolean addToBackStack) {
        ((BaseActivity) getmActivity()).replaceFragment(containerId, fragment, addToBackStack);
    }

    public void removeFragment(BaseFragment fragment, boolean addToBackStack) {
        ((BaseActivity) getmActivity()).removeFragment(fragment, addToBackStack);
    }

    public void displaySubscriptionAlert(String errorMessage) {
        CustomLog.d(TAG, "displaySubscriptionAlert " + this);
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(getString(R.string.alert_subscription_title))
                .setMessage(errorMessage);
        // TIM_USER users get a subscribe button that opens subscription choice on HomeActivity
        // plus a dismiss button; every other user type gets only a dismiss button with different
        // text.
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            builder.positiveBtn(getString(R.string.alert_subscription_positivebtn), new AlertDialogFragment.BtnCallback() {
                @Override
                public void onClickBtn(DialogInterface dialogInterface) {
                    dialogInterface.cancel();
                    ((HomeActivity) getmActivity()).chooseSubscription(false, false);
                }
            })
                    .negativeBtn(getString(R.string.alert_subscription_negativebtn), new AlertDialogFragment.BtnCallback() {
                        @Override
                        public void onClickBtn(DialogInterface dialogInterface) {
                            dialogInterface.cancel();
                        }
                    });
        } else {
            builder.negativeBtn(getString(R.string.alert_subscription_negativebtn_not_tim), new AlertDialogFragment.BtnCallback() {
                @Override
                public void onClickBtn(DialogInterface dialogInterface) {
                    dialogInterface.cancel();
                }
            });
        }
        AlertDialogFragment fragmentDialog = builder.build();
        // Not cancelable, so the user must close it with one of its buttons.
        fragmentDialog.setCancelable(false);
        fragmentDialog.show(
                ((BaseActivity) getmActivity()).getSupportFragmentManager(), "dialog");
    }

    public void displayTimUserAlert() {
        // The message text is looked up in StringsManager under "action.notRecognised".
        String messg = StringsManager.getInstance(getActivity()).getString("action.notRecognised");

        AlertDialogFragment fragmentDialog = new AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitle(getString(R.string.alerttimuser_title))
                .setMessage(messg)
                .positiveBtn(getString(R.string.alerttimuser_positiveBtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialogInterface) {
                        dialogInterface.cancel();
                    }
                })
                .build();
        fragmentDialog.setCancelable(false);
        fragmentDialog.show(
                ((BaseActivity) getmActivity()).getSupportFragmentManager(), "dialog");
    }

    public void displayUpsellingDialog(boolean withWarning) {
        String message;
        message = AppHelpers.getText("song.monthLimitMessage");

        // With a warning, the month-warning text replaces the month-limit text loaded just above.
        if (withWarning) {
            message = AppHelpers.getText("song.monthWarningMessage");
        }

        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder();
        builder.setTitle(SharedContextHolder.getInstance().getContext().getString(R.string.alert));
        builder.setMessage(message);

        // The subscribe button is offered only when offline mode is off; offline, the dialog has
        // just the close button.
        if (!SessionManager.getInstance().isOfflineModeEnable()) {
            builder.positiveBtn(AppHelpers.getText("song.monthLimitButton.android"), new AlertDialogFragment.BtnCallback() {
                @Override
                public void onClickBtn(DialogInterface dialogInterface) {
                    // Checked because the button may be pressed after the fragment has detached.
                    if (getmActivity() != null) {
                        ((HomeActivity) getmActivity()).chooseSubscription(false, false);
                    }
                    dialogInterface.cancel();
                }
            });
        }

        builder.negativeBtn(AppHelpers.getString(R.string.settings_closedialog), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialogInterface) {
                dialogInterface.cancel();
            }
        });

        builder.setCancelable(false);
        // Skipped while a dialog from this method or from the other two counter-dialog methods is
        // still shown, so they never stack on each other.
        if (counterDialog == null || !counterDialog.isShown()) {
            counterDialog = builder.build();
            counterDialog.show(((BaseActivity) getmActivity()).getSupportFragmentManager(), "dialog");
        }
    }

    public void manageFirstWarningMessage() {
        String message;
        // PLATINUM profiles read a separate text key; every other profile type uses the common
        // one.
        if (SessionManager.getInstance().getProfileType() == ProfileType.PLATINUM) {
            message = AppHelpers.getText("song.firstWarningMessage.platinum");
        } else {
            message = AppHelpers.getText("song.firstWarningMessage");
        }
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder();
        builder.setTitle(SharedContextHolder.getInstance().getContext().getString(R.string.alert));
        builder.setMessage(message);

        builder.negativeBtn(SharedContextHolder.getInstance().getContext().getString(R.string.settings_closedialog), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialogInterface) {
                // Stores the hash of the text that was shown, so a changed message text yields a
                // different stored value.
                EncryptedPreferences.getInstance().putInt("firstwarninghash", message.hashCode());
                dialogInterface.cancel();
            }
        });

        builder.setCancelable(false);

        if (counterDialog == null || !counterDialog.isShown()) {
            counterDialog = builder.build();
            counterDialog.show(((BaseActivity) getmActivity()).getSupportFragmentManager(), "dialog");
        }
    }

    public void manageRatingMessage() {
        String message = AppHelpers.getText("song.ratingMessage");

        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder();
        builder.setTitle(SharedContextHolder.getInstance().getContext().getString(R.string.alert));
        builder.setMessage(message);

        builder.negativeBtn(getString(R.string.rating_button_cancel), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialogInterface) {
                // Cancel and Rate both store show_rating as false in EncryptedPreferences, while
                // Later only clears the flag in SessionManager.
                EncryptedPreferences.getInstance().putBoolean("show_rating", false);
                dialogInterface.cancel();
            }
        });
        builder.positiveBtn(getString(R.string.rating_button_ok), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialogInterface) {
                EncryptedPreferences.getInstance().putBoolean("show_rating", false);
                dialogInterface.cancel();
                String appPackageName = ((BaseActivity) getmActivity()).getPackageName(); // getPackageName() from Context or Activity object

                try {
                    // The market URI opens a store app; if no activity handles it, the same
                    // package id is opened as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        builder.neutralBtn(getString(R.string.rating_button_later), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialogInterface) {
                dialogInterface.cancel();
                SessionManager.getInstance().setShowRating(false);
            }
        });
        builder.setCancelable(false);

        if (counterDialog == null || !counterDialog.isShown()) {
            counterDialog = builder.build();
            counterDialog.show(((BaseActivity) getmActivity()).getSupportFragmentManager(), "dialog");
        }
    }

}
