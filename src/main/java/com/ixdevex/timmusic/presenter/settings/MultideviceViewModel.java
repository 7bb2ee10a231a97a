/*
 * Loads the devices registered on the user's default line and exposes them as a bindable
 * observable list of DeviceModel rows whose indices equal their positions. start triggers the
 * load, and setDevices rebuilds the list on the main thread. addDevice registers the current
 * device and appends it. removeDevice deletes one device, renumbers the rest and, when the session
 * is flagged as forced to 30 seconds, calls addDevice for the current device. Every request needs
 * the session's user info; without it a non-fatal report is sent and nothing is requested.
 */
package com.ixdevex.timmusic.presenter.settings;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.playerlogic.utils.CrashlyticsUtils;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.DeviceModel;
import com.ixdevex.timmusic.view.multidevice.MultideviceView;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceListResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.StatusDeviceResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

public class MultideviceViewModel extends  ViewModel{

    private final MultiDeviceBL mMultideviceBL;
    private MultideviceView multideviceView;
    /**
     * Null until the first load posts its result. It is replaced by a fresh list on each load and
     * on each successful delete, and every replacement is announced through property 66.
     */
    private ObservableList<DeviceModel> deviceModels;
    private static final String TAG = "MultideviceViewModel";
    /**
     * Bound to the main looper, so list rebuilds posted through it run on the UI thread whatever
     * thread a reply arrives on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MultideviceViewModel(MultideviceView multideviceView){
        this.multideviceView = multideviceView;
        mMultideviceBL = new MultiDeviceBL();

    }

    private void retrieveDeviceList() {
        if (SessionManager.getInstance().getUserInfo() != null) {
            multideviceView.showLoading(true);
            mMultideviceBL.doRetrieveDevicesList(new MultiDeviceBL.MultiDeviceListCallback() {
                @Override
                public void onDeviceListRetrieved(DeviceListResponse deviceListResponse) {
                    CustomLog.d(TAG, "onDeviceListRetrieved");
                    multideviceView.hideLoading();
                    // A missing response or list is handled like an error: an empty list is shown
                    // together with a toast.
                    if (deviceListResponse != null && deviceListResponse.getDeviceList() != null) {
                        setDevices(deviceListResponse.getDeviceList());
                    } else {
                        setDevices(new ArrayList<DeviceResponse>());
                        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(MMError mmError) {
                    AppHelpers.logError("onError ", mmError, TAG);
                    multideviceView.hideLoading();
                    setDevices(new ArrayList<DeviceResponse>());
                    Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();

                }
            }, SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader(), this.getTag());
        }else {
            CrashlyticsUtils.trackFabricNotFatalException();
        }
    }

    /**
     * Does not show loading itself but hides it on every reply; on the delete path, the loading
     * shown by removeDevice is still up when this runs.
     */
    public void addDevice(){
        if(SessionManager.getInstance().getUserInfo() != null) {
            mMultideviceBL.doAddDevice(new MultiDeviceBL.MultiDeviceStatusCallback() {
                @Override
                public void onDeviceStatusRetrieved(StatusDeviceResponse statusDeviceResponse) {
                    if (statusDeviceResponse == null) {
                        multideviceView.hideLoading();
                        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Only the exact error text MAX DEVICES LIMIT sets the session's
                    // forced-to-30-seconds flag, and in that case no row is added. Any other reply
                    // clears the flag, informs the queue of the device change and appends this
                    // device.
                    if("MAX DEVICES LIMIT".equals(statusDeviceResponse.getError())){
                        SessionManager.getInstance().setForcedTo30Sec(true);
                    }else {
                        SessionManager.getInstance().setForcedTo30Sec(false);
                        QueueManager.getInstance().onDeviceChange();
                        DeviceResponse deviceResponse = new DeviceResponse();
                        deviceResponse.setDeviceId(SessionManager.getDeviceId());
                        deviceResponse.setDeviceName(mMultideviceBL.getDefaultDeviceName());
                        // The new row's index is the current size, so with rows 0 to 2 it becomes
                        // 3, keeping index equal to position.
                        DeviceModel newDeviceModel = new DeviceModel(deviceResponse, deviceModels.size());
                        deviceModels.add(newDeviceModel);
                        // Passing the same list only re-sends notification 66.
                        refreshDeviceModelList(deviceModels);
                    }
                    multideviceView.hideLoading();
                }

                @Override
                public void onError(MMError mmError) {
                    multideviceView.hideLoading();
                    Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                }
            },
            SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader(), SessionManager.getInstance().getToken(), this.getTag());
        }else {
            CrashlyticsUtils.trackFabricNotFatalException();
        }

    }

    public void refreshDeviceModelList(ObservableList<DeviceModel> deviceViewModels) {
        this.deviceModels = deviceViewModels;
        notifyPropertyChanged(66);
    }

    public void removeDevice(final int index) {
        if(SessionManager.getInstance().getUserInfo() != null) {
            multideviceView.showLoading(true);
            mMultideviceBL.doDeleteDevice(new MultiDeviceBL.MultiDeviceStatusCallback() {
                @Override
                public void onDeviceStatusRetrieved(StatusDeviceResponse statusDeviceResponse) {
                    // Only a reply whose status is the string 200 counts as success; any other
                    // reply, or a null one, shows the delete error.
                    if(statusDeviceResponse != null && "200".equals(statusDeviceResponse.getStatus())) {
                        ObservableArrayList<DeviceModel> newDeviceModels = new ObservableArrayList<>();
                        int count = 0;
                        // Rows are matched by getIndex, and the survivors are renumbered from 0.
                        // Removing index 1 from rows 0, 1 and 2 leaves the old rows 0 and 2 as 0
                        // and 1.
                        for (DeviceModel deviceModel : deviceModels) {
                            if (deviceModel.getIndex() != index) {
                                deviceModel.setIndex(count);
                                newDeviceModels.add(deviceModel);
                                count++;
                            }
                        }
                        refreshDeviceModelList(newDeviceModels);
                        // When the session is flagged as forced to 30 seconds, addDevice is called
                        // to register the current device, and the loading is left for it to hide.
                        if (SessionManager.getInstance().isForcedTo30Sec()) {
                            addDevice();
                        } else {
                            multideviceView.hideLoading();
                        }
                    }else {
                        multideviceView.hideLoading();
                        Toast.makeText(SharedContextHolder.getInstance().getContext(),
                                StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("multidevice.delete.error"),
                                Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(MMError mmError) {
                    multideviceView.hideLoading();
                    Toast.makeText(SharedContextHolder.getInstance().getContext(),
                            StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("multidevice.delete.error"),
                            Toast.LENGTH_LONG).show();
                }
            }, deviceModels.get(index).getId(), SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader(), new Object() );
        }else {
            CrashlyticsUtils.trackFabricNotFatalException();
        }
    }

    @Override
    public void start() {
        super.start();
        retrieveDeviceList();
    }

    private void setDevices(final List<DeviceResponse> devices) {
        // Posted to the main thread so the list is swapped and notified there; each row's index is
        // its position in the reply.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                deviceModels =  new ObservableArrayList<>();
                for(int i = 0; i < devices.size(); i++) {
                    DeviceModel newDeviceViewModel = new DeviceModel(devices.get(i), i);
                    deviceModels.add(newDeviceViewModel);
                }
                notifyPropertyChanged(66);
            }
        });
    }

    @Bindable
    public ObservableList<DeviceModel> getDeviceModels() {
        return deviceModels;
    }

    public MultideviceView getMultideviceView(){
        return multideviceView;
    }
}
