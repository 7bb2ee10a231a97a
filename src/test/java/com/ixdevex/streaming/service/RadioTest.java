/*
 * Starts an artist radio on seed 101, waits for its player, takes the radio queue's titles, then
 * runs until the small player has shown one title more than there are items. The shown titles must
 * repeat the items in order and wrap to the first, and the server must have received exactly two
 * identical radio requests.
 */
package com.ixdevex.streaming.service;

import static org.junit.Assert.assertEquals;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Radio: the seeds go to the stand-in, its items play in the radio player, and the radio asks again when they run out. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @Test
    public void anArtistsRadioPlaysItsItemsAndGoesOn() throws Exception {
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");

        QueueManager.getInstance().startRadio(Arrays.asList(101), RadioSeedType.artist, "Radio Luna Bianca");
        p.waitFor("the radio player", () -> "Radio Luna Bianca".equals(p.text(R.id.title_radio)) && p.showsPlaying());
        List<String> items = QueueManager.getInstance().getRadioQueue().getAllPlayables(false).stream()
                .map(IStream::getTitle).collect(Collectors.toList());
        // titles only grows when the shown title changes; with 5 items this waits for a sixth
        // title.
        p.waitFor("the radio's second round", () -> p.titles.size() > items.size());

        assertEquals(items, p.titles.subList(0, items.size()));
        assertEquals(items.get(0), p.titles.get(items.size()));
        // Each recorded request body is kept, so the two rounds' seeds can be compared.
        List<String> asked = AppHost.server().state().received.stream().filter(r -> r.path.endsWith("/v2/api/radio"))
                .map(r -> r.body).collect(Collectors.toList());
        assertEquals(2, asked.size());
        assertEquals(asked.get(0), asked.get(1));
        // The match is on the literal JSON fragment, so key order and spacing count.
        assertEquals(true, asked.get(0).contains("\"seedIds\":[101],\"seedType\":\"artist\""));
    }
}
