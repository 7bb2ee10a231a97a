package com.ixdevex.timmusic.view.closing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentClosingCf2Binding;

/**
 * Full-screen dialog fragment shown on the splash once the service is closed (cf2): a text
 * message and a link; the app does not go on behind it.
 */
public class ClosingCf2DialogFragment extends DialogFragment {

    public static final String TAG = ClosingCf2DialogFragment.class.getCanonicalName();

    private FragmentClosingCf2Binding binding;

    /**
     * Full-screen and not cancelable: only the close button (which ends the splash) or the link
     * leave it.
     */
    public static ClosingCf2DialogFragment newInstance() {
        Bundle args = new Bundle();
        ClosingCf2DialogFragment fragment = new ClosingCf2DialogFragment();
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        fragment.setCancelable(false);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_closing_cf2, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textMktmessage.setText(AppHelpers.getText("cf2.text"));

        final String url = AppHelpers.getText("cf2.link");
        // Without a link from the configuration there is nothing to open.
        binding.buttonClosingLink.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        binding.buttonClosingLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service is closed: closing the dialog closes the splash behind it.
                dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }
}
