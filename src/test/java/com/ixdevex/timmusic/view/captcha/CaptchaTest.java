/*
 * Fills the strong-login form, taps the captcha box and follows the app into CaptchaActivity, then
 * checks its WebView from both sides. The loaded URL must be the server's captcha page carrying
 * the session's client token, and fetching it over HTTP must return the page. The WebViewClient
 * from the WebView's shadow is then called directly. The page's own links stay in the WebView, a
 * load error shows the error view, and the callback URL finishes the activity with its status.
 * Last, the result goes back to the login screen, whose enter button stays disabled after ERROR.
 */
package com.ixdevex.timmusic.view.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.login.LoginActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The captcha page opened from the login screen: the WebView loads the configured page with the client token. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {

    @Test
    public void captchaPageLoadsWithTheClientTokenAndItsCallbackIsHandled() throws Exception {
        AppHost host = new AppHost();
        LoginActivity login = host.openLoginStrong();
        host.loginStrongFragment().mBinding.loginStrongUsername.setText("mario.rossi");
        host.loginStrongFragment().mBinding.loginStrongPassword.setText("Musica2024!");
        AppHost.idle();
        ((ViewGroup) host.loginStrongFragment().mBinding.loginStrongCaptchaBox).getChildAt(0).performClick();
        host.waitFor("the captcha screen", () -> host.current() instanceof CaptchaActivity);
        CaptchaActivity captcha = (CaptchaActivity) host.current();
        // Searches the decor view of the captcha window for its WebView.
        WebView webView = AppHost.find(captcha.getWindow().getDecorView(), WebView.class);

        // The shadowed WebView fetches nothing; its shadow only records the last URL it was asked
        // to load.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(AppHost.server().baseUrl() + "/web/captcha?access_token=" + SessionManager.getInstance().getClientToken(), url);
        // The page is fetched with a plain HTTP connection, because the WebView itself does not
        // load it.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Verifica di sicurezza"));
        }

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The page's own navigation stays in the WebView; only the callback URL comes back to the app.
        assertFalse(client.shouldOverrideUrlLoading(webView, AppHost.server().baseUrl() + "/web/captcha/verify?shown=1&sig=x&answer=2"));
        assertFalse(captcha.isFinishing());
        // A failed load of the page itself shows the error view.
        client.onReceivedError(webView, -2, "net::ERR", url);
        assertEquals(View.VISIBLE, captcha.findViewById(com.ixdevex.cubomusica.R.id.error_view).getVisibility());

        // true means the client took the URL itself. The activity finishes with RESULT_OK and the
        // query's status as an extra.
        assertTrue(client.shouldOverrideUrlLoading(webView, AppHost.server().baseUrl() + "/web/callback?status=ERROR"));
        assertTrue(captcha.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
        assertEquals("ERROR", shadowOf(captcha).getResultIntent().getStringExtra(CaptchaActivity.EXTRA_RESULT_STATUS));
        AppHost.returnResult(login, captcha);
        host.follow();
        // With an ERROR status the enter button stays disabled, although username and password are
        // filled.
        assertFalse(host.loginStrongFragment().mBinding.loginStrongEnterBtn.isEnabled());
    }
}
