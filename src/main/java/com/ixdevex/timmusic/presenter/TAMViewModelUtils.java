package com.ixdevex.timmusic.presenter;

import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.SimManager;

import app.prefs.EncryptedPreferences;

public class TAMViewModelUtils {

    /**
     * Retrieve TAM environment depending on the SessionManager SIMOperator
     */
    public static String getTamEnvironment() {
        // Each operator reads its own preference key, and unmatched operators use the unknown key.
        // Any missing key falls back to "TIM_MUSIC". getSimOperator must not return null here,
        // because switching on a null enum throws NullPointerException.
        String tamService;
        SimManager.SIM_OPERATOR simOperator = SessionManager.getInstance().getSimOperator();
        switch (simOperator) {
            case TIM:
                tamService = EncryptedPreferences.getInstance().getStringWithDefault("tam_service_id_tim", "TIM_MUSIC"); // distinguish tam services based on operator
                break;
            case AOM:
                tamService = EncryptedPreferences.getInstance().getStringWithDefault("tam_service_id_aom", "TIM_MUSIC"); // distinguish tam services based on operator
                break;
            default:
                tamService = EncryptedPreferences.getInstance().getStringWithDefault("tam_service_id_unknown", "TIM_MUSIC"); // distinguish tam services based on operator
        }
        return tamService;
    }
}
