package com.ixdevex.timmusic.view.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An unpaid user asks for more devices in the settings and gets the offers screen, filled from the offers on sale at
 * the subscription server (the configuration sends buyers to the app's own offers, not to the web page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SubscriptionOffersTest {

    private final AppHost host = new AppHost();

    @Test
    public void offersOnSaleAreListed() {
        AppHost.server().state().webUpselling = false;
        HomeActivity home = host.signIn("mario.rossi", "Musica2024!");
        host.openMenuItem("Impostazioni");
        host.tapText("Dispositivi");
        AppHost.tapWords(home.findViewById(R.id.bottom_text), "Passa a Platinum");
        host.waitFor("the offers", () -> host.texts().contains("Cubo Musica Platinum"));

        String texts = host.texts();
        assertTrue(texts, texts.contains("Scegli il tuo abbonamento"));
        assertTrue(texts, texts.contains("Cubo Musica Silver\n€ 4.99\n"));
        assertTrue(texts, texts.contains("Cubo Musica Gold\n€ 7.99\n"));
        assertTrue(texts, texts.contains("Cubo Musica Platinum\n€ 9.99\n"));
        assertEquals(1, AppHost.server().state().received.stream()
                .filter(r -> r.path.equals("/subscription/v1/api/subscription/available")).count());
    }
}
