/*
 * Upgrades the Realm schema step by step from oldVersion to newVersion. Each step runs only when
 * the stored version is below that step and the target is at or above it, so one migration can
 * apply several steps in order. Each new field is given a fixed value on existing rows.
 */
package com.ixdevex.timmusicutils.entity.database;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Step 1 adds the SingleDB table, keyed by songId and linking to a SongDB, and adds the
        // available flag to OfflineDownload.
        if (newVersion >= 1 && oldVersion < 1) {

            RealmObjectSchema singleSchema = schema.create("SingleDB")
                    .addField("songId", Integer.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("song", schema.get("SongDB"));

            singleSchema.addField("downloaded", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("downloaded", true);
                        }
                    });

            // Existing offline downloads are marked available so they stay usable after the
            // upgrade.
            schema.get("OfflineDownload").addField("available", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("available", true);
                        }
                    });

            // Only step 1 increments the version. Steps 2 and 3 test the original bounds, which
            // gives the same result: upgrading from 0 to 3 runs all three steps, while upgrading
            // from 2 to 3 runs only step 3.
            oldVersion++;
        }
        if (newVersion >= 2 && oldVersion < 2) {

            // Existing reports get false for the new flag.
            schema.get("Report").addField("useFullLengthToken", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("useFullLengthToken", false);
                        }
                    });
        }
        if (newVersion >= 3 && oldVersion < 3) {
            // Existing songs get an empty string, not null, for the new idbagIsrc field.
            schema.get("SongDB")
                    .addField("idbagIsrc", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString("idbagIsrc", "");
                        }});

        }
    }
}
