/*
 * Keeps track points and event records in memory and moves them to and from disk through the
 * static restoreInfo and saveInfo of TrackPoint and FBEvent. restore fills a list only while its
 * class reports nothing loaded. save writes both lists and then empties them. Each compound step
 * locks the list object itself, which is the monitor Collections.synchronizedList uses. Because of
 * that, the step cannot interleave with the list's own calls.
 */
package com.ixridor.adformtrackingsdk.database;

import android.content.Context;

import com.ixridor.adformtrackingsdk.TrackPoint;
import com.ixridor.adformtrackingsdk.entities.FBEvent;
import com.ixridor.adformtrackingsdk.interfaces.CustomVars;
import com.ixridor.adformtrackingsdk.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DatabaseStorage {

    private Context context;

    final List<TrackPoint> trackPoints;
    final List<FBEvent> fbEvents;

    public DatabaseStorage(Context context) {
        this.context = context;
        // Single calls on these wrappers are synchronized. Multi-step sequences below lock the
        // list explicitly.
        trackPoints = Collections.synchronizedList(new ArrayList<TrackPoint>());
        fbEvents = Collections.synchronizedList(new ArrayList<FBEvent>());
    }

    public void restore(Context context) {
        if (!TrackPoint.isLoaded()) {
            // The lock keeps other callers out while restoreInfo clears and refills the list.
            synchronized (trackPoints) {
                TrackPoint.restoreInfo(context, trackPoints);
            }
        }

        if (!FBEvent.isLoaded()) {
            synchronized (fbEvents) {
                FBEvent.restoreInfo(context, fbEvents);
            }
        }
    }

    public void save(Context context) {
        // Writing and clearing under one lock means no item can be added between the two and then
        // lost by the clear.
        synchronized (trackPoints) {
            TrackPoint.saveInfo(context, trackPoints);
            trackPoints.clear();
        }

        synchronized (fbEvents) {
            FBEvent.saveInfo(context, fbEvents);
            fbEvents.clear();
        }
    }

    public TrackPoint getFirstTrackPoint() {
        if (trackPoints == null) return null;

        synchronized (trackPoints) {
            // Logs the remaining count on every call.
            Utils.w(trackPoints.size() + " track points left.");
            if (trackPoints.size() > 0) {
                return trackPoints.get(0);
            } else {
                return null;
            }
        }
    }

    public ArrayList<FBEvent> getAllEvents() {
        // Returns a copy, so the caller can iterate it without holding the list's lock.
        return new ArrayList<>(fbEvents);
    }

    public void delete(TrackPoint trackPoint) {
        if (trackPoint == null) return;
        synchronized (trackPoints) {
            trackPoints.remove(trackPoint);
        }
    }

    public void write(final TrackPoint trackPoint) {
        if (trackPoint == null) return;
        synchronized (trackPoints) {
            trackPoints.add(trackPoint);
        }
    }

    public void batchDelete(ArrayList<? extends CustomVars> events) {
        if (events == null) return;
        synchronized (fbEvents) {
            // Removal matches by equals. Neither FBEvent nor DatabaseEntity overrides equals, so
            // only the exact instances in the list are removed.
            fbEvents.removeAll(events);
        }
    }

    public void write(String eventName, Double valueToSum, HashMap<String, Object> stringObjectHashMap) {
        synchronized (fbEvents) {
            // logTime is in seconds: for example, 1700000000123 ms / 1000 = 1700000000. The
            // application name goes into ui. notifyChanged(true) marks the change so the next save
            // writes the file.
            fbEvents.add(new FBEvent(eventName, valueToSum, System.currentTimeMillis() / 1000L, Utils.getApplicationName(context), stringObjectHashMap));
            FBEvent.notifyChanged(true);
        }
    }
}
