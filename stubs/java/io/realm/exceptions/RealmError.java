// Stand-in for Realm Java, which can't load its native library on this JVM: unrecoverable error.
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
