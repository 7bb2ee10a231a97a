/*
 * One test drives the player's media browser service through PlayerHost. It puts the device in car
 * UI mode, then connects two MediaBrowserCompat clients, each under its own package name and uid.
 * It then walks the browse tree and sends session commands as the car. connection() writes each
 * outcome into a one-element array that waitFor polls. browse() subscribes to a node and keeps the
 * latest list of child titles in the shown map, keyed by parent id. The search and the like are
 * checked against the server's received requests and the user's favourite songs.
 */
package com.ixdevex.streaming.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Android Auto: a caller not on the allowed list gets no root; the car browses, plays by id and by search, and likes. */
@RunWith(RobolectricTestRunner.class)
public class AndroidAutoTest {

    /**
     * The car connects and sends every session command under this package name with CAR_UID.
     */
    private static final String CAR = "com.google.android.projection.gearhead";
    private static final int CAR_UID = 10300;
    /**
     * Each load replaces the entry for its parent id, so the map holds only the most recent
     * children of each node.
     */
    private final Map<String, List<String>> shown = new HashMap<>();

    @Test
    public void unknownCallerIsRefusedTheCarBrowsesPlaysAndLikes() throws Exception {
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");
        // Car mode is set before any browser connects.
        shadowOf(p.app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_CAR);

        String[] other = new String[1];
        // An unlisted package with its own uid must end in onConnectionFailed.
        p.browser("com.example.player", 10200, connection(other)).connect();
        p.waitFor("the other app's answer", () -> other[0] != null);
        assertEquals("refused", other[0]);

        String[] car = new String[1];
        MediaBrowserCompat browser = p.browser(CAR, CAR_UID, connection(car));
        browser.connect();
        p.waitFor("the car's answer", () -> car[0] != null);
        assertEquals("connected", car[0]);
        // The root id the service returns is the app's car title string.
        assertEquals(p.app.getString(R.string.player_auto_title), browser.getRoot());

        // the car login hands on to the home sections, which give the genres
        QueueManager.getInstance().retrieveHomeSections();
        // Home sections are requested first, so the root is only read once the genre "Pop" is
        // among its children.
        assertTrue(browse(p, browser, browser.getRoot(), "Pop").contains("La mia musica"));
        // Each step subscribes to a node reached from the one before, and waits for a known child
        // to appear.
        browse(p, browser, "my_music_item_id", "Le mie playlist");
        browse(p, browser, "my_music_my_playlist_item_id", "Da ascoltare in viaggio");
        browse(p, browser, "genre-pop", "Pop essenziale");
        browse(p, browser, "ed-genre-pop", "Porto vecchio");

        p.sessionCommand("onPlayFromMediaId", CAR, CAR_UID, "1008", new Bundle());
        p.waitFor("Porto vecchio heard", () -> !p.tones().isEmpty());
        // The first tone heard must be the one PlayerHost assigns to song 1008.
        assertEquals(PlayerHost.tone(1008), (int) p.tones().get(0));

        // The tone count is taken before the search, so the wait below needs more than one new
        // tone after it.
        int heard = p.tones().size();
        p.sessionCommand("onPlayFromSearch", CAR, CAR_UID, "Tramontana", new Bundle());
        p.waitFor("the playlist found", () -> AppHost.server().state().received.stream()
                .anyMatch(r -> String.valueOf(r.query).contains("filterBySongName=Tramontana")) && p.tones().size() > heard + 1);

        MediaControllerCompat controller = new MediaControllerCompat(p.app, browser.getSessionToken());
        // The like is expected as the first custom action on the playback state.
        PlaybackStateCompat.CustomAction like = controller.getPlaybackState().getCustomActions().get(0);
        assertEquals(R.drawable.favorite, like.getIcon());
        p.sessionCommand("onCustomAction", CAR, CAR_UID, "custom_action_like", like.getExtras());
        // The liked song is the media id carried in the action's own extras.
        int liked = Integer.parseInt(like.getExtras().getString("key_media_id"));
        p.waitFor("the like", () -> AppHost.server().state().user("mario.rossi").favouriteSongs.containsKey(liked));
    }

    private static MediaBrowserCompat.ConnectionCallback connection(String[] result) {
        return new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                result[0] = "connected";
            }

            @Override
            public void onConnectionFailed() {
                result[0] = "refused";
            }
        };
    }

    /** The titles the car shows under a node, once one of them is the expected one. */
    private List<String> browse(PlayerHost p, MediaBrowserCompat browser, String id, String expected) {
        // Results arrive asynchronously, so the callback only stores them and waitFor does the
        // waiting.
        browser.subscribe(id, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                shown.put(parentId, children.stream().map(i -> String.valueOf(i.getDescription().getTitle()))
                        .collect(Collectors.toList()));
            }
        });
        p.waitFor(expected + " under " + id, () -> shown.containsKey(id) && shown.get(id).contains(expected));
        return shown.get(id);
    }
}
