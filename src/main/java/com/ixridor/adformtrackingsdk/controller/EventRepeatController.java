/*
 * Runs a repeating one-second tick while the owner is resumed and stops it when paused. Both
 * onResume and onPause go through setWorldState, which ignores a repeat of the current state and
 * otherwise starts a new Timer or cancels the running one. Each tick calls the registered
 * Updatable, if one is set.
 */
package com.ixridor.adformtrackingsdk.controller;

import java.util.Timer;
import java.util.TimerTask;

public class EventRepeatController {

    enum WorldState {
        UNDEFINED,
        RESUME,
        PAUSE
    }

    public interface Updatable {
        void onTick();
    }

    WorldState worldState = WorldState.UNDEFINED;
    Timer updateTimer;
    Updatable updatable;

    public EventRepeatController() {
    }

    public void onResume() {
        setWorldState(WorldState.RESUME);
    }

    public void onPause() {
        setWorldState(WorldState.PAUSE);
    }

    void setWorldState(WorldState worldState) {
        // Without this early return a second onResume would create a second Timer while the first
        // keeps running.
        if (this.worldState == worldState) return;

        this.worldState = worldState;
        if (worldState == WorldState.RESUME) {
            startScheduler();
        } else {
            stopScheduler();
        }
    }

    public void setUpdatable(Updatable updatable) {
        this.updatable = updatable;
    }

    synchronized void stopScheduler() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }

    void startScheduler() {
        updateTimer = new Timer();
        // A delay of 0 and a period of 1000 ms mean the first tick runs at once and later ones
        // follow about every second.
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // stopScheduler nulls the field after cancelling, so a run that starts after that
                // returns without calling onTick.
                if (updateTimer == null) return;

                if (updatable != null) {
                    updatable.onTick();
                }
            }
        }, 0, 1000);
    }
}
