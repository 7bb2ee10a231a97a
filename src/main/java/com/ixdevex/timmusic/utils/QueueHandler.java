/*
 * Handles session events from the player login layer by resetting the player through QueueManager;
 * after a logout it also clears the genres list path held by AutoManager.
 */
package com.ixdevex.timmusic.utils;

import com.ixdevex.playerlogic.loginutils.IQueueHandler;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.queue.QueueManager;

public class QueueHandler implements IQueueHandler {
    @Override
    public void onLogoutDone() {
        QueueManager.getInstance().resetPlayer();
        AutoManager.getInstance().setGenresFullListPath(null);

    }



    @Override
    public void onNoSubscriptionAvailable() {
        QueueManager.getInstance().resetPlayer();
    }


}
