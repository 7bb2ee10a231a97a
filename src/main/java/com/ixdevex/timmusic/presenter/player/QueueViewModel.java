/*
 * Presents the player's play queue as bindable rows and keeps the rows and the shared QueueManager
 * in step. handleSongs reads the current playlist, turns each stream into a Playable, counts the
 * regular songs and keeps commented streams aside in mCommentSongs. setQueueSongs then builds a
 * fresh QueueSongModel list that holds only the non-commented songs. Between start and stop, local
 * broadcasts update each row's play indicator. Reordering, removal and menu actions push changes
 * back to QueueManager, re-attaching each stored comment just before the row it belongs to.
 */
package com.ixdevex.timmusic.presenter.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.PlayerView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueueViewModel extends ViewModel {

	private static final String TAG = QueueViewModel.class.getCanonicalName();

	private PlayerView playerView;

	private ObservableList<QueueSongModel> queueSongs;
	/**
	 * Number of playables that are neither added to the queue nor commented, recounted by
	 * handleSongs and adjusted by notifyUpdateList and removeTrack.
	 */
	private int playingSongsCount;
	/**
	 * Commented playables kept out of the rows. handleSongs keys them by the position of the
	 * following song, and setQueueSongs re-keys them by that song row's hashCode, so a comment
	 * stays tied to its row when positions change.
	 */
	private Map<Integer, Playable> mCommentSongs;
	/**
	 * Copied into every row that setQueueSongs creates.
	 */
	private boolean mQueueEditMode;

	/**
	 * Monitoring starts in start and stops only in onDestroy, not in stop; its items are replaced
	 * on each rebuild.
	 */
	private SongDownloadProgressHelper mDownloadHelper;

	public QueueViewModel(PlayerView view) {
		playerView = view;
		mDownloadHelper = new SongDownloadProgressHelper();
	}

	@Bindable
	public int getPlayingSongsCount() {
		return playingSongsCount;
	}

	@Bindable
	public ObservableList<QueueSongModel> getQueueSongs() {
		return queueSongs;
	}

	/**
	 * Each action is checked on its own. The three play-indicator branches do nothing until
	 * queueSongs exists.
	 */
	private BroadcastReceiver playerReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			CustomLog.d(TAG, "onReceive " + intent);
			if (intent.getAction().equals(
					"it.reply.streaming.ACTION_QUEUE_CHANGED")) {
				// A user-made queue change keeps the list's scroll position across the rebuild.
				boolean isKeepScrollPosition = intent.getBooleanExtra(
						"queueChangedByUser", false);
				boolean isPlaying = intent.getBooleanExtra(
						"key_is_playing", false);
				handleSongs(QueueManager.getInstance().getCurrentPlaylist(true),
						isPlaying, isKeepScrollPosition, false, false);
			}

			if (intent.getAction().equals("it.reply.streaming.ACTION_TRACK_INFO")
					&& queueSongs != null) {
				// While radio is active, no row is marked as playing.
				if (!playerView.isRadioActive()) {
					boolean isCommented = intent.getBooleanExtra(
							"commented", false);

					// The matching row gets true and every other row gets null.
					int playingQueueIndex = getQueueSongIndex(isCommented,
							false);
					int index = 0;
					for (QueueSongModel q : queueSongs) {
						if (index == playingQueueIndex) {
							q.setPlaystate(true);
						} else {
							q.setPlaystate(null);
						}
						index++;
					}
				} else {
					for (QueueSongModel q : queueSongs) {
						q.setPlaystate(null);
					}
				}
			}
			if (intent.getAction().equals(
					"it.reply.streaming.PLAYER_STATE.ACTION")
					&& queueSongs != null) {
				int playerState = intent.getIntExtra(
						"it.reply.streaming.PLAYER_STATE.KEY", -1);
				// For state values 0 and 1, every row's indicator is cleared.
				if (playerState == 1
						|| playerState == 0) {
					for (QueueSongModel q : queueSongs) {
						q.setPlaystate(null);
					}
				}
			}

			if (intent.getAction().equals(
					"action_player_playpause")) {
				int trackId = intent.getIntExtra("key_track_id",
						-1);
				int playerPlayPause = intent.getIntExtra(
						"key_player_playpause", -1);

				// The track id is only checked to be positive. The marked row is still chosen from
				// the queue index, not from this id.
				if (trackId > 0 && playerPlayPause >= 0 && queueSongs != null) {

					if (!playerView.isRadioActive()) {
						IStream stream = QueueManager.getInstance()
								.getCurrentStream();
						boolean isCurrentStreamCommented = false;
						if (stream != null) {
							isCurrentStreamCommented = stream.isCommented();
						}
						int playingQueueIndex = getQueueSongIndex(
								isCurrentStreamCommented, false);
						int index = 0;
						for (QueueSongModel q : queueSongs) {
							if (index == playingQueueIndex) {
								// Values 1 and 3 give true; any other non-negative value gives
								// false.
								q.setPlaystate(playerPlayPause == 1
										|| playerPlayPause == 3);
							} else {
								q.setPlaystate(null);
							}
							index++;
						}
					} else {
						for (QueueSongModel q : queueSongs) {
							q.setPlaystate(null);
						}
					}
				}
			}

		}
	};

	/**
	 * Must be paired with stop, which unregisters the same receiver instance.
	 */
	@Override
	public void start() {
		super.start();

		final IntentFilter filter = new IntentFilter();
		filter.addAction("it.reply.streaming.ACTION_TRACK_INFO");
		filter.addAction("it.reply.streaming.ACTION_QUEUE_CHANGED");
		filter.addAction("it.reply.streaming.PLAYER_STATE.ACTION");
		filter.addAction("action_player_playpause");
		LocalBroadcastManager.getInstance(playerView.getCurrentContext())
				.registerReceiver(playerReceiver, filter);
		mDownloadHelper.startDownloadProgressMonitoring();

	}

	@Override
	public void stop() {
		super.stop();
		LocalBroadcastManager.getInstance(playerView.getCurrentContext())
				.unregisterReceiver(playerReceiver);

	}

	public void onMenuClick(View v) {
		CustomLog.d(TAG, "onMenuClick");
		displayPopupMenu(v);

	}

	public void menuClicked(View view) {
	}

	private void displayPopupMenu(View v) {

		// Builds the queue menu dialog, shown through the hosting BaseActivity's fragment manager,
		// and routes each chosen action id to the player view or QueueManager.
		new CustomDialog.Builder()
				.menuType(CustomDialog.MenuType.CODA_ASCOLTO)
				.title(playerView.getCurrentTitle())
				.subtitle(
						SharedContextHolder.getInstance().getContext()
								.getString(R.string.dialog_queue_title))
				.isMenuGoToArtist(false).isMenuGoToAlbum(false).offline(false)
				.listener(new CustomDialog.DialogActionListener() {
					@Override
					public void onActionClicked(int actionId) {
						switch (actionId) {
						case R.id.menu_queue_addtoplaylist:
							// Only TIM users may save the queue as a playlist; everyone else gets
							// an alert.
							if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
								playerView.onAddQueueToPlaylist(getSongs());
							} else {
								playerView.displayTimUserAlert();
							}
							break;
						case R.id.menu_save_offline:
							// Does nothing on an empty queue. Otherwise it reports the current
							// song's artist and title, then queues every row not yet offline, with
							// duplicates removed.
							if (CollectionUtils.isNotEmpty(queueSongs)) {
								Song song = QueueManager.getInstance()
										.getCurrentSong();
								if (song != null) {

									AdobeReportingUtils
											.buildSaveSingleOfflineActionTO(
													TrackingHeader
															.getGenericPlayerHeader(),
													song.getMainArtist()
															.getName(),
													song.getTitle())
											.trackAction();
								}

								List<Song> preparedList = prepareListForOffline(queueSongs);
								FacebookContentAnalyticsUtils.trackingSongsOffline(
										preparedList, FacebookAnalyticsUtils.EnumOfflineAction.ADD
												.name());
								OfflineManager
										.getInstance()
										.addOfflineSongs(
												preparedList,
												new OfflineManager.AddCallback() {
													@Override
													public void onCollectionAdded() {
														// When the offline add completes, only streamable
														// rows are flagged offline.
														for (QueueSongModel songInQueue : queueSongs) {
															if (songInQueue
																	.isStreamable()) {
																songInQueue
																		.setOffline(true);
															}
														}
													}
												});
								// One second later, the offline section is flagged for refresh and
								// the same property id as at the end of setQueueSongs is notified.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										playerView
												.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
										notifyPropertyChanged(238);
									}
								}, 1000L);
							}
							break;
						case R.id.menu_listen:
							playerView.displayPopupListen();
							break;
						case R.id.menu_emptyaddedqueue:
							AdobeReportingUtils.buildEmptySongsActionTO()
									.trackAction();
							playerView.emptyAddedQueue();
							break;
						case R.id.menu_emptyqueue:
							AdobeReportingUtils.buildEmptyQueueActionTO()
									.trackAction();
							playerView.displayPopupEmptyQueue();
							break;
						}

					}
				}).build()
				.show(((BaseActivity) playerView.onActivity()).getSupportFragmentManager(), "dialog");
	}

	/**
	 * Returns null before the queue is first built; otherwise one Song per row in row order.
	 * Stored comments are not rows, so they are left out.
	 */
	public List<Song> getSongs() {
		List<Song> songs = null;
		if (queueSongs != null) {
			songs = new ArrayList<>();
			for (QueueSongModel model : queueSongs) {
				songs.add(model.getSong());
			}
		}
		return songs;
	}

	/**
	 * Builds the rows only when none exist yet, without keeping the scroll position.
	 */
	public void controlQueue(boolean isPlaying) {
		if (queueSongs == null || queueSongs.size() == 0) {
			handleSongs(QueueManager.getInstance().getCurrentPlaylist(true),
					isPlaying, false, false, false);
		}

	}

	/**
	 * Only acts while no rows exist. The build runs two seconds later with isInit set; each call
	 * made before then posts its own build.
	 */
	public void init(final boolean isPlaying, final boolean isFirstStartService) {
		if (queueSongs == null) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					handleSongs(
							QueueManager.getInstance().getCurrentPlaylist(true),
							isPlaying, false, true, isFirstStartService);
				}
			}, 2000L);

		}
	}

	/**
	 * Scroll is read before setQueueSongs replaces the list and is restored after it. Order
	 * matters, because the new list resets the view.
	 */
	private void handleSongs(List<IStream> queuePlaylist, boolean isPlaying,
			boolean isKeepScrollPosition, boolean isInit,
			boolean isFirstStartService) {
		List<Playable> playables = new ArrayList<>();
		playingSongsCount = 0;
		mCommentSongs = new HashMap<>();
		int index = 0;
		for (IStream track : queuePlaylist) {
			Playable playable;
			if (track instanceof Playable) {
				playable = (Playable) track;
			} else {
				// Streams that are not already Playable are copied field by field into a new
				// Playable.
				playable = new Playable(track.getArtist(), track.getTitle(),
						track.getPlayableUrl(), track.isStreamable(),
						track.getSongId(), track.getAlbumId(),
						track.getArtistId(), track.getCsvGenres(),
						track.getPublishingSecondsTime(),
						track.isFullLenghtStream(), track.getIdbagIsrc());
				playable.setLicensorName(track.getLicensorName());
				playable.setCoverUrl(track.getCoverUrl());
				playable.setCoverPath(track.getCoverPath());
			}
			playables.add(playable);
			if (!playable.isAddedToQueue() && !playable.isCommented()) {
				playingSongsCount++;
			}
			// Only Playable comments are stored, and they do not advance index, so each one is
			// keyed by the position of the next song. For example, with [A, C(comment), B, D], C
			// is stored under 1, B's row position, and the count is 3 if none was added to the
			// queue.
			if (track.isCommented() && track instanceof Playable) {
				mCommentSongs.put(index, (Playable) track);
			} else {
				// track index starts from 0
				index++;
			}
		}

		int currentScroll = 0;

		if (isKeepScrollPosition) {
			currentScroll = playerView.getCurrentScroll();
		}

		setQueueSongs(playables, isPlaying, isInit, isFirstStartService);
		if (isKeepScrollPosition) {
			playerView.setScroll(currentScroll);
		}
	}

	/**
	 * Rebuilds the full track order from the user's reordered rows, inserting each row's stored
	 * comment just before it. It hands that order to QueueManager and takes the caller's count as
	 * the new playing count. The header is then refreshed from the current stream, which is cast
	 * to Playable to read its playlist name.
	 */
	public void notifyUpdateList(List<QueueSongModel> updatedQueueSongs,
			int playingSongsCount) {

		List<Playable> tracks = new ArrayList<>();
		for (QueueSongModel queueSongModel : updatedQueueSongs) {
			if (mCommentSongs != null
					&& mCommentSongs.containsKey(queueSongModel.hashCode())) {
				// add the commented song if the queue song's hashcode
				// matches the map
				Playable commentedPlayableToAdd = mCommentSongs
						.get(queueSongModel.hashCode());
				// The comment takes the added-to-queue flag of its row, so both are treated alike
				// by QueueManager.
				commentedPlayableToAdd.setAddedToQueue(queueSongModel
						.isAddedToQueue());
				tracks.add(commentedPlayableToAdd);
			}
			tracks.add(queueSongModel.getPlayable());
		}

		this.playingSongsCount = playingSongsCount;
		QueueManager.getInstance().setReorderedTracks(tracks);

		if (!playerView.isRadioActive()) {
			IStream stream = QueueManager.getInstance().getCurrentStream();
			if(stream == null){
				return;
			}
			
			playerView.songChanged(stream.getArtist(), stream.getTitle(),
					stream.getCoverPath() != null ? stream.getCoverPath()
							: stream.getCoverUrl(), stream.isCommented(),
					((Playable) stream).getPlaylistName(), false);

		}
	}

	/**
	 * Skips rows already offline and rows whose id is already in the result. Ids compare as ints
	 * after unboxing: rows with ids 5, 7, 5 and none offline give [5, 7].
	 */
	private List<Song> prepareListForOffline(List<QueueSongModel> queueSongs) {
		List<Song> songsForOffline = new ArrayList<>();
		for (QueueSongModel songModel : queueSongs) {
			if (!songModel.isOffline()) {
				boolean isAlreadyAdded = false;

				for (Song tmpSong : songsForOffline) {
					if (tmpSong.getId() == Integer.valueOf(songModel.getId())) {
						isAlreadyAdded = true;
						CustomLog.v(TAG, "Already Added");
					}
				}
				if (!isAlreadyAdded) {
					songsForOffline.add(songModel.getSong());
				}
			} else {
				CustomLog.v(TAG, "Already Offline");
			}
		}
		return songsForOffline;
	}

	/**
	 * Replaces the list object instead of editing it, so bindings learn of the change only through
	 * the two notifyPropertyChanged calls at the end. It relies on mCommentSongs having just been
	 * filled by handleSongs.
	 */
	private void setQueueSongs(List<Playable> songs, boolean isPlaying,
			boolean isInit, boolean isFirstStartService) {
		this.queueSongs = new ObservableArrayList<QueueSongModel>();
		IStream currentStream = QueueManager.getInstance().getCurrentStream();
		int queuePosition = -1;
		if (currentStream != null) {
			queuePosition = getQueueSongIndex(currentStream.isCommented(),
					isFirstStartService);
		}
		// Offline actions are available only while offline mode is not enabled.
		boolean isOfflineAvailable = !SessionManager.getInstance()
				.isOfflineModeEnable();
		int index = 0;
		for (Playable song : songs) {
			QueueSongModel q = new QueueSongModel(
					playerView,
					song,
					isOfflineAvailable,
					OfflineManager.getInstance().isOfflineSong(song.getSongId()),
					OfflineManager.getInstance().isDownloadCompleted(
							song.getSongId() + ""));
			q.setEditModeSong(mQueueEditMode);

			// index counts rows only, so queuePosition is compared against row positions, not
			// against positions in the playlist.
			if (index == queuePosition && !playerView.isRadioActive()) {
				CustomLog.d(TAG, "setting animation visible for index="
						+ index);
				q.setPlaystate(isPlaying);
			} else {
				q.setPlaystate(null);
			}
			// reappend back (if any) the comment song to the new queue model
			if (!song.isCommented()) {
				this.queueSongs.add(q);
				// Moves the comment stored under this row's position to the row's hashCode key.
				// For example, entry 1 becomes keyed by B's model.
				Playable commentedPlayableToAdd = mCommentSongs.remove(index);
				if (commentedPlayableToAdd != null) {
					mCommentSongs.put(q.hashCode(), commentedPlayableToAdd);
				}
				index++;
			}

		}

		// registering items to download helper
		mDownloadHelper.setItems(queueSongs);

		notifyPropertyChanged(208);
		notifyPropertyChanged(238);

	}

	/**
	 * Index of the playing song in the queue, shifted by one while a comment
	 * is playing or on the first service start.
	 */
	private int getQueueSongIndex(boolean isCurrentTrackComment,
			boolean isFirstStartService) {
		// For example, an index of 2 becomes 3 while a comment is playing or on the first service
		// start.
		int nRet = QueueManager.getInstance().getQueue(false)
				.getIndexNoComment();
		if (isCurrentTrackComment || isFirstStartService)
			nRet++; // se stiamo ascoltando una commerciale dobbiamo bloccare
					// l'evidenziazione
		return nRet;

	}

	/**
	 * True only when a commented stream is playing and it is the very comment stored for this row,
	 * matched by song id.
	 */
	private boolean isListeningCommentStream(QueueSongModel model) {
		IStream currentStream = QueueManager.getInstance().getCurrentStream();
		if (currentStream != null && currentStream.isCommented()) {
			if (mCommentSongs != null
					&& mCommentSongs.containsKey(model.hashCode())) {
				Playable commentedPlayable = mCommentSongs.get(model.hashCode());
				return commentedPlayable.getSongId() == currentStream
						.getSongId();
			}
		}
		return false;
	}

	public void removeTrack(QueueSongModel queueSongModel, boolean isPlaying) {
		int currentIndex = queueSongs.indexOf(queueSongModel);
		// Removing a row whose comment is playing removes both together.
		if (isListeningCommentStream(queueSongModel)) {
			QueueManager.getInstance().removeCommentAndTrack();
		} else {
			IStream currentStream = QueueManager.getInstance()
					.getCurrentStream();
			boolean isCurrentStreamCommented = false;
			if (currentStream != null) {
				isCurrentStreamCommented = currentStream.isCommented();
			}
			int playingIndex = getQueueSongIndex(isCurrentStreamCommented,
					false);
			// Removing the playing row drops it from QueueManager and loads the next stream,
			// without rebuilding the rows here.
			if (currentIndex == playingIndex) {

				// update queue manager
				QueueManager.getInstance().removeTrack();
				QueueManager.getInstance().loadNextStream(true, false, false,
						false);
			} else {

				// remove removed item
				queueSongs.remove(queueSongModel);

				// convert model list to playable list
				List<Playable> playables = new ArrayList<>();
				// Rebuilds the playlist from the remaining rows, with each stored comment placed
				// just before its row.
				for (QueueSongModel model : queueSongs) {
					if (mCommentSongs != null
							&& mCommentSongs.containsKey(model.hashCode())) {
						Playable commentPlayable = mCommentSongs.get(model
								.hashCode());
						playables.add(commentPlayable);
					}
					playables.add(model.getPlayable());
				}
				// update queue manager
				QueueManager.getInstance().onItemRemoved(playables);

				if (!playerView.isRadioActive()) {
					IStream stream = QueueManager.getInstance()
							.getCurrentStream();
					if (stream != null)
					playerView.songChanged(stream.getArtist(), stream
							.getTitle(), stream.getCoverPath() != null ? stream
							.getCoverPath() : stream.getCoverUrl(), stream
							.isCommented(), ((Playable) stream)
							.getPlaylistName(), false);
				}

				// Only rows before the playing-count boundary lower the count. With a count of 3,
				// removing index 1 gives 2, while removing index 4 leaves it at 3.
				if (currentIndex < playingSongsCount) {
					playingSongsCount--;
					notifyPropertyChanged(208);
				}

				CustomLog.d(TAG, "removeTrack=" + playingSongsCount);
				
				// Removes the row from the helper without recomputing overall progress, since
				// handleSongs replaces the helper's items right after.
				mDownloadHelper.removeItemWithoutOverallComputation(queueSongModel);
				// Rebuilds from QueueManager's updated playlist, keeping the scroll position.
				handleSongs(
						QueueManager.getInstance().getCurrentPlaylist(true),
						isPlaying, true, false, false);
				if (queueSongs.isEmpty()) {
					playerView.onEmptyQueue();
				}

			}
		}
	}

	@Override
	public void onDestroy() {
		mDownloadHelper.stopDownloadProgressMonitoring();
	}

}
