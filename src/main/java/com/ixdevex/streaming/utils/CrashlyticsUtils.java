/*
 * Sends Firebase Crashlytics a non-fatal report whose message is one line of current session,
 * login and subscription values, so the report carries that state.
 */
package com.ixdevex.streaming.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.a.b;

public class CrashlyticsUtils {

  public static void trackFabricNotFatalException() {
    // Every value is read when the method is called. A null profile type is reported as
    // ProfileType.NONE, so the name() call always has an enum to work on.
    String extraValues =
        " isDoneLoginStrong = " + SessionManager.getInstance().isDoneLoginStrong() +
            " isDoneLoginLight = " + SessionManager.getInstance().isDoneLoginLight() +
            " hasUserInfo = " + (SessionManager.getInstance().getUserInfo() != null ? "true" : "false") +
            " subscription = " + (SessionManager.getInstance().getProfileType() != null ? SessionManager.getInstance().getProfileType() : ProfileType.NONE).name() +
            " isOfflineEnabled = " + SessionManager.getInstance().isOfflineModeEnable() +
            " lastLoginLight = " + b.a().a("lastLoginLight", 0L) +
            " lastLoginStrong = " + b.a().a("lastLoginStrong", 0L) +
            " subscriptionOffer = " + b.a().a("subscription_offer") +
            " isForce30Sec = " + SessionManager.getInstance().isForcedTo30Sec() +
            " msisdnTime = " + b.a().a("MSISDN_TIME", 0L) +
            " msisdnExpireDays = " + b.a().a("msisdn_expiredays", 30);

    // The Exception only carries the message and is never thrown, so Crashlytics records it as
    // non-fatal and the app keeps running.
    FirebaseCrashlytics.getInstance().recordException(new Exception(extraValues));
  }
}
