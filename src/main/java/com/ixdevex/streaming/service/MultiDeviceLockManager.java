/*
 * Keeps a server-side streaming lock for this device while the player is playing, through
 * MultiDeviceBL, and reports refusals to a callback. startIfNeeded creates a one-thread scheduler
 * that runs at once and then every mPeriodInSeconds seconds, asks the callback whether the player
 * is playing, and if so posts doLock to the main thread. forceLock runs doLock immediately. Error
 * statuses are sorted into refused-lock or network errors using a list of codes read from
 * EncryptedPreferences. stopAndDestroy drops the callback and shuts the scheduler down, after
 * which startIfNeeded would build a new one.
 */
package com.ixdevex.streaming.service;

import android.os.Handler;
import android.os.Looper;

import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.playerlogic.utils.CrashlyticsUtils;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.prefs.EncryptedPreferences;

public class MultiDeviceLockManager {

    /*******************************
     * Static log tag
     ********************************/
    private static final String TAG = MultiDeviceLockManager.class.getName();
    /**
     * Server status strings for which the lock counts as refused; filled once in the constructor.
     */
    private final ArrayList<String> lockForbiddenErrorCodes;
    private final int mLockDuration;
    private final MultiDeviceBL mMultiDeviceBL;
    private ScheduledThreadPoolExecutor mExecutor;
    private int mPeriodInSeconds;
    private String mTag;
    private MultiDeviceLockManagerCallback mCallback;

    public MultiDeviceLockManager(int periodInSeconds, int lockDuration, String tag, MultiDeviceLockManagerCallback callback) {
        this.mPeriodInSeconds = periodInSeconds;
        this.mLockDuration = lockDuration;
        this.mTag = tag;
        this.mCallback = callback;
        mMultiDeviceBL = new MultiDeviceBL();
        lockForbiddenErrorCodes = new ArrayList<>();

        // I codici di errore restituiti dal server per i quali il lock
        // non è autorizzato
        String[] errorCodes = EncryptedPreferences.getInstance().getStringWithDefault("lock_forbidden_status_codes", "").split(",");
        for (String errorCode : errorCodes) {
            lockForbiddenErrorCodes.add(errorCode.trim());
        }
    }

    private void doLock() {
        SessionManager sessionManager = SessionManager.getInstance();
        // Only a Platinum profile that is neither on a temporary subscription nor forced to 30
        // seconds takes a lock; for any other profile doLock does nothing.
        if (sessionManager.isPlatinumProfile() && !sessionManager.useTempSubscription() && !SessionManager.getInstance().isForcedTo30Sec()) {
            if (sessionManager.getUserInfo() != null) {
                mMultiDeviceBL.doLockDeviceStreaming(new MultiDeviceBL.MultiDeviceLockCallback() {

                    @Override
                    public void onError(MMError error) {
                        // A 404 reports onDeviceNotFound and then still reaches one of the two
                        // notifications below.
                        if ("404".equals(error.getStatus()) && mCallback != null) {
                            mCallback.onDeviceNotFound();
                        }

                        if (lockForbiddenErrorCodes.contains(error.getStatus())) {
                            notifyLockNotAuthorised();
                        } else {
                            notifyLockNetworkError();
                        }
                    }

                    @Override
                    public void onLockAcquired() {
                        CustomLog.d(TAG, "onLockAcquired");
                    }
                }, sessionManager.getUserInfo().getDefaultLineWithoutHeader(), mLockDuration, mTag);
            } else {
                // Without user info there is no line to lock with, so a non-fatal is recorded
                // instead.
                CrashlyticsUtils.trackFabricNotFatalException();
            }
        }
    }

    /**
     * Synchronized like stopAndDestroy, so the null check and the call do not interleave with the
     * callback being cleared.
     */
    private synchronized void notifyLockNetworkError() {
        if (mCallback != null)
            mCallback.onLockNetworkError();
    }

    private synchronized void notifyLockNotAuthorised() {
        if (mCallback != null) {
            mCallback.onLockNotAuthorised();
        }
    }

    public synchronized void forceLock() {
        doLock();
    }

    public void startIfNeeded() {
        // The null guard keeps repeated calls to a single schedule.
        if (mExecutor == null) {
            mExecutor = new ScheduledThreadPoolExecutor(1);
            // With a fixed delay, each run starts a full period after the previous one ends; the
            // first run has no delay.
            mExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    /**
                     * Eseguo il lock solo se il player è effettivamente nello stato PLAYING.
                     */
                    MultiDeviceLockManagerCallback callback = mCallback;
                    if (callback != null && callback.isPlayerPlaying()) {
                        // The lock request is made on the main thread, not on the scheduler
                        // thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                doLock();
                            }
                        });
                    }
                }
            }, 0, mPeriodInSeconds, TimeUnit.SECONDS);
        }
    }

    public synchronized void stopAndDestroy() {
        // Cleared first, so later ticks skip the lock and later error responses have no callback
        // to notify.
        mCallback = null;
        if (mExecutor != null) {
            // shutdown stops further scheduled runs.
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    public interface MultiDeviceLockManagerCallback {

        boolean isPlayerPlaying();

        void onLockNotAuthorised();

        void onLockNetworkError();

        void onDeviceNotFound();
    }
}
