// Stand-in for Realm Java, which can't load its native library on this JVM: marker of a model class.
package io.realm;

/**
 * Marks a class whose instances can be stored in a Realm.
 */
public interface RealmModel {
}
