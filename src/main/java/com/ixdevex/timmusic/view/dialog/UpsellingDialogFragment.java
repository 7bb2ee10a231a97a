/*
 * Reuses the generic popup for an upsell offer: newInstance writes title, subtitle, button label
 * and background under the keys GenericPopupDialogFragment reads, and a click on the main button
 * first dismisses through the parent and then asks the host to start the upsell.
 */
package com.ixdevex.timmusic.view.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.DrawableRes;

public class UpsellingDialogFragment extends GenericPopupDialogFragment {
    private UpsellingRequestListener mListener;

    public static UpsellingDialogFragment newInstance(final String title,
                                                      final String subtitle,
                                                      final String labelBtn,
                                                      @DrawableRes final int background) {
        final Bundle bundle = new Bundle();
        bundle.putString("GenericPopupDialogFragment.title", title);
        bundle.putString("GenericPopupDialogFragment.subtitle", subtitle);
        bundle.putString("GenericPopupDialogFragment.labelBtn", labelBtn);
        bundle.putInt("GenericPopupDialogFragment.background", background);
        final UpsellingDialogFragment fragment = new UpsellingDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Only the host context is checked, not a target fragment, so when the host does not
        // listen the button just closes the dialog.
        if (context instanceof UpsellingRequestListener) {
            mListener = (UpsellingRequestListener) context;
        }
    }

    @Override
    public void onClickButton() {
        // The parent's dismiss runs before the listener is told.
        super.onClickButton();
        if (mListener != null) {
            mListener.onUpsellingRequested();
        }
    }

    public interface UpsellingRequestListener {
        void onUpsellingRequested();
    }
}
