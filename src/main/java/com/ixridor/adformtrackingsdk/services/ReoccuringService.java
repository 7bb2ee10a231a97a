/*
 * Start/stop state machine that runs delayed Runnables on an Android Handler while the service is
 * RUNNING. start and stop do nothing when already in the target state; otherwise each calls its
 * subclass hook once per transition. stop also removes every pending posted task. scheduleTask
 * silently drops work while the service is stopped.
 */
package com.ixridor.adformtrackingsdk.services;

import android.os.Handler;

import com.ixridor.adformtrackingsdk.utils.Utils;

import java.util.Observable;

public abstract class ReoccuringService extends Observable {

	public enum Status {
		STOPPED(0), RUNNING(1);

		private int value;

		private Status(int value) {
			this.value = value;
		}

		public final int getValue() {
			return this.value;
		}

		/**
		 * Unknown values such as 5 fall back to STOPPED.
		 */
		public static Status parseType(int value) {
			switch (value) {
			case 0:
				return STOPPED;
			case 1:
				return RUNNING;
			}
			return STOPPED;
		}
	}

	/**
	 * Handler() binds to the Looper of the thread that creates the service, so scheduled tasks run
	 * on that thread.
	 */
	private transient Handler taskHandler = new Handler();
	protected int requestSequenceNumber;
	protected Status mStatus = Status.STOPPED;

	protected abstract void onStartService();

	protected abstract void onStopService();

	public void scheduleTask(Runnable runnable, long delayMillis) {
		Utils.d("scheduleTask");
		if (runnable == null)
			return;

		Utils.d("#" + requestSequenceNumber + " scheduleTask: " + runnable
				+ " in " + delayMillis + "millis");
		// The counter rises even when nothing is posted, so it counts schedule requests rather
		// than executions. start resets it to 0.
		requestSequenceNumber++;
		if (mStatus == Status.RUNNING)
			getHandler().postDelayed(runnable, delayMillis);
	}

	public void start() {
		if (mStatus == Status.RUNNING) {
			Utils.d("Service already running");
			return;
		}

		requestSequenceNumber = 0;
		// Status is set before onStartService, so tasks scheduled from inside that hook are
		// actually posted.
		mStatus = Status.RUNNING;
		onStartService();
	}

	public void stop() {
		if (mStatus == Status.STOPPED) {
			Utils.d("Service already stopped ");
			return;
		}

		// Status flips first, so anything scheduled after this point, including from
		// onStopService, is dropped.
		mStatus = Status.STOPPED;
		stopCurrentTask();
		onStopService();
	}

	protected void stopCurrentTask() {
		// A null token removes every pending callback and message on this handler, not only the
		// current task.
		getHandler().removeCallbacksAndMessages(null);
	}

	public Handler getHandler() {
		if (taskHandler == null)
			taskHandler = new Handler();

		return taskHandler;
	}
}
