/*
 * Makes the account a subscribed Platinum one in the server state, signs in, registers a second
 * device and opens the devices screen from the settings menu. Working on the device list's rows,
 * it puts the other device's row into edit mode and cancels, confirms an edit of the tablet with
 * no change, then renames the tablet and finally unlinks it. The assertions read the server state
 * that the app's calls update, so each check follows a waitFor on what the screen shows.
 */
package com.ixdevex.timmusic.view.multidevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.State;

/** A Platinum user renames the tablet registered on the account, then unlinks it, from the devices screen of the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MultideviceTest {

    /**
     * One host serves the whole test: sign-in, menu navigation, text lookups and waits all go
     * through it.
     */
    private final AppHost host = new AppHost();

    @Test
    public void otherDeviceRenamedThenRemoved() {
        State state = AppHost.server().state();
        state.setSubscribed("mario.rossi", true);
        state.setSubscriptionCategory("mario.rossi", "PLATINUM");
        HomeActivity home = host.signIn("mario.rossi", "Musica2024!");
        // The tablet is registered after sign-in, so the devices screen has to load the list from
        // the server to show two devices.
        AppHost.registerDevice("mario.rossi", "tablet-7");
        host.openMenuItem("Impostazioni");
        host.tapText("Dispositivi");
        host.waitFor("the devices", () -> host.texts().contains("tablet-7"));
        assertTrue(host.texts().contains("Hai 2 dispositivi associati al tuo account"));

        View row = row(home, "tablet-7");
        // The account's other device is whichever entry of the user's devices has an id other than
        // tablet-7; its name is read from the state because the test never sets it, and
        // findFirst().get() throws if the tablet is the only device.
        View own = row(home, state.user("mario.rossi").devices.values().stream()
                .filter(d -> !d.id.equals("tablet-7")).findFirst().get().name);
        // The other row is put into edit mode, given a text and cancelled before the tablet's row
        // is touched.
        AppHost.tap(own.findViewById(R.id.btn_edit));
        ((EditText) own.findViewById(R.id.edit_device)).setText("Telefono");
        AppHost.tap(own.findViewById(R.id.btn_cancel));
        AppHost.tap(row.findViewById(R.id.btn_edit));
        // Confirming with the name unchanged: the wait is for the window count to fall back to
        // one, meaning no progress window is left, and the stored name must still be tablet-7.
        AppHost.tap(row.findViewById(R.id.btn_confirm));
        host.waitFor("no progress", () -> host.windows().size() == 1);
        assertEquals("tablet-7", state.user("mario.rossi").devices.get("tablet-7").name);
        AppHost.tap(row.findViewById(R.id.btn_edit));
        ((EditText) row.findViewById(R.id.edit_device)).setText("Tablet in cucina");
        AppHost.tap(row.findViewById(R.id.btn_confirm));
        host.waitFor("the new name", () -> host.texts().contains("Tablet in cucina"));
        // The same map is read again after the unlink, so the size check there sees the state
        // after removal.
        Map<String, State.Device> devices = state.user("mario.rossi").devices;
        assertEquals("Tablet in cucina", devices.get("tablet-7").name);

        // The row is found again under its new title; outside edit mode btn_cancel is tapped and
        // then the "Scollega" text, which unlinks the device and brings the count text down from 2
        // to 1.
        AppHost.tap(row(home, "Tablet in cucina").findViewById(R.id.btn_cancel));
        host.tapText("Scollega");
        host.waitFor("the tablet gone", () -> !host.texts().contains("Tablet in cucina"));
        assertEquals(1, devices.size());
        assertTrue(host.texts().contains("Hai 1 dispositivi associati al tuo account"));
    }

    /**
     * Climbs from the view showing the name to the list's direct child, the row whose btn_edit,
     * edit_device, btn_confirm and btn_cancel the test taps.
     */
    private static View row(HomeActivity home, String name) {
        View view = AppHost.findText(home.findViewById(R.id.device_list), name);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
