// Stand-in for Realm Java, which can't load its native library on this JVM: results listener.
package io.realm;

/**
 * Told after a transaction that touched the class of the results it listens to.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
