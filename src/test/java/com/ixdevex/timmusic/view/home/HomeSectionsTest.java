package com.ixdevex.timmusic.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.List;

import standin.State;

/** The home page built from the stand-in's editorial home structure: each section with its title and its items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class HomeSectionsTest {

    @Test
    public void homeShowsItsSectionsWithTheirItems() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        // The "today" card of the hour the home is opened in.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String today = hour < 6 ? "Buonanotte" : hour < 12 ? "Buongiorno" : hour < 18 ? "Buon pomeriggio" : "Buonasera";
        screen.waitFor("Nuove uscite", "Classifiche", "Momenti", "Playlist per te", today, "Generi", "Artisti in evidenza",
                "Luna Bianca", "Tutti i momenti");

        ViewPager banners = screen.home.findViewById(R.id.editorial_pager);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals("Estate Italiana | Le Lucciole", screen.rows(R.id.album_recyclerview).get(0));
        assertEquals(List.of("Top 10 Italia", "Novità della settimana"), screen.rows(R.id.charts_recyclerview));
        assertEquals(List.of("Relax", "Energia", "Tutti i momenti"), screen.rows(R.id.momenti_recyclerview));
        assertTrue(screen.rows(R.id.genres_recyclerview).containsAll(List.of("Pop", "Rock", "Jazz")));
        assertFalse(screen.rows(R.id.todays_recyclerview).isEmpty());
        String texts = screen.host.texts();
        assertTrue(texts.contains("Top 10 Italia\n10 brani\n"));
        // Rails for paying users only: none for a user without a subscription.
        assertFalse(texts.contains("Consigliati per te"));
        assertFalse(texts.contains("La mia musica"));
    }

    @Test
    public void paidUserSeesMyMusicAndRecommendations() {
        State state = AppHost.server().state();
        state.setSubscribed("giulia.bianchi", true);
        state.setSubscriptionCategory("giulia.bianchi", "PLATINUM");
        state.setConditionAccepted("giulia.bianchi", "TIM_MUSIC_C2", true);
        // Ten songs of Elena Sole (jazz) and I Girasoli (rock) listened before; six favourites.
        state.listened("giulia.bianchi", 1004, 1005, 1006, 1010, 1011, 1012, 1004, 1005, 1010, 1011);
        sixFavourites(state.user("giulia.bianchi"));

        HomeScreen screen = HomeScreen.signIn("giulia.bianchi", "Ascolto#77");
        screen.waitFor("Consigliati per te", "Avvia il mix", "La mia musica", "Luna piena");

        // The rail starts with the favourite songs.
        assertTrue(screen.rows(R.id.mymusic_recyclerview).contains("Luna piena | Luna Bianca"));
        List<String> recommended = screen.rows(R.id.recommended_recyclerview);
        assertFalse(recommended.isEmpty());
        assertTrue(AppHost.server().state().received.stream().anyMatch(r -> r.path.equals("/api/v2/api/artist/104/similar")));
    }

    @Test
    public void goldUserWithoutRecommendationsSeesMyMusic() {
        State state = AppHost.server().state();
        state.setSubscribed("giulia.bianchi", true);
        state.setSubscriptionCategory("giulia.bianchi", "GOLD");
        // Consent to suggested contents refused: the recommendations end in error.
        state.setConditionAccepted("giulia.bianchi", "TIM_MUSIC_C2", false);
        // The rail needs six items.
        sixFavourites(state.user("giulia.bianchi"));

        HomeScreen screen = HomeScreen.signIn("giulia.bianchi", "Ascolto#77");
        screen.waitFor("La mia musica", "Luna piena");

        assertTrue(screen.rows(R.id.mymusic_recyclerview).contains("Luna piena | Luna Bianca"));
        assertFalse(screen.host.texts().contains("Consigliati per te"));
    }

    /** Three songs, two releases and a playlist among the user's favourites. */
    private static void sixFavourites(State.User user) {
        user.favouriteSongs.put(1001, "2024-02-01T10:00:00Z");
        user.favouriteSongs.put(1002, "2024-02-02T10:00:00Z");
        user.favouriteSongs.put(1003, "2024-02-03T10:00:00Z");
        user.favouriteReleases.put(503, "2024-02-04T10:00:00Z");
        user.favouriteReleases.put(505, "2024-02-05T10:00:00Z");
        user.favouritePlaylists.put("ed-relax", "2024-02-06T10:00:00Z");
    }
}
