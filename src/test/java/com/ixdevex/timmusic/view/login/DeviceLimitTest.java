package com.ixdevex.timmusic.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.HostedApplication;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.State;

/** A login from a fourth device on a line that already has three: the device-limit answer and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {

    @Test
    public void fourthDeviceGetsTheDeviceLimitDialog() throws IOException {
        State.User giulia = AppHost.server().state().user("giulia.bianchi");
        for (int i = 1; i <= State.MAX_DEVICES; i++) {
            // Three other phones registered on the line, as their apps do.
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "/subscription/v1/api/multidevice/device").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"device_id\":\"other-" + i + "\",\"main_address\":\"" + giulia.line + "\",\"device_name\":\"Telefono " + i + "\"}")
                        .getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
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
