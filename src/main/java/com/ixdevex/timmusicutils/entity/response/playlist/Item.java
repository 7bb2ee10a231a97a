/*
 * Pairs a Song with the entryId of its place in a playlist. On each call, getSong writes that
 * entryId onto the Song before returning it; when there is no song it returns null and changes
 * nothing.
 */
package com.ixdevex.timmusicutils.entity.response.playlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

import java.io.Serializable;

public class Item implements Serializable {

	@Expose
	@SerializedName("song")
	private Song song;
	@Expose
	@SerializedName("entryId")
	private String entryId;

	public Song getSong() {
		if ( song != null ){
			song.setEntryId(entryId);
		}
		return song;
	}

	@Override
	public String toString() {
		return "Item{" +
				"entryId='" + entryId + '\'' +
				", song=" + song +
				'}';
	}
}
