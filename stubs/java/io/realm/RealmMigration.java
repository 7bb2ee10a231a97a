// Stand-in for Realm Java, which can't load its native library on this JVM: schema migration.
package io.realm;

/**
 * Brings a stored schema from oldVersion to newVersion. The in-memory stand-in starts empty in
 * every process, so there is never an older file to migrate.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
