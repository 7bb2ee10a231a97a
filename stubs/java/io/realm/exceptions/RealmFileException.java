// Stand-in for Realm Java, which can't load its native library on this JVM: file access failure.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }
}
