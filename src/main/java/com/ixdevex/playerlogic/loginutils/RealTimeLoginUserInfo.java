/*
 * Parcelable login user info that carries a username and a profile type between components and
 * reports itself as REAL_TIME_TYPE. Tokens are not kept on the object: setUserToken passes them
 * straight to SessionManager. Nothing in this class sets username or profileType, so an instance
 * made with the default constructor writes two nulls to the parcel.
 */
package com.ixdevex.playerlogic.loginutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class RealTimeLoginUserInfo implements Parcelable, ILoginUserInfoPersister {
    private String username;
    private ProfileType profileType;

    public RealTimeLoginUserInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: the string first, then the
        // serializable profile type.
        dest.writeString(username);
        dest.writeSerializable(profileType);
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

    public RealTimeLoginUserInfo(Parcel source){
        username = source.readString();
        // The cast lets null through but throws ClassCastException if the parcel holds another
        // serializable type.
        profileType = ProfileType.class.cast(source.readSerializable());
    }

    @Override
    public ProfileType getProfileType() {
        return profileType;
    }

    @Override
    public TYPE getType() {
        return TYPE.REAL_TIME_TYPE;
    }

    public void setUserToken(String userToken, String userRefreshToken, long expirationTimeSeconds) {
        SessionManager.getInstance().setUserToken(userToken, userRefreshToken, expirationTimeSeconds);
    }
}
