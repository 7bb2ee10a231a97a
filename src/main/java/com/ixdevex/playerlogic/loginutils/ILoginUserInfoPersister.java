/*
 * Parcelable contract for login user info that exposes its profile type and which storage kind it
 * is.
 */
package com.ixdevex.playerlogic.loginutils;

import android.os.Parcelable;

import com.ixdevex.timmusicutils.manager.ProfileType;

public interface ILoginUserInfoPersister extends Parcelable {
    ProfileType getProfileType();
    enum TYPE {IN_MEMORY_TYPE,REAL_TIME_TYPE};
    TYPE getType();
}
