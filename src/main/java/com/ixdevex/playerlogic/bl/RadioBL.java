/*
 * Requests radio items for a list of seed ids of a given RadioSeedType from a data manager built
 * by DMFactory. The asynchronous result is passed to an optional callback, and a failure is passed
 * on as a null result.
 */
package com.ixdevex.playerlogic.bl;

import com.ixdevex.playerlogic.data.DMFactory;
import com.ixdevex.playerlogic.data.RadioDM;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.genre.RadioResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;

import java.util.List;

public class RadioBL {

	private RadioDM radioDM;

	public RadioBL() {
		radioDM = DMFactory.createRadioDM();
	}

	public void getRadioItems(List<Integer> ids, RadioSeedType type, final RadioRequestCallback callback, Object tag, Integer numberOfSongs) {
		// The optional number of songs is forwarded unchanged to the data manager along with the
		// seeds and the request tag.
		radioDM.getRadioItems(ids, type, numberOfSongs, new DataManager.Listener<RadioResponse>() {

			@Override
			public void onResponse(RadioResponse response) {
				if (callback != null) {
					callback.onItemsReceived(response);
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				if (callback != null) {
					// The callback interface has no error method, so a null response is the only
					// failure signal; callers must check for null before using it.
					callback.onItemsReceived(null);
				}
			}
		}, tag);

	}

	public interface RadioRequestCallback {
		public void onItemsReceived(RadioResponse items);
	}

}
