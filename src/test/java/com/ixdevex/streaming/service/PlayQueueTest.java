package com.ixdevex.streaming.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.stream.Collectors;

import standin.State;

/** Play a queue: the app's album command, through PlayerService and ExoPlayer, to the device's audio output. */
@RunWith(RobolectricTestRunner.class)
public class PlayQueueTest {

    @Test
    public void playsTheAlbumsPreviewsOneAfterTheOther() throws Exception {
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");

        QueueManager.getInstance().startAlbumAutoplay(501);
        p.waitFor("the first song playing", () -> "Luna piena".equals(p.text(R.id.title)) && p.showsPlaying());
        assertEquals("Luna Bianca", p.text(R.id.artist));
        p.waitFor("the album to end", () -> p.tones().size() == 3 && !p.service().isPlaying());

        // each song's whole preview reached the audio output, in queue order
        assertEquals(Arrays.asList(PlayerHost.tone(1001), PlayerHost.tone(1002), PlayerHost.tone(1003)), p.tones());
        assertEquals("Ultimo tram", p.text(R.id.title));
        State state = AppHost.server().state();
        String calls = state.received.stream().map(r -> r.method + " " + r.path).collect(Collectors.joining("\n"));
        // an unpaid user gets previews; the next song is fetched ahead while one plays
        assertFalse(calls, calls.contains("fulllength"));
        assertTrue(calls, calls.contains("HEAD /stream/preview/1002.wav"));
        assertEquals(Arrays.asList("1001", "1002", "1003"),
                state.user("mario.rossi").history.stream().map(e -> e[0]).collect(Collectors.toList()));
    }
}
