/*
 * Drives CtaBL's splash and login flows against the local server that AppHost.server() starts, and
 * checks two things: the callbacks CtaBL fires, which Calls records and awaits by method name, and
 * the requests the server received, which last() reads back. Where a test needs a logged-in user,
 * Calls.signIn creates one first. The last test runs one session through valid, expired and
 * broken-JWT states in order, so each step depends on the session and preferences the previous
 * step left behind.
 */
package com.ixdevex.timmusiclibrary.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Calls;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import app.prefs.EncryptedPreferences;
import standin.State;

/** Configuration and the CTA login: what the splash and the strong-login screens ask of CtaBL. */
@RunWith(RobolectricTestRunner.class)
public class CtaBLTest {

    /**
     * Scans from the newest request back, so a path hit several times yields its latest request;
     * paths match by suffix.
     */
    private static State.Received last(String path) {
        List<State.Received> received = AppHost.server().state().received;
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.endsWith(path)) {
                return received.get(i);
            }
        }
        // A missing request fails the test with the path in the message, instead of returning
        // null.
        throw new AssertionError("nothing received at " + path);
    }

    @Test
    public void configurationIsLoadedThenTheClosingCheckStopsTheStart() {
        // The return value is ignored; the call only ensures the server is up before CtaBL sends
        // anything.
        AppHost.server();
        Calls calls = new Calls();
        new CtaBL().doPreliminaryStepsAndTryLoginJWT(calls.of(CtaBL.ctaLoginCallback.class), "splash");
        calls.await("showClosingCf2Fragment");

        State.Received request = last("/configuration/v1/api/configuration");
        // The query is the assertion message, so a failure shows what was actually sent.
        assertTrue(request.query, request.query.contains("location=android") && request.query.contains("deviceType=7.1.35"));
        // The configuration is fetched before any session exists, so it must go without a bearer
        // header.
        assertFalse(request.headers.containsKey("Authorization"));
        // These two checks show that the configuration response was applied to StringsManager and
        // NetworkConfiguration.
        assertEquals("Playlist", StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("search.filterbytags"));
        assertEquals("home", NetworkConfiguration.getInstance().getHomePagePath());
        // Exactly one recorded callback means the flow stopped at the closing screen and did not
        // go on to login or home.
        assertEquals("nothing after the closing screen: " + calls, 1, calls.calls.size());
    }

    @Test
    public void strongLoginGivesTheUsersSession() {
        String token = Calls.signIn("mario.rossi", "Musica2024!");

        State.User mario = AppHost.server().state().user("mario.rossi");
        assertEquals("+393331234567", SessionManager.getInstance().getUserInfo().getDefaultLine());
        assertTrue(SessionManager.getInstance().isDoneLoginStrong());
        // The server must have bound this app's device id to the user during the strong login.
        assertTrue(mario.devices.containsKey(SessionManager.getDeviceId()));
        State.Received cta = last("/cta/v1/api/user/cta");
        assertEquals("APPLICATION", cta.headers.get("X-channel-id"));
        // The CTA login call is identified by its channel header, not by a user token.
        assertFalse(cta.headers.containsKey("Authorization"));
        assertTrue(token != null && !token.isEmpty());
    }

    @Test
    public void failedLoginsReportTheServersErrorAndKeepNoSession() {
        AppHost.server();
        Calls token = new Calls();
        new CtaBL().getClientTokenAndLoginStrong(token.of(CtaBL.ctaLoginCallback.class), true, "login");
        // The client token obtained here is needed at the captcha step below, so this has to run
        // first.
        token.await("onCtaAction");

        Calls noCaptcha = new Calls();
        new CtaBL().doLoginStrong(noCaptcha.of(CtaBL.ctaLoginCallback.class), "mario.rossi", "Musica2024!", null, null, false, "login");
        // With a null captcha and hash, the server's verification error is passed to the screen as
        // the first argument.
        assertEquals("Verifica non superata", noCaptcha.await("notifyCtaError")[0]);

        Calls wrong = new Calls();
        // The captcha URL comes from the configured template, with the client token put in place
        // of {access_token}.
        String captchaUrl = StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString("url.validation.captcha")
                .replace("{access_token}", SessionManager.getInstance().getClientToken());
        android.net.Uri solved = Calls.solveCaptcha(captchaUrl);
        new CtaBL().doLoginStrong(wrong.of(CtaBL.ctaLoginCallback.class), "mario.rossi", "sbagliata",
                solved.getQueryParameter("captcha"), solved.getQueryParameter("hash"), false, "login");
        Object[] error = wrong.await("notifyCtaError");
        // error[0] carries the title and error[1] the server's message.
        assertEquals("Credenziali errate", error[0]);
        assertEquals("Username o password non corretti.", error[1]);
        assertNull(SessionManager.getInstance().getUserToken());
    }

    @Test
    public void aValidSessionGoesHomeAnExpiredOneIsRenewedWithTheJwtAndABadJwtEndsIt() {
        String first = Calls.signIn("giulia.bianchi", "Ascolto#77");
        // while the session is valid the start makes no CTA call: it refreshes the subscriptions and goes home
        Calls valid = new Calls();
        new CtaBL().proceedCheckCtaMode(valid.of(CtaBL.ctaLoginCallback.class), true, "splash");
        valid.await("goToHome");
        // With a valid session, the subscriptions refresh uses the token that signIn returned.
        assertEquals("Bearer " + first, last("/subscription/v1/api/subscription").headers.get("Authorization"));

        // Setting the timeout one second in the past makes the next start treat the token as
        // expired.
        EncryptedPreferences.getInstance().putLong("token_timeout", System.currentTimeMillis() - 1000);

        Calls renew = new Calls();
        new CtaBL().proceedCheckCtaMode(renew.of(CtaBL.ctaLoginCallback.class), true, "splash");
        renew.await("goToHome");
        // The body's "cta" field holds Base64 of JSON; the MIME decoder tolerates line breaks in
        // that text.
        String cta = new String(Base64.getMimeDecoder().decode(
                JsonParser.parseString(last("/cta/v1/api/user/cta").body).getAsJsonObject().get("cta").getAsString()), StandardCharsets.UTF_8);
        assertTrue(cta, cta.contains("\"mode\":\"JWT\""));
        assertNotEquals(first, SessionManager.getInstance().getUserToken());
        assertTrue(SessionManager.getInstance().isTokenValid());

        EncryptedPreferences.getInstance().putLong("token_timeout", System.currentTimeMillis() - 1000);
        // Appending one character corrupts the JWT, so this renewal has to fail.
        SessionManager.getInstance().setJWTToken(SessionManager.getInstance().getJWTToken() + "x");
        Calls expired = new Calls();
        new CtaBL().proceedCheckCtaMode(expired.of(CtaBL.ctaLoginCallback.class), true, "splash");
        Object[] error = expired.await("notifyCtaError");
        assertEquals("Sessione scaduta", error[0]);
        // error[2] is TRUE for this session-ending error, unlike the plain login failures above.
        assertEquals(Boolean.TRUE, error[2]);
        assertNull(SessionManager.getInstance().getUserToken());
    }
}
