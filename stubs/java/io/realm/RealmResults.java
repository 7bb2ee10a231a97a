// Stand-in for Realm Java, which can't load its native library on this JVM: live query results.
package io.realm;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The objects a query matches, kept up to date: after any object is added to or removed from the
 * store, the query runs again on the next read. Iterators walk the rows as they were when the
 * iteration began, so deleting inside a for-each loop is safe.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    /** The Looper of the thread that made these results; listeners are told through it. */
    final Looper looper;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long version;
    /** The rows and their field values when the listeners last looked. */
    private List<Object> seen;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        this.looper = Looper.myLooper();
        this.rows = query.run();
        this.version = realm.store.version;
    }

    private List<E> rows() {
        synchronized (realm.store) {
            if (version != realm.store.version && !realm.isClosed()) {
                rows = query.run();
                version = realm.store.version;
            }
            return rows;
        }
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows()).iterator();
    }

    /**
     * Deletes every object in the results. Must run inside a transaction. Returns whether there was
     * anything to delete.
     */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        synchronized (realm.store) {
            realm.store.checkInTransaction();
            List<E> current = rows();
            for (E object : current) {
                if (!(object instanceof RealmObject) || ((RealmObject) object).isValid()) {
                    realm.store.remove((RealmModel) object);
                }
            }
            return !current.isEmpty();
        }
    }

    /**
     * A query on these results: the results' own conditions and the new ones.
     */
    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, query.clazz, query);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkOpen();
        synchronized (realm.store) {
            if (seen == null) {
                seen = fingerprint();
            }
            listeners.add(listener);
            realm.store.watch(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /** Whether the rows or their values differ from what the listeners last saw; then they are marked seen. */
    boolean takeChanges() {
        List<Object> now = fingerprint();
        boolean changed = !now.equals(seen);
        seen = now;
        return changed;
    }

    void notifyListeners() {
        if (realm.isClosed()) {
            return;
        }
        synchronized (realm.store) {
            seen = fingerprint();
        }
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    private List<Object> fingerprint() {
        List<Object> values = new ArrayList<>();
        for (E object : rows()) {
            values.add(new Identity(object));
            for (Field field : RealmStore.fields(object.getClass())) {
                Object value = RealmStore.read(object, field);
                values.add(value instanceof List ? identities((List<?>) value) : value instanceof RealmModel ? new Identity(value) : value);
            }
        }
        return values;
    }

    private static List<Object> identities(List<?> list) {
        List<Object> result = new ArrayList<>();
        for (Object item : list) {
            result.add(item instanceof RealmModel ? new Identity(item) : item);
        }
        return result;
    }

    /** Compares the object it holds by identity. */
    private static final class Identity {
        private final Object object;

        Identity(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Identity && ((Identity) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }
}
