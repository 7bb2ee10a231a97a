/*
 * Checks navigation from the home activity. A Platinum session opens each drawer entry in turn,
 * then walks back through the stack. The toolbar's search opens the search screen and back returns
 * home. A session without a subscription opens the drawer and lacks the subscriber-only entries.
 * Each drawer step uses HomeScreen.menu, which opens the drawer, waits for the entry and taps it.
 */
package com.ixdevex.timmusic.view.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.search.SearchGroupedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** HomeActivity: the drawer's entries open their screens, the toolbar's search opens search, back walks the stack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class HomeMenuTest {

    @Test
    public void drawerEntriesOpenTheirScreensAndBackReturnsThroughThem() {
        // The subscription is set before signIn, so the drawer built from the profile includes the
        // subscriber entries.
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "PLATINUM");
        HomeScreen screen = HomeScreen.signIn("giulia.bianchi", "Ascolto#77");

        screen.menu("Speciale Estate");
        screen.waitFor("Le playlist dello speciale", "Classifica speciale");
        screen.menu("Radio");
        screen.waitFor("Radio Pop", "Radio Hip Hop");
        screen.menu("La mia musica");
        screen.waitFor("Ascoltati di recente", "Le mie playlist");
        screen.menu("Per te");
        // No consent is set in this test, so the recommendations screen shows its consent notice.
        screen.waitFor("Per ricevere i consigli acconsenti ai contenuti suggeriti nel tuo profilo.");
        screen.menu("Impostazioni");
        screen.waitFor("Il mio profilo", "Dispositivi");

        // Back pops in reverse order, from settings to recommendations to my music. The home entry
        // then leaves the stack for the home sections.
        screen.home.onBackPressed();
        screen.waitFor("Per ricevere i consigli acconsenti ai contenuti suggeriti nel tuo profilo.");
        screen.home.onBackPressed();
        screen.waitFor("Ascoltati di recente");
        screen.menu("Home");
        screen.waitFor("Classifiche", "Generi");
    }

    @Test
    public void toolbarSearchOpensSearch() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        screen.tap("Cerca");
        screen.waitFor("Artisti", "Album", "Brani", "Playlist");
        // The search screen's four group headings are shown; the check confirms it is the grouped
        // search fragment.
        assertTrue(screen.home.getCurrentFragment() instanceof SearchGroupedFragment);
        screen.home.onBackPressed();
        screen.waitFor("Classifiche");
    }

    @Test
    public void theMenuFollowsTheProfile() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        // The drawer is opened directly and no entry is tapped, because only the drawer's texts
        // are inspected.
        screen.home.handleLeftDrawer();
        screen.waitFor("Speciale Estate", "Radio", "La mia musica", "Impostazioni");
        // Recommendations and the offline switch are for Gold and Platinum subscribers only.
        String menu = screen.host.texts();
        // Each shown text ends in a newline, so the trailing "\n" matches the whole entry and not
        // a longer text that starts the same way.
        assertFalse(menu.contains("Per te\n"));
        assertFalse(menu.contains("Modalità offline\n"));
    }
}
