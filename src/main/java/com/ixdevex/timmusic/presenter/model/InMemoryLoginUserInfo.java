/*
 * Holds a logged-in user's session data in plain fields, reports the in-memory persister type, and
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel carries no field
 * names. CREATOR is the entry point Android uses to rebuild an instance. Booleans travel as single
 * bytes, the profile type as its enum ordinal, and the user info and subscription as
 * Java-serialized values.
 */
package com.ixdevex.timmusic.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.playerlogic.loginutils.ILoginUserInfoPersister;
import com.ixdevex.timmusicutils.entity.response.entertainment.UserInfoTimEntResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.Subscription;
import com.ixdevex.timmusicutils.manager.ProfileType;

import java.util.ArrayList;
import java.util.List;

/**
 * Login user info kept in memory, parcelable.
 */
public class InMemoryLoginUserInfo   implements Parcelable, ILoginUserInfoPersister{
    private String jwtToken;
    private boolean force30Sec = false;
    private String username;
    private String defaultLine;
    private String userInfoType;
    /**
     * Starts at -1, as does mmTokenExpiresIn, and both values travel through the parcel as they
     * are.
     */
    private long lastLoginStrong = -1;
    private boolean timNotSubscribed = false;
    private String mmToken;
    private String mmRefreshToken;
    private long mmTokenExpiresIn = -1;
    private UserInfoTimEntResponse userInfo;
    private Subscription subscription ;
    private List<Subscription> allSubscriptions;
    private ProfileType profileType;
    private String userId;

    /**
     * Leaves every field at its default: strings, objects and the profile type null, flags false,
     * and both long values -1.
     */
    public InMemoryLoginUserInfo() {

    }





    @Override
    public TYPE getType() {
        return TYPE.IN_MEMORY_TYPE;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jwtToken);
        // Written as 1 for true and 0 for false; the reader treats any non-zero byte as true.
        dest.writeByte(this.force30Sec ? (byte) 1 : (byte) 0);
        dest.writeString(this.username);
        dest.writeString(this.defaultLine);
        dest.writeString(this.userInfoType);
        dest.writeLong(this.lastLoginStrong);
        dest.writeByte(this.timNotSubscribed ? (byte) 1 : (byte) 0);
        dest.writeString(this.mmToken);
        dest.writeString(this.mmRefreshToken);
        dest.writeLong(this.mmTokenExpiresIn);
        dest.writeSerializable(this.userInfo);
        dest.writeSerializable(this.subscription);
        // The matching read supplies Subscription's class loader to rebuild the list elements.
        dest.writeList(this.allSubscriptions);
        // -1 marks a null profile; any other value is the ordinal. A profile at position 2 in
        // ProfileType is written as 2 and read back through values()[2], which ties the parcel to
        // the enum's declaration order.
        dest.writeInt(this.profileType == null ? -1 : this.profileType.ordinal());
        dest.writeString(this.userId);
    }

    public InMemoryLoginUserInfo(Parcel in) {
        this.jwtToken = in.readString();
        this.force30Sec = in.readByte() != 0;
        this.username = in.readString();
        this.defaultLine = in.readString();
        this.userInfoType = in.readString();
        this.lastLoginStrong = in.readLong();
        this.timNotSubscribed = in.readByte() != 0;
        this.mmToken = in.readString();
        this.mmRefreshToken = in.readString();
        this.mmTokenExpiresIn = in.readLong();
        this.userInfo = (UserInfoTimEntResponse) in.readSerializable();
        this.subscription = (Subscription) in.readSerializable();
        // The list is created here before readList fills it, so allSubscriptions is never null
        // after unparcelling.
        this.allSubscriptions =new ArrayList<>();
        in.readList(this.allSubscriptions, Subscription.class.getClassLoader());
        int tmpProfileType = in.readInt();
        this.profileType = tmpProfileType == -1 ? null : ProfileType.values()[tmpProfileType];
        this.userId = in.readString();
    }

    /**
     * Called by the framework to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<InMemoryLoginUserInfo> CREATOR = new Parcelable.Creator<InMemoryLoginUserInfo>() {
        @Override
        public InMemoryLoginUserInfo createFromParcel(Parcel source) {
            return new InMemoryLoginUserInfo(source);
        }

        @Override
        public InMemoryLoginUserInfo[] newArray(int size) {
            return new InMemoryLoginUserInfo[size];
        }
    };


    @Override
    public ProfileType getProfileType() {
        // Null when no profile was set or when -1 was read from the parcel.
        return this.profileType;
    }
}
