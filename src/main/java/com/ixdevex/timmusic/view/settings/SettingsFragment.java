/*
 * Runs the main settings screen opened from the menu. It binds a SettingsViewModel, shows the push
 * and autoplay flags from SessionManager in two switches, and acts as the SettingsView that the
 * model calls to navigate, show dialogs, switch offline mode and refresh. While resumed, it
 * listens for local ACTION_COUNTER_CHANGED broadcasts and asks the model to refresh its counter.
 * Sub-screens replace this fragment's container and go on the back stack. A data reset clears the
 * profile, user database, token, login times and player, then shows a confirmation whose button
 * restarts the app through HomeActivity.
 */
package com.ixdevex.timmusic.view.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.FragmentSettingsBinding;
import com.ixdevex.timmusic.notification.SongCounterReceiver;
import com.ixdevex.timmusic.presenter.SettingsViewModel;
import com.ixdevex.timmusic.userdb.UserDBManager;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.dialog.DialogUtils;
import com.ixdevex.timmusic.view.dialog.MultideviceLimitDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.login.AddNumberNoJoinInAppFragment;
import com.ixdevex.timmusic.view.login.DeviceManagementUpsellingPlatinumFragment;
import com.ixdevex.timmusic.view.login.ILoginViewCallback;
import com.ixdevex.timmusic.view.multidevice.MultideviceFragment;
import com.ixdevex.timmusic.view.profile.ProfileWebViewFragment;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.logs.CustomLog;

import app.prefs.EncryptedPreferences;

/**
 * Settings fragment, manage the settings of the App, from the main Menu
 */

public class SettingsFragment extends BaseFragment implements SettingsView, MultideviceLimitDialog.MultidevicedialogListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = SettingsFragment.class.getSimpleName();
    public FragmentSettingsBinding binding;
    private SwitchCompat notificationSwitch;
    private SwitchCompat autoplaySwitch;
    private ILoginViewCallback mCallback;

    /**
     * Each counter broadcast calls triggerRefreshCounter. The receiver is registered in onResume
     * and unregistered in onPause.
     */
    private SongCounterReceiver localReceiver = new SongCounterReceiver() {
        @Override
        public void onActionCounterChanged(Context context, Intent intent) {
            triggerRefreshCounter();
        }
    };

    /**
     * The switch references come from the layout root; populateView tolerates either one being
     * null.
     */
    private void initView(ViewGroup v) {
        notificationSwitch = (SwitchCompat) v.findViewById(R.id.notifiche_switch);
        autoplaySwitch = (SwitchCompat) v.findViewById(R.id.autoplay_switch);
    }

    private void populateView() {

        if (notificationSwitch != null) {
            // The listener is attached before setChecked, so the programmatic change does call
            // onCheckedChanged. The isPressed check there keeps it from reaching the view model.
            notificationSwitch.setOnCheckedChangeListener(this);
            notificationSwitch.setChecked(SessionManager.getInstance().isPushEnable());

        }

        if (autoplaySwitch != null) {
            autoplaySwitch.setOnCheckedChangeListener(this);
            autoplaySwitch.setChecked(SessionManager.getInstance().isAutoPlayEnable());
        }
    }

    private void triggerRefreshCounter() {
        // Does nothing while the model has not been created yet.
        if (viewModel != null)
            SettingsViewModel.class.cast(viewModel).refreshCounter();
    }

    @Override
    public void goToAddNumberInAppSection() {
        AddNumberNoJoinInAppFragment addNumberNoJoinInAppFragment = AddNumberNoJoinInAppFragment.newInstance(AdobeReportingUtils.buildSettingsAddNumberDispositivoTO());
        // Replaces the content of this fragment's container, found by getId(), with the add-number
        // screen and its settings tracking object.
        replaceFragment(getId(), addNumberNoJoinInAppFragment, true);
    }

    @Override
    public void goToUpsellingPlatinum() {
        DeviceManagementUpsellingPlatinumFragment deviceManagementUpsellingPlatinumFragment = DeviceManagementUpsellingPlatinumFragment.newInstance(AdobeReportingUtils.buildSettingsUpsellingDispositivoTO(), true);
        replaceFragment(getId(), deviceManagementUpsellingPlatinumFragment, true);
    }

    @Override
    public void gotoAssistenzaSection() {
        // Only a HomeActivity host can open the assistance section; with any other host the
        // request is ignored.
        if (getActivity() != null && getActivity() instanceof HomeActivity)
            HomeActivity.class.cast(getActivity()).openAssistanceSection();
    }


    /**
     * Naviga alla sezione impostazioni audio
     */
    @Override
    public void gotoAudioSection() {
        // The tracking object is passed as the serializable "tracking_object" argument. The
        // transaction is built by hand and added to the back stack under the new fragment's tag
        // name, so going back returns to settings.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tracking_object", AdobeReportingUtils.buildSettingsAudioTO());
        SettingsAudioFragment fragment = SettingsAudioFragment.newInstance();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(getId(), fragment);
        fragmentTransaction.addToBackStack(fragment.getTagName());
        fragmentTransaction.commit();
    }

    @Override
    public void gotoMultideviceSection() {
        MultideviceFragment multideviceFragment = MultideviceFragment.newInstance();
        replaceFragment(getId(), multideviceFragment, true);
    }


    @Override
    public void gotoSubscriptionInfoSection() {
        // Uses the same manual pattern as gotoAudioSection, with the subscription-info tracking
        // object.
        Bundle bundle = new Bundle();
        bundle.putSerializable("tracking_object", AdobeReportingUtils.buildSettingsInfoAbbonamentoTO());
        SettingsSubscriptionInfoFragment settingsSubscriptionInfoFragment = SettingsSubscriptionInfoFragment.newInstance();
        settingsSubscriptionInfoFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(getId(), settingsSubscriptionInfoFragment);
        fragmentTransaction.addToBackStack(settingsSubscriptionInfoFragment.getTagName());
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws a RuntimeException naming the host class when that class does not implement
        // ILoginViewCallback.
        if (!(getActivity() instanceof ILoginViewCallback)) {
            throw new RuntimeException("The activity " + getActivity().getClass().getName() + " doesn't implement the interface " + ILoginViewCallback.class.getName() + " required by " + SettingsFragment.class.getName());
        }
        mCallback = ILoginViewCallback.class.cast(getActivity());
    }

    /**
     * onCheckedChanged.
     * Event from the notification and autoplay switches; only changes made by the user are handled.
     *
     * @param buttonView the switch
     * @param isChecked  isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Dispatches by view id. isPressed is true only while the user is touching the switch, so
        // when populateView sets autoplay to true, this runs with isPressed false and the model is
        // not called.
        switch (buttonView.getId()) {
            case R.id.notifiche_switch:
                if (notificationSwitch.isPressed())
                    ((SettingsViewModel) viewModel).onNotificationRequested(isChecked);
                break;
            case R.id.autoplay_switch:
                if (autoplaySwitch.isPressed())
                    ((SettingsViewModel) viewModel).onAutoplayRequested(isChecked);
                break;
            default:
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both switches are taken from the root before it is returned; the root must be a
        // ViewGroup for the cast.
        initView((ViewGroup) getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_settings));
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_settings);
    }


    @Override
    public void onCancelMultideviceDialog() {

    }

    @Override
    public void onDataResetRequested() {


        // The first dialog asks for confirmation, using the StringsManager keys reset.title and
        // reset.alert; its negative button only closes the dialog.
        new AlertDialogFragment.AlertDialogFragmentBuilder().setTitle(StringsManager.getInstance(getActivity()).getString("reset.title")).setMessage(StringsManager.getInstance(getActivity()).getString("reset.alert"))
                .positiveBtn(getString(R.string.dialog_resetprofile_positivebtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialog) {
                        dialog.cancel();


                        // All stored state is cleared before onResetProfileDialogDone, so the
                        // restart it offers begins from a reset profile with both last-login times
                        // at 0.
                        SessionManager.getInstance().resetProfile();

                        // Reset user db data
                        UserDBManager.getInstance().deleteUserInfo();

                        // Reset JWT
                        SessionManager.getInstance().setJWTToken(null);

                        // Reset last login times for both auth levels
                        EncryptedPreferences.getInstance().putLong("lastLoginLight", 0L);
                        EncryptedPreferences.getInstance().putLong("lastLoginStrong", 0L);


                        // Reset forced 30 sec mode
                        SessionManager.getInstance().setForcedTo30Sec(false);

                        // Reset player
                        QueueManager.getInstance().resetPlayer();

                        onResetProfileDialogDone();
                    }
                }).negativeBtn(getString(R.string.dialog_resetprofile_negativebtn), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialog) {
                dialog.cancel();
            }
        }).build().show(((BaseActivity) getActivity()).getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLogoutDone() {
        // Nothing happens when the fragment is detached.
        if (getActivity() == null)
            return;
        Intent sessioneScadutaSplash = new Intent(getActivity(),
                SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the splash screen in a new task and removes the
        // existing activities; the process then ends with System.exit(0).
        sessioneScadutaSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(sessioneScadutaSplash);
        System.exit(0);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the receiver is active only while the fragment
        // is resumed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
    }

    /**
     * Show reset confirmation dialog; confirming restarts the app
     */
    public void onResetProfileDialogDone() {


        // This dialog cannot be cancelled, so its single button, which restarts the app through
        // HomeActivity, is the only way out.
        new AlertDialogFragment.AlertDialogFragmentBuilder().setTitle(StringsManager.getInstance(getActivity()).getString("reset.title")).setMessage(StringsManager.getInstance(getActivity()).getString("reset_confirmed.alert"))
                .setCancelable(false)
                .positiveBtn(getString(R.string.dialog_resetprofile_neutralbtn), new AlertDialogFragment.BtnCallback() {
                    @Override
                    public void onClickBtn(DialogInterface dialog) {
                        dialog.cancel();

                        // Restart the app
                        HomeActivity.class.cast(getActivity()).restartApp();

                    }
                })
                .build().show(((BaseActivity) getActivity()).getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes once on resume, before registering, so changes made while the receiver was
        // unregistered are still picked up.
        triggerRefreshCounter();
        IntentFilter counterFilter = new IntentFilter("ACTION_COUNTER_CHANGED");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, counterFilter);
    }

    @Override
    public void onSettingsClick() {


    }

    @Override
    public void onStart() {
        super.onStart();
        // On every start, marks SETTINGS as the current menu section and enables the menu; the
        // host must be a HomeActivity.
        HomeActivity.class.cast(getActivity()).notifyMenuSection(MenuHelper.ItemType.SETTINGS);
        // Menu abilitato
        HomeActivity.class.cast(getActivity()).enableMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");

        // The binding and the model are created once. The snackbar, toolbar and switches below are
        // set again on every pass.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentSettingsBinding) bindingView;

            viewModel = new SettingsViewModel(this);
            binding.setSettings((SettingsViewModel) viewModel);
        }

        // Reads force_snackbar_notification from the arguments, defaulting to false when the key
        // is absent.
        SettingsViewModel.class.cast(viewModel).showSnackBar(getArguments().getBoolean("force_snackbar_notification", false));

        setToolbar(getString(R.string.drawer_item_settings));
        populateView();

    }

    @Override
    public void openProfileWebView(String url, String shortId) {

        ProfileWebViewFragment profileWebViewFragment = ProfileWebViewFragment.newInstance(url, shortId);
        replaceFragment(getId(), profileWebViewFragment, true);

    }

    @Override
    public void setOfflineMode(boolean isOffline) {
        // Passes the new state to the snackbar and to the host's menu and offline handling. Going
        // online also restarts the app: with isOffline false, the last call is restartApp.
        SettingsViewModel.class.cast(viewModel).showSnackBar(isOffline);
        HomeActivity.class.cast(getActivity()).handleMenuOfflineModeFromSettings(isOffline);
        HomeActivity.class.cast(getActivity()).handleOfflineMode(isOffline, false);
        if (!isOffline)
            HomeActivity.class.cast(getActivity()).restartApp();
    }


    @Override
    public void showDeviceLimitExceededError() {
        if (getActivity() == null)
            return; // Not attached

        // Adds the limit dialog under its simple class name, with this fragment as its target and
        // request code 0. commitAllowingStateLoss lets the commit go through even after the state
        // has been saved.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = MultideviceLimitDialog.newInstance();

        ((MultideviceLimitDialog) prev).setTargetFragment(this, 0);

        ft.add(prev, MultideviceLimitDialog.class.getSimpleName());
        ft.commitAllowingStateLoss();

    }

    @Override
    public void showDialogSwitchOfflineOnlineDisabledOnAutoMode() {
        // The dialog is shown only when the host is a BaseActivity, because it needs that
        // activity's support fragment manager.
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            DialogUtils.showDialogSwitchOfflineOnlineDisabledOnAutoMode(((BaseActivity) getActivity()).getSupportFragmentManager());
    }

    @Override
    public void goToMyMusicOffline() {
        HomeActivity.class.cast(getActivity()).restartApp();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void refreshAll() {
        // Re-evaluates every binding expression against the current model.
        binding.invalidateAll();
    }

    @Override
    public void refreshOfflineMode(boolean isOffline) {
        // Only a change to online restarts the app; a change to offline does nothing here.
        if (!isOffline)
            HomeActivity.class.cast(getActivity()).restartApp();
    }

    @Override
    public void showLoading(boolean setRegistrationType) {
        showProgressDialog();
    }

    @Override
    public void showUpsellingNeededDialog_offline() {
        ((HomeActivity) getmActivity()).showUpsellingNeededDialog_offline();
    }
}
