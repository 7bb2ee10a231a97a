/*
 * Signs in, opens the radio list from the menu and checks its six genre radios in order, then taps
 * one and inspects the service intent the tap starts. The intent must target PlayerService with
 * the start-radio action, the radio's seed song id, the seed type and the radio's title as its
 * source.
 */
package com.ixdevex.timmusic.view.radio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.service.PlayerService;
import com.ixdevex.timmusic.view.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The editorial radios, one a genre; a tap hands the radio's seed song on to the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
public class RadioListTest {

    @Test
    public void radioListStartsTheRadioTapped() {
        HomeScreen screen = HomeScreen.signIn("mario.rossi", "Musica2024!");
        screen.menu("Radio");
        screen.waitFor("Radio Hip Hop");
        assertEquals(List.of("Radio Pop", "Radio Rock", "Radio Jazz", "Radio Elettronica", "Radio Classica", "Radio Hip Hop"),
                screen.rows(R.id.paginated_radio));

        // Clears the services started during sign-in and loading, so the next started service is
        // the one the tap causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        screen.tap("Radio Jazz");
        // Starting the service is not deferred, so the intent is there right after the tap without
        // idling the looper.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        assertEquals("action_start_radio", play.getStringExtra("key_action"));
        // The radio's seed: the most listened jazz song (Dicembre, Elena Sole).
        assertEquals(List.of(1010), play.getIntegerArrayListExtra("extra_array_seed_id_key"));
        assertEquals("song", play.getStringExtra("key_radio_seed_type"));
        assertEquals("Radio Jazz", play.getStringExtra("key_radio_source"));
    }
}
