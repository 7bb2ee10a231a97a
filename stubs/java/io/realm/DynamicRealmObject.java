// Stand-in for Realm Java, which can't load its native library on this JVM: an object by field name.
package io.realm;

/**
 * A stored object reached by field name, as migrations see it.
 */
public class DynamicRealmObject {

    private final RealmModel object;

    DynamicRealmObject(RealmModel object) {
        this.object = object;
    }

    public void setBoolean(String fieldName, boolean value) {
        RealmStore.write(object, RealmStore.field(object.getClass(), fieldName), value);
    }

    public void setString(String fieldName, String value) {
        RealmStore.write(object, RealmStore.field(object.getClass(), fieldName), value);
    }
}
