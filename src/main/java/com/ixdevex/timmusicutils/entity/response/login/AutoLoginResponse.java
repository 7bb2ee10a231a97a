/*
 * Carries the result of an automatic login: token details, the username and user id, three device
 * fields, a log_repeat value and a panic_status flag, each read by Gson from its JSON key.
 * toString prints every field, and plain getters and setters expose them.
 */
package com.ixdevex.timmusicutils.entity.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class AutoLoginResponse extends TimMusicResponse {

    /**
     * Pins the Java serialization version instead of letting the runtime compute one from the
     * class shape.
     */
    private static final long serialVersionUID = -5675368239634491843L;

    @Expose
    @SerializedName("accessToken")
    private String accessToken;
    @Expose
    @SerializedName("tokenType")
    private String tokenType;
    /**
     * Boxed so a missing "expiresIn" key leaves null rather than zero; callers unboxing it must
     * check for null first.
     */
    @Expose
    @SerializedName("expiresIn")
    private Long expiresIn;
    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * Device and log keys are snake_case in the JSON while the Java fields are camelCase, so each
     * SerializedName value must match its JSON key exactly.
     */
    @Expose
    @SerializedName("main_device")
    private String mainDevice;
    @Expose
    @SerializedName("other_device_1")
    private String otherDevice1;
    @Expose
    @SerializedName("other_device_2")
    private String otherDevice2;
    @Expose
    @SerializedName("log_repeat")
    private String logRepeat;
    /**
     * Boxed Boolean, so an absent key stays null; unboxing getPanicStatus into a boolean throws a
     * NullPointerException when the key was missing.
     */
    @Expose
    @SerializedName("panic_status")
    private Boolean panicStatus;
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AutoLoginResponse{");
        // String fields are quoted in the output, and a null field appends the text null inside
        // the quotes.
        sb.append("accessToken='").append(accessToken).append('\'');
        sb.append(", tokenType='").append(tokenType).append('\'');
        // Boxed values print without quotes, and as null when unset.
        sb.append(", expiresIn=").append(expiresIn);
        sb.append(", refreshToken='").append(refreshToken).append('\'');
        sb.append(", username='").append(username).append('\'');
        sb.append(", mainDevice='").append(mainDevice).append('\'');
        sb.append(", otherDevice1='").append(otherDevice1).append('\'');
        sb.append(", otherDevice2='").append(otherDevice2).append('\'');
        sb.append(", logRepeat='").append(logRepeat).append('\'');
        sb.append(", panicStatus=").append(panicStatus);
        sb.append(", userId=").append(userId);
        sb.append('}');
        return sb.toString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getLogRepeat() {
        return logRepeat;
    }

    public String getMainDevice() {
        return mainDevice;
    }

    public String getOtherDevice1() {
        return otherDevice1;
    }

    public String getOtherDevice2() {
        return otherDevice2;
    }

    public Boolean getPanicStatus() {
        return panicStatus;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setLogRepeat(String logRepeat) {
        this.logRepeat = logRepeat;
    }

    public void setMainDevice(String mainDevice) {
        this.mainDevice = mainDevice;
    }

    public void setOtherDevice1(String otherDevice1) {
        this.otherDevice1 = otherDevice1;
    }

    public void setOtherDevice2(String otherDevice2) {
        this.otherDevice2 = otherDevice2;
    }

    /**
     * Accepts null, which restores the absent state that getPanicStatus then reports.
     */
    public void setPanicStatus(Boolean pPanicStatus) {
        this.panicStatus = pPanicStatus;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(String pUserId) {
        this.userId = pUserId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
