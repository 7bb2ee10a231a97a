/*
 * Downloads offline song files and cover images in the background and records each outcome. Song
 * intents request a streaming URL and ticket for each song, generate a Diffie-Hellman key pair,
 * send the public key with the file request, and save the received bytes along with both key
 * strings; cover intents fetch images into private files. Every song and every cover adds one to
 * pendingDownloads before its work starts and subtracts one when it finishes, appending its
 * outcome to offlineModels or coverModels. When the count falls to zero, postFlushIfIdle hands
 * copies of both lists to OfflineManager on the main thread and empties them. Progress reaches
 * listeners as local broadcasts.
 */
package com.ixdevex.playerlogic.offline;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.playerlogic.bl.StreamingBL;
import com.ixdevex.playerlogic.model.CoverModel;
import com.ixdevex.playerlogic.model.DownloadModel;
import com.ixdevex.playerlogic.model.OfflineModel;
import com.ixdevex.playerlogic.model.ReportModel;
import com.ixdevex.playerlogic.report.ReportManager;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.request.BinaryOfflineStreamingRequest;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.offline.StreamingOfflineBinaryResponse;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.async.AsyncJob;
import com.ixdevex.utilities.base64.Base64;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.prefs.EncryptedPreferences;

/**
 * An IntentService whose onHandleIntent only schedules work: it returns once the network callbacks
 * and async jobs are started, and results arrive later through those callbacks, all writing into
 * this instance's lists and counter.
 */
public class DownloaderIntentService extends IntentService {

    public static final String TAG = DownloaderIntentService.class.getCanonicalName();
    /**
     * Shared by every instance because it is static; it caps concurrent cover downloads at three,
     * while song jobs run on OfflineManager's executor instead.
     */
    public static final java.util.concurrent.ExecutorService downloadExecutor =
            java.util.concurrent.Executors.newFixedThreadPool(3);
    /**
     * Song outcomes gathered since the last flush; both failure paths and the success path add one
     * entry per song, and postFlushIfIdle empties it.
     */
    public ArrayList<OfflineModel> offlineModels = new ArrayList<>();
    /**
     * Cover outcomes gathered since the last flush, one CoverModel per downloadCoverImage call.
     */
    public ArrayList<CoverModel> coverModels = new ArrayList<>();
    /**
     * Count of unfinished songs and covers across all intents; a song with a cover URL counts
     * twice, once in onHandleIntent and once inside downloadCoverImage, so the flush waits for
     * both.
     */
    public java.util.concurrent.atomic.AtomicInteger pendingDownloads =
            new java.util.concurrent.atomic.AtomicInteger(0);
    /**
     * Only requestStreamingBinary uses this builder; other serialization creates plain Gson
     * instances.
     */
    public GsonBuilder gsonBuilder = new GsonBuilder();

    // Common flush: call after each completes (success or fail)
    public static void postFlushIfIdle(final DownloaderIntentService service, int inFlightAfterDecrement) {
        // Only the caller whose decrement reached zero posts the flush, so one batch of
        // completions yields one update. Example: three songs start and the count is 3; the first
        // two finish with 2 and 1 and nothing happens; the third returns 0 and both lists are
        // delivered.
        if (inFlightAfterDecrement == 0) {
            // Posting to the main looper makes the copy-and-clear run on the main thread,
            // whichever thread finished the last job.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Copies are passed so that clearing the shared lists right after does not
                    // empty what OfflineManager received.
                    OfflineManager.getInstance().updateDownloadInfo(new ArrayList<>(service.offlineModels));
                    OfflineManager.getInstance().updateImageInfo(new ArrayList<>(service.coverModels));
                    service.offlineModels.clear();
                    service.coverModels.clear();
                }
            });
        }
    }

    /**
     * Action strings routed by onHandleIntent; the progress action is only used for outgoing local
     * broadcasts from broadcastProgress.
     */
    private static final String ACTION_DOWNLOAD_SONG = "com.ixdevex.timmusicutils.offline.action.DOWNLOAD_SONG";
    private static final String ACTION_DOWNLOAD_IMAGE = "com.ixdevex.timmusicutils.offline.action.DOWNLOAD_IMAGE";
    private static final String ACTION_DOWNLOAD_PROGRESS = "com.ixdevex.timmusicutils.offline.action.DOWNLOAD_PROGRESS";

    /**
     * Extra keys; the song list travels as a parcelable list and the cover list as a serializable
     * ArrayList of strings, while the last two label progress broadcasts.
     */
    private static final String EXTRA_SONG_LIST = "com.ixdevex.timmusicutils.offline.extra.SONG_LIST";
    private static final String EXTRA_COVER_URL = "com.ixdevex.timmusicutils.offline.extra.COVER_URL";
    private static final String EXTRA_PROGRESS = "com.ixdevex.timmusicutils.offline.extra.PROGRESS";
    private static final String EXTRA_SONG_ID = "com.ixdevex.timmusicutils.offline.extra.SONG_ID";

    public DownloaderIntentService() {
        // The name is passed to IntentService, which uses it for its worker thread.
        super("DownloaderIntentService");
    }

    /**
     * Starts this service to download the given songs. If the service is
     * already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startSongDownload(Context context, ArrayList<DownloadModel> details) {
        Intent intent = new Intent(context, DownloaderIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_SONG);
        // DownloadModel must be Parcelable for this call; onHandleIntent reads the list back under
        // the same key.
        intent.putParcelableArrayListExtra(EXTRA_SONG_LIST, details);
        context.startService(intent);
    }

    public static void startImageDownload(Context context, ArrayList<String> details) {
        Intent intent = new Intent(context, DownloaderIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_IMAGE);
        // An ArrayList of strings is stored through the Serializable overload, which is why the
        // handler reads it back with getSerializableExtra and a cast.
        intent.putExtra(EXTRA_COVER_URL, details);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // A null intent or an unknown action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD_SONG.equals(action)) {
                final ArrayList<DownloadModel> list = intent.getParcelableArrayListExtra(EXTRA_SONG_LIST);
                // An empty or missing list schedules nothing and leaves the counter untouched.
                if (CollectionUtils.isNotEmpty(list)) {
                    for (DownloadModel model : list) {
                        Gson gson = new Gson();
                        String modelJson = gson.toJson(model);

                        // The request is saved under its song id before any network work, so a
                        // record exists while the download is pending; the outcome is later saved
                        // again under the same id.
                        EncryptedPreferences.getInstance().putSongId(model.getSongId(), modelJson);

                        // Track overall job start
                        pendingDownloads.incrementAndGet();
                        // Listeners see 0 as soon as the song is queued; the next broadcast they
                        // can get is at 100 or above, because onProgressUpdate filters out smaller
                        // values.
                        broadcastProgress(model.getSongId(), 0);
                        // The cover counts as its own pending download; a null cover URL skips it.
                        if (model.getCoverUrl() != null) {
                            downloadCoverImage(model.getCoverUrl());
                        }
                        // The first request for this song; its URL and ticket are what the
                        // download and the report use. The format arguments match those sent again
                        // by requestStreamingBinary.
                        new StreamingBL().doRetrieveStreamingOffline(model.getSongId(),
                                "aac",
                                "mp4",
                                "https",
                                "tim",
                                new StreamingBL.OfflineCallback() {
                                    @Override
                                    public void onError(MMError response) {
                                        // Mark as failed early
                                        OfflineModel failed = new OfflineModel(model.getSongId(), null, null, null, false);
                                        // On error no key material exists, so the stored record
                                        // has null keys and ticket and false as its last argument,
                                        // the same shape as the later failure branch.
                                        Gson g = new Gson();
                                        String failedJson = g.toJson(failed);
                                        EncryptedPreferences.getInstance().putSongId(model.getSongId(), failedJson);
                                        offlineModels.add(failed);
                                        // Decrements for this song, matching the increment made
                                        // when the loop started it.
                                        postFlushIfIdle(DownloaderIntentService.this, pendingDownloads.decrementAndGet());
                                    }

                                    @Override
                                    public void onStreamingRetrieved(StreamingOfflineBinaryResponse response) {
                                        // Final copies captured for the anonymous job, which runs
                                        // later on another thread.
                                        final DownloadModel downloadModel = model;
                                        final String url = response.getUrl();
                                        final String ticket = response.getTicket();
                                        new AsyncJob<Boolean, Void>() {
                                            // Filled by the download callbacks on the background
                                            // thread and read in onPostExecute to build the stored
                                            // OfflineModel.
                                            String base64RemoteKey;
                                            String myPrivateKey;

                                            @Override
                                            public void onProgressUpdate(int values) {
                                                super.onProgressUpdate(values);
                                                // Only values at or above 100 are broadcast.
                                                // Progress is measured against an estimated length,
                                                // so a file larger than the estimate can broadcast
                                                // values above 100; for example, 3,000,000 bytes
                                                // against 1,500,000 gives 200.
                                                if (values >= 100) {
                                                    broadcastProgress(downloadModel.getSongId(), values);
                                                }
                                            }

                                            @Override
                                            public Boolean doInBackground(Void... voids) {
                                                try {
                                                    // A second request is made here, and the boolean
                                                    // result requires it to return a URL and ticket, but
                                                    // the bytes are fetched from the url captured from
                                                    // the first response. Short-circuit evaluation means
                                                    // downloadEncryptedSong runs only when that check
                                                    // passes.
                                                    StreamingOfflineBinaryResponse response = requestStreamingBinary(DownloaderIntentService.this, downloadModel.getSongId());
                                                    return response != null && response.getUrl() != null && response.getTicket() != null && downloadEncryptedSong(DownloaderIntentService.this, url, downloadModel.getSongId(), new DownloadTrackCallback() {
                                                        @Override
                                                        public void onBase64RemoteKeyValue(String base64key) {
                                                            base64RemoteKey = base64key;
                                                        }

                                                        @Override
                                                        public void onMyPrivateKeyValue(String privateKey) {
                                                            myPrivateKey = privateKey;
                                                        }

                                                        @Override
                                                        public void onPublishProgress(int values) {
                                                            // Forwards to the job's own progress channel, which
                                                            // delivers to onProgressUpdate.
                                                            publishProgress(values);
                                                        }
                                                    });
                                                } catch (Exception ex) {
                                                    // Any failure, including key generation or network
                                                    // errors thrown from downloadEncryptedSong, becomes
                                                    // false and takes the failure branch below.
                                                    ex.printStackTrace();
                                                    return false;
                                                }
                                            }

                                            @Override
                                            public void onPostExecute(Boolean isDownloaded) {
                                                super.onPostExecute(isDownloaded);

                                                // isDownloaded is false for a non-200 response, for
                                                // a failed second request, or for a thrown
                                                // exception.
                                                if (isDownloaded) {
                                                    downloadModel.setTicket(ticket);
                                                    // On success the record holds both Base64 key
                                                    // strings captured by the callbacks and the ticket,
                                                    // with true as its last argument.
                                                    OfflineModel offlineModel = new OfflineModel(downloadModel.getSongId(), base64RemoteKey, myPrivateKey, ticket, true);
                                                    Gson gson = new Gson();
                                                    String offlineModelJson = gson.toJson(offlineModel);
                                                    EncryptedPreferences.getInstance().putSongId(downloadModel.getSongId(), offlineModelJson);
                                                    offlineModels.add(offlineModel);

                                                    ArrayList<ReportModel> downloadReports = new ArrayList<>();
                                                    // One report per downloaded song, keyed by the
                                                    // ticket from the first request.
                                                    ReportModel reportModel = new ReportModel(ticket, 1, 1, true, true, "user", null);
                                                    downloadReports.add(reportModel);
                                                    ReportManager.getInstance().addReports(downloadReports);
                                                } else {
                                                    // Save failure and send update back to UI
                                                    OfflineModel offlineModel = new OfflineModel(downloadModel.getSongId(), null, null, null, false);
                                                    Gson gson = new Gson();
                                                    String offlineModelJson = gson.toJson(offlineModel);
                                                    EncryptedPreferences.getInstance().putSongId(downloadModel.getSongId(), offlineModelJson);
                                                    offlineModels.add(offlineModel);

                                                }
                                                // CRITICAL: decrement once per song!
                                                postFlushIfIdle(DownloaderIntentService.this, pendingDownloads.decrementAndGet());
                                            }


                                        }.executeOnExecutor(OfflineManager.getInstance().getThreadPoolExecutor());
                                    }
                                }, new Object()
                        );
                    }
                }
            } else if (ACTION_DOWNLOAD_IMAGE.equals(action)) {
                // Unchecked cast: startImageDownload wrote the extra as an ArrayList of strings.
                final ArrayList<String> list = (ArrayList<String>) intent.getSerializableExtra(EXTRA_COVER_URL);
                if (CollectionUtils.isNotEmpty(list)) {
                    for (String url : list) {
                        // Each URL gets a short-lived thread, but that thread only increments the
                        // counter and submits to downloadExecutor, so actual transfers still run
                        // at most three at a time.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                downloadCoverImage(url);
                            }
                        }).start();
                    }
                }
            }
        }
    }

    /**
     * Returns true only for HTTP 200 after the whole body is written; any other status returns
     * false without writing a file. Callback order is the private key first, then the server's key
     * on 200, then progress values ending with 100.
     */
    @SuppressWarnings("SameParameterValue")
    public static boolean downloadEncryptedSong(DownloaderIntentService service, final String url, int songId, DownloadTrackCallback downloadTrackCallback) throws IOException, InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        SecureRandom random = new SecureRandom();
        // A fresh 1024-bit Diffie-Hellman pair is made per download, so each stored file has its
        // own key pair.
        KeyPairGenerator dhGen = KeyPairGenerator.getInstance("DH");
        dhGen.initialize(1024, random);
        KeyPair keypair = dhGen.generateKeyPair();

        // Get the generated public and private keys
        PrivateKey privateKey = keypair.getPrivate();
        PublicKey publicKey = keypair.getPublic();
        final byte[] encodedPublicKey = publicKey.getEncoded();
        // The encoded private key is handed back as Base64 so the caller can store it with the
        // song record.
        downloadTrackCallback.onMyPrivateKeyValue(Base64.encodeBase64String(privateKey.getEncoded()));
        URL getEncryptedFileUrl = new URL(url);
        HttpURLConnection httpConnection =
                (HttpURLConnection) getEncryptedFileUrl.openConnection();

        // The server receives our encoded public key in this header and returns its own under the
        // same header name on the response.
        httpConnection.setRequestProperty("X-PublicKey", Base64.encodeBase64String(encodedPublicKey));
        httpConnection.connect();
        int httpResp = httpConnection.getResponseCode();
        if (httpResp == HttpURLConnection.HTTP_OK) {
            downloadTrackCallback.onBase64RemoteKeyValue(httpConnection.getHeaderField("X-PublicKey"));

            // Falls back to 1,500,000 bytes when the header is missing or not an integer; progress
            // is computed against this estimate, not the real length.
            int estimatedContentLength = httpConnection.getHeaderFieldInt("X-EstimatedContentLength", 1500000);
            InputStream is = httpConnection.getInputStream();
            FileOutputStream writeFile = null;
            try {
                // The file is named after the song id, so song 42 is written to 42.dat in
                // app-private storage, replacing any earlier file of that name because
                // MODE_PRIVATE does not append.
                writeFile = service.openFileOutput(Integer.toString(songId) + ".dat", MODE_PRIVATE);

                byte[] data = new byte[1024];
                int count;
                int totalRead = 0;

                // Throttle ~1 update per 800ms
                long lastPublishTs = 0L;

                // read returns -1 at end of stream; a return of 0 would also end the loop.
                while ((count = is.read(data)) > 0) {
                    writeFile.write(data, 0, count);
                    totalRead += count;

                    // Example: 750,000 bytes read against the 1,500,000 default gives 50.
                    float progress = (float) totalRead / estimatedContentLength * 100;

                    final long now = System.currentTimeMillis();
                    // Publishes at most once per 800 ms; the first chunk always publishes because
                    // lastPublishTs starts at 0.
                    if (now - lastPublishTs > 800) {
                        downloadTrackCallback.onPublishProgress((int)progress);
                        lastPublishTs = now;
                    }
                }
                // Final progress at 100%
                downloadTrackCallback.onPublishProgress(100);
                writeFile.flush();
            } finally {
                // Nested finally blocks disconnect the connection and close the stream even when
                // closing the file throws.
                try {
                    if (writeFile != null) {
                        writeFile.close();
                    }
                } finally {
                    httpConnection.disconnect();
                    is.close();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null when the URL cannot be built, the status is not 200, or any exception occurs;
     * the caller treats null as failure.
     */
    public static StreamingOfflineBinaryResponse requestStreamingBinary(DownloaderIntentService service, int songId) {
        Map<String, String> headers = TimMusicNetworkManager.getAuthHeaders();
        BinaryOfflineStreamingRequest request = new BinaryOfflineStreamingRequest(songId,
                "aac",
                "mp4",
                "https",
                "tim");
        final Gson gson = service.gsonBuilder.create();
        String jsonRequest = gson.toJson(request);


        URL mURL = null;
        try {
            // The endpoint is the configured API base URL plus a fixed path.
            mURL = new URL(NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/streaming/fulllength/offlinebinary");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        StreamingOfflineBinaryResponse parsed = null;

        if (mURL != null) {
            java.net.URLConnection cxn = null;
            try {
                // openPostConnection has already sent the body and followed any redirect, so the
                // connection here is the final one.
                cxn = service.openPostConnection(mURL, headers, jsonRequest);
                int responseCode = ((HttpURLConnection) cxn).getResponseCode();
                // For error statuses HttpURLConnection throws here, so such responses go to the
                // IOException branch, which reads the error stream instead.
                InputStream errorStream = cxn.getInputStream();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStreamReader jsonReader;

                    jsonReader = new InputStreamReader(cxn.getInputStream());

                    parsed = gson.fromJson(jsonReader, StreamingOfflineBinaryResponse.class);
                    jsonReader.close();
                } else {
                    // The error body is only logged; its return value is not used.
                    service.readErrorResponse(errorStream);
                }

            } catch (IOException e) {
                CustomLog.e(TAG, "[DownloaderIntentService] IOException occurred when calling " + mURL
                        + ", message: " + e.getMessage());
                if (cxn != null)
                    try {
                        InputStream errorStream = null;

                        // HttpsURLConnection extends HttpURLConnection, so both branches call the
                        // same method.
                        if (cxn instanceof HttpsURLConnection)
                            errorStream = ((HttpsURLConnection) cxn).getErrorStream();
                        else if (cxn instanceof HttpURLConnection)
                            errorStream = ((HttpURLConnection) cxn).getErrorStream();

                        if (errorStream != null)
                            service.readErrorResponse(errorStream);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
            } catch (Throwable e) {
                // Anything other than IOException is logged, and the method returns null.
                CustomLog.e(TAG, "[DownloaderIntentService] Exception occurred when calling " + mURL
                        + ", message: " + e.getMessage());
            } finally {
                if (cxn != null)
                    ((HttpURLConnection) cxn).disconnect();
            }
        }
        return parsed;
    }

    /**
     * Writes the JSON body, then checks for a location header. If one is present, it disconnects
     * and repeats the same POST with the same headers against the new URL, recursing for each
     * further redirect.
     */
    public java.net.URLConnection openPostConnection(URL url, Map<String, String> headers, String jsonRequest) throws IOException {
        java.net.URLConnection urlConnection;
        if (url.getProtocol().equals("https")) {
            HttpsURLConnection myConnection =
                    (HttpsURLConnection) url.openConnection();
            myConnection.setRequestMethod("POST");
            urlConnection = myConnection;
        } else {
            HttpURLConnection myConnection =
                    (HttpURLConnection) url.openConnection();
            myConnection.setRequestMethod("POST");
            urlConnection = myConnection;
        }

        // Handle Headers
        if (headers != null) {
            // Caller headers are added before the fixed Accept and Content-Type values, which set
            // rather than add and so replace any entries with the same name.
            for (String headerKey : headers.keySet()) {
                urlConnection.addRequestProperty(headerKey, headers.get(headerKey));
            }

        }

        // The configured timeout is a long, cast to int for the connection API.
        urlConnection.setConnectTimeout((int) NetworkConfiguration.getInstance().getDefaultTimeoutMillis());
        urlConnection.setReadTimeout((int) NetworkConfiguration.getInstance().getDefaultTimeoutMillis());
        urlConnection.setRequestProperty("Accept", "application/json");
        urlConnection.setRequestProperty("Content-Type", "application/json");

        // Sending Data
        if (jsonRequest != null) {
            // Output must be enabled before getOutputStream; with no body, nothing is written and
            // the request is sent when a header is first read.
            urlConnection.setDoOutput(true);
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(jsonRequest);
            wr.flush();
            wr.close();
        }

        // Handling Redirection
        if (urlConnection.getHeaderField("location") != null) {
            // Reading the header forces the request to complete, so the response headers are
            // available here.
            URL redirectUrl = new URL(urlConnection.getHeaderField("location"));
            CustomLog.i(TAG, "[DownloaderIntentService] REDIRECTION TO: " + redirectUrl.toString());
            if (urlConnection instanceof HttpsURLConnection)
                ((HttpsURLConnection) urlConnection).disconnect();
            else ((HttpURLConnection) urlConnection).disconnect();

            urlConnection = openPostConnection(redirectUrl, headers, jsonRequest);
        }

        return urlConnection;
    }

    /**
     * Counts the cover as pending before scheduling, so a flush cannot run between scheduling and
     * completion.
     */
    public void downloadCoverImage(final String url) {
        pendingDownloads.incrementAndGet();
        try {
            new AsyncJob<Boolean, Void>() {
                @Override
                public Boolean doInBackground(Void... voids) {
                    try {
                        // Files are keyed by the URL's hashCode, so a URL hashing to -12345 is
                        // stored as -12345.jpg, and the same URL always maps to the same file.
                        final String fileName = Integer.toString(url.hashCode()) + ".jpg";
                        // The stored name comes from the raw url, while the fetch uses the address
                        // returned by Utils.getImageUrl.
                        URL mURL = new URL(Utils.getImageUrl(url));

                        URLConnection httpConnection =
                                mURL.openConnection();

                        httpConnection.connect();
                        InputStream is = httpConnection.getInputStream();
                        FileOutputStream writeFile = null;
                        try {
                            writeFile = openFileOutput(fileName, MODE_PRIVATE);

                            byte[] data = new byte[1024];
                            int count;
                            while ((count = is.read(data)) > 0) {
                                writeFile.write(data, 0, count);
                            }
                        } finally {
                            try {
                                if (writeFile != null) {
                                    writeFile.close();
                                }
                            } finally {
                                is.close();
                            }
                        }
                        CustomLog.d(TAG, "Downloaded image: " + url);
                        return true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return false;
                    }
                }

                @Override
                public void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    // Each cover records its URL and whether the write finished, then releases its
                    // pending slot.
                    coverModels.add(new CoverModel(url, result));
                    postFlushIfIdle(DownloaderIntentService.this, pendingDownloads.decrementAndGet());
                }
            }.executeOnExecutor(downloadExecutor);
        } catch (Exception e) {
            // Reached if scheduling itself throws; the cover is recorded as failed and the same
            // zero-check flush as postFlushIfIdle runs inline.
            e.printStackTrace();
            coverModels.add(new CoverModel(url, false));
            if (pendingDownloads.decrementAndGet() == 0) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        OfflineManager.getInstance().updateDownloadInfo(new ArrayList<>(offlineModels));
                        OfflineManager.getInstance().updateImageInfo(new ArrayList<>(coverModels));
                        offlineModels.clear();
                        coverModels.clear();
                    }
                });
            }
        }
    }

    /**
     * Reads every line and appends a newline after each one, then logs and returns the text.
     */
    public String readErrorResponse(InputStream inputStream) throws IOException {
        BufferedReader in = new BufferedReader(
                new InputStreamReader(inputStream));
        String inputLine;
        StringBuilder response = new StringBuilder();

        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
            response.append('\n');
        }

        String responseString = response.toString();
        CustomLog.d(TAG, "[DownloaderIntentService] Response Error " + responseString);

        return responseString;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app's process get
     * it.
     */
    public void broadcastProgress(int songId, int progress) {
        Intent intent = new Intent(ACTION_DOWNLOAD_PROGRESS);
        intent.putExtra(EXTRA_PROGRESS, progress);
        intent.putExtra(EXTRA_SONG_ID, songId);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Bridges downloadEncryptedSong and its caller; the key values are delivered on the
     * downloading thread before that method returns.
     */
    public interface DownloadTrackCallback {
        void onBase64RemoteKeyValue(String base64key);

        void onMyPrivateKeyValue(String privatekey);

        /**
         * Receives percentages against the estimated length, so values may exceed 100 before the
         * final 100.
         */
        void onPublishProgress(int values);
    }
}
