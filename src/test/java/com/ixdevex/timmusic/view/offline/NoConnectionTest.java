/*
 * Signs in, turns the network off through AppHost, runs the main looper six seconds forward so
 * that the app reacts, and waits for NoConnectionActivity. The first test presses retry while
 * still offline and then online, returns the finished screen's result to the home activity and
 * checks that home is current again. The second makes the user a subscribed Platinum one and takes
 * the offline-mode button instead, which must leave offline mode enabled in SessionManager.
 */
package com.ixdevex.timmusic.view.offline;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The connection goes while the user is in the app: the no-connection screen, and back with retry once it returns. */
@RunWith(RobolectricTestRunner.class)
public class NoConnectionTest {

    @Test
    public void lostConnectionShowsTheNoConnectionScreenUntilRetryFindsItBack() {
        AppHost host = new AppHost();
        HomeActivity home = host.signIn("mario.rossi", "Musica2024!");
        AppHost.setNetwork(false);
        // The app looks again six seconds after the change before it tells its screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        host.waitFor("the no-connection screen", () -> host.current() instanceof NoConnectionActivity);
        assertTrue(host.texts().contains("Nessuna connessione"));
        assertTrue(host.texts().contains("Chiudi l'app"));

        host.click("Riprova");
        // With the network still off, "Riprova" must leave the same screen in front.
        assertTrue("still offline: the screen stays", host.current() instanceof NoConnectionActivity);

        AppHost.setNetwork(true);
        NoConnectionActivity screen = (NoConnectionActivity) host.current();
        host.click("Riprova");
        assertTrue(screen.isFinishing());
        // The finishing screen's result has to be handed to home and the host moved on with
        // follow() before home counts as the current activity again.
        AppHost.returnResult(home, screen);
        host.follow();
        assertSame(home, host.current());
    }

    @Test
    public void onlyAPaidPlatinumUserIsOfferedTheOfflineMode() {
        // Both the subscription flag and the category are needed before sign-in for the offline
        // option to be offered.
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "PLATINUM");
        AppHost host = new AppHost();
        HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
        AppHost.setNetwork(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        host.waitFor("the no-connection screen", () -> host.current() instanceof NoConnectionActivity);
        NoConnectionActivity screen = (NoConnectionActivity) host.current();

        host.click("Passa alla modalità offline");
        AppHost.returnResult(home, screen);
        host.follow();
        assertSame(home, host.current());
        // Choosing the offline mode also sets the session's offline flag, read here after home is
        // back.
        assertTrue(SessionManager.getInstance().isOfflineModeEnable());
    }
}
