/*
 * Signs in while the server is reachable, so home loads, then stops the server. It opens each
 * browsing screen in turn, waits for a new toast, and checks that it is the app's API error text,
 * that the expected fragment is current, and, where a list id is given, that the list has no rows.
 */
package com.ixdevex.timmusic.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.genre.GenreDetailFragment;
import com.ixdevex.timmusic.view.genre.GenresFragment;
import com.ixdevex.timmusic.view.momenti.MomentiFragment;
import com.ixdevex.timmusic.view.radio.RadioFragment;
import com.ixdevex.timmusic.view.showall.ShowAllPlaylistsFragment;
import com.ixdevex.timmusic.view.special.SpecialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** With the server out of reach after sign-in, each browsing screen opens empty and says the request failed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class UnreachableServerTest {

    @Test
    public void screensShowTheirErrorWhenTheServerIsOutOfReach() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        // Stopping after signIn means home has already loaded its sections, and only the screens
        // opened below hit the dead server.
        AppHost.server().stop();

        opensEmptyWithError(screen, () -> screen.menu("Radio"), RadioFragment.class, R.id.paginated_radio);
        opensEmptyWithError(screen, () -> screen.menu("Speciale Estate"), SpecialFragment.class, R.id.special_most_listened_recyclerview);
        // After the drawer screens, the home entry brings back home so that its links can be
        // tapped.
        screen.menu("Home");
        screen.waitFor("Classifiche");
        opensEmptyWithError(screen, () -> screen.tapAfter("Classifiche", "Mostra tutti"), ShowAllPlaylistsFragment.class, R.id.showall_recyclerview);
        screen.home.onBackPressed();
        opensEmptyWithError(screen, () -> screen.tap("Tutti i momenti"), MomentiFragment.class, R.id.recyclerview);
        screen.home.onBackPressed();
        // The genres screen is passed 0, so its list is not checked.
        opensEmptyWithError(screen, () -> screen.tapAfter("Generi", "Mostra tutti"), GenresFragment.class, 0);
        screen.home.onBackPressed();
        opensEmptyWithError(screen, () -> screen.tap("Pop"), GenreDetailFragment.class, R.id.genre_detail_most_listen_recyclerview);
    }

    /**
     * Runs open, then fails through host.waitFor if no new toast appears. listId 0 skips the
     * empty-list check.
     */
    private static void opensEmptyWithError(HomeScreen screen, Runnable open, Class<?> fragment, int listId) {
        // Counting toasts before open makes only a toast raised by this screen satisfy the wait,
        // even though earlier screens showed the same text.
        int toasts = ShadowToast.shownToastCount();
        open.run();
        screen.host.waitFor("the error message", () -> {
            screen.frames();
            return ShadowToast.shownToastCount() > toasts;
        });
        // The text is compared with the app's own error string resource, so a change to its
        // wording does not break the test.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_api), ShadowToast.getTextOfLatestToast());
        assertTrue(fragment.isInstance(screen.home.getCurrentFragment()));
        if (listId != 0) {
            assertTrue(screen.rows(listId).isEmpty());
        }
    }
}
