/*
 * Keeps one shared play queue, an optional radio queue and the current stream, restores them from
 * encrypted preferences when the singleton is built, and writes them back there as they change.
 * Most playback commands are not run here: they become explicit intents to PlayerService that
 * carry a "key_action" string and extras, while UI refreshes go out as local broadcasts. Queue
 * edits follow one pattern: a capacity check through checkQueueLength, then the change on
 * PlayableQueue, then an update intent and often persistQueue. The integer queueState picks the
 * queue that reads use: 0 and 2 mean the normal queue, and any other value means the radio queue.
 */
package com.ixdevex.streaming.queue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.AppHelpers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.service.PlayerService;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;
import com.ixdevex.timmusicutils.entity.response.songs.Release;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.prefs.EncryptedPreferences;

/**
 * Lazily created singleton; every caller shares the same queues, current stream and shuffle and
 * repeat flags.
 */
public class QueueManager {

    private static final String TAG = QueueManager.class.getName();

    /**
     * Track last set as current; restored from the "current_song" preference in init and replaced
     * through setCurrentStream.
     */
    private IStream mCurrentStream;

    /**
     * Main queue; persistQueue writes it (without suggested tracks), and capacity checks measure
     * its count.
     */
    private PlayableQueue mQueue;

    /**
     * Radio queue; null when no radio is running, and rebuilt in init only when the saved
     * queue_state is nonzero.
     */
    private PlayableQueue mRadioQueue;

    private GsonBuilder mGsonBuilder;

    private static QueueManager mInstance = null;

    /**
     * Queue mode: 0 is the normal queue, 2 is also treated as non-radio by isRadioActive and
     * getQueue, any other value activates the radio queue. getNextStream only tests for nonzero,
     * so state 2 reads the radio queue there.
     */
    private int queueState = 0;

    /**
     * Single seed restored from "seed_id"; it becomes the only seed when the saved seed list is
     * empty.
     */
    private int mSeedId;

    private String reportSource;

    private boolean shuffleActive = false;

    /**
     * Repeat mode, cycled through 0, 1 and 2 by setRepeat.
     */
    private int repeatState = 0;

    /**
     * Only stored and read here; nothing in this class sets it.
     */
    private boolean errorOccured = false;

    /**
     * Radio seed ids restored from "array_seed_id_key"; exposed through getSeedId and setSeedId.
     */
    private List<Integer> seeedIdList = null;

    /**
     * Building the instance also restores the saved queues, so the first getInstance call reads
     * preferences.
     */
    private QueueManager() {
        this.mGsonBuilder = new GsonBuilder();
        init();
    }

    /**
     * Not synchronized: the null check and assignment are not atomic, so the first call is
     * expected from one thread.
     */
    public static QueueManager getInstance() {
        if (mInstance == null) {
            mInstance = new QueueManager();
        }
        return mInstance;
    }

    /**
     * La coda, il brano corrente e l'eventuale coda radio vengono letti dalle preferenze salvate.
     */
    public void init() {
        // Any Throwable during restoring, including bad JSON, ends in resetPlayer, which asks
        // PlayerService to clear everything.
        try {
            Gson gson = mGsonBuilder.create();
            String cs = EncryptedPreferences.getInstance().getString("current_song");
            // A missing preference is passed to Gson as is; when Gson yields null, the current
            // stream stays null.
            setCurrentStream(gson.fromJson(cs, Playable.class));
            reportSource = EncryptedPreferences.getInstance().getString("reportSource");
            String q = EncryptedPreferences.getInstance().getString("current_queue");
            Playable[] pa = gson.fromJson(q, Playable[].class);
            ArrayList<IStream> pls = new ArrayList<>();
            // A null array from Gson leaves the list empty, so an empty queue is still created
            // rather than a null field.
            if (pa != null) Collections.addAll(pls, pa);
            setQueue(new PlayableQueue(new ArrayList<>(pls)));
            // The queue position is only moved when there is both something queued and a restored
            // current song to point to.
            if (pls.size() > 0 && getCurrentStream() != null)
                getQueue().loadTrack(getCurrentStream().getSongId(), 0);
            queueState = EncryptedPreferences.getInstance().getInt("queue_state", 0);
            // Radio data is restored only when the saved state was a radio-related state, matching
            // the nonzero checks elsewhere.
            if (queueState != 0) {
                mSeedId = EncryptedPreferences.getInstance().getInt("seed_id", 0);
                String seedList = EncryptedPreferences.getInstance().getString("array_seed_id_key");
                Type listType = new TypeToken<List<Integer>>() {
                }.getType();
                // The TypeToken carries the generic element type, so Gson builds a List of Integer
                // rather than a list of doubles.
                seeedIdList = (List<Integer>) gson.fromJson(seedList, listType);
                // Fallback for a missing or empty saved list: the single seed id becomes the whole
                // list, for example a saved seed_id of 42 gives the list [42].
                if (CollectionUtils.isEmpty(seeedIdList)) {
                    seeedIdList = new ArrayList<>();
                    seeedIdList.add(mSeedId);
                }
                String radioQ = EncryptedPreferences.getInstance().getString("radio_queue");
                Playable[] rada = gson.fromJson(radioQ, Playable[].class);
                ArrayList<IStream> radl = new ArrayList<>();
                if (rada != null) Collections.addAll(radl, rada);
                PlayableQueue seedQueue = new PlayableQueue(new ArrayList<>(radl));
                // Marks the queue as radio before it is published through setRadioQueue.
                seedQueue.setRadioType(true);
                setRadioQueue(seedQueue);
                // The radio position is moved to the restored current song's id, the same id used
                // for the main queue.
                if (radl.size() > 0)
                    seedQueue.loadTrack(getCurrentStream().getSongId(), 0);
            }
        } catch (Throwable t) {
            //in caso di errore cancello tutto
            resetPlayer();
        }
    }

    /**
     * Like the other action methods below, this only sends a command to PlayerService; the service
     * does the work and this class keeps no state about it.
     */
    public void initPlayerService() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_init_player_service"));
    }

    public void startPlaylistAutoplay(String playlistId) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_playlist_autoplay").
                putExtra("playlistId", playlistId));
    }

    public void startMyPlaylistAutoplay(String playlistId) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_my_playlist_autoplay").
                putExtra("playlistId", playlistId));
    }

    public void startTrackAutoplay(int trackId) {
        Context context = SharedContextHolder.getInstance().getContext();
        Intent intent = AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_track_autoplay").
                putExtra("key_track_id", trackId);
        startService(context, intent);
    }

    public void startAlbumAutoplay(int albumId) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_album_autoplay").
                putExtra("albumId", albumId));
    }

    public void startArtitsAutoplay(int artistId) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_artist_autoplay").
                putExtra("artistId", artistId));
    }

    /**
     * The seed list is copied into a new ArrayList because putIntegerArrayListExtra needs that
     * concrete type; key_from_user_input is always true here.
     */
    public void startRadio(List<Integer> seedArtist, RadioSeedType radioSeedId, String source) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_start_radio").
                putIntegerArrayListExtra("extra_array_seed_id_key", new ArrayList<Integer>(seedArtist)).
                putExtra("key_radio_seed_type", radioSeedId.toString()).
                putExtra("key_radio_source", source).
                putExtra("key_from_user_input", true));
    }

    /**
     * Each boolean becomes its own extra, so PlayerService receives the four flags independently.
     */
    public void loadNextStream(boolean restartIfFinished, boolean isFromCompletion, boolean forceNoComment, boolean openPlayerOnLoadingCompleted) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_load_next_stream").
                putExtra("key_restart_if_finished", restartIfFinished).
                putExtra("key_from_completion", isFromCompletion).
                putExtra("key_force_no_comment", forceNoComment).
                putExtra("key_open_player_on_load_completed", openPlayerOnLoadingCompleted));
    }

    /**
     * resetRadio runs first so queueState is 0, which makes getQueue(false) return the main queue
     * rather than the radio queue.
     */
    public void play(int trackId, boolean isRadioTrack, boolean openPlayerOnLoadingCompleted) {
        resetRadio();
        PlayableQueue tmpQueue = getQueue(false);
        tmpQueue.loadTrack(trackId, isRadioTrack);
        //reset dei prefetch
        PrefetchManager.getInstance().resetSong();
        // The prefetch state is reset before the load so no track prefetched for the old position
        // is reused.
        loadNextStream(true, false, false, openPlayerOnLoadingCompleted);
    }

    /**
     * Same flow as the id-based play, but positions the queue on a Playable object instead of an
     * id.
     */
    public void play(Playable playable, boolean isRadioTrack, boolean openPlayerOnLoadingCompleted) {
        resetRadio();
        PlayableQueue tmpQueue = getQueue(false);
        tmpQueue.loadTrack(playable, isRadioTrack);
        //reset dei prefetch
        PrefetchManager.getInstance().resetSong();
        loadNextStream(true, false, false, openPlayerOnLoadingCompleted);
    }

    /**
     * Single place where the service intents built in this class are sent; it calls
     * Context.startService.
     */
    private void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    public void pause(boolean fromNotification) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_pause_music").
                putExtra("key_from_notification", fromNotification));
    }

    /**
     * Metodo usato per avviare o mettere in pausa la riproduzione.
     *
     * @param fromNotification
     */
    public void onPlayPauseClick(boolean fromNotification) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_play_pause").
                putExtra("key_from_notification", fromNotification));
    }

    public void onCloseNotification() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_close_notification"));
    }

    public void resetPlayer() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_reset_player"));
    }

    public void handleEmptyQueue() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "it.reply.streaming.ACTION_EMPTY_QUEUE"));
    }

    public void handleOfflineMode() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "it.reply.streaming.OFFLINE"));
    }

    /**
     * The tracks always replace the queue because true is passed as clearQueue below; the
     * clearQueue parameter here only decides whether playback restarts from the new queue.
     */
    public void addTracks(List<? extends IStream> sql, boolean clearQueue) {
        addTracksOnQueue(sql, true);
        PrefetchManager.getInstance().resetSong();
        if (clearQueue) {
            loadNextStream(true, false, false, true);
        }
    }

    /**
     * Continua la riproduzione aggiungendo i brani della lista subito dopo il brano attualmente
     * in riproduzione.
     *
     * @param tracks la lista di {@link Playable} da aggiungere
     */
    public void addTracksAfterPlaying(List<? extends IStream> tracks) {
        // clearQueue is false, so free space is measured against the current count and a toast
        // appears when the tracks would fill the queue.
        int n = checkQueueLength(tracks.size(), false, true);
        if (n > 0) {
            // Truncates to the free space: with 1000 maximum and 990 queued, n is 10 and a list of
            // 25 tracks is cut to its first 10.
            tracks = tracks.subList(0, Math.min(n, tracks.size()));
            // Count taken before inserting, so it can tell whether the queue was empty before this
            // call.
            int size = mQueue.getCount();
            // When the song now playing was itself added by the user, the inserted Playable tracks
            // get the same flag; other IStream types are left as they are.
            if (mCurrentStream != null && mCurrentStream.isAddedToQueue()) {
                for (IStream song : tracks) {
                    if (song instanceof Playable) {
                        ((Playable) song).setAddedToQueue(true);
                    }
                }
            }
            mQueue.insertTracksAfterPlaying(tracks);
            // On an empty queue outside radio mode the first new track becomes current and the
            // service receives its info and state 2, with the player opening on load.
            if (size == 0 && !isRadioActive()) {
                setCurrentStream(tracks.get(0));
                sendTrackInfo(getCurrentStream(), true);
                sendPlayerStateToService(getCurrentStream(), 2);
            }
            // false marks this update as not a user change, unlike addTracksOnQueue, which sends
            // true.
            sendUpdateQueueIntent(false);
        }
    }

    /**
     * Aggiunge una lista di tracks in coda.
     *
     * @param tracks      la lista di {@link Playable}
     * @param clearQueue  true per sostituire la coda
     */
    public void addTracksOnQueue(List<? extends IStream> tracks, boolean clearQueue) {
        // When clearQueue is true the free space ignores the tracks already queued, since they are
        // about to be replaced.
        int n = checkQueueLength(tracks.size(), clearQueue, true);
        if (n > 0) {
            tracks = tracks.subList(0, Math.min(n, tracks.size()));

            // Replacing the queue also leaves radio mode, so later reads go back to the main
            // queue.
            if (clearQueue) {
                mQueue.replaceWith(tracks);
                resetRadio();
            } else {
                int size = mQueue.getCount();
                mQueue.insertTracks(tracks);
                // Same first-track handling as addTracksAfterPlaying, but the player is not asked
                // to open on load.
                if (size == 0 && !isRadioActive()) {
                    setCurrentStream(tracks.get(0));
                    sendTrackInfo(getCurrentStream(), false);
                    sendPlayerStateToService(getCurrentStream(), 2);
                }
            }
            sendUpdateQueueIntent(true);
        }
    }

    /**
     * Calcola i posti liberi nella coda rispetto alla lunghezza massima consentita (default -> 1000).
     * Se aggiungendo n tracce la coda risulta piena e showToast è true, mostra un toast.
     *
     * @param n il numero di tracce da aggiungere
     * @param clearQueue  true per controllare sostituendo la coda corrente
     * @param showToast   true per mostrare il toast di coda piena
     *
     * @return i posti liberi nella coda
     */
    public int checkQueueLength(int n, boolean clearQueue, boolean showToast) {
        // Returns the free space before adding, not after: with maxSize 1000, 995 queued and n 5,
        // it shows the toast (5 minus 5 is 0) and returns 5, and callers add all 5 and fill the
        // queue.
        Context context = SharedContextHolder.getInstance().getContext();
        // The limit comes from the "queue.maxsize" preference, defaulting to 1000 when unset.
        int maxSize = EncryptedPreferences.getInstance().getInt("queue.maxsize", 1000);
        // A missing main queue counts as empty, as does a queue that is about to be replaced.
        int filled = clearQueue || mQueue == null ? 0 : mQueue.getCount();
        int freeSpace = maxSize - filled;
        // The toast appears when the new tracks would reach or pass the limit, even though some
        // may still fit.
        if (freeSpace - n <= 0) {
            if (showToast) {
                Toast.makeText(context, StringsManager.getInstance(context).getString("queue.full"), Toast.LENGTH_LONG).show();
            }
        }
        return freeSpace;
    }

    /**
     * Cancella i brani consigliati dalla coda.
     */
    public void clearQueueOfSuggestion() {
        // Persists the queue but sends no update intent, unlike clearQueueSuggested, which
        // notifies but does not persist.
        mQueue.removeFlagSongsSuggested();
        persistQueue();
    }

    /**
     * Resetta la lista dei brani suggeriti.
     */
    public void clearQueueSuggested() {
        mQueue.updateSuggested(new ArrayList<IStream>());
        sendUpdateQueueIntent(true);
    }

    /**
     * Cancella i brani aggiunti in coda dall'utente.
     */
    public void emptyAddedToQueue() {
        // Persists and notifies before deciding about playback, so the service already sees the
        // reduced queue when the next stream loads.
        mQueue.emptyAddedToQueue();
        persistQueue();
        sendUpdateQueueIntent(true);
        // If the song now playing was one of the removed user-added songs, outside any radio
        // state, the next stream is loaded as if the current one had completed.
        if (mCurrentStream != null
                && mCurrentStream.isAddedToQueue()
                && queueState == 0) {
            loadNextStream(true, true, false, false);
        }
    }

    /**
     * Only clears the main queue; sends no update intent and does not persist.
     */
    public void emptyQueue(boolean resetCountAddedToQueue) {
        mQueue.reset(resetCountAddedToQueue);
    }

    /**
     * Passing the negated radio flag makes getQueue return the radio queue in radio mode and the
     * main queue otherwise.
     */
    public List<IStream> getAllPlayables() {
        return getQueue(!isRadioActive()).getAllPlayables(true);
    }

    /**
     * addComment true always reads the main queue; comments are included only when addComment is
     * true and the "commentActive" preference is also on.
     */
    public List<IStream> getCurrentPlaylist(boolean addComment) {
        boolean commentActive = EncryptedPreferences.getInstance().getBoolean("commentActive", false);
        return getQueue(addComment).getAllPlayables(addComment && commentActive);
    }

    public Song getCurrentSong() {
        // Id 0 is preset so an empty or too-short queue returns a Song with id 0 and no other
        // fields.
        final Song currentSong = new Song();
        currentSong.setId(0);
        // A negative index, used when no track is selected, is clamped to the first track.
        int index = getCurrentPlayIndex();
        if (index < 0) {
            index = 0;
        }
        List<IStream> currentQueue = getCurrentPlaylist(false);
        if (index < currentQueue.size()) {
            Playable currentTrack = (Playable) currentQueue.get(index);
            // When the selected entry is a comment, the song before it is used, or the second
            // entry when the comment is first.
            if (currentTrack.isCommented()) {
                if (index == 0) {
                    currentTrack = (Playable) currentQueue.get(1);
                } else {
                    currentTrack = (Playable) currentQueue.get(index - 1);
                }
            }
            currentSong.setTitle(currentTrack.getTitle());
            // The same cover URL fills all four Cover slots; no cover is set when the URL is null.
            if (currentTrack.getCoverUrl() != null)
                currentSong.setCover(new Cover(currentTrack.getCoverUrl(), currentTrack.getCoverUrl(), currentTrack.getCoverUrl(), currentTrack.getCoverUrl()));
            currentSong.setCoverLocalPath(currentTrack.getCoverPath());
            currentSong.setId(currentTrack.getSongId());
            currentSong.setMainArtist(new Artist(currentTrack.getArtistId(), currentTrack.getArtist(), null));
            currentSong.setRelease(new Release(currentTrack.getAlbumId(), currentTrack.getAlbumTitle()));
            currentSong.setLicensorName(currentTrack.getLicensorName());
            final IdBag idBag = new IdBag();
            idBag.setIsrc(currentTrack.getIdbagIsrc());
            currentSong.setIdBag(idBag);
        }
        return currentSong;
    }

    /**
     * Same lookup as getCurrentSong, but starts from getNoCommentsIndex and returns only the id, 0
     * when the index is past the end.
     */
    public int getCurrentSongId() {
        int index = getNoCommentsIndex();
        if (index < 0) {
            index = 0;
        }
        List<IStream> currentQueue = getCurrentPlaylist(false);
        int currentSongId = 0;
        if (index < currentQueue.size()) {
            IStream currentSong = currentQueue.get(index);
            if (currentSong.isCommented()) {
                if (index == 0) {
                    currentSong = currentQueue.get(1);
                } else {
                    currentSong = currentQueue.get(index - 1);
                }
            }
            currentSongId = currentSong.getSongId();
        }
        return currentSongId;
    }

    /**
     * Differs from getCurrentSong in three ways: it reads getAllPlayables, which follows radio
     * mode, it starts from the index without comments, and a comment entry is replaced by the
     * entry after it rather than before.
     */
    public Song getCurrentSongWithoutComment() {
        int index = getCurrentPlayIndexWithoutComment();
        if (index < 0) {
            index = 0;
        }
        List<IStream> currentQueue = getAllPlayables();
        if (index < currentQueue.size()) {
            Playable currentSong = (Playable) currentQueue.get(index);
            if (currentSong.isCommented()) {
                index++;
                currentSong = (Playable) currentQueue.get(index);
            }
            // Builds the Song the same way as getCurrentSong, from the chosen Playable's title,
            // cover, artist, release, licensor and ISRC.
            final Song song = new Song();
            song.setTitle(currentSong.getTitle());
            if (currentSong.getCoverUrl() != null)
                song.setCover(new Cover(currentSong.getCoverUrl(), currentSong.getCoverUrl(), currentSong.getCoverUrl(), currentSong.getCoverUrl()));
            song.setCoverLocalPath(currentSong.getCoverPath());
            song.setId(currentSong.getSongId());
            song.setMainArtist(new Artist(currentSong.getArtistId(), currentSong.getArtist(), null));
            song.setRelease(new Release(currentSong.getAlbumId(), currentSong.getAlbumTitle()));
            song.setLicensorName(currentSong.getLicensorName());
            final IdBag idBag = new IdBag();
            idBag.setIsrc(currentSong.getIdbagIsrc());
            song.setIdBag(idBag);
            return song;
        } else {
            final Song song = new Song();
            song.setId(0);
            return song;
        }
    }

    public int getCurrentPlayIndex() {
        return getQueue(false).getCurrentPlayableIndex();
    }

    public int getCurrentPlayIndexWithoutComment() {
        return getQueue(false).getIndexWithoutComment();
    }

    public IStream getCurrentStream() {
        return mCurrentStream;
    }

    /**
     * Returns null when the chosen queue is missing, for example when queueState is nonzero but no
     * radio queue was restored.
     */
    public IStream getNextStream() {
        PlayableQueue queue = queueState != 0 ? mRadioQueue : mQueue;
        return queue != null ? queue.getNextTrack() : null;
    }

    public int getNoCommentsIndex() {
        return getQueue(false).getIndexNoComment();
    }

    /**
     * Radio mode with addComment false reads the radio queue; every other case reads the main
     * queue. A missing queue gives a new empty queue that is not stored, so changes to it are
     * lost.
     */
    public PlayableQueue getQueue(boolean addComment) {
        PlayableQueue q = queueState != 0 &&
                queueState != 2
                && !addComment ? mRadioQueue : mQueue;
        if (q == null) {
            q = new PlayableQueue(new ArrayList<IStream>());
        }
        return q;
    }

    /**
     * Returns the main queue field directly, so it may be null, unlike getQueue(boolean).
     */
    public PlayableQueue getQueue() {
        return mQueue;
    }

    public int getQueueState() {
        return queueState;
    }

    public PlayableQueue getRadioQueue() {
        return mRadioQueue;
    }

    public int getRepeatState() {
        return repeatState;
    }

    /**
     * Sorgente della riproduzione.
     *
     * @return la stringa che indica la sorgente della riproduzione
     */
    public String getReportSource() {
        return reportSource;
    }

    public List<Integer> getSeedId() {
        return seeedIdList;
    }

    /**
     * false when there is no current stream.
     */
    public boolean isCommentAvailable() {
        return mCurrentStream != null && mCurrentStream.isHasComment();
    }

    public boolean isErrorOccured() {
        return errorOccured;
    }

    /**
     * Modalità Radio.
     *
     * @return true se la modalità radio è attiva, false altrimenti.
     */
    public boolean isRadioActive() {
        return queueState != 0 && queueState != 2;
    }

    public boolean isShuffleActive() {
        return shuffleActive;
    }

    public boolean isSongCommented() {
        return mCurrentStream != null && mCurrentStream.isCommented();
    }

    public void listen(boolean isFullscreenOpen) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_listen").
                putExtra("key_playing", isFullscreenOpen));
    }

    /**
     * Voice search:
     * inoltra ad {@link AutoManager} il bundle della ricerca vocale.
     *
     * @param bundle il bundle che contiene tutte le informazioni riguardanti la
     *               ricerca vocale.
     */
    public void onVoiceSearchRequested(Bundle bundle) {
        AutoManager.getInstance().onVoiceSearchRequested(bundle);
    }

    public void onDeviceChange() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_on_device_changed"));
    }

    public void onPlayerInitialized() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_player_service_initialized"));
    }

    public void previousTrack() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_previous_track"));
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers inside this app get the error message.
     */
    public void onSearchAutoError(String messageAlert) {
        Intent autoSearchError = new Intent("it.reply.streaming.ACTION_AUTO_SEARCH_ERROR");
        autoSearchError.putExtra("key_auto_search_error_message", messageAlert);

        Context context = SharedContextHolder.getInstance().getContext();
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(autoSearchError);

    }

    /**
     * Broadcasts the current repeat value; setRepeat calls this after every change.
     */
    public void refreshRepeat() {
        Intent intRepeat = new Intent("it.reply.streaming.ACTION_REPEAT_REFRESH");
        intRepeat.putExtra("key_repeat_state", repeatState);
        Context context = SharedContextHolder.getInstance().getContext();
        LocalBroadcastManager.getInstance(context).sendBroadcast(intRepeat);
    }

    public void refreshShuffle() {
        Intent intShuffle = new Intent("it.reply.streaming.ACTION_SHUFFLE_REFRESH");
        intShuffle.putExtra("key_shuffle_active", shuffleActive);
        Context context = SharedContextHolder.getInstance().getContext();
        LocalBroadcastManager.getInstance(context).sendBroadcast(intShuffle);
    }

    public void refreshAutoUI() {
        Intent intent = new Intent("it.reply.streaming.ACTION_AUTO_UI_AUDIO");
        Context context = SharedContextHolder.getInstance().getContext();
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    public void onReceiveActionTogglePlayback() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_media_intent_receiver_on_receive_toggle_action_playback"));
    }

    public void onReceiveCloseActionButton() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_media_intent_receiver_on_receive_close_action"));
    }

    /**
     * Unlike removeTrack, this leaves the queue to PlayerService and changes nothing here.
     */
    public void removeCommentAndTrack() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_remove_comment_and_track"));
    }

    /**
     * Always edits the main queue, even in radio mode, then notifies and persists.
     */
    public void removeTrack() {
        mQueue.remove();
        sendUpdateQueueIntent(false);
        persistQueue();
    }

    public void resetRadio() {
        // The "radio off" broadcast goes out only when a non-zero state was active, so resetting
        // an idle queue stays silent.
        if (queueState != 0) {
            final Intent radioStatusIntent = new Intent("it.reply.streaming.ACTION_RADIO_STATUS_CHANGED");
            radioStatusIntent.putExtra("status", false);
            radioStatusIntent.putExtra("key_from_user_input", false);
            radioStatusIntent.putExtra("key_radio_title", getReportSource());
            Context context = SharedContextHolder.getInstance().getContext();
            LocalBroadcastManager.getInstance(context).sendBroadcast(radioStatusIntent);
        }
        // Clears the radio queue and seed in memory and in preferences, so a restart does not
        // restore the radio; the seed id list field is not cleared here.
        setRadioQueue(null);
        queueState = 0;
        mSeedId = 0;
        EncryptedPreferences.getInstance().putInt("queue_state", 0);
        EncryptedPreferences.getInstance().remove("seed_id");
        EncryptedPreferences.getInstance().remove("array_seed_id_key");

    }

    public void retrieveHomeSections() {
        Intent intent = new Intent("it.reply.streaming.ACTION_AUTO_RETRIEVE_SECTIONS");
        Context context = SharedContextHolder.getInstance().getContext();
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    public void seekTo(long timeInMills) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_seek_to").
                putExtra("key_seek_to_time_in_millis", timeInMills));
    }

    /**
     * Local broadcast for UI; the track id extra is added only when a track is given, so receivers
     * must handle its absence.
     */
    public void sendPlayerState(IStream track, int state) {
        final Intent playerStateIntent = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
        if (track != null) {
            playerStateIntent.putExtra("key_track_id", track.getSongId());
        }
        playerStateIntent.putExtra("it.reply.streaming.PLAYER_STATE.KEY", state);
        Context context = SharedContextHolder.getInstance().getContext();
        LocalBroadcastManager.getInstance(context).sendBroadcast(playerStateIntent);
    }

    /**
     * Service counterpart of sendPlayerState; callers in this class always pass state 2.
     */
    private void sendPlayerStateToService(IStream mStream, int state) {
        final Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_send_player_state").
                putExtra("key_track", mStream).
                putExtra("key_player_paused", state));
    }

    public void sendTrackInfo(IStream stream, boolean openPlayerOnLoadingCompleted) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_send_track_info").
                putExtra("key_track", stream).
                putExtra("key_open_player_on_load_completed", openPlayerOnLoadingCompleted));
    }

    /**
     * Chiede a PlayerService di aggiornare la coda auto.
     */
    public void sendUpdateAutoQueueIntent() {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_send_update_auto_queue"));
    }

    /**
     * The flag tells the service whether the user caused the change; queue edits by the user pass
     * true.
     */
    public void sendUpdateQueueIntent(boolean isChangingQueueByUser) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_send_update_queue").
                putExtra("key_changing_by_user", isChangingQueueByUser));
    }

    public void sendVoiceSearchIntent(Bundle bundle) {

        Context context = SharedContextHolder.getInstance().getContext();
        // Built directly, not through AppHelpers. Bundle extras are merged after "key_action", so a
        // bundle key with that name would replace the action.
        context.startService(new Intent(context, PlayerService.class).
                putExtra("key_action", "action_voice_search").
                putExtras(bundle));

    }

    public void setCurrentStream(IStream mCurrentStream) {
        this.mCurrentStream = mCurrentStream;
    }

    public void setErrorOccured(boolean errorOccured) {
        this.errorOccured = errorOccured;
    }

    /**
     * Metodo per cancellare o riordinare i brani della coda.
     *
     * @param tracks la nuova lista dei tracks
     */
    public void setReorderedTracks(List<? extends IStream> tracks) {
        // After reordering, the service is asked to reload the current song by id so playback
        // follows its new position in the list.
        mQueue.reorderTracks(tracks);
        if (mCurrentStream != null) {
            sendLoadTrackFromOffset(mCurrentStream.getSongId());
        }
        // The auto queue is refreshed and the queue persisted, but no general queue update is
        // sent; onItemRemoved adds that.
        sendUpdateAutoQueueIntent();
        persistQueue();
    }

    public void setQueue(PlayableQueue mQueue) {
        this.mQueue = mQueue;
    }

    public void setQueueState(int queueState) {
        this.queueState = queueState;
    }

    public void setRadioQueue(PlayableQueue mRadioQueue) {
        this.mRadioQueue = mRadioQueue;
    }

    /**
     * When repeat-all is forced the state stays at 1; otherwise it cycles 0, 1, 2, 0, for example
     * 2 plus 1 modulo 3 gives 0.
     */
    public void setRepeat() {
        if (FeaturesPermissionManager.isRepeatAllForced()) {
            setRepeatStateAndUpdatePreference(1);
        } else {
            setRepeatStateAndUpdatePreference((repeatState + 1) % 3);
        }
        refreshRepeat();
    }

    /**
     * @param repeatState
     */
    public void setRepeatStateAndUpdatePreference(int repeatState) {
        // Stored under the "repeateState" key before the field changes.
        EncryptedPreferences.getInstance().putInt("repeateState", repeatState);
        setRepeatState(repeatState);

    }

    public void setRepeatState(int repeatState) {
        this.repeatState = repeatState;
    }

    /**
     * Only asks PlayerService to update the source; the field and its preference change in
     * setReportSourceFromPlayerService.
     */
    public void setReportSource(String reportSource) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_update_report_source").
                putExtra("key_report_source", reportSource));
    }

    @Deprecated
    public void setReportSourceFromPlayerService(String reportSource) {
        // A null source removes the preference, so init later reads no saved source.
        this.reportSource = reportSource;
        if (reportSource == null) {
            EncryptedPreferences.getInstance().remove("reportSource");
        } else {
            EncryptedPreferences.getInstance().putString("reportSource", reportSource);
        }
    }

    /**
     * Il metodo cambia lo stato dello shuffle (o lo forza attivo), aggiorna la coda
     * e notifica il nuovo valore della variabile booleana shuffleActive.
     */
    public void setShuffle() {
        // Forced shuffle always ends active; otherwise the flag toggles.
        if (!FeaturesPermissionManager.isShuffleForced()) {
            this.shuffleActive = !shuffleActive;
        } else {
            this.shuffleActive = true;
        }
        // The queue always gets the new flag, but it is persisted and the update intent sent only
        // when shuffle turns on; refreshShuffle always runs.
        mQueue.handleShuffle(shuffleActive);
        if (shuffleActive)
        {
            persistQueue();
            sendUpdateQueueIntent(false);
        }
        refreshShuffle();
    }

    public void setSeedId(List<Integer> seedIdList) {
        seeedIdList = seedIdList;
    }

    public void setShuffleActive(boolean shuffleActive) {
        this.shuffleActive = shuffleActive;
    }

    /**
     * Same as setReorderedTracks, plus a user-caused queue update intent.
     */
    public void onItemRemoved(List<? extends IStream> list) {
        setReorderedTracks(list);
        sendUpdateQueueIntent(true);
    }

    public void updateAutoMenu() {
        Intent intGetLastPlayed = new Intent("action_auto_menu_updated");
        Context context = SharedContextHolder.getInstance().getContext();
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intGetLastPlayed);
    }

    /**
     * Aggiorna i brani suggeriti in coda.
     *
     * @param suggested la nuova lista dei brani suggeriti
     */
    public void updateSuggested(List<? extends IStream> suggested) {
        // No toast: suggestions are added silently, and the log records whether any space is left.
        final int n = checkQueueLength(suggested.size(), false, false);
        if (n > 0) {
            CustomLog.v(TAG, "Posso ancora aggiungere canzoni " + n);
            // Cut to the free space, as in the other add methods, before replacing the suggested
            // tracks.
            suggested = suggested.subList(0, Math.min(n, suggested.size()));
            mQueue.updateSuggested(suggested);
            sendUpdateQueueIntent(true);
        } else {
            CustomLog.v(TAG, "La coda è piena ");
        }
    }

    /**
     * Adds one track after checking space for one; with clearQueue true the measure treats the
     * queue as empty.
     */
    private void addTrack(IStream track, boolean clearQueue) {
        int n = checkQueueLength(1, clearQueue, true);
        if (n > 0) {
            mQueue.insert(track);
            // A cleared queue leaves radio mode; otherwise, if the new track is the only one, it
            // becomes current and the service receives it with state 2.
            if (clearQueue) {
                resetRadio();
            } else if (mQueue.getCount() == 1) {
                setCurrentStream(track);
                sendTrackInfo(getCurrentStream(), false);
                sendPlayerStateToService(getCurrentStream(), 2);
            }
            sendUpdateQueueIntent(true);
        }
    }

    /**
     * Writes the main queue as a JSON array of Playable to "current_queue", the key that init
     * reads.
     */
    public void persistQueue() {
        Gson gson = mGsonBuilder.create();
        ArrayList<IStream> pl = new ArrayList<>();
        Playable[] pa;
        for (IStream m : mQueue.getAllPlayables(true)) {
            // Suggested tracks are left out, so they are not restored after a restart.
            if (!m.isSuggested()) {
                pl.add(m);
            }
        }
        // The presized array fixes the element type, so Gson writes Playable objects.
        pa = new Playable[pl.size()];
        String s = gson.toJson(pl.toArray(pa));
        EncryptedPreferences.getInstance().putString("current_queue", s);
    }

    public void addTrack(IStream track, boolean clearQueue, boolean playImmediately) {
        if (clearQueue) {
            // The private addTrack gets the same clearQueue flag, so the free space is measured
            // as if the queue were empty.
            emptyQueue(false);
        }
        // Prefetch is reset after every add, and playback restarts from the queue only when asked.
        addTrack(track, clearQueue);
        PrefetchManager.getInstance().resetSong();
        if (playImmediately) {
            loadNextStream(true, false, false, true);
        }
    }

    /**
     * Unlike persistQueue, all radio tracks are saved, suggested ones included, to the
     * "radio_queue" key read in init.
     */
    public void persistRadioQueue() {
        Gson gson = mGsonBuilder.create();
        Playable[] pa = new Playable[mRadioQueue.getCount()];
        String s = gson.toJson(mRadioQueue.getAllPlayables(true).toArray(pa));
        EncryptedPreferences.getInstance().putString("radio_queue", s);
    }

    /**
     * Saves the radio seed id list to the key init reads for the seed list.
     */
    public void persistRadioQueue(List<Integer> array) {
        String s = mGsonBuilder.create().toJson(array);
        EncryptedPreferences.getInstance().putString("array_seed_id_key", s);
    }

    /**
     * Asks the service to load the track with this id from an offset; used after the queue is
     * reordered.
     */
    private void sendLoadTrackFromOffset(int songId) {
        Context context = SharedContextHolder.getInstance().getContext();
        startService(context, AppHelpers.intentWithExtra(context, PlayerService.class,
                "key_action",
                "action_load_track_from_offset").
                putExtra("key_track_id", songId));
    }
}
