/*
 * Marks the Realm module whose schema CachingManager passes to the caching database configuration.
 */
package com.ixdevex.playerlogic.database;

import io.realm.annotations.RealmModule;

@RealmModule
public class CachingModule{
}
