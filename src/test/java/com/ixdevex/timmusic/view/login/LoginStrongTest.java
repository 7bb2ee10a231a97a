/*
 * Runs strong login from the login screen: a wrong password shows the server's error and leaves no
 * token. Confirming the alert disables the enter button until a new captcha. The right password
 * reaches home, with the last login request carrying the mode and username and the session holding
 * the user.
 */
package com.ixdevex.timmusic.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Strong login from the login screen behind the closing check, against the stand-in server's users. */
@RunWith(RobolectricTestRunner.class)
public class LoginStrongTest {

    @Test
    public void wrongPasswordShowsTheServersErrorThenGoodCredentialsOpenHome() {
        AppHost host = new AppHost();
        host.openLoginStrong();
        // enterCredentials fills both fields and submits; the server answers with its credentials
        // error.
        host.enterCredentials("mario.rossi", "sbagliata");
        host.waitFor("the login error", () -> host.texts().contains("Username o password non corretti."));
        assertTrue(host.texts().contains("Credenziali errate"));
        // Both a null token and an empty one count as no session.
        assertTrue(SessionManager.getInstance().getJWTToken() == null || SessionManager.getInstance().getJWTToken().isEmpty());

        // OK closes the alert and asks for a new captcha before the next try.
        AppHost.find(host.windows().get(host.windows().size() - 1), Button.class).performClick();
        // Idling lets the alert close and the captcha be asked for again before the button state
        // is read.
        AppHost.idle();
        // The enter button stays disabled until a new captcha is solved.
        assertFalse(host.loginStrongFragment().mBinding.loginStrongEnterBtn.isEnabled());

        host.enterCredentials("mario.rossi", "Musica2024!");
        host.waitFor("the home screen", () -> host.current() instanceof HomeActivity);
        // Reading from 0 returns every request sent; the last is the successful login, after the
        // failed attempt.
        List<String> cta = AppHost.ctaRequests(0);
        String request = cta.get(cta.size() - 1);
        assertTrue(request, request.contains("\"mode\":\"login\"") && request.contains("\"username\":\"mario.rossi\""));
        // The username comes from the session's stored user info, set after the login answer.
        assertEquals("mario.rossi", SessionManager.getInstance().getUserInfo().getUsername());
    }
}
