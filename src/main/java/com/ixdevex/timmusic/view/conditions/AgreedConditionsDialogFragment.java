/*
 * Shows a full-screen page of conditions that the user cannot cancel. Its toolbar title, button
 * label and two link lines come from StringsManager keys. Each link line formats a string resource
 * with a managed string and renders the result as HTML in a clickable TextView. Pressing the
 * button stores a flag in EncryptedPreferences and dismisses the dialog.
 */
package com.ixdevex.timmusic.view.conditions;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentAgreedConditionsBinding;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusicutils.manager.StringsManager;

import app.prefs.EncryptedPreferences;

public class AgreedConditionsDialogFragment extends DialogFragment {

    public static final String TAG = AgreedConditionsDialogFragment.class.getCanonicalName();
    private FragmentAgreedConditionsBinding binding;

    public AgreedConditionsDialogFragment() {
    }

    /**
     * Applies the full-screen light theme and disables cancelling, so back presses and outside
     * touches do not close the page, which the empty constructor alone would not do.
     */
    public static AgreedConditionsDialogFragment newInstance() {
        Bundle args = new Bundle();
        AgreedConditionsDialogFragment fragment = new AgreedConditionsDialogFragment();
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        fragment.setCancelable(false);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is set here and read in onViewCreated, which runs afterwards.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agreed_conditions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarHome.toolbar.setTitle(StringsManager.getInstance(getActivity()).getString("privacy.toolbar.title"));

        binding.agreedConditionsButton.setText(StringsManager.getInstance(getActivity()).getString("privacy.button.title"));

        // The resource string is the format pattern and the managed string is its argument. The
        // result goes through textHTML, and LinkMovementMethod makes the links in it respond to
        // taps.
        String text = String.format(requireContext().getResources().getString(R.string.agreed_conditions_terms_and_conditions_link_text), StringsManager.getInstance(requireContext()).getString("condition.policy.p1"));
        MyBindingAdapterUtils.textHTML(binding.agreedConditionsTermsAndConditionsLink, text);
        binding.agreedConditionsTermsAndConditionsLink.setMovementMethod(LinkMovementMethod.getInstance());
        text = String.format(requireContext().getResources().getString(R.string.agreed_conditions_privacy_link_text), StringsManager.getInstance(requireContext()).getString("condition.policy.p2"));
        MyBindingAdapterUtils.textHTML(binding.agreedConditionsPrivacyLink, text);
        binding.agreedConditionsPrivacyLink.setMovementMethod(LinkMovementMethod.getInstance());

        binding.agreedConditionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is the only place in the class that writes the flag, and it writes
                // it before dismiss() is called.
                EncryptedPreferences.getInstance().putBoolean("PREFS_AGREED_CONDITIONS_SHOWN", true);
                dismiss();
            }
        });
    }
}
