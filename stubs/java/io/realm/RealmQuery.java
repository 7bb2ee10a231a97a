// Stand-in for Realm Java, which can't load its native library on this JVM: a query by field.
package io.realm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Conditions on the objects of one class, all of which must hold. A field name may be a path
 * through links and lists ("songTypes.songType"), which holds when any reached value matches.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, RealmQuery<E> parent) {
        this.realm = realm;
        this.clazz = clazz;
        if (parent != null) {
            conditions.addAll(parent.conditions);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> in(final String fieldName, final String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        checkField(fieldName);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                for (Object stored : RealmStore.values(object, fieldName, false)) {
                    for (String value : values) {
                        if (RealmStore.same(stored, value)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return this;
    }

    /**
     * Holds for an empty list or string; through a list path, when any reached value is empty.
     */
    public RealmQuery<E> isEmpty(final String fieldName) {
        checkField(fieldName);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                for (Object value : RealmStore.values(object, fieldName, true)) {
                    if ((value instanceof String && ((String) value).isEmpty())
                            || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    /**
     * The rows are there at once; the listeners added on this thread are told once the query has
     * "loaded", through this thread's Looper.
     */
    public RealmResults<E> findAllAsync() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Async queries need a Looper thread.");
        }
        final RealmResults<E> results = new RealmResults<>(realm, this);
        RealmStore.post(looper, new Runnable() {
            @Override
            public void run() {
                results.notifyListeners();
            }
        });
        return results;
    }

    public long count() {
        return run().size();
    }

    /**
     * The largest value of a number field, or null when no object matches.
     */
    public Number max(String fieldName) {
        checkField(fieldName);
        Number max = null;
        for (E object : run()) {
            for (Object value : RealmStore.values(object, fieldName, false)) {
                if (value instanceof Number && (max == null || ((Number) value).doubleValue() > max.doubleValue())) {
                    max = (Number) value;
                }
            }
        }
        if (max == null || max instanceof Double || max instanceof Float) {
            return max == null ? null : Double.valueOf(max.doubleValue());
        }
        return Long.valueOf(max.longValue());
    }

    /** The matching objects, in the order they were added. */
    List<E> run() {
        realm.checkOpen();
        List<E> rows = new ArrayList<>();
        synchronized (realm.store) {
            for (RealmModel object : realm.store.table(clazz)) {
                if (matchesAll(object)) {
                    rows.add(clazz.cast(object));
                }
            }
        }
        return rows;
    }

    private boolean matchesAll(Object object) {
        for (Condition condition : conditions) {
            if (!condition.matches(object)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> equal(final String fieldName, final Object value) {
        checkField(fieldName);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object object) {
                for (Object stored : RealmStore.values(object, fieldName, false)) {
                    if (RealmStore.same(stored, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    /** A path's first field must exist in the class; the rest is checked when objects are read. */
    private void checkField(String fieldName) {
        int dot = fieldName.indexOf('.');
        RealmStore.field(clazz, dot < 0 ? fieldName : fieldName.substring(0, dot));
    }
}
