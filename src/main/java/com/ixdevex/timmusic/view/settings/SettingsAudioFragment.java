/*
 * Shows the audio settings screen. onViewCreated binds a new SettingsAudioViewModel to the layout
 * and sets the toolbar title and the back navigation, which works through the host activity.
 */
package com.ixdevex.timmusic.view.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentSettingsAudioBinding;
import com.ixdevex.timmusic.presenter.SettingsAudioViewModel;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.utilities.logs.CustomLog;

/**
 * Audio settings fragment, opened from the settings section
 *
 */

public class SettingsAudioFragment extends BaseFragmentNoToolbar {

    private static final String TAG = SettingsAudioFragment.class.getSimpleName();

    private FragmentSettingsAudioBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_settings_audio);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");

        // The binding is taken from the base class's bindingView only on the first pass; later
        // passes reuse it.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentSettingsAudioBinding) bindingView;

        }

        // Unlike the binding, the view model is created again on every onViewCreated and bound,
        // replacing any earlier one.
        viewModel = new SettingsAudioViewModel();

        binding.setSettings((SettingsAudioViewModel) viewModel);

        // The title goes into the toolbar's custom_title view, not the toolbar's own title. The
        // cast throws ClassCastException if that view is not a TextView.
        TextView.class.cast(binding.toolbarSettings.toolbar.findViewById(R.id.custom_title)).setText(R.string.title_settings_audio);

        binding.toolbarSettings.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarSettings.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmActivity() != null)
                    getmActivity().onBackPressed();
            }
        });


    }

    // Create a new instance
    public static SettingsAudioFragment newInstance() {
        // Takes no arguments. SettingsFragment.gotoAudioSection sets the tracking bundle on the
        // new instance afterwards.
        SettingsAudioFragment fragment = new SettingsAudioFragment();
        return fragment;
    }

}
