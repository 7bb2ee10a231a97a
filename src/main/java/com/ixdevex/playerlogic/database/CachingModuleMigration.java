/*
 * Realm runs migrate when an older database opens; from version 0 it adds the String field
 * createdFavouriteEntry to CacheMyEditorialPlaylistDB.
 */
package com.ixdevex.playerlogic.database;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class CachingModuleMigration implements RealmMigration {

	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
		RealmSchema schema = realm.getSchema();
		if (oldVersion == 0) { //V1
			schema.get("CacheMyEditorialPlaylistDB")
					.addField("createdFavouriteEntry", String.class);
		}
	}
}
