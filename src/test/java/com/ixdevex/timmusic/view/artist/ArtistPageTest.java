/*
 * Walks one signed-in session through the artist page: it checks the page text, opens a review and
 * comes back, follows and unfollows, then starts the artist mix from the options menu. Follow
 * state is checked in two places, the server's record of the user and CachingManager, so both the
 * request and the local cache must change. Ui.playerCommands drains the service starts recorded so
 * far, which is why it is called once before the mix is started.
 */
package com.ixdevex.timmusic.view.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import standin.State;

/** The artist page opened from the home rail: details, songs, releases, biography, reviews; follow, unfollow; the mix of similar artists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class ArtistPageTest {

    @Test
    public void artistPage() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        host.signIn("mario.rossi", "Musica2024!");
        // This is the server's live record; the waits below read it as the app's requests change
        // it.
        State.User mario = AppHost.server().state().user("mario.rossi");

        ui.click(ui.text("Luna Bianca"));
        ui.waitText("Recensioni");
        // The page text is read once, after the reviews heading shows, and each expected string is
        // searched in it.
        String page = host.texts();
        for (String shown : new String[]{"Luna Bianca", "Brani dell'artista", "Luna piena", "Strade bagnate", "Ultimo tram",
                "Discografia", "Notti di Luna", "Cantautrice romana, esordisce nei club della capitale. Discografia: Notti di Luna (2023).",
                "\"Notti di Luna\" di Luna Bianca: 3 brani, da \"Luna piena\" a \"Ultimo tram\"."}) {
            assertTrue(shown + " in\n" + page, page.contains(shown));
        }

        // a review opens on its own page, with its author
        ui.click(ui.id("release_title_view"));
        // Both conditions must hold, so an artist page still on screen can't satisfy the wait.
        host.waitFor("the review's page", () -> host.texts().contains("Redazione") && !ui.shows("container", "Discografia"));
        host.current().onBackPressed();
        ui.waitText("Discografia");

        ui.click(ui.id("save_artist"));
        host.waitFor("the artist followed", () -> mario.favouriteArtists.containsKey(101) && CachingManager.getInstance().isLikeAuthor(101));
        // A second tap on the same button toggles the follow back off.
        ui.click(ui.id("save_artist"));
        host.waitFor("the artist unfollowed", () -> !mario.favouriteArtists.containsKey(101) && !CachingManager.getInstance().isLikeAuthor(101));

        // Drains earlier service starts, so the wait below sees only commands sent after the mix
        // is chosen.
        Ui.playerCommands();
        ui.click(ui.id("ico_options"));
        ui.action("Avvia mix dall'artista");
        host.waitFor("the mix queued", () -> Ui.playerCommands().contains("action_load_next_stream"));
        Set<Integer> artists = new HashSet<>();
        // A set of artist ids makes the check ignore queue order and repeats.
        for (IStream s : QueueManager.getInstance().getAllPlayables()) {
            artists.add(s.getArtistId());
        }
        // the five artists the stand-in calls similar to Luna Bianca: the pop ones first, then the nearest ids
        assertEquals(Set.of(103, 110, 102, 104, 105), artists);
    }
}
