/*
 * Holds the four login-light answer values as a report body, with the shared report fields coming
 * from TrapReportingRequest. Unlike the listen report it also has getters, so the values can be
 * read back after they are set.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports the answer of the login light; the keys are those of EntLoginResponse.
 */
public class TrapLoginLightRequest extends TrapReportingRequest {

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("teRelatedAccount")
    private String teRelatedAccount;

    @Expose
    @SerializedName("accountType")
    private String accountType;

    /**
     * The Java name is camel case but the JSON key is snake case user_id, so renaming the field
     * leaves the wire format unchanged.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;

    public String getToken() {
        return token;
    }

    public String getTeRelatedAccount() {
        return teRelatedAccount;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getUserId() {
        return userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTeRelatedAccount(String teRelatedAccount) {
        this.teRelatedAccount = teRelatedAccount;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
