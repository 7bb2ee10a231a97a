/*
 * Holds an app-wide on/off switch for comments, stored in encrypted preferences under
 * "commentActive", and tells registered listeners when it changes. getInstance creates the single
 * instance lazily. setCommentsEnabled stores the flag first and then notifies callbacks in the
 * order they were added, so listeners that read isCommentsEnabled see the new value.
 */
package com.ixdevex.timmusic.manager;

import java.util.ArrayList;
import java.util.List;

import app.prefs.EncryptedPreferences;

public class CommentsManager {

    private static CommentsManager sInstance;
    public List<CommentsListener> callbacks = new ArrayList<>();

    private CommentsManager() {
    }

    public synchronized static CommentsManager getInstance() {
        if (sInstance == null) {
            sInstance = new CommentsManager();
        }
        return sInstance;
    }

    public void setCommentsEnabled(boolean flag) {
        EncryptedPreferences.getInstance().putBoolean("commentActive", flag);
        for (CommentsListener callback : callbacks) {
            callback.onCommentsStateChanged(flag);
        }
    }

    public void addCallback(CommentsListener callback) {
        callbacks.add(callback);
    }

    /**
     * Returns false when the flag has never been stored.
     */
    public boolean isCommentsEnabled() {
        return EncryptedPreferences.getInstance().getBoolean("commentActive", false);
    }

    public void removeCallback(CommentsListener callback) {
        callbacks.remove(callback);
    }

    public interface CommentsListener {
        void onCommentsStateChanged(boolean flag);
    }
}
