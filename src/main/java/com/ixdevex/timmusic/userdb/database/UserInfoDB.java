package com.ixdevex.timmusic.userdb.database;

import android.text.TextUtils;

import com.ixdevex.timmusic.userdb.UserPaymentMethodDB;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The signed-in user, one row at a time. Its fields must match the UserInfoDB schema that
 * UserDBMigration upgrades (accountType since version 1; cliNumber and the three lists since
 * version 2).
 */
public class UserInfoDB extends RealmObject {

    /**
     * Never set, so every copyToRealmOrUpdate replaces the one stored row. username can't be the
     * key: updateUserInfoDB changes it on the stored row.
     */
    @PrimaryKey
    private int id;

    private String username;
    private String nickname;
    private String defaultLine;
    private long updateTime;
    private String pictureBase64;
    private String pictureFormat;
    private String avatarUrl;
    // "LOGIN LIGHT" or "LOGIN STRONG"
    private String loginType;
    // A UserInfoType name
    private String userInfoType;
    private String accountType;
    private String accountDetails;
    // The fixed line
    private String cliNumber;
    private RealmList<UserPaymentMethodDB> paymentMethodList;
    // The account's mobile lines
    private RealmList<String> mobileNumberList;
    private RealmList<String> paymentInvoiceAlias;

    /**
     * Outcome of the last user info request, stored by name in userInfoType.
     */
    public enum UserInfoType {
        SUCCESS,
        NOJOIN
    }

    public UserInfoDB() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDefaultLine() {
        return defaultLine;
    }

    public void setDefaultLine(String defaultLine) {
        this.defaultLine = defaultLine;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getPictureBase64() {
        return pictureBase64;
    }

    public void setPictureBase64(String pictureBase64) {
        this.pictureBase64 = pictureBase64;
    }

    public String getPictureFormat() {
        return pictureFormat;
    }

    public void setPictureFormat(String pictureFormat) {
        this.pictureFormat = pictureFormat;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUserInfoType() {
        return userInfoType;
    }

    public void setUserInfoType(String userInfoType) {
        this.userInfoType = userInfoType;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountDetails(String accountDetails) {
        this.accountDetails = accountDetails;
    }

    public String getCliNumber() {
        return cliNumber;
    }

    public void setCliNumber(String cliNumber) {
        this.cliNumber = cliNumber;
    }

    public RealmList<UserPaymentMethodDB> getPaymentMethodList() {
        return paymentMethodList;
    }

    public void setPaymentMethodList(RealmList<UserPaymentMethodDB> paymentMethodList) {
        this.paymentMethodList = paymentMethodList;
    }

    public void setMobileNumberList(RealmList<String> mobileNumberList) {
        this.mobileNumberList = mobileNumberList;
    }

    public RealmList<String> getPaymentInvoiceAlias() {
        return paymentInvoiceAlias;
    }

    public void setPaymentInvoiceAlias(RealmList<String> paymentInvoiceAlias) {
        this.paymentInvoiceAlias = paymentInvoiceAlias;
    }

    public String getDefaultLineWithoutHeader() {
        return withoutHeader(defaultLine);
    }

    public String getCliNumberWithoutHeader() {
        return withoutHeader(cliNumber);
    }

    /**
     * The name shown for the user: the nickname, else the username, else the default line.
     */
    public String getUserLabel() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        if (!TextUtils.isEmpty(username)) {
            return username;
        }
        return getDefaultLineWithoutHeader();
    }

    /**
     * The username URL-encoded for the profile URL template, or "" without a username.
     */
    public String getEncodedUsernameForProfile() {
        if (TextUtils.isEmpty(username)) {
            return "";
        }
        try {
            return URLEncoder.encode(username, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * The default line is the fixed line (the CLI).
     */
    public boolean isFixedDefaultLine() {
        return !TextUtils.isEmpty(cliNumber) && !TextUtils.isEmpty(defaultLine)
                && getCliNumberWithoutHeader().equals(getDefaultLineWithoutHeader());
    }

    /**
     * The default line is a line of another mobile operator: neither the fixed line nor one of the
     * account's mobile lines.
     */
    public boolean isAOMDefaultLine() {
        if (TextUtils.isEmpty(defaultLine) || isFixedDefaultLine()) {
            return false;
        }
        if (mobileNumberList != null) {
            for (String mobileNumber : mobileNumberList) {
                if (withoutHeader(mobileNumber).equals(getDefaultLineWithoutHeader())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lines may carry a header before a colon, as in "tel:3331234567"; this is the number after it.
     * A missing line gives "".
     */
    private static String withoutHeader(String line) {
        if (line == null) {
            return "";
        }
        return line.substring(line.indexOf(':') + 1);
    }
}
