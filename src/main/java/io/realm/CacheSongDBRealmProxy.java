/*
 * Maps a CacheSongDB object onto one row of the Realm table "class_CacheSongDB" and moves such
 * objects into a Realm. CacheSongDBColumnInfo resolves the column index of each of the 19 fields
 * by name from the live schema. The getters and setters read and write those columns through the
 * row held in proxyState. The static copyOrUpdate, copy, update and insert methods take a song
 * object that is not yet stored, key it by its songId primary key, and recurse into its
 * CacheSongTypeDB list through that type's proxy. A cache map shared across the recursion makes
 * each source object produce only one row. A proxy must be bound by realm$injectObjectContext,
 * from the thread-local objectContext, before any accessor runs.
 */
package io.realm;

import com.ixdevex.playerlogic.database.table.CacheSongDB;
import com.ixdevex.playerlogic.database.table.CacheSongTypeDB;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class CacheSongDBRealmProxy extends CacheSongDB
    implements RealmObjectProxy {

    /**
     * Holds the column index of each persisted field. Each index is looked up by field name in the
     * schema of the opened Realm, so it reflects the file's real column layout and not the order
     * the fields are declared in.
     */
    public static final class CacheSongDBColumnInfo extends ColumnInfo {
        public long songIdIndex;
        public long songTypesIndex;
        public long typeIndex;
        public long titleIndex;
        public long durationIndex;
        public long publishingDateIndex;
        public long artistIndex;
        public long artistIdIndex;
        public long trackNumberIndex;
        public long releaseIdIndex;
        public long releaseTitleIndex;
        public long genresIndex;
        public long adfundedIndex;
        public long tinyCoverUrlIndex;
        public long smallCoverUrlIndex;
        public long mediumCoverUrlIndex;
        public long largeCoverUrlIndex;
        public long licensorNameIndex;
        public long occurrencesIndex;

        public CacheSongDBColumnInfo(OsSchemaInfo schemaInfo) {
            // The 19 passed here must match the number of addColumnDetails calls below; adding a
            // field means raising both.
            super(19);
            // "CacheSongDB" is the object schema name; the table itself is named with the "class_"
            // prefix returned by getTableName().
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CacheSongDB");
            this.songIdIndex = addColumnDetails("songId", objectSchemaInfo);
            this.songTypesIndex = addColumnDetails("songTypes", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", objectSchemaInfo);
            this.publishingDateIndex = addColumnDetails("publishingDate", objectSchemaInfo);
            this.artistIndex = addColumnDetails("artist", objectSchemaInfo);
            this.artistIdIndex = addColumnDetails("artistId", objectSchemaInfo);
            this.trackNumberIndex = addColumnDetails("trackNumber", objectSchemaInfo);
            this.releaseIdIndex = addColumnDetails("releaseId", objectSchemaInfo);
            this.releaseTitleIndex = addColumnDetails("releaseTitle", objectSchemaInfo);
            this.genresIndex = addColumnDetails("genres", objectSchemaInfo);
            this.adfundedIndex = addColumnDetails("adfunded", objectSchemaInfo);
            this.tinyCoverUrlIndex = addColumnDetails("tinyCoverUrl", objectSchemaInfo);
            this.smallCoverUrlIndex = addColumnDetails("smallCoverUrl", objectSchemaInfo);
            this.mediumCoverUrlIndex = addColumnDetails("mediumCoverUrl", objectSchemaInfo);
            this.largeCoverUrlIndex = addColumnDetails("largeCoverUrl", objectSchemaInfo);
            this.licensorNameIndex = addColumnDetails("licensorName", objectSchemaInfo);
            this.occurrencesIndex = addColumnDetails("occurrences", objectSchemaInfo);
        }

        /**
         * Lets one info object take over every index of another without asking the schema again.
         * Both arguments must be CacheSongDBColumnInfo, or the casts throw ClassCastException.
         * Every field must be listed here, or a copied info keeps a stale index for the missing
         * one.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CacheSongDBColumnInfo src = (CacheSongDBColumnInfo) rawSrc;
            final CacheSongDBColumnInfo dst = (CacheSongDBColumnInfo) rawDst;
            dst.songIdIndex = src.songIdIndex;
            dst.songTypesIndex = src.songTypesIndex;
            dst.typeIndex = src.typeIndex;
            dst.titleIndex = src.titleIndex;
            dst.durationIndex = src.durationIndex;
            dst.publishingDateIndex = src.publishingDateIndex;
            dst.artistIndex = src.artistIndex;
            dst.artistIdIndex = src.artistIdIndex;
            dst.trackNumberIndex = src.trackNumberIndex;
            dst.releaseIdIndex = src.releaseIdIndex;
            dst.releaseTitleIndex = src.releaseTitleIndex;
            dst.genresIndex = src.genresIndex;
            dst.adfundedIndex = src.adfundedIndex;
            dst.tinyCoverUrlIndex = src.tinyCoverUrlIndex;
            dst.smallCoverUrlIndex = src.smallCoverUrlIndex;
            dst.mediumCoverUrlIndex = src.mediumCoverUrlIndex;
            dst.largeCoverUrlIndex = src.largeCoverUrlIndex;
            dst.licensorNameIndex = src.licensorNameIndex;
            dst.occurrencesIndex = src.occurrencesIndex;
        }
    }

    /**
     * Built once when the class loads. It describes the schema the Java class expects, which the
     * Realm can compare against or create from.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Same 19 names, in the same order, as the column info and the expected schema; the list
        // is wrapped as unmodifiable so callers cannot change it.
        List<String> fieldNames = new ArrayList<String>(19);
        fieldNames.add("songId");
        fieldNames.add("songTypes");
        fieldNames.add("type");
        fieldNames.add("title");
        fieldNames.add("duration");
        fieldNames.add("publishingDate");
        fieldNames.add("artist");
        fieldNames.add("artistId");
        fieldNames.add("trackNumber");
        fieldNames.add("releaseId");
        fieldNames.add("releaseTitle");
        fieldNames.add("genres");
        fieldNames.add("adfunded");
        fieldNames.add("tinyCoverUrl");
        fieldNames.add("smallCoverUrl");
        fieldNames.add("mediumCoverUrl");
        fieldNames.add("largeCoverUrl");
        fieldNames.add("licensorName");
        fieldNames.add("occurrences");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * columnInfo and proxyState are set together in realm$injectObjectContext and stay fixed for
     * the proxy's life.
     */
    private CacheSongDBColumnInfo columnInfo;
    private ProxyState<CacheSongDB> proxyState;
    /**
     * Lazily built wrapper for the songTypes link list, reused on every later call to
     * realmGet$songTypes.
     */
    private RealmList<CacheSongTypeDB> songTypesRealmList;

    /**
     * After this call the proxy is no longer under construction, so setters stop taking the
     * default-value branch and write through the row after a validity check.
     */
    public CacheSongDBRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the realm, row, column info, default-value flag and excluded fields that
     * the caller put into the thread-local objectContext before calling new. copyOrUpdate fills
     * that context just before constructing a proxy and clears it in a finally block. The early
     * return makes a second call a no-op, so a proxy that is already bound keeps its row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CacheSongDBColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CacheSongDB>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * songId is the primary key and has no setter; its value is fixed when copy() or insert()
     * creates the row. The column is stored as a long and narrowed to int by the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$songId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.songIdIndex);
    }

    @Override
    public RealmList<CacheSongTypeDB> realmGet$songTypes() {
        // Checks that the owning Realm is still usable on this thread before the row is touched;
        // every accessor repeats this check.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (songTypesRealmList != null) {
            return songTypesRealmList;
        } else {
            // The OsList is a live view of the link column, so the cached RealmList stays current
            // after later changes to the row and needs no rebuilding.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.songTypesIndex);
            songTypesRealmList = new RealmList<CacheSongTypeDB>(CacheSongTypeDB.class, osList, proxyState.getRealm$realm());
            return songTypesRealmList;
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * There are two write paths. While the proxy is under construction, the value is written
     * through the table only if default values are accepted; otherwise it is dropped. Both
     * copyOrUpdate and copy pass false for that flag, so initial field values are ignored. Once
     * construction has finished, the value goes through the row after a validity check. In both
     * paths a null clears the column instead of storing a string.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            // Passes true as the final flag, unlike insert(), which passes false for its direct
            // table writes.
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        // The validity check is placed only on the post-construction path. The construction path
        // runs while the object is first being bound.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$type, applied to the title column.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @Override
    public long realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.durationIndex);
    }

    /**
     * Has no null branch because the value is a primitive long and the column is declared required
     * in createExpectedObjectSchemaInfo.
     */
    @Override
    public void realmSet$duration(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationIndex, value);
    }

    @Override
    public Date realmGet$publishingDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so that a row with no date returns null instead of having
        // getDate read an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.publishingDateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.publishingDateIndex);
    }

    /**
     * Follows the same two-path pattern as the string setters; a null Date clears the column.
     */
    @Override
    public void realmSet$publishingDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.publishingDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.publishingDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publishingDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.publishingDateIndex, value);
    }

    @Override
    public String realmGet$artist() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.artistIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$type, applied to the artist column.
     */
    @Override
    public void realmSet$artist(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.artistIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.artistIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$artistId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artistIdIndex);
    }

    /**
     * The int is widened to long for storage; the getter narrows it back, so every int round-trips
     * unchanged.
     */
    @Override
    public void realmSet$artistId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.artistIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.artistIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$trackNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.trackNumberIndex);
    }

    /**
     * Follows the same pattern as realmSet$artistId, applied to the trackNumber column.
     */
    @Override
    public void realmSet$trackNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.trackNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.trackNumberIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$releaseId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.releaseIdIndex);
    }

    /**
     * Follows the same pattern as realmSet$artistId, applied to the releaseId column.
     */
    @Override
    public void realmSet$releaseId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.releaseIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.releaseIdIndex, value);
    }

    @Override
    public String realmGet$releaseTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.releaseTitleIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$type, applied to the releaseTitle column.
     */
    @Override
    public void realmSet$releaseTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.releaseTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.releaseTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.releaseTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.releaseTitleIndex, value);
    }

    @Override
    public String realmGet$genres() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genresIndex);
    }

    /**
     * genres is held as a single nullable string column, with no list of values. Its writes follow
     * the same two paths as realmSet$type.
     */
    @Override
    public void realmSet$genres(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genresIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.genresIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genresIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.genresIndex, value);
    }

    @Override
    public boolean realmGet$adfunded() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.adfundedIndex);
    }

    /**
     * The boolean column is required, so, as with the numeric setters, there is no null branch.
     */
    @Override
    public void realmSet$adfunded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.adfundedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.adfundedIndex, value);
    }

    @Override
    public String realmGet$tinyCoverUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tinyCoverUrlIndex);
    }

    /**
     * The four cover URL setters below each repeat the realmSet$type pattern, each on its own
     * column.
     */
    @Override
    public void realmSet$tinyCoverUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tinyCoverUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tinyCoverUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tinyCoverUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tinyCoverUrlIndex, value);
    }

    @Override
    public String realmGet$smallCoverUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.smallCoverUrlIndex);
    }

    @Override
    public void realmSet$smallCoverUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smallCoverUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.smallCoverUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smallCoverUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.smallCoverUrlIndex, value);
    }

    @Override
    public String realmGet$mediumCoverUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mediumCoverUrlIndex);
    }

    @Override
    public void realmSet$mediumCoverUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediumCoverUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mediumCoverUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediumCoverUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediumCoverUrlIndex, value);
    }

    @Override
    public String realmGet$largeCoverUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.largeCoverUrlIndex);
    }

    @Override
    public void realmSet$largeCoverUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.largeCoverUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.largeCoverUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.largeCoverUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.largeCoverUrlIndex, value);
    }

    @Override
    public String realmGet$licensorName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.licensorNameIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$type, applied to the licensorName column.
     */
    @Override
    public void realmSet$licensorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.licensorNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.licensorNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.licensorNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.licensorNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$occurrences() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.occurrencesIndex);
    }

    /**
     * Stored as a long like the other int fields; a setter call sets the count to the given value
     * and does not add to it.
     */
    @Override
    public void realmSet$occurrences(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.occurrencesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.occurrencesIndex, value);
    }

    /**
     * Other proxies call this from copyOrUpdate and insert to find which Realm and row an object
     * already belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 19 persisted properties and 0 computed ones, the same count as the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CacheSongDB", 19, 0);
        // songId is declared as the primary key, indexed and required. This is why the copy and
        // insert paths look rows up by it and reject duplicates.
        builder.addPersistedProperty("songId", RealmFieldType.INTEGER, true, true, true);
        // songTypes is a list of links to rows of the CacheSongTypeDB table.
        builder.addPersistedLinkProperty("songTypes", RealmFieldType.LIST, "CacheSongTypeDB");
        // The string and date columns are declared with required set to false, so they accept the
        // nulls the setters write. The integer and boolean columns are declared required.
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("publishingDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("artist", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("artistId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("trackNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("releaseId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("releaseTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("genres", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("adfunded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("tinyCoverUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("smallCoverUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mediumCoverUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("largeCoverUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("licensorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("occurrences", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against whichever schema is passed in, giving a fresh
     * CacheSongDBColumnInfo for that Realm.
     */
    public static CacheSongDBColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CacheSongDBColumnInfo(schemaInfo);
    }

    /**
     * Prefixes the schema name "CacheSongDB" with "class_".
     */
    public static String getTableName() {
        return "class_CacheSongDB";
    }


    /**
     * Returns a managed CacheSongDB for the given object. An object already held by a Realm at the
     * same path is returned as is. An object from the cache is returned as the earlier copy. With
     * update true and an existing row with the same songId, that row is overwritten through
     * update(). In every other case copy() creates a new row. For example, with update true and
     * songId 42 found at row 7, a proxy is bound to row 7 and its fields are overwritten; if 42 is
     * absent, a new row is created.
     */
    public static CacheSongDB copyOrUpdate(Realm realm, CacheSongDB object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object owned by a Realm on another thread cannot be read here, so it
                // is rejected before any of its fields are accessed.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a Realm at a different path on the same thread falls
                // through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it during this
        // operation. A song reached twice through links therefore yields a single row, and a loop
        // of links ends.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CacheSongDB) cachedRealmObject;
        }

        CacheSongDB realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CacheSongDB.class);
            CacheSongDBColumnInfo columnInfo = (CacheSongDBColumnInfo) realm.getSchema().getColumnInfo(CacheSongDB.class);
            long pkColumnIndex = columnInfo.songIdIndex;
            // Looks the primary key up directly, so the update path needs no query object.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$songId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before new CacheSongDBRealmProxy(), because the
                    // proxy reads it in realm$injectObjectContext. The false passed here means the
                    // class's default field values are not written onto the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CacheSongDB.class), false, Collections.<String> emptyList());
                    realmObject = new CacheSongDBRealmProxy();
                    // The proxy is cached before update() recurses into songTypes, so a
                    // back-reference to this song reuses it instead of creating another row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared even if construction throws, so it does not leak into
                    // the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row whose primary key is the source's songId, then copies the link list and
     * every other field into it. createObjectInternal is expected to fail if that songId already
     * exists. update is only passed on to nested CacheSongTypeDB objects.
     */
    public static CacheSongDB copy(Realm realm, CacheSongDB newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CacheSongDB) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        CacheSongDB realmObject = realm.createObjectInternal(CacheSongDB.class, newObject.realmGet$songId(), false, Collections.<String>emptyList());
        // Cached before the link list is walked, so a nested object that links back to this song
        // resolves to this new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmList<CacheSongTypeDB> songTypesList = newObject.realmGet$songTypes();
        if (songTypesList != null) {
            RealmList<CacheSongTypeDB> songTypesRealmList = realmObject.realmGet$songTypes();
            // The list is emptied first so that only the source's items end up in it, in the
            // source's order.
            songTypesRealmList.clear();
            for (int i = 0; i < songTypesList.size(); i++) {
                CacheSongTypeDB songTypesItem = songTypesList.get(i);
                // Items seen earlier in this operation are reused; the others are copied or
                // updated with the same update flag as this call.
                CacheSongTypeDB cachesongTypes = (CacheSongTypeDB) cache.get(songTypesItem);
                if (cachesongTypes != null) {
                    songTypesRealmList.add(cachesongTypes);
                } else {
                    songTypesRealmList.add(CacheSongTypeDBRealmProxy.copyOrUpdate(realm, songTypesItem, update, cache));
                }
            }
        }

        // These setters run after construction has finished, so each write goes through the row's
        // normal path and null strings or dates clear their columns.
        realmObject.realmSet$type(newObject.realmGet$type());
        realmObject.realmSet$title(newObject.realmGet$title());
        realmObject.realmSet$duration(newObject.realmGet$duration());
        realmObject.realmSet$publishingDate(newObject.realmGet$publishingDate());
        realmObject.realmSet$artist(newObject.realmGet$artist());
        realmObject.realmSet$artistId(newObject.realmGet$artistId());
        realmObject.realmSet$trackNumber(newObject.realmGet$trackNumber());
        realmObject.realmSet$releaseId(newObject.realmGet$releaseId());
        realmObject.realmSet$releaseTitle(newObject.realmGet$releaseTitle());
        realmObject.realmSet$genres(newObject.realmGet$genres());
        realmObject.realmSet$adfunded(newObject.realmGet$adfunded());
        realmObject.realmSet$tinyCoverUrl(newObject.realmGet$tinyCoverUrl());
        realmObject.realmSet$smallCoverUrl(newObject.realmGet$smallCoverUrl());
        realmObject.realmSet$mediumCoverUrl(newObject.realmGet$mediumCoverUrl());
        realmObject.realmSet$largeCoverUrl(newObject.realmGet$largeCoverUrl());
        realmObject.realmSet$licensorName(newObject.realmGet$licensorName());
        realmObject.realmSet$occurrences(newObject.realmGet$occurrences());
        return realmObject;
    }

    /**
     * Writes the object straight into the table with native calls and returns its row index,
     * without building proxies. An object already held by a Realm at the same path is not written
     * again; its current row index is returned. This path never updates: an existing row with the
     * same songId raises a duplicate primary key exception.
     */
    public static long insert(Realm realm, CacheSongDB object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CacheSongDB.class);
        long tableNativePtr = table.getNativePtr();
        CacheSongDBColumnInfo columnInfo = (CacheSongDBColumnInfo) realm.getSchema().getColumnInfo(CacheSongDB.class);
        long pkColumnIndex = columnInfo.songIdIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = (Integer)object.realmGet$songId();
        if (primaryKeyValue != null) {
            // Looks for an existing row with this songId on the native table pointer, without
            // building a query.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, (long)object.realmGet$songId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set, so the key column is filled from
            // the start.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$songId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index before the links are walked, so nested inserts that reach this
        // song again find its index instead of inserting it twice.
        cache.put(object, rowIndex);
        RealmList<CacheSongTypeDB> songTypesList = ((CacheSongDB)object).realmGet$songTypes();
        if (songTypesList != null) {
            // Writes link targets by row index into the new row's list, using the indexes that
            // earlier or nested inserts returned.
            OsList songTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.songTypesIndex);
            for (CacheSongTypeDB songTypesItem : songTypesList) {
                Long cacheItemIndexsongTypes = cache.get(songTypesItem);
                if (cacheItemIndexsongTypes == null) {
                    cacheItemIndexsongTypes = CacheSongTypeDBRealmProxy.insert(realm, songTypesItem, cache);
                }
                songTypesOsList.addRow(cacheItemIndexsongTypes);
            }
        }

        // Null strings are skipped rather than written, so those columns keep whatever value the
        // new row started with.
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }

        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        // Required numeric and boolean columns are always written, since their values cannot be
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, object.realmGet$duration(), false);
        java.util.Date realmGet$publishingDate = object.realmGet$publishingDate();
        if (realmGet$publishingDate != null) {
            // The date is stored as its milliseconds since the epoch, taken from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publishingDateIndex, rowIndex, realmGet$publishingDate.getTime(), false);
        }

        String realmGet$artist = object.realmGet$artist();
        if (realmGet$artist != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistIndex, rowIndex, realmGet$artist, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.artistIdIndex, rowIndex, object.realmGet$artistId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trackNumberIndex, rowIndex, object.realmGet$trackNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.releaseIdIndex, rowIndex, object.realmGet$releaseId(), false);
        String realmGet$releaseTitle = object.realmGet$releaseTitle();
        if (realmGet$releaseTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.releaseTitleIndex, rowIndex, realmGet$releaseTitle, false);
        }

        String realmGet$genres = object.realmGet$genres();
        if (realmGet$genres != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genresIndex, rowIndex, realmGet$genres, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.adfundedIndex, rowIndex, object.realmGet$adfunded(), false);
        String realmGet$tinyCoverUrl = object.realmGet$tinyCoverUrl();
        if (realmGet$tinyCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tinyCoverUrlIndex, rowIndex, realmGet$tinyCoverUrl, false);
        }

        String realmGet$smallCoverUrl = object.realmGet$smallCoverUrl();
        if (realmGet$smallCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smallCoverUrlIndex, rowIndex, realmGet$smallCoverUrl, false);
        }

        String realmGet$mediumCoverUrl = object.realmGet$mediumCoverUrl();
        if (realmGet$mediumCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediumCoverUrlIndex, rowIndex, realmGet$mediumCoverUrl, false);
        }

        String realmGet$largeCoverUrl = object.realmGet$largeCoverUrl();
        if (realmGet$largeCoverUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.largeCoverUrlIndex, rowIndex, realmGet$largeCoverUrl, false);
        }

        String realmGet$licensorName = object.realmGet$licensorName();
        if (realmGet$licensorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.licensorNameIndex, rowIndex, realmGet$licensorName, false);
        }
        // The row index returned here is what callers store in the cache for this object.
        Table.nativeSetLong(tableNativePtr, columnInfo.occurrencesIndex, rowIndex, object.realmGet$occurrences(), false);
        return rowIndex;
    }

    /**
     * Overwrites a managed row with every field of newObject except songId, which stays as the
     * key. songTypes is rebuilt from the source list, and a null source list leaves it empty.
     * Nested items go through copyOrUpdate with update forced to true, so existing CacheSongTypeDB
     * rows with matching keys are overwritten as well.
     */
    public static CacheSongDB update(Realm realm, CacheSongDB realmObject, CacheSongDB newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<CacheSongTypeDB> songTypesList = newObject.realmGet$songTypes();
        RealmList<CacheSongTypeDB> songTypesRealmList = realmObject.realmGet$songTypes();
        // Example: with 3 items in both lists, three set calls replace positions 0 to 2 in place.
        // With 2 source items and 3 target items, the list is cleared and 2 items are added.
        if (songTypesList != null && songTypesList.size() == songTypesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = songTypesList.size();
            for (int i = 0; i < objects; i++) {
                CacheSongTypeDB songTypesItem = songTypesList.get(i);
                CacheSongTypeDB cachesongTypes = (CacheSongTypeDB) cache.get(songTypesItem);
                if (cachesongTypes != null) {
                    songTypesRealmList.set(i, cachesongTypes);
                } else {
                    songTypesRealmList.set(i, CacheSongTypeDBRealmProxy.copyOrUpdate(realm, songTypesItem, true, cache));
                }
            }
        } else {
            // Covers unequal sizes and a null source list; with null the target simply ends up
            // empty.
            songTypesRealmList.clear();
            if (songTypesList != null) {
                for (int i = 0; i < songTypesList.size(); i++) {
                    CacheSongTypeDB songTypesItem = songTypesList.get(i);
                    CacheSongTypeDB cachesongTypes = (CacheSongTypeDB) cache.get(songTypesItem);
                    if (cachesongTypes != null) {
                        songTypesRealmList.add(cachesongTypes);
                    } else {
                        songTypesRealmList.add(CacheSongTypeDBRealmProxy.copyOrUpdate(realm, songTypesItem, true, cache));
                    }
                }
            }
        }
        // Nulls in the source are written too, clearing the matching columns on the existing row.
        realmObject.realmSet$type(newObject.realmGet$type());
        realmObject.realmSet$title(newObject.realmGet$title());
        realmObject.realmSet$duration(newObject.realmGet$duration());
        realmObject.realmSet$publishingDate(newObject.realmGet$publishingDate());
        realmObject.realmSet$artist(newObject.realmGet$artist());
        realmObject.realmSet$artistId(newObject.realmGet$artistId());
        realmObject.realmSet$trackNumber(newObject.realmGet$trackNumber());
        realmObject.realmSet$releaseId(newObject.realmGet$releaseId());
        realmObject.realmSet$releaseTitle(newObject.realmGet$releaseTitle());
        realmObject.realmSet$genres(newObject.realmGet$genres());
        realmObject.realmSet$adfunded(newObject.realmGet$adfunded());
        realmObject.realmSet$tinyCoverUrl(newObject.realmGet$tinyCoverUrl());
        realmObject.realmSet$smallCoverUrl(newObject.realmGet$smallCoverUrl());
        realmObject.realmSet$mediumCoverUrl(newObject.realmGet$mediumCoverUrl());
        realmObject.realmSet$largeCoverUrl(newObject.realmGet$largeCoverUrl());
        realmObject.realmSet$licensorName(newObject.realmGet$licensorName());
        realmObject.realmSet$occurrences(newObject.realmGet$occurrences());
        return realmObject;
    }

    /**
     * The hash is taken from where the object is stored: realm path, table name and row index.
     * Field values are not used. Two proxies on the same row therefore hash alike, and the hash
     * can change if the row index changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds in each part by multiplying by 31, treating a null path or table
        // name as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its upper and lower halves. For
        // example, row 5 contributes 5, because its upper half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row of the
     * same table in the same Realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an unmanaged CacheSongDB is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CacheSongDBRealmProxy aCacheSongDB = (CacheSongDBRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCacheSongDB.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCacheSongDB.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aCacheSongDB.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
