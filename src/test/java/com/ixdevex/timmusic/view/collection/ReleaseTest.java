/*
 * Drives one signed-in session through an album page. It opens the album by its title, checks the
 * page's texts, and taps play to read the queue from QueueManager. It then taps share and unpacks
 * the chooser intent that Robolectric recorded. Last, it adds the album's songs to a playlist
 * through the menu and waits for that playlist's entries on the server state to grow.
 */
package com.ixdevex.timmusic.view.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.Catalogue;
import standin.State;

/** An album opened from the home page: its tracks, play all, share, add its songs to one of my playlists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class ReleaseTest {

    @Test
    public void album() {
        // Ui wraps this host, so its clicks and text waits act on the activity that the host signs
        // in.
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        host.signIn("mario.rossi", "Musica2024!");
        // The playlist object is read again at the end, so the count taken here is the baseline
        // for the final check. With 4 entries now, the final wait needs 7.
        Catalogue.Playlist travel = AppHost.server().state().user("mario.rossi").playlists.get("up-1");
        int entries = travel.entries.size();

        ui.click(ui.text("Vento del Nord"));
        ui.waitText("Porto vecchio");
        String page = host.texts();
        for (String shown : new String[]{"Vento del Nord", "Marco Vento", "Album", "Tramontana", "Porto vecchio", "Nord"}) {
            assertTrue(shown + " in\n" + page, page.contains(shown));
        }
        // the offline switch and its label are for Platinum subscribers only
        assertFalse(page.contains("Scarica per l'ascolto offline"));

        // The result is dropped; the call is made only for its effect before the play tap, whose
        // commands the wait below reads.
        Ui.playerCommands();
        ui.click(ui.id("playbtn"));
        // The queue is read only after this command appears, not after a fixed delay, so it is
        // complete when the titles are collected.
        host.waitFor("the album queued", () -> Ui.playerCommands().contains("action_load_next_stream"));
        List<String> queue = new ArrayList<>();
        // Titles are collected in queue order, so the assertion checks the track order as well as
        // the content.
        for (IStream s : QueueManager.getInstance().getAllPlayables()) {
            queue.add(s.getTitle());
        }
        assertEquals(List.of("Tramontana", "Porto vecchio", "Nord"), queue);
        assertEquals("Caricamento in corso…", Ui.lastToast());

        ui.click(ui.id("share_button"));
        // Robolectric records started activities instead of launching them. The share button
        // starts a chooser, and the real share intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The failure message carries the whole shared text; only the release link with id 503 is
        // required within it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.streaming.example/release/503"));

        ui.click(ui.id("menu_button"));
        ui.action("Aggiungi a playlist");
        ui.waitText("Da ascoltare in viaggio");
        ui.click(ui.text("Da ascoltare in viaggio"));
        ui.waitText("alla playlist");
        // The playlist update reaches the server after the confirmation text, so this polls until
        // exactly three entries have been added.
        host.waitFor("the songs kept in the playlist", () -> travel.entries.size() == entries + 3);
        // New entries are appended after the baseline, so they start at index entries. Element 1
        // of each entry is compared with the album's three song ids in track order.
        assertEquals(List.of("1007", "1008", "1009"), List.of(travel.entries.get(entries)[1], travel.entries.get(entries + 1)[1], travel.entries.get(entries + 2)[1]));
    }
}
