/*
 * Opens a genre from the home rail and checks that its detail lists one playlist row and that both
 * the genre and its playlists were requested. It then goes back, opens the list of all genres
 * through the link under that heading, and opens a second genre the same way.
 */
package com.ixdevex.timmusic.view.genre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A genre from the home's rail and from the list of all genres: its detail lists the genre's new playlists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class GenreDetailTest {

    @Test
    public void genreDetailShowsTheGenresPlaylists() {
        // signIn returns only once the home sections have loaded, so the genre tile is already on
        // screen to tap.
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        screen.tap("Pop");
        screen.waitFor("Pop essenziale");
        assertTrue(screen.home.getCurrentFragment() instanceof GenreDetailFragment);
        // rows joins each row's texts with " | ", so this expects one row showing the title and
        // the track count.
        assertEquals(List.of("Pop essenziale | 7 brani"), screen.rows(R.id.genre_detail_most_listen_recyclerview));
        // The detail, then the playlists its news section points at.
        assertTrue(AppHost.server().state().received.stream().anyMatch(r -> r.path.endsWith("/structure/genre-pop")));
        assertTrue(AppHost.server().state().received.stream().anyMatch(r -> r.path.endsWith("/structure/playlists-genre-pop")));

        // Back returns to home. tapAfter then picks the show-all link under the genres heading,
        // not the first show-all link on the page.
        screen.home.onBackPressed();
        screen.tapAfter("Generi", "Mostra tutti");
        screen.waitFor("Hip Hop");
        assertTrue(screen.home.getCurrentFragment() instanceof GenresFragment);
        screen.tap("Hip Hop");
        screen.waitFor("Hip Hop essenziale");
        // Only the row count and the title prefix are checked, so any track count for this genre
        // passes.
        List<String> rows = screen.rows(R.id.genre_detail_most_listen_recyclerview);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).startsWith("Hip Hop essenziale | "));
    }
}
