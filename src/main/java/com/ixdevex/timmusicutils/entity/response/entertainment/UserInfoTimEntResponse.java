/*
 * Mutable bean for a user-profile reply. Gson fills it from JSON keys such as username, mm_token,
 * paymentList and termsCondsPrivacy, and callers can then read or overwrite every field through a
 * matching getter and setter. It extends TimMusicResponse with account identity, default lines,
 * token values, nested picture and avatar objects and several lists. Nothing is validated or
 * derived: each accessor reads or writes exactly one field, and toString puts them all into one
 * string.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.List;

public class UserInfoTimEntResponse extends TimMusicResponse {

    /**
     * This SuppressWarnings binds to NO_UPDATES alone, not to the two constants after it, and none
     * of the three is read within this class.
     */
    @SuppressWarnings("unused")

    public static final  String NO_UPDATES = "NO UPDATES";
    public static final  String TIM_ERROR = "TIM ERROR";
    public static final  String NO_JOIN_ERROR = "NO JOIN";
    /**
     * This is a primitive long, so a reply without updateTime leaves it at 0. A missing key cannot
     * be told apart from an explicit 0.
     */
    @SerializedName("updateTime")
    @Expose
    private long updateTime;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("defaultLine")
    @Expose
    private String defaultLine;
    @SerializedName("defaultPaymentLine")
    @Expose
    private String defaultPaymentLine;
    @SerializedName("mm_token")
    @Expose
    private String mmtoken;
    /**
     * This is also a primitive long, so a missing mm_expires_in key reads as 0. This class sets no
     * unit for it.
     */
    @SerializedName("mm_expires_in")
    @Expose
    private long expiresIn;
    @SerializedName("mm_refresh_token")
    @Expose
    private String refreshToken;
    /**
     * Uses the same termsCondsPrivacy key as EntConditionsResponse but holds
     * EntTermsPrivacyResponse entries, and it is null when absent.
     */
    @SerializedName("termsCondsPrivacy")
    @Expose
    private List<EntTermsPrivacyResponse> mEntTermsPrivacyResponses;
    @SerializedName("accountDetails")
    @Expose
    private String accountDetails;
    /**
     * Gson builds the nested EntAccountPictureResponse here and the EntAccountAvatar below from
     * the picture and avatar JSON objects. Either is null when its key is absent.
     */
    @SerializedName("picture")
    @Expose
    private EntAccountPictureResponse picture;
    @SerializedName("avatar")
    @Expose
    private EntAccountAvatar avatar;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("device_accessToken")
    private String deviceToken = null;
    @SerializedName("paymentList")
    private List<UserPaymentResponse> userPaymentMethod = null;
    @SerializedName("mobileList")
    private List<String> mobileList = null;
    @SerializedName("cli")
    private String cli = null;
    @SerializedName("paymentInvoiceAlias") @Expose
    private List<String> paymentInvoiceAlias;

    @Override
    public String toString() {
        // Builds one line holding every field. String fields are wrapped in single quotes, so a
        // null username prints as username='null'. Lists print through their own toString, for
        // example mobileList = '[a, b]'. Token values such as mmtoken, refreshToken and
        // deviceToken appear verbatim.
        return "UserInfoTimEntResponse{" +
                "updateTime=" + updateTime +
                ", username='" + username + '\'' +
                ", error='" + error + '\'' +
                ", nickname='" + nickname + '\'' +
                ", defaultLine='" + defaultLine + '\'' +
                ", defaultPaymentLine='" + defaultPaymentLine + '\'' +
                ", mmtoken='" + mmtoken + '\'' +
                ", expiresIn=" + expiresIn +
                ", refreshToken='" + refreshToken + '\'' +
                ", accountDetails='" + accountDetails + '\'' +
                ", mEntTermsPrivacyResponses=" + mEntTermsPrivacyResponses +
                ", picture=" + picture +
                ", avatar=" + avatar +
                ", userId='" + userId + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", userPaymentMethod = '" + userPaymentMethod + '\'' +
                ", mobileList = '" + mobileList + '\'' +
                ", cli = '" + cli + '\'' +
                ", paymentInvoiceAlias = '" + paymentInvoiceAlias + '\'' +
                '}';
    }

    public String getAccountDetails() {
        return accountDetails;
    }

    public EntAccountAvatar getAvatar() {
        return avatar;
    }

    public String getCli() {
        return cli;
    }

    public String getDefaultLine() {
        return defaultLine;
    }

    public String getDefaultPaymentLine() {
        return defaultPaymentLine;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public List<EntTermsPrivacyResponse> getEntTermsPrivacyResponses() {
        return mEntTermsPrivacyResponses;
    }

    public String getError() {
        return error;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getMmtoken() {
        return mmtoken;
    }

    public List<String> getMobileList() {
        return mobileList;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getPaymentInvoiceAlias() {
        return paymentInvoiceAlias;
    }

    public EntAccountPictureResponse getPicture() {
        return picture;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserPaymentResponse> getUserPaymentMethod() {
        return userPaymentMethod;
    }

    public String getUsername() {
        return username;
    }


    public void setAccountDetails(String accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setAvatar(EntAccountAvatar avatar) {
        this.avatar = avatar;
    }

    public void setCli(String cli) {
        this.cli = cli;
    }

    public void setDefaultLine(String defaultLine) {
        this.defaultLine = defaultLine;
    }

    public void setDefaultPaymentLine(String defaultPaymentLine) {
        this.defaultPaymentLine = defaultPaymentLine;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Stores the given list reference as is, and passing null clears it.
     */
    public void setEntTermsPrivacyResponses(List<EntTermsPrivacyResponse> mEntTermsPrivacyResponses) {
        this.mEntTermsPrivacyResponses = mEntTermsPrivacyResponses;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setMmtoken(String mmtoken) {
        this.mmtoken = mmtoken;
    }

    public void setMobileList(List<String> mobileList) {
        this.mobileList = mobileList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPaymentInvoiceAlias(List<String> paymentInvoiceAlias) {
        this.paymentInvoiceAlias = paymentInvoiceAlias;
    }

    public void setPicture(EntAccountPictureResponse picture) {
        this.picture = picture;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPaymentMethod(List<UserPaymentResponse> userPaymentMethod) {
        this.userPaymentMethod = userPaymentMethod;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
