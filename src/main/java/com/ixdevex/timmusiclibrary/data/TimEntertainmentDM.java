package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntConditionsResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLoginResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;

/**
 * Abstract data manager for the "TIM Entertainment" account service; DMFactory returns
 * TimEntertainmentDMVolley for it. Like TimEntertainmentBL, the listeners come before the
 * arguments. The msisdn argument carries what the callers hold for the account: the JWT of the
 * login.
 */
public abstract class TimEntertainmentDM {

    public abstract void getConditions(DataManager.Listener<EntConditionsResponse> listener, DataManager.ErrorListener errorListener, String msisdn, Object tag);

    /**
     * @param timestamp Update time of the stored account info, or null.
     * @param forceRevoke Whether the stored info must be replaced even if unchanged.
     * @param packageToken Account the info is asked for (the callers pass the username).
     */
    public abstract void info(DataManager.Listener<UserInfoTimEntResponse> listener, DataManager.ErrorListener errorListener, String msisdn, Long timestamp, Boolean forceRevoke, String packageToken, Object tag);

    public abstract void refreshToken(DataManager.Listener<EntTokenResponse> listener, DataManager.ErrorListener errorListener, String msisdn, Object tag);

    /**
     * Login light: the account is recognised by its line.
     */
    public abstract void loginLight(DataManager.Listener<EntLoginResponse> listener, DataManager.ErrorListener errorListener, String msisdn, Object tag);

    /**
     * Login strong with username and password; challengeResponse is the captcha answer, or null.
     */
    public abstract void loginStrong(DataManager.Listener<EntLoginResponse> listener, DataManager.ErrorListener errorListener, String username, String password, String challengeResponse, Object tag);
}
