/*
 * Platinum upselling screen. LoginStrongUpsellingPlatinumViewModel is bound to the layout with
 * this fragment as its view. Closing clears the session and restarts the app from the splash,
 * while upgrading is handed to the host activity taken as ILoginViewCallback in onActivityCreated.
 * The host's back press is disabled from onResume until onStop.
 */
package com.ixdevex.timmusic.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.timmusic.databinding.FragmentLoginStrongUpsellingPlatinumBinding;
import com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;

public class LoginStrongUpsellingPlatinumFragment extends BaseFragment implements LoginStrongUpsellingPlatinumView {

    private static final String HIDE_ACTIVITY_TOOLBAR = "hide_activity_toolbar";
    private static final String TRACKING_OBJECT = "tracking_object";

    private FragmentLoginStrongUpsellingPlatinumBinding mBinding;
    private boolean mHideActivityToolbar;
    private ILoginViewCallback mCallback;

    /**
     * It is static, so it uses the shared application context instead of an activity; NEW_TASK is
     * needed to start an activity from a non-activity context, and System.exit(0) ends the process
     * after the splash is queued.
     */
    private static void restartApp() {
        Intent i = new Intent(SharedContextHolder.getInstance().getContext(), SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SharedContextHolder.getInstance().getContext().startActivity(i);
        System.exit(0);
    }

    /**
     * Acts only on a BaseActivity host; the argument goes to setDisableBackPressed unchanged, so
     * true disables back presses.
     */
    private void disableBackPressed(boolean isEnabled) {
        if (getmActivity() instanceof BaseActivity)
            BaseActivity.class.cast(getmActivity()).setDisableBackPressed(isEnabled);
    }

    public static LoginStrongUpsellingPlatinumFragment newInstance(TrackingObject trackingObject, boolean hideActivityToolbar) {
        Bundle args = new Bundle();
        LoginStrongUpsellingPlatinumFragment fragment = new LoginStrongUpsellingPlatinumFragment();
        args.putSerializable(TRACKING_OBJECT, trackingObject);
        args.putBoolean(HIDE_ACTIVITY_TOOLBAR, hideActivityToolbar);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentLoginStrongUpsellingPlatinumBinding) super.bindingView;
        LoginStrongUpsellingPlatinumViewModel viewModel = new LoginStrongUpsellingPlatinumViewModel(LoginStrongUpsellingPlatinumFragment.this);
        super.viewModel = viewModel;
        mBinding.setUpsellingViewModel(viewModel);
    }


    @Override
    public void onCloseClick() {
        // The auto genre path, session and line are cleared before restartApp, because that call
        // ends the process right after starting the splash.
        AutoManager.getInstance().setGenresFullListPath(null);
        SessionManager.getInstance().resetAll(false);
        SessionManager.getInstance().setLine(null);
        restartApp();
    }

    @Override
    public void onUpsellingToPlatinumClick() {
        mCallback.onUpsellingToPlatinum();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance.
        mHideActivityToolbar = getArguments().getBoolean(HIDE_ACTIVITY_TOOLBAR, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_login_strong_upselling_platinum);
    }

    @Override
    public boolean showActivityToolbar() {
        return !mHideActivityToolbar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must implement ILoginViewCallback, which onUpsellingToPlatinumClick calls;
        // otherwise a RuntimeException names the activity, the interface and this class.
        if (getActivity() instanceof ILoginViewCallback) {
            mCallback = ILoginViewCallback.class.cast(getActivity());
        } else {
            throw new RuntimeException(new StringBuilder()
                    .append("The activity ").append(getActivity().getClass().getName())
                    .append(" doesn't implement the interface ")
                    .append(ILoginViewCallback.class.getName())
                    .append(" required by ").append(LoginStrongUpsellingPlatinumFragment.class.getName()).toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back press stays disabled from resume until onStop, not onPause, so it is re-enabled
        // only once the screen is no longer visible.
        disableBackPressed(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        disableBackPressed(false);
    }
}
