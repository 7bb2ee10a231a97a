package com.ixridor.adformtrackingsdk.utils;

import android.content.Intent;
import android.os.Bundle;

/** Reads AppLink data from an intent. */
public final class AppLinks {
    public static Bundle getAppLinkData(Intent intent) {
        // Returns null when the intent carries no bundle under this key.
        return intent.getBundleExtra("al_applink_data");
    }
}
