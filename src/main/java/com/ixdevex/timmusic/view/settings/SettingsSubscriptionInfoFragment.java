/*
 * Shows the subscription info screen under settings. It inflates its layout through the base
 * fragment's getPersistentView helper, binds a new SettingsSubsctiptionViewModel to that layout,
 * and sets up a toolbar whose title comes from a string resource and whose back button forwards to
 * the host activity.
 */
package com.ixdevex.timmusic.view.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentSettingsSubscriptionInfoBinding;
import com.ixdevex.timmusic.presenter.subscription.SettingsSubsctiptionViewModel;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.utilities.logs.CustomLog;

/**
 * Fragment to manage the screen that shows the subscription info
 * inside the setting section.
 */
public class SettingsSubscriptionInfoFragment extends BaseFragmentNoToolbar {

    private static final String TAG = SettingsSubscriptionInfoFragment.class.getSimpleName();

    // Binding.
    private FragmentSettingsSubscriptionInfoBinding binding;

    /**
     * Sets no argument Bundle, so the returned fragment has nothing to read back on recreation.
     */
    public static SettingsSubscriptionInfoFragment newInstance() {
        SettingsSubscriptionInfoFragment fragment = new SettingsSubscriptionInfoFragment();
        return fragment;
    }

    /*
        LIFE CYCLE
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_settings_subscription_info);
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomLog.d(TAG, "onViewCreated");

        // The binding is cast from the base class's bindingView only on the first pass; later
        // passes reuse the stored binding.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentSettingsSubscriptionInfoBinding) this.bindingView;
        }

        // init view model
        this.viewModel = new SettingsSubsctiptionViewModel();
        // A new view model is created and bound on every onViewCreated, outside the first-pass
        // guard. The cast is safe because the field was just assigned this type.
        binding.setSettings((SettingsSubsctiptionViewModel) viewModel);


        // configure toolbar
        TextView customTile = binding.toolbarSettings.toolbar.findViewById(R.id.custom_title);
        // The title is written into a custom TextView inside the toolbar, not through the
        // toolbar's own title.
        customTile.setText(R.string.title_settings_subscription_info);

        binding.toolbarSettings.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarSettings.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment may already be detached when the click arrives; the null check
                // makes such a click do nothing.
                if(getmActivity()!=null)
                    getmActivity().onBackPressed();
            }
        });

    }

}
