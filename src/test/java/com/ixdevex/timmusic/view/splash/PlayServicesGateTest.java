/*
 * Sets the static availability that ShadowPlayServices reports to SERVICE_MISSING, launches the
 * app as the launcher does and checks that the splash shows Google's dialog with no request
 * reaching the server. The finally puts SUCCESS back whether or not an assertion fails, so the
 * value does not outlast this test.
 */
package com.ixdevex.timmusic.view.splash;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.ShadowPlayServices;
import com.ixdevex.timmusic.view.RoutingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without Google Play services the splash shows Google's dialog and goes no further. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesGateTest {

    @Test
    public void withoutPlayServicesTheSplashStopsAtGooglesDialog() {
        ShadowPlayServices.availability = ConnectionResult.SERVICE_MISSING;
        try {
            AppHost.server();
            AppHost host = new AppHost();
            // Started through RoutingActivity with the launcher intent, as when the user opens the
            // app.
            host.launch(RoutingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            assertTrue(host.current() instanceof SplashActivity);
            assertTrue(host.texts().contains("Google Play"));
            assertTrue("nothing asked of the server", AppHost.server().state().received.isEmpty());
        } finally {
            ShadowPlayServices.availability = ConnectionResult.SUCCESS;
        }
    }
}
