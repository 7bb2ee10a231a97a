// Stand-in for Realm Java, which can't load its native library on this JVM: field attributes.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
