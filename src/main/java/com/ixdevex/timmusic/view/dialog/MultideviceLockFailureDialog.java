/*
 * The dialog is built in three steps. newInstance creates it with an empty argument bundle,
 * onCreate sets a style without a title, and onCreateView inflates the binding and fills the title
 * and message from StringsManager by key.
 */
package com.ixdevex.timmusic.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.DialogFragmentMultideviceLockFailureBinding;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

/**
 * Notice shown when playback on this device is refused because the account is playing on
 * another device (multi-device lock). Its only action is closing it.
 */
public class MultideviceLockFailureDialog extends AppCompatDialogFragment {

    public static final String TAG = MultideviceLockFailureDialog.class.getSimpleName();

    public static MultideviceLockFailureDialog newInstance() {
        MultideviceLockFailureDialog fragment = new MultideviceLockFailureDialog();
        // With an empty bundle set, getArguments returns that bundle instead of null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, because the style
        // only takes effect at that point.
        setStyle(STYLE_NO_TITLE, R.style.GenericDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFragmentMultideviceLockFailureBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_multidevice_lock_failure, container, false);
        // The strings are looked up by key each time the view is created, using the context held
        // by SharedContextHolder.
        StringsManager stringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        binding.setTitle(stringsManager.getString("multidevice.lock.failure.title"));
        binding.setMessage(stringsManager.getString("multidevice.lock.failure.message"));
        binding.dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
