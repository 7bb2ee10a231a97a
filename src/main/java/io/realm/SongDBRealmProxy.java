/*
 * Connects the SongDB model to a Realm table of 17 columns. The nested column-info class resolves
 * each property's column index from the schema. The accessor overrides read and write the bound
 * Row through those indexes. The static helpers copy, update or insert SongDB objects into a
 * Realm, keyed by songId. A proxy gets its realm, row and column info from the thread's object
 * context, which copyOrUpdate sets just before constructing a proxy and clears right after.
 * Identity in equals and hashCode comes from the Realm path, a table name and the row index, never
 * from field values.
 */
package io.realm;

import com.google.common.base.a_2;
import com.ixdevex.timmusicutils.entity.database.SongDB;

import io.realm.internal.ColumnInfo;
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

public class SongDBRealmProxy extends SongDB
    implements RealmObjectProxy {

  /**
   * Holds the native column index of each of the 17 SongDB properties, resolved once per schema.
   * Every accessor and the static insert reach their column only through these fields, so a wrong
   * index reads or writes another column without any error.
   */
  public static final class SongDBColumnInfo extends ColumnInfo {
    public long songIdIndex;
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
    public long coverUrlIndex;
    public long coverPathIndex;
    public long licensorNameIndex;
    public long idbagIsrcIndex;
    public long occurrencesIndex;

    /**
     * super(17) matches the 17 registrations below. Adding a property means raising this count,
     * adding an index field, a registration here and a line in copy. Each addColumnDetails call
     * looks the name up in the "SongDB" object schema and returns that property's column index.
     */
    public SongDBColumnInfo(OsSchemaInfo schemaInfo) {
      super(17);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SongDB");
      this.songIdIndex = addColumnDetails("songId", objectSchemaInfo);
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
      this.coverUrlIndex = addColumnDetails("coverUrl", objectSchemaInfo);
      this.coverPathIndex = addColumnDetails("coverPath", objectSchemaInfo);
      this.licensorNameIndex = addColumnDetails("licensorName", objectSchemaInfo);
      this.idbagIsrcIndex = addColumnDetails("idbagIsrc", objectSchemaInfo);
      this.occurrencesIndex = addColumnDetails("occurrences", objectSchemaInfo);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must really be SongDBColumnInfo or these casts throw ClassCastException.
      // Every index field is overwritten, so a field left out of this list would keep a stale
      // index in dst.
      final SongDBColumnInfo src = (SongDBColumnInfo) rawSrc;
      final SongDBColumnInfo dst = (SongDBColumnInfo) rawDst;
      dst.songIdIndex = src.songIdIndex;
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
      dst.coverUrlIndex = src.coverUrlIndex;
      dst.coverPathIndex = src.coverPathIndex;
      dst.licensorNameIndex = src.licensorNameIndex;
      dst.idbagIsrcIndex = src.idbagIsrcIndex;
      dst.occurrencesIndex = src.occurrencesIndex;
    }
  }

  /**
   * Built once when the class loads. Because it is declared before FIELD_NAMES, it is initialised
   * first; createExpectedObjectSchemaInfo does not read FIELD_NAMES, so that order is harmless.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private static final List<String> FIELD_NAMES;

  static {
    // Property names go in the same order as the schema builder and the column-info registrations,
    // with capacity for exactly 17.
    ArrayList<String> fieldNames = new ArrayList<>(17);
    fieldNames.add("songId");
    fieldNames.add("type");
    fieldNames.add("title");
    fieldNames.add("duration");
    a_2.w(fieldNames, "publishingDate", "artist", "artistId", "trackNumber");
    a_2.w(fieldNames, "releaseId", "releaseTitle", "genres", "adfunded");
    a_2.w(fieldNames, "coverUrl", "coverPath", "licensorName", "idbagIsrc");
    fieldNames.add("occurrences");
    // Wrapped as unmodifiable because the one list is shared by every caller through the static
    // field.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Stays null until realm$injectObjectContext binds the proxy; every accessor dereferences it
   * without a check.
   */
  private SongDBColumnInfo columnInfo;
  /**
   * Also null until realm$injectObjectContext runs. It carries the realm, row, default-value flag
   * and construction state that every accessor relies on.
   */
  private ProxyState<SongDB> proxyState;

  /**
   * Dereferences proxyState, so the state must already exist when this body runs. Once
   * construction is marked finished, the setters stop taking the default-value path and write
   * through the managed path.
   */
  public SongDBRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once bound, so a second call keeps the realm and row from the first context
    // instead of rebinding.
    if (this.proxyState != null) {
      return;
    }

    // Reads the context current on this thread. copyOrUpdate sets it right before new
    // SongDBRealmProxy() and clears it in a finally block. The cast to SongDBColumnInfo assumes
    // the context was set up for the SongDB class.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (SongDBColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<SongDB>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$songId() {
    // checkIfValid runs before every read, so a Realm that is no longer valid is rejected before
    // the native row is touched.
    proxyState.getRealm$realm().checkIfValid();
    // songId lives in a 64-bit integer column and is narrowed to int here. For example, a stored
    // 4294967297 comes back as 1. This class has no songId setter; the key is set only when a row
    // is created, in copy and insert.
    return (int) proxyState.getRow$realm().getLong(columnInfo.songIdIndex);
  }

  @Override
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(String value) {
    // While under construction, the write goes straight to the Table with the trailing true flag
    // and skips the validity check. When acceptDefaultValue is false, as in copy and copyOrUpdate,
    // the value is dropped, so initial values assigned during construction never reach the row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // type is a nullable STRING column in the expected schema, so null is stored with setNull
      // instead of being passed to setString.
      if (value == null) {
        row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
      }
      return;
    }

    // After construction the Realm is validated first, then the value is written through the Row,
    // without the default flag used above.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.typeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }
  }

  @Override
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.titleIndex);
  }

  @Override
  public void realmSet$title(String value) {
    // Same two-path rule as realmSet$type: during construction the value is written only when
    // defaults are accepted, and otherwise it is dropped.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Managed path: validate the Realm, then write null or the string through the Row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.titleIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  public long realmGet$duration() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.durationIndex);
  }

  @Override
  public void realmSet$duration(long value) {
    // duration is a required INTEGER column, so unlike the string setters there is no null branch;
    // the primitive long is always written.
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
    // The DATE column is nullable, so isNull is checked first and null is returned for an empty
    // cell instead of calling getDate on it.
    if (proxyState.getRow$realm().isNull(columnInfo.publishingDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.publishingDateIndex);
  }

  @Override
  public void realmSet$publishingDate(Date value) {
    // Under construction, null and non-null dates take separate Table calls, both flagged as
    // defaults; the value is ignored entirely when defaults are not accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.publishingDateIndex, row.getIndex(), true);
      } else {
        row.getTable().setDate(columnInfo.publishingDateIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Managed path: validate the Realm, then clear the cell for null or store the Date.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.publishingDateIndex);
    } else {
      proxyState.getRow$realm().setDate(columnInfo.publishingDateIndex, value);
    }
  }

  @Override
  public String realmGet$artist() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.artistIndex);
  }

  @Override
  public void realmSet$artist(String value) {
    // Follows the nullable-string pattern: during construction the default-flagged write is gated
    // by acceptDefaultValue, and afterwards the Realm is validated before writing.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.artistIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.artistIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.artistIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.artistIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$artistId() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a long and narrowed to int; a value written through realmSet$artistId always fits,
    // since it started as an int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.artistIdIndex);
  }

  @Override
  public void realmSet$artistId(int value) {
    // The int widens to long for the integer column. The column is required, so no null handling
    // exists.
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

  @SuppressWarnings("cast")
  @Override
  public int realmGet$trackNumber() {
    proxyState.getRealm$realm().checkIfValid();
    // Same narrowing as songId and artistId: the stored long is cast to int on read.
    return (int) proxyState.getRow$realm().getLong(columnInfo.trackNumberIndex);
  }

  @Override
  public void realmSet$trackNumber(int value) {
    // Under construction the widened int is written with the default flag, or dropped when
    // defaults are not accepted.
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

  @SuppressWarnings("cast")
  @Override
  public int realmGet$releaseId() {
    proxyState.getRealm$realm().checkIfValid();
    // releaseId is a required integer column, read back as int through a narrowing cast.
    return (int) proxyState.getRow$realm().getLong(columnInfo.releaseIdIndex);
  }

  @Override
  public void realmSet$releaseId(int value) {
    // Gated default write during construction; afterwards a validated Row.setLong with the widened
    // int.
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

  @Override
  public void realmSet$releaseTitle(String value) {
    // releaseTitle is nullable, so both the construction path and the managed path branch on null.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.releaseTitleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.releaseTitleIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.releaseTitleIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.releaseTitleIndex, value);
    }
  }

  @Override
  public String realmGet$genres() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.genresIndex);
  }

  @Override
  public void realmSet$genres(String value) {
    // Same nullable-string pattern as the other string setters, writing the column at genresIndex.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.genresIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.genresIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.genresIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.genresIndex, value);
    }
  }

  @Override
  public boolean realmGet$adfunded() {
    proxyState.getRealm$realm().checkIfValid();
    // adfunded is a required BOOLEAN column, so the value is read directly with no null check.
    return proxyState.getRow$realm().getBoolean(columnInfo.adfundedIndex);
  }

  @Override
  public void realmSet$adfunded(boolean value) {
    // Boolean setter with no null branch; during construction it obeys the same acceptDefaultValue
    // gate as every other setter.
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
  public String realmGet$coverUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.coverUrlIndex);
  }

  @Override
  public void realmSet$coverUrl(String value) {
    // coverUrl is stored as a nullable string. A null clears the cell instead of writing an empty
    // string.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.coverUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.coverUrlIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.coverUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.coverUrlIndex, value);
    }
  }

  @Override
  public String realmGet$coverPath() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.coverPathIndex);
  }

  @Override
  public void realmSet$coverPath(String value) {
    // Two-path nullable-string setter for coverPath: a gated default write while under
    // construction, a validated Row write afterwards.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.coverPathIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.coverPathIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.coverPathIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.coverPathIndex, value);
    }
  }

  @Override
  public String realmGet$licensorName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.licensorNameIndex);
  }

  @Override
  public void realmSet$licensorName(String value) {
    // licensorName follows the same nullable-string rules as the other text columns.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.licensorNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.licensorNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.licensorNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.licensorNameIndex, value);
    }
  }

  @Override
  public String realmGet$idbagIsrc() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.idbagIsrcIndex);
  }

  @Override
  public void realmSet$idbagIsrc(String value) {
    // idbagIsrc is a nullable STRING column, so null goes through setNull on both paths.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.idbagIsrcIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.idbagIsrcIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.idbagIsrcIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.idbagIsrcIndex, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$occurrences() {
    proxyState.getRealm$realm().checkIfValid();
    // occurrences is read from a 64-bit column and narrowed to int, like the other integer
    // properties except duration.
    return (int) proxyState.getRow$realm().getLong(columnInfo.occurrencesIndex);
  }

  @Override
  public void realmSet$occurrences(int value) {
    // Required integer column: no null branch, a gated default write during construction, and a
    // validated write afterwards.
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

  // Flags per property: isPrimaryKey, isIndexed, isRequired
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares 17 persisted properties and 0 computed ones. Only songId is marked primary key and
    // indexed. The INTEGER and BOOLEAN columns are required, while the STRING and DATE columns are
    // nullable, which is why only the string and date setters have null branches.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SongDB", 17, 0);
    builder.addPersistedProperty("songId", RealmFieldType.INTEGER, true, true, true);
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
    builder.addPersistedProperty("coverUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("coverPath", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("licensorName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("idbagIsrc", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("occurrences", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Returns the instance built once at class load rather than a fresh build per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a new column-info object each call, resolving indexes against the given schema.
   */
  public static SongDBColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new SongDBColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    // The table name is the class name with the "class_" prefix.
    return "class_SongDB";
  }

  public static SongDB copyOrUpdate(Realm realm, SongDB object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // A managed proxy from another thread is rejected. One already in a Realm at the same path is
    // returned unchanged, with no copy. Anything else falls through to the cache check and then to
    // update or copy.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its managed counterpart, so repeating the same source
    // within one call returns the proxy made the first time.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (SongDB) cachedRealmObject;
    } else {
      SongDB realmObject = null;
      boolean canUpdate = update;
      // With update set, the row is found by songId. For example, if songId 42 is at row 7, a
      // proxy is bound to row 7 and its fields are overwritten by update. If songId 43 is absent,
      // canUpdate turns false and copy creates a new row instead.
      if (canUpdate) {
        Table table = realm.getTable(SongDB.class);
        long pkColumnIndex = ((SongDBColumnInfo) realm.getSchema().getColumnInfo(SongDB.class)).songIdIndex;
        long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$songId());
        if (rowIndex != Table.NO_MATCH) {
          try {
            // Binds the found row with acceptDefaultValue false and no excluded fields, just for
            // the constructor call below. The finally block clears the context so a later
            // construction on this thread cannot pick up this row.
            objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SongDB.class), false, Collections.<String> emptyList());
            realmObject = new io.realm.SongDBRealmProxy();
            // Cached before update runs, so the source already maps to this proxy while its fields
            // are being written.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.clear();
          }
        } else {
          canUpdate = false;
        }
      }
      if (canUpdate) {
        return update(realm, realmObject, object, cache);
      } else {
        return copy(realm, object, update, cache);
      }
    }
  }

  public static SongDB copy(Realm realm, SongDB newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // A cache hit returns the proxy already made for this source, so the same source never creates
    // two rows in one call.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (SongDB) cachedRealmObject;
    } else {
      // The row is created with songId as its primary key and acceptDefaultValue false. The
      // setters below then copy each remaining field, nulls included, through the managed path.
      SongDB realmObject = realm.createObjectInternal(SongDB.class, newObject.realmGet$songId(), false, Collections.<String>emptyList());
      // Cached right after creation and before the fields are copied, matching the order used in
      // copyOrUpdate.
      cache.put(newObject, (RealmObjectProxy) realmObject);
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
      realmObject.realmSet$coverUrl(newObject.realmGet$coverUrl());
      realmObject.realmSet$coverPath(newObject.realmGet$coverPath());
      realmObject.realmSet$licensorName(newObject.realmGet$licensorName());
      realmObject.realmSet$idbagIsrc(newObject.realmGet$idbagIsrc());
      realmObject.realmSet$occurrences(newObject.realmGet$occurrences());
      return realmObject;
    }
  }

  /**
   * Writes straight into the table through native calls without creating a proxy, and returns the
   * row index. The cache maps each source object to that index.
   */
  public static long insert(Realm realm, SongDB object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return a_2.a(proxy);
      }
    }
    // The table pointer and column info are fetched once and reused for every native set call
    // below.
    Table table = realm.getTable(SongDB.class);
    long tableNativePtr = table.getNativePtr();
    SongDBColumnInfo columnInfo = (SongDBColumnInfo) realm.getSchema().getColumnInfo(SongDB.class);
    long pkColumnIndex = columnInfo.songIdIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$songId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$songId());
    }
    // A new row is created only when no row has this songId. An existing key makes
    // throwDuplicatePrimaryKeyException raise, so insert never overwrites, unlike copyOrUpdate
    // with update set.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$songId());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the columns are filled, mapping the source object to its new row index.
    cache.put(object, rowIndex);
    String realmGet$type = object.realmGet$type();
    // Null strings are skipped rather than written, so those columns keep the value the new row
    // was created with. update, by contrast, writes nulls explicitly.
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    }
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    // Required numeric columns are always written. The trailing false marks these as ordinary
    // writes, unlike the true used on the construction path of the setters.
    Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, object.realmGet$duration(), false);
    java.util.Date realmGet$publishingDate = object.realmGet$publishingDate();
    if (realmGet$publishingDate != null) {
      // The Date is stored as milliseconds from getTime. For example, one second after the epoch
      // is stored as 1000.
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
    // adfunded is always written, since a required boolean column has no null to skip.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.adfundedIndex, rowIndex, object.realmGet$adfunded(), false);
    String realmGet$coverUrl = object.realmGet$coverUrl();
    if (realmGet$coverUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coverUrlIndex, rowIndex, realmGet$coverUrl, false);
    }
    String realmGet$coverPath = object.realmGet$coverPath();
    if (realmGet$coverPath != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coverPathIndex, rowIndex, realmGet$coverPath, false);
    }
    String realmGet$licensorName = object.realmGet$licensorName();
    if (realmGet$licensorName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.licensorNameIndex, rowIndex, realmGet$licensorName, false);
    }
    String realmGet$idbagIsrc = object.realmGet$idbagIsrc();
    if (realmGet$idbagIsrc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idbagIsrcIndex, rowIndex, realmGet$idbagIsrc, false);
    }
    // occurrences is the last column written, and rowIndex is returned as the location of the new
    // row.
    Table.nativeSetLong(tableNativePtr, columnInfo.occurrencesIndex, rowIndex, object.realmGet$occurrences(), false);
    return rowIndex;
  }

  /**
   * Copies every field except songId from newObject onto the managed realmObject, nulls included.
   * The primary key is left as is, since the row was found by that key. The setters run outside
   * construction, so each write validates the Realm first.
   */
  public static SongDB update(Realm realm, SongDB realmObject, SongDB newObject, Map<RealmModel, RealmObjectProxy> cache) {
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
    realmObject.realmSet$coverUrl(newObject.realmGet$coverUrl());
    realmObject.realmSet$coverPath(newObject.realmGet$coverPath());
    realmObject.realmSet$licensorName(newObject.realmGet$licensorName());
    realmObject.realmSet$idbagIsrc(newObject.realmGet$idbagIsrc());
    realmObject.realmSet$occurrences(newObject.realmGet$occurrences());
    // Returns the same managed object it was given, now holding the new field values.
    return realmObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash uses the Realm path, a table name and the row index, so two proxies on the same row
    // hash alike whatever their field values.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = a_2.h(proxyState);
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row index is folded into an int by XORing its high and low halves. For example,
    // row 5 contributes 5, and row 4294967296 contributes 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is compared exactly, so a plain SongDB with the same field values is never equal to
    // a proxy.
    if (o == null || getClass() != o.getClass()) return false;
    SongDBRealmProxy aSongDB = (SongDBRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aSongDB.proxyState.getRealm$realm().getPath();
    // Paths are compared null-safely: two null paths count as equal, and one null path does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = a_2.h(proxyState);
    String otherTableName = a_2.h(aSongDB.proxyState);
    // The table-name comparison is null-safe in the same way as the path comparison above.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies are equal only if they also point at the same row index, which matches the
    // fields hashCode uses.
    if (proxyState.getRow$realm().getIndex() != aSongDB.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
