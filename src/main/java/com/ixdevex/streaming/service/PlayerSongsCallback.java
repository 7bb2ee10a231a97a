/*
 * Handles the result of fetching the user's songs. It builds a randomly ordered list of the
 * streamable ones, replaces the queue with it and starts playback through PlayerService. On a null
 * response or an error, it broadcasts the same player-state intent locally.
 */
package com.ixdevex.streaming.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class PlayerSongsCallback implements MyMusicBL.MyMusicSongsCallback {

	/**
	 * Used to load the next stream and to get a context for broadcasts.
	 */
	private final PlayerService playerService;
	

	// **********************************
	// Public Methods
	// **********************************
	public PlayerSongsCallback(final PlayerService playerService) {
		this.playerService = playerService;
	}

	// **********************************
	// Override Methods
	// **********************************

	@Override
	public void onMyMusicSongsRetrieved(SongsResponse songsResponse) {
		
		if (songsResponse != null) {
			List<Song> songList = songsResponse.getSongs();
			
			List<Playable> playableList = new ArrayList<>();
			int currentCount;
			int randomIndex;
			// Seeded with the current time, so each call gives a different order.
			Random randomizer = new Random(System.currentTimeMillis());
			
			for (Song song: songList) {
				// The flag is a Boolean that may be null; songs where it is null or false are left
				// out.
				if (song.getStreamable() != null && song.getStreamable()) {
					currentCount = playableList.size();
					randomIndex = 0;
					// Each song goes in at a random index from 0 to the list size, which shuffles
					// the list as it grows. Example: with two items, nextInt(3) gives 0, 1 or 2,
					// putting the song at the front, middle or end.
					if (currentCount != 0) { 
						randomIndex = randomizer.nextInt(currentCount+1);
					}
					// Missing artist, release or artist ids fall back to an empty name or 0, and a
					// missing publishing date becomes null; the date is otherwise converted from
					// milliseconds to seconds.
					Playable playable = new Playable(
							(song.getMainArtist() != null) ? song.getMainArtist().getName() : "",
							song.getTitle(),
							"", 
							(song.getStreamable() != null) ? song.getStreamable() : true,
							song.getId(),
							(song.getRelease() != null && song.getRelease().getId() != null) ? song.getRelease().getId().intValue() : 0,
							(song.getMainArtist() != null && song.getMainArtist().getId() != null) ? song.getMainArtist().getId().intValue() : 0,
							song.getCsvGenres(),
							(song.getPublishingDate() != null) ? (song.getPublishingDate().getTime() / 1000L) : null,
							song.isFullLenghtSong(),
							song.getIsrc());

					playable.setLicensorName(song.getLicensorName());
					playable.setDuration((song.getDuration() == null) ? 0 : song.getDuration().intValue());

					if (song.getCover() != null){
						playable.setCoverUrl(song.getCover().getLarge());
						playable.setSmallCoverUrl(song.getCover().getSmall());
					}
					// inserimento in posizione casuale per mescolare i brani
					playableList.add(randomIndex, playable);
				}
			}
			
			// The old queue is reset first, so only the new list is queued.
			if (QueueManager.getInstance().getQueue() != null)
				QueueManager.getInstance().getQueue().reset(false);
			QueueManager.getInstance().addTracks(playableList, false);

			// Playback of the new queue starts before the report source is cleared.
			playerService.loadNextStream(true, false, true, true);
			QueueManager.getInstance().setReportSourceFromPlayerService(null);
		} else {
			// Same broadcast as onError, so listeners treat a null response like a failed request.
			final Intent intent = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
			intent.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 0);
			intent.putExtra("error_type", 1);
			LocalBroadcastManager.getInstance(playerService.getApplicationContext()).sendBroadcast(intent);
		}
	}

	@Override
	public void onError(MMError error) {
    	final Intent intent = new Intent("it.reply.streaming.PLAYER_STATE.ACTION");
    	intent.putExtra("it.reply.streaming.PLAYER_STATE.KEY", 0);
    	intent.putExtra("error_type", 1);
		LocalBroadcastManager.getInstance(playerService.getApplicationContext()).sendBroadcast(intent);
	}

}
