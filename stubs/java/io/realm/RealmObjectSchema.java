// Stand-in for Realm Java, which can't load its native library on this JVM: one class's schema.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * One model class of the schema. The fields are the ones its Java class declares, so adding a field
 * changes nothing; transform rewrites the stored objects of the class.
 */
public class RealmObjectSchema {

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return this;
    }

    /**
     * Runs the function on every stored object of this class.
     */
    public RealmObjectSchema transform(Function function) {
        List<RealmModel> objects = new ArrayList<>();
        synchronized (store) {
            for (Class<?> clazz : store.classes()) {
                if (clazz.getSimpleName().equals(className)) {
                    objects.addAll(store.table(clazz));
                }
            }
        }
        for (RealmModel object : objects) {
            function.apply(new DynamicRealmObject(object));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
