/*
 * Shows the list of genres either as a top-level menu screen or as an inner screen with a back
 * arrow, as chosen by the SHOW_BACK argument. newInstance packs the path, label, flag and tracking
 * data into the arguments. onCreate reports the tracking object, and onViewCreated builds a
 * GenresViewModel from the path once. onStart updates the HomeActivity menu and toolbar.
 * openGenres, the GenresView callback, asks the activity to load a genre's detail screen with the
 * tracking header held here.
 */
package com.ixdevex.timmusic.view.genre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentGenresBinding;
import com.ixdevex.timmusic.presenter.genre.GenresViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.logs.CustomLog;

public class GenresFragment extends BaseFragmentNoToolbar
        implements GenresView
{
    private static final String TAG = "GenresFragment";
    public FragmentGenresBinding binding;
    private String path;
    private TrackingHeader trackingHeader;

    /**
     * These keys must match the reads in readExtras, onCreate, onStart and showActivityToolbar.
     */
    public static GenresFragment newInstance(boolean showBack, String itemDesc, String path, TrackingObject trackingObject, TrackingHeader trackingHeader) {
        GenresFragment f = new GenresFragment();
        Bundle data = new Bundle();
        data.putString("path", path);
        data.putString("label", itemDesc);
        data.putBoolean("SHOW_BACK", showBack);
        data.putSerializable("nto_tracking", trackingObject);
        data.putSerializable("tracking_header", trackingHeader);
        f.setArguments(data);
        return f;
    }
    /**
     * The path comes from the saved state after recreation and from the arguments otherwise, while
     * the tracking header is taken from the arguments in both branches.
     */
    private void readExtras(Bundle savedInstanceState) {
        if(savedInstanceState == null)
        {
            if(getArguments() != null)
            {
                path = getArguments().getString("path");
                trackingHeader = TrackingHeader.clone((TrackingHeader)getArguments().getSerializable("tracking_header"));
            }
        }
        else
        {
            path = savedInstanceState.getString("path");
            trackingHeader = TrackingHeader.clone((TrackingHeader) getArguments().getSerializable("tracking_header"));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, including recreation, so the state is reported each time
        // the fragment is created.
        TrackingObject obj = (TrackingObject) getArguments().getSerializable("nto_tracking");
        if (obj != null) obj.trackState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        if (path != null)
        {
            outState.putString("path", path);
        }
        // The tracking header is written even when null, and path only when set.
        outState.putSerializable("tracking_header", trackingHeader);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The side menu always highlights the genres item. With SHOW_BACK the menu is disabled and
        // this fragment's own toolbar is shown. Otherwise the menu is enabled and the activity
        // toolbar gets the genres title.
        HomeActivity.class.cast(getActivity()).notifyMenuSection(MenuHelper.ItemType.GENRES);

        if (getArguments().getBoolean("SHOW_BACK"))
        {
            HomeActivity.class.cast(getActivity()).enableMenu(false);
            showInnerToolbar();

        }
        else
        {
            HomeActivity.class.cast(getActivity()).enableMenu(true);

            setToolbar(getString(R.string.home_genres_title));

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        CustomLog.d(TAG, "onViewCreated");
        readExtras(savedInstanceState);

        // This guard keeps a reused root view from getting a second binding and view model.
        if(!hasInitializedRootView)
        {
            hasInitializedRootView = true;
            binding = (FragmentGenresBinding) bindingView;
            GenresViewModel model = new GenresViewModel(path, this);
            viewModel = model;
            binding.setGenres(model);

        }
    }

    public void openGenres(String path, String genreTitle,
            AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader)
    {
        BaseActivity activity = (BaseActivity) getmActivity();
        if (activity != null)
        {
            TrackingObject to = AdobeReportingUtils.buildGenreTO(path);
            // Passes the header held by this fragment, not the one given by the caller, and builds
            // the tracking object from the path alone.
            activity.loadGenreDetailFragment(path, genreTitle, to, this.trackingHeader);
        }
    }

    /**
     * Makes the layout's own toolbar visible with the genres title and a back arrow. The arrow
     * triggers the activity's back handling only while the fragment is still attached.
     */
    public void showInnerToolbar()
    {
        binding.toolbarGenres.toolbar.setVisibility(View.VISIBLE);
        binding.toolbarGenres.toolbar.setTitle(getResources().getString(R.string.genres_toolbar_title));
        binding.toolbarGenres.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarGenres.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (getmActivity() != null)
                {
                    getmActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_genres);
    }

    /**
     * The activity toolbar is shown exactly when this fragment does not show its own back toolbar,
     * which matches the branch in onStart.
     */
    @Override
    public boolean showActivityToolbar() {
        return ! getArguments().getBoolean("SHOW_BACK");
    }
}
