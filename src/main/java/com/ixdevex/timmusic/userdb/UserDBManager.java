/*
 * Holds a single encrypted Realm for the user record, opened once in the private constructor and
 * reused by every method. The 64-byte encryption key is created randomly on first use and stored
 * Base64-encoded in EncryptedPreferences, so later launches decode the same key and can reopen the
 * file. The update, save, delete and read methods all treat the first UserInfoDB row as the user.
 * Writes run in Realm transactions, synchronously except for the avatar update.
 */
package com.ixdevex.timmusic.userdb;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixdevex.timmusic.userdb.database.UserDBModule;
import com.ixdevex.timmusic.userdb.database.UserInfoDB;
import com.ixdevex.utilities.base64.Base64;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.security.SecureRandom;

import app.prefs.EncryptedPreferences;

public class UserDBManager {

    /**
     * Opened on the thread that first calls getInstance; Realm instances are bound to their
     * thread, so the methods below must run on that thread.
     */
    private Realm realm;

    private static UserDBManager mInstance;
    private UserDBManager(){
        realm = Realm.getInstance(createConfiguration());
    }

    private RealmConfiguration createConfiguration() {
        byte[] realmKey = null;
        String encodedKey = EncryptedPreferences.getInstance().decrypt("user_info_db_encoded_caching_key");
        // No stored key means a fresh 64-byte key, the length Realm requires, is generated and
        // saved before the Realm is opened with it.
        if(encodedKey == null) {
            //generate a new encoded key
            realmKey = new byte[64];
            new SecureRandom().nextBytes(realmKey);
            String newEncodedKey = Base64.encodeBase64String(realmKey);
            EncryptedPreferences.getInstance().encryptAndPut("user_info_db_encoded_caching_key", newEncodedKey);
        }else {
            realmKey = Base64.decodeBase64(encodedKey);
        }


        // Schema version 2 must match the highest step handled in UserDBMigration, which upgrades
        // older files when they are opened.
        return new RealmConfiguration.Builder()
                .schemaVersion(2)
                .name("user_info_db")
                .modules(new UserDBModule())
                .encryptionKey(realmKey)
                .migration(new UserDBMigration())
                .build();
    }

    public static UserDBManager getInstance(){
        if(mInstance == null){
            mInstance = new UserDBManager();
        }
        return mInstance;
    }

    /**
     * Only changes an existing row; if there is none, nothing is written. Name, line, nickname,
     * picture and format keep their old values when the new value is empty or null, and updateTime
     * is kept unless the new value is greater than zero, so 0 leaves it unchanged. Login, info and
     * account types are always overwritten, even with null.
     */
    public void updateUserInfoDB(final String userName,final String defaultIMSI,final String nickName,
                                 final long updateTime,final String pictureBase64,final String pictureFormat,
                                 final String loginType, final String userInfoType, final String accountType){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserInfoDB userInfoDB = realm.where(UserInfoDB.class).findFirst();//先去数据库是否存在
                if(userInfoDB != null){
                    if(!TextUtils.isEmpty(userName)){
                        userInfoDB.setUsername(userName);
                    }
                    if(!TextUtils.isEmpty(defaultIMSI)){
                        userInfoDB.setDefaultLine(defaultIMSI);
                    }
                    if(!TextUtils.isEmpty(nickName)){
                        userInfoDB.setNickname(nickName);
                    }
                    if(updateTime > 0){
                        userInfoDB.setUpdateTime(updateTime);
                    }
                    if(!TextUtils.isEmpty(pictureBase64)){
                        userInfoDB.setPictureBase64(pictureBase64);
                    }
                    if(!TextUtils.isEmpty(pictureFormat)){
                        userInfoDB.setPictureFormat(pictureFormat);
                    }
                    userInfoDB.setLoginType(loginType);
                    userInfoDB.setUserInfoType(userInfoType);
                    userInfoDB.setAccountType(accountType);
                }
            }
        });
    }

    public void updateBase64Avatar( final String base64Avatar) {
        // Runs on Realm's background thread and returns at once, so a getUserInfo call made right
        // after may still see the old picture.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserInfoDB userInfoDB = realm.where(UserInfoDB.class).findFirst();
                if (userInfoDB != null) {
                    // Clearing the URL leaves the Base64 picture as the only stored avatar.
                    userInfoDB.setAvatarUrl(null);
                    userInfoDB.setPictureBase64(base64Avatar);
                }
            }
        });
    }

    public void saveUserInfo(UserInfoDB userInfoDB){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate replaces the row with the same primary key, or inserts a new
                // one if none matches.
                realm.copyToRealmOrUpdate(userInfoDB);
            }
        });
    }

    public void deleteUserInfo(){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Removes every UserInfoDB row, not only the first one.
                realm.delete(UserInfoDB.class);
            }
        });
    }

    public UserInfoDB getUserInfo(){
        // Returns a live managed object bound to this Realm's thread, or null when no user row
        // exists.
        return realm.where(UserInfoDB.class).findFirst();
    }
}
