/*
 * Front end for sending trap reports. init builds one shared TrapReportingBL from device metrics,
 * build info, client details and a stored preference, and getInstance hands out the singleton only
 * after init has run. Every track method does nothing unless reporting was enabled at init;
 * otherwise it forwards its arguments to the shared TrapReportingBL with a common callback. That
 * callback writes each failed request's path and body to the TrapDBManager store.
 * retryPendingTrackings later resends the stored rows, waits on a background thread for every
 * answer, then deletes the rows that succeeded.
 */
package com.ixdevex.timmusic.trapreporting.manager;

import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusic.trapreporting.TrapDBManager;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.callback.TrapReportingCallback;
import com.ixdevex.timmusic.trapreporting.callback.TrapReportingRetryCallback;
import com.ixdevex.timmusic.trapreporting.database.TrapReportDB;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.prefs.EncryptedPreferences;

public class TrapReportingManager {
	private static final String												TAG					= "TrapReportingManager";
	private static TrapReportingManager										_instance;
	/**
	 * Set by init; getInstance refuses to build the singleton while it is false.
	 */
	private static Boolean													INITIALIZED			= false;
	/**
	 * Gates every track method and retryPendingTrackings, and is also passed to
	 * TrapDBManager.getInstance each time the store is reached.
	 */
	private static Boolean													ENABLE_REPORTING	= false;
	/**
	 * Static and replaced by each init call; the singleton reads this field on every call, so it
	 * picks up the newest instance.
	 */
	private static TrapReportingBL											mTrapReportingBL;
	/**
	 * Shared by all track methods: success only logs, while failure persists the path and body so
	 * that retryPendingTrackings can resend them.
	 */
	private TrapReportingCallback											mTrapReportingCallback				= new TrapReportingCallback() {
																												@Override
																												public void onSuccess(String path) {
																													CustomLog.d(TAG, path + " performed path[" + path + "]");
																												}

																												@Override
																												public void onFail(String path, String body) {
																													CustomLog.d(TAG, path + " failed path[" + path + "] storing into DB");
																													// Each failure becomes a new row built from path and
																													// body only; the retry later resends exactly that
																													// pair through trackGenericRequest.
																													TrapDBManager.getInstance(ENABLE_REPORTING).insertTrapReport(new TrapReportDB(path, body));
																												}
																											};
	/**
	 * True from the moment a retry claims the run until the removal thread has deleted the
	 * successful rows, so overlapping calls return early instead of resending the same rows.
	 */
	private AtomicBoolean													mRetryPendingTrackingsInProgress	= new AtomicBoolean(false);

	public interface OnRetryCompleted {
		public void onRetryComplete();
	}

	/**
	 * Throws IllegalArgumentException if init has not yet been called; being synchronized with
	 * init keeps the INITIALIZED check and the creation consistent.
	 */
	public static synchronized TrapReportingManager getInstance() {
		if (_instance == null) {
			if (!INITIALIZED) {
				throw new IllegalArgumentException("Trap Reporting is not initialized");
			}
			_instance = new TrapReportingManager();
		}
		return _instance;
	}

	/**
	 * Can be called again; each call overwrites the enable flag and the shared TrapReportingBL.
	 * SharedContextHolder must already hold a Context, and isPhone and serverType must not be null
	 * because they are unboxed or dereferenced.
	 */
	public static synchronized void init(String clientName, String clientVersion, int apiVersion, String serverType, Boolean isPhone, Boolean enable) {
		INITIALIZED = true;
		ENABLE_REPORTING = enable;
		Resources resources = SharedContextHolder.getInstance().getContext().getResources();
		int width = resources.getDisplayMetrics().widthPixels;
		int height = resources.getDisplayMetrics().heightPixels;
		String deviceFormat = isPhone ? "smartphone" : "tablet";
		String apiVersionString = String.valueOf(apiVersion);
		// Only the exact value prod maps to production; any other value, such as dev or PROD,
		// gives staging.
		String serverTypeHTTP = "staging";
		if (serverType.equals("prod")) {
			serverTypeHTTP = "production";
		}
		// The stored stream category preference is sent to TrapReportingBL as the profiling code.
		String mProfilingCode = EncryptedPreferences.getInstance().getString("prefStreamCategory");
		mTrapReportingBL = new TrapReportingBL(width, height, deviceFormat, android.os.Build.MODEL, "Android", android.os.Build.PRODUCT, android.os.Build.VERSION.RELEASE, clientVersion, apiVersionString,
				clientName, serverTypeHTTP, mProfilingCode);
	}

	public void retryPendingTrackings() {
		if (ENABLE_REPORTING) {
			// Skip if a retry is already running
			if (!mRetryPendingTrackingsInProgress.compareAndSet(false, true)) {
				CustomLog.d(TAG, "RetryPendingTrackingsInProgress, skipping");
				return;
			}
			// The latch count matches the number of rows read here, so every resent request must
			// report back through onSuccess or onFail for the waiting thread to finish and the
			// in-progress flag to clear.
			List<TrapReportDB> reportsToRetry = TrapDBManager.getInstance(ENABLE_REPORTING).getAllTrapReport();
			// With an empty store the count is zero, so the waiting thread passes at once, deletes
			// an empty list and clears the flag.
			final CountDownLatch latch = new CountDownLatch(reportsToRetry.size());
			// A synchronized list, so ids added from the callbacks and read later by the removal
			// thread go through one lock.
			final List<String> successIdList = Collections.synchronizedList(new ArrayList<String>());
			for (TrapReportDB trap : reportsToRetry) {
				// Each stored row is resent as a generic request tagged with its row id, so the
				// callback can report which row succeeded.
				mTrapReportingBL.trackGenericRequest(new TrapReportingRetryCallback(trap.getId()) {
					@Override
					public void onSuccess(String id, String relativeUrl) {
						CustomLog.d(TAG, relativeUrl + " performed[" + id + "] path[" + relativeUrl + "] adding for removal from DB");
						successIdList.add(id);
						latch.countDown();
					}

					@Override
					public void onFail(String id, String relativeUrl) {
						// A failed retry adds nothing and inserts nothing, so the row stays in the
						// store and is tried again on the next retry.
						CustomLog.d(TAG, id + " failed path[" + id + "]");
						latch.countDown();
					}
				}, trap.getRelativePath(), trap.getBody(), TAG);
			}
			// The wait runs on a new thread so this method returns without blocking its caller;
			// deletion and the flag reset happen only after all requests have answered.
			startPendingRemovalThread(latch, new OnRetryCompleted() {
				@Override
				public void onRetryComplete() {
					CustomLog.d(TAG, " retry completed, deleting [" + successIdList.size() + "] reports from DB");
					// Only ids that succeeded are removed; failed rows remain for later.
					TrapDBManager.getInstance(ENABLE_REPORTING).deleteTrapReportsSync(successIdList);
					// The flag is cleared last, so a new retry can start only after the deletion
					// and cannot resend rows that were just confirmed.
					mRetryPendingTrackingsInProgress.set(false);
				}
			});
		}
	}

	private void startPendingRemovalThread(final CountDownLatch latch, final OnRetryCompleted callback) {
		new Thread(new WaitForLatchRunnable(latch) {
			@Override
			public void goOn() {
				// Null guard so the runnable can be started without a completion action.
				if (callback != null) {
					callback.onRetryComplete();
				}
			}
		}).start();
	}

	/**
	 * Blocks in run until the latch reaches zero, then calls goOn; an interrupt also ends the
	 * wait, and goOn still runs in that case.
	 */
	public abstract class WaitForLatchRunnable implements Runnable {
		private final CountDownLatch	mLatch;

		public WaitForLatchRunnable(CountDownLatch latch) {
			mLatch = latch;
		}

		@Override
		public void run() {
			try {
				mLatch.await();
			} catch (InterruptedException e) {
			}
			goOn();
		}

		public abstract void goOn();
	}

	/**
	 * All the track methods below follow one pattern: they do nothing when reporting is off, and
	 * otherwise delegate with the shared failure-storing callback and TAG.
	 */
	public void trackFavouriteArtist(@NonNull TrapReportingBL.EnumFavouriteAction action, String artistID, String artistName, String genre, String artistImageURL, String artistChannelID,
			String userID, Boolean explicit) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackFavouriteArtist(mTrapReportingCallback, action, artistID, artistName, genre, artistImageURL, artistChannelID, userID, explicit, null, null, TAG);
		}
	}

	public void trackFavouritePlaylist(@NonNull TrapReportingBL.EnumFavouriteAction action, String playlistID, String playlistName, String userID, String author, String coverURL, Integer numTracks,
			Integer lengthInSeconds, Boolean explicit) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackFavouritePlaylist(mTrapReportingCallback, action, playlistID, playlistName, userID, author, coverURL, numTracks, lengthInSeconds, explicit, null, null, TAG);
		}
	}

	public void trackFavouriteRelease(@NonNull TrapReportingBL.EnumFavouriteAction action, String releaseID, String releaseName, String artistID, String artistName, String recordLabel, Long fromDate, Long toDate,
			String genre, String releaseType, String territories, Integer releaseVersion, Boolean isLive, Boolean isExplicit) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackFavouriteRelease(mTrapReportingCallback, action, releaseID, releaseName, artistID, artistName, recordLabel, fromDate, toDate, genre, releaseType, territories,
					releaseVersion, isLive, isExplicit, null, null, TAG);
		}
	}

	public void trackFavouriteSong(@NonNull TrapReportingBL.EnumFavouriteAction action, String songID, String songTitle, String releaseID, String artistID, String artistName, Long songVersion,
			Long programVersion, String genre, Integer isProgram, Boolean isLive, String recordLabel, String territories, String channelID) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackFavouriteSong(mTrapReportingCallback, action, songID, songTitle, releaseID, artistID, artistName, songVersion, programVersion, genre, isProgram, isLive,
					recordLabel, territories, channelID, null, null, TAG);
		}
	}

	public void trackGetSubscription(Boolean trial, Long fromDate, Long toDate, Boolean hasLatestAccepted, Boolean allTimeValid, String packageID, String channel, String errorCode,
			String errorType, @Nullable String userID, @Nullable String productLabel) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackGetSubscription(mTrapReportingCallback, trial, fromDate, toDate, hasLatestAccepted, allTimeValid, packageID, channel, errorCode, errorType, userID, productLabel, TAG);
		}
	}

	public void trackInfo(@NonNull String promotionType,@Nullable String appID,@Nullable String brand,@Nullable String name, @Nullable String description, @Nullable String url,
						  @Nullable String publishedAt, @Nullable String thumbnailUrl, @Nullable String videoUrl, @Nullable String latitude,
						  @Nullable String longitude) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackInfo(mTrapReportingCallback,promotionType, appID, brand, name, description, url, publishedAt, thumbnailUrl, videoUrl, latitude, longitude, TAG);
		}
	}

	public void trackListenComplete(String channel, String artist, String release, String song, Boolean live, Boolean skipped, String ip, Integer listenType, Integer timeZonePlayed,
			Integer timeZonePaused) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackListenComplete(mTrapReportingCallback, channel, artist, release, song, live, skipped, ip, listenType, timeZonePlayed, timeZonePaused, TAG);
		}
	}

	public void trackListenRequest(String channel, String artist, String release, String song, Boolean isDxReport, Boolean live, String ip) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackListenRequest(mTrapReportingCallback, channel, artist, release, song, isDxReport, live, ip, TAG);
		}
	}

	public void trackRefreshJwtToken(@Nullable String refreshToken, @Nullable Integer statusCode, @Nullable String jwtToken,
									 @Nullable String currentMilliseconds, @Nullable String errorfier) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackRefreshJwtToken(mTrapReportingCallback, refreshToken, statusCode, jwtToken, currentMilliseconds, errorfier, TAG);
		}
	}

	/**
	 * Carries no event data; TrapReportingBL builds the request from what init gave it.
	 */
	public void trackStartApp() {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackStartApp(mTrapReportingCallback, TAG);
		}
	}

	public void trackAccessToken(@Nullable String accessToken, @Nullable String statusCode, @Nullable String errorDescription, @Nullable String correlationId, @Nullable String uuId) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackAccessToken(mTrapReportingCallback, accessToken, statusCode, errorDescription, correlationId, uuId, TAG);
		}
	}

	public void trackAutologin(@Nullable String mainDevice, @Nullable String accessToken, @Nullable Long expiresIn, @Nullable Boolean panicStatus, @Nullable String statusCode,
							   @Nullable String errorDescription, @Nullable String correlationId, @Nullable String uuId) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackAutologin(mTrapReportingCallback, mainDevice, accessToken, expiresIn, panicStatus, statusCode, errorDescription, correlationId, uuId, TAG);
		}
	}

	public void trackExternal(@Nullable String accessToken, @Nullable Long expiresIn, @Nullable String statusCode, @Nullable String errorDescription, @Nullable String correlationId, @Nullable String uuId) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackExternal(mTrapReportingCallback, accessToken, expiresIn, statusCode, errorDescription, correlationId, uuId, TAG);
		}
	}

	public void trackGetConfig(@Nullable TrapReportingBL.EnumUpdateStatus status, @Nullable String statusCode, @Nullable String errorDescription) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackGetConfig(mTrapReportingCallback, status, statusCode, errorDescription, TAG);
		}
	}

	public void trackLoginLight(@Nullable String token, @Nullable String teRelatedAccount, @Nullable String accountType, @Nullable String userId, @Nullable String statusCode,
								@Nullable String errorDescription, @Nullable String correlationId) {
		if (ENABLE_REPORTING) {
			mTrapReportingBL.trackLoginLight(mTrapReportingCallback, token, teRelatedAccount, accountType, userId, statusCode, errorDescription, correlationId, TAG);
		}
	}
}
