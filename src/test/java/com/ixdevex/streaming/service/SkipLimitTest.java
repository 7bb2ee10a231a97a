/*
 * Marks the user as a SILVER subscriber on the server before sign-in, starts a playlist, and
 * checks that previous is disabled. Six next clicks each change the song without showing the
 * upgrade prompt; the seventh shows it, and no preview path was requested.
 */
package com.ixdevex.streaming.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Silver subscriber skips six songs an hour from the player; the seventh skip asks for an upgrade instead. */
@RunWith(RobolectricTestRunner.class)
public class SkipLimitTest {

    private static final String UPGRADE = "Con Silver salti 6 brani all'ora";

    @Test
    public void silverSkipsSixSongsThenIsAskedToUpgrade() throws Exception {
        // Set before sign-in so the login's subscription answer already carries the category.
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "SILVER");
        PlayerHost p = new PlayerHost();
        p.signIn("giulia.bianchi", "Ascolto#77");
        QueueManager.getInstance().startPlaylistAutoplay("ed-top");
        p.waitFor("the first song playing", () -> p.showsPlaying() && QueueManager.getInstance().getCurrentStream() != null);
        assertFalse("no going back for Silver", p.player().findViewById(R.id.ab_previous2).isEnabled());

        for (int i = 1; i <= 6; i++) {
            String before = p.text(R.id.title);
            p.player().findViewById(R.id.ab_next2).performClick();
            // await keeps the device clock still, so the title changes only through the skip, not
            // by a song ending.
            p.await("skip " + i, () -> !before.equals(p.text(R.id.title)) && p.service().isPlaying());
            assertFalse(p.host.texts().contains(UPGRADE));
        }
        p.player().findViewById(R.id.ab_next2).performClick();
        // settle() does not move the clock, so the prompt must come straight from the seventh
        // click.
        p.settle();

        assertTrue(p.host.texts(), p.host.texts().contains(UPGRADE));
        // Silver streams whole songs
        assertTrue(AppHost.server().state().received.stream().noneMatch(r -> r.path.contains("/preview/")));
    }
}
