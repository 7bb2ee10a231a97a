/*
 * Declares the calls that manage a user's devices: listing, adding, renaming, deleting and
 * locking. Each call reports through a typed success listener or an error listener and carries a
 * caller tag.
 */
package com.ixdevex.playerlogic.data;

import com.ixdevex.timmusicutils.data.DataManager.ErrorListener;
import com.ixdevex.timmusicutils.data.DataManager.Listener;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceListResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.StatusDeviceResponse;

public abstract class MultiDeviceDM {

	abstract public void getDeviceList(Listener<DeviceListResponse> listener,
									   ErrorListener errorListener, String userId, Object tag);

	abstract public void addDevice(Listener<StatusDeviceResponse> listener,
								ErrorListener errorListener, String userId,
								String deviceId, String deviceName,
								String signature, Object tag);

	abstract public void editDevice(Listener<StatusDeviceResponse> listener,
									ErrorListener errorListener, String userId,
									String deviceId, String newDeviceName, Object tag);

	abstract public void deleteDevice(Listener<StatusDeviceResponse> listener,
									  ErrorListener errorListener, String userId,
									  String deviceId, Object tag);

	/**
	 * In the shown subclass, statusDevice is written into the request body's duration field rather
	 * than into a separate status field.
	 */
	abstract public void lockDevice(Listener<StatusDeviceResponse> listener,
									ErrorListener errorListener, String userId,
									String deviceId, int statusDevice, Object tag);

}
