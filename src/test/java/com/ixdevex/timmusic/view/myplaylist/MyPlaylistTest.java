/*
 * Drives the playlist screens of My Music through Ui and AppHost and checks the result in the
 * server state: creating a playlist with a name and a song found by search, then on an existing
 * playlist renaming it, removing one song, moving another by drag, saving and deleting it. The
 * helpers read the song ids of a playlist's entries, find a user's playlist by name, find the list
 * row of a title and simulate a drag on a row's handle. The state checks are waited for, because
 * the app saves through asynchronous calls.
 */
package com.ixdevex.timmusic.view.myplaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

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

import standin.Catalogue;
import standin.State;

/** My playlists: create one (name, songs searched and added), edit one (rename, remove a song, reorder), delete one; the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class MyPlaylistTest {

    /**
     * Each entry is a pair whose second element is the song id as a string, so a playlist with
     * songs 1001 and 1002 gives ["1001", "1002"].
     */
    private static List<String> songIds(Catalogue.Playlist p) {
        List<String> ids = new ArrayList<>();
        for (String[] e : p.entries) {
            ids.add(e[1]);
        }
        return ids;
    }

    private static Catalogue.Playlist named(State.User user, String name) {
        // Iterates a copy of the values, so a change the app makes to the map during the loop
        // cannot disturb the iteration; the first name match is returned.
        for (Catalogue.Playlist p : new ArrayList<>(user.playlists.values())) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        // Null when no playlist has that name, which the waitFor conditions check before reading
        // its songs.
        return null;
    }

    /** The row of the list that shows the title. */
    private static View row(View title) {
        View v = title;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A finger on the row's drag handle moves it up onto the target row, then lifts. */
    private static void dragOnto(View row, View target) {
        // Assumes that the row is a direct child of the RecyclerView, as row() returns, and that
        // it has an ico_swap handle.
        RecyclerView list = (RecyclerView) row.getParent();
        View handle = row.findViewById(R.id.ico_swap);
        int[] l = new int[2];
        int[] h = new int[2];
        list.getLocationOnScreen(l);
        handle.getLocationOnScreen(h);
        // Touch coordinates are relative to the list, so the handle's screen position less the
        // list's gives the point at the handle's centre.
        float x = h[0] - l[0] + handle.getWidth() / 2f;
        float y = h[1] - l[1] + handle.getHeight() / 2f;
        // The target is above, so dy is negative; the extra 2 pixels take the finger just past the
        // target's top, e.g. rows at tops 300 and 100 give dy = -202.
        float dy = target.getTop() - row.getTop() - 2;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // one gesture: the looper runs once the finger has lifted (held still at an edge, the list would scroll every frame)
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the posted work only after the whole gesture, so the drop and the reorder are
        // handled at once.
        AppHost.idle();
    }

    private static void openMyPlaylists(HomeActivity home, Ui ui) {
        home.loadMyMusicFragment(false);
        ui.waitText("Playlist");
        ui.click(ui.text("Playlist"));
    }

    @Test
    public void createPlaylistAndAddSong() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        HomeActivity home = host.signIn("mario.rossi", "Musica2024!");
        State.User mario = AppHost.server().state().user("mario.rossi");

        openMyPlaylists(home, ui);
        // The create button is the first ImageButton found in the parent of the playlists list.
        ui.click(AppHost.find((View) ui.id("mymusicplaylists").getParent(), ImageButton.class));
        ((EditText) ui.id("playlist_name")).setText("Domenica");
        ui.click(ui.id("createBtn"));
        ui.waitText("Domenica");
        ui.type(AppHost.find(ui.id("tim_playlist_search_view"), EditText.class), "luna");
        ui.waitText("Luna piena");
        ui.click(ui.text("Luna piena"));
        host.waitFor("the song added", () -> ui.shows("added_songs", "Luna piena"));
        ui.click(ui.text("Crea"));

        // Song ids are compared as strings, matching how entries store them; "Luna piena" is 1001.
        host.waitFor("the playlist kept with its song", () -> named(mario, "Domenica") != null && songIds(named(mario, "Domenica")).equals(List.of("1001")));
        host.waitFor("the playlist in My Music", () -> ui.shows("mymusicplaylists", "Domenica"));
    }

    @Test
    public void renameAndDelete() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
        State.User giulia = AppHost.server().state().user("giulia.bianchi");
        Catalogue.Playlist jazz = named(giulia, "Serate jazz");
        // The playlist's entries are rebuilt as 1010, 1011 and 1025, each with an entry id made
        // from the playlist id, "-t" and the song id, so the edit starts from a known order.
        jazz.entries.clear();
        for (int song : new int[]{1010, 1011, 1025}) {
            jazz.entries.add(new String[]{jazz.id + "-t" + song, String.valueOf(song)});
        }

        openMyPlaylists(home, ui);
        ui.waitText("Serate jazz");
        ui.click(ui.text("Serate jazz"));
        ui.waitText("Risacca");
        ui.click(ui.id("menu_button"));
        ui.action("Modifica playlist");
        ((EditText) ui.id("edit_name")).setText("Jazz della sera");
        // Trace: removing "Caffè lento" (1011) leaves 1010, 1025; dragging "Risacca" (1025) onto
        // "Dicembre" (1010) gives 1025, 1010, the order checked after menu_do_change.
        ui.click(row(ui.text("Caffè lento")).findViewById(R.id.ico_delete));
        dragOnto(row(ui.text("Risacca")), row(ui.text("Dicembre")));
        ui.click(ui.id("menu_do_change"));
        host.waitFor("the edit kept", () -> "Jazz della sera".equals(jazz.name) && songIds(jazz).equals(List.of("1025", "1010")));
        ui.waitText("Jazz della sera");

        ui.click(ui.id("menu_button"));
        ui.action("Elimina playlist");
        // Deleting removes the playlist's id from the user's map, and the app returns to My Music,
        // whose "Playlist" tab no longer shows the new name.
        host.waitFor("the playlist deleted", () -> !giulia.playlists.containsKey(jazz.id));
        host.waitFor("My Music without it", () -> host.texts().contains("Playlist") && !host.texts().contains("Jazz della sera"));
        assertFalse(host.texts().contains("Serate jazz"));
    }
}
