/*
 * Settings screen whose view model can remove a device by index, showing a confirmation dialog
 * first. The fragment binds a MultideviceViewModel, sets up its own toolbar with a back arrow, and
 * maps the view model's loading callbacks onto the base progress dialog. When the view model
 * requests a removal, showCancelDialog asks the user to confirm and then calls removeDevice with
 * the same index. The window's soft input mode is set to resize while the fragment is attached and
 * is set back on detach.
 */
package com.ixdevex.timmusic.view.multidevice;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.FragmentMultideviceBinding;
import com.ixdevex.timmusic.presenter.settings.MultideviceViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.BaseFragmentNoToolbar;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;

public class MultideviceFragment extends BaseFragmentNoToolbar implements MultideviceView {

    private static final String TAG = MultideviceFragment.class.getSimpleName();

    private FragmentMultideviceBinding binding;
    /**
     * Last dialog built; kept so that a request arriving while it is still on screen does not
     * stack a second dialog.
     */
    private AlertDialogFragment cancelDialog;

    public static MultideviceFragment newInstance() {
        MultideviceFragment mFragment = new MultideviceFragment();
        Bundle args = new Bundle();
        // The tracking object is always the settings-devices one, so the factory takes no
        // parameters.
        args.putSerializable("tracking_object", AdobeReportingUtils.buildSettingsDispositiviTO());
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_multidevice);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resize mode lets the layout shrink when the keyboard opens; onDetach switches the window
        // to ADJUST_NOTHING when the fragment leaves.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The activity may already be gone at detach, so the window is changed only while it is
        // still present.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is taken from the persistent view only once, but the view model and toolbar
        // are set up on every onViewCreated, so each view creation gets a new
        // MultideviceViewModel.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true;
            binding = (FragmentMultideviceBinding) bindingView;
        }

        viewModel = new MultideviceViewModel(this);
        binding.setMultidevice((MultideviceViewModel) viewModel);

        // The title is written into the toolbar's custom_title TextView.
        TextView mToolbarTitle = TextView.class.cast(
                binding.toolbarSettings.toolbar.findViewById(R.id.custom_title));
        mToolbarTitle.setText(R.string.title_settings_multidevice);
        binding.toolbarSettings.toolbar.setNavigationIcon(R.drawable.ico_back);
        binding.toolbarSettings.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmActivity() != null) getmActivity().onBackPressed();
            }
        });
    }

    @Override
    public void showLoading(boolean enhanced) {
        // The enhanced flag has no effect here; every loading state shows the same progress
        // dialog.
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public Context getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void showCancelDialog(final int index) {
        AlertDialogFragment.AlertDialogFragmentBuilder builder = new AlertDialogFragment.AlertDialogFragmentBuilder();
        builder.setMessage(getString(R.string.multidevice_alert_body));
        builder.negativeBtn(getString(R.string.multidevice_cancel), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialog) {
                dialog.cancel();
            }
        });
        builder.positiveBtn(getString(R.string.multidevice_ok), new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialog) {
                ((MultideviceViewModel) viewModel).removeDevice(index);
                dialog.cancel();
            }
        });
        builder.closeBtn(new AlertDialogFragment.BtnCallback() {
            @Override
            public void onClickBtn(DialogInterface dialog) {
                dialog.cancel();
            }
        });
        builder.setCancelable(true);
        builder.showCloseButton(true);
        // A new dialog is built and shown only when none exists or the previous one is no longer
        // shown, so repeated requests show at most one dialog at a time.
        if (cancelDialog == null || !cancelDialog.isShown()) {
            cancelDialog = builder.build();
            cancelDialog.show(((BaseActivity) getmActivity()).getSupportFragmentManager(), "dialog");
        }
    }
}
