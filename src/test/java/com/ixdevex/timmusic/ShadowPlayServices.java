package com.ixdevex.timmusic;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host device's Google Play services, as far as the app asks about them: installed and up to date (a device with
 * Play services; Robolectric can't install Google's own package). A test sets another ConnectionResult to model a
 * device without them.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {

    public static int availability = ConnectionResult.SUCCESS;

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }
}
