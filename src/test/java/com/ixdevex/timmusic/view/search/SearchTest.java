/*
 * Searches from the home's search icon and checks the results through Ui and the requests the
 * server received since a recorded count. The main test checks the grouped results of a two-letter
 * query, opens a song and returns, checks that one letter clears the results, then opens the
 * songs' own list from the "more" row and scrolls it to load the second page. The second test
 * makes the user a Silver subscriber and checks that every playlist query uses the Silver tag and
 * that the playlists' button opens the upselling dialog.
 */
package com.ixdevex.timmusic.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Ui;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import standin.State;

/** Search from the home's search icon: grouped results as the user types, the songs' own list with its pages; what Silver gets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class SearchTest {

    /** The queries of the requests to the path the stand-in received since the given count. */
    private static List<String> queries(String path, int since) {
        // Collects in order the query of each received request whose path matches exactly, so
        // "/api/v2/api/song/1001" and "/api/v2/api/song/1002" are counted apart.
        List<String> out = new ArrayList<>();
        List<State.Received> received = AppHost.server().state().received;
        for (State.Received r : received.subList(since, received.size())) {
            if (r.path.equals(path)) {
                out.add(r.query);
            }
        }
        return out;
    }

    /**
     * Opens the search screen and types the whole query into the search view's EditText.
     */
    private static void searchFor(Ui ui, String query) {
        ui.click(ui.id("search"));
        ui.type(AppHost.find(ui.id("tim_search_view"), EditText.class), query);
    }

    @Test
    public void groupedSearchAndSongsSearch() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        host.signIn("mario.rossi", "Musica2024!");
        int since = AppHost.server().state().received.size();

        searchFor(ui, "lu");
        host.waitFor("the grouped results", () -> ui.shows("songs_recycler", "Luna piena"));
        assertTrue(ui.shows("artists_recycler", "Luna Bianca"));
        assertTrue(ui.shows("artists_recycler", "Le Lucciole"));
        assertTrue(ui.shows("albums_recycler", "Notti di Luna"));
        assertTrue(ui.shows("playlist_recycler", "Novità della settimana"));
        assertFalse(host.texts().contains("Abbonati per vedere tutte le playlist"));
        // Two letters must bring one grouped request, and each playlist request for this user has
        // to ask for the Playlist tag.
        assertEquals(1, queries("/api/v2/api/sayt/grouped", since).size());
        for (String q : queries("/api/v2/api/playlist", since)) {
            assertTrue(q, q.contains("filterByTags=Playlist"));
        }

        // a song of the results opens its details
        ui.click(ui.text("Luna piena"));
        host.waitFor("the song's page", () -> ui.shows("mupl_song_name2", "Luna piena"));
        assertTrue(ui.shows("mupl_song_artist_album2", "Luna Bianca"));
        assertEquals(1, queries("/api/v2/api/song/1001", since).size());
        host.current().onBackPressed();
        host.waitFor("back to the results", () -> ui.shows("songs_recycler", "Luna piena"));

        // The field is set to "a", one letter, which must empty the results; "ar" then brings
        // fresh grouped results.
        ui.type(AppHost.find(ui.id("tim_search_view"), EditText.class), "a");
        host.waitFor("one letter clears the results", () -> !ui.shows("songs_recycler", "Luna piena"));
        ui.type(AppHost.find(ui.id("tim_search_view"), EditText.class), "ar");
        host.waitFor("the grouped results for ar", () -> ui.shows("artists_recycler", "Sara Riva"));
        // the "more" row under the songs
        View songsGroup = ui.id("songs_recycler");
        // The "more" row is the sibling right after songs_recycler in the same section, and its
        // more_number opens the songs' list.
        ViewGroup section = (ViewGroup) songsGroup.getParent();
        ui.click(section.getChildAt(section.indexOfChild(songsGroup) + 1).findViewById(R.id.more_number));
        host.waitFor("the songs' first page", () -> {
            View list = ui.id("search_recyclerview");
            return ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() >= 10;
        });
        RecyclerView songs = (RecyclerView) ui.id("search_recyclerview");
        // Scrolling to the last item makes the list ask for the next page, a song search with
        // offset=10, which must add items beyond the first ten.
        songs.scrollToPosition(songs.getAdapter().getItemCount() - 1);
        host.waitFor("the second page", () -> queries("/api/v2/api/search/song", since).stream().anyMatch(q -> q.contains("offset=10"))
                && songs.getAdapter().getItemCount() > 10);
    }

    @Test
    public void silverGetsPlaylistsOnlyBehindTheUpsell() {
        // Subscription and category are set on the shared server state before sign-in and set back
        // in finally, so later tests find the user unsubscribed with the Platinum category.
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "SILVER");
        try {
            AppHost host = new AppHost();
            Ui ui = new Ui(host);
            host.signIn("giulia.bianchi", "Ascolto#77");
            int since = AppHost.server().state().received.size();

            searchFor(ui, "lu");
            host.waitFor("the grouped results", () -> ui.shows("songs_recycler", "Luna piena"));
            assertTrue(host.texts().contains("Abbonati per vedere tutte le playlist"));
            List<String> playlistQueries = queries("/api/v2/api/playlist", since);
            // Exactly three playlist requests follow the search, each with the Silver tag, and the
            // upsell text shows in place of the full list.
            assertEquals(3, playlistQueries.size());
            for (String q : playlistQueries) {
                assertTrue(q, q.contains("filterByTags=Silver"));
            }
            ui.click(ui.id("all_silver_list"));
            host.waitFor("the upselling dialog", () -> ((HomeActivity) host.current()).getSupportFragmentManager()
                    .findFragmentByTag("UpsellingDialogFragment") != null);
        } finally {
            AppHost.server().state().setSubscribed("giulia.bianchi", false);
            AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "PLATINUM");
        }
    }
}
