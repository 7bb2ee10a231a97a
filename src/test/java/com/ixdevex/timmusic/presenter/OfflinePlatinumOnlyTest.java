/*
 * Checks that downloads depend on the subscription tier, on the album screen reached from home.
 * Both tests start with openAlbum, which signs in, taps the album title and waits for a known
 * track. row climbs from a text to its RecyclerView row so that the row's options can be opened.
 * The Gold test also scans the server's received requests to prove that no offline download was
 * asked for.
 */
package com.ixdevex.timmusic.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Ui;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Downloads are for a valid Platinum subscription: an unpaid user is offered none, a Gold user is told so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class OfflinePlatinumOnlyTest {

    private final AppHost host = new AppHost();
    private final Ui ui = new Ui(host);

    @Test
    public void anUnpaidUserIsOfferedNoDownload() {
        HomeActivity home = openAlbum("mario.rossi", "Musica2024!");
        // isShown is false when the view or any ancestor is hidden, so an unpaid user never sees
        // the offline toggle.
        assertFalse(home.findViewById(R.id.switch_offline).isShown());
        // The row's options view is a group; the tap goes to its second child.
        ui.click(((ViewGroup) row(home, "Porto vecchio").findViewById(R.id.ico_options)).getChildAt(1));
        // Passing host.texts() as the message prints the screen if the check fails.
        assertTrue(host.texts(), host.texts().contains("Aggiungi alla coda"));
        assertFalse(host.texts(), host.texts().contains("Scarica offline"));
    }

    @Test
    public void aGoldUserIsToldOfflineIsForPlatinum() {
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "GOLD");
        HomeActivity home = openAlbum("giulia.bianchi", "Ascolto#77");
        CompoundButton offline = home.findViewById(R.id.switch_offline);
        ui.click(offline);
        host.waitFor("the Platinum upsell", () -> host.texts().contains("L'ascolto offline è incluso solo in Platinum."));
        assertTrue(host.texts().contains("Passa a Platinum"));
        // After the upsell the switch is left unchecked.
        assertFalse(offline.isChecked());
        // Any received path containing offlinebinary would mean a download request reached the
        // server.
        assertTrue(AppHost.server().state().received.stream().noneMatch(r -> r.path.contains("offlinebinary")));
    }

    private HomeActivity openAlbum(String user, String password) {
        HomeActivity home = host.signIn(user, password);
        ui.click(ui.text("Vento del Nord"));
        host.waitFor("the album's songs", () -> host.texts().contains("Porto vecchio"));
        return home;
    }

    /** The list item of the screen that shows the text. */
    private View row(HomeActivity home, String text) {
        View v = Ui.within(home.findViewById(R.id.container), text);
        // A null from within skips the loop and ends in the AssertionError below. Otherwise the
        // row is the view whose parent is the RecyclerView.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("no " + text + " in a list:\n" + host.screen());
        }
        return v;
    }
}
