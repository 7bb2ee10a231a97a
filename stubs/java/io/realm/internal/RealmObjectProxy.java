// Stand-in for Realm Java, which can't load its native library on this JVM: generated-proxy hook.
package io.realm.internal;

/**
 * Implemented by the proxy subclasses that Realm's bytecode transformer generates. The stand-in
 * stores the model objects themselves and generates no proxies, so no model is ever an instance of
 * this and the constructors' injection call is skipped.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
