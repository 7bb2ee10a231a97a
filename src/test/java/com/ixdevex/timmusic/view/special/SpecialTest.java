/*
 * Opens the special from the menu and waits until a title from each section is on screen before
 * reading any of them. It then checks the carousel's page count, the story and most-listened rows,
 * and follows the playlists section's "Mostra tutti" to the same full playlist screen that
 * ShowAllTest reaches, with its 11 rows.
 */
package com.ixdevex.timmusic.view.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.home.HomeScreen;
import com.ixdevex.timmusic.view.showall.ShowAllPlaylistsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The special section from the menu: carousel, playlists, story and most listened, each with its "show all". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class SpecialTest {

    @Test
    public void specialShowsItsSections() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        screen.menu("Speciale Estate");
        screen.waitFor("Le playlist dello speciale", "Playlist dell'estate", "Classifica speciale", "Rime italiane");

        ViewPager banners = screen.home.findViewById(R.id.editorial_pager);
        // The carousel adapter holds exactly one banner.
        assertEquals(1, banners.getAdapter().getCount());
        assertEquals(List.of("Top 10 Italia", "Rime italiane", "Pop essenziale", "Tutti i momenti"),
                screen.rows(R.id.special_story_recyclerview));
        assertEquals(List.of("Top 10 Italia"), screen.rows(R.id.special_most_listened_recyclerview));

        // tapAfter picks the link after this title, since each section of the special has its own
        // "Mostra tutti".
        screen.tapAfter("Le playlist dello speciale", "Mostra tutti");
        screen.waitFor("Hip Hop essenziale");
        assertTrue(screen.home.getCurrentFragment() instanceof ShowAllPlaylistsFragment);
        assertEquals(11, screen.rows(R.id.showall_recyclerview).size());
    }
}
