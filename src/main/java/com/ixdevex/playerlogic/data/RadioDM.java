package com.ixdevex.playerlogic.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.genre.RadioResponse;

import java.util.List;

/**
 * The type Radio dm.
 */
public abstract class RadioDM extends DataManager {

	/**
	 * Gets radio items.
	 *
	 * @param seedIds         the seed ids
	 * @param seedType        the seed type to provide, see available values in RadioSeedType
	 * @param chunkSize       (Optional) size of the chunk
	 * @param successListener the success listener
	 * @param errorListener   the error listener
	 * @param tag             the tag
	 */
	public abstract void getRadioItems(List<Integer> seedIds, RadioSeedType seedType, Integer chunkSize, Listener<RadioResponse> successListener, ErrorListener errorListener, Object tag);
}
