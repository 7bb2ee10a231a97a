/*
 * Shows a blocking progress view that the user cannot dismiss; the caller creates it with
 * newInstance and has to dismiss it itself.
 */
package com.ixdevex.timmusic.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixdevex.cubomusica.R;

/**
 * The type Progress dialog fragment.
 */
public class ProgressDialogFragment extends DialogFragment {

    /**
     * Instantiates a new ProgressDialogFragment
     *
     * @return the progress dialog fragment
     */
    public static ProgressDialogFragment newInstance() {
        final Bundle args = new Bundle();
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        // The frameless style is set here, before the fragment is shown, so the dialog is built
        // with it.
        fragment.setStyle(STYLE_NO_FRAME, R.style.DialogTheme);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps are ignored.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progressdialog, container, false);
    }

}
