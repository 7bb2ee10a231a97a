/*
 * Shows an upselling screen in the login flow, with its own toolbar back button and linkified
 * bottom text. Its single action, the upgrade click, is forwarded to the host activity, which must
 * implement ILoginViewCallback. An argument flag read in onCreate decides whether the activity
 * toolbar is shown as well.
 */
package com.ixdevex.timmusic.view.login;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentDeviceManagementUpsellingPlatinumBinding;
import com.ixdevex.timmusic.presenter.login.DeviceManagementUpsellingPlatinumViewModel;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusicutils.reporting.TrackingObject;

public class DeviceManagementUpsellingPlatinumFragment extends BaseFragment implements DeviceManagementUpsellingPlatinumView {

    private boolean mHideActivityToolbar;
    private FragmentDeviceManagementUpsellingPlatinumBinding mBinding;
    /**
     * Host activity used as the callback, set in onActivityCreated.
     */
    private ILoginViewCallback mCallback;

    public DeviceManagementUpsellingPlatinumFragment() {
    }

    public static DeviceManagementUpsellingPlatinumFragment newInstance(TrackingObject trackingObject,
                                                                        boolean hideActivityToolbar) {
        Bundle args = new Bundle();
        DeviceManagementUpsellingPlatinumFragment fragment = new DeviceManagementUpsellingPlatinumFragment();
        args.putSerializable("tracking_object", trackingObject);
        args.putBoolean("hide_activity_toolbar", hideActivityToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int contentView = R.layout.fragment_device_management_upselling_platinum;
        return getPersistentView(inflater, container, savedInstanceState, contentView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so arguments must be set through newInstance;
        // a missing flag means the toolbar is shown.
        mHideActivityToolbar = getArguments().getBoolean("hide_activity_toolbar", false);
    }

    @Override
    public boolean showActivityToolbar() {
        // Inverted because the argument says hide while this override answers whether to show.
        return !mHideActivityToolbar;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentDeviceManagementUpsellingPlatinumBinding) bindingView;

        DeviceManagementUpsellingPlatinumViewModel viewModel = new DeviceManagementUpsellingPlatinumViewModel(this);
        this.viewModel = viewModel;
        mBinding.setDeviceManagementUpselling(viewModel);
        // Makes links inside the bottom text tappable.
        mBinding.bottomText.setMovementMethod(LinkMovementMethod.getInstance());

        // The layout's own toolbar gets the back action, separate from the activity toolbar
        // controlled above.
        mBinding.toolbar.setNavigationIcon(R.drawable.ico_back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the click when no activity is available.
                if (getmActivity() != null)
                    getmActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A host without ILoginViewCallback fails here with a RuntimeException naming it, so
        // mCallback is set before any click arrives.
        if (!(getActivity() instanceof ILoginViewCallback)) {
            throw new RuntimeException("The activity " +
                    getActivity().getClass().getName() + " doesn't implement the interface " +
                    ILoginViewCallback.class.getName() + " required by " + DeviceManagementUpsellingPlatinumFragment.class.getName());
        } else {
            mCallback = ILoginViewCallback.class.cast(getActivity());
        }
    }

    //Button Click
    @Override
    public void onUpsellingToPlatinumClick() {
        // Relies on onActivityCreated having already set the callback.
        mCallback.onUpsellingToPlatinum();
    }
}
