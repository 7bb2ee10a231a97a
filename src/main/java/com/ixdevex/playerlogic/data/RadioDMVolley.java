/*
 * Requests a radio track list. It turns the optional seeds, seed type and chunk size into a JSON
 * body, submits it to /v2/api/radio with the auth headers, and delivers the outcome only through
 * the listeners.
 */
package com.ixdevex.playerlogic.data;

import com.google.common.base.AppHelpers;
import com.google.gson.GsonBuilder;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.entity.request.RadioRequest;
import com.ixdevex.timmusicutils.entity.response.genre.RadioResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.List;
import java.util.Map;

/**
 * The type Radio dm Volley.
 */
public class RadioDMVolley extends RadioDM {

	@Override
	public void getRadioItems(List<Integer> seedIds, RadioSeedType seedType, Integer chunkSize, Listener<RadioResponse> successListener, ErrorListener errorListener, Object tag) {
		Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
		RadioRequest radioRequest = new RadioRequest();
		// A null argument leaves its field unset. The boxed list is copied into an int array, so
		// [5, 9] becomes {5, 9}, and a null element throws during unboxing.
		if (seedIds != null) {
			int[] intSeedIds = new int[seedIds.size()];
			for (int i = 0; i < seedIds.size(); i++) {
				intSeedIds[i] = seedIds.get(i);
			}
			radioRequest.setSeedIds(intSeedIds);
		}
		if (seedType != null) {
			// The enum constant's name is sent, so values go out in lowercase as declared, for
			// example song.
			radioRequest.setSeedType(seedType.name());
		}
		if (chunkSize != null) {
			radioRequest.setChunkSize(chunkSize);
		}

		GsonBuilder gsonBuilder = new GsonBuilder();
		byte[] body = gsonBuilder.create().toJson(radioRequest).getBytes();
		AppHelpers.submit(errorListener, AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(1, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/radio")).clazz(RadioResponse.class).bodyByte(body).contentType("application/json"), false), headerParams, tag, false);
	}
}
