package com.ixdevex.playerlogic.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.offline.StreamingOfflineBinaryResponse;
import com.ixdevex.timmusicutils.entity.response.streaming.ReportResponse;
import com.ixdevex.timmusicutils.entity.response.streaming.StreamingFullengthBinaryResponse;

/**
 * The type Streaming dm.
 */
public abstract class StreamingDM extends DataManager {

    /**
     * Get streaming song.
     *
     * @param synchId         the synch id
     * @param successListener the success listener
     * @param errorListener   the error listener
     * @param tag             the tag
     */
    public abstract void getFullLenghtStreaming(int synchId, String deviceId, String hardwareId, String wallet_token, String provider_token,
                                                Listener<StreamingFullengthBinaryResponse> successListener, ErrorListener errorListener, final Object tag);

    /**
     * Get streaming song.
     *
     * @param synchId          the synch id
     * @param successListener  the success listener
     * @param errorListener    the error listener
     * @param tag              the tag
     */
    public abstract void getStreamingSongComplete(int synchId, String deviceId, String hardwareId, String wallet_token, String provider_token,
                                                  Listener<StreamingFullengthBinaryResponse> successListener, ErrorListener errorListener, final Object tag);

    /**
     * Gets streaming song preview.
     *
     * @param synchId         the synch id
     * @param successListener the success listener
     * @param errorListener   the error listener
     * @param tag             the tag
     */
    public abstract void getStreamingSongPreview(int synchId, String deviceId, String hardwareId, String wallet_token, String provider_token,
                                                 Listener<StreamingFullengthBinaryResponse> successListener, ErrorListener errorListener, final Object tag);

	/**
	 * Gets the binary for offline play of a song. synchId, deviceId, hardwareId, wallet_token and
	 * provider_token go into one request object, and the result comes back as a
	 * StreamingOfflineBinaryResponse. It differs from the other methods here by its response type.
	 * An implementation calls errorListener on failure and successListener on success, and it tags
	 * the request with tag.
	 */
	public abstract void getStreamingOfflineSong(int synchId, String deviceId, String hardwareId, final String wallet_token, final String provider_token,
												 Listener<StreamingOfflineBinaryResponse> successListener, ErrorListener errorListener, final Object tag);

    /**
     * Send report.
     *
     * @param subscriptionId   the subscription id
     * @param tokenId          the token id
     * @param articleId        the article id
     * @param successListener  the success listener
     * @param errorListener    the error listener
     * @param tag              the tag
     */
    public abstract void sendReport(String subscriptionId, String tokenId, String articleId, int timeElapsed, int timeStarted, boolean playComplete, boolean isFullLength, String deviceId, String mediaType,
                                    Listener<ReportResponse> successListener, ErrorListener errorListener, final Object tag);
}
