package com.ixdevex.timmusic.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.utils.AppStateHandler;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The splash logs in again with the stored JWT once the user token has expired (CTA mode JWT). */
@RunWith(RobolectricTestRunner.class)
public class JwtAutologinTest {

    @Test
    public void storedJwtLogsInAgainAndOpensHome() {
        // A session whose user token runs out in two seconds (the JWT lasts thirty days).
        AppHost.server().state().setUserTokenSeconds(2);
        new AppHost().signIn("giulia.bianchi", "Ascolto#77");
        String jwt = SessionManager.getInstance().getJWTToken();
        sleep(2500);
        AppHost.server().state().setUserTokenSeconds(3600);
        // The app starts again in a new process.
        AppHost.setStatic(AppStateHandler.class, "lastActivityOpenedClazz", null);
        int before = AppHost.server().state().received.size();

        AppHost host = new AppHost();
        SplashActivity splash = host.behindClosingCheck();
        AppHost.answerPermissions(splash, true);
        host.waitFor("the home screen", () -> host.current() instanceof HomeActivity);

        List<String> ctaRequests = AppHost.ctaRequests(before);
        assertEquals(1, ctaRequests.size());
        assertTrue(ctaRequests.get(0), ctaRequests.get(0).contains("\"mode\":\"JWT\"") && ctaRequests.get(0).contains(jwt));
        assertTrue(SessionManager.getInstance().isTokenValid());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
