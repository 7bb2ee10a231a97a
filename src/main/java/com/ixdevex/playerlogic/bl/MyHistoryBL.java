package com.ixdevex.playerlogic.bl;

import com.google.common.base.AppHelpers;
import com.ixdevex.playerlogic.data.DMFactory;
import com.ixdevex.playerlogic.data.MyHistoryDM;
import com.ixdevex.playerlogic.data.MyHistorySortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryAddResponse;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;

/**
 * This class is a business object that accesses the backend for My History management.
 * It provides methods to add/get/delete entries into/from history.
 */
public class MyHistoryBL {

    private static final String TAG = "MyHistoryBL";

    private MyHistoryDM myHistoryDM;

    /**
     * Interface for callback result onMyHistoryAdded.
     */
    public interface MyHistoryAddCallback extends DataCallback {
        void onMyHistoryAdded(MyHistoryAddResponse response);
    }

    /**
     * Interface for callback result onMyHistoryRetrieved.
     */
    public interface MyHistoryCallback extends DataCallback {
        void onMyHistoryRetrieved(MyHistoryResponse response);
    }

    /**
     * Interface for callback result onMyHistoryRemoved.
     */
    public interface MyHistoryRemoveCallback extends DataCallback {
        void onMyHistoryRemoved();
    }

    public MyHistoryBL() {
        myHistoryDM = DMFactory.createMyHistoryDM();
    }

    /**
     * This method performs an addMyHistory request to the backend.
     * In offline mode the callback receives an error instead.
     * @param songId the id of the song to add to the history
     */
    public void doAddMyHistory(int songId, final MyHistoryAddCallback callback, Object requestTag) {
        // Offline, no request is sent; the caller sees the same onError(null) as a backend
        // failure, so it cannot tell the two apart.
        if (SessionManager.getInstance().isOfflineModeEnable()) {
            if (callback != null) {
                callback.onError(null);
            }
        } else {
            // Every callback use in this class is null-checked, so callers may pass null and the
            // request is still made.
            myHistoryDM.addMyHistory(songId, new DataManager.Listener<MyHistoryAddResponse>() {
                @Override
                public void onResponse(MyHistoryAddResponse response) {
                    if (callback != null) {
                        callback.onMyHistoryAdded(response);
                    }
                }
            }, new DataManager.ErrorListener() {
                @Override
                public void onErrorResponse(TimMusicAPIException exception) {
                    if (callback != null) {
                        // The callback always gets null rather than the exception; only AppHelpers.logApiException
                        // receives the exception.
                        callback.onError(null);
                    }
                    AppHelpers.logApiException("onErrorResponse ", exception, TAG);
                }
            }, requestTag);
        }
    }

    /**
     * This method performs a getMyHistory request to the backend.
     * In offline mode the cached history songs are returned instead.
     * @param previewConcatEnabled preview flag passed to the request
     * @param orderBy the field used to order data
     * @param sortOrder the sort order of data
     * @param offset the starting point in the collection of data; the first page is cached
     * @param page how much data belongs to each page
     */
    public void doRetrieveMyHistory(Boolean previewConcatEnabled, MyHistorySortBy orderBy, SortOrder sortOrder, final Integer offset, Integer page, final MyHistoryCallback callback, Object requestTag) {
        if (SessionManager.getInstance().isOfflineModeEnable()) {
            if (callback != null) {
                // Offline, orderBy, sortOrder, offset and page are ignored and no request is sent;
                // the callback receives whatever songs the cache holds, wrapped in a new response.
                callback.onMyHistoryRetrieved(new MyHistoryResponse(CachingManager.getInstance().getMyHistorySongs()));
            }
        } else {
            // requestTag is passed through unchanged to the data manager along with both
            // listeners.
            myHistoryDM.getMyHistory(previewConcatEnabled, orderBy, sortOrder, offset, page, new DataManager.Listener<MyHistoryResponse>() {
                @Override
                public void onResponse(final MyHistoryResponse response) {
                    //caching operation and return when data arrived
                    if (response!=null && offset == 0) {
                        // Only a response for the first page (offset 0) is cached; later pages
                        // never touch the cache. A null response skips caching but is still passed
                        // to the callback.
                        CachingManager.getInstance().cacheMyHistorySongs(response.getMyHistoryEntries());
                    }
                    if (callback != null)
                        callback.onMyHistoryRetrieved(response);

                }
            }, new DataManager.ErrorListener() {
                @Override
                public void onErrorResponse(TimMusicAPIException exception) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    AppHelpers.logApiException("onErrorResponse ", exception, TAG);
                }
            }, requestTag);
        }
    }


    /**
     * This method performs a deleteMyHistory request to the backend.
     */
    public void doDeleteMyHistory(final MyHistoryRemoveCallback callback, Object requestTag) {
        // Unlike add and retrieve, there is no offline check here, so the request is always handed
        // to myHistoryDM.
        myHistoryDM.deleteMyHistory(new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (callback != null) {
                    callback.onMyHistoryRemoved();
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException exception) {
                if (callback != null) {
                    callback.onError(null);
                }
                AppHelpers.logApiException("onErrorResponse ", exception, TAG);
            }
        }, requestTag);
    }


}
