/*
 * Binds a DeviceInfo model to a Realm table row. Each realmGet$/realmSet$ override reads or writes
 * one column of the row held by the ProxyState in e, using the column keys held in the
 * DeviceInfoColumnInfo in d. Static helpers build the 15-field schema (I, G) and copy unmanaged
 * objects in (F, which hands off to E or O). They also fill objects from JSON (J, K), write rows
 * through native table calls (L and insert skip null fields, M and insertOrUpdate write them as
 * null), and make detached copies (H). The currentTime link is handed to the matching static of
 * com_evvelor_lib_duoek_model_DeviceTimeRealmProxy unless it is null or already in the shared
 * cache map. Instances are constructed only after a RealmObjectContext from BaseRealm.o.get() has
 * been filled with g(...), and d and e must be set by realm$injectObjectContext before any
 * accessor runs.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DeviceTime;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends DeviceInfo and overrides its realmGet$/realmSet$ accessors, so a managed object reads
 * and writes a table row instead of Java fields. The annotation silences all compiler warnings for
 * the class.
 */
@SuppressWarnings("all")
public class com_evvelor_lib_duoek_model_DeviceInfoRealmProxy extends DeviceInfo
    implements RealmObjectProxy {

  /**
   * Holds one long column key per persisted field, resolved by name against the DeviceInfo object
   * schema. f through t follow the field order of I(), and e holds objectSchemaInfo.c(), which E
   * and O pass as the second OsObjectBuilder argument.
   */
  public static final class DeviceInfoColumnInfo extends ColumnInfo {
    /**
     * Key of the id column, the primary key named in the realmSet$id error. F, J, L, M, insert and
     * insertOrUpdate all search this column to find an existing row.
     */
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    /**
     * Key of the currentTime column, which I() declares as an OBJECT link to DeviceTime rather
     * than as a scalar.
     */
    public long p;
    public long q;
    /**
     * Key of snLength, stored in an INTEGER column but exposed as a byte, so its getter narrows
     * the stored value.
     */
    public long r;
    public long s;
    /**
     * Key of the data column, declared BINARY and read and written as byte arrays.
     */
    public long t;
    public long e;

    public DeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
      // The 15 passed to the base matches the 15 fields declared in I() and the 15 a(...) lookups
      // below.
      super(15);
      // Takes the DeviceInfo entry from the schema handed to G. Each a(...) call below then
      // resolves one field name, given twice, to its key in that entry.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DeviceInfo");
      this.f = a("id", "id", objectSchemaInfo);
      this.g = a("deviceName", "deviceName", objectSchemaInfo);
      this.h = a("deviceMacAddress", "deviceMacAddress", objectSchemaInfo);
      this.i = a("productTypeName", "productTypeName", objectSchemaInfo);
      this.j = a("hwVersion", "hwVersion", objectSchemaInfo);
      this.k = a("fwVersion", "fwVersion", objectSchemaInfo);
      this.l = a("blVersion", "blVersion", objectSchemaInfo);
      this.m = a("branchCode", "branchCode", objectSchemaInfo);
      this.n = a("deviceType", "deviceType", objectSchemaInfo);
      this.o = a("protocolVersion", "protocolVersion", objectSchemaInfo);
      this.p = a("currentTime", "currentTime", objectSchemaInfo);
      this.q = a("protocolDataMaxLen", "protocolDataMaxLen", objectSchemaInfo);
      this.r = a("snLength", "snLength", objectSchemaInfo);
      this.s = a("serialNum", "serialNum", objectSchemaInfo);
      this.t = a("data", "data", objectSchemaInfo);
      this.e = objectSchemaInfo.c();
    }

    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DeviceInfoColumnInfo src = (DeviceInfoColumnInfo) rawSrc;
      final DeviceInfoColumnInfo dst = (DeviceInfoColumnInfo) rawDst;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
      dst.l = src.l;
      dst.m = src.m;
      dst.n = src.n;
      dst.o = src.o;
      dst.p = src.p;
      dst.q = src.q;
      dst.r = src.r;
      dst.s = src.s;
      dst.t = src.t;
      dst.e = src.e;
    }
  }

  /**
   * Built once, when the class loads, by calling I(). getExpectedObjectSchemaInfo hands back this
   * same instance on every call.
   */
  public static final OsObjectSchemaInfo f = I();

  /**
   * Column keys for this object's table, set by realm$injectObjectContext from context.c(). Every
   * accessor indexes the row with them.
   */
  public DeviceInfoColumnInfo d;
  /**
   * Proxy state for this object, created in realm$injectObjectContext. Every accessor, as well as
   * hashCode, equals and realmGet$proxyState, goes through it.
   */
  public ProxyState<DeviceInfo> e;

  /**
   * Calls e.p() on the proxy state. N, F and J construct this class only after
   * objectContext.g(...) has filled the thread's context, and they call objectContext.a()
   * afterwards.
   */
  public com_evvelor_lib_duoek_model_DeviceInfoRealmProxy() {
    e.p();
  }

  /**
   * Copies the thread's current object context into d and e. The early return keeps the first
   * state when the method is called again, so a second call cannot rebind the object to another
   * row or column set.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.e != null) {
      return;
    }
    // BaseRealm.o.get() yields the context that N, F and J fill with objectContext.g(...), passing
    // the realm, the row and the column info just before they construct the proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
    this.d = (DeviceInfoColumnInfo) context.c();
    this.e = new ProxyState<DeviceInfo>(this);
    e.r(context.e());
    e.s(context.f());
    e.o(context.b());
    e.q(context.d());
  }

  /**
   * Every getter calls e.f().c() first and only then reads the row at the key from d. The int cast
   * keeps only the low 32 bits of the stored long.
   */
  @Override
  public int realmGet$id() {
    e.f().c();
    return (int) e.g().getLong(d.f);
  }

  /**
   * The id is fixed once the row exists. When e.i() is true the call returns silently; otherwise
   * e.f().c() runs and RealmException is always thrown, so no path through this setter ever writes
   * the id.
   */
  @Override
  public void realmSet$id(int value) {
    if (e.i()) {
      // Primary Key
      return;
    }
    e.f().c();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$deviceName() {
    e.f().c();
    return e.g().getString(d.g);
  }

  /**
   * Two write paths share one rule. When e.i() is true, the value is written only if e.d() is also
   * true, through the row's table with the row index and a final true. Otherwise e.f().c() runs
   * and Row.setString writes it. A null value throws IllegalArgumentException on both paths,
   * matching the third flag I() sets for deviceName.
   */
  @Override
  public void realmSet$deviceName(String value) {
    if (e.i()) {
      // When e.d() is false the write is dropped without error. The null check comes later, so
      // even a null value passes silently here.
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        // The null check runs before the table write, so a rejected null leaves the column
        // unchanged.
        throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
      }
      row.getTable().K(d.g, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
    }
    e.g().setString(d.g, value);
  }

  @Override
  public String realmGet$deviceMacAddress() {
    e.f().c();
    return e.g().getString(d.h);
  }

  /**
   * Same two-path pattern and null rejection as deviceName, applied to key h.
   */
  @Override
  public void realmSet$deviceMacAddress(String value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'deviceMacAddress' to null.");
      }
      row.getTable().K(d.h, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'deviceMacAddress' to null.");
    }
    e.g().setString(d.h, value);
  }

  @Override
  public String realmGet$productTypeName() {
    e.f().c();
    return e.g().getString(d.i);
  }

  /**
   * A nullable string field. Instead of rejecting null, the e.i() path clears the column through
   * the table's J call and the other path through Row.setNull. I() declares productTypeName with
   * its third flag false.
   */
  @Override
  public void realmSet$productTypeName(String value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        row.getTable().J(d.i, row.getIndex(), true);
        return;
      }
      row.getTable().K(d.i, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().setNull(d.i);
      return;
    }
    e.g().setString(d.i, value);
  }

  @Override
  public String realmGet$hwVersion() {
    e.f().c();
    return e.g().getString(d.j);
  }

  /**
   * Same nullable-string pattern as productTypeName, applied to key j.
   */
  @Override
  public void realmSet$hwVersion(String value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        row.getTable().J(d.j, row.getIndex(), true);
        return;
      }
      row.getTable().K(d.j, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().setNull(d.j);
      return;
    }
    e.g().setString(d.j, value);
  }

  @Override
  public String realmGet$fwVersion() {
    e.f().c();
    return e.g().getString(d.k);
  }

  /**
   * Same nullable-string pattern as productTypeName, applied to key k.
   */
  @Override
  public void realmSet$fwVersion(String value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        row.getTable().J(d.k, row.getIndex(), true);
        return;
      }
      row.getTable().K(d.k, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().setNull(d.k);
      return;
    }
    e.g().setString(d.k, value);
  }

  @Override
  public String realmGet$blVersion() {
    e.f().c();
    return e.g().getString(d.l);
  }

  /**
   * Same nullable-string pattern as productTypeName, applied to key l.
   */
  @Override
  public void realmSet$blVersion(String value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        row.getTable().J(d.l, row.getIndex(), true);
        return;
      }
      row.getTable().K(d.l, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().setNull(d.l);
      return;
    }
    e.g().setString(d.l, value);
  }

  @Override
  public String realmGet$branchCode() {
    e.f().c();
    return e.g().getString(d.m);
  }

  /**
   * Same nullable-string pattern as productTypeName, applied to key m.
   */
  @Override
  public void realmSet$branchCode(String value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        row.getTable().J(d.m, row.getIndex(), true);
        return;
      }
      row.getTable().K(d.m, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().setNull(d.m);
      return;
    }
    e.g().setString(d.m, value);
  }

  @Override
  public int realmGet$deviceType() {
    e.f().c();
    return (int) e.g().getLong(d.n);
  }

  @Override
  public void realmSet$deviceType(int value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      row.getTable().I(d.n, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    e.g().setLong(d.n, value);
  }

  @Override
  public String realmGet$protocolVersion() {
    e.f().c();
    return e.g().getString(d.o);
  }

  /**
   * Same nullable-string pattern as productTypeName, applied to key o.
   */
  @Override
  public void realmSet$protocolVersion(String value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        row.getTable().J(d.o, row.getIndex(), true);
        return;
      }
      row.getTable().K(d.o, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().setNull(d.o);
      return;
    }
    e.g().setString(d.o, value);
  }

  /**
   * Returns null when the link column is empty. Otherwise it passes DeviceTime.class and the
   * linked row index to e.f().m, so the result is looked up from the target row on each call
   * instead of being read from a Java field.
   */
  @Override
  public DeviceTime realmGet$currentTime() {
    e.f().c();
    if (e.g().isNullLink(d.p)) {
      return null;
    }
    return e.f().m(DeviceTime.class, e.g().getLink(d.p), false, Collections.<String>emptyList());
  }

  /**
   * On the e.i() path, the link is written only when e.d() is true and currentTime is not listed
   * by e.e(), and an unmanaged value is first converted. On the other path the value is used as
   * given. Both paths call e.c(value) and then link to the row index taken from the value's proxy
   * state.
   */
  @Override
  public void realmSet$currentTime(DeviceTime value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      // currentTime -> link
      if (e.e().contains("currentTime")) {
        return;
      }
      if (value != null) {
        // RealmObject.isManaged is false for a plain DeviceTime. Such a value is passed through
        // Realm.M, and the returned object is linked in its place, because the table write below
        // reads the value's proxy state and row.
        boolean isManaged = RealmObject.isManaged(value);
        if (!isManaged) {
          value = ((Realm) e.f()).M(value);
        }
      }
      Row row = e.g();
      if (value == null) {
        // A null value clears the link instead of being rejected, because I() declares the link
        // without a non-null flag.
        row.nullifyLink(d.p);
      } else {
        e.c(value);
        row.getTable().H(d.p, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex(), true);
      }
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().nullifyLink(d.p);
      return;
    }
    e.c(value);
    // The link stores only the target's row index, taken through realmGet$proxyState, so the value
    // passed in must be a RealmObjectProxy.
    e.g().setLink(d.p, ((RealmObjectProxy) value).realmGet$proxyState().g().getIndex());
  }

  @Override
  public int realmGet$protocolDataMaxLen() {
    e.f().c();
    return (int) e.g().getLong(d.q);
  }

  /**
   * Same int pattern as deviceType, applied to key q.
   */
  @Override
  public void realmSet$protocolDataMaxLen(int value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      row.getTable().I(d.q, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    e.g().setLong(d.q, value);
  }

  /**
   * Narrows the stored long to a byte, keeping only the low 8 bits. A stored 200 would therefore
   * read back as -56.
   */
  @Override
  public byte realmGet$snLength() {
    e.f().c();
    return (byte) e.g().getLong(d.r);
  }

  /**
   * Widens the byte to a long for the INTEGER column. Because the parameter is a byte, values
   * written through this setter stay within -128..127.
   */
  @Override
  public void realmSet$snLength(byte value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      row.getTable().I(d.r, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    e.g().setLong(d.r, value);
  }

  @Override
  public String realmGet$serialNum() {
    e.f().c();
    return e.g().getString(d.s);
  }

  @Override
  public void realmSet$serialNum(String value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        row.getTable().J(d.s, row.getIndex(), true);
        return;
      }
      row.getTable().K(d.s, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().setNull(d.s);
      return;
    }
    e.g().setString(d.s, value);
  }

  /**
   * Returns the BINARY column as a byte array, which can be null because the setter accepts null.
   */
  @Override
  public byte[] realmGet$data() {
    e.f().c();
    return e.g().getBinaryByteArray(d.t);
  }

  /**
   * Nullable like the string fields, but non-null values are written through the table's C call or
   * through Row.setBinaryByteArray.
   */
  @Override
  public void realmSet$data(byte[] value) {
    if (e.i()) {
      if (!e.d()) {
        return;
      }
      Row row = e.g();
      if (value == null) {
        row.getTable().J(d.t, row.getIndex(), true);
        return;
      }
      row.getTable().C(d.t, row.getIndex(), value, true);
      return;
    }
    e.f().c();
    if (value == null) {
      e.g().setNull(d.t);
      return;
    }
    e.g().setBinaryByteArray(d.t, value);
  }

  /**
   * Builds the expected schema: class name DeviceInfo, 15 properties, and 0 as the third builder
   * argument. Each b(...) call gives a name, a RealmFieldType and three flags. The first flag is
   * true only for id, and the second only for id and productTypeName. The third is true exactly
   * for the fields whose setters or JSON readers reject null: id, deviceName, deviceMacAddress,
   * deviceType, protocolDataMaxLen and snLength.
   */
  public static OsObjectSchemaInfo I() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DeviceInfo", 15, 0);
    builder.b("id", RealmFieldType.INTEGER, true, true, true);
    builder.b("deviceName", RealmFieldType.STRING, false, false, true);
    builder.b("deviceMacAddress", RealmFieldType.STRING, false, false, true);
    builder.b("productTypeName", RealmFieldType.STRING, false, true, false);
    builder.b("hwVersion", RealmFieldType.STRING, false, false, false);
    builder.b("fwVersion", RealmFieldType.STRING, false, false, false);
    builder.b("blVersion", RealmFieldType.STRING, false, false, false);
    builder.b("branchCode", RealmFieldType.STRING, false, false, false);
    builder.b("deviceType", RealmFieldType.INTEGER, false, false, true);
    builder.b("protocolVersion", RealmFieldType.STRING, false, false, false);
    // currentTime alone goes through a(...), which names the target class DeviceTime instead of
    // taking flags.
    builder.a("currentTime", RealmFieldType.OBJECT, "DeviceTime");
    builder.b("protocolDataMaxLen", RealmFieldType.INTEGER, false, false, true);
    builder.b("snLength", RealmFieldType.INTEGER, false, false, true);
    builder.b("serialNum", RealmFieldType.STRING, false, false, false);
    builder.b("data", RealmFieldType.BINARY, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return f;
  }

  /**
   * Builds a new DeviceInfoColumnInfo over the given schema, resolving every column key by name.
   */
  public static DeviceInfoColumnInfo G(OsSchemaInfo schemaInfo) {
    return new DeviceInfoColumnInfo(schemaInfo);
  }

  /**
   * Wraps an existing row in a new proxy. The thread's context is filled with the realm, the row
   * and the column info registered for DeviceInfo; then the constructor runs, and
   * objectContext.a() is called once it returns.
   */
  public static com_evvelor_lib_duoek_model_DeviceInfoRealmProxy N(BaseRealm realm,
      Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    // The false and the empty list are the same two values that F and J pass when they bind an
    // existing row.
    objectContext.g(realm, row, realm.u().e(DeviceInfo.class), false, Collections.<String> emptyList());
    com_evvelor_lib_duoek_model_DeviceInfoRealmProxy obj = new com_evvelor_lib_duoek_model_DeviceInfoRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Builds a managed object from a source that has no matching row. All scalar columns go into one
   * OsObjectBuilder, builder.H() yields the Row that N wraps, and the currentTime link is set
   * afterwards through the new proxy's own setter.
   */
  public static DeviceInfo E(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A cache hit means this same source object was already handled earlier in this operation, so
    // its earlier managed copy is returned instead of building another.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DeviceInfo) cachedRealmObject;
    }
    Table table = realm.e0(DeviceInfo.class);
    // The builder receives the table, columnInfo.e and the caller's flags. Each call below then
    // gives it one column key and that column's value read from newObject.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
    builder.z(columnInfo.f, newObject.realmGet$id());
    builder.G(columnInfo.g, newObject.realmGet$deviceName());
    builder.G(columnInfo.h, newObject.realmGet$deviceMacAddress());
    builder.G(columnInfo.i, newObject.realmGet$productTypeName());
    builder.G(columnInfo.j, newObject.realmGet$hwVersion());
    builder.G(columnInfo.k, newObject.realmGet$fwVersion());
    builder.G(columnInfo.l, newObject.realmGet$blVersion());
    builder.G(columnInfo.m, newObject.realmGet$branchCode());
    builder.z(columnInfo.n, newObject.realmGet$deviceType());
    builder.G(columnInfo.o, newObject.realmGet$protocolVersion());
    // Key p for currentTime is not given to the builder here. The link is set only once
    // managedCopy exists, further down.
    builder.z(columnInfo.q, newObject.realmGet$protocolDataMaxLen());
    builder.y(columnInfo.r, newObject.realmGet$snLength());
    builder.G(columnInfo.s, newObject.realmGet$serialNum());
    builder.m(columnInfo.t, newObject.realmGet$data());
    com_evvelor_lib_duoek_model_DeviceInfoRealmProxy managedCopy = N(realm, builder.H());
    // The copy is cached before the nested DeviceTime is handled, so any later lookup of newObject
    // in this shared cache during the operation returns this copy.
    cache.put(newObject, managedCopy);

    DeviceTime currentTimeObj = newObject.realmGet$currentTime();
    if (currentTimeObj == null) {
      managedCopy.realmSet$currentTime(null);
    } else {
      // The cache is keyed by source object, so a DeviceTime already copied during this operation
      // is linked directly rather than copied a second time.
      DeviceTime cachecurrentTime = (DeviceTime) cache.get(currentTimeObj);
      if (cachecurrentTime != null) {
        managedCopy.realmSet$currentTime(cachecurrentTime);
      } else {
        // When the link is neither null nor cached, DeviceTimeRealmProxy.F copies the nested
        // object with the same update flag, cache and flags, and its result becomes the link.
        managedCopy.realmSet$currentTime(com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.DeviceTimeColumnInfo) realm.u().e(DeviceTime.class), currentTimeObj, update, cache, flags));
      }
    }
    return managedCopy;
  }

  /**
   * Entry point for copying a DeviceInfo in. An object already managed by this realm is returned
   * unchanged, and a cached source returns its earlier copy. With update true, a row with the same
   * id is bound and overwritten by O; otherwise E builds a new object from the source's values.
   */
  public static DeviceInfo F(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().f() != null) {
        final BaseRealm otherRealm = objectProxy.realmGet$proxyState().f();
        // The d fields of the two realms are compared first. A mismatch is rejected with the
        // other-threads message before the r() strings are compared.
        if (otherRealm.d != realm.d) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equal r() strings mean the object already belongs to this realm, so it is returned as
        // is, without copying.
        if (otherRealm.r().equals(realm.r())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DeviceInfo) cachedRealmObject;
    }

    // realmObject stays null unless an existing row gets bound below, and only then does O receive
    // it.
    com_evvelor_lib_duoek_model_DeviceInfoRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.e0(DeviceInfo.class);
      // Searches the id column for the source's id. A result of -1 means there is no such row, so
      // canUpdate drops to false and E is used, while E still receives the original update flag
      // for the nested link.
      long rowIndex = table.e(columnInfo.f, object.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new com_evvelor_lib_duoek_model_DeviceInfoRealmProxy();
          // The bound proxy is cached under the source object before O fills it. The finally makes
          // objectContext.a() run whether or not construction throws.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // Example: with update true and a row whose id is 5 already present, O overwrites that row's
    // columns. If no such row exists, or update is false, E is used instead.
    return canUpdate ? O(realm, columnInfo, realmObject, object, cache, flags) : E(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Builds or updates a managed DeviceInfo from a JSONObject. With update true, a row with a
   * matching id is bound first; otherwise obj comes from realm.W with the JSON id, and a JSON
   * without an id key throws. Each later key present in the JSON is then applied through the
   * setters in the fixed order below, so absent keys leave their columns untouched.
   */
  public static DeviceInfo J(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    com_evvelor_lib_duoek_model_DeviceInfoRealmProxy obj = null;
    if (update) {
      Table table = realm.e0(DeviceInfo.class);
      // The id column key comes from the registered column info, the same key that L and M search.
      long pkColumnIndex = ((DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class)).f;
      long rowIndex = -1L;
      // JSONObject.isNull is true both for a missing key and for a JSON null. In either case
      // rowIndex stays -1, and the id handling below decides what happens.
      if (!json.isNull("id")) {
        rowIndex = table.e(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        try {
          // Binding an existing row follows the same sequence as N and F: fill the context,
          // construct the proxy, then call a().
          objectContext.g(realm, table.s(rowIndex), realm.u().e(DeviceInfo.class), false, Collections.<String> emptyList());
          obj = new com_evvelor_lib_duoek_model_DeviceInfoRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      if (json.has("currentTime")) {
        // currentTime goes into excludeFields whenever the JSON has that key, whether its value is
        // null or not. The list is then passed to realm.W.
        excludeFields.add("currentTime");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          // A present but null id is passed to realm.W as null instead of being rejected here.
          obj = (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy) realm.W(DeviceInfo.class, null, true, excludeFields);
        } else {
          obj = (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy) realm.W(DeviceInfo.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        // Reached when no existing row was bound and the JSON has no id key, so no primary key
        // value is available.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }

    // Fields are applied one at a time after obj exists. A failure partway, such as a null
    // deviceName that the setter rejects, throws after the earlier fields have already been
    // written.
    if (json.has("deviceName")) {
      if (json.isNull("deviceName")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceName(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceName((String) json.getString("deviceName"));
      }
    }
    if (json.has("deviceMacAddress")) {
      if (json.isNull("deviceMacAddress")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceMacAddress(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceMacAddress((String) json.getString("deviceMacAddress"));
      }
    }
    if (json.has("productTypeName")) {
      if (json.isNull("productTypeName")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$productTypeName(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$productTypeName((String) json.getString("productTypeName"));
      }
    }
    if (json.has("hwVersion")) {
      if (json.isNull("hwVersion")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$hwVersion(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$hwVersion((String) json.getString("hwVersion"));
      }
    }
    if (json.has("fwVersion")) {
      if (json.isNull("fwVersion")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$fwVersion(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$fwVersion((String) json.getString("fwVersion"));
      }
    }
    if (json.has("blVersion")) {
      if (json.isNull("blVersion")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$blVersion(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$blVersion((String) json.getString("blVersion"));
      }
    }
    if (json.has("branchCode")) {
      if (json.isNull("branchCode")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$branchCode(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$branchCode((String) json.getString("branchCode"));
      }
    }
    // deviceType, protocolDataMaxLen and snLength reject a JSON null with an explicit throw here.
    // A null deviceName or deviceMacAddress is instead handed to the setter, which throws in turn.
    if (json.has("deviceType")) {
      if (json.isNull("deviceType")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceType((int) json.getInt("deviceType"));
      }
    }
    if (json.has("protocolVersion")) {
      if (json.isNull("protocolVersion")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$protocolVersion(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$protocolVersion((String) json.getString("protocolVersion"));
      }
    }
    if (json.has("currentTime")) {
      if (json.isNull("currentTime")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$currentTime(null);
      } else {
        // A non-null nested object is parsed recursively by DeviceTimeRealmProxy.J with the same
        // update flag, and the result is linked.
        DeviceTime currentTimeObj = com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.J(realm, json.getJSONObject("currentTime"), update);
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$currentTime(currentTimeObj);
      }
    }
    if (json.has("protocolDataMaxLen")) {
      if (json.isNull("protocolDataMaxLen")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'protocolDataMaxLen' to null.");
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$protocolDataMaxLen((int) json.getInt("protocolDataMaxLen"));
      }
    }
    // The JSON int is narrowed with (byte) before the setter runs, so a JSON value of 300 is
    // stored as 44 and 200 as -56.
    if (json.has("snLength")) {
      if (json.isNull("snLength")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'snLength' to null.");
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$snLength((byte) json.getInt("snLength"));
      }
    }
    if (json.has("serialNum")) {
      if (json.isNull("serialNum")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$serialNum(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$serialNum((String) json.getString("serialNum"));
      }
    }
    // data arrives as a JSON string and is turned into a byte array by JsonUtils.a before the
    // setter runs.
    if (json.has("data")) {
      if (json.isNull("data")) {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$data(null);
      } else {
        ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$data(JsonUtils.a((String) json.getString("data")));
      }
    }
    return obj;
  }

  /**
   * Streams one JSON object into a new unmanaged DeviceInfo, then passes it to realm.M and returns
   * the result. Unlike J, it never looks up an existing row, and it sets every field, id included,
   * on the plain object. A null id or a null in one of the three non-nullable integers throws, and
   * the presence of id is checked only after endObject.
   */
  @TargetApi(11)
  @SuppressWarnings("cast")
  public static DeviceInfo K(Realm realm, JsonReader reader)
      throws IOException {
    // The fields are set on a plain DeviceInfo. Apart from the nested DeviceTimeRealmProxy.K call,
    // no realm call is made until realm.M at the end.
    DeviceInfo obj = new DeviceInfo();
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null token before the throw, as in every null branch of this
          // loop.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
        }
        // The flag is set only after a successful read, because a null id has already thrown
        // above.
        jsonHasPrimaryKey = true;
      } else if (name.equals("deviceName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceName(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceName((String) reader.nextString());
        }
      } else if (name.equals("deviceMacAddress")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceMacAddress(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceMacAddress((String) reader.nextString());
        }
      } else if (name.equals("productTypeName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$productTypeName(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$productTypeName((String) reader.nextString());
        }
      } else if (name.equals("hwVersion")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$hwVersion(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$hwVersion((String) reader.nextString());
        }
      } else if (name.equals("fwVersion")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$fwVersion(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$fwVersion((String) reader.nextString());
        }
      } else if (name.equals("blVersion")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$blVersion(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$blVersion((String) reader.nextString());
        }
      } else if (name.equals("branchCode")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$branchCode(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$branchCode((String) reader.nextString());
        }
      } else if (name.equals("deviceType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$deviceType((int) reader.nextInt());
        }
      } else if (name.equals("protocolVersion")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$protocolVersion(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$protocolVersion((String) reader.nextString());
        }
      } else if (name.equals("currentTime")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$currentTime(null);
        } else {
          // The nested object is parsed from the same reader by DeviceTimeRealmProxy.K and linked
          // on the unmanaged object.
          DeviceTime currentTimeObj = com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.K(realm, reader);
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$currentTime(currentTimeObj);
        }
      } else if (name.equals("protocolDataMaxLen")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'protocolDataMaxLen' to null.");
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$protocolDataMaxLen((int) reader.nextInt());
        }
      } else if (name.equals("snLength")) {
        // Narrowed with (byte) the same way as in J, so a JSON 300 becomes 44.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'snLength' to null.");
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$snLength((byte) reader.nextInt());
        }
      } else if (name.equals("serialNum")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$serialNum(null);
        } else {
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$serialNum((String) reader.nextString());
        }
      } else if (name.equals("data")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$data(null);
        } else {
          String dataRealmListKey = reader.nextString();
          ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) obj).realmSet$data(JsonUtils.a(dataRealmListKey));
        }
      } else {
        // Unknown names are skipped, so extra JSON keys are ignored rather than rejected.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check comes after the loop, so an object without id is read to its end before being
    // rejected. For example, {"deviceName":"x"} ends here with an IllegalArgumentException.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    return realm.M(obj);
  }

  /**
   * Inserts one object through native writes and returns its row index. A managed object with the
   * same r() string returns its own index without any writes. Otherwise the id is searched: a
   * missing id gets a new row from OsObject.createRowWithPrimaryKey, while a found one is passed
   * to Table.M. Null strings and null binary are skipped, and the link is resolved through the
   * shared cache or DeviceTimeRealmProxy.L.
   */
  public static long L(Realm realm, DeviceInfo object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
    }
    long rowIndex = -1L;
    Table table = realm.e0(DeviceInfo.class);
    long tableNativePtr = table.getNativePtr();
    DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class);
    long pkColumnIndex = columnInfo.f;
    Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id());
    } else {
      Table.M(primaryKeyValue);
    }
    // The row index is cached before the nested DeviceTime is written, so later lookups of this
    // object in the cache reuse the index.
    cache.put(object, rowIndex);
    String realmGet$deviceName = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
    // Null strings are skipped rather than written as null, so on this path a null field leaves
    // whatever the column already holds.
    if (realmGet$deviceName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$deviceName, false);
    }
    String realmGet$deviceMacAddress = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
    if (realmGet$deviceMacAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceMacAddress, false);
    }
    String realmGet$productTypeName = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
    if (realmGet$productTypeName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$productTypeName, false);
    }
    String realmGet$hwVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
    if (realmGet$hwVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$hwVersion, false);
    }
    String realmGet$fwVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
    if (realmGet$fwVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fwVersion, false);
    }
    String realmGet$blVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
    if (realmGet$blVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$blVersion, false);
    }
    String realmGet$branchCode = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
    if (realmGet$branchCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$branchCode, false);
    }
    // Primitive columns have no null case and are always written.
    Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
    String realmGet$protocolVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
    if (realmGet$protocolVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$protocolVersion, false);
    }

    DeviceTime currentTimeObj = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
    if (currentTimeObj != null) {
      // A cached row index for the DeviceTime is reused; otherwise DeviceTimeRealmProxy.L inserts
      // it using the same cache. A null currentTime writes nothing to the link column.
      Long cacheCurrentTime = cache.get(currentTimeObj);
      if (cacheCurrentTime == null) {
        cacheCurrentTime = com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.L(realm, currentTimeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cacheCurrentTime, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
    String realmGet$serialNum = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
    if (realmGet$serialNum != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$serialNum, false);
    }
    byte[] realmGet$data = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$data();
    if (realmGet$data != null) {
      Table.nativeSetByteArray(tableNativePtr, columnInfo.t, rowIndex, realmGet$data, false);
    }
    return rowIndex;
  }

  /**
   * Applies the per-object steps of L to each object from an iterator. The table, native pointer
   * and column info are fetched once for the whole loop.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.e0(DeviceInfo.class);
    long tableNativePtr = table.getNativePtr();
    DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class);
    long pkColumnIndex = columnInfo.f;
    DeviceInfo object = null;
    while (objects.hasNext()) {
      object = (DeviceInfo) objects.next();
      // A source seen earlier in this call, or already present in the cache the caller supplied,
      // is not written again.
      if (cache.containsKey(object)) {
        continue;
      }
      // A managed object of this realm only records its own row index in the cache, and none of
      // its columns are written.
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
        continue;
      }
      long rowIndex = -1L;
      Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id());
      } else {
        Table.M(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$deviceName = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
      if (realmGet$deviceName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$deviceName, false);
      }
      String realmGet$deviceMacAddress = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
      if (realmGet$deviceMacAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceMacAddress, false);
      }
      String realmGet$productTypeName = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
      if (realmGet$productTypeName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$productTypeName, false);
      }
      String realmGet$hwVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
      if (realmGet$hwVersion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$hwVersion, false);
      }
      String realmGet$fwVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
      if (realmGet$fwVersion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fwVersion, false);
      }
      String realmGet$blVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
      if (realmGet$blVersion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$blVersion, false);
      }
      String realmGet$branchCode = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
      if (realmGet$branchCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$branchCode, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
      String realmGet$protocolVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
      if (realmGet$protocolVersion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$protocolVersion, false);
      }

      DeviceTime currentTimeObj = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
      if (currentTimeObj != null) {
        Long cacheCurrentTime = cache.get(currentTimeObj);
        if (cacheCurrentTime == null) {
          cacheCurrentTime = com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.L(realm, currentTimeObj, cache);
        }
        // Here the link is written through table.H with the row index, instead of through
        // nativeSetLink as in L.
        table.H(columnInfo.p, rowIndex, cacheCurrentTime, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
      String realmGet$serialNum = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
      if (realmGet$serialNum != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$serialNum, false);
      }
      byte[] realmGet$data = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$data();
      if (realmGet$data != null) {
        Table.nativeSetByteArray(tableNativePtr, columnInfo.t, rowIndex, realmGet$data, false);
      }
    }
  }

  /**
   * Insert-or-update counterpart of L. The lookup is the same, but a found row is reused without
   * calling Table.M, and every column is written: null strings and binary are stored as null, and
   * a null currentTime clears the link. Nested DeviceTime objects go through
   * DeviceTimeRealmProxy.M.
   */
  public static long M(Realm realm, DeviceInfo object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex();
    }
    long rowIndex = -1L;
    Table table = realm.e0(DeviceInfo.class);
    long tableNativePtr = table.getNativePtr();
    DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class);
    long pkColumnIndex = columnInfo.f;
    Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$deviceName = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
    if (realmGet$deviceName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$deviceName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmGet$deviceMacAddress = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
    if (realmGet$deviceMacAddress != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceMacAddress, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    String realmGet$productTypeName = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
    if (realmGet$productTypeName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$productTypeName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    String realmGet$hwVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
    if (realmGet$hwVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$hwVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
    }
    String realmGet$fwVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
    if (realmGet$fwVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fwVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    String realmGet$blVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
    if (realmGet$blVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$blVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
    }
    String realmGet$branchCode = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
    if (realmGet$branchCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$branchCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
    String realmGet$protocolVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
    if (realmGet$protocolVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$protocolVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
    }

    DeviceTime currentTimeObj = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
    if (currentTimeObj != null) {
      Long cacheCurrentTime = cache.get(currentTimeObj);
      if (cacheCurrentTime == null) {
        cacheCurrentTime = com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.M(realm, currentTimeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cacheCurrentTime, false);
    } else {
      // A null currentTime clears any existing link, unlike L, which leaves the link column alone.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
    String realmGet$serialNum = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
    if (realmGet$serialNum != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$serialNum, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
    }
    byte[] realmGet$data = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$data();
    if (realmGet$data != null) {
      Table.nativeSetByteArray(tableNativePtr, columnInfo.t, rowIndex, realmGet$data, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Applies the per-object steps of M to each object from an iterator, with the same cache
   * skipping and same-realm shortcut as insert. Every column of each new or found row is
   * overwritten.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.e0(DeviceInfo.class);
    long tableNativePtr = table.getNativePtr();
    DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.u().e(DeviceInfo.class);
    long pkColumnIndex = columnInfo.f;
    DeviceInfo object = null;
    while (objects.hasNext()) {
      object = (DeviceInfo) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().r().equals(realm.r())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().g().getIndex());
        continue;
      }
      long rowIndex = -1L;
      Integer primaryKeyValue = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$id());
      }
      cache.put(object, rowIndex);
      String realmGet$deviceName = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
      if (realmGet$deviceName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$deviceName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
      }
      String realmGet$deviceMacAddress = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
      if (realmGet$deviceMacAddress != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceMacAddress, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
      }
      String realmGet$productTypeName = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
      if (realmGet$productTypeName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$productTypeName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
      }
      String realmGet$hwVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
      if (realmGet$hwVersion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$hwVersion, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
      }
      String realmGet$fwVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
      if (realmGet$fwVersion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$fwVersion, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
      }
      String realmGet$blVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
      if (realmGet$blVersion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$blVersion, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
      }
      String realmGet$branchCode = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
      if (realmGet$branchCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$branchCode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
      String realmGet$protocolVersion = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
      if (realmGet$protocolVersion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$protocolVersion, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
      }

      DeviceTime currentTimeObj = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
      if (currentTimeObj != null) {
        Long cacheCurrentTime = cache.get(currentTimeObj);
        if (cacheCurrentTime == null) {
          cacheCurrentTime = com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.M(realm, currentTimeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cacheCurrentTime, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.q, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.r, rowIndex, ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
      String realmGet$serialNum = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
      if (realmGet$serialNum != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$serialNum, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
      }
      byte[] realmGet$data = ((com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) object).realmGet$data();
      if (realmGet$data != null) {
        Table.nativeSetByteArray(tableNativePtr, columnInfo.t, rowIndex, realmGet$data, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged DeviceInfo holding every field of realmObject, following currentTime one
   * level deeper per link, up to maxDepth. The cache maps each source object to a CacheData
   * holding the depth it was copied at (a) and the copy itself (b), so repeated references share
   * one copy.
   */
  public static DeviceInfo H(DeviceInfo realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Beyond maxDepth, or for a null source, the result is null. For example, with maxDepth 0 this
    // DeviceInfo is copied at depth 0, and its currentTime is passed to DeviceTimeRealmProxy.H at
    // depth 1.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DeviceInfo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DeviceInfo();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // A source reached again at the same depth or deeper returns its earlier copy untouched.
        return (DeviceInfo) cachedObject.b;
      } else {
        // Example: with maxDepth 2, an object first met at depth 2 gets a null currentTime,
        // because depth 3 exceeds the limit. Met again at depth 1, the same copy is refilled and a
        // becomes 1, so currentTime is now copied at depth 2.
        unmanagedObject = (DeviceInfo) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface unmanagedCopy = (com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) unmanagedObject;
    com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface realmSource = (com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
    unmanagedCopy.realmSet$deviceMacAddress(realmSource.realmGet$deviceMacAddress());
    unmanagedCopy.realmSet$productTypeName(realmSource.realmGet$productTypeName());
    unmanagedCopy.realmSet$hwVersion(realmSource.realmGet$hwVersion());
    unmanagedCopy.realmSet$fwVersion(realmSource.realmGet$fwVersion());
    unmanagedCopy.realmSet$blVersion(realmSource.realmGet$blVersion());
    unmanagedCopy.realmSet$branchCode(realmSource.realmGet$branchCode());
    unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
    unmanagedCopy.realmSet$protocolVersion(realmSource.realmGet$protocolVersion());

    // Deep copy of currentTime
    unmanagedCopy.realmSet$currentTime(com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.H(realmSource.realmGet$currentTime(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$protocolDataMaxLen(realmSource.realmGet$protocolDataMaxLen());
    unmanagedCopy.realmSet$snLength(realmSource.realmGet$snLength());
    unmanagedCopy.realmSet$serialNum(realmSource.realmGet$serialNum());
    unmanagedCopy.realmSet$data(realmSource.realmGet$data());
    return unmanagedObject;
  }

  /**
   * Overwrites the bound row realmObject with every field of newObject, id included, through one
   * OsObjectBuilder and builder.I(), then returns realmObject. Unlike E, the link goes through the
   * builder: D for a null link, or E with a cached or newly copied DeviceTime.
   */
  public static DeviceInfo O(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo realmObject,
      DeviceInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface realmObjectSource = (com_evvelor_lib_duoek_model_DeviceInfoRealmProxyInterface) newObject;
    Table table = realm.e0(DeviceInfo.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
    builder.z(columnInfo.f, realmObjectSource.realmGet$id());
    builder.G(columnInfo.g, realmObjectSource.realmGet$deviceName());
    builder.G(columnInfo.h, realmObjectSource.realmGet$deviceMacAddress());
    builder.G(columnInfo.i, realmObjectSource.realmGet$productTypeName());
    builder.G(columnInfo.j, realmObjectSource.realmGet$hwVersion());
    builder.G(columnInfo.k, realmObjectSource.realmGet$fwVersion());
    builder.G(columnInfo.l, realmObjectSource.realmGet$blVersion());
    builder.G(columnInfo.m, realmObjectSource.realmGet$branchCode());
    builder.z(columnInfo.n, realmObjectSource.realmGet$deviceType());
    builder.G(columnInfo.o, realmObjectSource.realmGet$protocolVersion());

    DeviceTime currentTimeObj = realmObjectSource.realmGet$currentTime();
    if (currentTimeObj == null) {
      builder.D(columnInfo.p);
    } else {
      DeviceTime cachecurrentTime = (DeviceTime) cache.get(currentTimeObj);
      if (cachecurrentTime != null) {
        builder.E(columnInfo.p, cachecurrentTime);
      } else {
        // F calls O only when update was true, so passing true here matches the caller's flag for
        // the nested DeviceTime copy.
        builder.E(columnInfo.p, com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.F(realm, (com_evvelor_lib_duoek_model_DeviceTimeRealmProxy.DeviceTimeColumnInfo) realm.u().e(DeviceTime.class), currentTimeObj, true, cache, flags));
      }
    }
    builder.z(columnInfo.q, realmObjectSource.realmGet$protocolDataMaxLen());
    builder.y(columnInfo.r, realmObjectSource.realmGet$snLength());
    builder.G(columnInfo.s, realmObjectSource.realmGet$serialNum());
    builder.m(columnInfo.t, realmObjectSource.realmGet$data());
    // builder.I() is called once, after every column, including the link, has been given to the
    // builder.
    builder.I();
    return realmObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid fails. Otherwise each field is shown as
   * {name:value}, joined by commas inside "DeviceInfo = proxy[...]", for example "DeviceInfo =
   * proxy[{id:3},{deviceName:x},...]".
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DeviceInfo = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deviceName:");
    stringBuilder.append(realmGet$deviceName());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deviceMacAddress:");
    stringBuilder.append(realmGet$deviceMacAddress());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{productTypeName:");
    stringBuilder.append(realmGet$productTypeName() != null ? realmGet$productTypeName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hwVersion:");
    stringBuilder.append(realmGet$hwVersion() != null ? realmGet$hwVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fwVersion:");
    stringBuilder.append(realmGet$fwVersion() != null ? realmGet$fwVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{blVersion:");
    stringBuilder.append(realmGet$blVersion() != null ? realmGet$blVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{branchCode:");
    stringBuilder.append(realmGet$branchCode() != null ? realmGet$branchCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deviceType:");
    stringBuilder.append(realmGet$deviceType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{protocolVersion:");
    stringBuilder.append(realmGet$protocolVersion() != null ? realmGet$protocolVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentTime:");
    // Only whether a link exists is shown, as "DeviceTime" or "null", never the linked values.
    stringBuilder.append(realmGet$currentTime() != null ? "DeviceTime" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{protocolDataMaxLen:");
    stringBuilder.append(realmGet$protocolDataMaxLen());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{snLength:");
    stringBuilder.append(realmGet$snLength());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serialNum:");
    stringBuilder.append(realmGet$serialNum() != null ? realmGet$serialNum() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{data:");
    // The ternary's type is Object, so a non-null array is appended through String.valueOf and
    // appears in Java's type-and-hash form beginning with [B@, not as its bytes.
    stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * F, L, M, insert and insertOrUpdate read other objects' state through this method to compare
   * realms and fetch row indexes.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return e;
  }

  /**
   * The hash combines the realm's r() string, the table name from p() and the row index, in that
   * order, using 17 and 31. These are the same three values that equals compares.
   */
  @Override
  public int hashCode() {
    String realmName = e.f().r();
    String tableName = e.g().getTable().p();
    long rowIndex = e.g().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The row index is folded to 32 bits: index 5 contributes 5, and index 4294967298 (2^32 + 2)
    // contributes 1 XOR 4294967298, whose low 32 bits are 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they share the realm's r() string, the table name and the row
   * index. Field values are never compared, so two different rows with identical contents are
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison, rather than instanceof, means an unmanaged DeviceInfo is never
    // equal to a proxy, even with the same field values.
    if (o == null || getClass() != o.getClass()) return false;
    com_evvelor_lib_duoek_model_DeviceInfoRealmProxy aDeviceInfo = (com_evvelor_lib_duoek_model_DeviceInfoRealmProxy)o;

    String path = e.f().r();
    String otherPath = aDeviceInfo.e.f().r();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = e.g().getTable().p();
    String otherTableName = aDeviceInfo.e.g().getTable().p();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (e.g().getIndex() != aDeviceInfo.e.g().getIndex()) return false;

    return true;
  }
}
