/*
 * Login reply filled by Gson that adds account type, next step, related account, token, user id
 * and username to the TimMusicResponse fields. Each value stays null when its key is absent.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class EntLoginResponse extends TimMusicResponse {
    @SuppressWarnings("unused")

   @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("nextStep")
    @Expose
    private String nextStep;

    @SerializedName("teRelatedAccount")
    @Expose
    private String teRelatedAccount;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * This is the only setter here, so userId is the one field a caller can replace after
     * deserialization.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("username")
    @Expose
    private String username;


    public String getAccountType() {
        return accountType;
    }

    public String getNextStep() {
        return nextStep;
    }

    public String getTeRelatedAccount() {
        return teRelatedAccount;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
