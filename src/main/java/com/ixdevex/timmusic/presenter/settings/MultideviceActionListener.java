/*
 * Handles the rename and delete gestures on the rows of a device list shared with
 * MultideviceViewModel. onRequestEdit puts one row in edit mode and disables the rest, and the
 * TextWatcher records what is typed. onConfirm sends that name through MultiDeviceBL and restores
 * every row once the reply or error arrives. onCancel either leaves edit mode or, outside it, asks
 * the view for the delete dialog. Row state is changed with setters and then pushed to the bound
 * views with notifyPropertyChanged.
 */
package com.ixdevex.timmusic.presenter.settings;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableList;

import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.playerlogic.utils.CrashlyticsUtils;
import com.ixdevex.timmusic.presenter.model.DeviceModel;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.multidevice.StatusDeviceResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;

public class MultideviceActionListener {

    /**
     * The list handed in at construction. onConfirm and onCancel find rows here by list position,
     * while onRequestEdit matches rows by getIndex.
     */
    private ObservableList<DeviceModel> deviceModels;
    private final MultiDeviceBL mMultideviceBL;
    private final MultideviceViewModel mMultideviceViewModel;
    /**
     * Last text typed in the rename field. It is cleared when an edit starts and after a successful
     * rename, so no text carries over from an earlier edit.
     */
    private String updatedName = "";



    public MultideviceActionListener(ObservableList<DeviceModel> deviceModels, MultideviceViewModel multideviceViewModel) {
        this.deviceModels = deviceModels;
        mMultideviceViewModel = multideviceViewModel;
        mMultideviceBL = new MultiDeviceBL();
    }

    /**
     * The index is compared with each row's getIndex, not its list position. For index 2, only the
     * row whose getIndex is 2 gets edit mode and stays enabled; every other row is disabled, and
     * the rename tracking action fires for that row alone.
     */
    public void onRequestEdit(int index) {
        updatedName = "";
        for(DeviceModel deviceModel : deviceModels) {
            deviceModel.setEditModeEnabled(deviceModel.getIndex() == index);
            deviceModel.setEnabled(deviceModel.getIndex() == index);
            deviceModel.notifyPropertyChanged(80);
            deviceModel.notifyPropertyChanged(88);
            if(deviceModel.getIndex() == index) {
                AdobeReportingUtils.buildSettingsActionModificaDispositivoTO(deviceModel.getName()).trackAction();
            }
        }
    }

    public void onConfirm(final int index) {

        // A confirm on a row that is not in edit mode does nothing except hide the keyboard.
        if (deviceModels.get(index).isEditModeEnabled()) {
            // Edit mode is cleared before the request, so the row leaves edit mode even if the
            // rename later fails.
            deviceModels.get(index).setEditModeEnabled(false);
            // A blank or whitespace-only name sends no request. All rows are re-enabled and the
            // row's name binding is refreshed, so the old name shows again.
            if (!updatedName.trim().isEmpty()) {
                if (SessionManager.getInstance().getUserInfo() != null) {
                    mMultideviceViewModel.getMultideviceView().showLoading(true);
                    mMultideviceBL.doEditDevice(new MultiDeviceBL.MultiDeviceStatusCallback() {
                                @Override
                                public void onDeviceStatusRetrieved(StatusDeviceResponse statusDeviceResponse) {
                                    mMultideviceViewModel.getMultideviceView().hideLoading();
                                    // The stored name is read from updatedName as it is when the
                                    // reply arrives, and the field is cleared afterwards.
                                    deviceModels.get(index).setName(updatedName);
                                    updatedName = "";
                                    refreshName(index);
                                    enableAllDevice();
                                }

                                @Override
                                public void onError(MMError mmError) {
                                    // On error the row keeps its previous name; only its bindings
                                    // are refreshed and all rows re-enabled.
                                    mMultideviceViewModel.getMultideviceView().hideLoading();
                                    Toast.makeText(SharedContextHolder.getInstance().getContext(),
                                            StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("multidevice.edit.error"),
                                            Toast.LENGTH_LONG).show();
                                    refreshName(index);
                                    enableAllDevice();
                                }
                            }
                            ,
                            deviceModels.get(index).getId(),
                            SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader(),
                            updatedName,
                            new Object());
                } else {
                    // Without user info no request can be built, so a non-fatal report is sent and
                    // the rows are unlocked.
                    CrashlyticsUtils.trackFabricNotFatalException();
                    enableAllDevice();
                }

            }else {
                enableAllDevice();
                deviceModels.get(index).notifyPropertyChanged(165);
            }

        }
        hideKeyboard();
    }

    public void onCancel(int index) {

        // Outside edit mode the same action means delete: the view shows a confirmation dialog for
        // that index and a tracking action is sent.
        if (deviceModels.get(index).isEditModeEnabled()) {
            for(DeviceModel deviceModel : deviceModels) {
                deviceModel.setEnabled(true);
                deviceModel.notifyPropertyChanged(88);
            }
            deviceModels.get(index).notifyPropertyChanged(165);
            deviceModels.get(index).setEditModeEnabled(false);
            deviceModels.get(index).notifyPropertyChanged(80);
            hideKeyboard();
        } else {
            mMultideviceViewModel.getMultideviceView().showCancelDialog(index);
            AdobeReportingUtils.buildSettingsActionEliminaDispositivoTO(deviceModels.get(index).getName()).trackAction();
        }
    }

    private void hideKeyboard() {
        Context context = mMultideviceViewModel.getMultideviceView().getCurrentActivity();
        // The keyboard is hidden only when the view's activity is an AppCompatActivity and some
        // view in it has focus; otherwise nothing happens.
        if (context != null && context instanceof AppCompatActivity) {
            View view = ((AppCompatActivity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Refreshes the edited row's bindings 165 and 80 and enables every row, without touching any
     * row's edit mode.
     */
    private void refreshName(int index) {

        deviceModels.get(index).notifyPropertyChanged(165);
        deviceModels.get(index).notifyPropertyChanged(80);
        for(DeviceModel deviceModel : deviceModels) {
            deviceModel.setEnabled(true);
            deviceModel.notifyPropertyChanged(88);
        }
    }

    /**
     * Unlike refreshName, this also clears edit mode on every row. Both rename reply paths call
     * refreshName and then this, so the edited row ends refreshed and all rows leave edit mode.
     */
    private void enableAllDevice() {
        for(DeviceModel deviceModel : deviceModels) {
            deviceModel.setEditModeEnabled(false);
            deviceModel.setEnabled(true);
            deviceModel.notifyPropertyChanged(80);
            deviceModel.notifyPropertyChanged(88);
        }
    }

    public TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the final text is kept; each change overwrites the previous one.
            updatedName = s.toString();
        }
    };
}
