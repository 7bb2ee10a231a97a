/*
 * Shows an in-app prompt to add a number and binds a view model that holds this fragment as its
 * click target. Insert builds a profile URL from the session user name, opens it with a VIEW
 * intent and then leaves the screen. Close just goes back. When hosted by the home activity, it
 * turns that activity's menu off.
 */
package com.ixdevex.timmusic.view.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentAddNumberNoJoinInAppBinding;
import com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel;
import com.ixdevex.timmusic.utils.Config;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.manager.ConfigurationsManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.TrackingObject;

public class AddNumberNoJoinInAppFragment extends BaseFragmentNoToolbar implements AddNumberNoJoinInAppView {

    private FragmentAddNumberNoJoinInAppBinding mBinding;

    public AddNumberNoJoinInAppFragment() {
    }

    public static AddNumberNoJoinInAppFragment newInstance(TrackingObject trackingObject) {
        Bundle args = new Bundle();
        AddNumberNoJoinInAppFragment fragment = new AddNumberNoJoinInAppFragment();
        args.putSerializable("tracking_object", trackingObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int contentView = R.layout.fragment_add_number_no_join_in_app;
        return getPersistentView(inflater, container, savedInstanceState, contentView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the home activity has a menu to disable; any other host is left unchanged.
        if (getActivity() instanceof HomeActivity) {
            HomeActivity activity = HomeActivity.class.cast(getActivity());
            activity.enableMenu(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = (FragmentAddNumberNoJoinInAppBinding) bindingView;

        // The view model receives this fragment as its AddNumberNoJoinInAppView, the interface
        // with the two click callbacks below.
        AddNumberNoJoinInAppViewModel viewModel = new AddNumberNoJoinInAppViewModel(this);
        this.viewModel = viewModel;
        mBinding.setAddNumberNoJoinInAppViewModel(viewModel);
    }

    @Override
    public void onInsertClick() {
        SessionManager sessionManager = SessionManager.getInstance();
        // Requires a logged-in session, since getUserInfo is dereferenced without a null check.
        String username = sessionManager.getUserInfo().getUsername();

        // The URL depends on both the environment flag from Config and the user name.
        String dcUrl = ConfigurationsManager.getProfileUrlNoJoin(Config.isTimEntUsePreProd(), username);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dcUrl));
        startActivity(intent);

        // Goes back right after launching the intent, so this prompt is gone when the user
        // returns.
        getmActivity().onBackPressed();
    }

    @Override
    public void onCloseClick() {
        getmActivity().onBackPressed();
    }
}
