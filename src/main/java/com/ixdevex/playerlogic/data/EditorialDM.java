/*
 * Declares the asynchronous editorial content operations. Each method takes a success listener
 * typed to the response it delivers, an error listener and a tag, and returns nothing, so results
 * arrive only through the listeners. The shown subclass builds each request from a structure path
 * and hands it to a shared request helper.
 */
package com.ixdevex.playerlogic.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.data.DataManager.ErrorListener;
import com.ixdevex.timmusicutils.data.DataManager.Listener;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialMomentiResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialNewContentsResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialTodayResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.PlaylistsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.ShowAllSongsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.genre.GenreResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetailResponse;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorialResponse;

/**
 * Abstract with no fields; the subclass decides how each request is built and sent.
 */
public abstract class EditorialDM {

	/**
	 * Takes no id; the subclass picks the home page path from the session profile.
	 */
	public abstract void getHomeEditorialContents(
			Listener<EditorialResponse> listener,
		ErrorListener errorListener, Object tag);

	public abstract void getSpecialContents(String webId,
			Listener<EditorialResponse> listener,
		ErrorListener errorListener, Object tag);

	/**
	 * The string becomes the last segment of the structure URL, in the same way as webId in the
	 * other lookups.
	 */
	public abstract void getEditorialPlaylists(String playlistId,
			Listener<PlaylistsEditorialResponse> listener
		, ErrorListener errorListener, Object tag);
	
	public abstract void getEditorialNewContents(String webId,
			Listener<EditorialNewContentsResponse> listener
		, ErrorListener errorListener, Object tag);

	public abstract void getEditorialTodayContents(String webId,
			Listener<EditorialTodayResponse> listener
		, ErrorListener errorListener, Object tag);

	public abstract void getEditorialMomentiContents(String webId,
			Listener<EditorialMomentiResponse> listener
		, ErrorListener errorListener, Object tag);

	public abstract void getGenresContents(String webId,
			Listener<GenreResponse> listener
		, ErrorListener errorListener, Object tag);

	public abstract void getGenreDetail(String webId,
			Listener<GenreDetailResponse> listener
		, ErrorListener errorListener, Object tag);

	/**
	 * Takes no id; the subclass reads the path from network configuration.
	 */
	public abstract void getRadioEditorialContents(Listener<RadioEditorialResponse> listener
			, ErrorListener errorListener, Object tag);

    public abstract void getShowAllSongsEditorial(String webId,
                                                  DataManager.Listener<ShowAllSongsEditorialResponse> listener
            , DataManager.ErrorListener errorListener, Object tag);
}
