/*
 * Turns on offline mode from the drawer for a Platinum subscriber. It then checks the session
 * flag, that My Music with its offline notice is current, and that search is gone.
 */
package com.ixdevex.timmusic.view.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.mymusic.MyMusicFragment;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The drawer's offline switch hands a Platinum subscriber on to offline mode: My Music with the downloaded contents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class OfflineSwitchTest {

    @Test
    public void theSwitchTurnsOfflineModeOn() {
        // Without the Platinum category the drawer does not show the offline switch, so both flags
        // are set before signIn.
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "PLATINUM");
        HomeScreen screen = HomeScreen.signIn("giulia.bianchi", "Ascolto#77");
        screen.home.handleLeftDrawer();
        screen.waitFor("Modalità offline");
        // tap idles two seconds past the drawer's tap guard, climbs to the nearest clickable
        // ancestor if needed, then draws frames.
        screen.tap(screen.home.findViewById(R.id.offline_switch));

        screen.waitFor("Sei in modalità offline", "Vai ai contenuti offline");
        // The flag is read from the session singleton, not from the screen.
        assertTrue(SessionManager.getInstance().isOfflineModeEnable());
        assertTrue(screen.home.getCurrentFragment() instanceof MyMusicFragment);
        // No search while offline.
        assertFalse(screen.host.texts().contains("Cerca\n"));
    }
}
