// Stand-in for LitePal's org.litepal.Operator: the ORM engine over android.database.sqlite. Tables
// come from the model classes' fields; every value is passed to SQLite as a bound parameter.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class Operator {
    private static Context context;
    private static SQLiteDatabase database;
    private static String dbName = "litepal";
    private static int version = 1;
    private static final List<String> mappings = new ArrayList<>();
    private static final Set<Class<?>> ready = new HashSet<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Map<Class<?>, Object> DEFAULTS = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        mappings.clear();
        // A missing or unreadable litepal.xml is only logged, which leaves the database name
        // litepal and version 1; LitePal itself throws when the file is missing. A dbname ending
        // in .db has that suffix stripped before .db is appended again. Any storage setting is
        // ignored, so the file always lives in the app's default database folder.
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = p.getAttributeValue(null, "value");
                if ("dbname".equals(p.getName()) && value != null) dbName = value.endsWith(".db") ? value.substring(0, value.length() - 3) : value;
                if ("version".equals(p.getName()) && value != null) version = Integer.parseInt(value.trim());
                if ("mapping".equals(p.getName())) mappings.add(p.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            android.util.Log.w("LitePal", "litepal.xml not read: " + e);
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
            // Both callbacks are empty, so a version change alters nothing by itself. Tables
            // appear or gain new columns only through ensureTable, and columns of removed fields,
            // changed column types and tables of dropped mappings stay as they are; LitePal's
            // upgrade drops or rebuilds them.
            database = new SQLiteOpenHelper(context, dbName + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            for (String name : mappings) {
                try {
                    ensureTable(Class.forName(name, true, context.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    android.util.Log.w("LitePal", "mapping class not found: " + name);
                }
            }
        }
        return database;
    }

    // ---- schema ----

    public static String tableName(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list != null) return list;
        list = new ArrayList<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> k = clazz; k != null && k != Object.class && k != LitePalSupport.class; k = k.getSuperclass()) chain.add(0, k);
        for (Class<?> k : chain) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Column col = f.getAnnotation(Column.class);
                // Fields whose type has no SQL mapping, such as references to other models or
                // collections, are skipped without notice, so associations are neither stored nor
                // loaded; LitePal maps those to foreign keys and join tables.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || (col != null && col.ignore()) || sqlType(f) == null) continue;
                if (f.isSynthetic() || (f.getName().equalsIgnoreCase("id") && !isId(f))) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(clazz, list);
        return list;
    }

    static boolean isId(Field f) {
        return (f.getName().equalsIgnoreCase("id") || f.getName().equals("_id"))
                && (f.getType() == int.class || f.getType() == long.class || f.getType() == Integer.class || f.getType() == Long.class);
    }

    private static String sqlType(Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class || t == Date.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == byte[].class) return "blob";
        return null;
    }

    static synchronized void ensureTable(Class<?> clazz) {
        if (ready.contains(clazz)) return;
        SQLiteDatabase db = getDatabase();
        String table = tableName(clazz);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id integer primary key autoincrement");
        for (Field f : fields(clazz)) {
            if (isId(f)) continue;
            sql.append(", ").append(columnDef(f, true));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
        }
        for (Field f : fields(clazz)) {
            if (!isId(f) && !existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + columnDef(f, false));
            }
        }
        ready.add(clazz);
    }

    /**
     * The index flag of Column is never applied here, so no index is created for it, unlike
     * LitePal.
     */
    private static String columnDef(Field f, boolean withUnique) {
        StringBuilder d = new StringBuilder("\"").append(f.getName()).append("\"").append(' ').append(sqlType(f));
        Column col = f.getAnnotation(Column.class);
        if (col != null) {
            if (!col.nullable()) d.append(" not null");
            if (col.unique() && withUnique) d.append(" unique");
            if (!col.defaultValue().isEmpty()) d.append(" default ").append(android.database.DatabaseUtils.sqlEscapeString(col.defaultValue()));
        }
        return d.toString();
    }

    // ---- values ----

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static void set(Object o, Field f, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static void put(ContentValues cv, Field f, Object v) {
        String k = "\"" + f.getName() + "\"";
        if (v == null) cv.putNull(k);
        else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1 : 0);
        else if (v instanceof Date) cv.put(k, ((Date) v).getTime());
        else if (v instanceof Character) cv.put(k, v.toString());
        else if (v instanceof Integer) cv.put(k, (Integer) v);
        else if (v instanceof Long) cv.put(k, (Long) v);
        else if (v instanceof Short) cv.put(k, (Short) v);
        else if (v instanceof Byte) cv.put(k, (Byte) v);
        else if (v instanceof Float) cv.put(k, (Float) v);
        else if (v instanceof Double) cv.put(k, (Double) v);
        else if (v instanceof byte[]) cv.put(k, (byte[]) v);
        else cv.put(k, v.toString());
    }

    public static ContentValues values(Object o, boolean onlyChanged, Collection<String> toDefault) {
        ContentValues cv = new ContentValues();
        Object defaults = onlyChanged ? defaults(o.getClass()) : null;
        for (Field f : fields(o.getClass())) {
            if (isId(f)) continue;
            Object v = get(o, f);
            if (onlyChanged) {
                boolean reset = toDefault != null && toDefault.stream().anyMatch(n -> n.equalsIgnoreCase(f.getName()));
                if (reset) {
                    put(cv, f, get(defaults, f));
                    continue;
                }
                if (Objects.deepEquals(v, get(defaults, f))) continue;
            }
            put(cv, f, v);
        }
        return cv;
    }

    private static synchronized Object defaults(Class<?> clazz) {
        return DEFAULTS.computeIfAbsent(clazz, Operator::newInstance);
    }

    static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("LitePal needs a no-argument constructor in " + clazz.getName(), e);
        }
    }

    static <T> T fromCursor(Class<T> clazz, Cursor c) {
        T obj = newInstance(clazz);
        int idIndex = c.getColumnIndex("id");
        long id = idIndex >= 0 ? c.getLong(idIndex) : 0;
        if (obj instanceof LitePalSupport && idIndex >= 0) ((LitePalSupport) obj).assignBaseObjId(id);
        for (Field f : fields(clazz)) {
            if (isId(f)) {
                if (idIndex >= 0) set(obj, f, (f.getType() == int.class || f.getType() == Integer.class) ? (Object) (int) id : (Object) id);
                continue;
            }
            int i = c.getColumnIndex(f.getName());
            if (i < 0 || c.isNull(i)) continue;
            Class<?> t = f.getType();
            Object v;
            if (t == int.class || t == Integer.class) v = c.getInt(i);
            else if (t == long.class || t == Long.class) v = c.getLong(i);
            else if (t == short.class || t == Short.class) v = c.getShort(i);
            else if (t == byte.class || t == Byte.class) v = (byte) c.getInt(i);
            else if (t == boolean.class || t == Boolean.class) v = c.getInt(i) != 0;
            else if (t == float.class || t == Float.class) v = c.getFloat(i);
            else if (t == double.class || t == Double.class) v = c.getDouble(i);
            else if (t == Date.class) v = new Date(c.getLong(i));
            else if (t == char.class || t == Character.class) {
                String s = c.getString(i);
                v = s.isEmpty() ? (t == char.class ? (Object) '\0' : null) : (Object) s.charAt(0);
            } else if (t == byte[].class) v = c.getBlob(i);
            else v = c.getString(i);
            set(obj, f, v);
        }
        return obj;
    }

    // ---- operations ----

    static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static <T> List<T> query(Class<T> clazz, String[] columns, String[] conditions, String order, String limit) {
        ensureTable(clazz);
        String[] cols = null;
        if (columns != null && columns.length > 0) {
            List<String> l = new ArrayList<>(Arrays.asList(columns));
            if (l.stream().noneMatch(s -> s.equalsIgnoreCase("id"))) l.add("id");
            cols = l.toArray(new String[0]);
        }
        List<T> out = new ArrayList<>();
        try (Cursor c = getDatabase().query(tableName(clazz), cols, where(conditions),
                conditions == null ? null : args(conditions), null, null, order, limit)) {
            while (c.moveToNext()) out.add(fromCursor(clazz, c));
        }
        return out;
    }

    public static long insert(Object obj) {
        ensureTable(obj.getClass());
        long id = getDatabase().insertOrThrow(tableName(obj.getClass()), null, values(obj, false, null));
        afterWrite(obj, id);
        return id;
    }

    public static int updateRow(Object obj, long id, boolean onlyChanged, Collection<String> toDefault) {
        ensureTable(obj.getClass());
        ContentValues cv = values(obj, onlyChanged, toDefault);
        if (cv.size() == 0) return 0;
        return getDatabase().update(tableName(obj.getClass()), cv, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int updateWhere(Class<?> clazz, ContentValues cv, String[] conditions) {
        ensureTable(clazz);
        if (cv.size() == 0) return 0;
        return getDatabase().update(tableName(clazz), cv, where(conditions), args(conditions));
    }

    public static int deleteWhere(Class<?> clazz, String[] conditions) {
        ensureTable(clazz);
        return getDatabase().delete(tableName(clazz), where(conditions), args(conditions));
    }

    public static long count(Class<?> clazz, String[] conditions) {
        ensureTable(clazz);
        String w = where(conditions);
        try (Cursor c = getDatabase().rawQuery("SELECT COUNT(*) FROM " + tableName(clazz) + (w == null ? "" : " WHERE " + w),
                conditions == null ? null : args(conditions))) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    static void afterWrite(Object obj, long id) {
        if (obj instanceof LitePalSupport) ((LitePalSupport) obj).assignBaseObjId(id);
        for (Field f : fields(obj.getClass())) {
            if (isId(f)) set(obj, f, (f.getType() == int.class || f.getType() == Integer.class) ? (Object) (int) id : (Object) id);
        }
    }

    /**
     * Tasks run one after another on a single daemon thread, in submission order, and a task that
     * throws fails on that thread without its callback ever running; LitePal's own async calls
     * each start a new thread.
     */
    public static <T> void runAsync(Callable<T> task, Consumer<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        ASYNC.execute(() -> {
            T result;
            try {
                result = task.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (callback != null) main.post(() -> callback.accept(result));
        });
    }
}
