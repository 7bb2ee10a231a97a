/*
 * Wraps the entries returned after adding to the history. It is built either from a list or,
 * through fromArray, from a deserialized array, and it keeps that list by reference.
 */
package com.ixdevex.timmusicutils.entity.response.myhistory;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

public class MyHistoryAddResponse extends TimMusicResponse {

    private static final long serialVersionUID = -4214318401792540585L;
    
	private List<MyHistoryAddedEntry> myHistoryAddedEntries;
	
	public MyHistoryAddResponse(List<MyHistoryAddedEntry> myHistoryAddedEntries){
		this.myHistoryAddedEntries = myHistoryAddedEntries;
	}
    
    /**
     * Null input gives a null response, not an empty one, while an empty array gives a response
     * with an empty list. Arrays.asList returns a fixed-size view backed by the array, so adding
     * or removing entries later throws.
     */
    public static MyHistoryAddResponse fromArray(MyHistoryAddedEntry[] response){

    	if(response != null){
			List<MyHistoryAddedEntry> list = Arrays.asList(response);
			return new MyHistoryAddResponse(list);    		
    	}
    	return null;
    }

	@Override
	public String toString() {
		return "MyHistoryAddResponse{" +
                "myHistoryAddedEntries=" + myHistoryAddedEntries +
				'}';
	}

    /**
     * @return The myHistoryAddedEntries
     */
	public List<MyHistoryAddedEntry> getMyHistoryAddedEntries() {
		return myHistoryAddedEntries;
	}

	/**
	 * @param myHistoryAddedEntries The myHistoryAddedEntries
	 */
    public void setMyHistoryAddedEntries(List<MyHistoryAddedEntry> myHistoryAddedEntries) {
		this.myHistoryAddedEntries = myHistoryAddedEntries;
	}

}
