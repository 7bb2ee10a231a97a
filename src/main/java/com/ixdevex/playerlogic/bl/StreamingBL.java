package com.ixdevex.playerlogic.bl;

import com.ixdevex.playerlogic.data.DMFactory;
import com.ixdevex.playerlogic.data.StreamingDM;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.offline.StreamingOfflineBinaryResponse;
import com.ixdevex.timmusicutils.entity.response.streaming.ReportResponse;
import com.ixdevex.timmusicutils.entity.response.streaming.StreamingFullengthBinaryResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.utilities.logs.CustomLog;

/**
 * Business layer for streaming URLs and play reports. It logs every response and error, and turns
 * failures into MMError for the callback.
 */
public class StreamingBL {

	private static final String TAG  = StreamingBL.class.getSimpleName();

	private StreamingDM         streamingDM;

	public StreamingBL() {
		streamingDM = DMFactory.createStreamingDM();
	}

	/**
	 * Request for retrieve the preview streaming
	 * 
	 * @param contentId
	 *            the id of the content
	 * @param mediaId
	 *            the playlist id
	 * @param streamKey
	 *            the stream session key
	 * @param streamToken
	 *            the stream session token
	 * @param profile
	 *            the quality of streaming
	 * @param callback
	 *            the callback for die listeners
	 * @param tag
	 *            the tag for del the request
	 */
	public void doRetrievePreviewContent(int contentId, String mediaId, String streamKey, String streamToken, String profile, final StreamingCallback callback, Object tag) {
		streamingDM.getStreamingSongPreview(contentId, mediaId, streamKey, streamToken, profile, new DataManager.Listener<StreamingFullengthBinaryResponse>() {

			@Override
			public void onResponse(StreamingFullengthBinaryResponse response) {
				CustomLog.d(TAG, "onResponse " + response);
				if (null != callback) {
					// The preview and complete-song requests always report isFullLenght as false.
					callback.onStreamingRetrieved(response, false);
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				CustomLog.d(TAG, "onErrorResponse " + error);
				if (null != callback) {
					// A server-supplied MMError is passed through unchanged. Any other failure
					// becomes a generic MMError with the exception message in all three fields.
					if (null != error.getErrorResponse() && error.getErrorResponse() instanceof MMError) {
						callback.onError((MMError) error.getErrorResponse());
					}
					else {
						// Create a generic error from the exception message
						callback.onError(new MMError(error.getMessage(), error.getMessage(), error.getMessage()));
					}
				}
			}

		}, tag);
	}

	/**
	 * Request for retrieve the complete song streaming
	 * 
	 * @param contentId
	 *            the id of the content
	 * @param mediaId
	 *            the playlist id
	 * @param streamKey
	 *            the stream session key
	 * @param streamToken
	 *            the stream session token
	 * @param quality
	 *            the quality of streaming
	 * @param callback
	 *            the callback for die listeners
	 * @param tag
	 *            the tag for del the request
	 */
	public void doRetrieveStreamingContent(int contentId, String mediaId, String streamKey, String streamToken, String quality, final StreamingCallback callback, Object tag) {
		streamingDM.getStreamingSongComplete(contentId, mediaId, streamKey, streamToken, quality, new DataManager.Listener<StreamingFullengthBinaryResponse>() {

			@Override
			public void onResponse(StreamingFullengthBinaryResponse response) {
				CustomLog.d(TAG, "onResponse " + response);
				if (null != callback) {
					callback.onStreamingRetrieved(response, false);
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				CustomLog.d(TAG, "onErrorResponse " + error);
				if (null != callback) {
					if (null != error.getErrorResponse() && error.getErrorResponse() instanceof MMError) {
						callback.onError((MMError) error.getErrorResponse());
					}
					else {
						// Create a generic error from the exception message
						callback.onError(new MMError(error.getMessage(), error.getMessage(), error.getMessage()));
					}
				}
			}

		}, tag);
	}

	/**
	 * Request for retrieve the full lenght streaming url
	 * 
	 * @param contentId
	 *            the id of the content
	 * @param mediaId
	 *            the playlist id
	 * @param streamKey
	 *            the stream session key
	 * @param streamToken
	 *            the stream session token
	 * @param quality
	 *            the quality of streaming
	 * @param callback
	 *            the callback for die listeners
	 * @param tag
	 *            the tag for del the request
	 */
	public void doRetrieveStreamingFullLenghtContent(int contentId, String mediaId, String streamKey, String streamToken, String quality, final StreamingCallback callback, Object tag) {

		streamingDM.getFullLenghtStreaming(contentId, mediaId, streamKey, streamToken, quality, new DataManager.Listener<StreamingFullengthBinaryResponse>() {

			@Override
			public void onResponse(StreamingFullengthBinaryResponse response) {
				CustomLog.d(TAG, "onResponse " + response);
				if (null != callback) {
					// Only this full-length request reports isFullLenght as true, so callers can
					// tell the results apart by this flag.
					callback.onStreamingRetrieved(response, true);
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				CustomLog.d(TAG, "onErrorResponse " + error);
				if (null != callback) {
					if (null != error.getErrorResponse() && error.getErrorResponse() instanceof MMError) {
						callback.onError((MMError) error.getErrorResponse());
					}
					else {
						// Create a generic error from the exception message
						callback.onError(new MMError(error.getMessage(), error.getMessage(), error.getMessage()));
					}
				}
			}
		}, tag);
	}

	public void doRetrieveStreamingOffline(int contentId, String mediaId, String streamKey, String streamToken, String quality, final OfflineCallback callback, Object tag) {

		streamingDM.getStreamingOfflineSong(contentId, mediaId, streamKey, streamToken, quality, new DataManager.Listener<StreamingOfflineBinaryResponse>() {

			@Override
			public void onResponse(StreamingOfflineBinaryResponse response) {
				CustomLog.d(TAG, "onResponse " + response);
				if (null != callback) {
					callback.onStreamingRetrieved(response);
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				CustomLog.d(TAG, "onErrorResponse " + error);
				if (null != callback) {
					// Unlike the other streaming requests, the offline path never looks at
					// getErrorResponse. It always builds the generic error from the exception
					// message.
					callback.onError(new MMError(error.getMessage(), error.getMessage(), error.getMessage()));
				}
			}
		}, tag);
	}

	public void sendReport(String songId, String sessionId, String event, int percentage, int elapsed, boolean cache, boolean offline, String mediaId, String deviceId, final ReportCallback callback, Object tag) {

		streamingDM.sendReport(songId, sessionId, event, percentage, elapsed, cache, offline, mediaId, deviceId, new DataManager.Listener<ReportResponse>() {

			@Override
			public void onResponse(ReportResponse response) {
				// call the callback (if != null)
				if (null != callback) {
					callback.onReportSent(response);
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				// Without a callback there is nothing to report, so the error is dropped.
				if (null == callback) {
					return;
				}
				// When an HTTP response exists, its status code becomes the first error field, so
				// a 404 is reported as "404". Otherwise the exception message fills all three
				// fields.
				if (null != error && null != error.getNetworkResponse()) {
					callback.onError(new MMError(String.valueOf(error.getNetworkResponse().statusCode), error.getMessage(), error.getMessage()));
				}
				else {
					callback.onError(new MMError(error.getMessage(), error.getMessage(), error.getMessage()));
				}
			}
		}, tag);

	}

	/**
	 * isFullLenght tells full-length stream results apart from preview and complete-song results.
	 */
	public interface StreamingCallback extends DataCallback {
		public void onStreamingRetrieved(StreamingFullengthBinaryResponse response, boolean isFullLenght);
	}

	public interface OfflineCallback extends DataCallback {
		public void onStreamingRetrieved(StreamingOfflineBinaryResponse response);
	}

	public interface ReportCallback extends DataCallback {
		public void onReportSent(ReportResponse report);
	}
}
