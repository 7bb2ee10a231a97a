/*
 * A Robolectric test of MultiDeviceBL against the AppHost server. A second device is registered on
 * the signed-in user's line by direct HTTP. The test then lists devices, renames this one, sees a
 * streaming lock refused, removes the other device and finally gets the lock. Each change is also
 * checked in the server's State for that user.
 */
package com.ixdevex.playerlogic.bl;

import static org.junit.Assert.assertEquals;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Calls;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.multidevice.DeviceListResponse;
import com.ixdevex.timmusicutils.entity.response.multidevice.StatusDeviceResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.prefs.EncryptedPreferences;
import standin.State;

/** The devices of a line, as the multi-device settings screen and the player's streaming lock ask for them. */
@RunWith(RobolectricTestRunner.class)
public class MultiDeviceBLTest {

    /** What another phone of the same line sends to the subscription server. */
    private static int otherPhone(String method, String path, String json) throws IOException {
        // Calls the server's multidevice API directly under the given path, bypassing the app, so
        // the server sees a device other than this one.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "/subscription/v1/api/multidevice" + path).openConnection();
        c.setRequestMethod(method);
        // Lets the connection send a JSON body with the method set above; this helper uses POST
        // and PUT.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code completes the request, and callers assert that it is 200.
        return c.getResponseCode();
    }

    @Test
    public void listRenameLockAndRemove() throws IOException {
        Calls.signIn("giulia.bianchi", "Ascolto#77");
        State.User giulia = AppHost.server().state().user("giulia.bianchi");
        // The line and this device's id are both read from the session that sign-in created, so
        // they match what the app itself sends.
        String line = SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader();
        String me = SessionManager.getDeviceId();
        assertEquals(200, otherPhone("POST", "/device", "{\"device_id\":\"tablet-1\",\"main_address\":\"" + line + "\",\"device_name\":\"Tablet\"}"));
        MultiDeviceBL bl = new MultiDeviceBL();

        Calls list = new Calls();
        bl.doRetrieveDevicesList(list.of(MultiDeviceBL.MultiDeviceListCallback.class), line, "settings");
        // Two devices are expected: this one and the tablet registered above.
        assertEquals(2, list.<DeviceListResponse>first("onDeviceListRetrieved").getDeviceList().size());
        Calls renamed = new Calls();
        bl.doEditDevice(renamed.of(MultiDeviceBL.MultiDeviceStatusCallback.class), me, line, "Telefono di Giulia", "settings");
        assertEquals("200", renamed.<StatusDeviceResponse>first("onDeviceStatusRetrieved").getStatus());
        // The new name is checked in the server's record of this device, not only in the callback
        // status.
        assertEquals("Telefono di Giulia", giulia.devices.get(me).name);

        // the tablet is playing: the lock is refused with the status the configuration lists as "lock forbidden"
        assertEquals(200, otherPhone("PUT", "/lock", "{\"device_id\":\"tablet-1\",\"main_address\":\"" + line + "\",\"duration\":181}"));
        Calls refused = new Calls();
        // The tablet holds the lock for the line, so this request should end in onError.
        bl.doLockDeviceStreaming(refused.of(MultiDeviceBL.MultiDeviceLockCallback.class), line, 181, "player");
        MMError error = refused.first("onError");
        // The expected status is the stored value of lock_forbidden_status_codes, read with an
        // empty default.
        assertEquals(EncryptedPreferences.getInstance().getStringWithDefault("lock_forbidden_status_codes", ""), error.getStatus());
        assertEquals("DEVICE_LOCKED", error.getError());

        Calls removed = new Calls();
        bl.doDeleteDevice(removed.of(MultiDeviceBL.MultiDeviceStatusCallback.class), "tablet-1", line, "settings");
        assertEquals("200", removed.<StatusDeviceResponse>first("onDeviceStatusRetrieved").getStatus());
        // Only this device is left on the line.
        assertEquals(1, giulia.devices.size());
        Calls locked = new Calls();
        bl.doLockDeviceStreaming(locked.of(MultiDeviceBL.MultiDeviceLockCallback.class), line, 181, "player");
        // With the tablet gone, the same lock request must now report onLockAcquired.
        locked.await("onLockAcquired");
    }
}
