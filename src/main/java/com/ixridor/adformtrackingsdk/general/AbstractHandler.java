/*
 * Base for the tracking handler: one low-priority daemon background thread that holds the shared
 * on/off, HTTPS, SIM-card-state and Facebook attribution flags plus a started state. startTracking
 * must run before sendTrackPoint, onResume or onPause, which otherwise throw. Each setter stores
 * its flag and then passes the new value to an abstract hook for the subclass. sendFakeEvent sends
 * one copy of a template track point for each configured track point id; setAppName and setOrder
 * fill in that template.
 */
package com.ixridor.adformtrackingsdk.general;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ixridor.adformtrackingsdk.AdformTrackingSdk;
import com.ixridor.adformtrackingsdk.TrackPoint;
import com.ixridor.adformtrackingsdk.entities.FakeTrackPoint;
import com.ixridor.adformtrackingsdk.entities.Order;
import com.ixridor.adformtrackingsdk.exceptions.TrackingHandlerException;
import com.ixridor.adformtrackingsdk.utils.Utils;

public abstract class AbstractHandler extends HandlerThread implements
		AdformTrackingSdk.Handler {

	protected boolean simCardStateEnabled = false;
	protected Context context;
	protected boolean enabledHttps = true;
	protected boolean facebookAttributionIdTracking = true;

	private boolean started = false;
	private boolean enabled = true;
	private int[] trackPointIds;
	protected String defaultAppName;
	private FakeTrackPoint fakeTrackPoint = new FakeTrackPoint();

	public AbstractHandler() {
		// Priority 1 is the lowest thread priority. Daemon status means the JVM need not wait for
		// this thread. The thread is started during construction, so its looper exists before any
		// subclass code runs.
		super("AdformTrackingSdk", 1);
		this.setDaemon(true);
		this.start();
	}

	@Override
	public void onResume(Context context) throws TrackingHandlerException {
		if (context == null)
			throw new TrackingHandlerException("Context must be provided.");
		// The context is stored before the enabled and started checks, so it is updated even when
		// one of those checks then throws.
		this.context = context;

		if (!enabled)
			throw new TrackingHandlerException("Tracking service disabled.");

		if (!started)
			throw new TrackingHandlerException(
					"Tracking service not stated. To start, use "
							+ "startTracking(Context, int). ");
	}

	@Override
	public void onPause() throws TrackingHandlerException {
		if (!enabled)
			throw new TrackingHandlerException("Tracking service disabled.");

		if (!started)
			throw new TrackingHandlerException(
					"Tracking service not stated. To start, use "
							+ "startTracking(Context, int). ");
	}

	@Override
	public void startTracking(Context context, int[] trackPointId) {
		if (context == null)
			throw new IllegalArgumentException("Invalid context reference. ");

		this.context = context;
		this.trackPointIds = trackPointId;
		// This is recomputed on every call. onStart fires only on the first call made while
		// enabled; later calls just refresh the context, the ids and the app name. If tracking is
		// disabled at the first call, onStart waits for a later call.
		defaultAppName = Utils.getApplicationName(context);

		if (!started && enabled) {
			started = true;
			onStart();
		}
	}

	/**
	 * This method only validates and sets a default app name; it does no sending itself. A point
	 * whose app name is null or empty gets the name read from the context in startTracking.
	 */
	public void sendTrackPoint(TrackPoint trackPoint) throws TrackingHandlerException {
		if (trackPoint == null)
			throw new IllegalArgumentException(
					"Provided track point has null reference!");

		if(!enabled)
			throw new TrackingHandlerException("Tracking service disabled.");

		if (!started)
			throw new TrackingHandlerException(
					"Tracking service not stated. To start, use "
							+ "startTracking(Context, int). ");

		if(TextUtils.isEmpty(trackPoint.getAppName()))
			trackPoint.setAppName(defaultAppName);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The hook fires only on a real transition, so setting the same value twice does not call
		// onEnabledChange again.
		if (this.enabled != enabled) {
			this.enabled = enabled;
			onEnabledChange(enabled);
		}
	}

	@Override
	public void setHttpsEnabled(boolean enabledHttps) {
		// Unlike setEnabled, this hook and the two below run on every call, even when the value is
		// unchanged.
		this.enabledHttps = enabledHttps;
		onEnabledHttpsChange(enabledHttps);
	}

	@Override
	public void setSimCardStateEnabled(boolean enabledSimCardState) {
		simCardStateEnabled = enabledSimCardState;
		onSimCardStateEnabledChange(enabledSimCardState);
	}

	@Override
	public void setFacebookAttributionIdTrackingEnabled(boolean enabledFacebookAttributionIdTracking) {
		facebookAttributionIdTracking = enabledFacebookAttributionIdTracking;
		onFacebookAttributionIdTrackingChange(enabledFacebookAttributionIdTracking);
	}

	protected void sendFakeEvent(TrackPoint.TrackType fakeTrackType) {
		// One exception ends the whole loop and is only logged. For example, if sending for the
		// second of three ids throws, the third is never sent.
		try {
			for (int i = 0; i < trackPointIds.length; i++) {
				// Each id gets its own clone, so setting the id and type leaves the shared
				// template untouched. The template keeps the app name and order.
				FakeTrackPoint newFakePoint = fakeTrackPoint.clone();
				newFakePoint.setTrackPointId(trackPointIds[i]);
				newFakePoint.setType(fakeTrackType);
				sendTrackPoint(newFakePoint);
			}
		} catch (CloneNotSupportedException e) {
			Utils.d(e.getMessage());
		} catch (TrackingHandlerException e) {
			Utils.d(e.getMessage());
		}
	}

	@Override
	public void setAppName(String appName){
		fakeTrackPoint.setAppName(appName);
	}

	@Override
	public void setOrder(Order order){
		fakeTrackPoint.setOrder(order);
	}

	public abstract void onStart();

	public abstract void onEnabledChange(boolean enabled);

	public abstract void onEnabledHttpsChange(boolean enabledHttps);

	public abstract void onSimCardStateEnabledChange(boolean simCardStateEnabled);

	public abstract void onFacebookAttributionIdTrackingChange(boolean facebookAttributionIdTracking);
}
