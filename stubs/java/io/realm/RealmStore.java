// Stand-in for Realm Java, which can't load its native library on this JVM: the in-memory rows.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The rows of one Realm file name, kept for the life of the process and shared by every Realm
 * opened with that name. Callers synchronize on the store. Fields are reached by reflection.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final List<WeakReference<RealmResults<?>>> watched = new ArrayList<>();
    private int transactionDepth;
    /** Goes up with every added or removed object and every finished transaction. */
    long version;

    static synchronized RealmStore get(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    Collection<Class<?>> classes() {
        return new ArrayList<>(tables.keySet());
    }

    void checkInTransaction() {
        if (transactionDepth == 0) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        transactionDepth++;
    }

    /**
     * Ends a transaction. When the outermost one ends, returns the results with listeners whose
     * rows or row values it changed.
     */
    List<RealmResults<?>> commit() {
        List<RealmResults<?>> changed = new ArrayList<>();
        if (--transactionDepth > 0) {
            return changed;
        }
        version++;
        for (Iterator<WeakReference<RealmResults<?>>> it = watched.iterator(); it.hasNext(); ) {
            RealmResults<?> results = it.next().get();
            if (results == null) {
                it.remove();
            } else if (results.hasListeners() && results.takeChanges()) {
                changed.add(results);
            }
        }
        return changed;
    }

    /** Results with listeners, watched while they are referenced elsewhere. */
    void watch(RealmResults<?> results) {
        for (WeakReference<RealmResults<?>> reference : watched) {
            if (reference.get() == results) {
                return;
            }
        }
        watched.add(new WeakReference<RealmResults<?>>(results));
    }

    void add(RealmModel object) {
        // A managed object's lists are never null.
        for (Field field : fields(object.getClass())) {
            if (field.getType() == RealmList.class && read(object, field) == null) {
                write(object, field, new RealmList<>());
            }
        }
        table(object.getClass()).add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = this;
        }
        version++;
    }

    void remove(RealmModel object) {
        List<RealmModel> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).removed = true;
        }
        version++;
    }

    /** Runs the listeners of each results on the thread that made it, or here when it has no Looper. */
    static void deliver(List<RealmResults<?>> changed) {
        for (final RealmResults<?> results : changed) {
            post(results.looper, new Runnable() {
                @Override
                public void run() {
                    results.notifyListeners();
                }
            });
        }
    }

    static void post(Looper looper, Runnable runnable) {
        if (looper != null) {
            new Handler(looper).post(runnable);
        } else {
            runnable.run();
        }
    }

    /** The persisted fields of a model: instance fields of the class and its model superclasses. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                List<Field> own = new ArrayList<>();
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        own.add(field);
                    }
                }
                fields.addAll(0, own);
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The field a key given to createObject goes in: the @PrimaryKey field, or else the first
     * declared field that can hold the key (albumId, songId, url, timestamp, playlistId, ...).
     */
    static Field keyField(Class<?> clazz, Object key) {
        Field primaryKey = primaryKey(clazz);
        if (primaryKey != null) {
            return primaryKey;
        }
        for (Field field : fields(clazz)) {
            if (accepts(field.getType(), key)) {
                return field;
            }
        }
        throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no field for the primary key " + key);
    }

    private static boolean accepts(Class<?> type, Object key) {
        if (key == null) {
            return !type.isPrimitive();
        }
        if (key instanceof Number && !(key instanceof Double || key instanceof Float)) {
            return type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
        }
        return type.isInstance(key);
    }

    /** Turns an integral key into the field's own number type. */
    static Object coerce(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == short.class || type == Short.class) {
                return number.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                return number.byteValue();
            }
        }
        return value;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object object, Field field, Object value) {
        try {
            field.set(object, coerce(value, field.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** Copies every persisted field; lists are copied into new lists. */
    @SuppressWarnings("unchecked")
    static void copyFields(Object from, Object to) {
        for (Field field : fields(from.getClass())) {
            Object value = read(from, field);
            if (value instanceof RealmList) {
                RealmList<Object> copy = new RealmList<>();
                copy.addAll((Collection<Object>) value);
                value = copy;
            }
            write(to, field, value);
        }
    }

    /**
     * The values a field path reaches from an object. "songTypes.songType" walks into each element
     * of the songTypes list. A null link reaches nothing. The last step's list is kept whole when
     * keepLastList is set, else it is opened into its elements.
     */
    static List<Object> values(Object object, String path, boolean keepLastList) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            boolean last = i == names.length - 1;
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                Field field = field(item.getClass(), names[i]);
                Object value = read(item, field);
                if (value == null && Collection.class.isAssignableFrom(field.getType())) {
                    // A managed list is never null: an unset one reads as empty.
                    value = new ArrayList<>();
                }
                if (value instanceof Collection && !(last && keepLastList)) {
                    next.addAll((Collection<?>) value);
                } else if (value != null || last) {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    /** Compares a stored value with a query value; numbers by value whatever their boxed type. */
    static boolean same(Object stored, Object wanted) {
        if (stored == null || wanted == null) {
            return stored == wanted;
        }
        if (stored instanceof Number && wanted instanceof Number) {
            if (stored instanceof Double || stored instanceof Float || wanted instanceof Double || wanted instanceof Float) {
                return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
            }
            return ((Number) stored).longValue() == ((Number) wanted).longValue();
        }
        return stored.equals(wanted);
    }
}
