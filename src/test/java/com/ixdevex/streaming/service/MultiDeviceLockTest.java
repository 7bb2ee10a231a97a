/*
 * The test stands in for a second device of the same account by sending raw HTTP requests to the
 * test server. First the account is made Platinum and signed in through PlayerHost. A tablet then
 * registers on the line and takes the multidevice lock. Starting album autoplay must then show the
 * lock's message and leave both the service and the on-screen indicator not playing. The last
 * check reads the app's own lock request from the server's received requests.
 */
package com.ixdevex.streaming.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Multi-device lock: while another device of the account holds the lock, playback here stops with its message. */
@RunWith(RobolectricTestRunner.class)
public class MultiDeviceLockTest {

    @Test
    public void lockHeldElsewhereStopsPlaybackWithItsMessage() throws Exception {
        // The subscription is set before sign-in, so the session starts as Platinum.
        AppHost.server().state().setSubscribed("mario.rossi", true);
        AppHost.server().state().setSubscriptionCategory("mario.rossi", "PLATINUM");
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");
        // mario's tablet registers itself on his line and starts listening
        send("POST", "/subscription/v1/api/multidevice/device",
                "{\"main_address\":\"3331234567\",\"device_id\":\"tablet-1\",\"device_name\":\"Tablet\"}");
        send("PUT", "/subscription/v1/api/multidevice/lock",
                "{\"main_address\":\"3331234567\",\"device_id\":\"tablet-1\",\"duration\":600}");

        QueueManager.getInstance().startAlbumAutoplay(501);
        p.waitFor("the lock's message", () -> p.host.texts().contains("Ascolto in corso su un altro dispositivo"));
        // The device keeps running after the message appears, so the checks below see the state
        // once later work has run.
        p.run(1000);

        assertTrue(p.host.texts().contains("Il tuo account sta ascoltando musica su un altro dispositivo"));
        assertFalse(p.service().isPlaying());
        assertFalse(p.showsPlaying());
        // The app's lock request sends the line with the +39 international prefix, and does not
        // carry the tablet's device id.
        assertTrue(AppHost.server().state().received.stream().anyMatch(r -> r.path.endsWith("/multidevice/lock")
                && r.body.contains("\"main_address\":\"+393331234567\"") && !r.body.contains("tablet-1")));
    }

    /**
     * Any status other than 200 fails the test at once, naming the method and path.
     */
    private static void send(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Closing the stream ends the body before getResponseCode sends the request and reads the
        // reply.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new AssertionError(method + " " + path + ": " + c.getResponseCode());
        }
    }
}
