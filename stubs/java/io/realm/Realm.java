// Stand-in for Realm Java, which can't load its native library on this JVM: an in-memory store.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * One opened Realm. Every instance opened with the same file name shares one in-memory store, which
 * lives as long as the process. Writes go through transactions; a transaction runs on the calling
 * thread while holding the store, and when it ends the listeners of results whose rows it changed
 * are told (through the Looper of the thread that made the results, if any). A failing
 * transaction is not rolled back.
 */
public class Realm implements Closeable {

    private static boolean initialized;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.get(configuration.getRealmFileName());
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        initialized = true;
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    /**
     * Runs the transaction now, on this thread.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        List<RealmResults<?>> changed = null;
        try {
            synchronized (store) {
                store.begin();
                try {
                    transaction.execute(this);
                } finally {
                    changed = store.commit();
                }
            }
        } finally {
            if (changed != null) {
                RealmStore.deliver(changed);
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * The write itself runs at once on the calling thread; the callbacks come afterwards through
     * this thread's Looper (at once when it has none). Without onError a failure is thrown here.
     */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        try {
            executeTransaction(transaction);
        } catch (final RuntimeException | Error e) {
            if (onError == null) {
                throw e;
            }
            RealmStore.post(looper, new Runnable() {
                @Override
                public void run() {
                    onError.onError(e);
                }
            });
            return;
        }
        if (onSuccess != null) {
            RealmStore.post(looper, new Runnable() {
                @Override
                public void run() {
                    onSuccess.onSuccess();
                }
            });
        }
    }

    /**
     * Adds a new object of a class without a primary key.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        if (RealmStore.primaryKey(clazz) != null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = RealmStore.newInstance(clazz);
        synchronized (store) {
            store.checkInTransaction();
            store.add(object);
        }
        return object;
    }

    /**
     * Adds a new object whose primary key is primaryKeyValue. A class without @PrimaryKey keeps the
     * key in its first field that can hold it. A key already stored is refused.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        Field keyField = RealmStore.keyField(clazz, primaryKeyValue);
        E object = RealmStore.newInstance(clazz);
        RealmStore.write(object, keyField, primaryKeyValue);
        synchronized (store) {
            store.checkInTransaction();
            if (findByKey(clazz, keyField, primaryKeyValue) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue + " .");
            }
            store.add(object);
        }
        return object;
    }

    /**
     * Stores a copy of an unmanaged object; the object itself stays unmanaged.
     */
    public void insert(RealmModel object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        synchronized (store) {
            store.checkInTransaction();
            Field keyField = RealmStore.primaryKey(object.getClass());
            if (keyField != null && findByKey(object.getClass(), keyField, RealmStore.read(object, keyField)) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + RealmStore.read(object, keyField) + " .");
            }
            RealmModel copy = RealmStore.newInstance(object.getClass());
            RealmStore.copyFields(object, copy);
            store.add(copy);
        }
    }

    /**
     * Stores a copy of the object, or copies its fields onto the stored object with the same
     * primary key. Returns the managed object.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field keyField = RealmStore.primaryKey(clazz);
        if (keyField == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
        synchronized (store) {
            store.checkInTransaction();
            E stored = findByKey(clazz, keyField, RealmStore.read(object, keyField));
            if (stored == object) {
                return object;
            }
            if (stored == null) {
                stored = RealmStore.newInstance(clazz);
                RealmStore.copyFields(object, stored);
                store.add(stored);
            } else {
                RealmStore.copyFields(object, stored);
            }
            return stored;
        }
    }

    /**
     * Deletes every object of the class.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        synchronized (store) {
            store.checkInTransaction();
            for (RealmModel object : new ArrayList<>(store.table(clazz))) {
                store.remove(object);
            }
        }
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private <E> E findByKey(Class<E> clazz, Field keyField, Object key) {
        for (RealmModel object : store.table(clazz)) {
            if (RealmStore.same(RealmStore.read(object, keyField), key)) {
                return clazz.cast(object);
            }
        }
        return null;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * The body of a write transaction.
     */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
