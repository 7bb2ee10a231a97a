/*
 * Prefetches the full audio bytes of one song into memory ahead of playback. bufferSong records
 * the song id as current and asks StreamManager for the streaming URL. If the song is still
 * current when the URL arrives, downloadSong starts a background job on a shared thread pool that
 * reads the body into a byte array of the advertised size. The job's completion hooks store that
 * array through downloadCompleted or clear it through downloadFailed, and they do so only while
 * the job is still currentTask. Callers check isSongBuffered(id) before reading getSongBuffer, the
 * ticket and the full-length flag, all held in the one instance returned by getInstance.
 */
package com.ixdevex.streaming.queue;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdevex.playerlogic.bl.StreamingBL;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.mediastreaming.StreamManager;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.streaming.StreamingFullengthBinaryResponse;
import com.ixdevex.utilities.async.AsyncJob;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrefetchManager {

    private static final String TAG = PrefetchManager.class.getName();
    /**
     * Single shared instance, created lazily on the first getInstance call.
     */
    private static PrefetchManager mInstance = null;
    private String currentTicket;
    /**
     * Bytes of the finished prefetch; null while pending and after failure, cancellation or
     * resetSong.
     */
    private byte[] songBuffer;
    /**
     * Id most recently passed to bufferSong; resetSong sets it to 0, which the in-progress check
     * in bufferSong treats as no song.
     */
    private int currentSongId;
    /**
     * True once the URL request failed or the current job finished or was cancelled, whether or
     * not any bytes were kept.
     */
    private boolean downloadCompleted;
    /**
     * Set when a new prefetch replaces one that has no download task yet; cleared by a stale URL
     * response or when a download starts.
     */
    private boolean cancelRequested;
    /**
     * Copy of the isLastHope flag from the URL response for the current song.
     */
    private boolean mUseFullLenghtToken;
    /**
     * The job whose results still count; each job's callbacks compare themselves with it and
     * ignore their results if it has moved on.
     */
    private AsyncJob<Boolean, String> currentTask;
    /**
     * A cached pool gives overlapping downloads, such as an old job still finishing, their own
     * threads.
     */
    private static final ExecutorService DOWNLOAD_EXECUTOR = Executors.newCachedThreadPool();

    private PrefetchManager() {
        // Starts from the same empty state that resetSong produces.
        resetSong();
    }

    public static PrefetchManager getInstance() {
        if (mInstance == null) {
            mInstance = new PrefetchManager();
        }
        return mInstance;
    }

    public void bufferSong(@NonNull final IStream stream, StreamingBL streamingBL, boolean isOnlyExplicitStreaming) {
        final int songId = stream.getSongId();
        CustomLog.d(TAG, "Try to buffer song: " + songId);

        //We hope this won't never happen.....
        if (currentSongId > 0 && !downloadCompleted) {
            // A previous prefetch is still in progress. A running download task is cancelled. If
            // only the URL request is pending, its callback finds its song no longer current and
            // does not download.
            if (currentTask != null) {
                currentTask.cancel(true);
                currentTask = null;
            } else {
                cancelRequested = true;

            }
        }
        // Setting the id before the request lets the callback see whether a later call replaced
        // this song. Example: bufferSong(A) then bufferSong(B) before A's URL returns;
        // currentSongId is B, so A's response takes the stale branch below.
        currentSongId = songId;
        downloadCompleted = false;

        StreamingBL.StreamingCallback streamingCallback = new StreamingBL.StreamingCallback() {

            @Override
            public void onStreamingRetrieved(StreamingFullengthBinaryResponse streamingBinaryResponse, boolean isLastHope) {
                if (streamingBinaryResponse != null) {
                    // A response for a song that is no longer current consumes the cancel flag
                    // and changes nothing else.
                    if (songId != currentSongId) {
                        cancelRequested = false;
                    } else {
                        currentTicket = streamingBinaryResponse.getTicket();
                        mUseFullLenghtToken = isLastHope;
                        downloadSong(streamingBinaryResponse.getUrl(), songId);
                    }
                }
            }

            @Override
            public void onError(final MMError error) {
                if (error != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("PrefetchManager-Fallita richiesta URL del brano (id=" + songId + "): " + error.getDescription()));
                }
                // Marking the prefetch finished makes isSongBuffered return false right away;
                // downloadFailed also drops any buffer and task.
                downloadCompleted = true;
                downloadFailed();
            }
        };
        StreamManager.getInstance().doRetrieveStreamingContent(streamingBL, stream, streamingCallback, isOnlyExplicitStreaming);

    }

    private void downloadSong(String url, int songId) {
        cancelRequested=false;
        // Avviamo il task, che scarica tutti i bytes del brano e al termine
        // li salva come buffer del brano corrente
        currentTask = new AsyncJob<Boolean, String>() {
            // Per-job array, handed to the manager only when the job returns true and was not
            // cancelled.
            private byte[] buffer;
            private boolean canceled;

            @Override
            public Boolean doInBackground(String... params) {
                canceled = false;
                URL url;
                HttpURLConnection urlConnection = null;
                InputStream stream = null;
                try {
                    url = new URL(params[0]);
                    int pSongId = Integer.parseInt(params[1]);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    //per ottenere il content-length esatto
                    urlConnection.setRequestMethod("HEAD");
                    urlConnection.setRequestProperty("Range", "bytes=0-");
                    urlConnection.connect();
                    int contentLength = urlConnection.getHeaderFieldInt("Content-Length", 0);
                    urlConnection.disconnect();
                    //per ricevere lo stream corretto
                    urlConnection = (HttpURLConnection) new URL(params[0]).openConnection();
                    urlConnection.connect();
                    // Only a 200 response is read; any other code falls through to return false.
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        int contentLength2 = urlConnection.getHeaderFieldInt("Content-Length", 0);

                        // When neither request reports a length, nothing is read and the job
                        // returns false.
                        if (contentLength != 0 || contentLength2 != 0) {
                            //Impostiamo un limite di 15 mega per i buffer in cache
                            int byteCount = Math.max(contentLength, contentLength2);
                            // 15 * 1024 * 1024 = 15,728,640 bytes; anything larger returns false
                            // before any array is allocated.
                            if (byteCount > 15 * 1024 * 1024) {
                                return false;
                            }

                            buffer = new byte[byteCount];

                            stream = urlConnection.getInputStream();
                            byte[] dataBuffer = new byte[1024];
                            int bytesRead;
                            int totalBytesRead = 0;
                            CustomLog.d(TAG, "Content-Lenght=" + buffer.length);
                            while ((bytesRead = stream.read(dataBuffer)) > 0) {
                                // A chunk that would overrun the array is skipped whole, so the
                                // total stays short and the check below fails. Example: with a
                                // 2,500-byte array, after 2,048 bytes a 1,024-byte chunk is
                                // dropped, leaving 2,048.
                                if (totalBytesRead + bytesRead <= buffer.length) {
                                    System.arraycopy(dataBuffer, 0, buffer, totalBytesRead, bytesRead);
                                    totalBytesRead += bytesRead;
                                }
                            }
                            stream.close();

                            CustomLog.d(TAG, "Downloaded song for buffering: " + currentSongId);
                            // Succeeds only if the whole body arrived and no other song was
                            // requested while downloading.
                            return totalBytesRead == buffer.length && pSongId == currentSongId;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomLog.d(TAG, "Failed downloading song for buffering");
                } finally {
                    // Closes the stream and connection on every exit, including exceptions and the
                    // early size return.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                // Reached for a non-200 response, when no length was reported, or after an
                // exception.
                return false;
            }

            @Override
            public void onCancelled(Boolean resultCode) {
                super.onCancelled(resultCode);
                // A cancelled task that is still the current one clears the buffer and marks
                // the prefetch complete, so isSongBuffered returns false.
                canceled = true;
                // A replaced job must not touch the state that now belongs to the newer song.
                if (currentTask != this) {
                    return;
                }
                downloadCompleted = true;
                songBuffer = null;
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // The result of a job that has been replaced is discarded.
                if (currentTask != this) {
                    return;
                }
                downloadCompleted = true;
                // The cancel flag is checked as well, so a cancelled job's true result still
                // counts as a failure.
                if (result && !canceled)
                    PrefetchManager.getInstance().downloadCompleted(buffer);
                else {
                    downloadFailed();
                }

            }
        };
        currentTask.executeOnExecutor(DOWNLOAD_EXECUTOR, new String[]{url, Integer.toString(songId)});
    }

    /**
     * Also releases the task, so a later bufferSong finds nothing to cancel.
     */
    public void downloadCompleted(byte[] songBufferInBytes) {
        songBuffer = songBufferInBytes;
        currentTask = null;
    }

    public void downloadFailed() {
        songBuffer = null;
        currentTask = null;
    }

    /**
     * Leaves currentTask and currentTicket untouched; because songBuffer is null, isSongBuffered
     * returns false for every id.
     */
    public void resetSong() {
        songBuffer = null;
        currentSongId = 0;
        downloadCompleted = false;
        cancelRequested = false;
        mUseFullLenghtToken=false;
    }

    public String getCurrentTicket() {
        return currentTicket;
    }

    public byte[] getSongBuffer() {
        return songBuffer;
    }

    public boolean isSongBuffered(int id) {
        // All three must hold: same id, prefetch finished, and bytes kept.
        return currentSongId == id && downloadCompleted && songBuffer != null;
    }

    public boolean isUseFullLenghtToken() {
        return mUseFullLenghtToken;
    }
}
