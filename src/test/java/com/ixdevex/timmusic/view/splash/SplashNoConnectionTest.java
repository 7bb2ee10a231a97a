/*
 * Turns the network off before launching from the launcher, checks for the no-connection text and
 * that the server received nothing. It then turns the network on, taps retry and waits for the
 * closing dialog, found by its tag on the splash, after which the server has received requests.
 */
package com.ixdevex.timmusic.view.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.RoutingActivity;
import com.ixdevex.timmusic.view.closing.ClosingCf2DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Started without a network, the splash shows its no-connection view; retry goes on once the network is back. */
@RunWith(RobolectricTestRunner.class)
public class SplashNoConnectionTest {

    @Test
    public void noNetworkAtStartThenRetry() {
        // The server is obtained before launching, so its received list covers everything the app
        // asks from the start.
        AppHost.server();
        AppHost.setNetwork(false);
        AppHost host = new AppHost();
        host.launch(RoutingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(host.texts().contains("Nessuna connessione"));
        assertTrue("nothing asked of the server", AppHost.server().state().received.isEmpty());

        AppHost.setNetwork(true);
        host.click("Riprova");
        // The cast holds because retry keeps the splash as the current activity; the closing
        // dialog is a fragment on it.
        host.waitFor("the closing screen", () -> ((SplashActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag(ClosingCf2DialogFragment.TAG) != null);
        assertFalse(AppHost.server().state().received.isEmpty());
    }
}
