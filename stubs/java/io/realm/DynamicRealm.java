// Stand-in for Realm Java, which can't load its native library on this JVM: schema-level access.
package io.realm;

/**
 * The view of a Realm that migrations get, by class name instead of model class.
 */
public class DynamicRealm {

    private final RealmStore store;

    private DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Realm.getInstance(configuration).store);
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
