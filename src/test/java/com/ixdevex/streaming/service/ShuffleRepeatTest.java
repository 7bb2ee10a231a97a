/*
 * Starts a playlist, turns on repeat-one from the queue screen and waits until the first song's
 * tone has been heard twice. Another repeat click and shuffle follow; the run ends once every
 * playlist title has shown and the service stopped. The first song stays first, the same titles
 * play, and their order differs from the playlist's.
 */
package com.ixdevex.streaming.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.queue.QueueManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

/** Shuffle and repeat from the queue screen's buttons, heard in what plays next. */
@RunWith(RobolectricTestRunner.class)
public class ShuffleRepeatTest {

    @Test
    public void repeatOneReplaysThenShufflePlaysTheRestInAnotherOrder() throws Exception {
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");
        QueueManager.getInstance().startPlaylistAutoplay("ed-top");
        // Waiting while no tone is heard yet makes the first measured tone the first song's.
        p.waitFor("the first song playing", () -> p.showsPlaying() && p.tones().isEmpty()
                && QueueManager.getInstance().getCurrentStream() != null);
        List<String> playlist = QueueManager.getInstance().getQueue().getAllPlayables(false).stream()
                .map(IStream::getTitle).collect(Collectors.toList());

        // Two clicks reach repeat-one; the icon check below confirms the mode the clicks ended on.
        p.player().findViewById(R.id.ab_repeat2).performClick();
        p.player().findViewById(R.id.ab_repeat2).performClick();
        p.settle();
        assertEquals(R.drawable.ic_ico_repeat_uno_on, p.icon(R.id.ab_repeat2));
        // the second hearing is measured as it arrives: wait for it to match the first
        p.waitFor("the song twice", () -> p.tones().size() == 2 && p.tones().get(0).equals(p.tones().get(1)));

        // A further click moves repeat off repeat-one, so the song is not heard a third time.
        p.player().findViewById(R.id.ab_repeat2).performClick();
        p.player().findViewById(R.id.ab_shuffle2).performClick();
        p.settle();
        assertEquals(R.drawable.ic_ico_shuffle_on, p.icon(R.id.ab_shuffle2));
        // titles skips a title equal to the last one, so the repeated song counts once and the
        // size matches the playlist's once each song has shown.
        p.waitFor("the end of the playlist", () -> p.titles.size() == playlist.size() && !p.service().isPlaying());
        // The first song was already playing when shuffle was turned on, so shuffle reorders only
        // what follows it.
        assertEquals(playlist.get(0), p.titles.get(0));
        assertEquals(new HashSet<>(playlist), new HashSet<>(p.titles));
        assertNotEquals(playlist, p.titles);
    }
}
