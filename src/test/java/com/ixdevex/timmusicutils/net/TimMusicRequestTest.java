/*
 * Tests the request layer under the BL classes through real calls to the local server. The checks
 * cover the headers, body and query escaping of outgoing requests, how an error body reaches a
 * callback as a TimMusicAPIException carrying an MMError, and the recovery after a 401. last()
 * reads back what the server received, matched by path prefix. The 401 test is ordered: one
 * recovery, a second 401 that is not recovered, then a forced retry with a bad refresh token that
 * ends in a broadcast.
 */
package com.ixdevex.timmusicutils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.streaming.ErrorReceiver;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Calls;
import com.ixdevex.timmusiclibrary.bl.SearchBL;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.prefs.EncryptedPreferences;
import standin.State;

/** The rules every call rests on: how a request is built, how a server error reaches the screens, and the 401 recovery. */
@RunWith(RobolectricTestRunner.class)
public class TimMusicRequestTest {

    /**
     * Newest first and matched by prefix, so a path with an id or query appended still counts.
     */
    private static State.Received last(String pathStart) {
        List<State.Received> received = AppHost.server().state().received;
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.startsWith(pathStart)) {
                return received.get(i);
            }
        }
        throw new AssertionError("nothing received at " + pathStart);
    }

    @Test
    public void requestsCarryTheSessionTheirQueryAndBody() {
        String token = Calls.signIn("mario.rossi", "Musica2024!");
        State.Received gateway = last("/login/v0/api/gateway/token/client");
        // The client-token request carries only the gateway key, because there is no user token
        // yet.
        assertEquals("local-gateway-key", gateway.headers.get("X-mm-gateway-key"));
        assertEquals(null, gateway.headers.get("Authorization"));

        Calls calls = new Calls();
        new MyMusicBL().doAddMyFavouritesSong(1004, calls.of(MyMusicBL.OperationOnMyMusicCallback.class), "song");
        // The second callback argument is the HTTP status; 201 confirms the song was added.
        assertEquals(201, calls.await("onOperationOnMyMusic")[1]);
        State.Received add = last("/api/v2/api/myFavourites/song");
        assertEquals("Bearer " + token, add.headers.get("Authorization"));
        assertEquals("application/json", add.headers.get("Accept"));
        assertTrue(add.headers.get("Content-type").startsWith("application/json"));
        // Spaces are stripped so that only the JSON content is compared, not the serializer's
        // formatting.
        assertEquals("{\"id\":1004}", add.body.replace(" ", ""));

        new SearchBL().searchArtists("lu*a", true, 0, 10, calls.of(SearchBL.SearchArtistsCallback.class), "search");
        calls.await("onArtistsRetrieved");
        String query = last("/api/v2/api/search/artist").query;
        // "lu*a" must reach the server as lu%5C*a: the asterisk is escaped with a backslash, which
        // is then URL-encoded as %5C.
        assertTrue(query, query.contains("query=lu%5C*a") && query.contains("offset=0") && query.contains("limit=10")
                && query.contains("hasContent=true"));
    }

    @Test
    public void aServerErrorBodyReachesTheScreenAsMMError() {
        Calls.signIn("mario.rossi", "Musica2024!");
        Calls calls = new Calls();
        new MyMusicBL().doAddMyFavouritesSong(9999, calls.of(MyMusicBL.OperationOnMyMusicCallback.class), "song");
        // Id 9999 is unknown to the server, so its 404 body must come back parsed rather than as a
        // bare status.
        TimMusicAPIException e = calls.first("onOperationFail");
        MMError error = (MMError) e.getErrorResponse();
        assertEquals("404 Not Found", error.getStatus());
        assertEquals("not_found", error.getError());
        // The exception message is taken from the server's error body.
        assertEquals("Brano 9999 non trovato", e.getMessage());
        assertEquals(404, e.getNetworkError().getHttpStatusCodeAsInt());
    }

    @Test
    public void a401IsRecoveredOnceWithTheRefreshTokenThenReachesTheScreen() {
        Calls.signIn("mario.rossi", "Musica2024!");
        Context app = RuntimeEnvironment.getApplication();
        // the receivers the app's activities and player register
        ContextCompat.registerReceiver(app, new ErrorReceiver(), new IntentFilter("it.reply.error.LOGIN"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Collects the actions of 401REFRESH broadcasts so the end of the test can wait for one.
        List<String> failed = new ArrayList<>();
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                failed.add(intent.getAction());
            }
        }, new IntentFilter("it.reply.error.401REFRESH"), ContextCompat.RECEIVER_NOT_EXPORTED);
        String refresh = SessionManager.getInstance().getRefreshToken();
        // an access token the server no longer accepts
        SessionManager.getInstance().setUserToken("scaduto", refresh, 3600);

        Calls calls = new Calls();
        new MyPlaylistBL().doRetrieveMyPlaylists(0, 100, calls.of(MyPlaylistBL.MyPlaylistsCallback.class), "mymusic");
        // The playlist call succeeds even though it started with a rejected token, so the recovery
        // retried it.
        assertEquals("Da ascoltare in viaggio", calls.<PlaylistsResponse>first("onMyPlaylistsRetrieved").getPlaylists().get(0).getName());
        assertNotEquals("scaduto", SessionManager.getInstance().getToken());
        // The recovery replaces the refresh token as well as the access token.
        assertNotEquals(refresh, SessionManager.getInstance().getRefreshToken());
        // on the way the autologin server (over TLS) gave a full-length token for the user's line
        State.Received device = last("/autologin/v1/api/aom/device_token/");
        assertEquals("127.0.0.1:18443", device.headers.get("Host"));
        // The autologin query carries the user's line without the +39 prefix that getDefaultLine
        // returned at sign-in.
        assertTrue(device.query, device.query.contains("3331234567"));
        assertNotNull(SessionManager.getInstance().getFullLenghtToken());
        // The retried request went out with the new token.
        assertEquals("Bearer " + SessionManager.getInstance().getToken(), last("/api/v2/api/myPlaylist").headers.get("Authorization"));

        // within ten minutes a second 401 is not recovered: the screen gets the server's error
        SessionManager.getInstance().setUserToken("scaduto", SessionManager.getInstance().getRefreshToken(), 3600);
        Calls again = new Calls();
        new MyMusicBL().doRemoveMyFavouritesSong(1016, again.of(MyMusicBL.OperationOnMyMusicCallback.class), "song");
        // This time the 401 reaches the screen as the server's own error.
        assertEquals("401 Unauthorized", ((MMError) again.<TimMusicAPIException>first("onOperationFail").getErrorResponse()).getStatus());

        // later, with a refresh token the server does not know, recovery fails and the app is told
        EncryptedPreferences.getInstance().putLong("lastRecovery", 0L);
        SessionManager.getInstance().setUserToken("scaduto", "sconosciuto", 3600);
        // No callback is awaited here; the result is observed through the broadcast instead.
        new MyPlaylistBL().doRetrieveMyPlaylists(0, 100, calls.of(MyPlaylistBL.MyPlaylistsCallback.class), "mymusic");
        // Polls until the receiver registered above has recorded the failure broadcast.
        new AppHost().waitFor("the 401REFRESH broadcast", () -> !failed.isEmpty());
    }
}
