/*
 * Shows an add-number prompt during login for a given user name, and blocks back navigation from
 * resume until stop. The host activity must implement ILoginViewCallback. Insert forwards the user
 * name to the host, and the try option asks it to go home. Arguments are read in onCreate, before
 * onViewCreated builds the view model with that name. An argument flag can also hide the activity
 * toolbar.
 */
package com.ixdevex.timmusic.view.login;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentAddNumberNoJoinLoginStrongBinding;
import com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusicutils.reporting.TrackingObject;

public class AddNumberNoJoinLoginStrongFragment extends BaseFragment implements AddNumberNoJoinLoginStrongView {
    private FragmentAddNumberNoJoinLoginStrongBinding mBinding;
    private String mUsername;
    private ILoginViewCallback mCallback;

    private boolean mHideActivityToolbar;

    /**
     * Only a BaseActivity host supports blocking back; with any other host this does nothing.
     */
    private void disableBackPressed(boolean disable) {
        if (getmActivity() instanceof BaseActivity) {
            BaseActivity.class.cast(getmActivity()).setDisableBackPressed(disable);
        }
    }


    public AddNumberNoJoinLoginStrongFragment() {
    }

    public static AddNumberNoJoinLoginStrongFragment newInstance(TrackingObject trackingObject, String username, boolean hideActivityToolbar) {
        Bundle args = new Bundle();
        AddNumberNoJoinLoginStrongFragment fragment = new AddNumberNoJoinLoginStrongFragment();
        args.putSerializable("tracking_object", trackingObject);
        args.putString("key_username", username);
        args.putBoolean("hide_activity_toolbar", hideActivityToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int contentView = R.layout.fragment_add_number_no_join_login_strong;
        return getPersistentView(inflater, container, savedInstanceState, contentView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be built through
        // newInstance. Absent keys fall back to an empty name and a shown toolbar.
        mUsername = getArguments().getString("key_username", "");
        mHideActivityToolbar = getArguments().getBoolean("hide_activity_toolbar", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentAddNumberNoJoinLoginStrongBinding) bindingView;

        AddNumberNoJoinLoginStrongViewModel viewModel = new AddNumberNoJoinLoginStrongViewModel(this, mUsername);
        this.viewModel = viewModel;
        mBinding.setAddNumberNoJoinLoginStrongViewModel(viewModel);
        // Makes links inside the bottom text respond to taps; without it the link spans are not
        // clickable.
        mBinding.bottomText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean showActivityToolbar() {
        return !mHideActivityToolbar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fails fast with a RuntimeException naming the host, so a wrong host is caught before any
        // click reaches mCallback.
        if (!(getActivity() instanceof ILoginViewCallback)) {
            throw new RuntimeException("The activity " +
                    getActivity().getClass().getName() + " doesn't implement the interface " +
                    ILoginViewCallback.class.getName() + " required by " + AddNumberNoJoinLoginStrongFragment.class.getName());
        } else {
            mCallback = ILoginViewCallback.class.cast(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back stays blocked from resume until onStop re-enables it; pausing alone does not
        // unblock it.
        disableBackPressed(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        disableBackPressed(false);
    }

    //Click
    @Override
    public void onInsertClick() {
        // Unblocked before handing off, so any navigation the callback performs is not held back
        // by the block.
        disableBackPressed(false);
        mCallback.onInsertNumberNoJoinClick(mUsername);
    }

    @Override
    public void onTryTimMusicClick() {
        mCallback.goToHomeActivity();
    }
}
