/*
 * Fetches autoplay suggestions for a played song and puts them in QueueManager's suggested queue.
 * The algorithm and result limit are fixed at construction, and queueSuggestedSongs either asks
 * ArtistBL for the main artist's most popular songs or asks RadioBL for a radio seeded by the
 * song. Both callbacks end in onSuggestedSongRetrieved, which turns the songs into suggested
 * Playables, leaving out the seed song, or clears the suggestions when none arrive. The
 * similar-artist path keeps the last seed song and its results as shared state, so that late
 * replies for an older song are dropped.
 */
package com.ixdevex.timmusic.utils;

import com.google.common.base.AppHelpers;
import com.ixdevex.playerlogic.bl.RadioBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.genre.RadioResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongSuggestedUtils {

    private final static String TAG = SongSuggestedUtils.class.getName();
    /**
     * Passed as the result limit to both the artist request and the radio request.
     */
    private int LIMIT_AUTOPLAY = 0;
    private final ArtistBL mArtistBL = new ArtistBL();
    private Constant.QueryAlgorithm queryAlgorithm;
    private RadioBL radioBL = new RadioBL();
    private final List<Song> mSimilarArtistSongs = new ArrayList<>();
    private Song mLastSimilarArtistSong;

    public SongSuggestedUtils(Constant.QueryAlgorithm queryAlgorithm, int limitAutoplay){
        this.LIMIT_AUTOPLAY = limitAutoplay;
        this.queryAlgorithm = queryAlgorithm;
    }

    private void onSimilarArtistSuggestedSongRetrieved(List<Song> songs, final Song song) {
        // Compared by reference: a newer request replaces mLastSimilarArtistSong, so a reply for
        // an earlier seed is ignored. A null list also leaves the queue untouched.
        if (songs != null && song == mLastSimilarArtistSong) {
            mSimilarArtistSongs.addAll(songs);
            // The whole collected list is shuffled in place before it is handed on.
            Collections.shuffle(mSimilarArtistSongs);
            onSuggestedSongRetrieved(mSimilarArtistSongs, song);
        }
    }

    private void onSuggestedSongRetrieved(List<Song> songs, final Song song) {
        // Null or empty input clears the suggested queue. A list that holds only the seed song
        // instead passes an empty list to updateSuggested.
        if (songs != null && songs.size() > 0) {
            List<Playable> arraySuggest = new ArrayList<>();
            for (Song s : songs) {
                Playable playable = TimMusicUtils.fromSongToPlayable(s,"", false, null, true, false);
                playable.setIsSuggested(true);
                // Leaves out the seed song itself, matched by id.
                if (playable.getSongId() != song.getId()) {
                    arraySuggest.add(playable);
                }
            }
            QueueManager.getInstance().updateSuggested(arraySuggest);
        } else QueueManager.getInstance().clearQueueSuggested();
    }

    private void queueSuggestedSongsByArtist(final Song song, Object tag) {
        // Without a song or a main artist no request is made, and the current suggestions stay as
        // they are.
        if (song != null && song.getMainArtist() != null) {
            CustomLog.d(TAG, "\tqueueSuggestedSongsByArtist (Song " + song.getMainArtist().getName() + ")");
            mArtistBL.doRetrieveSongsOfArtist(song.getMainArtist().getId(), SortBy.popularity, true, SortOrder.desc, null, LIMIT_AUTOPLAY, new ArtistBL.SongArtistCallback() {
                @Override
                public void onError(MMError error) {
                    AppHelpers.logError("onError ", error, TAG);
                    // An error is treated as no results, which clears the suggestions.
                    onSuggestedSongRetrieved(new ArrayList<Song>(), song);
                }


                @Override
                public void onSongsRetrieved(SongsResponse response) {
                    if (response != null && response.getSongs() != null) {
                        onSuggestedSongRetrieved(response.getSongs(), song);
                    }
                }
            }, tag);
        }
    }

    public void queueSuggestedSongs(Song song, Object tag){
        // Algorithms other than the two handled cases request nothing.
        switch (queryAlgorithm){
            case RETRIEVE_ARTIST:
                queueSuggestedSongsByArtist(song, tag);
                break;
            case RETRIEVE_SIMILAR_ARTIST:
                queueSuggestedSongsBySimilarArtists(song, tag);
                break;
            default:

                break;
        }
    }


    public void queueSuggestedSongsBySimilarArtists(final Song song, Object tag) {
        // Unlike the artist path, song must not be null here, since it is dereferenced before any
        // check.
        if (song.getMainArtist() != null) {
            // Reset the list and record the seed before the request, so the reply check in
            // onSimilarArtistSuggestedSongRetrieved accepts only the reply to this call.
            mSimilarArtistSongs.clear();
            mLastSimilarArtistSong = song;
            List<Integer> idSong = new ArrayList<>();
            idSong.add(song.getId());
            radioBL.getRadioItems(idSong, RadioSeedType.song, new RadioBL.RadioRequestCallback() {
                @Override
                public void onItemsReceived(RadioResponse radioResponse) {
                    if (radioResponse != null) {
                        List<Song> listSongs = radioResponse.getListSongs();
                        onSimilarArtistSuggestedSongRetrieved(listSongs, song);
                    }
                }
            }, tag, LIMIT_AUTOPLAY);
            CustomLog.d(TAG, "queueSuggestedSongsBySimilarArtists (Song " + song.getMainArtist().getName() + ")");
        }
    }
}
