package com.ixdevex.timmusic.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store's install-referrer broadcast reaches the app's receiver from the manifest, which hands it to the tracking
 * SDK: the referrer is kept in the SDK's settings, where its track points read it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {

    @Test
    public void referrerStored() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=negozio&utm_medium=banner&utm_campaign=estate"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals("utm_source=negozio&utm_medium=banner&utm_campaign=estate",
                app.getSharedPreferences("SETTINGS_PREF_KEY", Context.MODE_PRIVATE).getString("SETTINGS_REFERRER", null));
    }
}
