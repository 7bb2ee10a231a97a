/*
 * Robolectric tests drive EditorialBL against the local AppHost server and collect every callback
 * in Calls, reading results back by callback method name. The first test follows the home, radio,
 * genre list and one genre's detail, then checks a header recorded by the server. The second test
 * feeds JSON straight into the home deserializer.
 */
package com.ixdevex.playerlogic.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Calls;
import com.ixdevex.timmusicutils.entity.deserializer.EditorialHomeDeserializer;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.CarouselSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.GenresSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MyMusicSection;
import com.ixdevex.timmusicutils.entity.response.genre.Genre;
import com.ixdevex.timmusicutils.entity.response.genre.GenreResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetailResponse;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorialResponse;

import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.State;

/** The editorial structures behind the home, genre and radio screens, at the paths the configuration names. */
@RunWith(RobolectricTestRunner.class)
public class EditorialBLTest {

    @Test
    public void homeGenresAndRadio() {
        Calls.signIn("mario.rossi", "Musica2024!");
        EditorialBL bl = new EditorialBL();
        Calls calls = new Calls();
        // Both callbacks share one Calls and are told apart later by method name.
        bl.doRetrieveEditorialHomeContents(calls.of(EditorialBL.EditorialCallback.class), "home");
        bl.doRetrieveEditorialRadioContents(calls.of(EditorialBL.RadioCallback.class), "radio");

        // Sections keep the server's order; the carousel is expected at index 0 with three
        // banners.
        List<HomeEditorialSection> sections = calls.<EditorialResponse>first("onEditorialHomeRetrieved").getSections();
        assertEquals(3, ((CarouselSection) sections.get(0)).getBanners().size());
        GenresSection genresSection = null;
        // Keeps the last GenresSection in the list; the genre steps below start from it.
        for (HomeEditorialSection s : sections) {
            genresSection = s instanceof GenresSection ? (GenresSection) s : genresSection;
        }
        assertEquals("Generi", genresSection.getTitle());
        assertEquals(6, genresSection.getGenres().size());
        assertEquals("Radio Jazz", calls.<RadioEditorialResponse>first("onEditorialRadioRetrieved").getRadio().get(2).getTitle());
        State.Received home = null;
        // Scans every request the server received and keeps the last one sent to the home
        // structure path, so its gateway-key header can be checked.
        for (State.Received r : AppHost.server().state().received) {
            home = r.path.equals("/editorial/v0/api/structure/home") ? r : home;
        }
        assertEquals("local-editorial-gateway-key", home.headers.get("X-mm-gateway-key"));

        // the genres screen opens the section's full list, a genre opens its own path
        Calls genres = new Calls();
        // The full-list path comes from the home section itself rather than a fixed path, so the
        // test follows the same link the genres screen uses.
        bl.doRetrieveGenreContent(genresSection.getFullListPath(), genres.of(EditorialBL.GenreCallback.class), "genres");
        Genre rock = genres.<GenreResponse>first("responseReceived").getGenres().get(1);
        assertEquals("Rock", rock.getTitle());
        Calls detail = new Calls();
        // The genre's own fullpath is requested, and its detail must hold at least three sections.
        bl.doRetrieveGenreDetail(rock.getFullpath(), detail.of(EditorialBL.GenreDetailCallback.class), "genre");
        assertTrue(detail.<GenreDetailResponse>first("responseReceived").getGenreDetail().getSectionsList().size() >= 3);
    }

    @Test
    public void aSectionWithANullTitleLeavesTheSectionsAfterIt() {
        // Gson with the home deserializer registered parses two sections: the first has a null
        // title and hp_section "new", the second has hp_section "mymusic2".
        EditorialResponse home = new GsonBuilder().registerTypeAdapter(EditorialResponse.class, new EditorialHomeDeserializer()).create()
                .fromJson("{\"substructure\":[{\"data\":{\"title\":null,\"customProperties\":{\"hp_section\":\"new\"}}},"
                        + "{\"data\":{\"title\":\"La tua musica\",\"customProperties\":{\"hp_section\":\"mymusic2\"}}}]}", EditorialResponse.class);
        // The sections list must exist and begin with the mymusic2 section as a MyMusicSection, so
        // the null-titled section is dropped without losing the one after it; the message prints
        // the sections when the check fails.
        assertTrue(String.valueOf(home.getSections()), home.getSections() != null && home.getSections().get(0) instanceof MyMusicSection);
    }
}
