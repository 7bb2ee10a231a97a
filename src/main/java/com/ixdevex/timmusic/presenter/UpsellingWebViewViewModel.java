/*
 * Backs the upselling web view. It keeps a URL template whose placeholders getUrl fills with
 * URI-encoded values from SessionManager, plus an operator code. At construction, an invalid
 * session token triggers a login-error broadcast and a Crashlytics log line before any URL is
 * built. start and stop do nothing.
 */
package com.ixdevex.timmusic.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdevex.timmusic.view.upsellingwebview.UpsellingWebViewView;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.SimManager;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

public class UpsellingWebViewViewModel extends ViewModel {

    /**
     * getUrl overwrites this field, so after the first call it holds the filled-in URL instead of
     * the template.
     */
    public String url;
    public UpsellingWebViewView upsellingWebViewView;
    // those values will be substituted with token, ids ecc.. when loading the URL
    private final String PARAM_USER_TOKEN="{user_token}";
    private final String PARAM_REFRESH_USER_TOKEN="{refresh_user_token}";
    private final String PARAM_CLIENT_TOKEN="{client_token}";
    private final String PARAM_JWT="{jwt}";
    private final String PARAM_USER_ID="{userId}";
    private final String PARAM_OPERATOR="{operator}";
    private final String PARAM_USERNAME="{username}";

    public UpsellingWebViewViewModel(UpsellingWebViewView upsellingWebViewView,String url) {
        this.upsellingWebViewView = upsellingWebViewView;
        this.url= url;
        // The broadcast is sent with Context.sendBroadcast, not a LocalBroadcastManager, so it is
        // not limited to the app's local receivers.
        if(!SessionManager.getInstance().isTokenValid()) {
            Intent intent = new Intent();
            intent.setAction("it.reply.error.LOGIN");
            FirebaseCrashlytics.getInstance().log("E401 set error_action from upselling");
            SharedContextHolder.getInstance().getContext().sendBroadcast(intent);
        }
    }

    /**
     * A null operator and an unrecognised operator both map to UNKNOWN.
     */
    private String getOperatorParam() {
        String operatorParam;
        SimManager.SIM_OPERATOR operator = SessionManager.getInstance().getSimOperator();
        if (operator != null) {
            switch (operator) {
                case AOM:
                    operatorParam = "AOM";
                    break;
                case TIM:
                    operatorParam = "TIM";
                    break;
                default:
                    operatorParam = "UNKNOWN";
                    break;
            }
        } else {
            operatorParam = "UNKNOWN";
        }
        return operatorParam;
    }

    /**
     * Retrieve the url with substituted params
     */
    public String getUrl() {
        SessionManager sessionManager = SessionManager.getInstance();
        String optToken = sessionManager.getToken();
        String optRefreshToken = sessionManager.getRefreshToken();
        String clientToken = sessionManager.getClientToken();
        String jwt = sessionManager.getJWTToken();
        String userId = sessionManager.getAdobeUserId();
        String userName="";
        // Without user info, the username placeholder becomes an empty string.
        if(SessionManager.getInstance().getUserInfo()!=null) {
            userName = SessionManager.getInstance().getUserInfo().getUsername();
        }

        // A null or empty value replaces its placeholder with an empty string; any other value is
        // URI-encoded, so a token "a b" turns t={user_token} into t=a%20b. Once replaced, the
        // placeholders are gone from url, so a second call changes nothing even if the session
        // values have changed since.
        url= url.replace(PARAM_USER_TOKEN, !TextUtils.isEmpty(optToken) ? Uri.encode(optToken) : "");
        url= url.replace(PARAM_REFRESH_USER_TOKEN, !TextUtils.isEmpty(optRefreshToken) ? Uri.encode(optRefreshToken) : "");
        url= url.replace(PARAM_CLIENT_TOKEN, !TextUtils.isEmpty(clientToken) ? Uri.encode(clientToken) : "");
        url= url.replace(PARAM_JWT, !TextUtils.isEmpty(jwt) ? Uri.encode(jwt) : "");
        url= url.replace(PARAM_USER_ID, !TextUtils.isEmpty(userId) ? Uri.encode(userId) : "");
        url= url.replace(PARAM_USERNAME, !TextUtils.isEmpty(userName) ? Uri.encode(userName) : "");
        // The operator codes are fixed plain letters, so they are inserted without encoding.
        url= url.replace(PARAM_OPERATOR,  getOperatorParam());

        // only the host is logged, the url carries tokens
        CustomLog.d("upselling_url", String.valueOf(Uri.parse(url).getHost()));

        return url;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
