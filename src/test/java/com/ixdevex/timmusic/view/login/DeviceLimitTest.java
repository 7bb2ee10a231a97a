package com.ixdevex.timmusic.view.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.HostedApplication;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** A login from a fourth device on a line that already has three: the device-limit answer and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {

    @Test
    public void fourthDeviceGetsTheDeviceLimitDialog() {
        State.User giulia = AppHost.server().state().user("giulia.bianchi");
        for (int i = 1; i <= State.MAX_DEVICES; i++) {
            AppHost.registerDevice("giulia.bianchi", "other-phone-" + i);
        }

        AppHost host = new AppHost();
        host.openLoginStrong();
        host.enterCredentials("giulia.bianchi", "Ascolto#77");
        host.waitFor("the device-limit dialog", () -> host.current() instanceof LoginActivity
                && ((LoginActivity) host.current()).getSupportFragmentManager().findFragmentByTag("MultideviceLimitDialog") != null);
        AppHost.idle();
        assertTrue(host.texts(), host.texts().contains("Hai raggiunto il numero massimo di 3 dispositivi"));
        // Full-length songs stay off on this device, which the line did not take.
        assertTrue(SessionManager.getInstance().isForcedTo30Sec());
        assertFalse(giulia.devices.containsKey(HostedApplication.ANDROID_ID));
    }
}
