/*
 * Keeps one shared instance over an encrypted Realm file of trap reports, with async insert,
 * read-all and synchronous delete by ids. The encryption key is generated once, stored
 * Base64-encoded in encrypted preferences and reused on later launches. Only the first getInstance
 * call decides whether the Realm is opened; when it is not, every operation returns early or
 * returns an empty list.
 */
package com.ixdevex.timmusic.trapreporting;

import com.ixdevex.timmusic.trapreporting.database.TrapDBModule;
import com.ixdevex.timmusic.trapreporting.database.TrapReportDB;
import com.ixdevex.utilities.base64.Base64;
import com.ixdevex.utilities.logs.CustomLog;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;

import app.prefs.EncryptedPreferences;

public class TrapDBManager {

    /**
     * Set by the first getInstance call; later calls return it whatever flag they pass.
     */
    private static TrapDBManager mInstance;
    private Realm mRealm;

    /**
     * When false, mRealm stays null, which every public method checks.
     */
    private TrapDBManager(boolean isRealmOpen) {
        if(isRealmOpen){
            mRealm = Realm.getInstance(createConfiguration());
        }
    }

    private static RealmConfiguration createConfiguration() {
        // Realm encryption keys must be 64 bytes long.
        byte[] keyDecoded = new byte[64];

        EncryptedPreferences encryptedPreferences = EncryptedPreferences.getInstance();
        String encodedKeyFromPreferences = encryptedPreferences.decrypt("trap_report_db_encoded_caching_key");

        // No stored key means first use: a random key is made and saved, so the same file can be
        // reopened later, since a different key cannot open it.
        if (null == encodedKeyFromPreferences) {
            SecureRandom random = new SecureRandom();
            random.nextBytes(keyDecoded);
            String mEncodedKey = Base64.encodeBase64String(keyDecoded);
            encryptedPreferences.encryptAndPut("trap_report_db_encoded_caching_key", mEncodedKey);
        } else {
            keyDecoded = Base64.decodeBase64(encodedKeyFromPreferences);
        }

        return new RealmConfiguration.Builder()
                .schemaVersion(0L)
                .name("trap_report_db")
                .modules(new TrapDBModule())
                .encryptionKey(keyDecoded)
                .build();
    }

    public static TrapDBManager getInstance(boolean isRealmOpen) {
        if (mInstance == null) {
            mInstance = new TrapDBManager(isRealmOpen);
        }
        return mInstance;
    }

    /**
     * Deletes the trap reports with the given ids synchronously.
     */
    public void deleteTrapReportsSync(final List<String> trapReportId) {
        if (null == mRealm || null == trapReportId || trapReportId.size() <= 0)
            return;

        CustomLog.d("TRAP-DB", "deleteTrapReport ids [" + trapReportId.size() + "] items...");

        // Opens a separate instance from the same configuration for this delete, closed again
        // after the transaction.
        Realm realm = Realm.getInstance(mRealm.getConfiguration());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<TrapReportDB> trapReportResults =
                        realm.where(TrapReportDB.class).in("id", trapReportId.toArray(new String[0])).findAll();

                // Skips the delete when the query matched nothing or the results are no longer
                // valid.
                if (!(trapReportResults.isValid() && !trapReportResults.isEmpty())) {
                    return;
                }
                CustomLog.d("TRAP-DB", "deleteAllFromRealm: " + trapReportResults.deleteAllFromRealm());
            }
        });

        realm.close();
    }

    public List<TrapReportDB> getAllTrapReport(){
        List<TrapReportDB> listTrapReport = new ArrayList<>();
        // Without an open Realm, the caller gets an empty, modifiable list.
        if (null == mRealm || mRealm.isClosed())
            return listTrapReport;

        CustomLog.d("TRAP-DB", "getAllTrapReport");

        RealmResults<TrapReportDB> trapReportResults = mRealm.where(TrapReportDB.class).findAll();

        if (trapReportResults.isValid()) {
            CustomLog.d("TRAP-DB", "getAllTrapReport size is [" + trapReportResults.size() + "] ");

            TrapReportDB[] array = trapReportResults.toArray(new TrapReportDB[0]);
            // Arrays.asList returns a fixed-size list, so adding or removing throws; its elements
            // stay tied to mRealm.
            listTrapReport = Arrays.asList(array);
        }

        return listTrapReport;
    }

    public void insertTrapReport(final TrapReportDB trapReport){
        if (mRealm == null || mRealm.isClosed())
            return;

        // Overwrites any id the caller set, so each insert gets a new random id.
        trapReport.setId(UUID.randomUUID().toString());

        CustomLog.d("TRAP-DB", "insertTrapReport id [" + trapReport.getId() + "]");

        try {
            // Returns before the write completes; if the executor rejects the task, the report is
            // dropped after logging.
            mRealm.executeTransactionAsync(new Realm.Transaction() {

                @Override
                public void execute(final Realm realm) {
                    realm.insert(trapReport);
                }
            });
        } catch(RejectedExecutionException rejectedExecutionException) {
            CustomLog.d("TRAP-DB", "rejecting insert, queue is full");
        }
    }
}
