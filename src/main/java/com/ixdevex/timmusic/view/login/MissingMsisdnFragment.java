/*
 * The two actions are routed differently: access without subscription goes to the host activity,
 * taken as ILoginViewCallback in onActivityCreated, while retry restarts the process from the
 * splash. onCreate loads the StringsManager that onViewCreated needs for the underlined access
 * label, so that order is required. The host's back press is disabled from onResume until onStop.
 */
package com.ixdevex.timmusic.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentMissingMsisdnBinding;
import com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * Shown when the MSISDN is missing: offers a retry or access without subscription.
 *
 */
public class MissingMsisdnFragment extends BaseFragment implements MissingMsisdnView {

    private static final String HIDE_ACTIVITY_TOOLBAR = "hide_activity_toolbar";
    private static final String TRACKING_OBJECT = "tracking_object";

    private FragmentMissingMsisdnBinding mBinding;
    private boolean mHideActivityToolbar;
    private ILoginViewCallback mCallback;
    private StringsManager mStringsManager;

    public static MissingMsisdnFragment newInstance(TrackingObject trackingObject, boolean hideActivityToolbar) {
        Bundle args = new Bundle();
        MissingMsisdnFragment fragment = new MissingMsisdnFragment();
        args.putSerializable(TRACKING_OBJECT, trackingObject);
        args.putBoolean(HIDE_ACTIVITY_TOOLBAR, hideActivityToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only on a BaseActivity host; true disables back presses and false re-enables them.
     */
    private void disableBackPressed(boolean isEnabled) {
        if (getmActivity() instanceof BaseActivity)
            BaseActivity.class.cast(getmActivity()).setDisableBackPressed(isEnabled);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here, before onViewCreated, which reads the access label from it.
        mStringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        // Requires the arguments set by newInstance.
        mHideActivityToolbar = getArguments().getBoolean(HIDE_ACTIVITY_TOOLBAR, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_missing_msisdn);
    }

    @Override
    public boolean showActivityToolbar() {
        return !mHideActivityToolbar;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar title comes from an app resource, while the access label below comes from
        // StringsManager.
        super.setToolbar(getString(R.string.login_light_toolbar_title));

        mBinding = (FragmentMissingMsisdnBinding) super.bindingView;
        MissingMsisdnViewModel viewModel = new MissingMsisdnViewModel(this);
        super.viewModel = viewModel;
        mBinding.setMissingMsisdnModel(viewModel);

        String textWithoutSub = mStringsManager.getString("login.failed.wifi.button.access");
        SpannableString content = new SpannableString(textWithoutSub);
        // The underline spans the whole label, from 0 to its length; a 20-character label gets
        // span 0 to 20, and the last 0 is the span flags.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        mBinding.accessWithoutSubscription.setText(content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must implement ILoginViewCallback, which onAccessWithoutSubscriptionClick
        // calls; otherwise a RuntimeException names the activity, the interface and this class.
        if (getActivity() instanceof ILoginViewCallback) {
            mCallback = ILoginViewCallback.class.cast(getActivity());
        } else {
            throw new RuntimeException(new StringBuilder()
                    .append("The activity ").append(getActivity().getClass().getName())
                    .append(" doesn't implement the interface ")
                    .append(ILoginViewCallback.class.getName())
                    .append(" required by ").append(MissingMsisdnFragment.class.getName()).toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back press stays disabled from resume until onStop, so it is re-enabled only once the
        // screen is no longer visible.
        disableBackPressed(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        disableBackPressed(false);
    }

    @Override
    public void onAccessWithoutSubscriptionClick() {
        mCallback.onAccessWithoutSubscriptionClick();
    }

    @Override
    public void onRetryRequest() {
        Intent i = new Intent(getmActivity(), SplashActivity.class);
        // Only NEW_TASK is set, unlike the upselling screen's restart, which also clears the task;
        // System.exit(0) then ends the process after the splash is started.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        System.exit(0);
    }
}
