package com.ixdevex.timmusic.userdb.database;

import com.ixdevex.timmusic.userdb.UserPaymentMethodDB;

import io.realm.annotations.RealmModule;

/**
 * Passed to the user database configuration's modules(): the models that database holds.
 */
@RealmModule(classes = {UserInfoDB.class, UserPaymentMethodDB.class})
public class UserDBModule {
}
