/*
 * Device management for a username: registering this device, taking the streaming lock, deleting
 * or renaming another device, and listing devices, all through a MultiDeviceDM obtained from
 * DMFactory. This device's id comes from SessionManager.getDeviceId() at call time rather than
 * from the caller. Only the lock path turns failures into MMError values for its callback,
 * including errors the server reports inside a successful response. The other paths call
 * onError(null).
 */
package com.ixdevex.playerlogic.bl;

import android.text.TextUtils;

import com.ixdevex.playerlogic.data.DMFactory;
import com.ixdevex.playerlogic.data.MultiDeviceDM;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceListResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.StatusDeviceResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class MultiDeviceBL {

  private MultiDeviceDM mMultiDeviceDM;

  public MultiDeviceBL() {
    mMultiDeviceDM = DMFactory.createMultiDeviceDM();
  }

  /**
   * Registration sends username, this device's id, the session's default device name and the given
   * imei, in that order.
   */
  public void doAddDevice(final MultiDeviceStatusCallback callback, final String username, final String imei, final Object tag) {
    mMultiDeviceDM.addDevice(new DataManager.Listener<StatusDeviceResponse>() {
      @Override
      public void onResponse(StatusDeviceResponse response) {
        if (callback != null) {
          callback.onDeviceStatusRetrieved(response);
        }
      }
    }, new DataManager.ErrorListener() {
      @Override
      public void onErrorResponse(TimMusicAPIException error) {
        if (callback != null) {
          callback.onError(null);
        }
      }
    }, username, SessionManager.getDeviceId(), getDefaultDeviceName(), imei, tag);
  }

  public void doLockDeviceStreaming(final MultiDeviceLockCallback callback, final String username, final int streamTime, final Object tag) {
    mMultiDeviceDM.lockDevice(new DataManager.Listener<StatusDeviceResponse>() {
      @Override
      public void onResponse(StatusDeviceResponse response) {
        if (callback != null) {
          // A response can arrive on the success path yet carry an error string; only a null or
          // empty error counts as the lock being acquired.
          if (TextUtils.isEmpty(response.getError())) {
            callback.onLockAcquired();
          } else {
            // The response's status, error and description are copied into the MMError in that
            // order.
            MMError error = new MMError(response.getStatus(), response.getError(), response.getDescription());
            callback.onError(error);
          }
        }
      }
    }, new DataManager.ErrorListener() {
      @Override
      public void onErrorResponse(TimMusicAPIException error) {
        if (callback == null) {
          return;
        }
        // Prefers the server's parsed MMError; otherwise the exception message fills all three
        // MMError fields, so a non-null callback never receives onError(null) on this path.
        if (error.getErrorResponse() != null && error.getErrorResponse() instanceof MMError) {
          callback.onError((MMError) error.getErrorResponse());
        } else {
          callback.onError(new MMError(error.getMessage(), error.getMessage(), error.getMessage()));
        }
      }
    }, username, SessionManager.getDeviceId(), streamTime, tag);
  }

  /**
   * Argument order differs here and in editDevice: otherDeviceId comes before username, unlike
   * addDevice and lockDevice.
   */
  public void doDeleteDevice(final MultiDeviceStatusCallback callback, final String username, final String otherDeviceId, final Object tag) {
    mMultiDeviceDM.deleteDevice(new DataManager.Listener<StatusDeviceResponse>() {
      @Override
      public void onResponse(StatusDeviceResponse response) {
        if (callback != null) {
          callback.onDeviceStatusRetrieved(response);
        }
      }
    }, new DataManager.ErrorListener() {
      @Override
      public void onErrorResponse(TimMusicAPIException error) {
        if (callback != null) {
          callback.onError(null);
        }
      }
    }, otherDeviceId, username, tag);
  }

  /**
   * Read from the SessionManager instance on every call, so doAddDevice registers whatever name
   * the session holds at that moment.
   */
  public String getDefaultDeviceName() {
    return SessionManager.getInstance().getDefaultDeviceName();
  }

  /**
   * newDeviceName is forwarded unchanged; the result arrives as a StatusDeviceResponse, as with
   * add and delete.
   */
  public void doEditDevice(final MultiDeviceStatusCallback callback, final String username, final String otherDeviceId, final String newDeviceName, final Object tag) {
    mMultiDeviceDM.editDevice(new DataManager.Listener<StatusDeviceResponse>() {
      @Override
      public void onResponse(StatusDeviceResponse response) {
        if (callback != null) {
          callback.onDeviceStatusRetrieved(response);
        }
      }
    }, new DataManager.ErrorListener() {
      @Override
      public void onErrorResponse(TimMusicAPIException error) {
        if (callback != null) {
          callback.onError(null);
        }
      }
    }, otherDeviceId, username, newDeviceName, tag);
  }

  /**
   * Lists the devices for username; failures reach the callback as onError(null).
   */
  public void doRetrieveDevicesList(final MultiDeviceListCallback callback, final String username, final Object tag) {
    mMultiDeviceDM.getDeviceList(new DataManager.Listener<DeviceListResponse>() {
      @Override
      public void onResponse(DeviceListResponse response) {
        if (callback != null) {
          callback.onDeviceListRetrieved(response);
        }
      }
    }, new DataManager.ErrorListener() {
      @Override
      public void onErrorResponse(TimMusicAPIException error) {
        if (callback != null) {
          callback.onError(null);
        }
      }
    }, username, tag);
  }


  /**
   * onLockAcquired carries no data; failures of the lock request come through DataCallback.onError
   * with an MMError.
   */
  public interface MultiDeviceLockCallback extends DataCallback {
    public void onLockAcquired();
  }

  public interface MultiDeviceListCallback extends DataCallback {
    public void onDeviceListRetrieved(DeviceListResponse response);
  }

  public interface MultiDeviceStatusCallback extends DataCallback {
    public void onDeviceStatusRetrieved(StatusDeviceResponse response);
  }
}
