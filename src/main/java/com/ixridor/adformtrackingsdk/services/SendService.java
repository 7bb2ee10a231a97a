/*
 * Sends queued track points to the network one at a time. sendTrackPoint stores a point through
 * the DBBridge and starts the service. Starting runs the advertising id task and the referrer
 * query, whose results reach a dependency controller that calls onDependencyReady. That call
 * passes the id to the loader and schedules sendRunnable, which loads the first stored point;
 * START and REGULAR points carry stored Facebook events. Success and error callbacks both delete
 * the point and its events and schedule the next send one second later. The service stops when the
 * store is empty or the network is unavailable.
 */
package com.ixridor.adformtrackingsdk.services;

import android.content.Context;

import com.ixridor.adformtrackingsdk.TrackPoint;
import com.ixridor.adformtrackingsdk.controller.ReferrerQuery;
import com.ixridor.adformtrackingsdk.controller.SendDependencyController;
import com.ixridor.adformtrackingsdk.entities.FBEvent;
import com.ixridor.adformtrackingsdk.interfaces.CustomVars;
import com.ixridor.adformtrackingsdk.persistence.PersistentStorage;
import com.ixridor.adformtrackingsdk.utils.NetworkConnectionUtils;
import com.ixridor.adformtrackingsdk.utils.Utils;
import com.ixridor.adformtrackingsdk.web.NetworkLoader;

import java.util.ArrayList;

public class SendService extends ReoccuringService implements
		NetworkLoader.LoadCallbacks {

	public interface DBBridge {
		ArrayList<FBEvent> fbEvents();

		TrackPoint getFirstTrackPoint();

		void removeTrackPoint(TrackPoint trackPoint);

		void addTrackPoint(TrackPoint point);

		void removeFbEvents(ArrayList<? extends CustomVars> fbEvents);
	}

	Context context;
	NetworkLoader networkLoader;
	DBBridge dbBridge;
	AdvertisingIdTask advertisingIdTask;
	ReferrerQuery referrerQuery;
	SendDependencyController dependencyController;
	/**
	 * Relays the controller's ready signal to onDependencyReady on this instance.
	 */
	SendDependencyController.Listener dependencyListener = new SendDependencyController.Listener() {
		@Override
		public void onDependencyReady() {
			SendService.this.onDependencyReady();
		}
	};

	public SendService(Context context, DBBridge dbBridge) {

		PersistentStorage.initialize(context);
		this.context = context;
		this.dbBridge = dbBridge;
		this.networkLoader = new NetworkLoader(context, this);
		this.referrerQuery = new ReferrerQuery(dependencyController);
	}

	@Override
	protected void onStartService() {
		// A new controller is built on each start, so dependencies are gathered again every time
		// the service restarts.
		dependencyController = new SendDependencyController(dependencyListener);
		referrerQuery.setListener(dependencyController);
		try {
			advertisingIdTask = createAdvertisingIdTask();
			advertisingIdTask.execute();
		} catch (IllegalArgumentException e) {
			Utils.e("Error getting advertisingId. " + e.getMessage());
		}

		referrerQuery.onResume();
	}

	@Override
	protected void onStopService() {
		advertisingIdTask.cancel(true);
		referrerQuery.onPause();
		dependencyController = null;
	}

	public void sendTrackPoint(TrackPoint trackPoint) {
		if (trackPoint == null)
			return;

		if (dbBridge == null)
			return;
			
		dbBridge.addTrackPoint(trackPoint);
		// start does nothing while already running, so a point added during sending is picked up
		// by the running send loop.
		start();
	}

	AdvertisingIdTask createAdvertisingIdTask() {
		return new AdvertisingIdTask(context, dependencyController);
	}

	void onDependencyReady() {
		// The controller is null after stop, so a ready signal that arrives after stopping is
		// ignored.
		if (dependencyController == null)
			return;

		networkLoader.setAdvertisingId(dependencyController.getAdvertisingId());
		scheduleTask(sendRunnable, 1000);
	}

	Runnable sendRunnable = new Runnable() {
		@Override
		public void run() {
			startingSend();
		}
	};

	void startingSend() {
		if (dbBridge == null) {
			return;
		}

		if (!NetworkConnectionUtils.isAvailable(context)) {
			Utils.d("No network connection is available. ");
			// Nothing is rescheduled here; the service stops so a later start can send again.
			stop();
			return;
		}

		TrackPoint trackPoint = dbBridge.getFirstTrackPoint();
		if (trackPoint != null) {
			ArrayList<FBEvent> fbEvents = null;
			// Other track types are sent without Facebook events, which stay stored for a later
			// START or REGULAR send.
			if (trackPoint.getType() == TrackPoint.TrackType.START
					|| trackPoint.getType() == TrackPoint.TrackType.REGULAR) {
				fbEvents = dbBridge.fbEvents();
			}

			Utils.w("Started Load: "+trackPoint.getType());
			networkLoader.load(trackPoint, fbEvents);
			return;
		} else {
			Utils.d("No more TrackPoints in database. Stopping service.");
			stop();
		}
	}

	void endingSend(TrackPoint trackPoint,
			ArrayList<? extends CustomVars> fbEvents) {
		if (trackPoint != null) {
			Utils.w("Ending Load: "+trackPoint.getType());
		}
		if (dbBridge == null) {
			return;
		}
		// The point is removed after an error as well as after success, so a failed point is not
		// retried.
		dbBridge.removeTrackPoint(trackPoint);
		dbBridge.removeFbEvents(fbEvents);

		// Rescheduling forms the loop: each finished send queues the next one 1000 ms later, until
		// getFirstTrackPoint returns null.
		scheduleTask(sendRunnable, 1000);
	}

	@Override
	public void onLoadingFinished(TrackPoint trackPoint,
			ArrayList<? extends CustomVars> fbEvents) {
		endingSend(trackPoint, fbEvents);
	}

	@Override
	public void onTrackPointError(TrackPoint trackPoint,
			ArrayList<FBEvent> fbEvents) {
		endingSend(trackPoint, fbEvents);
	}

	/**
	 * This setter and the two below pass their setting straight to the network loader.
	 */
	public void onSimCardStateEnabledChange(boolean enabledSimCardState) {
		this.networkLoader.setSimCardStateEnabled(enabledSimCardState);
	}

	public void onFacebookAttributionIdTrackingChange(boolean enabledFacebookAttributionIdTracking){
		this.networkLoader.setFacebookAttributionIdTrackingEnabled(enabledFacebookAttributionIdTracking);
	}

	public void onEnabledHttpsChange(boolean enabledHttps){
		this.networkLoader.setEnabledHttps(enabledHttps);
	}
}
