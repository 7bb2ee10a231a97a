/*
 * The first test opens an editorial playlist from home and checks its size label. It plays the
 * playlist through the player service, checks the queue order, then likes and unlikes it, checking
 * both the server's record and CachingManager. The second test removes a user playlist from the
 * server after My Music has listed it. Opening it then fails, and the test checks the toast and
 * the path the server last received.
 */
package com.ixdevex.timmusic.view.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Ui;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.State;

/** A playlist opened from the home page: its tracks, play all, like; and what the user sees when the server answers with an error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class PlaylistTest {

    @Test
    public void editorialPlaylist() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        host.signIn("mario.rossi", "Musica2024!");
        State.User mario = AppHost.server().state().user("mario.rossi");

        ui.click(ui.text("Top 10 Italia"));
        ui.waitText("Dicembre");
        // The size label must match the ten tracks queued below.
        assertEquals("10", ((android.widget.TextView) ui.id("playlist_size")).getText().toString());

        // Drains earlier service starts, so the wait sees only the play button's command.
        Ui.playerCommands();
        ui.click(ui.id("playbtn"));
        host.waitFor("the playlist queued", () -> Ui.playerCommands().contains("action_load_next_stream"));
        List<IStream> queue = QueueManager.getInstance().getAllPlayables();
        assertEquals(10, queue.size());
        assertEquals("Dicembre", queue.get(0).getTitle());
        // The last queued title is also in the list on screen.
        assertTrue(host.texts().contains(queue.get(9).getTitle()));

        ui.click(ui.id("save"));
        host.waitFor("the playlist liked", () -> mario.favouritePlaylists.containsKey("ed-top")
                && CachingManager.getInstance().isLike("ed-top", LikeDB.ContentType.PLAYLIST));
        // A second tap on the same button removes the like again.
        ui.click(ui.id("save"));
        host.waitFor("the playlist no longer liked", () -> !mario.favouritePlaylists.containsKey("ed-top")
                && !CachingManager.getInstance().isLike("ed-top", LikeDB.ContentType.PLAYLIST));
    }

    @Test
    public void errorAnswerShowsItsMessage() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
        State.User giulia = AppHost.server().state().user("giulia.bianchi");

        // Opens My Music through the activity itself instead of the menu.
        home.loadMyMusicFragment(false);
        ui.waitText("Playlist");
        ui.click(ui.text("Playlist"));
        ui.waitText("Serate jazz");
        // deleted meanwhile on another device: the server no longer has it
        String id = giulia.playlists.keySet().iterator().next();
        // Removed after the list has shown it, so the row is still there but the detail request
        // finds nothing on the server.
        giulia.playlists.remove(id);
        ui.click(ui.text("Serate jazz"));
        host.waitFor("the error message", () -> "Impossibile caricare la playlist.".equals(Ui.lastToast()));
        // The last request the server received is the one the tap on the row made.
        State.Received answered = AppHost.server().state().received.get(AppHost.server().state().received.size() - 1);
        assertEquals("/api/v2/api/playlist/" + id, answered.path);
    }
}
