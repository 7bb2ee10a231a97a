/*
 * Tests the "Per te" screen of a subscribed Gold user with a listening history set in the server
 * state. With the suggested-contents condition accepted, the screen fills with songs and the app
 * asks for artists similar to those listened to; without it, the privacy message shows and the
 * history is not requested. A third test opens and closes the screen twice and counts the
 * receivers registered on LocalBroadcastManager for the download progress broadcast, which must
 * grow by one while the screen is open and return to the start once it is closed. The path checks
 * read the requests the server has received since a recorded count.
 */
package com.ixdevex.timmusic.view.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import standin.State;

/**
 * "Per te": songs of artists like those the user listened to, once the user has consented to suggested contents;
 * without the consent, the privacy message and no look at the history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class RecommendationTest {

    /**
     * The state is changed before sign-in so that the session already holds the subscription and
     * history.
     */
    private static HomeScreen goldUserWithHistory(String user, String password) {
        State state = AppHost.server().state();
        state.setSubscribed(user, true);
        state.setSubscriptionCategory(user, "GOLD");
        // Songs of I Girasoli (rock) and Elena Sole (jazz).
        state.listened(user, 1004, 1005, 1006, 1010, 1011, 1012, 1004, 1005, 1010, 1011);
        return HomeScreen.signIn(user, password);
    }

    @Test
    public void recommendationsFollowTheHistoryOnceConsented() {
        AppHost.server().state().setConditionAccepted("giulia.bianchi", "TIM_MUSIC_C2", true);
        HomeScreen screen = goldUserWithHistory("giulia.bianchi", "Ascolto#77");
        // Only requests received after this count are checked, so those made during sign-in do not
        // count.
        int before = AppHost.server().state().received.size();
        screen.menu("Per te");
        screen.host.waitFor("the recommended songs", () -> {
            // frames() is called on each poll, so the list is laid out before its rows are read.
            screen.frames();
            return !screen.rows(R.id.show_recommendation).isEmpty();
        });
        assertFalse(screen.host.texts().contains("Per ricevere i consigli"));
        List<String> paths = paths(before);
        assertTrue(paths.contains("/api/v2/api/artist/102/similar"));
        assertTrue(paths.contains("/api/v2/api/artist/104/similar"));
    }

    @Test
    public void withoutTheConsentThePrivacyMessageShows() {
        HomeScreen screen = goldUserWithHistory("mario.rossi", "Musica2024!");
        int before = AppHost.server().state().received.size();
        screen.menu("Per te");
        screen.waitFor("Per ricevere i consigli acconsenti ai contenuti suggeriti nel tuo profilo.", "Vai alle impostazioni privacy");
        // Without the condition the app must not even ask for the history, not merely hide the
        // result.
        assertFalse(paths(before).contains("/api/v2/api/myHistory"));
    }

    @Test
    public void closingTheScreenStopsItsDownloadProgressListener() throws ReflectiveOperationException {
        AppHost.server().state().setConditionAccepted("giulia.bianchi", "TIM_MUSIC_C2", true);
        HomeScreen screen = goldUserWithHistory("giulia.bianchi", "Ascolto#77");
        // Trace: starting from n registered receivers, each opening must give n + 1 and each back
        // press must bring it down again, so two rounds still end at n; a screen that kept its
        // receiver would give n + 2 on the second round.
        int before = progressListeners(screen);
        for (int i = 0; i < 2; i++) {
            screen.menu("Per te");
            screen.host.waitFor("the recommended songs", () -> {
                screen.frames();
                return !screen.rows(R.id.show_recommendation).isEmpty();
            });
            assertEquals(before + 1, progressListeners(screen));
            screen.home.onBackPressed();
            screen.frames();
        }
        assertEquals(before, progressListeners(screen));
    }

    /** The receivers the app has registered for the offline download progress broadcast. */
    @SuppressWarnings("unchecked")
    private static int progressListeners(HomeScreen screen) throws ReflectiveOperationException {
        // mActions is LocalBroadcastManager's private map from action to its registered receivers,
        // read by reflection because the class has no public way to count them.
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        List<?> receivers = ((Map<String, List<?>>) actions.get(LocalBroadcastManager.getInstance(screen.home)))
                .get("com.ixdevex.timmusicutils.offline.action.DOWNLOAD_PROGRESS");
        // No entry for the action means no receivers, so the count is zero.
        return receivers == null ? 0 : receivers.size();
    }

    private static List<String> paths(int from) {
        List<State.Received> received = AppHost.server().state().received;
        // Paths of the requests from index from onwards, in the order received.
        return received.subList(from, received.size()).stream().map(r -> r.path).collect(java.util.stream.Collectors.toList());
    }
}
