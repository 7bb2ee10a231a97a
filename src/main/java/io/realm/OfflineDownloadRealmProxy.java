/*
 * Binds the OfflineDownload model to one row of a Realm table: each realmGet$ method reads a
 * column of the bound Row and each realmSet$ method writes one, using column indexes resolved by
 * name into OfflineDownloadColumnInfo. realm$injectObjectContext must run before any accessor,
 * because it fills columnInfo and proxyState from the thread-local BaseRealm.objectContext that
 * the caller sets beforehand. copyOrUpdate chooses between update, for an existing row found by
 * songId, and copy, which creates a new row, and both share a cache map so one source object
 * yields one managed object. insert writes the fields straight through the native table pointer
 * without building a proxy.
 */
package io.realm;

import com.google.common.base.a_2;
import com.ixdevex.timmusicutils.entity.database.OfflineDownload;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Managed subclass of the model; its field values live in the Realm row, not in inherited Java
 * fields.
 */
public class OfflineDownloadRealmProxy extends com.ixdevex.timmusicutils.entity.database.OfflineDownload
    implements RealmObjectProxy {

    /**
     * Caches the column index of every persisted field so accessors avoid a name lookup on each
     * call.
     */
    public static final class OfflineDownloadColumnInfo extends ColumnInfo {
        public long songIdIndex;
        public long timestampIndex;
        public long retriesIndex;
        public long downloadedIndex;
        public long availableIndex;
        public long base64LocalPrivateKeyIndex;
        public long base64RemotePublicKeyIndex;
        public long ticketIndex;

        public OfflineDownloadColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves eight column slots, one per persisted property, matching the count given to
            // the builder in createExpectedObjectSchemaInfo.
            super(8);
            // Indexes are resolved against the live schema for "OfflineDownload", so they follow
            // the actual table layout, not declaration order.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfflineDownload");
            this.songIdIndex = addColumnDetails("songId", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", objectSchemaInfo);
            this.retriesIndex = addColumnDetails("retries", objectSchemaInfo);
            this.downloadedIndex = addColumnDetails("downloaded", objectSchemaInfo);
            this.availableIndex = addColumnDetails("available", objectSchemaInfo);
            this.base64LocalPrivateKeyIndex = addColumnDetails("base64LocalPrivateKey", objectSchemaInfo);
            this.base64RemotePublicKeyIndex = addColumnDetails("base64RemotePublicKey", objectSchemaInfo);
            this.ticketIndex = addColumnDetails("ticket", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final OfflineDownloadColumnInfo srcInfo = (OfflineDownloadColumnInfo) src;
            final OfflineDownloadColumnInfo dstInfo = (OfflineDownloadColumnInfo) dst;
            dstInfo.songIdIndex = srcInfo.songIdIndex;
            dstInfo.timestampIndex = srcInfo.timestampIndex;
            dstInfo.retriesIndex = srcInfo.retriesIndex;
            dstInfo.downloadedIndex = srcInfo.downloadedIndex;
            dstInfo.availableIndex = srcInfo.availableIndex;
            dstInfo.base64LocalPrivateKeyIndex = srcInfo.base64LocalPrivateKeyIndex;
            dstInfo.base64RemotePublicKeyIndex = srcInfo.base64RemotePublicKeyIndex;
            dstInfo.ticketIndex = srcInfo.ticketIndex;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; stays null until then.
     */
    private OfflineDownloadColumnInfo columnInfo;
    /**
     * Carries the Realm, Row, construction flag and default-value flag that every accessor below
     * reads.
     */
    private ProxyState<OfflineDownload> proxyState;

    public OfflineDownloadRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second injection is ignored, so the proxy stays bound to the first row it received.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and filled by the caller (copyOrUpdate sets it just before
        // constructing a proxy), so injection only sees the Realm, row and column info meant for
        // this object if called on that thread while the context is set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (OfflineDownloadColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<OfflineDownload>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$songId() {
        // Fails if the Realm is closed or otherwise invalid before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns are stored as long and narrowed to int here; there is no setter because
        // songId is the primary key fixed at row creation.
        return (int) proxyState.getRow$realm().getLong(columnInfo.songIdIndex);
    }

    @Override
    public long realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timestampIndex);
    }

    @Override
    public void realmSet$timestamp(long value) {
        // While the proxy is still under construction, a write only happens if defaults are
        // accepted, and it goes through the Table with the final argument true, marking it as a
        // default value; after construction the Realm is validated and the row is written
        // directly.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Defaults are dropped silently when not accepted, leaving the column as the row
                // was created.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The row index is needed because the write goes through the Table rather than the
            // Row.
            row.getTable().setLong(columnInfo.timestampIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.timestampIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$retries() {
        proxyState.getRealm$realm().checkIfValid();
        // Same long-to-int narrowing as songId.
        return (int) proxyState.getRow$realm().getLong(columnInfo.retriesIndex);
    }

    @Override
    public void realmSet$retries(int value) {
        // Same construction and default-value handling as realmSet$timestamp.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.retriesIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.retriesIndex, value);
        }
    }

    @Override
    public boolean realmGet$downloaded() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.downloadedIndex);
    }

    @Override
    public void realmSet$downloaded(boolean value) {
        // Same construction and default-value handling as the other setters, using the boolean
        // variants.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.downloadedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.downloadedIndex, value);
        }
    }

    @Override
    public boolean realmGet$available() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.availableIndex);
    }

    @Override
    public void realmSet$available(boolean value) {
        // Same handling as realmSet$downloaded for this boolean column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.availableIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.availableIndex, value);
        }
    }

    @Override
    public String realmGet$base64LocalPrivateKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.base64LocalPrivateKeyIndex);
    }

    @Override
    public void realmSet$base64LocalPrivateKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value needs setNull because setString does not take null; the column is
            // declared not required, so null is stored.
            if (value == null) {
                row.getTable().setNull(columnInfo.base64LocalPrivateKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.base64LocalPrivateKeyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Same null branching once construction is finished.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.base64LocalPrivateKeyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.base64LocalPrivateKeyIndex, value);
            }
        }
    }

    @Override
    public String realmGet$base64RemotePublicKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.base64RemotePublicKeyIndex);
    }

    @Override
    public void realmSet$base64RemotePublicKey(String value) {
        // Same null and default-value handling as realmSet$base64LocalPrivateKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.base64RemotePublicKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.base64RemotePublicKeyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.base64RemotePublicKeyIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.base64RemotePublicKeyIndex, value);
            }
        }
    }

    @Override
    public String realmGet$ticket() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticketIndex);
    }

    @Override
    public void realmSet$ticket(String value) {
        // Same null and default-value handling as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ticketIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ticketIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ticketIndex, value);
            }
        }
    }

    /**
     * Declares the schema this proxy expects; names and types here must match the columns
     * OfflineDownloadColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Room for eight persisted properties and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OfflineDownload", 8, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("songId", RealmFieldType.INTEGER, true, true, true);
        // Not a key, not indexed, required, so this column cannot hold null; the same flags apply
        // to the next three numeric and boolean columns.
        builder.addPersistedProperty("timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("retries", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("downloaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("available", RealmFieldType.BOOLEAN, false, false, true);
        // Required is false for the three string columns, which is why their setters can store
        // null.
        builder.addPersistedProperty("base64LocalPrivateKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("base64RemotePublicKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ticket", RealmFieldType.STRING, false, false, false);
        // The built info is what getExpectedObjectSchemaInfo hands out.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh index cache on each call; the schema must already contain "OfflineDownload"
     * or the lookups in the constructor cannot resolve.
     */
    public static OfflineDownloadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflineDownloadColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The stored table name is the model name prefixed with "class_".
        return "class_OfflineDownload";
    }

    /**
     * Field names in schema order, wrapped read-only so callers cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>(8);
        field_names.add("songId");
        field_names.add("timestamp");
        field_names.add("retries");
        field_names.add("downloaded");
        a_2.w(field_names, "available", "base64LocalPrivateKey", "base64RemotePublicKey", "ticket");
        // The wrapper blocks changes through FIELD_NAMES, though the local list it wraps is still
        // the backing store.
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    @SuppressWarnings("cast")
    public static com.ixdevex.timmusicutils.entity.database.OfflineDownload copyOrUpdate(Realm realm, com.ixdevex.timmusicutils.entity.database.OfflineDownload object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only managed objects carry a non-null Realm; unmanaged model instances skip this block.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads, so a mismatch throws before any write.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already stored here, so it is returned untouched.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the managed object already made for this source during the same
        // operation, so one source maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ixdevex.timmusicutils.entity.database.OfflineDownload) cachedRealmObject;
        }

        com.ixdevex.timmusicutils.entity.database.OfflineDownload realmObject = null;
        boolean canUpdate = update;
        // Update is attempted only if requested; the row is looked up by songId.
        if (canUpdate) {
            Table table = realm.getTable(com.ixdevex.timmusicutils.entity.database.OfflineDownload.class);
            long pkColumnIndex = ((OfflineDownloadColumnInfo) realm.getSchema().getColumnInfo(com.ixdevex.timmusicutils.entity.database.OfflineDownload.class)).songIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$songId());
            // No matching row turns the update into a plain copy, for example update true with
            // songId 7 absent creates a new row with songId 7.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context has to be set before the proxy is constructed so
                    // realm$injectObjectContext binds it to the found row with defaults not
                    // accepted.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.ixdevex.timmusicutils.entity.database.OfflineDownload.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.OfflineDownloadRealmProxy();
                    // Cached before fields are written, so a reference back to this source during
                    // the update resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally stops a later proxy on this thread from binding to this
                    // row even if construction throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    @SuppressWarnings("cast")
    public static com.ixdevex.timmusicutils.entity.database.OfflineDownload copy(Realm realm, com.ixdevex.timmusicutils.entity.database.OfflineDownload newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixdevex.timmusicutils.entity.database.OfflineDownload) cachedRealmObject;
        } else {
            // The primary key must be supplied at creation because songId has no setter.
            com.ixdevex.timmusicutils.entity.database.OfflineDownload realmObject = realm.createObjectInternal(com.ixdevex.timmusicutils.entity.database.OfflineDownload.class, newObject.realmGet$songId(), false, Collections.<String>emptyList());
            // Cached before field copying for the same reason as in copyOrUpdate.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            realmObject.realmSet$timestamp(newObject.realmGet$timestamp());
            realmObject.realmSet$retries(newObject.realmGet$retries());
            realmObject.realmSet$downloaded(newObject.realmGet$downloaded());
            realmObject.realmSet$available(newObject.realmGet$available());
            realmObject.realmSet$base64LocalPrivateKey(newObject.realmGet$base64LocalPrivateKey());
            realmObject.realmSet$base64RemotePublicKey(newObject.realmGet$base64RemotePublicKey());
            realmObject.realmSet$ticket(newObject.realmGet$ticket());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls and returns its row index, recording
     * it in cache.
     */
    public static long insert(Realm realm, com.ixdevex.timmusicutils.entity.database.OfflineDownload object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy) object;
            // An object already managed by this same Realm file returns early without writing a
            // new row.
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a(row);
            }
        }
        Table table = realm.getTable(com.ixdevex.timmusicutils.entity.database.OfflineDownload.class);
        // The native pointer lets each field be written with static Table calls instead of through
        // a Row.
        long tableNativePtr = table.getNativePtr();
        OfflineDownloadColumnInfo columnInfo = (OfflineDownloadColumnInfo) realm.getSchema().getColumnInfo(com.ixdevex.timmusicutils.entity.database.OfflineDownload.class);
        long pkColumnIndex = columnInfo.songIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$songId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$songId());
        }
        // No existing row creates one keyed by songId; a match throws a duplicate primary key
        // exception, so insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$songId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its row index so other inserts in the same batch can find it.
        cache.put(object, rowIndex);
        // The final false marks these writes as real values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$timestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.retriesIndex, rowIndex, ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$retries(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.downloadedIndex, rowIndex, ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$downloaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.availableIndex, rowIndex, ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$available(), false);
        String realmGet$base64LocalPrivateKey = ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$base64LocalPrivateKey();
        // Null strings are skipped, leaving those columns as the new row created them.
        if (realmGet$base64LocalPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.base64LocalPrivateKeyIndex, rowIndex, realmGet$base64LocalPrivateKey, false);
        }
        String realmGet$base64RemotePublicKey = ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$base64RemotePublicKey();
        if (realmGet$base64RemotePublicKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.base64RemotePublicKeyIndex, rowIndex, realmGet$base64RemotePublicKey, false);
        }
        String realmGet$ticket = ((com.ixdevex.timmusicutils.entity.database.OfflineDownload) object).realmGet$ticket();
        if (realmGet$ticket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
        }
        return rowIndex;
    }

    /**
     * Overwrites every non-key field of realmObject with newObject's values; songId is left alone
     * because it identifies the row.
     */
    public static com.ixdevex.timmusicutils.entity.database.OfflineDownload update(Realm realm, com.ixdevex.timmusicutils.entity.database.OfflineDownload realmObject, com.ixdevex.timmusicutils.entity.database.OfflineDownload newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$timestamp(newObject.realmGet$timestamp());
        realmObject.realmSet$retries(newObject.realmGet$retries());
        realmObject.realmSet$downloaded(newObject.realmGet$downloaded());
        realmObject.realmSet$available(newObject.realmGet$available());
        realmObject.realmSet$base64LocalPrivateKey(newObject.realmGet$base64LocalPrivateKey());
        realmObject.realmSet$base64RemotePublicKey(newObject.realmGet$base64RemotePublicKey());
        realmObject.realmSet$ticket(newObject.realmGet$ticket());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = a_2.h(proxyState);
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combining; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones, for example row index 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to int 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A different class, including the unmanaged model class, is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.OfflineDownloadRealmProxy aOfflineDownload = (io.realm.OfflineDownloadRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOfflineDownload.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: equal if both paths are null or both match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a_2.h(proxyState);
        String otherTableName = a_2.h(aOfflineDownload.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means distinct objects.
        if (proxyState.getRow$realm().getIndex() != aOfflineDownload.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
