/*
 * Drives the settings screen end to end through AppHost: sign in, open the settings menu item,
 * check that both switches start on, tap each once, go back and open the settings again. The
 * switches are looked up by id on the activity before and after, so the final reads come from the
 * screen shown on the second visit and not from the view references held at the start.
 */
package com.ixdevex.timmusic.view.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings from the menu: the notifications and autoplay switches the user turns off stay off on the next visit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest {

    /**
     * One AppHost per test instance, so the activities it starts belong to this test only.
     */
    private final AppHost host = new AppHost();

    @Test
    public void switchesTurnedOffStayOff() {
        AppHost.server();
        HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
        host.openMenuItem("Impostazioni");
        SwitchCompat push = home.findViewById(R.id.notifiche_switch);
        SwitchCompat autoplay = home.findViewById(R.id.autoplay_switch);
        // Both must start checked, or the single tap below would turn a switch on rather than off.
        assertTrue(push.isChecked() && autoplay.isChecked());

        AppHost.tap(push);
        AppHost.tap(autoplay);
        home.onBackPressed();
        host.openMenuItem("Impostazioni");

        // Confirms the settings screen is showing again before its switches are read.
        assertTrue(host.texts().contains("Notifiche"));
        assertFalse(((SwitchCompat) home.findViewById(R.id.notifiche_switch)).isChecked());
        assertFalse(((SwitchCompat) home.findViewById(R.id.autoplay_switch)).isChecked());
    }
}
