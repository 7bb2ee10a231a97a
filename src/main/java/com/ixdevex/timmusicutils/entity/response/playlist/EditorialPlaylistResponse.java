/*
 * Deprecated holder of a list of editorial playlist items. The list has no constructor argument
 * and no annotation, so listItems stays null until setListItems is called.
 */
package com.ixdevex.timmusicutils.entity.response.playlist;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.List;

/**
 * @deprecated
 * Response holding a list of editorial playlist items.
 */
@Deprecated
public class EditorialPlaylistResponse extends TimMusicResponse {
	
	
	private static final long serialVersionUID = -3976242705606862096L;
	
	private List<EditorialPlaylistItem> listItems;
	
	
	 @Override
	public String toString() {
		// A null list prints as listItems=null.
		return "EditorialPlaylistResponse{" +
                "listItems=" + listItems +
				'}';
	}

	public List<EditorialPlaylistItem> getListItems() {
		return listItems;
	}

	public void setListItems(List<EditorialPlaylistItem> listItems) {
		this.listItems = listItems;
	}

}
