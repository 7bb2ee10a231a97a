package com.ixdevex.timmusic.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;

/**
 * The web pages of the settings: assistance, profile and the upselling page open in the app's WebViews at the
 * addresses the configuration gives, and the stand-in serves them for this user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WebPagesTest {

    private final AppHost host = new AppHost();

    @Test
    public void pagesOpenAtTheConfiguredAddresses() {
        AppHost.server();
        HomeActivity home = host.signIn("mario.rossi", "Musica2024!");
        host.openMenuItem("Impostazioni");

        host.tapText("Assistenza");
        assertEquals("http://127.0.0.1:18080/web/assistance", page(home, "Domande frequenti"));
        home.onBackPressed();

        host.tapText("Il mio profilo");
        host.waitFor("the profile page", () -> AppHost.find(home.findViewById(R.id.container), WebView.class) != null);
        String profile = page(home, "Mario (mario.rossi)");
        assertTrue(profile, profile.startsWith("http://127.0.0.1:18080/mip/m-api/TIM/TRUSTED/TIMMUSIC/1/IT/MMLAUNCHER?area=selfcare"));
        // Values with spaces reach the server encoded once.
        assertEquals(NetworkManager.getInstance(home).getUserAgentAppName() + " " + System.getProperty("http.agent"),
                Uri.parse(profile).getQueryParameter("User-Agent"));
        home.onBackPressed();

        host.tapText("Dispositivi");
        AppHost.tapWords(home.findViewById(R.id.bottom_text), "Passa a Platinum");
        String upselling = page(home, "Ciao Mario, scegli un abbonamento:");
        assertTrue(upselling, upselling.startsWith("http://127.0.0.1:18080/web/upselling?jwt=ey"));
    }

    /** The address the screen's WebView was asked to load, once the stand-in has served it with the given text. */
    private static String page(HomeActivity home, String text) {
        String url = shadowOf(AppHost.find(home.findViewById(R.id.container), WebView.class)).getLastLoadedUrl();
        HttpURLConnection page = AppHost.http(url);
        String html = AppHost.body(page);
        assertTrue(html, html.contains(text));
        return url;
    }
}
