/*
 * Tries two line payments for the Gold offer, both refused by the billing server, and checks the
 * toast after each, the request bodies and that the user stays unsubscribed. openActivation and
 * current are package-private statics that TamPortalTest reuses: openActivation turns web
 * upselling off, signs in, reaches the offers from the devices settings, chooses Gold and ticks
 * the conditions. A mark on the received list, taken after that setup, lets only the payment
 * requests be filtered.
 */
package com.ixdevex.timmusic.view.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import standin.State;

/**
 * The user picks an offer, accepts the conditions and pays on the phone bill, then on the fixed line: the billing
 * server refuses both, and the screen says so; the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PaymentRefusedTest {

    /**
     * One AppHost per test instance; openActivation signs in through it.
     */
    private final AppHost host = new AppHost();

    @Test
    public void linePaymentsRefusedWithTheirMessage() {
        HomeActivity home = openActivation(host);
        List<State.Received> received = AppHost.server().state().received;
        // Taken after setup, so requests made while opening the offers are left out.
        int mark = received.size();
        host.tapText("Addebito su credito telefonico");
        AppHost.tap(home.findViewById(R.id.positive_button));
        // Waits for any toast, which is how the screen reports the billing answer.
        host.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Attivazione non riuscita: il pagamento non è stato autorizzato.", ShadowToast.getTextOfLatestToast());

        // Clears the latest toast; otherwise the next wait would pass at once on the first
        // refusal's toast.
        ShadowToast.reset();
        host.tapText("Addebito su linea fissa");
        AppHost.tap(home.findViewById(R.id.positive_button));
        host.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Attivazione non riuscita: il pagamento non è stato autorizzato.", ShadowToast.getTextOfLatestToast());

        // After both refusals the activation screen is still the fragment in the container.
        assertTrue(current(home) instanceof SubscriptionActivationFragment);
        // One line request per attempt, in the order tapped: typeId 12 for the phone credit, 212
        // for the fixed line.
        assertEquals(List.of("{\"typeId\":12}", "{\"typeId\":212}"), received.subList(mark, received.size()).stream()
                .filter(r -> r.path.equals("/subscription/v1/api/subscription/line")).map(r -> r.body).collect(Collectors.toList()));
        assertFalse(AppHost.server().state().isSubscribed("mario.rossi"));
    }

    /** Gold from the offers screen, conditions accepted. */
    static HomeActivity openActivation(AppHost host) {
        // With web upselling off, the "Passa a Platinum" link opens the app's own offers screen
        // and not a web page.
        AppHost.server().state().webUpselling = false;
        HomeActivity home = host.signIn("mario.rossi", "Musica2024!");
        host.openMenuItem("Impostazioni");
        host.tapText("Dispositivi");
        AppHost.tapWords(home.findViewById(R.id.bottom_text), "Passa a Platinum");
        host.waitFor("the offers", () -> host.texts().contains("Cubo Musica Gold"));
        // Starts from the text view that shows the offer name.
        View row = AppHost.findText(current(home).getView(), "Cubo Musica Gold");
        // Climbs to the row itself, the direct child of the RecyclerView, so btn_choose is looked
        // up in Gold's row and not in another offer's.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppHost.tap(row.findViewById(R.id.btn_choose));
        // Accepting the conditions is the last step before a payment method can be chosen.
        AppHost.tap(home.findViewById(R.id.checkboxAvviso));
        return home;
    }

    static Fragment current(HomeActivity home) {
        // The fragment currently in the home activity's container layout.
        return home.getSupportFragmentManager().findFragmentById(home.getContainerLayout());
    }
}
