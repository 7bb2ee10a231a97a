/*
 * Shows the user's listening history as a paged, selectable song list and runs the actions offered
 * on it. Pages of 150 entries are fetched through MyHistoryBL. The callback passes each page to
 * setMyHistory, which runs on the data handler, merges the entries with the offline map, skips
 * entry ids already shown, wraps each song in a SingleSongModel and registers it with the
 * download-progress helper. That helper is started in the constructor and stopped in onDestroy.
 * Selection mode, shared with HomeActivity, disables the delete-all and shuffle actions and opens
 * a dialog that queues, adds to a playlist, saves offline or removes the chosen songs.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyHistoryBL;
import com.ixdevex.playerlogic.data.MyHistorySortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.ItemMymusichistoryBinding;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.presenter.model.SongModel;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.AlertDialogFragment;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryEntry;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyMusicHistoryViewModel extends MyMusicModel<SingleSongModel> {
	private static final String TAG = MyMusicHistoryViewModel.class.getSimpleName();

	private boolean isMixComputationInProgress;
	private MyHistoryBL myHistoryBL;
	/**
	 * Ids of history entries already turned into list items; Set.add returning false is what drops
	 * an entry repeated across pages, and the set is emptied whenever page 0 is loaded or the
	 * history is deleted.
	 */
	private Set<Integer> uniqueMyHistoryEntries = new HashSet<>();
	/**
	 * Time of the last accepted delete-all click, used to ignore repeat clicks; 0 means no click
	 * has been accepted yet.
	 */
	private long timeMillisDeleteHistory = 0;

	/**
	 * Tracks download state for the songs in the list; items are added and removed one by one as
	 * the list changes.
	 */
	private final SongDownloadProgressHelper mDownloadHelper = new SongDownloadProgressHelper();

	/**
	 * Starts download monitoring, pops the history refresh flag and immediately loads page 0, so a
	 * fresh instance always shows the newest history.
	 */
	public MyMusicHistoryViewModel(MyMusicView myMusicView) {
		super(myMusicView);

		mDownloadHelper.startDownloadProgressMonitoring();

		myHistoryBL = new MyHistoryBL();
		isMixComputationInProgress = false;
		myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_history);
		requestData(0);
	}

	/**
	 * Shared by every page request; both paths clear the progress indicator, and a null response
	 * or null entry list adds nothing to the screen.
	 */
	private MyHistoryBL.MyHistoryCallback myHistoryCallback = new MyHistoryBL.MyHistoryCallback() {
		@Override
		public void onMyHistoryRetrieved(MyHistoryResponse myHistoryResponse) {
			CustomLog.d(TAG, "onMyHistoryRetrieved response=" + myHistoryResponse);
			setProgress(false);
			if (myHistoryResponse != null) {
				if (myHistoryResponse.getMyHistoryEntries() != null) {
					setMyHistory(myHistoryResponse.getMyHistoryEntries());
				}
			}
		}

		@Override
		public void onError(MMError mmError) {
			CustomLog.d(TAG, "onError mymusic history");
			setProgress(false);
			// On failure the loading row is removed as well, so the list does not keep waiting for
			// a page that will not arrive.
			removeLoading();
			Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Stops the monitoring started in the constructor; without this the helper would keep running
	 * after the screen is gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mDownloadHelper.stopDownloadProgressMonitoring();
	}

	/**
	 * Leaves selection mode by hiding the checkbox and clearing the check on every loaded item,
	 * then notifies the binding and redraws the adapter so rows already on screen update too.
	 */
	@Override
	public void onCancelElementSelect() {
		super.onCancelElementSelect();
		if (getPaginatedSongs() != null) {
			for (ContentViewModel contentViewModel : getPaginatedSongs()) {
				if (contentViewModel != null) {
					contentViewModel.setMultipleSelectionVisible(false);
					contentViewModel.setChecked(false);
				}
			}
		}
		notifyPropertyChanged(190);
		refreshList();
	}

	/**
	 * Only SingleSongModel items are handled; each is passed to like(true), removed from the
	 * visible list and dropped from download monitoring, and other item types are left in place.
	 */
	@Override
	public void deleteElementSelect(List<ContentViewModel> listCheckedMode) {
		for (ContentViewModel item : listCheckedMode) {
			if (item instanceof SingleSongModel) {
				SongModel singleSong = (SingleSongModel) item;
				singleSong.like(true);
				contentViewModels.remove(item);
				/* L'elemento è stato rimossom quindi rimuoviamolo anche dal
				task di indicatore download */
				mDownloadHelper.removeItemWithoutOverallComputation(singleSong);
			}
		}
		notifyPropertyChanged(190);
	}

	@Override
	public String getTitle() {
		return AppHelpers.getString(R.string.mymusic_historytitle);
	}

	/**
	 * A request for page 0 resets the scroll listener first so endless paging starts again from
	 * the top; other pages keep its state.
	 */
	@Override
	public void requestData(int p) {
		if (p == 0) {
			scrollListener.reset();
		}
		super.requestData(p);
		retrieveMyHistory(p, myHistoryCallback);
	}

	/**
	 * Rebuilds and reloads only when popRefreshFlag returns true, i.e. another screen asked for
	 * the history to be refreshed.
	 */
	@Override
	public void manageRefresh() {
		if (myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_history)) {
			initRecyclewView();
			requestData(0);
		}
	}

	/**
	 * Null or empty selections open no dialog.
	 */
	@Override
	public void displayCostumDialog(List<ContentViewModel> elements) {
		if (elements != null && elements.size() > 0) {
			displayCostumDialog(elements, CustomDialog.MenuType.LAST_SONG_MULTIPLE_SELECTION);
		}
	}

	/**
	 * The title uses a plural resource keyed on the selection size, and the offline flag is read
	 * only when exactly one song is selected; with several songs it stays false.
	 */
	private void displayCostumDialog(final List<ContentViewModel> elements, CustomDialog.MenuType menuType) {

		String title = AppHelpers.getResources().getQuantityString(R.plurals.mymusic_selection_multiple_custom_dialog, elements.size(), elements.size());
		boolean offline = false;
		if (elements.size() > 1) {
			offline = false;
		} else {
			SingleSongModel song = (SingleSongModel) elements.get(0);
			offline = song.isOffline();
		}
		new CustomDialog.Builder().menuType(menuType)
				.title(title)
				.subtitle(SharedContextHolder.getInstance().getContext().getString(R.string.mymusic_selection_multiple_custom_dialog_subtitle))
				.isLiked(true)
				.offline(offline)
				.listener(new CustomDialog.DialogActionListener() {
					@Override
					public void onActionClicked(int actionId) {
						switch (actionId) {
							case R.id.menu_play_after:
								if (CollectionUtils.isNotEmpty(elements)) {
									// Selected models are converted to songs and then to
									// Playables, which are inserted right after the track now
									// playing.
									List<Playable> addedPlayables = TimMusicUtils.fromSongToPlayable(MyMusicSongsViewModel.fromSingleSongToSong(elements), null, false, null, false, false);
									QueueManager.getInstance().addTracksAfterPlaying(addedPlayables);
									myMusicView.successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
								}
								// Play-after leaves selection mode even when the list was empty,
								// while add-to-queue below does so only after tracks were added.
								unselectAll();
								break;
							case R.id.menu_addqueue:
								((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
								if (CollectionUtils.isNotEmpty(elements)) {
									List<Playable> addedPlayables = TimMusicUtils.fromSongToPlayable(MyMusicSongsViewModel.fromSingleSongToSong(elements), null, false, null, true, false);
									QueueManager.getInstance().addTracksOnQueue(addedPlayables, false);
									myMusicView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
									unselectAll();
								}
								break;
							case R.id.menu_addto_playlist:
								// Adding to a playlist and deleting are allowed only for TIM_USER
								// accounts; other users get an alert and the selection stays
								// active.
								if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
									((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
									myMusicView.onAddToPlaylist(MyMusicSongsViewModel.fromSingleSongToSong(elements));
									unselectAll();
								} else {
									myMusicView.displayTimUserAlert();
								}
								break;
							case R.id.menu_delete_item:
								if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
									((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(true);
									deleteElementSelect(elements);
									unselectAll();
								} else {
									myMusicView.displayTimUserAlert();
								}
								break;
							case R.id.menu_save_offline:
								((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
								// After the songs are added offline, the offline and home-songs
								// screens are flagged to refresh their own lists.
								OfflineManager.AddCallback callback = new OfflineManager.AddCallback() {
									@Override
									public void onCollectionAdded() {
										myMusicView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
										myMusicView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
									}
								};
								// Songs already offline or already in the list are skipped; if
								// nothing remains, no tracking event is sent and nothing is queued
								// for download.
								List<Song> offlineSong = prepareListForOffline(elements);
								if (CollectionUtils.isNotEmpty(offlineSong)) {
									FacebookContentAnalyticsUtils.trackingSongsOffline(offlineSong, FacebookAnalyticsUtils.EnumOfflineAction.ADD.name());
									OfflineManager.getInstance().addOfflineSongs(offlineSong, callback);
								}
								unselectAll();
								break;
							case R.id.menu_delete_offline:
								((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
								if (CollectionUtils.isNotEmpty(elements)) {
									// Only the first selected song is removed from offline, and
									// selection mode is not cleared afterwards.
									SingleSongModel songSelected = (SingleSongModel) elements.get(0);
									songSelected.deleteFromOffline();
								}
								break;
						}
					}
				}).build().show(((BaseActivity) myMusicView.getActivityContext()).getSupportFragmentManager(), "dialog");
	}

	/**
	 * Pages are 150 entries long, sorted by added date descending; for example page 2 asks for
	 * offset 300 and limit 150.
	 */
	private void retrieveMyHistory(int page, MyHistoryBL.MyHistoryCallback myHistoryCallback) {
		myHistoryBL.doRetrieveMyHistory(true, MyHistorySortBy.addedDate, SortOrder.desc, page * 150, 150, myHistoryCallback, getTag());
	}

	/**
	 * Acts only outside selection mode and ignores clicks less than one second after the last
	 * accepted one; a click at 10 000 ms blocks further clicks until after 11 000 ms.
	 */
	public void onDeleteHistoryClicked(View view) {
		if (isBinEnabled()) {
			if (System.currentTimeMillis() > timeMillisDeleteHistory + 1000 || timeMillisDeleteHistory == 0) {
				timeMillisDeleteHistory = System.currentTimeMillis();
				AlertDialogFragment.AlertDialogFragmentBuilder alertDialogFragmentBuilder = new AlertDialogFragment.AlertDialogFragmentBuilder();
				alertDialogFragmentBuilder.setTitle(SharedContextHolder.getInstance().getContext().getString(R.string.alert))
						.setMessage(SharedContextHolder.getInstance().getContext().getResources().getString(R.string.mymusic_history_delete_alert))
						.positiveBtn(AppHelpers.getString(R.string.dialog_SI), new AlertDialogFragment.BtnCallback() {
							@Override
							public void onClickBtn(DialogInterface dialog) {
								// Yes closes the dialog and then deletes the whole history on the
								// server.
								dialog.cancel();
								deleteAllMyHistory();
							}
						})
						.negativeBtn(AppHelpers.getString(R.string.dialog_NO), new AlertDialogFragment.BtnCallback() {
							@Override
							public void onClickBtn(DialogInterface dialog) {
								dialog.cancel();
							}
						})
						.setCancelable(true);

				AlertDialogFragment alertDialogFragment = alertDialogFragmentBuilder.build();
				// A dialog is shown only when the builder returned one.
				if (alertDialogFragment != null) {
					alertDialogFragment.show(((BaseActivity) myMusicView.getActivityContext()).getSupportFragmentManager(), "DeleteAllHistoryDialogTag");
				}
			}
		}
	}


	/**
	 * Builds the tracking object for this section, reports it through the view and returns the
	 * same object to the caller.
	 */
	@Override
	public TrackingObject trackSection(TrackingHeader trackingHeader) {
		TrackingObject to = AdobeReportingUtils.buildMyMusicHistoryTO(trackingHeader);
		myMusicView.trackSection(to);
		return to;
	}

	/**
	 * All list changes run on dataHandler. The offline map is fetched asynchronously, so items are
	 * appended only once it arrives. The page value used here is the one current when the runnable
	 * runs.
	 */
	public void setMyHistory(List<MyHistoryEntry> myHistoryEntries) {
		dataHandler.post(new Runnable() {
			@Override
			public void run() {
				manageContentViewModels();

				if (page == 0) {
					CustomLog.d(TAG, "page 0! clear contents");
					uniqueMyHistoryEntries.clear();
				}
				OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
					@Override
					public void onOfflineMapReceived(Map<String, Boolean> songsMap) {
						TrackingHeader trackingHeader = new TrackingHeader("la tua musica", "ultimi ascolti", "brani");
						for (MyHistoryEntry historyEntry : myHistoryEntries) {
							if (historyEntry.getSong() != null) {
								Song song = historyEntry.getSong();
								// Entries without an id are skipped, as are ids already seen, so
								// overlapping pages never produce duplicate rows.
								if (historyEntry.getId() != null && uniqueMyHistoryEntries.add(historyEntry.getId())) {
									// Songs with no entry in the offline map count as not
									// downloaded; the map key is the song id as a string.
									boolean downloaded = songsMap.containsKey(String.valueOf(song.getId())) ? songsMap.get(String.valueOf(song.getId())) : false;
									SingleSongModel singleSongModel = new SingleSongModel(myMusicView, true, song, true, true, true, songsMap.containsKey(String.valueOf(song.getId())),
											downloaded, AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader);
									singleSongModel.setLongClickAvailable(true);
									// New rows copy the current selection state, so a page loaded
									// during select-all or selection mode matches the rows already
									// shown.
									singleSongModel.setChecked(isAllCheckedMode());
									if (isSelectionActive()) {
										singleSongModel.setMultipleSelectionVisible(true);
									}
									contentViewModels.add(singleSongModel);
									/* Aggiunta elemento in lista di monitoring dello stato di download */
									mDownloadHelper.addItemWithoutOverallComputation(singleSongModel);
								}
							}
						}
						// The selected-items counter is recomputed because the new rows may
						// already be checked.
						refreshSelectedItemsCounter();
						notifyPropertyChanged(190);
					}
				}, 3);
			}
		});

	}

	/**
	 * On success the local list and id set are cleared and page 0 is reloaded; on failure only a
	 * toast is shown and the list is kept.
	 */
	private void deleteAllMyHistory() {
		myHistoryBL.doDeleteMyHistory(new MyHistoryBL.MyHistoryRemoveCallback() {
			@Override
			public void onMyHistoryRemoved() {
				AppHelpers.showToast(R.string.myhistory_removed_success, 1);
				if (contentViewModels != null) {
					contentViewModels.clear();
					uniqueMyHistoryEntries.clear();
					notifyPropertyChanged(190);
				}
				requestData(0);
			}

			@Override
			public void onError(MMError mmError) {
				AppHelpers.showToast(R.string.my_playlist_generic_error, 1);
			}
		}, getTag());
	}

	/**
	 * Starts playback only outside selection mode and only when at least one song is loaded.
	 */
	public void onShuffleTracksClicked(View view) {
		if (isBinEnabled()) {
			if (contentViewModels != null && !contentViewModels.isEmpty()) {
				playMyHistory();
			}
		}
	}

	/**
	 * The list is copied first so that the background thread iterates a fixed snapshot while the
	 * UI may still change the original.
	 */
	private void playMyHistory() {
		final ArrayList<ContentViewModel> contentViewModelsClone = new ArrayList<>(contentViewModels);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ArrayList<Playable> playables = new ArrayList<>();
					for (ContentViewModel cvm : contentViewModelsClone) {
						if (cvm != null) {
							// Each item is cast to SingleSongModel; null items are skipped.
							SingleSongModel singleSongModel = (SingleSongModel) cvm;
							Song song = singleSongModel.getSong();
							// Missing values fall back to an empty artist name, streamable true,
							// id 0 for release and artist, and a null date. The publishing date is
							// turned from milliseconds into seconds, so 1 500 000 ms becomes 1500.
							Playable p = new Playable(
									song.getMainArtist() != null ? song.getMainArtist().getName() : "",
									song.getTitle(),
									"",
									song.getStreamable() != null ? song.getStreamable() : true,
									song.getId(),
									(song.getRelease() != null && song.getRelease().getId() != null) ? song.getRelease().getId() : 0,
									song.getMainArtist() != null && song.getMainArtist().getId() != null ? song.getMainArtist().getId() : 0,
									song.getCsvGenres(),
									song.getPublishingDate() != null ? song.getPublishingDate().getTime() / 1000 : null,
									song.isFullLenghtSong(),
									song.getIsrc());
							p.setLicensorName(song.getLicensorName());
							p.setDuration(song.getDuration() == null ? 0 : song.getDuration().intValue());
							if (song.getCover() != null) {
								p.setCoverUrl(song.getCover().getLarge());
								p.setSmallCoverUrl(song.getCover().getSmall());
							}
							if (song.getRelease() != null) {
								p.setAlbumTitle(song.getRelease().getTitle());
							}
							playables.add(p);
						}
					}
					// Tracks are queued on the background thread, while starting the first track
					// is posted to the main looper.
					QueueManager.getInstance().addTracks(playables, false);
					Handler mainHandler = new Handler(Looper.getMainLooper());
					Runnable myRunnable = new Runnable() {
						@Override
						public void run() {
							if (!CollectionUtils.isEmpty(playables)) {
								QueueManager.getInstance().play(playables.get(0), false, true);
								QueueManager.getInstance().setReportSource(null);
							}
						}
					};
					mainHandler.post(myRunnable);
				} catch (Throwable e) {
					// Any failure during conversion or queueing is only logged, so the shuffle
					// click then has no visible effect.
					CustomLog.e(TAG, "error on history start play", e);
				}
			}
		}).start();

	}

	/**
	 * Every change of selection mode also notifies the binding of the delete-all and shuffle
	 * enabled state.
	 */
	@Override
	public void setSelectionActive(boolean selectionActive) {
		super.setSelectionActive(selectionActive);
		setBinEnabled(!selectionActive);
	}

	/**
	 * Derived entirely from selection mode: the actions are enabled exactly when no selection is
	 * active.
	 */
	@Bindable
	public boolean isBinEnabled() {
		return !isSelectionActive();
	}

	/**
	 * The argument is not read; the call only tells the binding to re-read isBinEnabled.
	 */
	public void setBinEnabled(boolean selectionActive) {
		notifyPropertyChanged(25);
	}

	/**
	 * Redraws every row; nothing happens while the binding or its adapter is missing.
	 */
	private void refreshList() {
		ItemMymusichistoryBinding binding = (ItemMymusichistoryBinding) getBinding();
		if (binding != null && binding.myMusicHistory.getAdapter() != null) {
			binding.myMusicHistory.getAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Prepares the list for a reload by scrolling to the top, installing a new vertical layout
	 * manager, turning off nested scrolling, detaching the scroll listener and clearing the
	 * adapter.
	 */
	private void initRecyclewView() {
		ItemMymusichistoryBinding binding = (ItemMymusichistoryBinding) getBinding();
		if (binding != null) {
			// Reset the list state before it is reloaded
			binding.myMusicHistory.scrollToPosition(0);
			RecyclerView recyclerView = binding.myMusicHistory;
			recyclerView.setLayoutManager(new LinearLayoutManager(binding.myMusicHistory.getContext()));
			binding.myMusicHistory.setNestedScrollingEnabled(false);
			binding.myMusicHistory.removeOnScrollListener(scrollListener);
			recyclerView.setAdapter(null);
		}
	}

	/**
	 * Builds the songs to save offline from the selection, leaving out items already offline and
	 * any item whose id matches a song already collected, and preserves the selection order.
	 */
	private List<Song> prepareListForOffline(List<ContentViewModel> elements) {
		List<Song> offlineSong = new ArrayList<>();
		for (ContentViewModel item : elements) {
			if (!item.isOffline()) {
				boolean contains = false;
				for (Song song : offlineSong) {
					if (song.getId() == Integer.valueOf(item.getId()).intValue()) {
						contains = true;
						CustomLog.v(TAG, "Already Added");
					}
				}
				if (!contains) {
					offlineSong.add(((SingleSongModel) item).getSong());
				}
			} else {
				CustomLog.v(TAG, "Already Offline");
			}
		}
		return offlineSong;
	}

	/**
	 * After a select-all or unselect-all, rebinding and a full adapter refresh make every row show
	 * its new checked state.
	 */
	@Override
	public void onAllCheckActionHandled() {
		notifyPropertyChanged(190);
		refreshList();
	}

	/**
	 * Clears selection in this model first and then in HomeActivity, so both leave
	 * multiple-selection mode together.
	 */
	private void unselectAll() {
		onCancelElementSelect();
		((HomeActivity) myMusicView.getActivityContext()).onCancelMultipleSelection();
	}

	/**
	 * Returns the live list itself, so list changes are seen by the binding without copying.
	 */
	@Bindable
	public ObservableList<? extends ContentViewModel> getPaginatedSongs() {
		return contentViewModels;
	}

}
