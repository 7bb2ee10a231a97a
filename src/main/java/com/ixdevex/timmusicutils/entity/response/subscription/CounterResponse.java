/*
 * Carries a counter reading returned by the service: the current count, the max_streams limit and
 * a category string. Gson maps them from those JSON keys, read-only getters expose them, and
 * toString formats them for logging.
 */
package com.ixdevex.timmusicutils.entity.response.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class CounterResponse extends TimMusicResponse {

	private static final long	serialVersionUID	= -7356908729245313890L;

	/**
	 * Both counts are primitive ints, so an unset value reads as zero rather than null.
	 */
	@Expose
	@SerializedName("counter")
	private int					counter;
	@Expose
	@SerializedName("max_streams")
	private int					maxStreams;
	@Expose
	@SerializedName("category")
	private String				category;

	@Override
	public String toString() {
		final StringBuilder sb;
		sb = new StringBuilder();
		sb.append("CounterResponse{");
		sb.append("counter=").append(counter);
		sb.append(", maxStreams=").append(maxStreams);
		sb.append(", category='").append(category).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public String getCategory() {
		return category;
	}

	public int getCounter() {
		return counter;
	}

	public int getMaxStreams() {
		return maxStreams;
	}
}
