/*
 * Tracks download state for UI items grouped by song id and reports an overall completion
 * percentage to an optional listener. Items come in through setItems or the add and remove
 * methods. startDownloadProgressMonitoring registers a local broadcast receiver whose progress and
 * delete events update the matching items, and stopDownloadProgressMonitoring unregisters it. An
 * item counts as done when it says so itself or when its stored offline record reports success.
 * The overall percentage is recomputed on start, on setItems, on each completed progress event, or
 * when computeOverallProgress is called directly.
 */
package com.ixdevex.timmusic.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.ixdevex.playerlogic.model.OfflineModel;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.EncryptedPreferences;

public class SongDownloadProgressHelper {
    private static final String TAG = SongDownloadProgressHelper.class.getSimpleName();
    /**
     * Several items can share one song id, so each id maps to a list, and
     * removeItemWithoutOverallComputation drops a key once its list becomes empty.
     */
    private Map<Integer, ArrayList<DownloadProgressItem>> mId2itemMap;
    private OverallDownloadProgressListener mOverallListener;
    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.ixdevex.timmusicutils.offline.action.DOWNLOAD_PROGRESS")) {
                // A missing song id extra falls back to 0, which only matches items whose song id
                // is 0.
                int songId = intent.getIntExtra("com.ixdevex.timmusicutils.offline.extra.SONG_ID", 0);
                int progress = intent.getIntExtra("com.ixdevex.timmusicutils.offline.extra.PROGRESS", 0);
                handleProgressUpdate(songId, progress);
            } else if (action.equals("com.ixdevex.timmusicutils.offline.action.DOWNLOAD_DELETE")) {
                int songId = intent.getIntExtra("com.ixdevex.timmusicutils.offline.extra.SONG_ID", 0);
                handleDownloadDeleted(songId);
            }
        }
    };

    public SongDownloadProgressHelper() {
        this.mId2itemMap = new HashMap<>();
    }

    /**
     * A null listener leaves mOverallListener null, so computeOverallProgress then only logs.
     */
    public SongDownloadProgressHelper(OverallDownloadProgressListener listener) {
        this();
        if (listener != null) {
            this.mOverallListener = listener;
        }
    }

    private boolean isDownloadCompleted(int progress) {
        return progress >= 100;
    }

    /**
     * The percentage is computed right away, so the listener gets a value before any broadcast
     * arrives.
     */
    public void startDownloadProgressMonitoring() {
        CustomLog.d(TAG, "" + this + " startDownloadProgressMonitoring ");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixdevex.timmusicutils.offline.action.DOWNLOAD_PROGRESS");
        filter.addAction("com.ixdevex.timmusicutils.offline.action.DOWNLOAD_DELETE");
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).registerReceiver(progressReceiver, filter);
        computeOverallProgress();
    }

    public void stopDownloadProgressMonitoring() {
        CustomLog.d(TAG, "" + this + " stopDownloadProgressMonitoring ");
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).unregisterReceiver(progressReceiver);
    }

    /**
     * Only streamable items are kept here; the public add method does not apply this filter.
     */
    private void addAllItems(Collection<? extends DownloadProgressItem> collection) {
        for (DownloadProgressItem item : collection) {
            if (item.isStreamable()) {
                addItemWithoutOverallComputation(item);
            }
        }
    }

    /**
     * The item is appended even if it is already in that id's list, and it is then counted twice
     * in the totals.
     */
    public void addItemWithoutOverallComputation(DownloadProgressItem item) {
        ArrayList<DownloadProgressItem> idItems = this.mId2itemMap.get(item.getSongId());
        if (idItems == null) {
            idItems = new ArrayList<>();
        }
        idItems.add(item);
        this.mId2itemMap.put(item.getSongId(), idItems);
    }

    /**
     * For an item not flagged complete, the stored JSON for its song id is parsed into an
     * OfflineModel and its success flag decides. An empty or missing stored value leaves the item
     * uncounted.
     */
    private int allDownloadCompleted() {
        int totalDownloadCompleted = 0;
        for (Integer idKey : this.mId2itemMap.keySet()) {
            for (Object obj : this.mId2itemMap.get(idKey)) {
                DownloadProgressItem item = (DownloadProgressItem) obj;
                boolean controlCompleted = false;
                if (!item.isDownloadCompleted()) {
                    Gson gson = new Gson();
                    OfflineModel offlineModel = null;
                    String songData = EncryptedPreferences.getInstance().getSongId(item.getSongId());
                    if (!TextUtils.isEmpty(songData)) {
                        offlineModel = gson.fromJson(songData, OfflineModel.class);
                    }
                    if (offlineModel != null) {
                        controlCompleted = offlineModel.isSuccess();
                    }
                }
                else {
                    controlCompleted = true;
                }
                if (controlCompleted) {
                    totalDownloadCompleted++;
                }
            }
        }
        return totalDownloadCompleted;
    }

    public void removeItemWithoutOverallComputation(DownloadProgressItem item) {
        List<DownloadProgressItem> downloadProgressItems = this.mId2itemMap.get(item.getSongId());
        if (downloadProgressItems != null) {
            // List.remove drops only the first equal element, so an item added twice needs two
            // removals.
            downloadProgressItems.remove(item);
            if (downloadProgressItems.isEmpty()) {
                this.mId2itemMap.remove(item.getSongId());
            }
        }
    }

    public void clearItems() {
        this.mId2itemMap.clear();
    }

    /**
     * Replaces the whole set, drops non-streamable items, then reports the new percentage.
     */
    public void setItems(Collection<? extends DownloadProgressItem> items) {
        this.mId2itemMap.clear();
        addAllItems(items);
        computeOverallProgress();
    }

    private void handleProgressUpdate(int songId, int progress) {
        if (this.mId2itemMap.containsKey(songId)) {
            for (DownloadProgressItem item : this.mId2itemMap.get(songId)) {
                // Progress of 100 or more marks every item of that song complete and recomputes
                // the total once per item. Below 100, only items not already showing progress are
                // switched, so repeated updates do not show it again.
                if (isDownloadCompleted(progress)) {
                    item.showDownloadAsCompleted();
                    computeOverallProgress();
                } else if (!item.isDownloadProgressVisible()) {
                    item.showDownloadInProgress();
                }
            }
        }
    }

    /**
     * Only the items' display is reset; they stay in the map and still count toward the total.
     */
    private void handleDownloadDeleted(int songId) {
        if (this.mId2itemMap.containsKey(songId)) {
            for (DownloadProgressItem item : this.mId2itemMap.get(songId)) {
                item.showWithoutDownloadInfo();
            }
        }
    }

    public void computeOverallProgress() {
        CustomLog.d(TAG, "" + this + " computeOverallProgress ");
        if (this.mOverallListener != null) {
            int totalItems = 0;
            for (Integer idKey : this.mId2itemMap.keySet()) {
                totalItems += this.mId2itemMap.get(idKey).size();
            }
            int totalDownloadCompleted = allDownloadCompleted();
            // This check also covers an empty map: 0 completed equals 0 items, so 100 is reported
            // and the division below never runs with zero items.
            if (totalDownloadCompleted == totalItems) {
                this.mOverallListener.onOverallProgress(100);
                return;
            }
            // Integer division truncates; for example, 3 of 8 items gives 300 / 8 = 37.
            int percent = (totalDownloadCompleted * 100) / totalItems;
            this.mOverallListener.onOverallProgress(percent);
        }
    }

    public interface OverallDownloadProgressListener {
        void onOverallProgress(int progress);
    }

    /**
     * The helper reads these flags and calls the show methods to switch how each item displays its
     * download state.
     */
    public interface DownloadProgressItem {
        Integer getSongId();

        boolean isDownloadCompleted();

        boolean isDownloadProgressVisible();

        boolean isStreamable();

        void showDownloadAsCompleted();

        void showDownloadInProgress();

        void showWithoutDownloadInfo();
    }

}
