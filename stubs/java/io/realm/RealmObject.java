// Stand-in for Realm Java, which can't load its native library on this JVM: base class of models.
package io.realm;

/**
 * Base class of the model classes. A managed object is the very instance held by the in-memory
 * store, so its setters write the stored row directly.
 */
public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null while it is unmanaged. */
    transient RealmStore realmStore;
    /** Set once the object has been removed from its store. */
    transient boolean removed;

    /**
     * An unmanaged object is always valid; a managed one until it is deleted.
     */
    public final boolean isValid() {
        return !removed;
    }

    /**
     * Removes this object from its Realm. Must run inside a transaction.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (removed) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        synchronized (realmStore) {
            realmStore.checkInTransaction();
            realmStore.remove(this);
        }
    }
}
