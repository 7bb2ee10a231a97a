/*
 * Calls the catalogue business classes directly with the arguments their screens use and checks
 * what the test server sends back. Each test signs in first through Calls.signIn in the @Before
 * method. Calls.of builds a callback of the given interface that records each call by method name.
 * first(name) yields a call's first argument, cast by the type given at the call site, and
 * await(name) the whole argument array, as used in search. Every request is issued before any
 * result is read, and results are read by callback name, so the checks do not depend on the order
 * in which the answers arrive.
 */
package com.ixdevex.timmusiclibrary.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusic.Calls;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleaseResponse;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistBiographyResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviewsResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroup;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroupName;
import com.ixdevex.timmusicutils.entity.response.search.SaytGroupedResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The catalogue as the artist, search and detail screens ask for it (same arguments as their view models). */
@RunWith(RobolectricTestRunner.class)
public class CatalogueBLTest {

    @Before
    public void signIn() {
        // Runs before each test, so every request below goes out with a signed-in session.
        Calls.signIn("mario.rossi", "Musica2024!");
    }

    @Test
    public void artistPage() {
        // A fresh recorder per test, so callback names never mix between tests.
        Calls calls = new Calls();
        ArtistBL bl = new ArtistBL();
        // Artist 101 is the artist whose name, songs, biography and reviews are checked below; the
        // last argument is the tag each call carries.
        bl.doRetrieveArtistDetails(101, calls.of(ArtistBL.ArtistCallback.class), "artist");
        // Songs sorted by popularity, descending, with a limit of 3; the checks expect exactly 3,
        // all with 101 as main artist.
        bl.doRetrieveSongsOfArtist(101, SortBy.popularity, Boolean.TRUE, SortOrder.desc, null, 3, calls.of(ArtistBL.SongArtistCallback.class), "artist");
        // Releases of artist 110, newest publishing date first, up to 6; only the first title is
        // checked.
        bl.doRetrieveReleasesOfArtist(110, SortBy.publishingDate, SortOrder.desc, null, 6, false, calls.of(ArtistBL.ReleasesArtistCallback.class), "artist");
        // Offset 0 and limit 5, matching the 5 similar artists expected.
        bl.doRetrieveSimilarArtists(101, 0, 5, calls.of(ArtistBL.SimilarArtistCallback.class), "artist");
        bl.doRetrieveArtistBiography(101, calls.of(ArtistBL.ArtistBiographyCallback.class), "artist");
        bl.doRetrieveArtistReviews(101, 10, 0, calls.of(ArtistBL.ArtistReviewsCallback.class), "artist");

        // getArtists here returns a single artist, whose name is read directly.
        assertEquals("Luna Bianca", calls.<ArtistResponse>first("onArtistRetrieved").getArtists().getName());
        List<Song> songs = calls.<SongsResponse>first("onSongsRetrieved").getSongs();
        assertEquals(3, songs.size());
        for (Song s : songs) {
            assertEquals(101, (long) s.getMainArtist().getId());
        }
        List<Release> releases = calls.<ReleasesResponse>first("onReleasesRetrieved").getReleases();
        assertEquals("Estate Italiana", releases.get(0).getTitle());
        List<Artist> similar = calls.<ArtistsResponse>first("onSimilarArtistsRetrieved").getArtists();
        assertEquals(5, similar.size());
        // The first similar artist's first genre.
        assertEquals("Pop", similar.get(0).getGenres().get(0));
        assertTrue(calls.<ArtistBiographyResponse>first("onArtistBiographyRetrieved").getBiography().contains("Notti di Luna (2023)"));
        assertEquals("Notti di Luna", calls.<ArtistReviewsResponse>first("onArtistReviewsRetrieved").getArtistReviews().getResults().get(0).getReleaseTitle());
    }

    @Test
    public void search() {
        Calls calls = new Calls();
        SearchBL bl = new SearchBL();
        // Grouped suggestions for "luna"; the groups come back as artists, releases, then songs,
        // as the indexes below assume.
        bl.saytGrouped("luna", true, 2, false, calls.of(SearchBL.SaytGroupedCallback.class), "search");
        bl.searchSongs("mare", null, null, null, null, null, null, null, null, null, true, 0, 10, calls.of(SearchBL.SearchSongsCallback.class), "search");
        bl.doRetrievePlaylistsByName("relax", 0, 10, calls.of(SongsCollectionBL.PlaylistsCallback.class), "search");

        List<SaytGroup> groups = calls.<SaytGroupedResponse>first("onSaytGroupedRetrieved").getGroupedResults();
        assertEquals(SaytGroupName.Artist, groups.get(0).getGroupName());
        assertEquals("Luna Bianca", groups.get(0).getArtists().get(0).getName());
        // The release group counts a single match.
        assertEquals(1, groups.get(1).getGroupCount());
        assertEquals("Notti di Luna", groups.get(1).getReleases().get(0).getTitle());
        assertEquals("Luna piena", groups.get(2).getSongs().get(0).getTitle());
        // songs whose title, artist or album has "mare": Neve sul mare, Aria di mare, and the album Mare Calmo
        assertEquals(5, calls.<SongsResponse>first("onSongsRetrieved").getSongs().size());
        // await returns every argument of the callback: the response first, then the searched name
        // as a second argument.
        Object[] playlists = calls.await("onPlaylistsRetrieved");
        assertEquals("Relax", ((PlaylistsResponse) playlists[0]).getPlaylists().get(0).getName());
        assertEquals("relax", playlists[1]);
    }

    @Test
    public void songReleaseAndPlaylistDetails() {
        Calls calls = new Calls();
        // Song 1004 is expected to come with its release filled in, since the release title is
        // checked.
        new SongsBL().doRetrieveSong(1004, calls.of(SongsBL.SingleSongCallback.class), "single");
        new SongsCollectionBL().doRetrieveRelease(502, true, calls.of(SongsCollectionBL.ReleaseCallback.class), "release");
        // an editorial playlist: the playlist screen passes isPersonal (false) as includeTracks and shows its items
        new SongsCollectionBL().doRetrievePlaylist("ed-relax", false, calls.of(SongsCollectionBL.PlaylistCallback.class), "playlist");

        Song song = calls.first("onSongRetrieved");
        assertEquals("Girasole", song.getTitle());
        assertEquals("Campi Aperti", song.getRelease().getTitle());
        Release release = calls.<ReleaseResponse>first("onReleaseRetrieved").getRelease();
        // Release 502 comes with its 3 songs and its main artist.
        assertEquals(3, release.getSongs().size());
        assertEquals("I Girasoli", release.getMainArtist().getName());
        Playlist playlist = calls.<PlaylistResponse>first("onPlaylistRetrieved").getPlaylist();
        // its rule: the jazz and classical songs
        assertEquals(9, playlist.getItems().size());
    }
}
