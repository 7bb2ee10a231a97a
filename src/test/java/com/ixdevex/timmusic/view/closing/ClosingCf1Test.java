/*
 * Turns on the closure announcement in the server's state before sign-in. It checks that home
 * shows no notice at once, but does once the main looper is advanced by 2.5 seconds. Tapping the
 * notice's image must then send a view intent for the server's assistance page out of the app.
 */
package com.ixdevex.timmusic.view.closing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** When the configuration announces the closure, home shows the notice shortly after it opens; its image opens the link. */
@RunWith(RobolectricTestRunner.class)
public class ClosingCf1Test {

    @Test
    public void announcedClosureShowsTheNoticeInHome() {
        AppHost.server().state().setClosingAnnounced(true);
        AppHost host = new AppHost();
        HomeActivity home = host.signIn("mario.rossi", "Musica2024!");
        // Nothing yet right after sign-in: the notice comes later.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(ClosingCf1DialogFragment.TAG));
        // Moves the paused main looper's clock ahead, running the delayed posts due within 2.5
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        ClosingCf1DialogFragment notice = (ClosingCf1DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(ClosingCf1DialogFragment.TAG);
        assertNotNull(notice);
        View image = notice.requireView().findViewById(com.ixdevex.cubomusica.R.id.image_mktmessage);
        // The image is tapped only once the notice's progress view is GONE.
        host.waitFor("the notice's image", () -> notice.requireView()
                .findViewById(com.ixdevex.cubomusica.R.id.closing_progress).getVisibility() == View.GONE);

        image.performClick();
        host.follow();
        // The last intent sent to other apps is the one the tap produced.
        Intent link = host.toOtherApps.get(host.toOtherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppHost.server().baseUrl() + "/web/assistance", link.getDataString());
    }
}
