package com.ixdevex.streaming.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.queue.QueueManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Pause, seek, next and previous from the player's buttons, then resume to the end of the album. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {

    @Test
    public void pauseSeekNextPreviousAndResume() throws Exception {
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");
        QueueManager.getInstance().startAlbumAutoplay(501);
        // the button pauses only what the service plays: wait for the service, not only for the icon
        p.waitFor("the first song playing", () -> "Luna piena".equals(p.text(R.id.title)) && p.service().isPlaying());

        p.player().findViewById(R.id.ab_play2).performClick();
        p.settle();
        long pausedAt = p.service().getPlayingStreamCurrentMs();
        p.run(2000);
        assertFalse(p.showsPlaying());
        assertEquals("Luna piena", p.text(R.id.title));
        assertEquals(pausedAt, p.service().getPlayingStreamCurrentMs());

        // from here the clock stands still, so the songs start but don't run on
        QueueManager.getInstance().seekTo(1000);
        p.settle();
        assertEquals("00:01", p.text(R.id.mupl_song_progress));
        assertEquals(1000, p.service().getPlayingStreamCurrentMs());

        p.player().findViewById(R.id.ab_next2).performClick();
        p.await("the next song", () -> "Strade bagnate".equals(p.text(R.id.title)) && p.showsPlaying());
        p.player().findViewById(R.id.ab_previous2).performClick();
        p.await("the previous song", () -> "Luna piena".equals(p.text(R.id.title)) && p.service().isPlaying());

        p.player().findViewById(R.id.ab_play2).performClick();
        p.settle();
        assertFalse(p.showsPlaying());
        p.player().findViewById(R.id.ab_play2).performClick();
        // the last song's title shows while it still loads: the album has ended once its tone was heard
        p.waitFor("the end of the album", () -> "Ultimo tram".equals(p.text(R.id.title)) && !p.service().isPlaying()
                && p.tones().contains(PlayerHost.tone(1003)));
        assertEquals(Arrays.asList(PlayerHost.tone(1001), PlayerHost.tone(1002), PlayerHost.tone(1003)),
                p.tones().subList(p.tones().size() - 3, p.tones().size()));
    }
}
