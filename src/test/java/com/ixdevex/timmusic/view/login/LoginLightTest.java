package com.ixdevex.timmusic.view.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.HostedApplication;
import com.ixdevex.timmusic.view.conditions.AgreedConditionsDialogFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Behind the closing check, without a session: on mobile data the line logs in by itself (login light) and the
 * conditions are asked once in home; on Wi-Fi the app says it cannot recognise the line and offers the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginLightTest {

    @Test
    public void onMobileDataTheLineLogsInAndHomeAsksForTheConditions() {
        // The server knows this device's line (its device is registered on it).
        int before = AppHost.server().state().received.size();
        AppHost.registerDevice("giulia.bianchi", HostedApplication.ANDROID_ID);
        AppHost host = new AppHost();
        SplashActivity splash = host.behindClosingCheck();
        AppHost.answerPermissions(splash, true);
        host.waitFor("the login light landing", () -> host.texts().contains("Puoi continuare senza abbonamento"));
        assertTrue(AppHost.ctaRequests(before).get(0).contains("\"mode\":\"autologin\""));

        host.click("Continua");
        host.waitFor("the home screen", () -> host.current() instanceof HomeActivity);
        AppHost.idle();
        assertTrue(SessionManager.getInstance().isDoneLoginLight());
        assertTrue(host.texts().contains("Condizioni di utilizzo"));
        host.click("Ho letto e accetto");
        assertFalse(host.texts().contains("Condizioni di utilizzo"));
        assertTrue(((HomeActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag(AgreedConditionsDialogFragment.TAG) == null);
    }

    @Test
    public void onWifiTheNoticeLeadsToTheLogin() {
        int before = AppHost.server().state().received.size();
        AppHost.setNetwork(true, ConnectivityManager.TYPE_WIFI);
        AppHost host = new AppHost();
        SplashActivity splash = host.behindClosingCheck();
        AppHost.answerPermissions(splash, true);
        host.waitFor("the Wi-Fi notice", () -> host.texts().contains("Connessione Wi-Fi"));
        assertTrue("no autologin on Wi-Fi", AppHost.ctaRequests(before).isEmpty());
        host.click("Accedi");
        assertTrue(host.loginStrongFragment() != null);
    }
}
