/*
 * Runs the music player as a media browser service. It owns a local player built by
 * ExoPlayerHelper and, when a cast session exists, a CastPlayback; isCasting decides which of the
 * two receives play, pause, seek and position calls. Commands arrive from four sources: intent
 * extras that onStartCommand forwards to ServiceHandler on the main looper, media session
 * callbacks from controllers and the car UI, audio focus and headset events, and cast session
 * events. loadNextStream and loadPreviousStream take a track from QueueManager's plain or radio
 * queue, resolve it to an offline file, a prefetched buffer or a remote URL, and hand it to
 * doPlay. While a track plays, a one-second runnable broadcasts progress and mirrors listening
 * time into encrypted preferences, so handleReport can report the finished track and onCreate can
 * replay a report left by a killed process.
 */
package com.ixdevex.streaming.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.MediaBrowserServiceCompat;
import androidx.mediarouter.media.MediaRouter;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.bl.MyHistoryBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.playerlogic.bl.RadioBL;
import com.ixdevex.playerlogic.bl.StreamingBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.data.myfavourite.MyFavouriteRequestParams;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.loginutils.IQueueHandler;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.playerlogic.report.ReportManager;
import com.ixdevex.streaming.CtaError401Receiver;
import com.ixdevex.streaming.ErrorReceiver;
import com.ixdevex.streaming.R;
import com.ixdevex.streaming.SkippingManager;
import com.ixdevex.streaming.auto.AutoManager;
import com.ixdevex.streaming.auto.CarHelper;
import com.ixdevex.streaming.auto.PackageValidator;
import com.ixdevex.streaming.cast.CastPlayback;
import com.ixdevex.streaming.cast.CustomChannel;
import com.ixdevex.streaming.cast.Playback;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.mediastreaming.StreamManager;
import com.ixdevex.streaming.player.IMediaPlayer;
import com.ixdevex.streaming.player.IMediaPlayerCallback;
import com.ixdevex.streaming.player.exoplayer.ExoPlayerHelper;
import com.ixdevex.streaming.queue.PlayableQueue;
import com.ixdevex.streaming.queue.PrefetchManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.streaming.utils.SongUtils;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusiclibrary.bl.CounterBL;
import com.ixdevex.timmusiclibrary.bl.CtaBL;
import com.ixdevex.timmusiclibrary.bl.SearchBL;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.GenresSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.genre.RadioResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.entity.response.streaming.StreamingFullengthBinaryResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.CounterResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.CtaManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.prefs.EncryptedPreferences;
import app.prefs.HexCodec;

import rootcheck.PlayerLockCallback;
import rootcheck.RootCheckTask;

/**
 * Parte del flusso di gestione del player che governa il ciclo di vita
 * del media player stesso, garantisce il corretto caricamento delle
 * tracce, la loro riproduzione e il conteggio degli ascolti. Notifica
 * il progresso della riproduzione e i cambiamenti degli stati del
 * player attraverso l'invio di broadcast locali.
 */
public class PlayerService extends MediaBrowserServiceCompat
        implements MultiDeviceLockManager.MultiDeviceLockManagerCallback, PlayerLockCallback
{
    private static final String TAG = PlayerService.class.getCanonicalName();

    /**
     * Single object returned by getTag() and handed as the tag argument to the business-logic
     * requests this class issues.
     */
    private static final Object TAG_PLAYER_SERVICE_OBJECT = new Object();

    /**
     * Used both as the startForeground id and as the request code of the open-app PendingIntent;
     * isNotificationVisible probes that same PendingIntent, so the two uses must keep the same
     * value.
     */
    private static final int NOTIFICATION_ID = 1983;

    /**
     * Car-state tracker: onCreate calls sendAutoState once, while onLoadChildren and handleReport
     * call sendAutoStateChanged.
     */
    private AutoManager.AutoStateTracker      autoStateTracker          = new AutoManager.AutoStateTracker();
    // Flag azzerato alla creazione del media player locale
    private boolean mStreamIsPreparing = false;
    // Flag che definisce se il media player è in modalità cast
    private boolean isCasting = false;

    /**
     * Guard against overlapping like requests. doLike sets it before calling the favourites
     * service, and every exit path clears it again: success, failure callback or thrown exception.
     * While it is true, further doLike calls are dropped.
     */
    private boolean alreadyDoLike;

    /**
     * Extras published on the media session. createMediaSession fills it with the car slot
     * reservation flags, and the cast listener adds or removes the cast device name and
     * republishes it. onCreate builds the session before initCast, so the bundle exists before any
     * cast callback uses it.
     */
    private Bundle mSessionExtras;
    // Posizione del media player al momento della disconnessione
    // dalla periferica multimediale
    private long          lastCastPosition = 0;
    // Stato del media player al momento della disconnessione
    // dalla periferica multimediale
    private int           lastCastState    = -1;

    // Business logic per la gestione dei device multimediali
    private MediaRouter mMediaRouter;
    // Player locale
    private IMediaPlayer mMediaPlayer;
    // Canale per la gestione della periferica multimediale
    private CustomChannel customChannel = new CustomChannel();
    // Manager per la comunicazione con periferica multimediale
    private Playback       castPlayback;

    /**
     * Created in onCreate on the main looper; onStartCommand posts the extras of incoming intents
     * to it, so commands run one after another on the main thread.
     */
    private ServiceHandler  mServiceHandler;
    private MyHistoryBL     historyBL;
    private StreamingBL     streamingBL;
    private RadioBL         radioBL;
    private MyMusicBL       myMusicBL;
    private MyPlaylistBL    myPlaylistBL;
    private CounterBL       counterBL;
    private EditorialBL     editorialBL;
    private SongsCollectionBL mSongsCollectionBL;
    private CtaBL           mCtaBL;
    /**
     * Cast session manager. It stays null when Google Play services are unavailable or initCast
     * throws, which is why removeCast, onCloseNotification and onReceiveMediaIntentCloseAction
     * check it before use.
     */
    private com.google.android.gms.cast.framework.SessionManager    mCastSessionManager;
    private AudioManager          mAudioManager;
    private SessionManagerListener<CastSession> mCastSessionManagerListener;
    // Componente per la ricerca
    private SearchBL mSearchBL;

    /**
     * Created in createMediaSession from onCreate; updatePlaybackState and isPlaybackInError check
     * it for null before using it.
     */
    private MediaSessionCompat mediaSession;

    /**
     * Builder used by putCurrentSongKey to serialise the current stream to JSON for the
     * current_song preference; a new Gson is built on each call.
     */
    private GsonBuilder                 mGsonBuilder              = new GsonBuilder();
    /**
     * Report source of the last car playlist loaded through onLoadChildren, or null;
     * onPlayFromMediaId hands it to QueueManager after starting playback.
     */
    private String                      mAutoReportSource;
    /**
     * Seed type of the radio last started by startRadio, kept so loadNextStream can restart the
     * same radio when its queue runs dry.
     */
    private RadioSeedType     mRadioSeedType;
    /**
     * Songs of the car playlist currently shown. AutoManager.retrievePlaylistAsync fills it and
     * onPlayFromMediaId turns it into the playing queue; onCreate starts it empty.
     */
    private List<Song>        mAutoCurrentSongList;

    // Flags per la corretta gestione del riconoscimento delle tracce
    private int           maxUsageDuration           = 0;
    /**
     * Persisted twins of the listening counters, in seconds. updatePreferences advances them on
     * each progress tick and writes them to encrypted preferences; doPlay, handleReport and
     * removeCommentAndTrack set them back to 0.
     */
    private int           maxUsageDurationPreferences      = 0;
    /**
     * In-memory listening time of the current track in seconds. seekTo and handleReport each add
     * the span listened since startTime, and maxUsageDuration keeps the longest single span.
     */
    private int           usageDuration              = 0;
    private int           usageDurationPreferences         = 0;
    /**
     * Playback position in whole seconds at the previous progress tick. updatePreferences
     * subtracts it to find how many seconds passed; seekTo moves it to the seek target so the jump
     * itself is not counted as listening.
     */
    private int           usagePreviousDurationPreferences = 0;
    /**
     * Position in milliseconds where the current listening span began: 0 at track start, and the
     * target position after a seek.
     */
    private long          startTime                        = 0;
    /**
     * True once handleReport has reported the current track, so repeated calls for the same track
     * return early; doPlay clears it for each new track.
     */
    private boolean       reportSaved                      = true;
    /**
     * Trigger string sent with reports; loadNextStream sets it back to user before each track
     * change.
     */
    private String        reportTrigger                    = "user";
    private String        TAG_PLAYERBACKSTATE              = "UPDATEPLAYERBACKSTATE";

    /**
     * Set on audio focus loss to whether playback was running, so a later focus gain resumes only
     * what was playing; the media session's onStop clears it.
     */
    private boolean       restartMusic    = false;
    /**
     * While true, seekTo does nothing. manageOnCompletion reads and clears it, and re-sends the
     * queue when it was set and the plain queue is active.
     */
    private boolean       advActive       = false;
    /**
     * Total length in milliseconds of the current track, captured by the progress runnable.
     * getPlayingStreamTotalMs returns it when no player can answer, and handleReport uses it when
     * the position reads 0.
     */
    private long          currentDuration = 0;
    /**
     * Offset of the next page of favourite songs, fetched 100 at a time when queue state 2 runs
     * out of tracks; it grows by 100 per fetch.
     */
    private int           mixHistoryOffset = 0;
    /**
     * True until the first onStartCommand, which applies forced shuffle and the forced or saved
     * repeat state once per service instance.
     */
    private boolean       firstInit      = true;
    /**
     * True until a track is prepared locally or sent to a cast device. While it is true, play()
     * reloads through loadNextStream instead of resuming, and loadNextStream skips reporting the
     * previous track. onTaskRemoved sets it back to true.
     */
    private boolean       firstStart = true;
    /**
     * Set when a plug event arrives, so that an unplug event pauses playback only after a headset
     * was seen plugged in.
     */
    private boolean       headsetPlugged = false;
    private boolean       firstInitAuto  = true;

    // Gestione delle notifiche del player
    private ErrorReceiver           errorReceiver             = new ErrorReceiver();
    /**
     * Tracks whether startForeground has been called; sendNotificationOnMusicStarted shows the
     * notification only while this is false.
     */
    private boolean                 isServiceForeground       = false;
    /**
     * Created in onCreate with a period and a duration read from preferences. doLock starts it if
     * needed and forces a lock when playback starts in doPlay, play, playCast and proceedCasting.
     */
    private MultiDeviceLockManager  mMultiDeviceLockManager;
    /**
     * Filter for the audio-becoming-noisy broadcast, reused each time myNoisyAudioStreamReceiver
     * is registered.
     */
    private IntentFilter            intentFilter              = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
    private BecomingNoisyReceiver   myNoisyAudioStreamReceiver = new BecomingNoisyReceiver();
    /**
     * Receiver for session-expired errors. It is created and registered only in doLoginAuto, so it
     * is null until car login runs; abandonAudioFocusAndBluetooth unregisters it.
     */
    private CtaError401Receiver     cta401Receiver;
    /**
     * Last parent id requested by onLoadChildren; onOfflineModeEnabled asks browsers to reload it.
     */
    private String                  parentId                 = null;
    private MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result = null;

    // Receiver delle intent lanciate dal sistema per la gestione della modalità di guida (android auto)
    private BroadcastReceiver mCarModeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();

            // Only the exit-car-mode action passes this test: the first clause holds for every
            // action except entering car mode, and the second then requires exiting it.
            if (!UiModeManager.ACTION_ENTER_CAR_MODE.equals(action)
                    && UiModeManager.ACTION_EXIT_CAR_MODE.equals(action)) {
                // Se la home non è stata creata chiudo, altrimenti metto in pausa
                if (!SessionManager.getInstance().isHomeCreated()) {
                    // System.exit ends the whole process when no home screen has been created;
                    // otherwise playback is paused and the notification refreshed.
                    System.exit(0);
                } else {
                    pauseMusic(true);
                }
            }
        }
    };

    /**
     * Listener per la gestione dei cambi di audio focus che hanno influenze nella riproduzione
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = null;

    {
        // Reacts to audio focus changes for the local player. Ducking and restoring the volume are
        // skipped while isCasting, because the cast device is not driven through mMediaPlayer.
        focusListener = new AudioManager.OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {
                String audiofocus = "";
                switch (focusChange) {
                    // Ducking lowers the local volume to 30 percent; the AUDIOFOCUS_GAIN branch
                    // restores it to full.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        audiofocus = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                        if (!isCasting && mMediaPlayer != null) {
                            mMediaPlayer.setVolume(0.3f);
                        }
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        audiofocus = "AUDIOFOCUS_LOSS_TRANSIENT";
                        // Whether audio was playing is recorded before pausing, so the gain branch
                        // knows whether to resume. The value 2 is the state code this class sends
                        // to QueueManager after a pause.
                        restartMusic = isPlaying();
                        pauseMusic(isPlayerNotificationVisible());
                        QueueManager.getInstance().sendPlayerState(
                                QueueManager.getInstance().getCurrentStream(),
                                2);
                        break;

                    // A permanent loss also hands the focus back; registerAudioFocusAndReceivers
                    // requests it again on the next local start.
                    case AudioManager.AUDIOFOCUS_LOSS:
                        audiofocus = "AUDIOFOCUS_LOSS";
                        restartMusic = isPlaying();
                        pauseMusic(isPlayerNotificationVisible());
                        mAudioManager.abandonAudioFocus(this);
                        QueueManager.getInstance().sendPlayerState(
                                QueueManager.getInstance().getCurrentStream(),
                                2);

                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        audiofocus = "AUDIOFOCUS_GAIN";
                        // Resuming waits one second, and restartMusic is read again inside the
                        // runnable, because onStop or another loss in between may have cleared it.
                        // It is reset to false afterwards either way.
                        if (restartMusic) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (restartMusic) {
                                        play(isPlayerNotificationVisible());
                                        QueueManager.getInstance().sendPlayerState(
                                                QueueManager.getInstance().getCurrentStream(),
                                                3);
                                    }
                                    restartMusic = false;
                                }
                            }, 1000);
                        }
                        if (!isCasting && mMediaPlayer != null) {
                            mMediaPlayer.setVolume(1.0f);
                        }
                        break;
                }
                CustomLog.d(TAG, "OnAudioFocusChange: " + audiofocus);
            }
        };
    }

    /**
     * Receiver per la gestione del jack 3.5 mm.
     * Mette in pausa la riproduzione quando l'utente rimuove il jack.
     */
    private BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The headset-plug broadcast carries state 0 for unplugged and 1 for plugged; an
            // absent extra reads as -1 and is ignored. This broadcast is sticky, so registering
            // the receiver delivers the current state at once, which gives headsetPlugged its
            // first value.
            int state = intent.getIntExtra("state", -1);

            if (0 == state && headsetPlugged) {
                headsetPlugged = false;
                pauseMusic(isPlayerNotificationVisible());
                QueueManager.getInstance().sendPlayerState(
                        QueueManager.getInstance().getCurrentStream(),
                        2);
            } else if (1 == state) {
                headsetPlugged = true;
            }
        }
    };

    /**
     * Handler per l'aggiornamento periodico del progresso della riproduzione
     */
    private Handler durationHandler = new Handler();

    /**
     * Runnable che verifica continuamente lo stato della riproduzione al fine
     * di inviarlo alla User Interface
     */
    private Runnable durationRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only while something plays here: the local player, or a cast device that is not
            // in remote mode. When that stops, the loop ends on its next tick, and the code that
            // restarts playback posts the runnable again.
            if (isPlaying() && (castPlayback == null
                    || ((castPlayback != null && !castPlayback.isRemotePlaying())))) {
            	// The duration is refreshed before updatePreferences, so the progress broadcast
            	// and the persisted usage both reflect this tick.
            	currentDuration = getPlayingStreamTotalMs();
                updatePreferences();
                Intent broadcastIntent = new Intent(
                        "it.reply.streaming.ACTION_PROGRESS_DURATION");
                broadcastIntent.putExtra("progress", getPlayingStreamCurrentMs());
                broadcastIntent.putExtra("duration", currentDuration);

                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);

                // Faccio un nuovo loop
                durationHandler.removeCallbacks(durationRunnable);
                // removeCallbacks before postDelayed leaves exactly one pending copy, even if
                // other code posted the runnable as well.
                durationHandler.postDelayed(this, 1000);
                // The position goes to analytics in whole seconds, rounded: 12 499 ms gives 12 and
                // 12 500 ms gives 13.
                AdobeReportingUtils.mediaTrackCurrentSeconds((int) Math.round(
                        (double) getPlayingStreamCurrentMs() / 1000.0));
            }
        }
    };


    /**
     * Callback di gestione degli eventi del player
     */
    private IMediaPlayerCallback mediaPlayerCallback = new IMediaPlayerCallback() {
        // On a local player error the service logs the error, marks the queue as in error, pauses
        // and refreshes a visible notification, and drops any prefetched song. It then broadcasts
        // the error state with the failing track id, reports the listening time and releases the
        // player. It moves to the next track only if the player was set to play.
        @Override
        public void onError(IMediaPlayer player, String message, int error) {

            AdobeReportingUtils.mediaTrackError();

            QueueManager myQManager = QueueManager.getInstance();
            IStream playing = myQManager.getCurrentStream();
            // Errore del player
            int trackId = 0; // Identificativo numerico di Streaming
            if (playing != null) {
                trackId = playing.getSongId();
            }
            CustomLog.e(TAG, "mediaplayer Errore del player (id=" + trackId + "): " + message);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Errore del player (id=" + trackId + "): " + message));

            myQManager.setErrorOccured(true);

            // Controllo se sono in play oppure stop
            boolean isPlayerPlaying = (mMediaPlayer != null && mMediaPlayer.getPlayWhenReady());
            pauseMusic(false);
            if (isPlayerNotificationVisible()) {
                showPlayerNotification(false);
            }
            PrefetchManager.getInstance().resetSong();

            Intent broadCast = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
            broadCast.putExtra("key_track_id", trackId);
            broadCast.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 0);
            broadCast.putExtra("error_type", 0);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCast);

            // Reporting is wrapped so that a failure there cannot stop the player from being
            // released and the queue from advancing.
            try {
                handleReport();
            } catch (Exception e) {
                e.printStackTrace();
            }
            destroyMediaPlayer();
            if (isPlayerPlaying) {
                // A repeat state above 0 is passed as the cap flag of loadNextStream.
                loadNextStream(myQManager.getRepeatState() > 0, true, false, false);
            }
        }

        @Override
        public void onPrepared(IMediaPlayer player) {
            CustomLog.d(TAG, "prepared");
            firstStart = false;
            sendNotificationOnMusicStarted();
            updateCurrentSongMetaData();
        }

        @Override
        public void onBuffering(IMediaPlayer player) {
        }

        // The end of a local track takes the same path, manageOnCompletion, as the end of a cast
        // track.
        @Override
        public void onCompletion(IMediaPlayer player) {
            manageOnCompletion();
        }
    };


    /**
     * Callback di sessione multimediale connessa alla parte dell'app destinata
     * alla modalità di guida
     */
    private MediaSessionCompat.Callback mediaSessionCompatCallback = new MediaSessionCompat.Callback() {
        // The action names match those built in setCustomActionShuffle, setCustomActionRepeat and
        // setCustomActionFavourite; the like action reads the song id that
        // setCustomActionFavourite stored under key_media_id.
        @Override
        public void onCustomAction(@NonNull String action, Bundle extras) {
            CustomLog.d(TAG, "onCustomAction");
            switch (action) {
                case "custom_action_shuffle":
                    QueueManager.getInstance().setShuffle();
                    updatePlaybackState(null);
                    break;
                case "custom_action_repeat":
                    QueueManager.getInstance().setRepeat();
                    updatePlaybackState(null);
                    break;
                case "custom_action_like":
                    doLike(extras.getString("key_media_id"));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlay() {
            // Controller play and pause both go through helpers that also send the play-pause and
            // player-state local broadcasts to the app.
            CustomLog.d(TAG, "mediaSession.onPlay");
            playAndUpdateStatus(false);
        }

        @Override
        public void onPause() {
            CustomLog.d(TAG, "mediaSession.onPause");
            pauseAndUpdateStatus(false);
        }

        @Override
        public void onStop() {
            CustomLog.d(TAG, "mediaSession.onStop");
            // Clearing restartMusic stops a pending audio-focus gain from restarting playback
            // after the user stopped it.
            restartMusic = false;
            pauseAndUpdateStatus(false);
        }

        @Override
        public void onSkipToNext() {
            CustomLog.d(TAG, "mediaSession.onSkipToNext");
            // Skipping forward happens only when SkippingManager allows it; the skip is counted
            // before the next track is requested.
            if (SkippingManager.getInstance()
                    .canUserSkip()) {
                SkippingManager.getInstance().skip();
                QueueManager.getInstance().loadNextStream(true, false, false, false);
            }
        }

        @Override
        public void onSkipToPrevious() {
            CustomLog.d(TAG, "mediaSession.onSkipToPrevious");
            // Going back is refused while the account has a skip limitation.
            if (!FeaturesPermissionManager.hasSkipLimitation()) {
                QueueManager.getInstance().previousTrack();
            }
        }

        @Override
        public void onSkipToQueueItem(long id) {
            // The id is the song id set as the queue item id in updateQueueOnMediaSession,
            // narrowed to int.
            CustomLog.d(TAG, "OnSkipToQueueItem:" + id);
            if (!FeaturesPermissionManager.hasSkipLimitation()) {
                QueueManager.getInstance().play((int) id, false, false);
            } else {
                QueueManager.getInstance().play((int) id, false, false);
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // Handles a selection in the car UI. Each song of mAutoCurrentSongList becomes a
            // Playable and the whole list is added to the queue, while the song whose id equals
            // mediaId is picked to play. With forced shuffle a random song replaces that pick,
            // which needs a non-empty list for nextInt. If nothing matched, mediaId is parsed as
            // an int song id, so a non-numeric id throws NumberFormatException.
            List<Playable> listToSet = new ArrayList<>();
            boolean hasCommentActive = EncryptedPreferences.getInstance().getBoolean("commentActive", false);
            Playable toPlay = null;

            // Le canzoni mostrate in Android Auto sono in mAutoCurrentSongList e non nel QueueManager
            for (int i = 0; i <mAutoCurrentSongList.size(); i++) {
                Song song = mAutoCurrentSongList.get(i);
                String artistName = song.getMainArtist()!=null? song.getMainArtist().getName():"";
                Playable temp = SongUtils.fromSongToPlayable(song, artistName, true, "TODO",false, false);
                if (mediaId.equals(String.valueOf(temp.getSongId()))) {
                    toPlay = temp;
                }
                listToSet.add(temp);
            }

            QueueManager.getInstance().addTracks(listToSet, false);

            if (FeaturesPermissionManager.isShuffleForced()) {
                Song songToPlay = mAutoCurrentSongList.get(
                        new Random().nextInt(mAutoCurrentSongList.size()));
                String artistName = songToPlay.getMainArtist()!=null? songToPlay.getMainArtist().getName():"";
                toPlay = SongUtils.fromSongToPlayable(songToPlay, artistName, true, "TODO",false, false);
            }

            if (toPlay != null) {
                QueueManager.getInstance().play(toPlay, hasCommentActive, false);
            } else {
                QueueManager.getInstance()
                        .play(Integer.parseInt(mediaId), hasCommentActive, false);
            }

            QueueManager.getInstance().setReportSource(mAutoReportSource);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.loading_streaming_content, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            // Voice search goes to AutoManager.runRandomPlaylist together with the collection and
            // search components created in onCreate.
            CustomLog.d(TAG, "playFromSearch " + " query=" + query + " extras=" + extras);
            AutoManager.getInstance().runRandomPlaylist(mSongsCollectionBL, mSearchBL, query, extras);
        }
    };

    // Handler sul main looper che esegue i comandi ricevuti dal service
    public final class ServiceHandler extends Handler {
        /**
         * Dispatches commands sent through onStartCommand: each message's data is the intent
         * extras, and their key_action string selects the case.
         */
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            Bundle extrasBundle = message.getData();

            // Bundles without key_action, and unknown actions, are ignored; each case reads its
            // own extras and uses its default when a key is absent.
            if (extrasBundle.containsKey("key_action")) {
                final String action = extrasBundle.getString("key_action");
                switch (action) {
                    case "it.reply.streaming.ACTION_EMPTY_QUEUE":
                        onEmptyQueue();
                        break;
                    case "it.reply.streaming.OFFLINE":
                        onOfflineModeEnabled();
                        break;
                    case "action_album_autoplay":
                        AutoManager.getInstance().retrieveAlbumDetails(extrasBundle.getInt(
                                "albumId"));
                        break;
                    case "action_artist_autoplay":
                        AutoManager.getInstance().retrieveSongsOfArtist(extrasBundle.getInt(
                                "artistId"));
                        break;
                    case "action_playlist_autoplay":
                        AutoManager.getInstance()
                                .retrievePlaylistDetails(extrasBundle.getString("playlistId"), false);
                        break;
                    case "action_my_playlist_autoplay":
                        AutoManager.getInstance()
                                .retrievePlaylistDetails(extrasBundle.getString("playlistId"), true);
                        break;
                    case "action_track_autoplay":
                        AutoManager.getInstance().retrieveSongDetails(extrasBundle.getInt(
                                "key_track_id"));
                        break;
                    case "action_seek_to":
                        // Seek target in milliseconds, 0 when absent.
                        long timeMs = extrasBundle.getLong("key_seek_to_time_in_millis", 0);
                        seekTo(timeMs);
                        break;
                    case "action_start_radio":
                        ArrayList<Integer> seedIds = extrasBundle.getIntegerArrayList("extra_array_seed_id_key");
                        // RadioSeedType.valueOf throws when key_radio_seed_type is absent or is
                        // not a constant name, so a radio command has to carry it.
                        RadioSeedType radioSeedType = RadioSeedType.valueOf(
                                extrasBundle.getString("key_radio_seed_type"));
                        String source = extrasBundle.getString("key_radio_source");
                        boolean fromUserInput = extrasBundle.getBoolean("key_from_user_input", false);
                        startRadio(seedIds, radioSeedType, source, fromUserInput);
                        break;
                    case "action_play_pause":
                        onPlayPauseClick(extrasBundle.getBoolean("key_from_notification", false));
                        break;
                    case "action_play_music":
                        play(extrasBundle.getBoolean("key_from_notification", false));
                        break;
                    case "action_send_track_info":
                        // The track arrives as a Serializable IStream under key_track.
                        IStream currPlaying = (IStream) extrasBundle.getSerializable(
                                "key_track");
                        boolean shouldOpenPlayer = extrasBundle.getBoolean(
                                "key_open_player_on_load_completed", false);
                        sendTrackInfo(currPlaying, shouldOpenPlayer);
                        break;
                    case "action_pause_music":
                        pauseMusic(extrasBundle.getBoolean("key_from_notification", false));
                        break;
                    case "action_send_player_state":
                        IStream track = (IStream) extrasBundle.getSerializable(
                                "key_track");
                        int state = extrasBundle.getInt("key_player_paused", 0);
                        sendPlayerState(track, state);
                        break;
                    case "action_close_notification":
                        onCloseNotification();
                        break;
                    case "action_check_open_notification":
                        // key_start_notification acts as the paused flag: the notification is
                        // shown only if playback is running and this value is true.
                        boolean isPaused = extrasBundle.getBoolean("key_start_notification", false);

                        checkOpenNotification(isPaused);
                        break;
                    case "action_update_report_source":
                        String reportSource = extrasBundle.getString("key_report_source", null);
                        updateReportSource(reportSource);
                        break;
                    case "action_previous_track":
                        playPreviousTrack();
                        break;
                    case "action_load_next_stream":
                        boolean restartIfFinished = extrasBundle.getBoolean("key_restart_if_finished", false);
                        boolean fromCompletion = extrasBundle.getBoolean("key_from_completion", false);
                        boolean forceNoComment = extrasBundle.getBoolean("key_force_no_comment", false);
                        boolean openPlayerOnLoadCompleted = extrasBundle.getBoolean("key_open_player_on_load_completed", false);
                        loadNextStream(restartIfFinished, fromCompletion, forceNoComment, openPlayerOnLoadCompleted);
                        break;
                    case "action_media_intent_receiver_on_receive_toggle_action_playback":
                        onReceiveMediaIntentToggleActionPlayback();
                        break;
                    case "action_media_intent_receiver_on_receive_close_action":
                        onReceiveMediaIntentCloseAction();
                        break;

                    case "action_load_previous_stream":
                        // The previous-stream command reuses key_force_no_comment as
                        // loadPreviousStream's commentOff flag.
                        boolean hasCommentActive = extrasBundle.getBoolean("key_force_no_comment", false);
                        loadPreviousStream(hasCommentActive);
                        break;
                    case "action_on_device_changed":
                        resetPlaybackOnDeviceChange();
                        break;
                    case "action_send_update_auto_queue":
                        updateQueueOnMediaSession();
                        break;
                    case "action_remove_comment_and_track":
                        removeCommentAndTrack();
                        break;
                    case "action_load_track_from_offset":
                        // An absent offset defaults to -1 and is passed to the queue unchanged.
                        int offset = extrasBundle.getInt("key_track_id", -1);
                        loadTrackFromOffset(offset);
                        break;
                    case "action_send_update_queue":
                        boolean isUserChanging = extrasBundle.getBoolean("key_changing_by_user", false);
                        sendUpdateQueue(isUserChanging);
                        // After a queue update, the playback state is republished only when it
                        // currently shows an error, which replaces the error message with the
                        // normal state.
                        if (isPlaybackInError()) {
                            updatePlaybackState(null);
                        }
                        break;
                    case "action_reset_player":
                        resetPlayer2();
                        break;
                    case "action_init_player_service":
                        onPlayerServiceCreated();
                        break;
                    case "action_like_clicked":
                        String trackId = extrasBundle.getString("key_track_id", "");
                        doLike(trackId);
                        break;
                    case "action_listen":
                        boolean playing = extrasBundle.getBoolean("key_playing", false);
                        listen(playing);
                        break;
                    case "action_voice_search":
                        String query = extrasBundle.getString("query");
                        AutoManager.getInstance()
                                .runRandomPlaylist(mSongsCollectionBL, mSearchBL, query, extrasBundle);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Registered with the audio-becoming-noisy filter, for example when headphones are
     * disconnected. It pauses only if something is playing, and any Throwable is logged so the
     * receiver cannot crash the service.
     */
    public class BecomingNoisyReceiver extends BroadcastReceiver {
        private BecomingNoisyReceiver() {
        }

        @Override
        public void onReceive(Context context,
                              Intent intent) {
            try{
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                    // pause audio playback
                    if (isPlaying()) {
                        pauseMusic(isPlayerNotificationVisible());
                        QueueManager.getInstance().sendPlayerState(
                                QueueManager.getInstance().getCurrentStream(),
                                2);
                    }
                }
            } catch (Throwable t) {
                CustomLog.d(TAG, "error in BecomingNoisyReceiver", t);
            }
        }
    }

    /**
     * Turns the outcomes of the car login flow started by doLoginAuto into player actions. Success
     * retrieves the home sections, offline completion refreshes the browser, and several outcomes
     * show a text through the media session's error state.
     */
    private CtaBL.ctaLoginCallback ctaLoginCallback = new CtaBL.ctaLoginCallback() {
        @Override
        public void goToHome() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "goToHome");
            retrieveHomeSections();
        }

        @Override
        public void goToDisambiguaWifi() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "goToDisambiguaWifi");
            updatePlaybackState(StringsManager.getInstance(SharedContextHolder.getInstance()
                    .getContext()).getString("auto.first.access"));
        }

        @Override
        public void doLogout(boolean needHome) {
            CustomLog.d(TAG_PLAYERBACKSTATE, "doLogout");
        }

        @Override
        public void onReadPhonePermissionRequested(boolean withRambo) {
            CustomLog.d(TAG_PLAYERBACKSTATE, "onReadPhonePermissionRequested");
            updatePlaybackState(StringsManager.getInstance(SharedContextHolder.getInstance()
                    .getContext()).getString("auto.first.access"));
        }

        @Override
        public void notifyCtaError(String error, String code, boolean textIsCodeError) {
            CustomLog.d(TAG_PLAYERBACKSTATE, "notifyCtaError");

            // The error code itself becomes the message shown.
            updatePlaybackState(code);
        }

        @Override
        public void onCtaAction(String params, String ctaCallMode) {
            CustomLog.d(TAG_PLAYERBACKSTATE, "onCtaAction");
            // A non-empty call mode, or params equal to the light-login mode, marks the login as
            // still to be completed before the first-access message is shown.
            if (
                    (ctaCallMode != null && !ctaCallMode.isEmpty()) ||
                            (
                                    params.equals(CtaBL.ctaCallMode.CTA_LOGIN_LIGHT.toString())
                            )
            ) {
                //set login to be completed
                CtaManager.getInstance().setLoginToBeCompleted();
            }

            updatePlaybackState(StringsManager.getInstance(SharedContextHolder.getInstance()
                    .getContext()).getString("auto.first.access"));
        }

        @Override
        public void showClosingCf2Fragment() {
        }

        @Override
        public void notifyNoConnection(boolean withRambo) {
            CustomLog.d(TAG_PLAYERBACKSTATE, "notifyNoConnection");
            updatePlaybackState(StringsManager.getInstance(SharedContextHolder.getInstance()
                    .getContext()).getString("auto.error.no.connection"));

        }

        @Override
        public void removeDevices() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "removeDevices");
        }

        @Override
        public void onDeviceLimitExceeded() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "onDeviceLimitExceeded");

            // Exceeding the device limit sets SessionManager's forced-to-30-seconds flag before
            // the message is shown.
            SessionManager.getInstance().setForcedTo30Sec(true);
            updatePlaybackState(StringsManager.getInstance(SharedContextHolder.getInstance()
                    .getContext()).getString("auto.first.access"));
        }

        @Override
        public void notifyOfflineNotValid() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "notifyOfflineNotValid");

            updatePlaybackState(StringsManager.getInstance(SharedContextHolder.getInstance()
                    .getContext()).getString("auto.first.access"));
        }

        @Override
        public void resetAuto() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "resetAuto");
        }

        @Override
        public void notifyUpdate(boolean forceUpdate, String title, String updateUrl) {
            CustomLog.d(TAG_PLAYERBACKSTATE, "notifyUpdate");
            updatePlaybackState(title);
        }

        @Override
        public void resetPlayer() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "resetPlayer");
        }

        @Override
        public void onOfflineModeDone() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "onOfflineModeDone");
            onOfflineModeEnabled();
        }

        @Override
        public String needLocalRawConfigJson() {
            CustomLog.d(TAG_PLAYERBACKSTATE, "needLocalRawConfigJson");
            // An empty string is returned as the local raw configuration.
            return "";
        }

    };

    /**
     * Queue reset hooks. Logout also clears AutoManager's genres path, which onLoadChildren and
     * getStateError check; a missing subscription only resets the queue.
     */
    private IQueueHandler IQueueHandler = new IQueueHandler() {
        @Override
        public void onLogoutDone() {
            // Resetto la coda e il percorso dei generi
            QueueManager.getInstance().resetPlayer();
            AutoManager.getInstance().setGenresFullListPath(null);
        }

        @Override
        public void onNoSubscriptionAvailable() {
            // Resetto la coda
            QueueManager.getInstance().resetPlayer();
        }
    };
    /**
     * Source details of the track being played, sent with its report. They are set whenever a
     * stream is chosen, from the offline file, the prefetch buffer or the streaming response, and
     * updatePreferences mirrors them into preferences.
     */
    private boolean currentOffline = false;
    private boolean useFullLenghtToken = false;

    /**
     * Streaming ticket of the current track; handleReport reports it and updatePreferences
     * persists it as report_ticket.
     */
    private String currentTicket;

    /**
     * When the lock manager cannot find this device, previews are forced, playback is reset and
     * the app is told through a local broadcast.
     */
    @Override
    public final void onDeviceNotFound() {
        SessionManager.getInstance().setForcedTo30Sec(true);
        resetPlaybackOnDeviceChange();
        Intent intent = new Intent("it.reply.streaming.ACTION_LOCK_DEVNOTFOUND");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        CustomLog.v(TAG_PLAYERBACKSTATE, "lock device not found");
    }

    /**
     * Listens for the local broadcasts registered in registerLocalReceiver; onDestroy removes it.
     */
    private  BroadcastReceiver mPlayerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (intent != null && intent.getAction() != null) {
                action = intent.getAction();
                switch (action) {
                    case "action_auto_menu_updated":
                        // A menu update first publishes the state message and queue and reloads
                        // the browser root, then refreshes shuffle, repeat and metadata.
                        onMenuReady();
                        onLoginCompleted();
                        break;

                    case "it.reply.streaming.ACTION_AUTO_RETRIEVE_SECTIONS":
                        retrieveHomeSections();
                        break;
                    case "it.reply.streaming.ACTION_AUTO_SEARCH_ERROR":
                        String error_message = intent.getStringExtra("key_auto_search_error_message");
                        CustomLog.v(TAG_PLAYERBACKSTATE, "From mPlayerReceiver-ERROR");
                        updatePlaybackState(error_message);
                        break;
                    case "it.reply.streaming.ACTION_AUTO_UI_AUDIO":
                    case "it.reply.streaming.ACTION_SHUFFLE_REFRESH":
                    case "it.reply.streaming.ACTION_REPEAT_REFRESH":
                       // A refresh request is ignored while an error state is shown, so the
                       // message stays visible in the car UI.
                       if (!isPlaybackInError()) {
                           updatePlaybackState(null);
                       } else {
                           CustomLog.v(TAG_PLAYERBACKSTATE, "NOT From mPlayerReceiver-REFRESH");
                       }
                       break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public final void onLockNotAuthorised() {
        pauseMusic(isPlayerNotificationVisible());
        StringsManager strings = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        Intent intent = new Intent("it.reply.streaming.ACTION_LOCK_FORBIDDEN");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        stopCast();
        CustomLog.v(TAG_PLAYERBACKSTATE, "lock not authorized");
        updatePlaybackState(strings.getString("multidevice.lock.failure.title.auto"));
    }

    @Override
    public final void onLockNetworkError() {
    }

    @Override
    public final boolean isPlayerPlaying() {
        return isPlaying();
    }

    /**
     * Keeps the player in step with cast sessions. Start and resume move playback to the cast
     * device, and end moves it back to the local player. Suspension and a failed resume only stop
     * the progress loop.
     */
    public class CastSessionManagerListener implements SessionManagerListener<CastSession> {
        private CastSessionManagerListener(){}


        @Override
        public void onSessionEnded(CastSession session, int error) {
            CustomLog.d(TAG, "onSessionEnded");
            mSessionExtras.remove("com.ixdevex.streaming.CAST_NAME");
            mediaSession.setExtras(mSessionExtras);
            switchToLocalPlayback();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            CustomLog.d(TAG, "onSessionResumed");
            mSessionExtras.putString("com.ixdevex.streaming.CAST_NAME",
                    session.getCastDevice().getFriendlyName());
            mediaSession.setExtras(mSessionExtras);
            startCasting();
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            CustomLog.d(TAG, "onSessionResumeFailed error=" + error);
            durationHandler.removeCallbacks(durationRunnable);
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            CustomLog.d(TAG, "onSessionStarted");

            mSessionExtras.putString("com.ixdevex.streaming.CAST_NAME",
                    session.getCastDevice().getFriendlyName());
            mediaSession.setExtras(mSessionExtras);

            // If registering the custom channel fails, the error is logged and casting starts
            // anyway.
            try {
                session.setMessageReceivedCallbacks(
                        customChannel.getNamespace(),
                        customChannel);
            } catch (IOException e) {
                CustomLog.e(TAG, "Exception while creating channel", e);
            }

            startCasting();
        }

        @Override
        public void onSessionStarting(CastSession session) {
            CustomLog.d(TAG, "onSessionStarting");
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            CustomLog.d(TAG, "onSessionStartFailed");
        }

        @Override
        public void onSessionEnding(CastSession session) {
            CustomLog.d(TAG, "onSessionEnding");
            // Position and state are captured before the session goes away, so
            // switchToLocalPlayback can resume the local player at lastCastPosition. Playback that
            // is not in remote mode is also paused and stopped.
            if (castPlayback != null) {
                castPlayback.updateLastKnownStreamPosition();
                lastCastPosition = castPlayback.getCurrentStreamPosition();
                lastCastState = castPlayback.getState();

                if (!castPlayback.isRemotePlaying()) {
                    CustomLog.d(TAG, "onSessionEnding stopping castplayback");
                    castPlayback.pause();
                    castPlayback.stop(false);
                }
            }
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
            CustomLog.d(TAG, "onSessionResuming");
            // On resume while the device plays in remote mode, the device's current media is shown
            // in the session metadata.
            if (castPlayback != null && castPlayback.isRemotePlaying()) {
                managePlayableFromChromecast(castPlayback.getCurrentStreamTitle(),
                        castPlayback.getCurrentStreamArtist(),
                        castPlayback.getCurrentStreamAlbum(), castPlayback.getCurrentStreamCoverUrl());
            }
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int i) {
            CustomLog.d(TAG, "onSessionSuspended");
            durationHandler.removeCallbacks(durationRunnable);
        }
    }

    /**
     * Callback di gestione degli eventi provenienti dal player cast
     */
    private Playback.Callback castPlaybackCallback = new Playback.Callback() {
        @Override
        public void onCompletion() {
            CustomLog.d(TAG, "castPlaybackCallback onCompletion");
            if (castPlayback != null) {
                // The queue advances only when the device was in a playing state and not in remote
                // mode, so remote-controlled playback is left alone.
                if (isCastPlaying(castPlayback.getState()) && !castPlayback.isRemotePlaying()) {
                    manageOnCompletion();
                }
            }
        }

        @Override
        public void onPlaybackStatusChanged(int state) {
            CustomLog.d(TAG, "castPlaybackCallback onPlaybackStatusChanged state="
                    + CastPlayback.stateVerbose(state) + ", isremoteplaying=" + castPlayback.isRemotePlaying());
            // Only non-remote playback is mirrored. State 3 shows the notification, republishes
            // the state and restarts the one-second progress loop; state 2 stops the loop. The
            // same code is passed to QueueManager, and other states are ignored.
            if (!castPlayback.isRemotePlaying()) {
                QueueManager mQueueManager = QueueManager.getInstance();

                IStream playing = mQueueManager.getCurrentStream();

                switch (castPlayback.getState()) {
                    case 3:
                        sendNotificationOnMusicStarted();
                        updatePlaybackState(null);
                        durationHandler.removeCallbacks(durationRunnable);
                        durationHandler.postDelayed(durationRunnable, 1000);
                        mQueueManager.sendPlayerState(playing, 3);
                        break;
                    case 2:
                        updatePlaybackState(null);
                        durationHandler.removeCallbacks(durationRunnable);
                        mQueueManager.sendPlayerState(playing, 2);
                        break;
                }
            }
        }

        @Override
        public void setCurrentMedia(String stream, String qId, String queue, String coverPath) {
            CustomLog.d(TAG, "castPlaybackCallback setCurrentMedia stream=" + stream);

            // In remote mode only a state-2 update with no stream is sent; otherwise the device's
            // media becomes the session metadata.
            if (castPlayback.isRemotePlaying()) {
                QueueManager.getInstance().sendPlayerState(null, 2);
            } else {
                managePlayableFromChromecast(stream, qId, queue, coverPath);
            }
        }

        @Override
        public void onError(String error) {
            CustomLog.d(TAG, "castPlaybackCallback onError error=" + error);
            Toast.makeText(getApplicationContext(), R.string.player_content_error, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Only for local playback: gives up audio focus and unregisters the headset, noisy-audio and
     * session-expired receivers. The three calls share one try block, so the first one that
     * throws, for example for a receiver never registered, leaves the receivers after it
     * registered.
     */
    private void abandonAudioFocusAndBluetooth()
    {
        if (!isCasting) {

            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(focusListener);
            }

            try {
                unregisterReceiver(headsetReceiver);
                unregisterReceiver(myNoisyAudioStreamReceiver);
                unregisterReceiver(cta401Receiver);
            } catch (Exception e) {
                CustomLog.e(TAG, "exception unregisterReceiver headsetReceiver");
                e.printStackTrace();
            }
        }
    }

    /**
     * Full-length playback needs a profile and no forced previews. Counted profiles compare the
     * song counter with the limit: with limit 10 and counter 9, the true form checks 9 < 10 and
     * passes, while the false form checks whether one more song fits, 10 < 10, and fails. The true
     * form also sends the counter broadcast but does not change the counter. Platinum passes;
     * other profiles need a valid subscription.
     */
    private boolean canPlayFullLength(boolean withCounterDecrement) {
        if (SessionManager.getInstance().getProfileType() != ProfileType.NONE
                && !SessionManager.getInstance().isForcedTo30Sec()) {
            if (SessionManager.getInstance().mustCountSongs()) {
                int currentCounter = SessionManager.getInstance().getSongCounter();

                if (withCounterDecrement) {
                    sendCounterBroadcast();
                    return (currentCounter < SessionManager
                            .getInstance().getSongsLimit());
                } else {
                    return (currentCounter + 1 < SessionManager
                            .getInstance().getSongsLimit());
                }
            } else if (SessionManager.getInstance().isPlatinumProfile()) {

                if (withCounterDecrement) {
                    sendCounterBroadcast();
                }

                return true;
            } else {
                return SessionManager.getInstance().isThereAValidSubscription();
            }
        }
        return false;
    }

    /**
     * Controllo il flag per la notifica
     *
     * @param isPaused Stato di pausa della riproduzione
     */
    private void checkOpenNotification(boolean isPaused) {
        // Shows the notification only if playback is running and the caller passed true.
        if (isPlaying() && isPaused) {
            showPlayerNotification(true);
        }
    }

    /**
     * Called from onCreate. A listening report that updatePreferences persisted, and that
     * handleReport never sent because the process died, is sent now with the saved values and then
     * cleared. Saved track details produce one analytics action, plus a second one unless
     * report_stream_shorter marked the track as heard no longer than the time limit.
     */
    private void checkPendingReportAndTracking() {

        if (EncryptedPreferences.getInstance().contains("report_ticket")) {

            ReportManager.getInstance().addReport(
                    EncryptedPreferences.getInstance().getString("report_ticket"),
                    EncryptedPreferences.getInstance().getInt("report_max_usage_duration", 0),
                    EncryptedPreferences.getInstance().getInt("report_usage_duration", 0),
                    EncryptedPreferences.getInstance().getBoolean("report_current_offline", false),
                    false,
                    EncryptedPreferences.getInstance().getBoolean("report_use_full_lenght_token", false),
                    EncryptedPreferences.getInstance().getString("report_report_trigger"),
                    EncryptedPreferences.getInstance().getString("report_report_source"),
                    EncryptedPreferences.getInstance().getLong("report_report_timestamp", 0L));

            // Pulisco i parametri per il ticket solo se c'erano report da aggiungere
            clearReportState();
        }

        // Adobe report pending

        if (EncryptedPreferences.getInstance().contains("report_stream_title")) {
            boolean isShort = EncryptedPreferences.getInstance().getBoolean("report_stream_shorter", false);

            AdobeReportingUtils.buildPlayActionTO(
                    EncryptedPreferences.getInstance().getString("report_stream_title"),
                    EncryptedPreferences.getInstance().getString("report_stream_artist"),
                    EncryptedPreferences.getInstance().getString("report_stream_licensor_name"),
                    EncryptedPreferences.getInstance().getString("report_stream_album_title"),
                    EncryptedPreferences.getInstance().getString("report_stream_isrc"),
                    true,
                    false).trackAction();

            if (!isShort) {
                AdobeReportingUtils.buildPlayActionTO(
                        EncryptedPreferences.getInstance().getString("report_stream_title"),
                        EncryptedPreferences.getInstance().getString("report_stream_artist"),
                        EncryptedPreferences.getInstance().getString("report_stream_licensor_name"),
                        EncryptedPreferences.getInstance().getString("report_stream_album_title"),
                        EncryptedPreferences.getInstance().getString("report_stream_isrc"),
                        false,
                        false).trackAction();
            }

            clearStreamReportState();
        }
    }

    /**
     * Cast playback is created on demand by startCasting and released by
     * destroyCastPlaybackIfNeeded.
     */
    private void createCastPlaybackIfNeeded() {
        if (castPlayback == null) {
            castPlayback = new CastPlayback(this);
        }
    }

    /**
     * Creo il player ed il suo listener
     */
    private void createMediaPlayerIfNeeded() {

        // Builds the local player only when none exists, resetting mStreamIsPreparing and wiring
        // mediaPlayerCallback; callers rely on mMediaPlayer being non-null afterwards.
        if (mMediaPlayer == null) {
            mStreamIsPreparing = false;

            // Creo player locale
            mMediaPlayer = new ExoPlayerHelper(getApplicationContext());
            mMediaPlayer.setMediaPlayerCallback(mediaPlayerCallback);
        }
    }

    /**
     * Called from onCreate. Hands the session token to the browser service, enables media buttons
     * and transport controls, sets the car slot reservation extras and routes controller commands
     * to mediaSessionCompatCallback. The local and car-mode receivers are registered here as well.
     */
    private void createMediaSession() {
        /*
         * Create the media session object.
         */
        mediaSession = new MediaSessionCompat(this, TAG);

        // Connect it to the session
        setSessionToken(mediaSession.getSessionToken());
        mediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mSessionExtras = new Bundle();
        CarHelper.setSlotReservationFlags(
                mSessionExtras, true, true, true);
        mediaSession.setExtras(mSessionExtras);

        // mediaSessionCompatCallback gestisce i comandi provenienti dal media controller
        mediaSession.setCallback(mediaSessionCompatCallback);
        mediaSession.setActive(true);

        registerLocalReceiver();
        registerCarReceiver();
    }

    /**
     * Genero la notifica del player per controllare la riproduzione anche
     * al di fuori dell'applicazione
     */
    private void createNotification(Playable playable, Bitmap bitmap,
                                    boolean paused) {
        // Builds the custom-view notification and puts the service in the foreground with it. For
        // a commented playable, the title is the first part of the parsed playlist name when
        // parsing yields more than two parts, otherwise the whole playlist name. The open-app
        // PendingIntent created here is what isNotificationVisible later looks for.
        CustomLog.d(TAG, "createNotification play=" + playable);
        PendingIntent pI;

        // FLAG_IMMUTABLE exists from API 23 and newer platforms demand a mutability flag; older
        // ones get no flag.
        int flags = 0;
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        Intent notificationIntent = new Intent("it.reply.streaming.ACTION_OPEN_APP");
        pI = PendingIntent.getActivity(getApplicationContext(), NOTIFICATION_ID, notificationIntent, flags);

        RemoteViews expandedView = new RemoteViews(this.getPackageName(),
                R.layout.notification_player);
        RemoteViews smallView = new RemoteViews(this.getPackageName(),
                R.layout.notification_player_small);
        String title = playable.getTitle();
        if (playable.isCommented()) {
            String[] playlistComponent = com.ixdevex.timmusicutils.configuration.Utils
                    .parseCommentedPlaylist(playable.getPlaylistName());
            title = (playlistComponent != null && playlistComponent.length > 2)
                    ? playlistComponent[0] : playable.getPlaylistName();
        }
        setRemoteView(expandedView, playable, title, bitmap, paused);
        setRemoteView(smallView, playable, title, bitmap, paused);

        // From Android O the notification channel is created on each call; creating a channel
        // whose id already exists is allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String tim_channel_id = "tim_channel_03";
            CharSequence name = "Widget";
            NotificationChannel mChannel = new NotificationChannel(
                    tim_channel_id,
                    name,
                    NotificationManager.IMPORTANCE_LOW);
            mChannel.enableVibration(false);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder;

            builder = new NotificationCompat.Builder(getApplicationContext(),
                    "tim_channel_03")
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.notification_normal)
                    .setContentIntent(pI)
                    .setCustomBigContentView(expandedView)
                    .setContentText("")
                    .setContentTitle("")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContent(smallView)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        setListeners(expandedView);
        setListeners(smallView);

        // The helper sets isServiceForeground and calls startForeground with the built
        // notification, then the notification button receiver is registered.
        startForegroundPlayerService(NOTIFICATION_ID, builder.build());
        NotificationReceiverHelper.registerNotificationReceiver();
    }



    private void destroyCastPlaybackIfNeeded() {
        if (castPlayback != null) {
            castPlayback.destroy();
            castPlayback = null;
        }
    }

    /**
     * Rilascio le risorse del media player
     */
    private void destroyMediaPlayer() {
        // The player is released and nulled so that createMediaPlayerIfNeeded builds a fresh one;
        // the playback state is republished because isPlaying now reads false.
        if (mMediaPlayer != null) {
            mMediaPlayer.destroy();
            mMediaPlayer = null;
            CustomLog.v(TAG_PLAYERBACKSTATE, "DEstroy");
            updatePlaybackState(null);
        }
    }

    /**
     * Invio una richiesta di like relativa al brano specificato
     *
     * @param songId Identificativo del brano oggetto della richiesta di like
     */
    private void doLike(String songId) {

        // Toggles the favourite state: a song already liked is removed, any other is added, and on
        // success the cached like flag and the playback state are refreshed. An empty id, or a
        // request already in flight, is ignored. A non-numeric id throws inside the try, which
        // clears the guard.
        if (!TextUtils.isEmpty(songId) && !alreadyDoLike) {
            alreadyDoLike = true;
            try {
                if (CachingManager.getInstance().isLike(songId, LikeDB.ContentType.SONG)) {
                    myMusicBL.doRemoveMyFavouritesSong(Integer.parseInt(songId),
                            new MyMusicBL.OperationOnMyMusicCallback() {
                        @Override
                        public void onOperationOnMyMusic(boolean success, int id) {
                            alreadyDoLike = false;
                            CachingManager.getInstance().refreshLike(false, songId);
                            updatePlaybackState(null);
                        }

                        @Override
                        public void onOperationFail(TimMusicAPIException e) {
                            alreadyDoLike = false;
                            CustomLog.e(TAG, "error on doLike operation", e);
                        }
                    }, getTag());
                } else {

                    myMusicBL.doAddMyFavouritesSong(Integer.parseInt(songId), new MyMusicBL.OperationOnMyMusicCallback() {
                        @Override
                        public void onOperationOnMyMusic(boolean success, int id) {
                            alreadyDoLike = false;
                            CachingManager.getInstance().refreshLike(true, songId);
                            updatePlaybackState(null);
                        }

                        @Override
                        public void onOperationFail(TimMusicAPIException e) {
                            alreadyDoLike = false;
                            CustomLog.e(TAG, "error on doLike operation", e);
                        }
                    }, getTag());
                }
            } catch (Throwable t) {
                CustomLog.e(TAG, "error on doLike operation", t);
                alreadyDoLike = false;
            }
        }
    }

    /**
     * Invia una richiesta di attivazione del lock del device
     */
    private void doLock() {
        // Starts the lock manager if needed, then forces a lock request.
        mMultiDeviceLockManager.startIfNeeded();
        mMultiDeviceLockManager.forceLock();
    }

    /**
     * Runs after the root check in car mode. If the session is not initialised, the login message
     * is shown and the login flow starts, with its results arriving in ctaLoginCallback; otherwise
     * the queue and the current state message are published at once. Each call creates and
     * registers a new session-expired receiver.
     */
    private void doLoginAuto() {
        CustomLog.d(TAG_PLAYERBACKSTATE, "doLoginAuto");
        if (!SessionManager.getInstance().isInitialized()) {
            //show license message

            updatePlaybackState(com.google.common.base.AppHelpers.getText("auto.login.flow.message"));

            mCtaBL.doPreliminaryStepsAndTryLoginJWT(ctaLoginCallback, TAG_PLAYERBACKSTATE);
        } else {
            this.updateQueueOnMediaSession();
            updatePlaybackState(getStateError());
        }

        cta401Receiver = new CtaError401Receiver(new CtaError401Receiver.CtaError401ReceiverListener() {
            @Override
            public void notifyError401()
            {
                showCta401Error();
            }
        });
        this.registerReceiver(cta401Receiver, new IntentFilter("it.reply.error.401REFRESH"));
    }

    /**
     * Processo la richiesta di riproduzione e ne avvio l'esecuzione.
     *
     * @param stream          Stream oggetto della richiesta di riproduzione
     * @param paused          Stato di pausa della riproduzione
     * @param streamPreloaded Brani precaricati per la riproduzione
     * @param increment       Flag inviato come "open_player" nelle informazioni della traccia
     */
    private void doPlay(IStream stream, boolean paused, byte[] streamPreloaded, boolean increment) {

        // log
        AdobeReportingUtils.mediaTrackSessionEnd();

        // Starts a track whose source is already resolved. It forces the lock, resets the
        // listening counters, makes the stream current and saves it, and sends analytics and track
        // info. Then either the cast device plays the stream, or the local player prepares it from
        // the preloaded bytes when given, otherwise from its URL, with the key pair for offline
        // files. The progress loop starts one second later.
        QueueManager mQueueManager = QueueManager.getInstance();

        try {
            if (stream != null) {
                FacebookAnalyticsUtils.trackFB(
                        FacebookAnalyticsUtils.getNameTrackingPlayStreaming(),
                        FacebookAnalyticsUtils.getBundleTracking(stream.getTitle(),
                                "song",
                                String.valueOf(stream.getSongId()),
                                SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(
                                        SessionManager.getInstance().getProfileType())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doLock();

        // The counters start from 0 for the new track, and clearing reportSaved lets handleReport
        // report this track once.
        maxUsageDuration = 0;
        maxUsageDurationPreferences = 0;
        usageDuration = 0;
        usageDurationPreferences = 0;
        usagePreviousDurationPreferences = 0;
        startTime = 0;
        reportSaved = false;

        mQueueManager.setCurrentStream(stream);
        Playable mCurrentStream = (Playable) stream;

        // Send Adobe track media report
        sendAdobeReport(mCurrentStream);

        // The statistics tolerate a null stream by sending null fields.
        String statStreamId = stream != null ? Integer.toString(stream.getSongId()) : null;
        String statArtistId = stream != null ? Integer.toString(stream.getArtistId()) : null;
        String statSongTitle = stream != null ? stream.getTitle() : null;
        String statCoverUrl = stream != null ? stream.getCoverUrl() : null;
        Boolean statHasComment = isCommentAvailable();
        Boolean statOffline = currentOffline;
        String statLicensorName = stream != null ? stream.getLicensorName() : null;
        TrapReportingManager.getInstance()
                .trackListenRequest(statStreamId,
                        statArtistId,
                        statSongTitle,
                        statCoverUrl,
                        statHasComment,
                        statOffline,
                        statLicensorName);

        AdobeReportingUtils.mediaTrackSessionStart(statSongTitle,
                statStreamId,
                mCurrentStream != null ? (double) mCurrentStream.getDuration() : 0.0,
                mCurrentStream != null ? mCurrentStream.getArtist() : null,
                mCurrentStream != null ? mCurrentStream.getAlbumTitle() : null,
                statLicensorName, mCurrentStream != null ? mCurrentStream.getIdbagIsrc() : null);

        AdobeReportingUtils.mediaTrackPlay();

        // Invio i broadcast per l'app
        sendTrackInfo(stream, increment);

        // Aggiungo alla cronologia solo i brani che non sono commenti
        if (!mCurrentStream.isCommented() && SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            // Commented items are kept out of the listening history, and only the user type
            // checked here adds to it.
            historyBL.doAddMyHistory(stream.getSongId(), null, getTag());
        }
        // The stream is saved as JSON under current_song before playback begins.
        putCurrentSongKey(stream);
        if (isPlayerNotificationVisible()) {
            showPlayerNotification(paused);
        }

        if (isCasting && castPlayback != null) {
            CustomLog.d(TAG, "doPlay stream=" + stream);

            // The cast device plays from position 0, and firstStart is cleared here because no
            // local prepare callback will run.
            castPlayback.setCurrentStreamPosition(0);

            firstStart = false;

            castPlayback.play(stream);
        } else {
            // Preparo il player per la riproduzione dello stream
            createMediaPlayerIfNeeded();

            registerAudioFocusAndReceivers();

            PlayableQueue mPlayableQueue;
            // The active queue is the radio queue whenever queue state is not 0.
            if (mQueueManager.getQueueState() != 0) {
                mPlayableQueue = mQueueManager.getRadioQueue();
            } else {
                mPlayableQueue = mQueueManager.getQueue();
            }

            if (mPlayableQueue != null) {
                // The queue's next track is buffered ahead when it is not an offline file, lasts
                // between 1 and 599 seconds, and is not the last song the counter allows. For
                // example, with limit 10 a counter of 8 buffers and a counter of 9 does not.
                // canPlayFullLength(false) tells the prefetcher whether the full track may be
                // fetched.
                IStream streamToPrefetch = mPlayableQueue.loadForBuffering();

                if (streamToPrefetch != null && streamToPrefetch instanceof Playable) {
                    OfflineManager.KeyPair localFile =
                            OfflineManager.getInstance().controlLocalFile(streamToPrefetch.getSongId());
                    int duration = ((Playable) streamToPrefetch).getDuration();
                    // prebuffer solo se il brano non è locale, dura meno di 10 minuti
                    // e non è l'ultimo brano consentito dal contatore
                    if (localFile == null && (duration > 0 && duration < 600) && (!SessionManager.getInstance()
                            .mustCountSongs() || SessionManager.getInstance().getSongCounter()
                            != SessionManager.getInstance()
                            .getSongsLimit() - 1)) {

                        PrefetchManager.getInstance().bufferSong(streamToPrefetch, streamingBL, canPlayFullLength(false));
                    }
                }
            }

            // Preloaded bytes come from PrefetchManager. Without them a null URL becomes an empty
            // string, and offline files also pass their key pair to the player.
            if (streamPreloaded == null) {

                // Nessuno stream precaricato
                String url = stream.getPlayableUrl() != null ? stream.getPlayableUrl() : "";

                if (stream.isLocal() && (stream instanceof Playable)) {
                    mMediaPlayer.prepare(url, ((Playable) stream).getLocalPrivateKey(),
                            ((Playable) stream).getRemotePublicKey());
                } else {
                    mMediaPlayer.prepare(url);
                }
            } else {
                // Uso stream precaricata
                mMediaPlayer.prepare(streamPreloaded);
            }
        }

        // Faccio partire il counter per il progresso
        durationHandler.postDelayed(durationRunnable, 1000);

        CustomLog.v(TAG_PLAYERBACKSTATE, "DoPlay");
        updatePlaybackState(null);

    }

    /**
     * Freeze player
     *
     * @param show Mostro la notifica o meno
     */
    private void freezeMusic(boolean show) {

        // Pauses whatever is playing. A local pause is immediate and published at once. A cast
        // pause is checked 500 ms later, and the state is sent only if the device has not switched
        // to remote mode. An error state already shown in the session is left in place.
        final IStream currStream = QueueManager.getInstance().getCurrentStream();

        if (isPlaying()) {
            if (!isCasting) {
                mMediaPlayer.pause();

                QueueManager.getInstance()
                        .sendPlayerState(currStream, 2);
                CustomLog.v(TAG_PLAYERBACKSTATE, "freeze Music");
                if (!isPlaybackInError())
                    updatePlaybackState(null);
            } else {
                if (castPlayback != null) {
                    castPlayback.pause();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (castPlayback != null) {
                                if (!castPlayback.isRemotePlaying()) {
                                    QueueManager.getInstance()
                                            .sendPlayerState(currStream, 2);
                                    if(!isPlaybackInError())
                                        updatePlaybackState(null);
                                }
                            }
                        }
                    }, 500);
                }
            }
        } else if (show == true && isCastPlayingRemotely()) {
            // This branch runs only when isPlaying() is false, so isCastPlayingRemotely can hold
            // only through its remote-cast clause; with show set, the remote device is paused too.
            castPlayback.pause();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (castPlayback != null && !castPlayback.isRemotePlaying()) {
                        QueueManager.getInstance()
                                .sendPlayerState(currStream, 2);
                    }
                }
            }, 500);
        }
    }

    /**
     * Recupero la stringa che definisce l'autore della traccia in riproduzione
     *
     * @return Stringa che definisce l'autore
     */
    private String getArtistSong(IStream currentStream) {
        // Commented playables show the second part of the parsed playlist name as artist when
        // parsing yields more than two parts; other playables show their own artist, and
        // non-Playable streams an empty string.
        String artistSong = "";
        if (currentStream instanceof Playable) {
            String[] playlistComponent = com.ixdevex.timmusicutils.configuration.Utils
                    .parseCommentedPlaylist(
                            ((Playable) currentStream).getPlaylistName());
            artistSong = currentStream.getArtist();
            if (currentStream.isCommented()) {
                artistSong = (playlistComponent != null && playlistComponent.length > 2)
                        ? playlistComponent[1] : artistSong;
            }

        }
        return artistSong;
    }

    /**
     * Recupero le capabilities attive del media player
     *
     * @return Le capabilities attive
     */
    private long getAvailableActions() {
        // Without a skip limitation, previous and next are both offered. With it, the session
        // queue is emptied and next is offered only if SkippingManager allows another skip. Pause
        // is added while playing, and play otherwise.
        long actions;

        if (!FeaturesPermissionManager.hasSkipLimitation()) {
            actions =
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                            | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                            | PlaybackStateCompat.ACTION_PLAY_PAUSE
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        } else {
            mediaSession.setQueue(new ArrayList<>());

            actions = PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                    | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    | PlaybackStateCompat.ACTION_PLAY_PAUSE;
            if (SkippingManager.getInstance().canUserSkip()) {
                actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
            }
        }

        // Pausa se in riproduzione, play altrimenti
        if (isPlaying()) {
            actions |= PlaybackStateCompat.ACTION_PAUSE;
        } else {
            actions |= PlaybackStateCompat.ACTION_PLAY;
        }

        return actions;
    }

    private StreamingBL.StreamingCallback getCallbackRequestRemoteStreaming(IStream stream,
                                                                final boolean paused, final boolean increment) {
        // The success callback copies the URL, ticket and full-length flag from the response
        // before doPlay, so the report describes the stream actually played; paused reaches
        // doPlay, where it sets the notification icon. Errors go to manageErrorRetrievingStream.
        final Playable p = (Playable) stream;

        return new StreamingBL.StreamingCallback() {
            @Override
            public void onStreamingRetrieved(StreamingFullengthBinaryResponse streamingResponse,
                                             boolean noCounter) {
                p.setPlayableUrl(streamingResponse.getUrl());
                currentTicket = streamingResponse.getTicket();
                currentOffline = false;
                useFullLenghtToken = noCounter;
                doPlay(p, paused, null, increment);
            }

            @Override
            public void onError(MMError error) {
                manageErrorRetrievingStream(stream, error, increment);
            }

        };
    }

    /**
     * Recupero l'immagine relativa allo stream in riproduzione nel caso in cui ancora non sia stata caricata
     *
     * @param s      Stream relativa alle immagini oggetto della richiesta
     * @param paused Stato di pausa della riproduzione
     */
    private void getImageFromNetwork(String coverUrl, final Playable s, final boolean paused) {
        // Both outcomes build the notification, and a null bitmap on error shows the placeholder.
        // Volley's ImageLoader can call onResponse at once with a null bitmap and again when the
        // image arrives, so the notification may be built twice.
        String imageUrl = Utils.getImageUrl(coverUrl);
        if (imageUrl == null) {
            createNotification(s, null, paused);
        } else {
            NetworkManager.getInstance(getApplicationContext())
                    .getImageLoader()
                    .get(imageUrl, new ImageLoader.ImageListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            createNotification(s, null, paused);
                        }

                        @Override
                        public void onResponse(
                                ImageLoader.ImageContainer imageResponse,
                                boolean isImmediate) {
                            createNotification(
                                    s,
                                    imageResponse.getBitmap(),
                                    paused);
                        }
                    });
        }
    }

    private String getStateError(){

        // Returns the message for the car UI, or null when playback can go on. Without the genres
        // path, it is the first-access text when online, or the select-content text when offline
        // with an empty queue. With the path, an empty queue gives the select-content text offline
        // or the listen text online. Offline with no path and a non-empty queue returns null.
        if (!AutoManager.getInstance().hasGenreFullListPath()) {
            if (!SessionManager.getInstance().isOfflineModeEnable()) {
                return com.google.common.base.AppHelpers.getText("auto.first.access");
            } else if (isQueueEmpty()) {
                //offline queue empty
                return com.google.common.base.AppHelpers.getText("auto.offline.select.content");
            }
        } else if (isQueueEmpty()) {
            if (SessionManager.getInstance().isOfflineModeEnable()) {
                //offline queue empty
                return com.google.common.base.AppHelpers.getText("auto.offline.select.content");
            }else
                return com.google.common.base.AppHelpers.getText("auto.listen.message");
        }
        return null;
    }

    /**
     * Recupero il titolo della traccia in riproduzione
     *
     * @return Il titolo della traccia in riproduzione
     */
    private String getTitleSong(IStream currentStream) {
        // Commented playables take the first part of the parsed playlist name as title when
        // parsing yields more than two parts; non-Playable streams get an empty string.
        String titleSong = "";
        if (currentStream instanceof Playable) {
            String[] playlistComponent = com.ixdevex.timmusicutils.configuration.Utils
                    .parseCommentedPlaylist(
                            ((Playable) currentStream).getPlaylistName());
            titleSong = currentStream.getTitle();

            if (currentStream.isCommented()) {
                titleSong = (playlistComponent != null && playlistComponent.length > 2)
                        ? playlistComponent[0] : titleSong;
            }
        }
        return titleSong;
    }

    /**
     * Reports the current track once, guarded by reportSaved. The listened span is the position
     * minus startTime: at 95 000 ms after a seek to 30 000 ms it is 65 s, which is added to
     * usageDuration and compared with maxUsageDuration. The results go to ReportManager and
     * TrapReportingManager, then the persisted copies are cleared so onCreate will not send them
     * again.
     */
    private void handleReport() {
        if (reportSaved)
            return;
        autoStateTracker.sendAutoStateChanged();
        IStream currSong = QueueManager.getInstance().getCurrentStream();
        reportSaved = true;
        SessionManager.getInstance().getProfileType();

        int dur = 0;

        String playerTitle = "";
        if (currSong != null) {
            playerTitle = currSong.getTitle();
        }

        // A position of 0, as after the player was released, falls back to currentDuration; the
        // int cast applies to the millisecond difference before the division.
        if (getPlayingStreamCurrentMs() == 0) {
            dur = (int) (currentDuration - startTime) / 1000;
        } else {
            dur = (int) (getPlayingStreamCurrentMs() - startTime) / 1000;
        }

        if (dur > maxUsageDuration) {
            maxUsageDuration = dur;
        }

        usageDuration += dur;

        ReportManager.getInstance().addReport(currentTicket,
                maxUsageDuration, usageDuration,
                currentOffline, false,
                useFullLenghtToken, reportTrigger,
                QueueManager.getInstance().getReportSource(),
                com.ixdevex.utilities.Utils.getReportTimestamp());

        String statStreamId = currSong != null ? Integer.toString(currSong.getSongId()) : null;
        String statArtistId = currSong != null ? Integer.toString(currSong.getArtistId()) : null;
        String statSongTitle = currSong != null ? currSong.getTitle() : null;
        String statCoverUrl = currSong != null ? currSong.getCoverUrl() : null;
        Boolean statHasComment = isCommentAvailable();
        Boolean statOffline = currentOffline;
        String statLicensorName = currSong != null ? currSong.getLicensorName() : null;
        Integer statMaxListenedSecondNumber = maxUsageDuration;
        Integer statListenedSecondNumber = usageDuration;
        Integer statTotalListenedNumber = null;
        if (SessionManager.getInstance().isGoldProfile()) {
            statTotalListenedNumber = SessionManager.getInstance().getSongCounter();
        }
        TrapReportingManager.getInstance()
                .trackListenComplete(statStreamId,
                        statArtistId,
                        statSongTitle,
                        statCoverUrl,
                        statHasComment,
                        statOffline,
                        statLicensorName,
                        statMaxListenedSecondNumber,
                        statListenedSecondNumber,
                        statTotalListenedNumber);

        maxUsageDurationPreferences = 0;
        usageDurationPreferences = 0;
        usagePreviousDurationPreferences = 0;

        clearReportState();
        clearStreamReportState();

        // Aggiornamento contatore canzoni ascoltate
        // Requisiti: la canzone deve aver superato il time limit (default 30s);
        // la canzone non deve essere un commento

        int timeLimit = EncryptedPreferences.getInstance().getInt("song.timeLimit", 30);

        // adobe report del buffer
        if (currSong != null && !currSong.isCommented() && usageDuration > 6) {
            // More than 6 listened seconds of a non-commented track send the first analytics
            // action. More than timeLimit seconds, 30 unless song.timeLimit says otherwise, send
            // the second action and count the song.
            AdobeReportingUtils.buildPlayActionTO(currSong.getTitle(), currSong.getArtist(),
                    currSong.getLicensorName(), currSong.getAlbumTitle(), currSong.getIdbagIsrc(),
                    true,
                    true).trackAction();
        }

        if (currSong != null && !currSong.isCommented() && usageDuration > timeLimit) {

            // adobe report del riconoscimento
            AdobeReportingUtils.buildPlayActionTO(currSong.getTitle(), currSong.getArtist(),
                    currSong.getLicensorName(), currSong.getAlbumTitle(), currSong.getIdbagIsrc(),
                    false,
                    true).trackAction();

            clearStreamReportState();

            if (SessionManager.getInstance().mustCountSongs()
                    || SessionManager.getInstance().isPlatinumProfile()) {
                // Counted and platinum profiles raise the local counter; counted profiles also
                // synchronise it with the server.
                SessionManager.getInstance().incrementSongCounter();

                if (SessionManager.getInstance().mustCountSongs()) {

                    // increment_error holds how many increments failed to reach the server, and
                    // the request carries that number plus one. A null response stores that
                    // number, while a real response resets it to 0, adopts the server counter and
                    // broadcasts the counter change. Example: stored 2 sends 3; if that fails, 3
                    // is stored and the next song sends 4.
                    int tmp = EncryptedPreferences.getInstance().getInt(
                            "increment_error", 0) + 1;

                    counterBL.incrementCounter(tmp, new CounterBL.CounterCallback() {
                        @Override
                        public void counterReceived(CounterResponse counter) {

                            if (counter == null) {
                                int tmp2 = EncryptedPreferences.getInstance()
                                        .getInt("increment_error", 0) + 1;
                                EncryptedPreferences.getInstance()
                                        .putInt("increment_error", tmp2);

                            } else {
                                EncryptedPreferences.getInstance()
                                        .putInt("increment_error", 0);
                                SessionManager.getInstance()
                                        .setSongCounter(counter.getCounter());
                                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(newIntentForLocalBroadcast());
                            }
                        }
                    }, getTag());
                }
            }
        }
    }

    /**
     * Rimuovo la coda persistita e resetto il player
     */
    public static void clearPersistedQueue() {
        // Static helper: sets the persisted queue state to 0, removes the seed, queue and current
        // song keys, then resets QueueManager.
        EncryptedPreferences.getInstance().putInt("queue_state", 0);
        EncryptedPreferences.getInstance().remove("seed_id");
        EncryptedPreferences.getInstance().remove("current_queue");
        EncryptedPreferences.getInstance().remove("current_song");
        QueueManager.getInstance().resetPlayer();
    }

    /**
     * Listens for cast sessions and picks up one already present: a cast state of 3 or 4 at
     * start-up moves playback to the device straight away.
     */
    private void initCast()
    {
            mCastSessionManager = CastContext.getSharedInstance(this).getSessionManager();
            mCastSessionManagerListener = new CastSessionManagerListener();
            mCastSessionManager.addSessionManagerListener(mCastSessionManagerListener, CastSession.class);

            mMediaRouter = MediaRouter.getInstance(getApplicationContext());

            if (CastContext.getSharedInstance(this).getCastState() == 4 || CastContext.getSharedInstance(this).getCastState() == 3) {
                startCasting();
            }
    }

    private boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // Cast is set up only when Google Play services report SUCCESS.
        return api.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Controllo se la notifica del player è presente ed attiva
     *
     * @return True nel caso in cui la notifica sia attiva e presente, false altrimenti
     */
    private boolean isNotificationVisible(int IdNotification) {
        // The notification counts as visible while its open-app PendingIntent exists.
        // FLAG_NO_CREATE returns null instead of creating one, and onCloseNotification and
        // onTaskRemoved cancel the intent. The request code and action must match
        // createNotification.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_NO_CREATE;
        }

        Intent notificationIntent = new Intent("it.reply.streaming.ACTION_OPEN_APP");

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), IdNotification, notificationIntent, flags);

        return pendingIntent != null;
    }

    private boolean isQueueEmpty() {
        // Empty means the plain queue has no tracks and no radio is active.
        return QueueManager.getInstance().getQueue().getCount() == 0 && !QueueManager.getInstance().isRadioActive();
    }

    /**
     * Invio la richiesta di ascolto di una traccia specificata
     *
     * @param paused Boolean che definisce se la riproduzione è in stato di pausa
     */
    private void listen(boolean paused) {
        // Toggles unless playback is already running and paused is true. If nothing is playing,
        // playback starts; if it is playing and paused is false, it pauses.
        if (!isPlaying() || !paused) {
            onPlayPauseClick(false);
        }
    }

    private void loadTrackFromOffset(int offset) {
        // Loads the queue track at offset, passing 1 when the current position is past 0 and 0
        // otherwise.
        QueueManager.getInstance().getQueue().loadTrack(offset, getPlayingStreamCurrentMs() > 0 ? 1 : 0);
    }

    /**
     * Handles a failed URL request. The failed track still becomes current and its info is
     * broadcast so the UI shows it; the queue is marked in error, the player is released and an
     * error state goes out. The queue moves on only if the player had been set to play, which is
     * read before the player is destroyed.
     */
    private void manageErrorRetrievingStream(IStream stream, MMError error, boolean increment) {
        QueueManager mQueueManager = QueueManager.getInstance();

        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Fallita richiesta URL del brano (id=" + stream.getSongId()+ "): " + error.getDescription()));
        }

        sendTrackInfo(stream, false);

        mQueueManager.setCurrentStream(stream);
        mQueueManager.setErrorOccured(true);
        boolean isPlayerPlaying = mMediaPlayer != null && mMediaPlayer.getPlayWhenReady();
        destroyMediaPlayer();

        Intent broadCast = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
        broadCast.putExtra("key_track_id", stream.getSongId());
        broadCast.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 0);
        broadCast.putExtra("error_type", 0);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCast);

        if (isPlayerPlaying) {
            loadNextStream(mQueueManager.getRepeatState() > 0, true, false, increment);
        } else {
            CustomLog.w(TAG, "manageErrorRetrievingStream: player is not ready");
        }
    }

    /**
     * At the end of a track the progress loop stops, and a final broadcast sets progress equal to
     * duration so the UI reaches the end. The next track is loaded, with a repeat state above 0 as
     * cap flag. advActive is cleared before loading and, if it had been set, the plain queue is
     * re-sent afterwards.
     */
    private void manageOnCompletion() {

        QueueManager mQueueManager = QueueManager.getInstance();

        durationHandler.removeCallbacks(durationRunnable);

        if (currentDuration > 0) {
            Intent broadcastIntent = new Intent(
                    "it.reply.streaming.ACTION_PROGRESS_DURATION");
            broadcastIntent.putExtra("progress", currentDuration);
            broadcastIntent.putExtra("duration", currentDuration);

            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
        }

        boolean wasAdvPlaying = advActive;
        advActive = false;

        loadNextStream(mQueueManager.getRepeatState() > 0, true, false, false);

        if (wasAdvPlaying && mQueueManager.getQueueState() == 0) {
            sendUpdateQueue(false);
        }
    }
    /**
     * Espongo le informazioni sulla traccia caricata nel caso in cui provenga da
     * una periferica chromecast
     *
     * @param title    - Titolo del brano in riproduzione
     * @param artist   - Artista del brano in riproduzione
     * @param subtitle - Sottotitolo (nome dell'album)
     * @param coverURL - Url per la copertina
     */
    private void managePlayableFromChromecast(String title, String artist, String subtitle,
                                              String coverURL) {
        // firstStart is cleared once non-remote cast playback is running, then the device's media
        // is shown in the session.
        if (isPlaying() && !castPlayback.isRemotePlaying() && firstStart) {
            firstStart = false;
        }

        updateChromecastMediaSessionMetadata(title, artist, subtitle, coverURL);
    }

    /**
     * Creo l'intent per la notifica del cambio del contatore
     *
     * @return Intent
     */
    private Intent newIntentForLocalBroadcast() {
        // Intent for ACTION_COUNTER_CHANGED, sent locally after the server returns a new counter.
        Intent intent = new Intent();
        intent.setAction("ACTION_COUNTER_CHANGED");
        return intent;
    }

    /**
     * Eseguo tutti i processi per la chiusura della notifica
     */
    private void onCloseNotification() {
        // Closing the notification happens in this order. The track is reported first, while its
        // position is still known; local playback pauses and the service leaves the foreground.
        // The open-app PendingIntent is cancelled so isPlayerNotificationVisible turns false, and
        // the queue reselects the current track. Finally any cast session ends and the service
        // stops.
        handleReport();
        if (!isCasting) {
            pauseMusic(false);
        }
        handleCloseNotification();

        int flags = 0;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        //PendingIntent
        Intent notificationIntent = new Intent("it.reply.streaming.ACTION_OPEN_APP");
        PendingIntent pendingIntent =
        PendingIntent.getActivity(getApplicationContext(), NOTIFICATION_ID, notificationIntent,flags);
        pendingIntent.cancel();


        resetPlayerOnCloseNotification();

        if (mCastSessionManager != null) {
            mCastSessionManager.endCurrentSession(false);
        }

        stopSelfPlayerService();
    }

    /**
     * An empty queue shows the message from getStateError, or the normal state when it returns
     * null.
     */
    private void onEmptyQueue() {
        updatePlaybackState(getStateError());
    }

    /**
     * Refreshes shuffle and repeat from QueueManager and republishes the current song's metadata.
     */
    private void onLoginCompleted() {
        QueueManager.getInstance().refreshShuffle();
        QueueManager.getInstance().refreshRepeat();
        updateCurrentSongMetaData();
    }

    /**
     * Shows any state message, publishes the queue and asks browsers to reload the root.
     */
    private void onMenuReady() {
        //show message if queue is empty
        updatePlaybackState(getStateError());

        updateQueueOnMediaSession();
        notifyChildrenChanged(getString(R.string.player_auto_title));
    }
    /**
     * In offline mode the state message and metadata are refreshed and the last browsed parent is
     * reloaded; onLoadChildren answers it with an empty list while offline.
     */
    private void onOfflineModeEnabled() {
        //show message if queue is empty
        updatePlaybackState(getStateError());

        updateCurrentSongMetaData();

        if (parentId != null)
            notifyChildrenChanged(parentId);
    }

    private void onPlayPauseClick(boolean fromNotification) {
        // Pauses when isPlaying(), otherwise plays; both helpers also send the play-pause and
        // player-state broadcasts.
        if (isPlaying()) {
            pauseAndUpdateStatus(true);
        } else {
            playAndUpdateStatus(true);
        }
    }

    /**
     * Answers the init command with one broadcast describing the current stream, its position and
     * duration, the queue size, the flags and firstStart. Forced repeat-all is applied to
     * QueueManager before the repeat state is read, so the broadcast then carries 1. The next
     * track is included only when the current one is commented.
     */
    private void onPlayerServiceCreated() {
        QueueManager qManager = QueueManager.getInstance();

        Intent currentStreamIntent = new Intent("it.reply.streaming.ACTION_PLAYER_INFO");
        currentStreamIntent.putExtra("key_stream", qManager.getCurrentStream());
        currentStreamIntent.putExtra("key_track_duration_ms", getPlayingStreamTotalMs());
        currentStreamIntent.putExtra("key_track_position_ms", getPlayingStreamCurrentMs());
        currentStreamIntent.putExtra("key_is_playing", isPlaying());
        currentStreamIntent.putExtra("key_total_track_count", qManager.getQueue(false).getCount());
        currentStreamIntent.putExtra("key_shuffle_active",
                QueueManager.getInstance().isShuffleActive());

        QueueManager myQueueManager = QueueManager.getInstance();
        // se è attivo il repeat forzato e non è attivato, lo attivo
        if (FeaturesPermissionManager.isRepeatAllForced()) {
            if (myQueueManager.getRepeatState() != 1) {
                myQueueManager.setRepeatState(1);
            }
        }
        currentStreamIntent.putExtra("key_repeat_state", myQueueManager.getRepeatState());

        currentStreamIntent.putExtra("key_is_radio_active", qManager.isRadioActive());
        currentStreamIntent.putExtra("key_is_comment", qManager.isSongCommented());
        currentStreamIntent.putExtra("key_is_error", qManager.isErrorOccured());

        currentStreamIntent.putExtra("key_next_track",
                qManager.isSongCommented() ? qManager.getNextStream() : null);

        currentStreamIntent.putExtra("key_comment_playlist_available",
                qManager.isCommentAvailable());

        currentStreamIntent.putExtra("key_radio_title",
                qManager.getReportSource());

        currentStreamIntent.putExtra("key_first_start",
                firstStart);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(currentStreamIntent);
    }

    /**
     * A close from the media intent pauses and broadcasts the paused state if something plays,
     * then ends any cast session without stopping the receiver application.
     */
    private void onReceiveMediaIntentCloseAction() {
        if (isPlaying()) {
            pauseMusic(true);
            Intent duration = new Intent("action_player_playpause");
            duration.putExtra("key_track_id", QueueManager.getInstance().getCurrentSongId());
            duration.putExtra("key_player_playpause", 0);
            LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(duration);
            Intent broadCast2 = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
            broadCast2.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 2);
            LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(broadCast2);
        }

        if (mCastSessionManager != null) {
            mCastSessionManager.endCurrentSession(false);
        }
    }

    private void onReceiveMediaIntentToggleActionPlayback() {
        // Here paused means something is running, locally or on a cast device in remote mode, so
        // this branch pauses it.
        boolean paused = (isPlaying() || isCastPlayingRemotely());
        if (paused) {
            pauseMusic(true);
            Intent duration = new Intent("action_player_playpause");
            duration.putExtra("key_track_id", QueueManager.getInstance().getCurrentSongId());
            duration.putExtra("key_player_playpause", 0);
            LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(duration);
            Intent broadCast = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
            broadCast.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 2);
            LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(broadCast);

        } else {
            // playCast resumes a cast session, play resumes the local player. If playback is still
            // not running afterwards, no play broadcast is sent.
            if (isCasting) {
                playCast();
            } else {
                play(true);
            }

            paused = isPlaying() ;
            if (paused) {
                Intent duration = new Intent("action_player_playpause");
                duration.putExtra("key_track_id", QueueManager.getInstance().getCurrentSongId());
                duration.putExtra("key_player_playpause", 1);
                LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(duration);
                Intent broadCast = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
                broadCast.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 3);
                LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(broadCast);
            }
        }
    }


    /**
     * Pauses with a notification refresh, then broadcasts the paused state for the current song
     * id.
     */
    private void pauseAndUpdateStatus(boolean notification) {
        Intent broadCast = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");

        pauseMusic(true);
        Intent duration = new Intent("action_player_playpause");
        duration.putExtra("key_track_id", QueueManager.getInstance().getCurrentSongId());
        duration.putExtra("key_player_playpause", 0);
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(duration);
        broadCast.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 2);
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(broadCast);

    }

    /**
     * Plays with a notification refresh, then broadcasts the playing state for the current song
     * id.
     */
    private void playAndUpdateStatus(boolean notification) {
        Intent broadCast = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
        play(true);
        Intent duration = new Intent("action_player_playpause");
        duration.putExtra("key_track_id", QueueManager.getInstance().getCurrentSongId());
        duration.putExtra("key_player_playpause", 1);
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(duration);
        broadCast.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 3);
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(broadCast);
    }

    /**
     * Procedo con l'impostazione delle variabili e del callback per gestire la connessione tra player
     * locale e player cast
     *
     * @param playable - Canzone oggetto del cast
     * @param seekTo   - Posizione dello stream a partire dalla quale eseguire il cast
     * @param paused   - Stato di riproduzione dello stream
     */
    private void proceedCasting(IStream playable, long seekTo, boolean paused) {
        // The isPlaying value from startCasting arrives as paused. When it is true, the stream
        // plays on the device from seekTo, or a null stream stops the device. Negative positions
        // are clamped to 0, and the session is attached to the router only if the device already
        // plays in non-remote mode. The local player is paused last, so it must exist, which
        // startCasting ensures.
        doLock();
        isCasting = true;
        castPlayback.start();
        if (castPlayback.isPlaying() && !castPlayback.isRemotePlaying()) {
            mMediaRouter.setMediaSessionCompat(mediaSession);
        }

        if (seekTo < 0) {
            seekTo = 0;
        }
        castPlayback.setCurrentStreamPosition(seekTo);

        castPlayback.setCallback(castPlaybackCallback);
        if (paused) {
            if (playable != null) {
                firstStart = false;
                castPlayback.play(playable);
            } else {
                castPlayback.stop(true);
            }
        }

        mMediaPlayer.pause();
    }

    /**
     * Inserisco la stringa relativa allo stream corrente nelle preferenze dell'applicazione
     *
     * @param stream
     */
    private void putCurrentSongKey(IStream stream) {
        // Serialised with Gson and stored under current_song; resetPlayer2 removes it.
        String playerStringified = mGsonBuilder.create().toJson(stream);
        EncryptedPreferences.getInstance().putString2("current_song", playerStringified);
    }

    /**
     * Listens for entering and leaving car mode; onDestroy unregisters it.
     */
    private void registerCarReceiver() {
        CustomLog.d(TAG, "registerCarModeReceiver");
        IntentFilter modeFilter = new IntentFilter();
        modeFilter.addAction(UiModeManager.ACTION_ENTER_CAR_MODE);
        modeFilter.addAction(UiModeManager.ACTION_EXIT_CAR_MODE);
        registerReceiver(mCarModeReceiver, modeFilter);
    }

    private void registerLocalReceiver() {
        // This local filter shadows the noisy-audio intentFilter field.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_auto_menu_updated");
        intentFilter.addAction("it.reply.streaming.ACTION_AUTO_UI_AUDIO");
        intentFilter.addAction("it.reply.streaming.ACTION_SHUFFLE_REFRESH");
        intentFilter.addAction("it.reply.streaming.ACTION_REPEAT_REFRESH");
        intentFilter.addAction("it.reply.streaming.ACTION_AUTO_SEARCH_ERROR");
        intentFilter.addAction("it.reply.streaming.ACTION_AUTO_RETRIEVE_SECTIONS");
        LocalBroadcastManager.getInstance(this).registerReceiver(mPlayerReceiver, intentFilter);

    }

    private void removeCast() {
        // Only when cast was initialised: cast playback is released and the session listener
        // removed.
        if (mCastSessionManager != null) {
            destroyCastPlaybackIfNeeded();
            mCastSessionManager.removeSessionManagerListener(mCastSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Resetto il player
     */
    private void resetPlayerOnCloseNotification() {
        // Broadcasts progress 0 with the last duration, sends state 1 and reselects the current
        // track in the plain queue.
        QueueManager mQueueManager = QueueManager.getInstance();

        Intent broadcastIntent = new Intent("it.reply.streaming.ACTION_PROGRESS_DURATION");
        broadcastIntent.putExtra("progress", 0);
        broadcastIntent.putExtra("duration", currentDuration);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);

        mQueueManager.sendPlayerState(mQueueManager.getCurrentStream(),
                1);
        if (mQueueManager.getCurrentStream() != null) {
            mQueueManager.getQueue()
                    .loadTrack(mQueueManager.getCurrentStream().getSongId(), 0);
        }
    }

    /**
     * Fetches the editorial home. Each GenresSection sets AutoManager's genres path and calls
     * onMenuReady. Login completion runs after both the response and an error, whether sections
     * were found or not.
     */
    private void retrieveHomeSections() {
        editorialBL.doRetrieveEditorialHomeContents(
                new EditorialBL.EditorialCallback() {
                    @Override
                    public void onEditorialHomeRetrieved(EditorialResponse response) {
                        if (response != null && response.getSections() != null) {
                            for (HomeEditorialSection section : response.getSections()) {

                                //sez genres
                                if (section instanceof GenresSection) {
                                    GenresSection genreSection = (GenresSection) section;
                                    AutoManager.getInstance()
                                            .setGenresFullListPath(genreSection
                                                    .getFullListPath());
                                    onMenuReady();
                                }
                            }
                        }
                        onLoginCompleted();
                    }

                    @Override
                    public void onError(MMError e) {
                        onLoginCompleted();
                    }
                }, getTag());
    }
    /**
     * Seeks the local player, or the cast device while casting, and republishes the state. While
     * paused the progress loop is idle, so the new position is broadcast here instead.
     */
    private void seekPlayerTo(long timeMs) {

        if (!isCasting && mMediaPlayer!= null) {

            mMediaPlayer.seekTo(timeMs);
            CustomLog.v(TAG_PLAYERBACKSTATE, "SeekPlayertO");
            updatePlaybackState(null);
        } else {
            if (castPlayback != null) {
                castPlayback.seekTo(timeMs);
                updatePlaybackState(null);

            }
        }

        if (!isPlaying() && QueueManager.getInstance().getCurrentStream() != null) {
            Intent broadcastIntent = new Intent("it.reply.streaming.ACTION_PROGRESS_DURATION");
            broadcastIntent.putExtra("progress", timeMs);
            broadcastIntent.putExtra("duration", currentDuration);

            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Sposto la riproduzione alla posizione fornita
     *
     * @param position Posizione di destinazione
     */
    private void seekTo(long position) {
        // Ignored during an ad, or when neither player exists. The span listened so far is banked
        // before the jump: at 95 000 ms with startTime 30 000 ms, 65 s are added to usageDuration.
        // startTime becomes the target, and a target of 120 000 ms sets
        // usagePreviousDurationPreferences to 120, so the jump does not count as listening. The
        // loop is stopped during the seek and posted again with no delay.
        CustomLog.d(TAG, "seekTo " + position);
        if ((mMediaPlayer != null || castPlayback != null)
                && !advActive) {

            // Blocco il duration handler
            durationHandler.removeCallbacks(durationRunnable);


            // Tengo traccia durata prima dello skip
            int currDuration = (int) (getPlayingStreamCurrentMs() - startTime) / 1000;
            if (currDuration > maxUsageDuration) {
                maxUsageDuration = currDuration;
            }
            usageDuration += currDuration;
            startTime = position;
            usagePreviousDurationPreferences = (int) (position / 1000);

            seekPlayerTo(position);

            // Riallaccio handler
            durationHandler.post(durationRunnable);
        }
    }

    /**
     * Avvio la procedura di invio del report Adobe
     *
     * @param stream Stream oggetto di invio
     */
    private void sendAdobeReport(Playable stream) {

        String albumTitle = "";
        if (stream.getPlaylistName() == null) {
            albumTitle = stream.getAlbumTitle() != null ? stream.getAlbumTitle() : "";
        } else {
            String playlistName = stream.getPlaylistName();

            if (stream.isCommented()) {
                String[] playlistComponent = com.ixdevex.timmusicutils.configuration.Utils
                        .parseCommentedPlaylist(playlistName);
                albumTitle = playlistComponent != null && playlistComponent.length > 2
                        ? playlistComponent[0] : playlistName;

            } else {
                albumTitle = playlistName;
            }
        }

        IStream currentStream = QueueManager.getInstance().getCurrentStream();

        String titleCurrentSong = currentStream != null ? currentStream.getTitle() : null;
        String artistCurrentSong = currentStream != null ? currentStream.getArtist() : null;
        String albumTitleCurrentSong = albumTitle;
    }

    /**
     * Sent as a system broadcast, not through LocalBroadcastManager, and only for counted or
     * platinum profiles.
     */
    private void sendCounterBroadcast() {
        SessionManager sm = SessionManager.getInstance();

        if (sm.mustCountSongs() || sm.isPlatinumProfile()) {
            Intent broadcastIntent = new Intent("com.ixdevex.timusic.ACTION_SONG_COUNTER");
            getApplicationContext().sendBroadcast(broadcastIntent);
        }
    }


    /**
     * Mostro la notifica all'avvio della riproduzione di uno stream
     */
    private void sendNotificationOnMusicStarted() {
        // Shows the notification only while the service is not yet in the foreground; afterwards
        // other callers keep it current.
        if (!isServiceForeground) {
            showPlayerNotification(false);
        }
    }

    /**
     * Informo l'app dello stato attuale del player
     *
     * @param stream Stream al momento caricata dal player
     * @param state  Stato delle playabili
     */
    private void sendPlayerState(IStream stream, int state) {
        // Forwards the state to QueueManager only while nothing is playing.
        if (!isPlaying()) {
            QueueManager.getInstance().sendPlayerState(stream, state);
        }
    }

    /**
     * Procedo con l'invio delle informazioni obbligatorie
     *
     * @param playable           Stream oggetto di invio
     * @param shouldOpenPlayerOn Boolean che definisce il comportamento del player
     */
    private void sendTrackInfo(IStream playable, boolean shouldOpenPlayerOn) {
        // Broadcasts track details for the active queue, which is the radio queue when queue state
        // is not 0. The index counts comments when commentActive is on and skips them otherwise;
        // the cover prefers the local path; the album title is the playlist name when there is
        // one. Commented items also carry the next track's artist, title and cover. Nothing is
        // sent for a null playable or queue.
        QueueManager mQueueManager = QueueManager.getInstance();
        PlayableQueue mPlayableQueue;

        if (mQueueManager.getQueueState() != 0) {
            mPlayableQueue = mQueueManager.getRadioQueue();
        } else {
            mPlayableQueue = mQueueManager.getQueue();
        }

        if (mPlayableQueue != null && playable != null) {

            Intent broadCast = new Intent("it.reply.streaming.ACTION_TRACK_INFO");

            broadCast.putExtra("artist", playable.getArtist());
            broadCast.putExtra("title", playable.getTitle());
            broadCast.putExtra("index",
                    EncryptedPreferences.getInstance().getBoolean("commentActive", false)
                            ? mPlayableQueue.getCurrentPlayableIndex() : mPlayableQueue.getIndexNoComment());
            broadCast.putExtra("total", mPlayableQueue.getCount());
            broadCast.putExtra("key_track_id", playable.getSongId());
            broadCast.putExtra("artistId", playable.getArtistId());
            broadCast.putExtra("albumId", playable.getAlbumId());
            broadCast.putExtra("commented", playable.isCommented());

            broadCast.putExtra("comment_available",
                    playable.isHasComment());

            broadCast.putExtra("open_player", shouldOpenPlayerOn);


            if (playable instanceof Playable) {
                broadCast.putExtra(
                        "cover_url",
                        (((Playable) playable).getCoverPath() != null
                                ? ((Playable) playable).getCoverPath() : ((Playable) playable).getCoverUrl()));
            }
            if (playable instanceof Playable) {
                if (((Playable) playable).getPlaylistName() == null) {
                    broadCast.putExtra("album_title", ((Playable) playable).getAlbumTitle());
                } else {
                    broadCast.putExtra("album_title", ((Playable) playable).getPlaylistName());
                }
            }

            if (playable.isCommented()) {
                IStream next = mPlayableQueue.getNextTrack();
                if (next != null && next instanceof Playable) {
                    broadCast.putExtra("next_artist", next.getArtist());
                    broadCast.putExtra("next_title", next.getTitle());
                    broadCast.putExtra("next_cover",
                            (((Playable) next).getCoverPath() != null
                                    ? ((Playable) next).getCoverPath() : ((Playable) next).getCoverUrl()));
                }
            }

            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCast);

        }
    }

    /**
     * Aggiorno le informazioni relative alla coda attiva nel player
     *
     * @param changeByUser Booleano che definisce se le informazioni da aggiornare hanno origine
     *                     da una richiesta dell'utente
     */
    private void sendUpdateQueue(boolean changeByUser) {
        // Describes the plain queue, even during radio, and persists it before updating the media
        // session queue.
        QueueManager mQueueManager = QueueManager.getInstance();
        Intent broadCastSendUpdateQueue = new Intent("it.reply.streaming.ACTION_QUEUE_CHANGED");

        PlayableQueue qm = mQueueManager.getQueue();
        broadCastSendUpdateQueue.putExtra("index", qm.getIndexNoComment());
        broadCastSendUpdateQueue.putExtra("total", qm.getCount());
        broadCastSendUpdateQueue.putExtra("queueChangedByUser", changeByUser);
        broadCastSendUpdateQueue.putExtra("key_is_playing", isPlaying());

        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(broadCastSendUpdateQueue);


        QueueManager.getInstance().persistQueue();
        updateQueueOnMediaSession();
    }

    private void setCustomAction(PlaybackStateCompat.Builder stateBuilder) {

        // A current song id of 0 means nothing is loaded, so no custom actions are added.
        int currentSongId = QueueManager.getInstance().getCurrentSongId();
        if (currentSongId == 0) {
            return;
        }

        //add favourites action
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            // The favourite action needs the user type, the feature permission and online mode.
            if (FeaturesPermissionManager.canAddtoFavourite()
                    && !SessionManager.getInstance().isOfflineModeEnable()) {
                setCustomActionFavourite(currentSongId, stateBuilder);
            }
        }

        // Shuffle and repeat are offered only outside radio.
        if (!QueueManager.getInstance().isRadioActive()) {
            //set shuffle action
            setCustomActionShuffle(stateBuilder);

            //set repeat action
            setCustomActionRepeat(stateBuilder);
        }


    }

    private void setCustomActionFavourite(int idTrackInt,
                                          PlaybackStateCompat.Builder stateBuilder) {
        // The icon reflects the cached like state, and the song id is placed in key_media_id for
        // onCustomAction.
        boolean liked = CachingManager.getInstance().isLike(idTrackInt, LikeDB.ContentType.SONG);

        int icon = R.drawable.favorite;
        if (liked) {
            icon = R.drawable.favorite_filled;
        }

        CustomLog.d(TAG, "updatePlaybackState, setting Favorite custom action of music " +
                idTrackInt + " current favorite=" + CachingManager.getInstance().isLike(idTrackInt, LikeDB.ContentType.SONG));


        Bundle extrasLabel = new Bundle();
        extrasLabel.putString("key_media_id", String.valueOf(idTrackInt));
        stateBuilder.addCustomAction(new PlaybackStateCompat.CustomAction.Builder(
                "custom_action_like", "favourite", icon)
                .setExtras(extrasLabel).build());
    }

    private void setCustomActionRepeat(PlaybackStateCompat.Builder stateBuilder) {
        int iconR = R.drawable.repeat;

        // Repeat state 1 is the repeat-all state that forced repeat sets, and state 2 makes
        // loadNextStream replay the current track; during radio the plain icon is kept.
        if (!QueueManager.getInstance().isRadioActive()) {
            if (QueueManager.getInstance().getRepeatState() == 1) {
                iconR = R.drawable.repeat_on;
            } else if (QueueManager.getInstance().getRepeatState() == 2) {
                iconR = R.drawable.repeat_one_on;
            }
        }

        CustomLog.d(TAG, "updatePlaybackState, setting repeat custom action. current repeat=" +
                QueueManager.getInstance().getRepeatState());

        Bundle extrasLabel = new Bundle();
        stateBuilder.addCustomAction(new PlaybackStateCompat.CustomAction.Builder(
                "custom_action_repeat", "repeat", iconR)
                .setExtras(extrasLabel).build());
    }

    private void setCustomActionShuffle(PlaybackStateCompat.Builder stateBuilder) {
        int iconS = R.drawable.shuffle;
        // The shuffle-on icon appears only outside radio.
        if (!QueueManager.getInstance().isRadioActive()) {
            if (QueueManager.getInstance().isShuffleActive()) {
                iconS = R.drawable.shuffle_on;
            }
        }

        CustomLog.d(TAG, "updatePlaybackState, setting Shuffle custom action. current shuffle=" +
                QueueManager.getInstance().isShuffleActive());

        Bundle extrasLabel = new Bundle();
        stateBuilder.addCustomAction(new PlaybackStateCompat.CustomAction.Builder(
                "custom_action_shuffle", "shuffle", iconS).setExtras(extrasLabel)
                .build());
    }

    /**
     * Impostazione dei listener per la gestione degli eventi per la notifica
     *
     * @param remoteViews Eventi associati all'ambiente grafico
     */
    private void setListeners(RemoteViews remoteViews) {
        // Each control fires its own broadcast action. They all use request code 0, and they stay
        // separate PendingIntents because their actions differ.
        int flags = 0;
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        Intent nextIntent = new Intent(
                "it.reply.streaming.NEXT");
        PendingIntent pnextIntent = PendingIntent.getBroadcast(
                getApplicationContext(), 0, nextIntent, flags);
        remoteViews.setOnClickPendingIntent(
                R.id.next, pnextIntent);

        Intent prevIntent = new Intent(
                "it.reply.streaming.PREV");
        PendingIntent pprevIntent = PendingIntent.getBroadcast(
                getApplicationContext(), 0, prevIntent, flags);
        remoteViews.setOnClickPendingIntent(
                R.id.prev, pprevIntent);

        Intent playIntent = new Intent(
                "it.reply.streaming.PLAY_PAUSE");
        PendingIntent pplayIntent = PendingIntent.getBroadcast(
                getApplicationContext(), 0, playIntent, flags);
        remoteViews.setOnClickPendingIntent(
                R.id.playpause, pplayIntent);

        Intent closeIntent = new Intent(
                "it.reply.streaming.CLOSE");
        PendingIntent pcloseIntent = PendingIntent
                .getBroadcast(getApplicationContext(), 0,
                        closeIntent, flags);
        remoteViews.setOnClickPendingIntent(
                R.id.closeNotification, pcloseIntent);
    }

    private void setRemoteView(RemoteViews remoteViews, Playable play, String currentSongTitle, Bitmap bitmap,
                               boolean paused) {
        // Without a bitmap the placeholder is shown. The pause icon appears when playing or when
        // paused is true, which is how play(true) gets a pause icon before the player reports
        // playing.
        if (bitmap == null) {
            remoteViews.setImageViewResource(R.id.image, R.drawable.placeholder_dettaglio_brano);
        } else {
            remoteViews.setImageViewBitmap(R.id.image, bitmap);

        }

        remoteViews.setImageViewResource(R.id.playpause,
                (isPlaying() || paused) ? R.drawable.ico_pause_player_big
                        : R.drawable.ico_play_big);

        remoteViews.setTextViewText(R.id.title, currentSongTitle);
        remoteViews.setTextViewText(R.id.artist, play.getArtist());

    }


    private void showCta401Error()
    {
        // Shows the session-expired message in the car UI through the error state.
        updatePlaybackState(com.google.common.base.AppHelpers.getText("auto.error.sessionexpired"));
    }

    private void showNotStreamableDialog() {
        // Asks the app to show the non-streamable dialog and puts the same message into the
        // session error state.
        Intent csTooltip = new Intent("it.reply.streaming.ACTION_SHOW_NOT_STREAMABLE_DIALOG");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(csTooltip);

        updatePlaybackState(StringsManager.getInstance(SharedContextHolder.getInstance()
                .getContext()).getString("content.nonstreamable"));
        CustomLog.d(TAG_PLAYERBACKSTATE, "from ShowNotsTREAMBLEdIALOG");
    }

    /**
     * Porta il service del player in foreground con la notifica indicata
     */
    private void startForegroundPlayerService(int ID, Notification notification) {
        // The flag is set before startForeground so that sendNotificationOnMusicStarted sees the
        // new state.
        isServiceForeground = true;
        startForeground(ID, notification);
    }

    /**
     * Avvio la procedura di gestione dell'ascolto di una radio
     *
     * @param seedId         Identificativo da cui parte l'ascolto della radio
     * @param radioSeedType  Tipo della radio
     * @param reportSource   Fonte che definisce l'apertura della radio
     * @param fromUserAction Boolean che definisce se l'apertura dipenda dall'utente
     */
    private void startRadio(List<Integer> seedId, RadioSeedType radioSeedType, String reportSource,
                            boolean fromUserAction) {

        // Switches to radio queue state 1 and fills the radio queue from the server. Prefetch is
        // reset, shuffle and repeat follow the forced permissions, and the plain queue is
        // unshuffled. The radio queue is dropped when the seed list is a different object from the
        // stored one, and an empty radio queue is created before the request. State 1 is persisted
        // at once.
        QueueManager mQueueManager = QueueManager.getInstance();
        PrefetchManager.getInstance().resetSong();
        mQueueManager.setShuffleActive(FeaturesPermissionManager.isShuffleForced());
        mQueueManager.setRepeatState(FeaturesPermissionManager.isRepeatAllForced()
                ? 1 : 0);
        mQueueManager.getQueue().handleShuffle(false);
        if (seedId != mQueueManager.getSeedId()) {
            mQueueManager.setRadioQueue(null);
        }

        mQueueManager.setQueueState(1);
        mQueueManager.setSeedId(seedId);

        mRadioSeedType = radioSeedType;

        EncryptedPreferences.getInstance()
                .putInt("queue_state", 1);

        QueueManager.getInstance().persistRadioQueue(seedId);

        if (mQueueManager.getRadioQueue() == null) {
            mQueueManager.setRadioQueue(new PlayableQueue(new ArrayList<>()));
            mQueueManager.getRadioQueue().setRadioType(true);
        }

        radioBL.getRadioItems(seedId, radioSeedType, new RadioBL.RadioRequestCallback() {
            @Override
            public void onItemsReceived(RadioResponse radioResponse) {
                // A null response broadcasts an error with error_type 1, while player errors send
                // type 0.
                if (radioResponse == null) {
                    Intent broadCastError = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
                    broadCastError.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 0);
                    broadCastError.putExtra("error_type", 1);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCastError);
                } else {
                    List<Song> songs = radioResponse.getListSongs();
                    List<Playable> playables = new ArrayList<>();
                    for (Song s : songs) {
                        // Each song becomes a Playable. An absent artist, release or id becomes an
                        // empty name or 0, streamable defaults to true, the publishing time is
                        // converted from milliseconds to seconds, and an absent duration becomes
                        // 0.
                        Playable tmpPlay = new Playable(
                                (s.getMainArtist() != null ? s.getMainArtist().getName() : ""),
                                s.getTitle(),
                                "",
                                s.getStreamable() != null ? s.getStreamable().booleanValue() : true,
                                s.getId(),
                                s.getRelease() != null && s.getRelease().getId() != null
                                        ? s.getRelease().getId().intValue() : 0,
                                (s.getMainArtist() != null && s.getMainArtist().getId() != null ? s.getMainArtist().getId().intValue() : 0),
                                s.getCsvGenres(),
                                s.getPublishingDate() != null
                                        ? Long.valueOf(s.getPublishingDate().getTime() / 1000L) : null,
                                s.isFullLenghtSong(),
                                s.getIsrc());

                        tmpPlay.setLicensorName(s.getLicensorName());

                        if (s.getCover() != null) {
                            tmpPlay.setCoverUrl(s.getCover().getLarge());
                            tmpPlay.setSmallCoverUrl(s.getCover().getSmall());
                        }

                        if (s.getCoverLocalPath() != null) {
                            tmpPlay.setCoverPath(s.getCoverLocalPath());
                        }

                        if (s.getRelease() != null) {
                            tmpPlay.setAlbumTitle(s.getRelease().getTitle());
                        }

                        tmpPlay.setDuration(s.getDuration() == null ? 0 : s.getDuration().intValue());

                        playables.add(tmpPlay);
                    }

                    if (mQueueManager.getRadioQueue() != null) {
                        // The new songs replace the radio queue, then the next track loads before
                        // the report source and radio status are broadcast and the session queue
                        // is refreshed.
                        mQueueManager.getRadioQueue().reset(true);
                        mQueueManager.getRadioQueue().replaceWith(playables);
                        mQueueManager.persistRadioQueue();
                    }

                    loadNextStream(false, false, false, false);

                    mQueueManager.setReportSourceFromPlayerService(reportSource);

                    Intent broadCast2 = new Intent("it.reply.streaming.ACTION_RADIO_STATUS_CHANGED");
                    broadCast2.putExtra("status", true);
                    broadCast2.putExtra("key_from_user_input", fromUserAction);
                    broadCast2.putExtra("key_radio_title",
                            QueueManager.getInstance().getReportSource());
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCast2);

                    updateQueueOnMediaSession();
                }
            }
        }, getTag(), null);
    }

    /**
     * Procedura di gestione dello stop del casting
     */
    private void stopCast() {
        // Pauses the cast device. 500 ms later, if it is still connected, its current media is
        // shown, the paused state is sent unless it is in remote mode, and it is paused again.
        if (castPlayback != null) {
            castPlayback.pause();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (castPlayback != null && castPlayback.isConnected()) {
                        QueueManager mQueueManager = QueueManager.getInstance();
                        updateChromecastMediaSessionMetadata(castPlayback.getCurrentStreamTitle(),
                                castPlayback.getCurrentStreamArtist(),
                                castPlayback.getCurrentStreamAlbum(),
                                castPlayback.getCurrentStreamCoverUrl());

                        if (!castPlayback.isRemotePlaying()) {
                            mQueueManager.sendPlayerState(mQueueManager.getCurrentStream(),
                                    2);
                        }

                        castPlayback.pause();
                    }
                }
            }, 500);
        }
    }

    /**
     * Tolgo il service dal foreground
     *
     * @param foreground true per rimuovere anche la notifica
     */
    private void stopForegroundPlayerService(boolean foreground) {
        // Passing true also removes the notification.
        isServiceForeground = false;
        stopForeground(foreground);
    }

    /**
     * Stoppo la riproduzione
     */
    private void stopMusic() {
        // Pauses, releases the local player and clears the current stream.
        pauseMusic(false);
        destroyMediaPlayer();
        QueueManager.getInstance().setCurrentStream(null);
    }

    private void stopSelfPlayerService() {
        // The foreground flag is cleared and the analytics session ended before stopSelf.
        isServiceForeground = false;
        AdobeReportingUtils.mediaTrackSessionEnd();
        stopSelf();
    }

    private void unregisterCarReceiver() {
        // Counterpart of registerCarReceiver, called from onDestroy.
        CustomLog.d(TAG, "unregisterCarModeReceiver");
        unregisterReceiver(mCarModeReceiver);
    }

    /**
     * Eseguo l'update della metadata del mediaSession per permettere
     * il suo update nel relativo player in casting
     *
     * @param title    - Titolo del brano che verrà caricato
     * @param artist   - Artista del brano che verrà caricato
     * @param subtitle - Sottotitolo che verrà caricato come subtitle
     * @param coverUrl - Url della copertina del brano oggetto di cast
     */
    private void updateChromecastMediaSessionMetadata(String title, String artist, String subtitle,
                                                      String coverUrl) {
        // Cast metadata resolves the device's cover through Utils.getImageUrl and passes no
        // bitmap.
        CustomLog.d(TAG, "updateChromecastMediaSessionMetadata title=" + title + ", coverUrl=" + coverUrl);

        updateMediaSessionMetadata(title, artist, subtitle,
                Utils.getImageUrl(coverUrl), null);
    }

    private void updateCurrentSongMetaData() {

        // Nothing is published when no stream is current.
        if (QueueManager.getInstance().getCurrentStream() != null) {
            updateCurrentStreamMediaSessionMetadata(
                    QueueManager.getInstance().getCurrentStream());
        }
    }
    /**
     * Eseguo l'update della metadata del mediaSession per permettere
     * il suo update nel relativo player in locale
     *
     * @param streamPlaying Stream attualmente in riproduzione
     */
    private void updateCurrentStreamMediaSessionMetadata(IStream streamPlaying) {
        // For commented items the album comes from the next track, while title and artist come
        // from the parsed playlist name. Offline tracks read their cover from app storage: a cover
        // URL containing // is stored under its hashCode plus .jpg, and any other value is used as
        // the file name. A failed read falls back to no image; online tracks use the resolved
        // image URL when there is one.
        CustomLog.d(TAG, "updateChromecastMediaSessionMetadata");
        if (streamPlaying == null) {
            updateMediaSessionMetadata("", "",
                    "", null, null);
        } else {
            CustomLog.d(TAG, "updateMediaSession mCurrentStream=" + streamPlaying);


            QueueManager mQueueManager = QueueManager.getInstance();
            PlayableQueue mPlayableQueue;

            if (mQueueManager.getQueueState() != 0) {
                mPlayableQueue = mQueueManager.getRadioQueue();
            } else {
                mPlayableQueue = mQueueManager.getQueue();
            }

            IStream streamToDisplay =
                    !streamPlaying.isCommented() ? streamPlaying : mPlayableQueue.getNextTrack();

            String artistSong = getArtistSong(streamPlaying);

            String albumTitle = streamToDisplay == null ? "" : streamToDisplay.getAlbumTitle();

            String titleSong = getTitleSong(streamPlaying);

            Playable playable = (Playable) streamPlaying;
            String coverUrl = playable.getCoverUrl();

            if (playable.isLocal()) {
                try {
                    String nameImage = coverUrl;
                    if (nameImage != null && nameImage.contains("//")) {
                        nameImage = nameImage.hashCode() + ".jpg";
                    }
                    FileInputStream fs = SharedContextHolder.getInstance().getContext()
                            .openFileInput(nameImage);
                    Bitmap bmp = BitmapFactory.decodeStream(fs);
                    fs.close();

                    updateMediaSessionMetadata(titleSong, artistSong, albumTitle, null, bmp);

                } catch (Exception e) {
                    CustomLog.e(TAG, "Error on update mediasession metadata", e);
                    updateMediaSessionMetadata(titleSong, artistSong, albumTitle, null, null);
                }
            } else {
                String imageUrl = Utils.getImageUrl(coverUrl);

                if (imageUrl != null) {
                    updateMediaSessionMetadata(titleSong, artistSong, albumTitle,
                            imageUrl, null);
                } else {
                    updateMediaSessionMetadata(titleSong, artistSong, albumTitle, null, null);
                }
            }
        }
    }

    /**
     * The duration, in milliseconds, is the full length when StreamManager allows full playback,
     * so 215 s gives 215 000, and 30 000 otherwise. A cover URL wins over a bitmap, and a recycled
     * bitmap is skipped.
     */
    private void updateMediaSessionMetadata(final String title,
                                            final String artist,
                                            final String subtitle,
                                            String coverUrl,
                                            Bitmap bitmap) {


        QueueManager mQueueManager = QueueManager.getInstance();
        PlayableQueue mPlayableQueue;

        if (mQueueManager.getQueueState() != 0) {
            mPlayableQueue = mQueueManager.getRadioQueue();
        } else {
            mPlayableQueue = mQueueManager.getQueue();
        }
        IStream currentStream;

        if (mQueueManager.getCurrentStream() == null) {
            currentStream = null;
        } else {
            // For commented items, the media id, URI and track counts come from the next track in
            // the active queue.
            currentStream =
                    !mQueueManager.getCurrentStream().isCommented() ? mQueueManager
                            .getCurrentStream() : mPlayableQueue.getNextTrack();
        }

        final MediaMetadataCompat.Builder metaDataBuilder = new MediaMetadataCompat.Builder();
        metaDataBuilder.putString("android.media.metadata.TITLE", title);
        metaDataBuilder.putString(
                "android.media.metadata.ARTIST", artist);
        metaDataBuilder.putString(
                "android.media.metadata.ALBUM", subtitle);
        if (currentStream != null) {
            metaDataBuilder.putString("android.media.metadata.MEDIA_ID", "" +
                    currentStream.getSongId());
            metaDataBuilder.putString("android.media.metadata.MEDIA_URI", "" +
                    currentStream.getPlayableUrl());

            if (currentStream instanceof Playable) {
                Playable currentPlayable = Playable.class.cast((currentStream));
                metaDataBuilder.putLong("android.media.metadata.DURATION",
                                        StreamManager.getInstance().canPlayFullStream(currentStream, canPlayFullLength(false))
                                                ? currentPlayable.getDuration() * 1000 : 30000L
                );

                metaDataBuilder.putLong("android.media.metadata.TRACK_NUMBER",
                        mPlayableQueue.getCurrentIndexPlayable(false, currentStream.getSongId()));

                metaDataBuilder
                        .putLong("android.media.metadata.NUM_TRACKS",
                                mPlayableQueue.getAllPlayables(false).size());
            }

        }
        CustomLog.d(TAG, "updateChromecastMediaSessionMetadata bitmap is recycled? " +
                (bitmap != null ? bitmap.isRecycled() : false) +
                ", coverUrl=" + coverUrl);
        if (coverUrl != null) {
            metaDataBuilder.putString("android.media.metadata.ART_URI", coverUrl);
            metaDataBuilder.putString("android.media.metadata.ALBUM_ART_URI", coverUrl);
            metaDataBuilder.putString("android.media.metadata.DISPLAY_ICON_URI", coverUrl);
        } else if (bitmap != null && !bitmap.isRecycled()) {
            metaDataBuilder.putBitmap("android.media.metadata.ALBUM_ART", bitmap);
            metaDataBuilder.putBitmap("android.media.metadata.DISPLAY_ICON", bitmap);
            metaDataBuilder.putBitmap("android.media.metadata.ART", bitmap);
        }

        // Set the metadata for the player.
        final MediaMetadataCompat metadata = metaDataBuilder.build();
        mediaSession.setMetadata(metadata);
    }



    /**
     * Builds and publishes the session playback state: actions, custom actions and position. A
     * non-null error becomes STATE_ERROR with that message; otherwise the state is playing or
     * paused. Nothing happens before the session exists.
     */
    private void updatePlaybackState(String error) {
        if (mediaSession == null)
            return;

        boolean isPlaying = isPlaying();

        if (isPlaying)
            AdobeReportingUtils.mediaTrackPlay();
        else
            AdobeReportingUtils.mediaTrackPause();

        CustomLog.d(TAG, "updatePlaybackState, playback is playing=" + isPlaying);

        long position = getPlayingStreamCurrentMs();

        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions());

        setCustomAction(stateBuilder);

        int state;
        if (error != null) {
            stateBuilder.setErrorMessage(error);
            state = PlaybackStateCompat.STATE_ERROR;
        } else {
            state = isPlaying ? PlaybackStateCompat.STATE_PLAYING :
                    PlaybackStateCompat.STATE_PAUSED;
        }

        stateBuilder.setState(state, position, 1.0f, SystemClock.elapsedRealtime());
        // The active queue item is the current song id, matching the queue item ids, or -1 when
        // none is loaded.
        stateBuilder.setActiveQueueItemId( QueueManager.getInstance().getCurrentSongId() > 0 ?  QueueManager.getInstance().getCurrentSongId(): -1 );
        try {
            CustomLog.v(TAG_PLAYERBACKSTATE, "old state " + mediaSession.getController().getPlaybackState());
            // A state equal to the one already published is not sent again.
            if (mediaSession.getController().getPlaybackState().equals(stateBuilder.build())) {
                CustomLog.v(TAG_PLAYERBACKSTATE, "stati uguali, non aggiorno!");
                return;
            }
        } catch (Exception e) {
            // Stato precedente non disponibile: proseguo con l'aggiornamento
        }
        CustomLog.v(TAG_PLAYERBACKSTATE, "setto stateBuilder.build()");
        mediaSession.setPlaybackState(stateBuilder.build());
    }


    /**
     * Called on each progress tick. The seconds since the previous tick are added only when
     * positive: going from 40 to 41 adds 1, and a jump back adds nothing. The highest position
     * reached is kept, and every report field is written so checkPendingReportAndTracking can
     * replay it. report_stream_shorter stays true while usage is at most the time limit. Track
     * details are saved once, after 6 seconds of a non-commented track.
     */
    private void updatePreferences() {
        int usageDelta = (int) ((getPlayingStreamCurrentMs() / 1000) - usagePreviousDurationPreferences);

        usagePreviousDurationPreferences = (int) getPlayingStreamCurrentMs() / 1000;

        if (((int) getPlayingStreamCurrentMs() / 1000) > maxUsageDurationPreferences) {
            maxUsageDurationPreferences = (int) getPlayingStreamCurrentMs() / 1000;
        }

        if (usageDelta > 0) {
            usageDurationPreferences += usageDelta;
        }

        EncryptedPreferences.getInstance()
                .putString2("report_ticket", currentTicket);
        EncryptedPreferences.getInstance().putInt("report_max_usage_duration",
                maxUsageDurationPreferences);
        EncryptedPreferences.getInstance().putInt("report_usage_duration",
                usageDurationPreferences);
        EncryptedPreferences.getInstance().putBoolean("report_use_full_lenght_token",
                useFullLenghtToken);
        EncryptedPreferences.getInstance().putBoolean("report_current_offline",
                currentOffline);
        EncryptedPreferences.getInstance().putString2("report_report_trigger", reportTrigger);
        EncryptedPreferences.getInstance().putString2("report_report_source",
                QueueManager.getInstance().getReportSource());
        EncryptedPreferences.getInstance().putLong("report_report_timestamp",
                com.ixdevex.utilities.Utils.getReportTimestamp());

        int timeLimit = EncryptedPreferences.getInstance().getInt("song.timeLimit", 30);
        if (usageDurationPreferences > timeLimit) {
            EncryptedPreferences.getInstance().putBoolean("report_stream_shorter", false);
        } else {
            EncryptedPreferences.getInstance().putBoolean("report_stream_shorter", true);
        }

        IStream currSong = QueueManager.getInstance().getCurrentStream();

        if (currSong != null && !currSong.isCommented() && usageDurationPreferences > 6
                && !EncryptedPreferences.getInstance().contains("report_stream_title")) {
            EncryptedPreferences.getInstance().putString2("report_stream_title",
                    currSong.getTitle());
            EncryptedPreferences.getInstance().putString2("report_stream_artist",
                    currSong.getArtist());
            EncryptedPreferences.getInstance().putString2("report_stream_licensor_name",
                    currSong.getLicensorName());
            EncryptedPreferences.getInstance().putString2("report_stream_album_title",
                    currSong.getAlbumTitle());
            EncryptedPreferences.getInstance().putString2("report_stream_isrc",
                    currSong.getIdbagIsrc());
        }
    }

    /**
     * Aggiorno la coda attiva sul media session per lo share delle informazioni
     * relative alla stessa tra i diversi player e l'app
     */
    private void updateQueueOnMediaSession() {
        // Publishes the plain queue as session queue items keyed by song id. During radio the list
        // is empty, and a skip limitation also publishes an empty list. When the session queue was
        // empty before, the current song's metadata is republished too.
        boolean radioisActive = QueueManager.getInstance().isRadioActive();

        PlayableQueue mQueue = QueueManager.getInstance().getQueue(false);
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();

        if (mediaSession != null && mQueue != null && !radioisActive) {

            List<IStream> streamToPlay = mQueue.getAllPlayables(false);
            for (IStream song : streamToPlay) {
                MediaDescriptionCompat.Builder abstractSong =
                        new MediaDescriptionCompat.Builder()
                                .setMediaId(String.valueOf(song.getSongId()));

                abstractSong.setTitle(song.getTitle());
                abstractSong.setSubtitle(song.getArtist());
                abstractSong.setDescription(song.getLicensorName());

                String url = Utils.getImageUrl(song.getCoverUrl());
                if (url != null) {
                    abstractSong.setIconUri(Uri.parse(url));
                }

                MediaSessionCompat.QueueItem qI =
                        new MediaSessionCompat.QueueItem(abstractSong.build(), song.getSongId());
                queue.add(qI);
            }
        }

        List<MediaSessionCompat.QueueItem> queueOnMediaSession = mediaSession.getController().getQueue();
        if (!FeaturesPermissionManager.hasSkipLimitation()) {
            mediaSession.setQueue(queue);
        } else {
            mediaSession.setQueue(new ArrayList<>());
        }

        if(queueOnMediaSession == null || queueOnMediaSession.isEmpty()){
            updateCurrentSongMetaData();
        }

        mediaSession.setQueueTitle(getString(R.string.queue_title));
    }

    /**
     * Metodo di azione da eseguire in caso di root detected
     *
     * @param rooted flag per identificare se il dispositivo è rooted
     */
    @Override
    public final void onRootCheckResult(boolean rooted) {
        // Result of the root check started in onCreate: a rooted device only gets the message,
        // otherwise car login starts.
        if (rooted) {
            updatePlaybackState(SharedContextHolder.getInstance()
                    .getContext()
                    .getString(R.string.root_detected_dialog_message));

        } else {
            doLoginAuto();
        }

    }

    /**
     * Metodo di callback che viene invocato dal runtime Android quando viene eseguita l'istanza del service per il player
     */
    @Override
    public final void onCreate() {

        // The start-up order matters. A pending report is replayed first, and its keys are cleared
        // if that throws. The handler and business logic exist before any command can arrive, and
        // the media session is built before initCast, whose listener writes to it.
        CustomLog.d(TAG, "[PlayerService onCreate]");
        super.onCreate();

        // send information about the auto state
        try {
            autoStateTracker.sendAutoState();
        } catch (Throwable t) {
            CustomLog.d(TAG, "Exception on sendAutoState");
        }

        try {
            checkPendingReportAndTracking();
        } catch (Throwable t) {
            // clear pending report parameters
            clearReportState();
            clearStreamReportState();
            CustomLog.d(TAG, t.toString());
        }

        // inizializzo  queue items
        mAutoCurrentSongList = new ArrayList<>();
        mAutoReportSource = null;

        // Handler sul main looper per la gestione dei comandi
        mServiceHandler = new ServiceHandler(Looper.getMainLooper());

        // Inizializzo il business logic
        streamingBL = new StreamingBL();
        radioBL = new RadioBL();
        historyBL = new MyHistoryBL();
        myMusicBL = new MyMusicBL();
        myPlaylistBL = new MyPlaylistBL();
        counterBL = new CounterBL();
        editorialBL = new EditorialBL();
        mSongsCollectionBL = new SongsCollectionBL();
        mCtaBL = new CtaBL();
        mSearchBL = new SearchBL();

        // The lock period and duration come from preferences, defaulting to 600 and 181.
        int lock_period = EncryptedPreferences.getInstance().getInt("playerLockPeriod", 600);
        int lock_timeout =  EncryptedPreferences.getInstance().getInt("playerLockDuration", 181);
        mMultiDeviceLockManager = new MultiDeviceLockManager(lock_period, lock_timeout, TAG, this);

        //Error receiver
        registerReceiver(errorReceiver, new IntentFilter("it.reply.error.LOGIN"));
        // Init local player
        createMediaPlayerIfNeeded();

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q, other apps are not allowed to capture this service's audio.
            mAudioManager.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_NONE);
        }

        // The headset and noisy-audio receivers are registered here and again by
        // registerAudioFocusAndReceivers on each local start.
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        registerReceiver(myNoisyAudioStreamReceiver, intentFilter);

        createMediaSession();

        // Cast is set up only with Play services; any failure in initCast is logged and the
        // service continues with local playback only.
        if (isGooglePlayServicesAvailable(this)) {
            try {
                initCast();
            } catch (Throwable ex) {
                CustomLog.e(TAG, Log.getStackTraceString(ex));
            }
        }

        // Eseguo il login solo se siamo in auto
        UiModeManager uiModeManager =
                (UiModeManager) SharedContextHolder.getInstance().getContext().getSystemService(UI_MODE_SERVICE);

        // Only in car mode is login started here, after a 300 ms delay. The result arrives in
        // onRootCheckResult. Elsewhere the current state or message is published at once.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // HexCodec.instance is created if absent before the root check runs.
                    if (HexCodec.instance == null) {
                        HexCodec.instance = new HexCodec();
                    }
                    ExecutorService rootCheckExecutor = Executors.newSingleThreadExecutor();
                    new RootCheckTask(PlayerService.this)
                            .executeOnExecutor(rootCheckExecutor, new Void[]{});
                    // shutdown lets the submitted root check finish while refusing further work,
                    // so the thread ends afterwards.
                    rootCheckExecutor.shutdown();
                }
            }, 300);
        } else {
            updatePlaybackState(getStateError());
        }

    }

    /**
     * Metodo di callback che viene invocato dal runtime Android prima di distruggere l'istanza del service per il player
     */
    @Override
    public final void onDestroy() {
        // Teardown runs in this order: lock manager, session, focus and receivers, cast, progress
        // loop, foreground state, notification receiver, car and local receivers, error receiver,
        // then the player.
        CustomLog.d(TAG, "[PlayerService onDestroy]");
        super.onDestroy();

        // Service is being killed, so make sure we release our resources

        mMultiDeviceLockManager.stopAndDestroy();

        if (mediaSession != null) {
            mediaSession.release();
        }

        abandonAudioFocusAndBluetooth();

        removeCast();

        // Rimuovo il Duration Handler se esiste
        if (durationHandler != null)
            durationHandler.removeCallbacks(durationRunnable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForegroundPlayerService(true);
        }
        NotificationReceiverHelper.unregisterNotificationReceiver();

        unregisterCarReceiver();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPlayerReceiver);

        unregisterReceiver(errorReceiver);

        destroyMediaPlayer();
        mediaSession.setActive(false);

    }

    @Override
    public final MediaBrowserServiceCompat.BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid,
                                                                 Bundle rootHints) {
        CustomLog.d(TAG, "onGetRoot");
        // Only callers listed in allowed_media_browser_callers may browse. An unknown caller, or
        // any error while checking, gets null, which refuses the connection.
        PackageValidator validator = new PackageValidator(this, R.xml.allowed_media_browser_callers);
        try {
            if (!validator.isKnownCaller(clientPackageName, clientUid)) {
                return null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
        return new MediaBrowserServiceCompat.BrowserRoot(getString(R.string.player_auto_title), null);
    }

    @Override
    public final void onLoadChildren(@NonNull String parentId,
                                     @NonNull MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Offline mode answers with an empty list. Without a genres path the result is detached
        // and left pending. The root id loads the root list asynchronously, and an empty id gets
        // an empty list at once. Other ids outside the root list and my music load a playlist,
        // which fills mAutoCurrentSongList and mAutoReportSource; the rest load details. detach
        // must come before any later sendResult.
        autoStateTracker.sendAutoStateChanged();
        this.parentId = parentId;
        CustomLog.d(TAG, "onLoadChildren");
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        if (SessionManager.getInstance().isOfflineModeEnable()) {
            result.detach();
            result.sendResult(new ArrayList<>());
            return;
        }

        if (!AutoManager.getInstance().hasGenreFullListPath()) {
            result.detach();
        } else if (getString(R.string.player_auto_title).equals(parentId)) {
            result.detach();
            AutoManager.getInstance().retrieveRootListAsync(myPlaylistBL, myMusicBL, editorialBL,
                    AutoManager.getInstance().createRootCounter(), new AutoManager.Callback() {
                        @Override
                        public void onMusicCatalogReady(List<MediaBrowserCompat.MediaItem> items) {
                            result.sendResult(items);
                        }
                    });
        } else if (TextUtils.isEmpty(parentId)) {
            result.sendResult(mediaItems);
        } else if (!AutoManager.getInstance().isElementOfRootList(parentId)
                && !AutoManager.getInstance().isMyMusicElement(parentId)) {
            result.detach();
            AutoManager.getInstance().retrievePlaylistAsync(mSongsCollectionBL, mAutoCurrentSongList, parentId,
                    new AutoManager.PlaylistDetailCallback() {
                        @Override
                        public void onMusicCatalogReady(List<MediaBrowserCompat.MediaItem> items, Playlist playlist) {
                            if (playlist != null) {
                                mAutoReportSource = playlist.getReportSource();
                            } else {
                                mAutoReportSource = null;
                            }
                            result.sendResult(items);
                        }
                    });
        } else {
            result.detach();
            AutoManager.getInstance().retrieveDetailAsync(editorialBL, parentId, new AutoManager.Callback() {
                @Override
                public void onMusicCatalogReady(List<MediaBrowserCompat.MediaItem> items) {
                    result.sendResult(items);
                }
            });
        }
    }

    /**
     * Metodo di callback che viene invocato dal runtime Android quando il task utente viene rimosso
     */
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Mirrors closing the notification: the track is reported, reselected in the queue and
        // paused if local, the player is released, the service leaves the foreground and the
        // open-app intent is cancelled. firstStart returns to true, so the next play reloads the
        // track.
        CustomLog.d(TAG, "[PlayerService onTaskRemoved]");
        super.onTaskRemoved(rootIntent);

        handleReport();

        QueueManager qm = QueueManager.getInstance();
        if (qm.getCurrentStream() != null) {
            qm.getQueue()
                    .loadTrack(qm.getCurrentStream().getSongId(), 0);
        }
        if (!isCasting) {
            pauseMusic(false);
        }
        destroyMediaPlayer();
        handleCloseNotification();
        int flags = 0;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        Intent notificationIntent = new Intent("it.reply.streaming.ACTION_OPEN_APP");
        PendingIntent pendingIntent =
                PendingIntent.getActivity(getApplicationContext(), NOTIFICATION_ID, notificationIntent,flags);
        pendingIntent.cancel();

        firstStart = true;

        stopSelfPlayerService();
    }

    /**
     * Metodo di callback che viene invocato quando una nuova intent viene lanciata sul service del player
     *
     * @return START_STICKY
     */
    @Override
    public final int onStartCommand(Intent intent, int flags,
                                    int startId) {
        CustomLog.d(TAG, "[PlayerService startCommand]");

        // Forced shuffle and repeat, or the saved repeat state, are applied on the first command
        // only.
        if (firstInit) {
            // the first shuffle is based on shuffle forced permission
            if (FeaturesPermissionManager.isShuffleForced()) {
                QueueManager.getInstance().setShuffle();
            }

            // the first repeat is based on repeat forced permission
            if (FeaturesPermissionManager.isRepeatAllForced()) {
                QueueManager.getInstance().setRepeatStateAndUpdatePreference(1);
            } else {
                int savedRepeat =
                        EncryptedPreferences.getInstance().getInt("repeateState", 0);
                QueueManager.getInstance().setRepeatState(savedRepeat);
            }

            firstInit = false;
        }

        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;

        Bundle extras = new Bundle();

        // A restart with a null intent, or an intent without extras, posts nothing. START_STICKY
        // asks the system to recreate the service after it is killed.
        if (intent != null) {
            if (intent.getExtras() != null) {
                extras.putAll(intent.getExtras());
                msg.setData(intent.getExtras());
                mServiceHandler.sendMessage(msg);
            }
        }

        return START_STICKY;
    }

    /**
     * Leaves the foreground and removes the notification.
     */
    private void handleCloseNotification() {
        stopForegroundPlayerService(true);
    }

    /**
     * Carico il brano successivo
     *
     * @param doCapAtQueueLength        Passato al caricamento della traccia successiva della coda
     * @param fromCompletion            True se richiesto al termine della riproduzione
     * @param forceNoComment            True per saltare i commenti
     * @param openPlayerOnLoadCompleted True per aprire il player a caricamento completato
     */
    public void loadNextStream(boolean doCapAtQueueLength, boolean fromCompletion,
                               boolean forceNoComment, boolean openPlayerOnLoadCompleted) {

        // Picks and starts the next track of the active queue, which is the radio queue when queue
        // state is not 0; a completion is first reported to analytics.
        if (fromCompletion) {
            AdobeReportingUtils.mediaTrackComplete();
        }

        IStream stream = null;
        QueueManager mQueueManager = QueueManager.getInstance();
        mQueueManager.setErrorOccured(false);
        PlayableQueue mPlayableQueue;

        if (mQueueManager.getQueueState() != 0) {
            mPlayableQueue = mQueueManager.getRadioQueue();
        } else {
            mPlayableQueue = mQueueManager.getQueue();
        }

        // The outgoing track is reported only if one is current, the player exists and playback
        // has started before.
        if (mQueueManager.getCurrentStream() != null && mMediaPlayer != null && !firstStart) {
            handleReport();
        }

        reportTrigger = "user";

        if (fromCompletion) {
            // Repeat state 2 on completion replays the current track; otherwise the queue
            // advances.
            if (mQueueManager.getRepeatState() == 2) {
                stream = mQueueManager.getCurrentStream();
            } else {
                stream = mPlayableQueue.loadNextTrack(doCapAtQueueLength);
                // Commented tracks are skipped by recursion when comments are off or
                // forceNoComment is set.
                if (stream != null && stream.isCommented()) {
                    // salto i commenti se disattivati o se richiesto
                    if (!EncryptedPreferences.getInstance().getBoolean("commentActive", false) || forceNoComment) {
                        loadNextStream(doCapAtQueueLength, true, forceNoComment, false);
                        return;
                    }
                }
            }
        } else {
            stream = mPlayableQueue.loadNextTrack(doCapAtQueueLength);
            if (stream != null && stream.isCommented()) {
                // salto i commenti se disattivati o se richiesto
                if (!EncryptedPreferences.getInstance().getBoolean("commentActive", false) || forceNoComment) {
                    loadNextStream(doCapAtQueueLength, false, forceNoComment, openPlayerOnLoadCompleted);
                    return;
                }
            }
        }

        // When there is no next track: the radio, state 1, restarts with the same seed and type.
        // State 2 with a track count that is a multiple of 100, 0 included, fetches the next 100
        // favourites and tries again; with mixHistoryOffset at 200 the request uses offset 200 and
        // count 100. Otherwise the queue has ended: the player is released, state 1 and a paused
        // broadcast go out, the first queue track becomes current, and in car mode the state
        // message is shown.
        if (stream == null) {

            // se siamo in radio voglio far ripartire la radio dallo stesso seed
            // cosi continuiamo ad ascoltare qualcosa

            if (mQueueManager.getQueueState() == 1) {

                startRadio(mQueueManager.getSeedId(),
                        mRadioSeedType,
                        QueueManager.getInstance().getReportSource(),
                        false);
            } else if (mQueueManager.getQueueState() == 2 && mQueueManager.getQueue() != null
                    && mQueueManager.getQueue().getCount() % 100 == 0) {
                final int offset = mixHistoryOffset;
                mixHistoryOffset += 100;
                QueueManager.getInstance().setQueueState(2);
                EncryptedPreferences.getInstance().putInt("queue_state", 2);
                myMusicBL.doRetrieveMyMusicSongs(offset, 100, MyFavouriteRequestParams.SortOrder.DESC, new MyMusicBL.MyMusicSongsCallback() {
                            // aggiunge i brani successivi alla coda
                            @Override
                            public void onMyMusicSongsRetrieved(SongsResponse songsResponse) {
                                List<Song> response = songsResponse.getSongs();
                                List<Playable> tracksToSet = new ArrayList<>();
                                for (int i = 0; i < response.size(); i++) {
                                    Song song = response.get(i);
                                    String artistName = song.getMainArtist() != null ? song.getMainArtist().getName() : "";
                                    Playable playable = SongUtils.fromSongToPlayable(song, artistName, true, "TODO", false, false);
                                    tracksToSet.add(playable);
                                }
                                QueueManager.getInstance().getQueue().insertTracks(tracksToSet);
                                loadNextStream(doCapAtQueueLength, false, false, false);
                            }

                            public void onError(MMError error) {
                                destroyMediaPlayer();
                                QueueManager.getInstance().sendPlayerState(
                                        QueueManager.getInstance().getCurrentStream(), 1);
                                Toast.makeText(getApplicationContext(), R.string.player_content_error, Toast.LENGTH_LONG).show();
                            }
                        },
                        getTag());
            } else {
                destroyMediaPlayer();
                QueueManager.getInstance().sendPlayerState(mQueueManager.getCurrentStream(),
                        1);
                //dopo questo seek ripropongo il brano che ultimamente era in play
                PrefetchManager.getInstance().resetSong();
                Intent duration = new Intent("action_player_playpause");
                duration.putExtra("key_track_id", QueueManager.getInstance().getCurrentSongId());
                duration.putExtra("key_player_playpause", 0);
                LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(duration);
                mQueueManager.setCurrentStream(mQueueManager.getQueue().getFirstQueueTrack());
                putCurrentSongKey(mQueueManager.getCurrentStream());
                if (isPlayerNotificationVisible()) {
                    showPlayerNotification(false);
                }
                UiModeManager uiModeManager =
                        (UiModeManager) SharedContextHolder.getInstance().getContext().getSystemService(UI_MODE_SERVICE);

                if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
                    updatePlaybackState(getStateError());
                }
            }
        } else {

            CustomLog.d(TAG, "Play song: " + stream.getTitle());

            // Offline files are not used while casting.
            OfflineManager.KeyPair localFile =
                    isCasting ? null : OfflineManager.getInstance().controlLocalFile(stream.getSongId());

            // For an offline file with a valid offline subscription: if the counter allows a full
            // play, the file path and its keys are set and the track plays with the file's ticket.
            // Out of credit, offline mode stops and shows the track, while online mode requests a
            // preview with fixed format arguments.
            if (localFile != null && SessionManager.getInstance().isThereAValidSubscription4Offline()) {
                final Playable p = (Playable) stream;

                if (canPlayFullLength(true)) {

                    currentTicket = localFile.ticket;
                    currentOffline = true;
                    useFullLenghtToken = false;

                    p.setRemotePublicKey(localFile.remotePublicKey);
                    p.setLocalPrivateKey(localFile.localPrivateKey);

                    p.setPlayableUrl(
                            getFileStreamPath(Integer.toString(stream.getSongId()) + ".dat")
                                    .getAbsolutePath());

                    doPlay(stream, true, null, openPlayerOnLoadCompleted);
                } else {
                    // esaurito credito
                    if (SessionManager.getInstance().isOfflineModeEnable()) {
                        stopMusic();
                        mQueueManager.setCurrentStream(stream);
                        sendTrackInfo(stream, false);
                        QueueManager.getInstance()
                                .sendPlayerState(mQueueManager.getCurrentStream(),
                                        1);
                    } else {

                        StreamingBL.StreamingCallback callback =
                                getCallbackRequestRemoteStreaming(stream, false, openPlayerOnLoadCompleted);

                        streamingBL.doRetrievePreviewContent(stream.getSongId(),
                                "aac",
                                "mp4",
                                "https",
                                "tim",
                                callback, getTag());
                    }
                }
            } else if (!isCasting && PrefetchManager.getInstance().isSongBuffered(stream.getSongId())) {
                // A track buffered by doPlay's prefetch plays from memory with the prefetch
                // ticket; the counter broadcast is sent here because no streaming request follows.
                currentTicket =
                        PrefetchManager.getInstance().getCurrentTicket();
                useFullLenghtToken =
                        PrefetchManager.getInstance().isUseFullLenghtToken();
                currentOffline = false;

                sendCounterBroadcast();

                doPlay(stream, true,
                        PrefetchManager.getInstance().getSongBuffer(),
                        openPlayerOnLoadCompleted);
            } else {
                // modalita offline attiva ma il brano non e' stato scaricato. Salto in nextTrack
                if (SessionManager.getInstance().isOfflineModeEnable()) {
                    // Offline mode without a downloaded file skips to the next track; the
                    // recursion ends when the queue returns no track.
                    loadNextStream(false, false, false, openPlayerOnLoadCompleted);
                    return;
                }

                if (!stream.isStreamable()) {
                    // A non-streamable track shows the dialog and is skipped 500 ms later.
                    showNotStreamableDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNextStream(false, false, false, openPlayerOnLoadCompleted);
                        }
                    }, 500);

                } else {
                    StreamingBL.StreamingCallback callback =
                            getCallbackRequestRemoteStreaming(stream, true, openPlayerOnLoadCompleted);
                    // Remote streaming: the callback calls doPlay once the URL arrives.
                    requestRemoteStreaming(stream, callback);
                }
            }
        }

    }

    /**
     * @param commentOff True per saltare i commenti durante il caricamento del brano precedente
     */
    public void loadPreviousStream(boolean commentOff) {
        // Works like loadNextStream, backwards, on the active queue. A one-track queue does
        // nothing, and no previous track does nothing either. The track being left is reported,
        // and commented tracks are skipped when commentOff is set or comments are off. Offline
        // files, credit and previews are handled as in loadNextStream; a non-streamable track
        // shows the dialog and then loads the next track instead.
        IStream stream;
        QueueManager mQueueManager = QueueManager.getInstance();
        mQueueManager.setErrorOccured(false);
        PlayableQueue mPlayableQueue;

        if (mQueueManager.getQueueState() != 0) {
            mPlayableQueue = mQueueManager.getRadioQueue();
        } else {
            mPlayableQueue = mQueueManager.getQueue();
        }


        if (mPlayableQueue.getCount() == 1) {
            // nessuna traccia precedente quindi nessuna operazione
            return;
        }

        stream = mPlayableQueue.loadPrevTrack();

        if (stream != null) {

            handleReport();

            if (stream.isCommented() && (commentOff || !EncryptedPreferences.getInstance().getBoolean("commentActive", false))) {
                loadPreviousStream(commentOff);
                return;
            }

            OfflineManager.KeyPair localFile =
                    isCasting ? null : OfflineManager.getInstance().controlLocalFile(stream.getSongId());

            if (localFile != null && SessionManager.getInstance().isThereAValidSubscription4Offline()) {
                final Playable p = (Playable) stream;


                if (canPlayFullLength(true)) {

                    currentTicket = localFile.ticket;
                    currentOffline = true;
                    useFullLenghtToken = false;

                    p.setRemotePublicKey(localFile.remotePublicKey);
                    p.setLocalPrivateKey(localFile.localPrivateKey);

                    p.setPlayableUrl(
                            getFileStreamPath(Integer.toString(stream.getSongId()) + ".dat")
                                    .getAbsolutePath());
                    doPlay(stream, true, null, false);
                } else {
                    // esaurito credito
                    if (SessionManager.getInstance().isOfflineModeEnable()) {
                        stopMusic();
                        mQueueManager.setCurrentStream(stream);
                        sendTrackInfo(stream, false);
                        QueueManager.getInstance()
                                .sendPlayerState(stream,
                                        1);
                    } else {
                        StreamingBL.StreamingCallback callback =
                                getCallbackRequestRemoteStreaming(stream, false, false);

                        streamingBL.doRetrievePreviewContent(stream.getSongId(),
                                "aac",
                                "mp4",
                                "https",
                                "tim",
                                callback, getTag());
                    }
                }
            } else if (stream.isStreamable()) {
                StreamingBL.StreamingCallback callback =
                        getCallbackRequestRemoteStreaming(stream, true, false);
                requestRemoteStreaming(stream, callback);
            } else {
                showNotStreamableDialog();
                loadNextStream(false, false, false, false);
            }

        }
    }


    /**
     * Metodo per riprodurre il brano precedente della coda
     */
    public final void playPreviousTrack() {

        // Entro i primi 3 secondi passo al brano precedente, altrimenti riparto dall'inizio
        if (getPlayingStreamCurrentMs() < 3000 && !QueueManager.getInstance().isRadioActive()) {
            // Example: at 2 500 ms the previous track loads; at 4 000 ms, or at any position
            // during radio, the track restarts at 0.
            loadPreviousStream(false);
        } else {
            seekTo(0);
        }
    }

    public long getPlayingStreamCurrentMs() {
        // Cast in remote mode reports the last position seen locally; with no player at all the
        // result is 0.
        if (isCasting && castPlayback != null) {
            if (!castPlayback.isRemotePlaying()) {
                return castPlayback.getCurrentStreamPosition();
            } else {
                return castPlayback.getLastLocalCastPosition();
            }
        } else {
            if (mMediaPlayer != null) {
                return mMediaPlayer.getCurrentPositionMs();
            }
        }
        return 0L;
    }

    public long getPlayingStreamTotalMs() {
        // currentDuration is returned when casting in remote mode or when no local player exists.
        if (isCasting) {
            if (castPlayback != null && !castPlayback.isRemotePlaying()) {
                return castPlayback.getDuration();
            }
        } else if (mMediaPlayer != null) {
            return mMediaPlayer.getDuration();
        }
        return currentDuration;
    }
    /**
     * Eseguo il reset puntuale del player
     */
    public final void resetPlayer2() {
        // Resetto tutto

        QueueManager mQueueManager = QueueManager.getInstance();

        // Full reset: report, clear the radio and plain queues, apply forced repeat and shuffle,
        // clear the current stream and its saved key, release the player, broadcast and persist
        // the empty queue, leave the foreground and stop the service.
        handleReport();

        mQueueManager.resetRadio();
        mQueueManager.setQueue(new PlayableQueue(new ArrayList<>()));
        mQueueManager.setRepeatState(FeaturesPermissionManager.isRepeatAllForced() ? 1 : 0);
        mQueueManager.setShuffleActive(FeaturesPermissionManager.isShuffleForced());
        mQueueManager.setCurrentStream(null);
        EncryptedPreferences.getInstance().remove("current_song");

        destroyMediaPlayer();

        sendUpdateQueue(true);
        handleCloseNotification();
        stopSelfPlayerService();
    }

    public boolean isCastPlayingRemotely() {
        // Also true while the local player plays; for cast it requires a playing state in remote
        // mode. freezeMusic reaches it only after isPlaying() was false, so there the local clause
        // cannot hold.
        return ((!isCasting && mMediaPlayer != null && mMediaPlayer.isPlaying())
                || (isCasting && castPlayback != null && isCastPlaying(castPlayback.getState())
                && castPlayback.isRemotePlaying())
        );
    }

    /**
     * Controllo se il commento è disponibile
     *
     * @return True se il commento è disponibile
     */
    public boolean isCommentAvailable() {
        // False when no stream is current.
        IStream currentStream = QueueManager.getInstance().getCurrentStream();
        return currentStream != null && currentStream.isHasComment();
    }

    public boolean isPlaying() {
        // True when the local player plays, or when the cast device is in a playing state and not
        // in remote mode; remote-mode casting counts as not playing.
        return ((!isCasting && mMediaPlayer != null && mMediaPlayer.isPlaying()) || (isCasting && castPlayback != null && isCastPlaying(castPlayback.getState()) && !castPlayback.isRemotePlaying()));
    }

    /**
     * Se abilitato, mostro la notifica del player
     *
     * @param paused Boolean per la gestione della riproduzione
     */
    public final void showPlayerNotification(final boolean paused) {
        // The current stream is cast to Playable, and nothing happens when none is current.
        // Offline tracks read their cover from app storage with the same naming rule as the
        // session metadata. A failed read, and any online track, load the cover over the network,
        // and the notification is built when the image answer arrives.
        final Playable currentSong = (Playable) getCurrentStream();

        if (currentSong != null) {
            final String coverUrl = currentSong.getCoverUrl();

            if (currentSong.isLocal()) {
                try {
                    String nameImage = coverUrl;
                    if (nameImage != null && nameImage.contains("//")) {
                        nameImage = nameImage.hashCode() + ".jpg";
                    }

                    FileInputStream fs = this
                            .openFileInput(nameImage);
                    Bitmap bmp = BitmapFactory.decodeStream(fs);
                    fs.close();
                    createNotification(currentSong, bmp, paused);

                } catch (Exception e) {
                    e.printStackTrace();

                    getImageFromNetwork(currentSong.getCoverUrl(), currentSong, paused);
                }

            } else {
                getImageFromNetwork(currentSong.getCoverUrl(), currentSong, paused);
            }
        }
    }

    /**
     * Avvio il casting nel caso in cui sia stata rilevata una periferica per
     * la riproduzione multimediale
     */
    public final void startCasting()
    {
        // Moves playback to the cast device. The current stream, the playing state and the
        // position are captured before the local player is paused. Focus and receivers are given
        // up while isCasting is still false. A locally stored track first gets a remote streaming
        // URL and ticket, and casting continues from that callback; other tracks go straight to
        // proceedCasting.
        final IStream stream = QueueManager.getInstance().getCurrentStream();

        final boolean isPlaying = isPlaying();

        // The local player must exist because proceedCasting pauses it.
        createMediaPlayerIfNeeded();

        abandonAudioFocusAndBluetooth();

        final long currentPosition = getPlayingStreamCurrentMs();

        createCastPlaybackIfNeeded();

        if (stream != null && stream.isLocal()) {
            Playable currentPlayable = (Playable)stream;
            StreamingBL.StreamingCallback callback = new StreamingBL.StreamingCallback()
            {
                @Override
                public void onStreamingRetrieved(StreamingFullengthBinaryResponse streamingResponse, boolean noCounter)
                {
                    currentPlayable.setPlayableUrl(streamingResponse.getUrl());
                    currentTicket       = streamingResponse.getTicket();
                    currentOffline      = false;
                    useFullLenghtToken  = noCounter;

                    proceedCasting(currentPlayable, currentPosition, isPlaying);
                }

                @Override
                public void onError(MMError error)
                {
                    manageErrorRetrievingStream(stream, error, false);
                }
            };

            requestRemoteStreaming(stream, callback);
        } else {
            proceedCasting(stream, currentPosition, isPlaying);
        }
    }

    /**
     * Returns playback to the local player. isCasting is cleared first so that position and
     * playing queries read the local player; cast playback is then destroyed and focus requested.
     * After 500 ms the current track, from its offline file if there is one, is prepared, seeked
     * to lastCastPosition, briefly marked playing and then paused, so it ends paused at the cast
     * position. The saved cast values are reset, and with no current track playback is stopped.
     */
    public final void switchToLocalPlayback()
    {
        final QueueManager qm = QueueManager.getInstance();

        final IStream current = qm.getCurrentStream();

        isCasting = false;

        if (castPlayback != null && isCastPlaying(lastCastState)) {
            castPlayback.isRemotePlaying();
        }

        destroyCastPlaybackIfNeeded();

        createMediaPlayerIfNeeded();

        registerAudioFocusAndReceivers();

        if (current != null) {
            final Playable p = (Playable) current;

            OfflineManager.KeyPair localFile =
                    OfflineManager.getInstance().controlLocalFile(p.getSongId());

            if (localFile != null) {
                p.setRemotePublicKey(localFile.remotePublicKey);
                p.setLocalPrivateKey(localFile.localPrivateKey);
                p.setPlayableUrl(getFileStreamPath(
                        Integer.toString(current.getSongId()) + ".dat")
                                          .getAbsolutePath());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mMediaPlayer.prepare(p.getPlayableUrl(),
                                p.getLocalPrivateKey(),
                                p.getRemotePublicKey());

                        PlayerService.this.seekPlayerTo( lastCastPosition < 0 ? 0 : lastCastPosition);

                        qm.sendPlayerState(current, 3);

                        durationHandler.removeCallbacks(durationRunnable);
                        durationHandler.postDelayed(durationRunnable, 1000);

                        lastCastPosition = 0;
                        lastCastState = -1;

                        mMediaPlayer.pause();
                        qm.sendPlayerState(current, 2);
                        AdobeReportingUtils.mediaTrackPause();
                    }
                }, 500);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMediaPlayer.prepare(p.getPlayableUrl());

                        PlayerService.this.seekPlayerTo( lastCastPosition < 0 ? 0 : lastCastPosition);

                        qm.sendPlayerState(current, 3);

                        durationHandler.removeCallbacks(durationRunnable);
                        durationHandler.postDelayed(durationRunnable, 1000);

                        lastCastPosition = 0;
                        lastCastState = -1;

                        mMediaPlayer.pause();
                        qm.sendPlayerState(current, 2);
                        AdobeReportingUtils.mediaTrackPause();
                    }
                }, 500);
            }

        } else {
            stopMusic();
        }
    }

    /**
     * Reset preferenze legate al riconoscimento della traccia
     */
    public final void clearReportState() {
        // Removes the persisted listening report, so checkPendingReportAndTracking finds nothing
        // to replay.
        EncryptedPreferences.getInstance().remove("report_ticket");
        EncryptedPreferences.getInstance().remove("report_use_full_lenght_token");
        EncryptedPreferences.getInstance()
                .remove("report_max_usage_duration");
        EncryptedPreferences.getInstance().remove("report_usage_duration");
        EncryptedPreferences.getInstance()
                .remove("report_current_offline");
        EncryptedPreferences.getInstance().remove("report_report_trigger");
        EncryptedPreferences.getInstance().remove("report_report_source");
        EncryptedPreferences.getInstance().remove("report_report_timestamp");
    }

    /**
     * Reset preferenze legate alle informazioni della traccia
     */
    public final void clearStreamReportState() {
        // Removes the persisted track details and the shorter flag.
        EncryptedPreferences.getInstance().remove("report_stream_title");
        EncryptedPreferences.getInstance().remove("report_stream_artist");
        EncryptedPreferences.getInstance()
                .remove("report_stream_licensor_name");
        EncryptedPreferences.getInstance()
                .remove("report_stream_album_title");
        EncryptedPreferences.getInstance().remove("report_stream_isrc");
        EncryptedPreferences.getInstance().remove("report_stream_shorter");
    }

    public final boolean isPlaybackInError() {
        // True while the published session state is STATE_ERROR; a later updatePlaybackState(null)
        // replaces it.
        return (mediaSession != null && mediaSession.getController() != null
                && mediaSession.getController().getPlaybackState() != null
                && mediaSession.getController().getPlaybackState().getState()
                == PlaybackStateCompat.STATE_ERROR);
    }

    /**
     * Eseguo il reset del player quando cambio il device su cui eseguo la riproduzione
     */
    public final void resetPlaybackOnDeviceChange() {

        // Used when the lock manager cannot find the device and on the device-changed command. It
        // broadcasts progress 0 and the track info, resets the prefetch and sends state 1, then
        // stops local playback and pauses the cast device.
        QueueManager mQueueManager = QueueManager.getInstance();

        // Broadcast start
        Intent broadCastSeekTo = new Intent("it.reply.streaming.ACTION_PROGRESS_DURATION");
        broadCastSeekTo.putExtra("progress", 0);
        broadCastSeekTo.putExtra("duration", currentDuration);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCastSeekTo);

        PrefetchManager.getInstance().resetSong();

        sendTrackInfo(mQueueManager.getCurrentStream(), false);

        mQueueManager.sendPlayerState(mQueueManager.getCurrentStream(),
                1);

        stopMusic();
        stopCast();
    }

    public IStream getCurrentStream() {
        // The current stream as held by QueueManager.
        return QueueManager.getInstance().getCurrentStream();
    }

    public final void registerAudioFocusAndReceivers() {
        // Only for local playback: requests lasting music focus and registers the headset and
        // noisy-audio receivers; abandonAudioFocusAndBluetooth undoes both.
        if (!isCasting) {

            if (mAudioManager != null) {
                // Request audio focus for playback
                mAudioManager.requestAudioFocus(focusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request permanent focus.
                        AudioManager.AUDIOFOCUS_GAIN);
            }

            registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
            registerReceiver(myNoisyAudioStreamReceiver, intentFilter);
        }
    }

    /**
     * Processo la pausa della riproduzione stabilendone lo stato ed invio la relativa notifica all'interno dell'app
     * relativamente a tale modifica dello stato di riproduzione della riproduzione
     */
    public void pauseMusic(boolean notification) {

        // Pauses through freezeMusic. With notification set, the notification is rebuilt, showing
        // the play icon unless something still plays.
        CustomLog.d(TAG, "pauseMusic");

        String titleCurrSong = "";
        IStream currentStream = QueueManager.getInstance().getCurrentStream();

        if (currentStream != null) {
            titleCurrSong = currentStream.getTitle();
        }

        freezeMusic(notification);

        // aggiorno la notifica del player
        if (notification) {
            showPlayerNotification(false);
        }
    }

    /**
     * Riprendo la riproduzione nel caso in cui sia stata messa in pausa ed invio la relativa notifica all'interno dell'applicazione
     */
    public void play(boolean notification) {

        // Starts or resumes playback. With no current stream, no queue position, or before the
        // first start, the track is reloaded: prefetch is reset, the queue is repositioned on the
        // current song under shuffle or recovered after an error, and the next track loads.
        // Otherwise the lock is forced and the cast device or the local player resumes. The
        // progress loop is posted in both cases.
        QueueManager mQueueManager = QueueManager.getInstance();

        IStream currentStream = mQueueManager.getCurrentStream();

        CustomLog.d(TAG, "play");
        durationHandler.removeCallbacks(durationRunnable);

        createMediaPlayerIfNeeded();
        PlayableQueue mPlayableQueue;

        if (mQueueManager.getQueueState() != 0) {
            mPlayableQueue = mQueueManager.getRadioQueue();
        } else {
            mPlayableQueue = mQueueManager.getQueue();
        }

        if (currentStream == null || mPlayableQueue.getCurrentPlayableIndex() == -1 || firstStart){

            if(mPlayableQueue.getCurrentPlayableIndex() == -1){
                // With no queue position, the old player is released before loading.
                destroyMediaPlayer();
            }
            PrefetchManager.getInstance().resetSong();
            if (mPlayableQueue.isShuffleActive() && currentStream != null) {
                mPlayableQueue.loadTrack(currentStream.getSongId(), 0);
            } else if (mQueueManager.isErrorOccured()) {
                mPlayableQueue.handleError();
            }

            loadNextStream(true, false, false, false);
        } else {

            doLock();
            if (isCasting && castPlayback != null) {
                castPlayback.start();
                castPlayback.play(currentStream);
            } else {
                registerAudioFocusAndReceivers();

                mMediaPlayer.start();
                CustomLog.v(TAG_PLAYERBACKSTATE, "play");
                updatePlaybackState(null);
            }
        }

        durationHandler.postDelayed(durationRunnable, 1000);
        if (notification) {
            showPlayerNotification(true);
        }
    }

    public void playCast() {
        // Resumes the cast device without passing a stream; the progress loop is stopped here and
        // the local player is not touched.
        doLock();
        CustomLog.d(TAG, "play");
        durationHandler.removeCallbacks(durationRunnable);
        if (isCasting) {
            if (castPlayback != null) {
                castPlayback.start();

                castPlayback.play(null);

            }
        }
    }

    public void removeCommentAndTrack() {
        // Reports the current item, advances the queue and makes that track current, resets the
        // counters, calls QueueManager.removeTrack, then loads the next stream.
        QueueManager mQueueManager = QueueManager.getInstance();
        handleReport();
        mQueueManager.setCurrentStream(mQueueManager.getQueue().loadNextTrack(false));
        maxUsageDuration = 0;
        maxUsageDurationPreferences = 0;
        usageDuration = 0;
        usageDurationPreferences = 0;
        usagePreviousDurationPreferences = 0;
        startTime = 0;
        QueueManager.getInstance().removeTrack();
        loadNextStream(mQueueManager.getRepeatState() > 0, false, false, false);
    }

    private Object getTag() {
        return TAG_PLAYER_SERVICE_OBJECT;
    }

    private boolean isCastPlaying(int state) {
        // Counts cast state codes 3, 6 and 8 as playing, and only while cast playback exists.
        return (castPlayback != null && ((state == 3)
                || (state == 6)
                || (state == 8)));
    }

    private boolean isPlayerNotificationVisible() {
        return isNotificationVisible(NOTIFICATION_ID);
    }

    private void requestRemoteStreaming(IStream stream, StreamingBL.StreamingCallback callback) {
        // canPlayFullLength(true) also sends the counter broadcast for counted and platinum
        // profiles before the request.
        StreamManager.getInstance().doRetrieveStreamingContent(streamingBL, stream, callback, canPlayFullLength(true));
    }


    private void updateReportSource(String reportSource) {
        // Stores the report source sent by the app through QueueManager; later reports and radio
        // broadcasts read it back.
        QueueManager.getInstance().setReportSourceFromPlayerService(reportSource);
    }
}
