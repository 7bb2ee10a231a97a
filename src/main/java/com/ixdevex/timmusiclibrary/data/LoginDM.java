/*
 * Abstract contract for obtaining and refreshing the tokens used to log in. Every method delivers
 * its typed response to the success listener or a failure to the error listener, and takes a tag
 * for the request it makes. LoginDMVolley is the HTTP implementation.
 */
package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.fullLenght.GetFullLenghtTokenResponse;
import com.ixdevex.timmusicutils.entity.response.login.AutoLoginResponse;
import com.ixdevex.timmusicutils.entity.response.token.TokenResponse;

public abstract class LoginDM {

    public abstract void getGatewayToken(DataManager.Listener<TokenResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    public abstract void refreshMMToken(DataManager.Listener<TokenResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    public abstract void getFullLenghtToken(DataManager.Listener<GetFullLenghtTokenResponse> listener, DataManager.ErrorListener errorListener,  String iptv, Object tag);

    public abstract void getAutoLogin(DataManager.Listener<AutoLoginResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    public abstract void getExternalToken(String msisdn, DataManager.Listener<TokenResponse> listener, DataManager.ErrorListener errorListener, Object tag);

}
