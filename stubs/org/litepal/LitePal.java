// Stand-in for LitePal's org.litepal.LitePal: static entry points over the SQLite engine in
// Operator (initialize reads assets/litepal.xml: dbname, version, mapping classes).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.SaveExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        Operator.initialize(context);
    }

    public static SQLiteDatabase getDatabase() {
        return Operator.getDatabase();
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static int count(Class<?> modelClass) {
        return (int) Operator.count(modelClass, null);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = Operator.query(modelClass, null, new String[]{"id = ?", String.valueOf(id)}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new FluentQuery().findLast(modelClass);
    }

    /**
     * Runs one lookup per id, so rows follow the order of ids, a repeated id yields its row twice
     * and missing ids are skipped; LitePal's own method fetches all the ids in a single query.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) return Operator.query(modelClass, null, null, null, null);
        List<T> out = new ArrayList<>();
        for (long id : ids) {
            T t = find(modelClass, id);
            if (t != null) out.add(t);
        }
        return out;
    }

    public static Cursor findBySQL(String... sql) {
        if (sql == null || sql.length == 0) return null;
        return Operator.getDatabase().rawQuery(sql[0], sql.length > 1 ? Arrays.copyOfRange(sql, 1, sql.length) : null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Operator.deleteWhere(modelClass, new String[]{"id = ?", String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Operator.deleteWhere(modelClass, conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return Operator.updateWhere(modelClass, values, new String[]{"id = ?", String.valueOf(id)});
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Operator.updateWhere(modelClass, values, conditions);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return conditions != null && Operator.count(modelClass, conditions) > 0;
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = Operator.getDatabase();
        db.beginTransaction();
        try {
            for (T t : collection) {
                if (!t.save()) return false;
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public static <T extends LitePalSupport> SaveExecutor saveAllAsync(Collection<T> collection) {
        return new SaveExecutor(() -> saveAll(collection));
    }
}
