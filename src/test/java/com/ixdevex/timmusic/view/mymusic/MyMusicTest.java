/*
 * Exercises the My Music screen through Ui and AppHost against the server state: liking an album
 * and a song from the album page and finding them under the Album and Brani tabs, clearing the
 * listening history, selecting all liked songs in selection mode and deleting them, and the
 * Scaricati tab that only a subscribed user gets. Setup that would need a player, recording
 * history or likes, is done by calling the business-logic classes directly and waiting for their
 * callbacks through Calls. Each check waits both for the server state and for what the screen
 * shows, since the two update at different times.
 */
package com.ixdevex.timmusic.view.mymusic;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixdevex.cubomusica.R;

import com.ixdevex.playerlogic.bl.MyHistoryBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Calls;
import com.ixdevex.timmusic.Ui;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.State;

/** My Music: what the user liked shows there; the history and its clearing; selection mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class MyMusicTest {

    /** The row of a collection list that shows the title. */
    private static View row(View title) {
        // Walks up the parents from the title view until the next parent is a RecyclerView, giving
        // the row that holds the title and its buttons.
        View v = title;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void likeThenSeeItInMyMusic() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        HomeActivity home = host.signIn("mario.rossi", "Musica2024!");
        State.User mario = AppHost.server().state().user("mario.rossi");

        // Tapping the album opens its page; waiting for one of its songs makes sure the page has
        // loaded before "save" is tapped.
        ui.click(ui.text("Vento del Nord"));
        ui.waitText("Porto vecchio");
        ui.click(ui.id("save"));
        // The like must reach both the server state and the local cache before the test moves on,
        // because My Music is built from what the app knows.
        host.waitFor("the album liked", () -> mario.favouriteReleases.containsKey(503)
                && CachingManager.getInstance().isLike(503, LikeDB.ContentType.RELEASE));
        // the row's menu button, beside its share button
        ui.click(((ViewGroup) row(ui.text("Porto vecchio")).findViewById(R.id.ico_options)).getChildAt(1));
        // Child 1 of ico_options is the row's menu button, whose menu offers "Salva nella mia
        // musica"; this likes song 1008 from the album page.
        ui.action("Salva nella mia musica");
        host.waitFor("the song liked", () -> mario.favouriteSongs.containsKey(1008)
                && CachingManager.getInstance().isLike(1008, LikeDB.ContentType.SONG));

        // Reloads My Music so that the tabs are built with the likes just made.
        home.loadMyMusicFragment(false);
        ui.waitText("Album");
        ui.click(ui.text("Album"));
        host.waitFor("the album in My Music", () -> ui.shows("my_music_albums", "Vento del Nord"));
        ui.click(ui.text("Brani"));
        host.waitFor("the song in My Music", () -> ui.shows("mymusicsongs", "Porto vecchio"));
        // no downloads without a Platinum subscription
        assertFalse(ui.shows("tabs", "Scaricati"));
    }

    @Test
    public void historyClear() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
        State.User giulia = AppHost.server().state().user("giulia.bianchi");
        // two songs listened to: the player reports each one to the history, as here
        for (int song : new int[]{1010, 1011}) {
            Calls added = new Calls();
            new MyHistoryBL().doAddMyHistory(song, added.of(MyHistoryBL.MyHistoryAddCallback.class), "test");
            added.await("onMyHistoryAdded");
        }

        home.loadMyMusicFragment(false);
        host.waitFor("the history", () -> host.texts().contains("Caffè lento") && host.texts().contains("Dicembre"));
        ui.click(ui.id("delete_history_btn"));
        ui.waitText("Vuoi eliminare la cronologia degli ascolti?");
        ui.click(ui.text("Sì"));
        // Confirming with "Sì" must both empty the server history and show the "Cronologia
        // eliminata" toast; the next wait checks the screen then shows the empty-history text.
        host.waitFor("the history cleared", () -> giulia.history.isEmpty() && "Cronologia eliminata".equals(Ui.lastToast()));
        host.waitFor("the empty history", () -> !host.texts().contains("Dicembre") && host.texts().contains("Non hai ancora ascoltato brani"));
    }

    @Test
    public void selectAllAndDelete() {
        AppHost host = new AppHost();
        Ui ui = new Ui(host);
        HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
        State.User giulia = AppHost.server().state().user("giulia.bianchi");
        // Two songs are liked through MyMusicBL, one call at a time; they are the two rows "Radar"
        // and "Foschia" that are selected later.
        for (int song : new int[]{1013, 1014}) {
            Calls liked = new Calls();
            new MyMusicBL().doAddMyFavouritesSong(song, liked.of(MyMusicBL.OperationOnMyMusicCallback.class), "test");
            liked.await("onOperationOnMyMusic");
        }

        home.loadMyMusicFragment(false);
        ui.waitText("Brani");
        ui.click(ui.text("Brani"));
        host.waitFor("the liked songs", () -> ui.shows("mymusicsongs", "Radar"));
        // A long click on one row enters selection mode, and ico_seleziona_tutti then selects
        // every row, so the counter must read 2.
        ui.longClick(Ui.within(ui.id("mymusicsongs"), "Foschia"));
        ui.click(ui.id("ico_seleziona_tutti"));
        host.waitFor("both selected", () -> "2 elementi selezionati".equals(((TextView) ui.id("num_selected")).getText().toString()));
        // The bin removes every selected song, leaving the user's liked songs empty on the server
        // and both titles gone from the pager.
        ui.click(ui.id("ico_bin"));
        host.waitFor("the songs no longer liked", () -> giulia.favouriteSongs.isEmpty());
        host.waitFor("the list emptied", () -> !ui.shows("pager", "Radar") && !ui.shows("pager", "Foschia"));
    }

    @Test
    public void downloadedTabForPlatinum() {
        // The subscription flag is set on the shared server state before sign-in and reset in
        // finally, so the other tests keep an unsubscribed user even if this one fails.
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        try {
            AppHost host = new AppHost();
            Ui ui = new Ui(host);
            HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
            home.loadMyMusicFragment(false);
            ui.waitText("Scaricati");
            ui.click(ui.text("Scaricati"));
            // Scaricati is pager page 5; the wait needs that page to be current and to show the
            // empty-downloads text.
            host.waitFor("the downloads' page", () -> ((ViewPager) ui.id("pager")).getCurrentItem() == 5
                    && host.texts().contains("Non hai ancora scaricato contenuti"));
        } finally {
            AppHost.server().state().setSubscribed("giulia.bianchi", false);
        }
    }
}
