package com.ixdevex.timmusic.presenter.model;

import android.os.Parcelable;

import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.manager.ProfileType;

import java.util.List;

/**
 * Login user info store that is also Parcelable, so an implementation can be written to a Parcel
 * and restored from it.
 */
public interface ILoginUserInfoPersister extends Parcelable {
    /*
    How the login user info is handled
     */
    public enum TYPE {
        IN_MEMORY_TYPE,
        /**
         * In the real-time implementation each setter writes straight to the session or
         * subscription managers, and persist() does nothing.
         */
        REAL_TIME_TYPE;
    }

    /*
    Get the persister type
     */
    public TYPE getType();

    /*
    Set jwtToken
     */
    public void setJwtToken(String jwtToken);

    /*
    Set username
     */
    public void setUsername(String username);

    /*
    Set lastLoginStrong
     */
    public void setLastLoginStrong(long lastLoginStrong);

    /*
    Set timNotSubscribed
     */
    public void setTimNotSubscribed(boolean timNotSubscribed);

    /*
    Save the userInfo into the DB
     */
    public void saveUserInfoDb(String defaultLine, String userInfoType);

    /*
    Persist the userInfo
     */
    public void persist();

    /*
    Set the user token
     */
    public void setUserToken(String accessToken, String refreshToken, long expiresIn);

    /*
    Save app specific userInfo
     */
    public void saveUserInfo(UserInfoTimEntResponse userInfoTimEntResponse);

    /*
    Save subscription
     */
    public void saveSubscription(Subscription subscription, List<Subscription> subscriptionList);

    /*
    Set Adobe user id
     */
    public void setUserId(String adobeUserId);

    /*
    Get userToken
     */
    public String getUserToken();

    /*
    Set profile type
     */
    public void setProfileType(ProfileType profileType);

    /*
    Get profile type
     */
    public ProfileType getProfileType();

    /*
    Set force30Sec
     */
    public void setForce30Sec(boolean fore30Sec);

    /*
    Get DefaultLine without Header
     */
    public String getDefaultLineWithoutHeader();
}
