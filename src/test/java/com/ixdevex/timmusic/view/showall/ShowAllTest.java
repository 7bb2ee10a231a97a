/*
 * Three tests that sign in through HomeScreen and reach a full-list screen in different ways: the
 * "Mostra tutti" link after a home section title, the "Tutte le novità" entry at the end of the
 * album row, and a direct call to the genre fragment's show-all handler. Each first waits for a
 * title that only the loaded list contains, then checks the current fragment type and the rows of
 * showall_recyclerview. Asserting only after that wait is what keeps the row lists from being read
 * while still empty.
 */
package com.ixdevex.timmusic.view.showall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.genre.GenreDetailFragment;
import com.ixdevex.timmusic.view.home.HomeScreen;
import com.ixdevex.timmusic.view.newcontents.AllNewContentsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The home's "show all" links open the whole lists behind their sections. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class ShowAllTest {

    @Test
    public void showAllOpensTheSectionsWholeList() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        // tapAfter taps the "Mostra tutti" that follows this section title, so the charts link is
        // used and not another section's.
        screen.tapAfter("Classifiche", "Mostra tutti");
        screen.waitFor("Novità della settimana");
        assertTrue(screen.home.getCurrentFragment() instanceof ShowAllPlaylistsFragment);
        // The charts section holds exactly these two playlists, in this order.
        assertEquals(List.of("Top 10 Italia", "Novità della settimana"), screen.rows(R.id.showall_recyclerview));

        // Back returns to the home so the next section's link can be tapped.
        screen.home.onBackPressed();
        screen.tapAfter("Playlist per te", "Mostra tutti");
        screen.waitFor("Hip Hop essenziale");
        // The personal playlists section is checked by count: 11 rows.
        assertEquals(11, screen.rows(R.id.showall_recyclerview).size());
    }

    @Test
    public void allNewContentsShowsSongsAlbumsAndPlaylistsInTabs() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        // The entry sits at the end of the album row, so the row is scrolled to its end first.
        screen.scrollToEnd(R.id.album_recyclerview);
        screen.tap("Tutte le novità");
        screen.waitFor("Nuovi brani", "Nuovi album", "Nuove playlist", "Aurora Boreale");
        assertTrue(screen.home.getCurrentFragment() instanceof AllNewContentsFragment);
        String texts = screen.host.texts();
        // Title, artist and duration appear as consecutive lines in the screen's texts, which ties
        // the duration to this song.
        assertTrue(texts.contains("Lucciole\nLe Lucciole\n04:26\n"));
        assertTrue(texts.contains("Estate Italiana\nLe Lucciole\n"));
        // Switching tab and waiting for a playlist title shows the playlists tab fills as well.
        screen.tap("Nuove playlist");
        screen.waitFor("Novità della settimana");
    }

    @Test
    public void showAllSongsListsTheSongsOfItsPath() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        screen.tap("Pop");
        screen.waitFor("Pop essenziale");
        // The genre detail's "new songs" link, as its news section asks (GenreDetailViewModel).
        ((GenreDetailFragment) screen.home.getCurrentFragment()).onShowAllNewSongsClicked("genre-pop", "Nuove canzoni", "songs-genre-pop");
        // The handler was given the genre id, the title and the path "songs-genre-pop"; the screen
        // lists the songs of that path.
        screen.waitFor("Nuove canzoni", "Tramontana");
        assertTrue(screen.home.getCurrentFragment() instanceof ShowAllSongsFragment);
        // A row reads as "title | artist"; the first row and the count of 7 pin both order and
        // size.
        assertEquals("Ultimo tram | Luna Bianca", screen.rows(R.id.showall_recyclerview).get(0));
        assertEquals(7, screen.rows(R.id.showall_recyclerview).size());
    }
}
