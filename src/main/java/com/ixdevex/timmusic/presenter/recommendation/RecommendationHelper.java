/*
 * Builds a list of recommended songs through a chain of asynchronous calls, each started from the
 * previous call's callback. start refreshes the session token and then reads the user's
 * conditions; listening history is fetched only if the C2 condition is accepted. From the newest
 * history entries it collects distinct main artists, asks for similar artists for each of them,
 * then asks for each similar artist's most popular songs. Two atomic counters track the requests
 * still pending at each fan-out stage. Shared id and song lists collect the results until the last
 * reply moves to the next stage or reports the songs.
 */
package com.ixdevex.timmusic.presenter.recommendation;

import android.text.TextUtils;

import com.ixdevex.playerlogic.bl.MyHistoryBL;
import com.ixdevex.playerlogic.data.MyHistorySortBy;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntCondition;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryEntry;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RecommendationHelper {

    private static final String TAG = RecommendationHelper.class.getSimpleName();


    /**
     * Minimum number of history entries required, and how many of the newest entries are scanned
     * for main artists; also used as the similar-artist page size.
     */
    private int mLimitSongList;

    /**
     * How many of the newest history ids are reported through onHistoryEntryRetrieved.
     */
    private int mLimitSongMix;

    /**
     * Page size for each similar artist's song request.
     */
    private int mEachArtistQuantitySong;

    private int mLimitSongSimilarArtist;

    /**
     * Larger of the two limits; the history request asks for this many entries so both the artist
     * scan and the mix ids fit.
     */
    private int mMaxSongLimit;

    private ArtistBL artistBL;

    private MyHistoryBL myHistoryBL;

    private OnRecommendationCallback onRecommendationCallback;

    /**
     * Accumulators filled by the callbacks; ids are added without de-duplication, so an artist
     * similar to two source artists appears twice.
     */
    private List<Integer> similarArtistIds = new ArrayList<>();
    private List<Song> similarSongs = new ArrayList<>();

    // Count the pending requests; the next step starts when they reach zero
    private AtomicInteger mAtomicIntegerArtistSimilar;
    private AtomicInteger mAtomicIntegerArtistHistory;


    private MyHistoryBL.MyHistoryCallback myHistoryCallback = new MyHistoryBL.MyHistoryCallback() {
        @Override
        public void onMyHistoryRetrieved(MyHistoryResponse myHistoryResponse) {
            if(myHistoryResponse != null && myHistoryResponse.getMyHistoryEntries() != null){
                List<MyHistoryEntry> myHistoryEntries = myHistoryResponse.getMyHistoryEntries();
                // Fewer entries than mLimitSongList ends the chain with ArtistQuantityError, which
                // the receiver can tell apart from other errors; with a limit of 3, two entries
                // stop here.
                if(myHistoryEntries.size() < mLimitSongList){
                    onErrorAPI(new ArtistQuantityError());
                }else{

                    List<Integer> artistsMainId = new ArrayList<>();
                    // With a mix limit of 5 and 5 entries returned, 5 ids are reported; with 4
                    // entries, only 4.
                    int maxLimit = Math.min(mLimitSongMix, myHistoryEntries.size());

                    ArrayList<Integer> lastHistory = new ArrayList<>();

                    for(int i =0; i< maxLimit; i++){
                        lastHistory.add(myHistoryEntries.get(i).getId());
                    }

                    if(onRecommendationCallback != null){
                        onRecommendationCallback.onHistoryEntryRetrieved(lastHistory);
                    }

                    // Indexing up to mLimitSongList is in range because of the size check above.
                    // Entries without a song or main artist are skipped and each artist is kept
                    // once, so entries by A, A and B yield [A, B].
                    for(int i =0; i< mLimitSongList; i++){
                        if(myHistoryEntries.get(i).getSong() != null){
                            Artist mainArtist = myHistoryEntries.get(i).getSong().getMainArtist();
                            if(mainArtist != null) {
                                if(!artistsMainId.contains(mainArtist.getId()))
                                    artistsMainId.add(mainArtist.getId());
                            }
                        }
                    }

                    if (CollectionUtils.isNotEmpty(artistsMainId)) {
                        // The counter is set before any request goes out, so an early reply
                        // decrements the right total; it equals the number of similar-artist
                        // requests.
                        mAtomicIntegerArtistHistory = new AtomicInteger(artistsMainId.size());
                        getSimilarArtists(artistsMainId);
                    } else {
                        onErrorAPI(new HistoryError("Error retrieving history"));
                    }
                }

            } else {
                onErrorAPI(new HistoryError("Error retrieving history"));
            }
        }

        @Override
        public void onError(MMError mmError) {
            onErrorAPI(new HistoryError(mmError));
        }
    };

    /**
     * Runs once per song-request reply, success or error; only the reply that brings the count to
     * zero delivers the collected songs.
     */
    private void checkNotifyRecommendedRetrieved() {
        if (mAtomicIntegerArtistSimilar.decrementAndGet() == 0) {
            if (onRecommendationCallback != null) {
                onRecommendationCallback.onRecommendationSongRetrieved(similarSongs);
            }

        }
    }

    /**
     * The same countdown for the similar-artist stage; the last reply starts the song stage with
     * every id gathered so far.
     */
    private void checkRequestSimilarArtist() {
        if (mAtomicIntegerArtistHistory.decrementAndGet() == 0) {
            getSimilarSongs(similarArtistIds);
        }
    }

    private void getSimilarArtists(List<Integer> ids) {
        for (int id : ids) {
            // Each source artist gets its own request from offset 0, returning up to
            // mLimitSongSimilarArtist artists.
            artistBL.doRetrieveSimilarArtists(id, 0, mLimitSongSimilarArtist, similarArtistCallback, TAG);
        }
    }

    private void getSimilarSongs(List<Integer> ids) {

        // Set to the number of song requests before they are sent. If 2 source artists each return
        // 3 similar artists, the count is 6, and with 25 songs per artist up to 150 songs are
        // collected.
        mAtomicIntegerArtistSimilar = new AtomicInteger(ids.size());

        if (!CollectionUtils.isEmpty(ids)) {
            for (int id : ids) {
                // Each artist's songs are sorted by popularity, descending, starting at offset 0
                // and limited to mEachArtistQuantitySong.
                artistBL.doRetrieveSongsOfArtist(id, SortBy.popularity,
                        true, SortOrder.desc,
                        0, mEachArtistQuantitySong,
                        mSongsCallback, TAG
                );
            }
        } else {
            // With no similar artists no reply would ever arrive, so an empty list is reported at
            // once.
            similarSongs = new ArrayList<>();
            onRecommendationCallback.onRecommendationSongRetrieved(similarSongs);
        }
    }

    private ArtistBL.SimilarArtistCallback similarArtistCallback = new ArtistBL.SimilarArtistCallback() {
        @Override
        public void onSimilarArtistsRetrieved(ArtistsResponse artistsResponse) {
            if (artistsResponse != null && artistsResponse.getArtists() != null) {
                for (com.ixdevex.timmusicutils.entity.response.artist.Artist artist : artistsResponse.getArtists()) {
                    similarArtistIds.add(artist.getId());
                }
            }
            // Called whether or not the response held artists, so the countdown always advances.
            checkRequestSimilarArtist();
        }

        @Override
        public void onError(MMError mmError) {
            // Errors still count down, so one failed request does not stall the stage; that artist
            // just adds no ids.
            checkRequestSimilarArtist();
        }
    };

    private ArtistBL.SongArtistCallback mSongsCallback = new ArtistBL.SongArtistCallback() {
        @Override
        public void onSongsRetrieved(SongsResponse songsResponse) {
            if (songsResponse != null && songsResponse.getSongs() != null) {
                for (Song song : songsResponse.getSongs()) {
                    similarSongs.add(song);
                }
            }
            // Songs from each reply are appended as a block, so the final list is grouped by reply
            // order.
            checkNotifyRecommendedRetrieved();
        }

        @Override
        public void onError(MMError mmError) {
            // A failed song request counts as an empty reply.
            checkNotifyRecommendedRetrieved();
        }
    };

    /**
     * Single exit for failures; does nothing when no callback was given.
     */
    private void onErrorAPI(MMError mmError) {
        if (onRecommendationCallback != null) {
            onRecommendationCallback.onError(mmError);
        }
    }

    /**
     * Nothing is requested until start is called. limitSongList sets both the history threshold
     * and the similar-artist page size; mixCardinality only sets how many history ids are
     * reported.
     */
    public RecommendationHelper(int limitSongList, int mixCardinality, int eachArtistQuantitySong, OnRecommendationCallback onRecommendationCallback) {

        this.onRecommendationCallback = onRecommendationCallback;
        mTimEntertainmentBL = new TimEntertainmentBL();
        myHistoryBL = new MyHistoryBL();
        artistBL = new ArtistBL();

        this.mLimitSongList = limitSongList;
        this.mLimitSongMix = mixCardinality;
        this.mEachArtistQuantitySong = eachArtistQuantitySong;
        this.mLimitSongSimilarArtist = limitSongList;

        mMaxSongLimit = Math.max(limitSongList, mixCardinality);

    }

    private TimEntertainmentBL mTimEntertainmentBL;

    /**
     * Every later step is chained from callbacks, so results arrive only through the
     * OnRecommendationCallback methods.
     */
    public void start() {
        refreshJWTToken();
    }

    private void refreshJWTToken() {
        TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntTokenResponse> callbackWithNetworkResponse = new TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntTokenResponse>() {
            @Override
            public void onSuccess(EntTokenResponse entTokenResponse) {
                // A non-empty new token is stored in the session and used. An empty token or a
                // failed refresh falls back to the stored token, so the conditions call is made in
                // every case.
                if (!TextUtils.isEmpty(entTokenResponse.getToken())) {
                    SessionManager.getInstance().setJWTToken(entTokenResponse.getToken());
                    makeGetConditionsCall(entTokenResponse.getToken());
                } else
                    makeGetConditionsCall(SessionManager.getInstance().getJWTToken());
            }

            @Override
            public void onError(MMError mmError, TimMusicAPIException e) {
                makeGetConditionsCall(SessionManager.getInstance().getJWTToken());
            }
        };

        mTimEntertainmentBL.refreshToken(callbackWithNetworkResponse, SessionManager.getInstance().getJWTToken(), TAG);
    }

    private void makeGetConditionsCall(String token) {

        TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse> callback = new TimEntertainmentBL.TimEntertainmentCallback<EntConditionsResponse>() {
            @Override
            public void onSuccess(EntConditionsResponse entTokenResponse) {
                // Defaults to not accepted, so a missing list, a missing C2 entry or a null
                // accepted flag all lead to PrivacyError; if the id appears more than once, the
                // last entry decides.
                boolean isC2accepted = false;
                if (entTokenResponse != null && entTokenResponse.getEntConditions() != null) {

                    for (int i = 0; i < entTokenResponse.getEntConditions().size(); i++) {
                        EntCondition condition = entTokenResponse.getEntConditions().get(i);
                        // Privacy condition that must be accepted to get recommendations
                        if (condition.getId().equals("TIM_MUSIC_C2")) {
                            if (condition.getAccepted() != null) {
                                isC2accepted = condition.getAccepted();
                            }
                        }
                    }
                }

                if (isC2accepted) {
                    // History is fetched with the larger of the two limits so one request serves
                    // both uses.
                    retrieveMyHistory(myHistoryCallback, mMaxSongLimit);
                } else {
                    onErrorAPI(new PrivacyError());
                }
            }

            @Override
            public void onError(MMError mmError) {
                onErrorAPI(new PrivacyError(mmError));
            }
        };

        mTimEntertainmentBL.getConditions(callback, token, TAG);
    }


    private void retrieveMyHistory(MyHistoryBL.MyHistoryCallback myHistoryCallback, int cardinality) {
        // Newest entries first by added date, starting at offset 0.
        myHistoryBL.doRetrieveMyHistory(true, MyHistorySortBy.addedDate, com.ixdevex.playerlogic.data.SortOrder.desc, 0, cardinality, myHistoryCallback, TAG);
    }

    /**
     * On the successful history path, onHistoryEntryRetrieved is called before the final song or
     * error callback.
     */
    public interface OnRecommendationCallback {
        void onRecommendationSongRetrieved(List<Song> songs);

        void onHistoryEntryRetrieved(List<Integer> historyId);

        void onError(MMError mmError);
    }

    /**
     * Carries either a message, or the underlying API error in the public field with empty base
     * strings.
     */
    public class HistoryError extends MMError {

        public MMError error;

        public HistoryError(String mMessage) {
            super("", mMessage, "");
        }

        public HistoryError(MMError error) {
            super("", "", "");
            this.error = error;
        }
    }

    public class PrivacyError extends MMError {

        public MMError error;

        public PrivacyError() {
            super("", "User does not accepted privacy", "");
        }

        public PrivacyError(MMError error) {
            super("", "", "");
            this.error = error;
        }
    }

    /**
     * As a HistoryError subclass it also matches a HistoryError check, so it must be tested first
     * where both matter; its message is empty.
     */
    public class ArtistQuantityError extends HistoryError {

        public ArtistQuantityError() {
            super("");
        }
    }
}
