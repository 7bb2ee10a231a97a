/*
 * Wraps the user's history entries, built from a list or, via fromArray, from a deserialized
 * array; the list is held by reference.
 */
package com.ixdevex.timmusicutils.entity.response.myhistory;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

public class MyHistoryResponse extends TimMusicResponse {

    private static final long serialVersionUID = -3241022275148640741L;
    
	private List<MyHistoryEntry> myHistoryEntries;
	
	public MyHistoryResponse(List<MyHistoryEntry> myHistoryEntries){
		this.myHistoryEntries = myHistoryEntries;
	}
    
    /**
     * A null array returns null rather than an empty response. The list from Arrays.asList is
     * fixed-size and backed by the array, so add or remove on it throws.
     */
    public static MyHistoryResponse fromArray(MyHistoryEntry[] response){

    	if(response != null){
			List<MyHistoryEntry> list = Arrays.asList(response);
			return new MyHistoryResponse(list);    		
    	}
    	return null;
    }

	@Override
	public String toString() {
		return "MyHistoryResponse{" +
                "myHistoryEntries=" + myHistoryEntries +
				'}';
	}

    /**
     * @return The myHistoryEntries
     */
	public List<MyHistoryEntry> getMyHistoryEntries() {
		return myHistoryEntries;
	}

	/**
	 * @param myHistoryEntries The myHistoryEntries
	 */
    public void setMyHistoryEntries(List<MyHistoryEntry> myHistoryEntries) {
		this.myHistoryEntries = myHistoryEntries;
	}

}
