/*
 * Backs the songs tab of "La mia musica". It loads the user's songs in pages of 150 through
 * MyMusicBL, wraps each streamable song in a SingleSongModel and appends it to the shared
 * contentViewModels list, which the list adapter and MyMusicModel's selection logic both read. The
 * constructor starts download-progress monitoring and requests page 0. The BL callback hides the
 * progress indicator and passes songs to setSongs, which first fetches the offline state of each
 * song. Selected songs reach displayCostumDialog, whose actions queue, add to playlist, save
 * offline or delete them and mostly end with unselectAll, while startShuffle builds a shuffled
 * queue on a worker thread.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.databinding.ItemMymusicsongsBinding;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.presenter.model.SongModel;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Canciones la mía música
 */
public class MyMusicSongsViewModel extends MyMusicModel<SingleSongModel> {
    /* Log */
    private static final String TAG = "MyMusicSongsViewModel";


    /**
     * Objeto para recibir los datos de mymusic songs
     */
    private MyMusicBL.MyMusicSongsCallback myMusicSongsCallback = new MyMusicBL.MyMusicSongsCallback() {

        // On a failed load the progress indicator is hidden and removeLoading is called before a
        // long toast reports the API error; the list keeps whatever it already held.
        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError mymusic songs");
            setProgress(false);
            removeLoading();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }

        // Progress is hidden for every response. A null response or a null song list leaves
        // contentViewModels untouched, while any non-null list, even an empty one, goes through
        // setSongs.
        @Override
        public void onMyMusicSongsRetrieved(SongsResponse songsResponse) {
            setProgress(false);
            if (null != songsResponse) {
                if (null != songsResponse.getSongs()) {
                    setSongs(songsResponse.getSongs());
                }
            }
        }
    };
    private MyMusicBL myMusicBL;
    /**
     * Started in the constructor and stopped in onDestroy; song models are registered in setSongs
     * and unregistered in deleteElementSelect one at a time.
     */
    private final SongDownloadProgressHelper mDownloadHelper;
    private TrackingHeader mTrackingHeader;
    /**
     * Guards startShuffle so that only one mix is built at a time; it is set on the main thread
     * and cleared by the worker thread in its finally block.
     */
    private boolean isMixComputationInProgress;

    public MyMusicSongsViewModel(MyMusicView myMusicView, final TrackingHeader mTrackingHeader) {
        super(myMusicView);
        this.mTrackingHeader = mTrackingHeader;
        mDownloadHelper = new SongDownloadProgressHelper();
        mDownloadHelper.startDownloadProgressMonitoring();
        myMusicBL = new MyMusicBL();

        // The returned value is discarded, since requestData(0) below loads the first page
        // regardless of the flag.
        myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_songs);

        isMixComputationInProgress = false;

        // Runs this class's requestData override, which shows the progress indicator for page 0
        // and starts the asynchronous fetch with offset 0 and limit 150.
        requestData(0);
    }

    /**
     * Abre el costum dialog con las opciones del menu
     *
     * @param element Listado de elementos
     */
    private void displayCostumDialog(final List<ContentViewModel> element, final CustomDialog.MenuType menuType) {
        // The selection size picks the plural form and is also the format argument, so three
        // selected songs give the plural string filled with 3.
        String title = AppHelpers.getResources().getQuantityString(R.plurals.mymusic_selection_multiple_custom_dialog,
                element.size(), element.size());
        String subtitle = SharedContextHolder.getInstance().getContext().getString(R.string.mymusic_selection_multiple_custom_dialog_subtitle);
        // True only when exactly one song is selected and it is already offline; for two or more
        // songs it is false whatever their state. The public overload calls this only with a
        // non-empty list, so get(0) has an element.
        boolean isOffline = element.size() <= 1 && ((SingleSongModel) element.get(0)).isOffline();

        new CustomDialog.Builder().menuType(menuType).title(title).subtitle(subtitle).isLiked(true).offline(isOffline).listener(new CustomDialog.DialogActionListener() {
            @Override
            public void onActionClicked(int actionType) {
                switch (actionType) {
                    // Adds the selected songs to the end of the queue; selection mode is left only
                    // when the list is non-empty.
                    case R.id.menu_addqueue:
                        ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
                        if (CollectionUtils.isNotEmpty(element)) {
                            QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(fromSingleSongToSong(element), null, false, null, true, false), false);
                            myMusicView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                            unselectAll();
                        }
                        break;
                    // Unlike add to queue, selection mode is left even when nothing was queued.
                    case R.id.menu_play_after:
                        if (CollectionUtils.isNotEmpty(element)) {
                            QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(fromSingleSongToSong(element), null, false, null, false, false));
                            myMusicView.successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                        }
                        unselectAll();
                        break;
                    case R.id.menu_addto_playlist:
                        // Only TIM_USER accounts can add to a playlist; other users get an alert
                        // and the selection stays active.
                        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                            ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
                            myMusicView.onAddToPlaylist(fromSingleSongToSong(element));
                            unselectAll();
                        } else {
                            myMusicView.displayTimUserAlert();
                        }
                        break;
                    case R.id.menu_save_offline:
                        ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
                        // Once the offline collection is stored, the offline tab and the home
                        // songs are flagged so that they reload on their next refresh.
                        final OfflineManager.AddCallback callback = new OfflineManager.AddCallback() {
                            @Override
                            public void onCollectionAdded() {
                                myMusicView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
                                myMusicView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                            }
                        };
                        // The filtered list is empty when every selected song is already offline;
                        // then no tracking or offline request happens, but the selection is still
                        // cleared.
                        final List<Song> songsOffline = prepareListForOffline(element);
                        if (CollectionUtils.isNotEmpty(songsOffline)) {
                            FacebookContentAnalyticsUtils.trackingSongsOffline(songsOffline, FacebookAnalyticsUtils.EnumOfflineAction.ADD.name());
                            OfflineManager.getInstance().addOfflineSongs(songsOffline, callback);
                        }
                        unselectAll();
                        break;
                    case R.id.menu_delete_offline:
                        ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(false);
                        // Only the first selected song is removed from offline, and the selection
                        // is not cleared here.
                        if (CollectionUtils.isNotEmpty(element)) {
                            ((SingleSongModel) element.get(0)).deleteFromOffline();
                        }
                        break;
                    case R.id.menu_delete_item:
                        // Same TIM_USER rule as adding to a playlist; setDeleteElements(true) is
                        // set before the songs are removed from the list.
                        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                            ((HomeActivity) myMusicView.getActivityContext()).setDeleteElements(true);
                            deleteElementSelect(element);
                            unselectAll();
                        } else {
                            myMusicView.displayTimUserAlert();
                        }
                        break;
                }
            }
        }).build().show(((BaseActivity) myMusicView.getActivityContext()).getSupportFragmentManager(), "dialog");
    }

    /**
     * onCancelElementSelect is this class's override, which unchecks every loaded song and hides
     * its checkbox; the activity is then told to close multiple selection.
     */
    private void unselectAll() {
        onCancelElementSelect();
        ((HomeActivity) myMusicView.getActivityContext()).onCancelMultipleSelection();
    }

    /**
     * Convierte una lista de Songmuodels en Song
     *
     * @param element
     * @return List<Song>
     */
    public static List<Song> fromSingleSongToSong(final List<ContentViewModel> element) {
        // The result keeps the selection order; each element is cast to SingleSongModel, so any
        // other ContentViewModel type throws ClassCastException.
        final List<Song> songs = new ArrayList<>();
        for (final ContentViewModel contentViewModel : element) {
            songs.add(((SingleSongModel) contentViewModel).getSong());
        }
        return songs;
    }

    /**
     * Prepara los elementos seleccionados a "La mia musica" para que puedan entrar en offline.
     * - Elimina aquellos elemntos que ya están en offline.
     * - Retira los elementos duplicados.
     *
     * @param element Listado de elementos seleccionados
     * @return List<Song>
     */
    private List<Song> prepareListForOffline(List<ContentViewModel> element) {
        final List<Song> songs = new ArrayList<>();
        for (final ContentViewModel contentViewModel : element) {
            // Songs already offline are skipped and only logged.
            if (!contentViewModel.isOffline()) {
                boolean find = false;
                // The selected item's id, converted with Integer.valueOf, is compared with each
                // song already collected, so two selected entries for song 42 yield a single Song.
                for (Song s : songs) {
                    if (s.getId() == Integer.valueOf(contentViewModel.getId())) {
                        find = true;
                        CustomLog.v(TAG, "Already Added");
                    }
                }
                if (!find) {
                    songs.add(((SingleSongModel) contentViewModel).getSong());
                }
            } else {
                CustomLog.v(TAG, "Already Offline");
            }
        }
        return songs;
    }

    /**
     * Refrescamos la lista
     */
    private void refreshList() {
        // getBinding casts the stored binding to the type expected here; if no binding has been
        // set yet or the list has no adapter, nothing is redrawn.
        final ItemMymusicsongsBinding binding = getBinding();
        if (binding != null && binding.mymusicsongs.getAdapter() != null) {
            binding.mymusicsongs.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Genera una mix con la lista mia musica canciones
     */
    private void startShuffle() {
        // evita avviare più mix contemporaneamente
        if (!isMixComputationInProgress) {
            isMixComputationInProgress = true;
            // faccio una copia della lista
            final ArrayList<ContentViewModel> contentViewModelsClone = new ArrayList<>(contentViewModels);
            final Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final List<Playable> playables = new ArrayList<>();
                        for (ContentViewModel cm : contentViewModelsClone) {
                            if (null != cm) {
                                final Song song = ((SingleSongModel) cm).getSong();
                                // Missing values get defaults: empty artist name, streamable true
                                // when unknown, release and artist id 0. The publishing date goes
                                // from milliseconds to seconds, so 1500000000000 becomes
                                // 1500000000, or null when absent.
                                Playable playable = new Playable(song.getMainArtist() != null ? song.getMainArtist().getName() : "",
                                        song.getTitle(),
                                        "",
                                        song.getStreamable() != null ? song.getStreamable() : true,
                                        song.getId(),
                                        (song.getRelease() != null && song.getRelease().getId() != null ? song.getRelease().getId() : 0),
                                        song.getMainArtist() != null && song.getMainArtist().getId() != null ? song.getMainArtist().getId() : 0,
                                        song.getCsvGenres(),
                                        song.getPublishingDate() != null ? song.getPublishingDate().getTime() / 1000 : null,
                                        song.isFullLenghtSong(),
                                        song.getIsrc());
                                playable.setLicensorName(song.getLicensorName());
                                // A null duration becomes 0.
                                playable.setDuration(song.getDuration() == null ? 0 : song.getDuration().intValue());
                                if (song.getCover() != null) {
                                    playable.setCoverUrl(song.getCover().getLarge());
                                    playable.setSmallCoverUrl(song.getCover().getSmall());
                                }

                                if (null != song.getRelease()) {
                                    playable.setAlbumTitle(song.getRelease().getTitle());
                                }
                                playables.add(playable);
                            }
                        }
                        // faccio lo shuffle della lista.
                        Collections.shuffle(playables);
                        // La aggiungo alla queue
                        QueueManager.getInstance().addTracks(playables, false);
                        // Tracks are added to the queue on the worker thread, while playing the
                        // first shuffled track is posted to the main looper; with no songs nothing
                        // is played.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (!CollectionUtils.isEmpty(playables)) {
                                    // avvio la queue
                                    QueueManager.getInstance().play(playables.get(0), false, true);
                                    QueueManager.getInstance().setReportSource(null);
                                }
                            }
                        });
                    } catch (Throwable throwable) {
                        CustomLog.e(TAG, "error on MyMusicSong start mix", throwable);
                    } finally {
                        // Cleared on success and on any Throwable, so a failed mix does not block
                        // later shuffles; it may be cleared before the posted playback has run.
                        isMixComputationInProgress = false;
                    }
                }
            });
            t.start();

        }

    }

    @Override
    public String getTitle() {
        return AppHelpers.getString(R.string.mymusic_songstitle);
    }

    @Override
    public void manageRefresh() {
        // Page 0 is requested again only when the MyMusic_songs refresh flag has been set
        // elsewhere.
        if (myMusicView.popRefreshFlag(BaseActivity.RefreshType.MyMusic_songs)) {
            requestData(0);
        }
    }

    /**
     * Actualiza la lista, cuando estamso ene selección múltiple de elementlos
     */
    @Override
    public void onAllCheckActionHandled() {
        // Raises a change for property id 190 and forces the adapter to redraw, so the check state
        // set by toggleAllElementsSelection shows on every row.
        notifyPropertyChanged(190);
        refreshList();
    }

    /**
     * Desactiva la selección múltiple de "Selecciona todo"
     * NOTE: solo desactiva el modo "selecciona todo" y elimina la selección multiple de los elementos de la seccion de mi musica
     */
    @Override
    public void onCancelElementSelect() {
        // Each loaded row is unchecked and its checkbox hidden, then a property change is raised
        // and the list redrawn.
        if (getPaginatedSongs() != null) {
            for (final SingleSongModel model : getPaginatedSongs()) {
                if (null != model) {
                    model.setMultipleSelectionVisible(false);
                    model.setChecked(false);
                }
            }
        }
        notifyPropertyChanged(190);
        refreshList();
    }


    /**
     * Se desuscribe a todas las callbacks de DownloadProgress
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the monitoring started in the constructor, after the superclass cleanup.
        mDownloadHelper.stopDownloadProgressMonitoring();
    }

    public void onShuffleTracksClicked(final View view) {
        // Shuffle is ignored while multiple selection is active; the tracking action is sent
        // whenever a shuffle is attempted, even if a mix is already in progress.
        if (!isSelectionActive()) {
            startShuffle();
            AdobeReportingUtils.buildShuffleTO(mTrackingHeader, "brani").trackAction();
        }
    }

    @Override
    public void requestData(final int page) {
        // The superclass call comes first so that page 0 shows the progress indicator before the
        // request is sent.
        super.requestData(page);
        retrieveSongs(page, myMusicSongsCallback);
    }

    @Override
    public TrackingObject trackSection(TrackingHeader mTrackingHeader) {
        // The tracking object is both handed to the view and returned to the caller.
        final TrackingObject trackingObject = AdobeReportingUtils.buildMyMusicSongTO(mTrackingHeader);
        myMusicView.trackSection(trackingObject);
        return trackingObject;
    }

    /**
     * Abre el costum dialog con las opciones del menu
     *
     * @param element Listado de elementos
     */
    @Override
    public void displayCostumDialog(final List<ContentViewModel> element) {
        // Null or empty selections open no dialog, which keeps get(0) in the private overload in
        // range.
        if (element != null && element.size() > 0) {
            displayCostumDialog(element, CustomDialog.MenuType.SONG_MULTIPLE_SELECTION);
        }
    }


    /**
     * Eliminación de múltiples items de la lista
     *
     * @param element Listado de elementos a eliminar
     */
    @Override
    public void deleteElementSelect(final List<ContentViewModel> element) {
        // Every element must be a SingleSongModel. Each one gets like(true), then is removed from
        // the list and from download monitoring; a single property change follows the loop.
        for (ContentViewModel cm : element) {
            final SongModel songModel = (SingleSongModel) cm;
            songModel.like(true);
            contentViewModels.remove(cm);
            mDownloadHelper.removeItemWithoutOverallComputation(songModel);
        }
        notifyPropertyChanged(190);
    }

    /**
     * LLamada asincrona para la carga de las canciones en "La mia musica"
     */
    private void retrieveSongs(final int page, MyMusicBL.MyMusicSongsCallback myMusicSongsCallback) {
        // The offset is page times 150 with a fixed page size of 150, so page 2 asks for songs 300
        // to 449.
        myMusicBL.doRetrieveMyMusicSongs(page * 150,
                150,
                null,
                myMusicSongsCallback,
                getTag());
    }

    /**
     * Obtenemos las canciones que se muestras en la seccion de "La mia musica"
     * La lista está sincronizada con la lista de contentViewModels
     *
     * @return Obtenemos la lista de canciones
     */
    @Bindable
    public ObservableList<SingleSongModel> getPaginatedSongs() {
        // Returns the shared contentViewModels list itself, so changes made through it alter what
        // the adapter shows.
        return contentViewModels;
    }

    /**
     * Fromateamos la lista y se actualizamos la lista de "La mi música"de la seccion de canciones
     *
     * @param songs Listado de songs
     */
    public void setSongs(final List<Song> songs) {
        // The work is posted to dataHandler, so list changes run on the looper of the thread that
        // created the handler rather than inside the BL callback.
        dataHandler.post(new Runnable() {
            @Override
            public void run() {
                manageContentViewModels();
                // The returned map is keyed by the song id as a string.
                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
                    @Override
                    public void onOfflineMapReceived(final Map<String, Boolean> playableOfflineMap) {
                        final TrackingHeader header = new TrackingHeader("la tua musica",
                                null,
                                "brani");
                        for (Song song : songs) {
                            // Songs whose streamable flag is false or null are not added.
                            if (song.getStreamable() != null && song.getStreamable()) {
                                boolean isOffline = false;
                                // containsKey tells whether the song has an offline entry and the
                                // stored Boolean whether it is offline; a song absent from the map
                                // is passed with both false.
                                if (playableOfflineMap.containsKey(String.valueOf(song.getId()))) {
                                    isOffline = playableOfflineMap.get(String.valueOf(song.getId()));
                                }
                                final SingleSongModel cm = new SingleSongModel(
                                        myMusicView,
                                        true,
                                        song,
                                        true,
                                        true,
                                        true,
                                        playableOfflineMap.containsKey(String.valueOf(song.getId())),
                                        isOffline,
                                        AdobeReportingUtils.TrackingContext.GENERIC,
                                        header);
                                cm.setLongClickAvailable(true);
                                // New rows follow the current mode: checked when select-all is on,
                                // with a visible checkbox when selection is active.
                                cm.setChecked(isAllCheckedMode());
                                if (isSelectionActive()) cm.setMultipleSelectionVisible(true);
                                contentViewModels.add(cm);
                                mDownloadHelper.addItemWithoutOverallComputation(cm);
                            }
                        }
                        // In select-all mode the selected list is rebuilt from the checked rows,
                        // so after a second page of 150 checked songs arrives the selection holds
                        // 300.
                        refreshSelectedItemsCounter();
                        notifyPropertyChanged(190);
                    }
                }, 3);
            }
        });

    }
}
