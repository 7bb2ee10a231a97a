/*
 * Signs in through HomeScreen, follows the rail's "Tutti i momenti" link and checks that the
 * moments list shows its three rows in order, then taps one moment and checks that the playlists
 * page it opens lists its three playlists in order. Each waitFor on a row's title comes before the
 * fragment and row assertions, so the asynchronous loads have finished when they run.
 */
package com.ixdevex.timmusic.view.momenti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.home.HomeScreen;
import com.ixdevex.timmusic.view.showall.ShowAllPlaylistsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** All the momenti from the home's rail; a momento opens its playlists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class MomentiTest {

    @Test
    public void momentiOpenTheirPlaylists() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        screen.tap("Tutti i momenti");
        screen.waitFor("Festa");
        assertTrue(screen.home.getCurrentFragment() instanceof MomentiFragment);
        assertEquals(List.of("Relax", "Energia", "Festa"), screen.rows(R.id.recyclerview));

        // "Festa" is the last of the three moment rows, so this checks that a tap opens the
        // playlists of the moment tapped and not simply those of the first row.
        screen.tap("Festa");
        screen.waitFor("Rime italiane");
        assertTrue(screen.home.getCurrentFragment() instanceof ShowAllPlaylistsFragment);
        assertEquals(List.of("Top 10 Italia", "Rime italiane", "Pop essenziale"), screen.rows(R.id.showall_recyclerview));
    }
}
