/*
 * Wires tracking storage and the sending service together for the handler lifecycle. onStart
 * builds a DatabaseStorage, a SendService that reads and writes through a storage bridge, and a
 * VersionControl, then queues the first events. onResume restores storage, resumes the Facebook
 * session and starts sending; onPause saves, suspends the session and stops sending. storageUtil
 * and sendService stay null until onStart runs, so the bridges and the setting callbacks check for
 * null first.
 */
package com.ixridor.adformtrackingsdk;

import android.content.Context;

import com.ixridor.adformtrackingsdk.database.DatabaseStorage;
import com.ixridor.adformtrackingsdk.entities.FBEvent;
import com.ixridor.adformtrackingsdk.exceptions.TrackingHandlerException;
import com.ixridor.adformtrackingsdk.facebook.FacebookSession;
import com.ixridor.adformtrackingsdk.facebook.FacebookTimeSpentData;
import com.ixridor.adformtrackingsdk.general.AbstractHandler;
import com.ixridor.adformtrackingsdk.interfaces.CustomVars;
import com.ixridor.adformtrackingsdk.services.SendService;
import com.ixridor.adformtrackingsdk.services.VersionControl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main class for handling Adform Tracking SDK.
 * Handling and storing tracklogs.
 *
 * @see TrackPoint
 * @see AbstractHandler
 */
public class MainHandler extends AbstractHandler {
    /**
     * Created in onStart; null before that, so callers that reach onResume or onPause earlier get
     * a NullPointerException, which AdformTrackingSdk logs as "Service not started".
     */
    protected SendService sendService;

    protected DatabaseStorage storageUtil;

    private VersionControl versionControl;

    /**
     * Resumes the old session and restarts the sending service.
     *
     * @param context Receives the current running application context to the arguments
     * @throws TrackingHandlerException Throws an exception if there is a misbehavior
     */
    @Override
    public void onResume(Context context) throws TrackingHandlerException {
        // Storage is restored before sendService.start so sending begins with the restored data.
        // On a TrackingHandlerException the service is stopped and a new exception with the same
        // message is thrown. Other exceptions pass through unchanged.
        try {
            super.onResume(context);

            storageUtil.restore(context);

            FacebookSession.onResume(context, fbDatabaseBridge);
            sendService.start();
        } catch (TrackingHandlerException e) {
            if (sendService != null) {
                sendService.stop();
            }
            throw new TrackingHandlerException(e.getMessage());
        }
    }

    /**
     * Saves the session and stops sending service.
     *
     * @throws TrackingHandlerException Throws an exception if there is a misbehavior
     */
    @Override
    public void onPause() throws TrackingHandlerException {
        // Storage is saved before the service stops. If super.onPause throws, save is skipped but
        // sending is still stopped.
        try {
            super.onPause();

            storageUtil.save(context);

            FacebookSession.onSuspend(context, fbDatabaseBridge);
            sendService.stop();
        } catch (TrackingHandlerException e) {
            if (sendService != null) {
                sendService.stop();
            }
            throw new TrackingHandlerException(e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        storageUtil = new DatabaseStorage(context);

        // The current flags are pushed here because the change callbacks below do nothing while
        // sendService is null, so settings made before onStart would otherwise be lost.
        sendService = new SendService(context, ssDatabaseBridge);
        sendService.onSimCardStateEnabledChange(simCardStateEnabled);
        sendService.onFacebookAttributionIdTrackingChange(facebookAttributionIdTracking);
        sendService.onEnabledHttpsChange(enabledHttps);

        this.versionControl = new VersionControl(context);

        // Sends a download/update event if the version changed, then the start event
        TrackPoint.TrackType trackType = versionControl.checkTrackType();
        // A null result queues no download or update event. Either of those events is always
        // queued before START.
        if (trackType != null) {
            sendFakeEvent(trackType);
        }

        sendFakeEvent(TrackPoint.TrackType.START);
    }

    /**
     * Facebook time-spent events go straight to storage. They are dropped silently if storage does
     * not exist yet.
     */
    private FacebookTimeSpentData.DBBridge fbDatabaseBridge = new FacebookTimeSpentData.DBBridge() {
        @Override
        public void addEvent(final String key, final Double valueToSum, final HashMap<String, Object> un) {
            if (storageUtil != null) {
                storageUtil.write(key, valueToSum, un);
            }
        }
    };

    /**
     * SendService's only route to persisted track points and Facebook events. Reads return null
     * when storage is missing.
     */
    private SendService.DBBridge ssDatabaseBridge = new SendService.DBBridge() {
        @Override
        public void addTrackPoint(TrackPoint trackPoint) {
            if (storageUtil != null) {
                storageUtil.write(trackPoint);
            }
        }

        @Override
        public void removeTrackPoint(TrackPoint trackPoint) {
            if (storageUtil != null) {
                storageUtil.delete(trackPoint);
            }
        }

        @Override
        public TrackPoint getFirstTrackPoint() {
            if (storageUtil != null) {
                return storageUtil.getFirstTrackPoint();
            }

            return null;
        }

        @Override
        public ArrayList<FBEvent> fbEvents() {
            if (storageUtil != null) {
                return storageUtil.getAllEvents();
            }

            return null;
        }

        @Override
        public void removeFbEvents(ArrayList<? extends CustomVars> fbEvents) {
            if (storageUtil != null) {
                storageUtil.batchDelete(fbEvents);
            }
        }
    };


    /**
     * @param trackPoint Receives track point to send to the server
     */
    @Override
    public void sendTrackPoint(final TrackPoint trackPoint) throws TrackingHandlerException {
        // The base class runs first; if it throws, the point never reaches sendService.
        super.sendTrackPoint(trackPoint);

        this.sendService.sendTrackPoint(trackPoint);
    }


    @Override
    public void onFacebookAttributionIdTrackingChange(boolean enabled) {
        if (sendService != null) {
            sendService.onFacebookAttributionIdTrackingChange(enabled);
        }
    }

    @Override
    protected void onSimCardStateEnabledChange(final boolean enabled) {
        if (sendService != null) {
            sendService.onSimCardStateEnabledChange(enabled);
        }
    }

    @Override
    protected void onEnabledHttpsChange(final boolean enabled) {
        if (sendService != null) {
            sendService.onEnabledHttpsChange(enabled);
        }
    }

    /**
     * Only disabling acts, by stopping sending. Enabling does not restart it; sending starts again
     * only on the next onResume.
     */
    @Override
    protected void onEnabledChange(final boolean enabled) {
        if (!enabled) {
            if (sendService != null) {
                sendService.stop();
            }
        }
    }
}
