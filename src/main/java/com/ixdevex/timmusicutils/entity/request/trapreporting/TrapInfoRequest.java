/*
 * Extends TrapReportingRequest with account information: details, nickname, username, two default
 * lines, an update time, and a token with its expiry. Every field is a String, filled through
 * setters and written by Gson under its @SerializedName key.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrapInfoRequest extends TrapReportingRequest {

    @SerializedName("accountDetails")
    @Expose
    private String accountDetails;

    @SerializedName("defaultLine")
    @Expose
    private String defaultLine;

    @SerializedName("defaultPaymentLine")
    @Expose
    private String defaultPaymentLine;

    /**
     * mmExpiresIn and mmToken map to the snake_case keys "mm_expires_in" and "mm_token", unlike
     * the camelCase keys of the other fields, so renaming the Java fields leaves the JSON
     * unchanged. mmExpiresIn is a String, unlike the Long expiresIn of TrapAutologinRequest, so
     * any text set here is sent as a JSON string without parsing.
     */
    @SerializedName("mm_expires_in")
    @Expose
    private String mmExpiresIn;

    @SerializedName("mm_token")
    @Expose
    private String mmToken;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    /**
     * updateTime is kept as text, so its format is whatever the caller supplies.
     */
    @SerializedName("updateTime")
    @Expose
    private String updateTime;

    @SerializedName("username")
    @Expose
    private String username;

    public String getAccountDetails() {
        return accountDetails;
    }

    public String getDefaultLine() {
        return defaultLine;
    }

    public String getDefaultPaymentLine() {
        return defaultPaymentLine;
    }

    public String getMmExpiresIn() {
        return mmExpiresIn;
    }

    public String getMmToken() {
        return mmToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUsername() {
        return username;
    }

    public void setAccountDetails(String accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setDefaultLine(String defaultLine) {
        this.defaultLine = defaultLine;
    }

    public void setDefaultPaymentLine(String defaultPaymentLine) {
        this.defaultPaymentLine = defaultPaymentLine;
    }

    public void setMmExpiresIn(String mmExpiresIn) {
        this.mmExpiresIn = mmExpiresIn;
    }

    public void setMmToken(String mmToken) {
        this.mmToken = mmToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
