/*
 * Shows the momenti section: it binds a MomentiViewModel loaded for a given path and opens a
 * playlist list when an entry is picked. Path and title come from the arguments on first creation
 * and from the saved state afterwards, and onSaveInstanceState writes them back. The SHOW_BACK
 * argument chooses between an inner toolbar with a back arrow and the activity toolbar with the
 * side menu enabled. The fragment must be hosted in a HomeActivity, because onStart casts to it.
 */
package com.ixdevex.timmusic.view.momenti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentMomentiBinding;
import com.ixdevex.timmusic.presenter.momenti.MomentiViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.showall.ShowAllPlaylistsFragment;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;

public class MomentiFragment extends BaseFragment implements MomentiView {

    /**
     * Assigned only on the first onViewCreated; showInnerToolbar reads it, so it may run only
     * after the view exists.
     */
    public FragmentMomentiBinding binding;
    private String path;
    private String title;


    /**
     * isShowBack selects the inner toolbar, path goes to the view model, and title is only saved
     * and restored.
     */
    public static MomentiFragment newInstance(boolean isShowBack, String momentiTitle, String path,
                                              TrackingObject trackingObject) {
        Bundle args = new Bundle();
        MomentiFragment fragment = new MomentiFragment();
        args.putBoolean("SHOW_BACK", isShowBack);
        args.putString("title", momentiTitle);
        args.putString("path", path);
        args.putSerializable("tracking_object", trackingObject);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saved state wins over arguments: after recreation savedInstance is non-null, so the values
     * come from what onSaveInstanceState stored. When both sources lack them, path and title stay
     * null.
     */
    private void readExtras(Bundle savedInstance) {
        if (savedInstance == null) {
            if (getArguments() != null) {
                path = getArguments().getString("path");
                title = getArguments().getString("title");
            }
        } else {
            path = savedInstance.getString("path");
            title = savedInstance.getString("title");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Null values are not written, so a restore after a save with no path leaves path null.
        if (path != null) {
            outState.putString("path", path);
        }
        if (title != null) {
            outState.putString("title", title);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((HomeActivity) getActivity()).notifyMenuSection(MenuHelper.ItemType.MOMENTI);
        // With SHOW_BACK true, the side menu is disabled and the fragment's own toolbar with a
        // back arrow is shown; otherwise the menu is enabled and the activity toolbar shows the
        // section title.
        if (getArguments().getBoolean("SHOW_BACK")) {
            ((HomeActivity) getActivity()).enableMenu(false);
            showInnerToolbar();
        } else {
            ((HomeActivity) getActivity()).enableMenu(true);
            setToolbar(getString(R.string.home_momenti_title));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_momenti);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readExtras(savedInstanceState);
        // getPersistentView can return a view that was already set up, so the binding and view
        // model are created only once and the existing state is kept.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentMomentiBinding) bindingView;
            viewModel = new MomentiViewModel(this, path);
            binding.setMomenti((MomentiViewModel) viewModel);
        }
    }

    public void showInnerToolbar() {
        binding.toolbarMomenti.toolbar.setVisibility(View.VISIBLE);
        binding.toolbarMomenti.toolbar.setTitle(getString(R.string.home_momenti_title));
        binding.toolbarMomenti.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarMomenti.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked because the click can arrive after the fragment has been detached from
                // its activity.
                if (getmActivity() != null) {
                    getmActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean showActivityToolbar() {
        // Matches the choice made in onStart: the activity toolbar is shown only when the inner
        // toolbar is not.
        return !getArguments().getBoolean("SHOW_BACK");
    }

    @Override
    public void showMomentiDetailRequested(String action, String trackingContent, String header,
                                           AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        // Opens the playlist list for the chosen entry. The tracking object is built from the
        // action, and the tracking context and header are fixed to the momenti ones.
        ShowAllPlaylistsFragment fragment = ShowAllPlaylistsFragment.newInstance(
                true, false, action, trackingContent, header, MenuHelper.ItemType.MOMENTI,
                AdobeReportingUtils.buildMomentiTO(action), AdobeReportingUtils.TrackingContext.HOME_MOMENTI,
                TrackingHeader.getMomentiHeader());
        BaseActivity baseActivity = (BaseActivity) getmActivity();
        baseActivity.replaceFragment(baseActivity.getContainerLayout(), fragment, true);
    }
}
