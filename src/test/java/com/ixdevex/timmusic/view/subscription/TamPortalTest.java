package com.ixdevex.timmusic.view.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import standin.State;

/**
 * Paying by card goes through the TAM portal: the app refreshes the user's JWT and opens the portal screen, whose
 * library needs its native keys (not in this build) before anything loads: the flow stops there, no page is asked for
 * and no payment is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TamPortalTest {

    private final AppHost host = new AppHost();

    @Test
    public void cardPaymentStopsWhereThePortalNeedsItsNativeKeys() {
        HomeActivity home = PaymentRefusedTest.openActivation(host);
        host.tapText("Carta di credito");
        assertTrue(host.texts().contains("Per pagare con carta di credito prosegui sul portale.\nContinua sul portale"));
        List<State.Received> received = AppHost.server().state().received;
        int mark = received.size();
        UnsatisfiedLinkError stop = assertThrows(UnsatisfiedLinkError.class, () -> {
            AppHost.tap(home.findViewById(R.id.positive_button));
            host.waitFor("the portal", () -> PaymentRefusedTest.current(home) instanceof TAMUpsellingFragment);
        });
        assertTrue(stop.getMessage(), stop.getMessage().contains("tamkeys"));
        assertEquals(List.of("/subscription/v1/api/timent/token/refresh"),
                received.subList(mark, received.size()).stream().map(r -> r.path).collect(Collectors.toList()));
    }
}
