// Stand-in for Realm Java, which can't load its native library on this JVM: the classes of a Realm.
package io.realm;

/**
 * The model classes of a Realm by simple name. In memory every model class is part of the schema,
 * with the fields its Java class declares.
 */
public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema(store, className);
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(store, className);
    }
}
