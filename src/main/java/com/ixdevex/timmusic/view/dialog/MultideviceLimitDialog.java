/*
 * Shows a non-cancelable notice with a subtitle taken from StringsManager and reports two outcomes
 * to a MultidevicedialogListener. Both onAttach overloads pick the listener, preferring a target
 * fragment over the host, and onDetach clears it. The main button leads to onSettingsClick and the
 * close view to onCancelMultideviceDialog; each dismisses the dialog first and then calls the
 * listener only if one was found.
 */
package com.ixdevex.timmusic.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;

public class MultideviceLimitDialog extends DialogFragment {

    private StringsManager mStringsManager;
    private String mTitle;
    private String mSubitle;

    private MultidevicedialogListener mListener;

    /**
     * Instantiates a new multidevice limit dialog.
     *
     * @return the multidevice limit dialog
     */

    public static MultideviceLimitDialog newInstance() {

        // The bundle carries no values, but the fragment still gets non-null arguments.
        final Bundle args = new Bundle();
        final MultideviceLimitDialog fragment = new MultideviceLimitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On click button.
     */
    private void onClickButton() {
        dismiss();
        // The listener is null when neither the target fragment nor the host implements the
        // interface, and then the click only closes the dialog.
        if (mListener != null) {
            mListener.onSettingsClick();
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // A target fragment that implements the interface wins; otherwise the host context is
        // tried.
        if (getTargetFragment() != null && getTargetFragment() instanceof MultidevicedialogListener) {
            mListener = (MultidevicedialogListener) getTargetFragment();
        } else if (context instanceof MultidevicedialogListener) {
            mListener = (MultidevicedialogListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel disabled, back presses and outside taps do not close it, so the close view
        // and the button are the only ways out, and both report to the listener.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.GenericDialog);
        mStringsManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        // The subtitle is looked up by key once, each time the fragment is created.
        mSubitle = mStringsManager.getString("loginStrong.max.device.limit");
    }

    /**
     * D'ont keep dirty references into callerfragment
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Button btn = (Button) view.findViewById(R.id.dialog_btn);
        final TextView title = (TextView) view.findViewById(R.id.dialog_title);
        final TextView subtitle = (TextView) view.findViewById(R.id.dialog_subtitle);
        // A null or empty mTitle hides the title view.
        title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        title.setText(mTitle);
        subtitle.setText(mSubitle);
        view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancelMultideviceDialog();
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onClickButton();
            }
        });
        // This runs on every view creation, so a recreated dialog reports the state again.
        AdobeReportingUtils.buildOnBoardingMultideviceLimitDialogDTO().trackState();
    }

    /**
     * On attach. (Deprecated)
     *
     * @param activity the activity
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(final Activity activity) {
        // Like the Context overload, this checks the activity before the cast. When no target
        // fragment is a listener and the host activity does not implement
        // MultidevicedialogListener, the listener is left unset.
        super.onAttach(activity);

        if (getTargetFragment() != null && getTargetFragment() instanceof MultidevicedialogListener) {
            mListener = (MultidevicedialogListener) getTargetFragment();
        } else if (activity instanceof MultidevicedialogListener) {
            mListener = (MultidevicedialogListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_multidevice_popup, container, false);
    }

    /**
     * Listener for the multidevice limit dialog actions.
     */
    public interface MultidevicedialogListener {
        /**
         * Called after the main button has dismissed the dialog.
         */
        void onSettingsClick();

        /**
         * Called after the close view has dismissed the dialog.
         */
        void onCancelMultideviceDialog();
    }

}
