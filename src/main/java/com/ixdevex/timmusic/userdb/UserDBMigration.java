/*
 * Upgrades the user Realm schema one step at a time, up to version 2, when UserDBManager opens an
 * older file.
 */
package com.ixdevex.timmusic.userdb;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Database migration implementation
 */
public class UserDBMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Migrate to version 1
        RealmSchema schema = realm.getSchema();
        // Version 1 adds accountType and fills it with an empty string on every existing row,
        // rather than leaving it null.
        if (newVersion >= 1 && oldVersion < 1) {
            RealmObjectSchema userInfo = schema.get("UserInfoDB");
            if (userInfo != null) {
                userInfo
                        .addField("accountType", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setString("accountType", "");
                            }
                        });
            }
            // Advancing oldVersion lets the next step run within the same call, so a file at
            // version 0 going to 2 gets both steps.
            oldVersion++;
        }

        // Migrate to version 2
        if (newVersion >= 2 && oldVersion < 2) {
            // Create new class
            RealmObjectSchema userPayment = schema.create("UserPaymentMethodDB")
                    .addField("paymentID", String.class)
                    .addField("paymentType", String.class)
                    .addField("expirationDate", String.class)
                    .addField("paymentNumber", String.class)
                    .addField("status", String.class)
                    .addField("paymentAlias", String.class);
            // Version 2 creates the payment class and links UserInfoDB to it through a list; the
            // null check skips only the UserInfoDB changes, and the new class is still created.
            RealmObjectSchema userInfo = schema.get("UserInfoDB");
            if (userInfo != null) {
                userInfo
                        .addRealmListField("paymentMethodList", userPayment)
                        .addRealmListField("mobileNumberList", String.class)
                        .addField("cliNumber", String.class)
                        .addRealmListField("paymentInvoiceAlias", String.class);
            }
        }
    }


}
