/*
 * Forwards most login values straight into the SessionManager and SubscriptionManager singletons
 * as each setter is called, so persist() has nothing left to write and does nothing. Only username
 * and profileType are kept on the object, and they are the only state written to and read back
 * from a Parcel. saveUserInfoDb and saveUserInfo read the stored username, so setUsername must be
 * called before them for the saved record to carry it.
 */
package com.ixdevex.timmusic.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.timmusiclibrary.manager.SubscriptionManager;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.a.b;

import java.util.List;

public class RealTimeLoginUserInfo implements Parcelable, ILoginUserInfoPersister {

    private String username;

    private ProfileType profileType;

    @Override
    public TYPE getType() {
        return TYPE.REAL_TIME_TYPE;
    }

    @Override
    public void setJwtToken(String jwtToken) {
        // TextUtils.isEmpty covers both null and "", so an absent token leaves the session
        // untouched instead of overwriting its JWT.
        if (!TextUtils.isEmpty(jwtToken)) {
            SessionManager.getInstance().setJWTToken(jwtToken);
        }
    }

    @Override
    public void setForce30Sec(boolean fore30Sec) {
        SessionManager.getInstance().setForcedTo30Sec(fore30Sec);
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void setLastLoginStrong(long lastLoginStrong) {
        // Negative values such as -1 are dropped; 0 and above are stored.
        if (lastLoginStrong > -1) {
            b.a().b("lastLoginStrong", lastLoginStrong);
        }
    }

    @Override
    public void setTimNotSubscribed(boolean timNotSubscribed) {
        // Only true is forwarded; passing false does nothing here, so this method cannot clear a
        // not-subscribed state.
        if (timNotSubscribed) {
            SubscriptionManager.getInstance().setTimNotSubscribed();
        }
    }

    @Override
    public void saveUserInfoDb(String defaultLine, String userInfoType) {
        // A new record is built on every call from the username set earlier (null if setUsername
        // was never called), with a fixed login type and an update time of 0.
        UserInfoDB userInfoDB = new UserInfoDB();
        userInfoDB.setUsername(username);
        userInfoDB.setDefaultLine(defaultLine);
        userInfoDB.setLoginType("LOGIN STRONG");
        userInfoDB.setUpdateTime(0);
        userInfoDB.setUserInfoType(userInfoType);

        SessionManager.getInstance().saveUserInfo(userInfoDB);
    }

    @Override
    public void setUserToken(final String accessToken, final String refreshToken, final long expiresIn) {
        SessionManager.getInstance().setUserToken(accessToken, refreshToken, expiresIn);
    }

    @Override
    public void persist() {
        /*
        Do nothing
         */
    }

    @Override
    public void saveUserInfo(UserInfoTimEntResponse userInfo) {
        // A null response is ignored; when the response lacks a username, the one from setUsername
        // is written into the caller's object before it is saved.
        if (null != userInfo) {
            if (TextUtils.isEmpty(userInfo.getUsername())) {
                userInfo.setUsername(username);
            }
            SessionManager.getInstance().saveUserInfoStrong(userInfo);
        }
    }

    @Override
    public void saveSubscription(Subscription subscription, List<Subscription> subscriptionList) {
        // With a null subscription the list is not saved either, even if it has entries.
        if (null != subscription) {
            SubscriptionManager.getInstance().saveSubscription(subscription, subscriptionList);
        }
    }

    @Override
    public void setUserId(String adobeUserId) {
        // Only null is skipped; unlike setJwtToken, an empty id is still forwarded.
        if (adobeUserId != null) {
            SessionManager.getInstance().setAdobeUserId(adobeUserId);
        }
    }

    @Override
    public void setProfileType(ProfileType profileType) {
        this.profileType = profileType;
    }

    @Override
    public ProfileType getProfileType() {
        return profileType;
    }

    @Override
    public String getDefaultLineWithoutHeader() {
        // Falls back to an empty string when the session has no user info yet, so callers never
        // get null from this path.
        return SessionManager.getInstance().getUserInfo() != null ? SessionManager.getInstance().getUserInfo().getDefaultLineWithoutHeader() : "";
    }

    @Override
    public String getUserToken() {
         return SessionManager.getInstance().getUserToken();
    }

    public RealTimeLoginUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor: username
        // first, then profileType.
        dest.writeString(this.username);
        dest.writeSerializable(this.profileType);
    }

    protected RealTimeLoginUserInfo(Parcel in) {
        this.username = in.readString();
        // A null value passes through the cast; a non-ProfileType value throws ClassCastException.
        this.profileType = ProfileType.class.cast(in.readSerializable());
    }

    public static final Parcelable.Creator<RealTimeLoginUserInfo> CREATOR = new Parcelable.Creator<RealTimeLoginUserInfo>() {
        @Override
        public RealTimeLoginUserInfo createFromParcel(Parcel source) {
            return new RealTimeLoginUserInfo(source);
        }

        @Override
        public RealTimeLoginUserInfo[] newArray(int size) {
            return new RealTimeLoginUserInfo[size];
        }
    };
}
