/*
 * Static callbacks for the outcomes of login, activation and registration flows, each taking the
 * flow manager. Success handlers also receive account details, a string and a map; error handlers
 * receive a LoginError. Every body is empty, so each call returns with no effect.
 */
package app.telecom;

import it.ixdevex.tamlib.entities.AccountDetails;
import it.ixdevex.tamlib.entities.LoginError;
import it.ixdevex.tamlib.interfaces.TimEntFlowManager;

import java.util.HashMap;

public final class TimEntCallbacks {
    public static void onLoginSuccess(TimEntFlowManager timEntFlowManager, AccountDetails accountDetails, String str, HashMap hashMap) {
    }

    public static void onLoginError(TimEntFlowManager timEntFlowManager, LoginError loginError) {
    }

    public static void onActivationSuccess(TimEntFlowManager timEntFlowManager, AccountDetails accountDetails, String str, HashMap hashMap) {
    }

    public static void onActivationError(TimEntFlowManager timEntFlowManager, LoginError loginError) {
    }

    public static void onRegistrationSuccess(TimEntFlowManager timEntFlowManager, AccountDetails accountDetails, String str, HashMap hashMap) {
    }

    public static void onRegistrationError(TimEntFlowManager timEntFlowManager, LoginError loginError) {
    }
}
