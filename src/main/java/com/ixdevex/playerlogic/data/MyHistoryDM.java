/*
 * Declares the playback history calls: a paged and sorted read, adding one content id, and a
 * delete that takes no content id.
 */
package com.ixdevex.playerlogic.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryAddResponse;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryResponse;

public abstract class MyHistoryDM extends DataManager {
	
	/**
	 * filterDuplicate, pageNumber and pageSize are boxed types, so callers can pass null; how null
	 * is handled is left to the implementation.
	 */
	abstract public void getMyHistory(Boolean filterDuplicate, MyHistorySortBy sortBy, SortOrder sortOrder,
	                                  Integer pageNumber, Integer pageSize,
	                                  Listener<MyHistoryResponse> successListener, 
	                                  ErrorListener errorListener, Object tag);
	
	abstract public void addMyHistory(int contentID,
	                                  Listener<MyHistoryAddResponse> successListener,
	                                  ErrorListener errorListener, Object tag);
	
	abstract public void deleteMyHistory(Listener<OperationResponse> successListener,
	                                     ErrorListener errorListener, Object tag);
}
