package com.ixdevex.timmusic.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.utils.AppStateHandler;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The splash logs in again with the stored JWT once the user token has expired (CTA mode JWT). */
@RunWith(RobolectricTestRunner.class)
public class JwtAutologinTest {

    @Test
    public void storedJwtLogsInAgainAndOpensHome() {
        // A session whose user token runs out in two seconds (the JWT lasts thirty days).
        AppHost.server().state().setUserTokenSeconds(2);
        AppHost first = new AppHost();
        first.signIn("giulia.bianchi", "Ascolto#77");
        String jwt = SessionManager.getInstance().getJWTToken();
        // The app's process ends: its activities go (with the receivers that would renew the token).
        for (ActivityController<? extends Activity> controller : first.started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Calls already under way end (a 401 on one of them renews the token, again for two seconds), then the token runs out.
        int seen = -1;
        while (seen != AppHost.server().state().received.size() || SessionManager.getInstance().isTokenValid()) {
            seen = AppHost.server().state().received.size();
            AppHost.idle();
            sleep(1500);
        }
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
