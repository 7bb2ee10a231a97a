/*
 * Adds the account type and the next step to the user info fields inherited from
 * UserInfoTimEntResponse. The next step comes from the lowercase key nextstep, unlike the nextStep
 * key in CtaSubCallAutologin.
 */
package com.ixdevex.timmusicutils.entity.response.cta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;

public class CtaSubCallUserDetail extends UserInfoTimEntResponse {

    @Expose
    @SerializedName("accountType")
    private String accountType;
    @Expose
    @SerializedName("nextstep")
    private String nextstep;


    public String getAccountType() {
        return accountType;
    }

    public String getNextstep() {
        return nextstep;
    }
}
