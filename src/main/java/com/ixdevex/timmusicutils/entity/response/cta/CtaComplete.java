/*
 * Gathers the results of a multi-step flow into one object: the login type, a single error and an
 * error list, and the autologin, login, user detail, aom token, token, subscription and device
 * responses. Every value is set once through the constructor and then only read back through
 * getters, since the class has no setters.
 */
package com.ixdevex.timmusicutils.entity.response.cta;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLoginResponse;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntTokenResponse;
import com.ixdevex.timmusicutils.entity.response.error.CtaError;
import com.ixdevex.timmusicutils.entity.response.multidevice.MultiDeviceResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionsResponse;

import java.util.List;

public class CtaComplete extends TimMusicResponse {

    /**
     * The error field holds one CtaError while errorList holds several. The constructor takes them
     * second and last in its parameter list, so callers must keep those positions straight.
     */
    private CtaError error;
    private List<CtaError> errorList;
    private String loginType;
    private CtaSubCallAutologin autologinResponse;
    private EntLoginResponse loginResponse;
    private CtaSubCallUserDetail userDetailInfoResponse;
    private CtaSubCallAomToken aomTokenResponse;
    private EntTokenResponse tokenResponse;
    private SubscriptionsResponse subscriptionResponse;
    private MultiDeviceResponse deviceResponse;

    /**
     * @param loginType
     * @param error
     * @param autologinResponse
     * @param loginResponse
     * @param userDetailInfoResponse
     * @param aomTokenResponse
     * @param tokenResponse
     * @param subscriptionResponse
     * @param deviceResponse
     * @param errorList
     */
    public CtaComplete(String loginType,
                       CtaError error,
                       CtaSubCallAutologin autologinResponse,
                       EntLoginResponse loginResponse,
                       CtaSubCallUserDetail userDetailInfoResponse,
                       CtaSubCallAomToken aomTokenResponse,
                       EntTokenResponse tokenResponse,
                       SubscriptionsResponse subscriptionResponse,
                       MultiDeviceResponse deviceResponse,
                       List<CtaError> errorList) {

        // Runs TimMusicResponse's no-argument constructor before any field is set. Every argument
        // is then stored as given with no null checks, so a step that was never reached can be
        // passed as null, and its getter then returns null.
        super();

        this.loginType = loginType;
        this.error = error;
        this.autologinResponse = autologinResponse;
        this.loginResponse = loginResponse;
        this.userDetailInfoResponse = userDetailInfoResponse;
        this.aomTokenResponse = aomTokenResponse;
        this.tokenResponse = tokenResponse;
        this.subscriptionResponse = subscriptionResponse;
        this.deviceResponse = deviceResponse;
        // The list is kept by reference, so later changes to the caller's list show through
        // getErrorList.
        this.errorList = errorList;
    }


    public CtaSubCallAomToken getAomTokenResponse() {
        return aomTokenResponse;
    }

    public CtaSubCallAutologin getAutologinResponse() {
        return autologinResponse;
    }

    public MultiDeviceResponse getDeviceResponse() {
        return deviceResponse;
    }

    public CtaError getError() {
        return error;
    }

    public List<CtaError> getErrorList() {
        return errorList;
    }

    public EntLoginResponse getLoginResponse() {
        return loginResponse;
    }

    public String getLoginType() {
        return loginType;
    }

    public SubscriptionsResponse getSubscriptionResponse() {
        return subscriptionResponse;
    }

    public EntTokenResponse getTokenResponse() {
        return tokenResponse;
    }

    public CtaSubCallUserDetail getUserDetailInfoResponse() {
        return userDetailInfoResponse;
    }
}
