/*
 * Robolectric tests of MyMusicBL, MyHistoryBL and MyPlaylistBL against the AppHost server. Each
 * test signs in a test user and checks both the callbacks collected by Calls and that user's State
 * on the server. The tests cover favourites of four content kinds and the like count kept on the
 * device, the offline copy of favourite songs after a removal, and history written by the player
 * and then cleared. They also take a personal playlist from creation through renaming, removing
 * and reordering songs, to deletion.
 */
package com.ixdevex.playerlogic.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.playerlogic.data.MyHistorySortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.data.myfavourite.MyFavouriteRequestParams;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Calls;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Catalogue;
import standin.State;

/** My music: favourites, history and personal playlists, as the my-music screens, the player and the detail screens ask. */
@RunWith(RobolectricTestRunner.class)
public class MyMusicBLTest {

    @Test
    public void favouritesAreKeptByTheServerAndCountedOnTheDevice() {
        Calls.signIn("giulia.bianchi", "Ascolto#77");
        State.User giulia = AppHost.server().state().user("giulia.bianchi");
        MyMusicBL bl = new MyMusicBL();
        Calls added = new Calls();
        // The four adds, each of a different content kind, share one Calls; the ids refer to the
        // server's catalogue.
        bl.doAddMyFavouritesSong(1007, added.of(MyMusicBL.OperationOnMyMusicCallback.class), "song");
        bl.doAddMyFavouritesRelease(503, added.of(MyMusicBL.OperationOnMyMusicCallback.class), "release");
        bl.doAddToMyFavouritesArtist(105, added.of(MyMusicBL.OperationOnMyMusicCallback.class), "artist");
        bl.doAddMyFavouritesPlaylist("ed-energia", added.of(MyMusicBL.OperationOnMyMusicCallback.class), "playlist");
        // The loop below only runs once the condition holds that four calls have been recorded.
        new AppHost().waitFor("four answers", () -> added.calls.size() == 4);
        // Each recorded call is an array of the method name and its argument array; every add must
        // have reported onOperationOnMyMusic with true as its first argument.
        for (Object[] call : added.calls) {
            assertEquals("onOperationOnMyMusic", call[0]);
            assertEquals(Boolean.TRUE, ((Object[]) call[1])[0]);
        }
        // The server must now hold each favourite under its own id.
        assertTrue(giulia.favouriteSongs.containsKey(1007) && giulia.favouriteReleases.containsKey(503)
                && giulia.favouriteArtists.containsKey(105) && giulia.favouritePlaylists.containsKey("ed-energia"));

        Calls songs = new Calls();
        // Page 0, up to 150 songs, in descending order; Tramontana is expected first.
        bl.doRetrieveMyMusicSongs(0, 150, MyFavouriteRequestParams.SortOrder.DESC, songs.of(MyMusicBL.MyMusicSongsCallback.class), "mymusic");
        assertEquals("Tramontana", songs.<SongsResponse>first("onMyMusicSongsRetrieved").getSongs().get(0).getTitle());
        Calls likes = new Calls();
        // getAllLikesIds loads the like ids onto the device, and getAllLikes then counts one for
        // each favourite added above, giving 4.
        bl.getAllLikesIds(likes.of(MyMusicBL.AllLikesIdsCallback.class), "home");
        likes.await("onAllLikeIds");
        assertEquals(4, bl.getAllLikes());

        Calls removed = new Calls();
        bl.doRemoveMyFavouritesSong(1007, removed.of(MyMusicBL.OperationOnMyMusicCallback.class), "song");
        assertEquals(Boolean.TRUE, removed.await("onOperationOnMyMusic")[0]);
        assertFalse(giulia.favouriteSongs.containsKey(1007));
        // After the song is removed the count drops from 4 to 3, with no further getAllLikesIds
        // call.
        assertEquals(3, bl.getAllLikes());
    }

    @Test
    public void aRemovedFavouriteLeavesTheOfflineCopyOnTheNextRefresh() {
        Calls.signIn("giulia.bianchi", "Ascolto#77");
        MyMusicBL bl = new MyMusicBL();
        Calls added = new Calls();
        bl.doAddMyFavouritesSong(1007, added.of(MyMusicBL.OperationOnMyMusicCallback.class), "song");
        added.await("onOperationOnMyMusic");
        // the whole list, as the app fetches it, is kept for offline mode
        Calls cached = new Calls();
        // A page size of Integer.MAX_VALUE fetches every favourite song at once, and
        // CachingManager must then hold song 1007.
        bl.doRetrieveMyMusicSongs(0, Integer.MAX_VALUE, MyFavouriteRequestParams.SortOrder.DESC, cached.of(MyMusicBL.MyMusicSongsCallback.class), "mymusic");
        cached.await("onMyMusicSongsRetrieved");
        assertTrue(CachingManager.getInstance().getMyMusicSongs().stream().anyMatch(s -> s.getId() == 1007));

        Calls removed = new Calls();
        bl.doRemoveMyFavouritesSong(1007, removed.of(MyMusicBL.OperationOnMyMusicCallback.class), "song");
        removed.await("onOperationOnMyMusic");
        Calls refreshed = new Calls();
        // A second full fetch after the removal must rewrite the cache, so song 1007 is no longer
        // in it.
        bl.doRetrieveMyMusicSongs(0, Integer.MAX_VALUE, MyFavouriteRequestParams.SortOrder.DESC, refreshed.of(MyMusicBL.MyMusicSongsCallback.class), "mymusic");
        refreshed.await("onMyMusicSongsRetrieved");
        assertFalse(CachingManager.getInstance().getMyMusicSongs().stream().anyMatch(s -> s.getId() == 1007));
    }

    @Test
    public void historyRecordsWhatThePlayerPlayed() {
        Calls.signIn("mario.rossi", "Musica2024!");
        State.User mario = AppHost.server().state().user("mario.rossi");
        MyHistoryBL bl = new MyHistoryBL();
        // the player reports each song it plays, without a callback
        bl.doAddMyHistory(1010, null, "player");
        // Each play is awaited before the next one is sent, so the two entries reach the server in
        // a known order.
        new AppHost().waitFor("the first play on the server", () -> mario.history.size() == 1);
        bl.doAddMyHistory(1022, null, "player");
        new AppHost().waitFor("the second play on the server", () -> mario.history.size() == 2);

        Calls history = new Calls();
        // Sorted by added date, newest first, page 0 of up to 10; the second play, song 1022, is
        // expected at index 0 as Preludio.
        bl.doRetrieveMyHistory(Boolean.TRUE, MyHistorySortBy.addedDate, SortOrder.desc, 0, 10, history.of(MyHistoryBL.MyHistoryCallback.class), "history");
        List<?> entries = history.<MyHistoryResponse>first("onMyHistoryRetrieved").getMyHistoryEntries();
        assertEquals(2, entries.size());
        assertEquals("Preludio", ((com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryEntry) entries.get(0)).getSong().getTitle());

        Calls cleared = new Calls();
        // Clears the whole history, after which the user's list on the server must be empty.
        bl.doDeleteMyHistory(cleared.of(MyHistoryBL.MyHistoryRemoveCallback.class), "history");
        cleared.await("onMyHistoryRemoved");
        assertTrue(mario.history.isEmpty());
    }

    @Test
    public void personalPlaylistFromCreationToDeletion() {
        Calls.signIn("mario.rossi", "Musica2024!");
        State.User mario = AppHost.server().state().user("mario.rossi");
        MyPlaylistBL bl = new MyPlaylistBL();
        Calls created = new Calls();
        // The new playlist's id is the argument of onMyPlaylistAdded and is used in every later
        // call.
        bl.doAddPlaylist("Corsa", created.of(MyPlaylistBL.AddMyPlaylistCallback.class), "create");
        String id = created.first("onMyPlaylistAdded");
        Calls calls = new Calls();
        // Adds songs 1013, 1014 and 1015 in that order; one Calls is reused for the add and the
        // rename, and each result is read by its own method name.
        bl.doAddSongsToPlaylist(id, new int[]{1013, 1014, 1015}, calls.of(MyPlaylistBL.AddSongToPlaylistCallback.class), "create");
        assertEquals(Boolean.TRUE, calls.first("onSongAdded"));
        bl.doRenamePlaylist(id, "Corsa mattutina", calls.of(MyPlaylistBL.RenamePlaylistCallback.class), "playlist");
        assertEquals(Boolean.TRUE, calls.first("onPlaylistRenamed"));

        Calls list = new Calls();
        // Page 0 of up to 100 playlists; the loop keeps the one whose id matches the new playlist.
        bl.doRetrieveMyPlaylists(0, 100, list.of(MyPlaylistBL.MyPlaylistsCallback.class), "mymusic");
        Playlist mine = null;
        for (Playlist p : list.<PlaylistsResponse>first("onMyPlaylistsRetrieved").getPlaylists()) {
            mine = p.getId().equals(id) ? p : mine;
        }
        assertEquals("Corsa mattutina", mine.getName());
        List<Song> songs = new java.util.ArrayList<>();
        // Collects the songs in playlist order; Foschia is expected first.
        mine.getItems().forEach(item -> songs.add(item.getSong()));
        assertEquals("Foschia", songs.get(0).getTitle());

        Calls edited = new Calls();
        // Removal goes by entry id, not song id, so the entries of songs.get(1) and songs.get(2)
        // remain.
        bl.doDeleteSongFromPlaylist(id, songs.get(0).getEntryId(), edited.of(MyPlaylistBL.DeleteMyPlaylistCallback.class), "playlist");
        assertEquals(Boolean.TRUE, edited.first("onMyPlaylistDeleted"));
        // Sets the order from entry ids, here the third song and then the second; the result comes
        // back through RenamePlaylistCallback as onPlaylistRenamed.
        bl.doUpdatePlaylist(id, new String[]{songs.get(2).getEntryId(), songs.get(1).getEntryId()}, edited.of(MyPlaylistBL.RenamePlaylistCallback.class), "playlist");
        assertEquals(Boolean.TRUE, edited.first("onPlaylistRenamed"));
        Catalogue.Playlist kept = mario.playlists.get(id);
        // In each server entry, index 1 holds the song id; with 1013 removed and the order
        // reversed, 1015 comes first and two entries remain.
        assertEquals("1015", kept.entries.get(0)[1]);
        assertEquals(2, kept.entries.size());

        Calls deleted = new Calls();
        // Deletes the playlist, which must then be gone from the user's playlists on the server.
        bl.doDeletePlaylist(id, deleted.of(MyPlaylistBL.DeleteMyPlaylistCallback.class), "playlist");
        assertEquals(Boolean.TRUE, deleted.first("onMyPlaylistDeleted"));
        assertFalse(mario.playlists.containsKey(id));
    }
}
