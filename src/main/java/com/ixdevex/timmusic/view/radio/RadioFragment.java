/*
 * Radio section screen of the home activity. onCreate sends one reporting state per fragment
 * creation, and onStart marks the radio menu entry, enables the menu and sets the toolbar title
 * each time the fragment becomes visible. The view is inflated through the inherited
 * getPersistentView, and onViewCreated builds the data binding and RadioViewModel only the first
 * time, guarded by hasInitializedRootView. Item choices come back through openRadio, which reports
 * the selection and then hands the work to the view model.
 */
package com.ixdevex.timmusic.view.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.timmusic.databinding.FragmentRadioBinding;
import com.ixdevex.timmusic.presenter.radio.RadioViewModel;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.logs.CustomLog;

public class RadioFragment extends BaseFragment implements RadioView {

    private static final String TAG = "RadioFragment";

    /**
     * Stays null until the first onViewCreated and is then kept for the fragment's lifetime.
     */
    public FragmentRadioBinding binding;

    public RadioFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because this runs in onCreate rather than onStart, returning to an already created
        // fragment does not report the radio menu state again.
        AdobeReportingUtils.buildRadioMenuTO().trackState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both this cast and the one below throw unless the host activity is a HomeActivity.
        HomeActivity.class.cast(getActivity()).notifyMenuSection(MenuHelper.ItemType.RADIO);
        // Enable menu
        ((HomeActivity) getActivity()).enableMenu(true);
        setToolbar(getString(R.string.radio_toolbar_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_radio);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");
        // After the first pass the existing binding and view model are kept, so a view that comes
        // back does not get a fresh RadioViewModel.
        if(!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentRadioBinding) bindingView;
            // The view model receives this fragment as its RadioView, which is how item clicks
            // reach openRadio below.
            viewModel = new RadioViewModel(this);
            binding.setRadio((RadioViewModel) viewModel);
        }
    }

    @Override
    public void openRadio(int contentId, String contentName, RadioSeedType contentType) {
        // The reporting call comes first, so the selection is tracked even if opening the radio
        // then fails.
        AdobeReportingUtils.buildRadioSelectedTO(contentName).trackState();
        ((RadioViewModel)viewModel).openRadio(contentId, contentName, contentType);
    }

}
