/*
 * Opens the strong login, follows the sign-up link and checks that the registration fragment's
 * WebView loaded the MIP launcher page with the registration area. It then acts as the browser
 * over HTTP: fetches that page, posts the form to the action it names, and takes from the answer
 * the argument the page passes to nativeApp.MIPserviceOnboardingCompleted. Passing that argument
 * to the JavaScript interface the WebView registered has to open home, with a JWT-mode CTA request
 * and the new username in the session.
 */
package com.ixdevex.timmusic.view.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.AbstractMipWebviewFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Sign-up from the login screen: the MIP page in the WebView, its nativeApp call, then home with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void registrationPageCompletesThroughTheBridgeAndOpensHome() throws Exception {
        AppHost host = new AppHost();
        host.openLoginStrong();
        host.click("Non hai un account? Registrati ora");
        RegistrationFragment fragment = (RegistrationFragment) host.loginActivityFragment();
        WebView webView = AppHost.find(fragment.requireView(), WebView.class);
        // Robolectric's WebView shadow only records the loaded URL, so the page is fetched and the
        // form posted by hand below.
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.startsWith(AppHost.server().baseUrl() + "/mip/m-api/TIM/TRUSTED/TIMMUSIC/1/IT/MMLAUNCHER?area=registration"));

        // The user's browser: the page's form filled in and sent; the answer page calls the app through nativeApp.
        String page = AppHost.body(AppHost.http(pageUrl));
        // The form's action is taken from its action attribute and resolved against the page's URL
        // before the POST.
        HttpURLConnection post = (HttpURLConnection) new URL(AppHost.resolve(pageUrl, AppHost.match(page, "action='([^']+)'"))).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("username=luca.verdi&password=Canzoni99&nickname=Luca&line=3471234567".getBytes(StandardCharsets.UTF_8));
        }
        String done = AppHost.body(post);
        // The captured argument is a JSON string literal, so Gson turns it into the plain string
        // the page would pass.
        String info = new Gson().fromJson(AppHost.match(done, "nativeApp\\.MIPserviceOnboardingCompleted\\((\".*\")\\);"), String.class);
        // Counted before the bridge call, so ctaRequests returns only the requests it causes.
        int before = AppHost.server().state().received.size();
        ((AbstractMipWebviewFragment.WebAppInterface) shadowOf(webView).getJavascriptInterface("nativeApp"))
                .MIPserviceOnboardingCompleted(info);

        host.waitFor("the home screen", () -> host.current() instanceof HomeActivity);
        List<String> cta = AppHost.ctaRequests(before);
        // The first CTA request after the bridge call must carry the JWT mode.
        assertTrue(cta.get(0), cta.get(0).contains("\"mode\":\"JWT\""));
        assertEquals("luca.verdi", SessionManager.getInstance().getUserInfo().getUsername());
    }
}
