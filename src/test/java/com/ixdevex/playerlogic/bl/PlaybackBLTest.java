/*
 * Three tests call the player's business-logic classes directly against the test server, with no
 * screen involved. Each test signs in through Calls.signIn first, so the session carries that
 * account's subscription. Each Calls instance records what reaches a callback: of(Interface)
 * yields the callback to hand to the call, and first(name) reads back what the named callback
 * method received. Subscription flags live in the server's shared state, so the Gold test changes
 * them before signing in and clears them in its finally block.
 */
package com.ixdevex.playerlogic.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Calls;
import com.ixdevex.timmusiclibrary.bl.CounterBL;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.genre.RadioResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.streaming.ReportResponse;
import com.ixdevex.timmusicutils.entity.response.streaming.StreamingFullengthBinaryResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.CounterResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** What the player asks of the servers: a radio, the stream of a song, the listening report, the Gold play counter. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackBLTest {

    @Test
    public void radioFromASongBringsItsGenreFirst() {
        Calls.signIn("mario.rossi", "Musica2024!");
        Calls calls = new Calls();
        // The radio is seeded by the single song 1001, and its result arrives through
        // onItemsReceived rather than being returned.
        new RadioBL().getRadioItems(Collections.singletonList(1001), RadioSeedType.song, calls.of(RadioBL.RadioRequestCallback.class), "player", null);
        RadioResponse radio = calls.first("onItemsReceived");
        // The radio id joins the seed type and the seed id, so song 1001 gives "song-1001".
        assertEquals("song-1001", radio.getRadioId());
        assertEquals(10, radio.getListSongs().size());
        // the other pop songs (Luna Bianca, Marco Vento, Le Lucciole) come before the rest
        for (Song s : radio.getListSongs().subList(0, 6)) {
            // The first six of the ten songs must all be Pop and must not include the seed song
            // itself.
            assertEquals("Pop", s.getGenres().get(0));
            assertTrue(s.getId() != 1001);
        }
    }

    @Test
    public void unpaidUsersGetPreviewsAndTheServersRefusalOfTheFullSong() {
        Calls.signIn("mario.rossi", "Musica2024!");
        StreamingBL bl = new StreamingBL();
        Calls preview = new Calls();
        // Only the preview call succeeds for an account without a subscription.
        bl.doRetrievePreviewContent(1004, "aac", "mp4", "https", "tim", preview.of(StreamingBL.StreamingCallback.class), "player");
        StreamingFullengthBinaryResponse stream = preview.first("onStreamingRetrieved");
        // Fetching the preview URL returns a body starting with "RIFF", the header of a WAV
        // container.
        assertTrue(Calls.get(stream.getUrl(), null).startsWith("RIFF"));

        Calls full = new Calls();
        // The same song with the same format arguments, asked in full, comes back through onError
        // instead of onStreamingRetrieved.
        bl.doRetrieveStreamingContent(1004, "aac", "mp4", "https", "tim", full.of(StreamingBL.StreamingCallback.class), "player");
        MMError error = full.first("onError");
        assertEquals("403 Forbidden", error.getStatus());
        assertEquals("no_active_subscription", error.getError());

        Calls report = new Calls();
        // The report carries the ticket from the preview response, which ties the listening report
        // to that stream.
        bl.sendReport(stream.getTicket(), "2024-07-01T10:00:00Z", "listened", 30, 30, false, false, "album", "user",
                report.of(StreamingBL.ReportCallback.class), "report");
        assertNotNull(report.<ReportResponse>first("onReportSent").getId());
        // The server keeps received reports in a list, and the type sent here is read back from
        // its first entry.
        assertEquals("listened", AppHost.server().state().reports.get(0).get("type"));
    }

    @Test
    public void goldSubscribersStreamInFullAndCountTheirPlays() {
        // Both flags are set before signing in, and the session checks below confirm that the Gold
        // profile was picked up.
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "GOLD");
        try {
            Calls.signIn("giulia.bianchi", "Ascolto#77");
            assertTrue(SessionManager.getInstance().isGoldProfile());
            assertTrue(SessionManager.getInstance().mustCountSongs());
            Calls full = new Calls();
            new StreamingBL().doRetrieveStreamingContent(1010, "aac", "mp4", "https", "tim", full.of(StreamingBL.StreamingCallback.class), "player");
            assertTrue(Calls.get(full.<StreamingFullengthBinaryResponse>first("onStreamingRetrieved").getUrl(), null).startsWith("RIFF"));

            Calls counted = new Calls();
            // An increment of 1 on a counter with no plays yet gives 1, against a limit of 60
            // streams.
            new CounterBL().incrementCounter(1, counted.of(CounterBL.CounterCallback.class), "player");
            CounterResponse counter = counted.first("counterReceived");
            assertEquals(1, counter.getCounter());
            assertEquals(60, counter.getMaxStreams());
            Calls read = new Calls();
            // A new CounterBL still reads 1, so the count is held on the server and not in the BL
            // instance.
            new CounterBL().getCounter(read.of(CounterBL.CounterCallback.class), "home");
            assertEquals(1, read.<CounterResponse>first("counterReceived").getCounter());
        } finally {
            // Only the subscribed flag is reset, and it is reset even when an assertion fails, so
            // later tests see the account unsubscribed.
            AppHost.server().state().setSubscribed("giulia.bianchi", false);
        }
    }
}
