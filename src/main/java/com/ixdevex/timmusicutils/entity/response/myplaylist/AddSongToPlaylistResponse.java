/*
 * Adds the songsAdded string array, read from the JSON key of the same name, to TimMusicResponse.
 */
package com.ixdevex.timmusicutils.entity.response.myplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;

public class AddSongToPlaylistResponse extends TimMusicResponse {

	private static final long serialVersionUID = 7571557376997952630L;

	@Expose
    @SerializedName("songsAdded")
    private String[] songsAdded;

	@Override
	public String toString() {
		return "AddSongToPlaylistResponse{" +
                "songsAdded=" + Arrays.toString(songsAdded) +
				'}';
	}

	/**
	 * Returns the stored array itself, so changes to its elements show in this response.
	 */
	public String[] getSongsAdded() {
		return songsAdded;
	}

	public void setSongsAdded(String[] songsAdded) {
		this.songsAdded = songsAdded;
	}
    
}
