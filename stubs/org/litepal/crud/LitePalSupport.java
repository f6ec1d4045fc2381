// Stand-in for LitePal's org.litepal.crud.LitePalSupport: save/update/delete of one model object
// through the SQLite engine in org.litepal.Operator.
package org.litepal.crud;

import android.database.sqlite.SQLiteException;

import org.litepal.Operator;
import org.litepal.crud.async.SaveExecutor;

import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    long baseObjId;
    private transient List<String> fieldsToSetToDefault;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public void clearSavedState() {
        baseObjId = 0;
    }

    /**
     * Runs without a transaction and turns only SQLite and illegal-argument failures into false,
     * so other exceptions reach the caller; LitePal's own save wraps the write in a transaction
     * and returns false on any exception.
     */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (SQLiteException | IllegalArgumentException e) {
            android.util.Log.w("LitePal", "save failed: " + e);
            return false;
        }
    }

    public void saveThrows() {
        if (isSaved()) {
            Operator.updateRow(this, baseObjId, false, null);
        } else {
            Operator.insert(this);
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }

    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        List<? extends LitePalSupport> existing = Operator.query(getClass(), null, conditions, null, null);
        if (existing.isEmpty()) return save();
        try {
            for (LitePalSupport row : existing) {
                Operator.updateRow(this, row.baseObjId, false, null);
                baseObjId = row.baseObjId;
            }
            return true;
        } catch (SQLiteException e) {
            android.util.Log.w("LitePal", "saveOrUpdate failed: " + e);
            return false;
        }
    }

    public int update(long id) {
        int n = Operator.updateRow(this, id, true, fieldsToSetToDefault);
        fieldsToSetToDefault = null;
        return n;
    }

    public int updateAll(String... conditions) {
        int n = Operator.updateWhere(getClass(), Operator.values(this, true, fieldsToSetToDefault), conditions);
        fieldsToSetToDefault = null;
        return n;
    }

    public int delete() {
        if (!isSaved()) return 0;
        int n = Operator.deleteWhere(getClass(), new String[]{"id = ?", String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) fieldsToSetToDefault = new ArrayList<>();
        fieldsToSetToDefault.add(fieldName);
    }
}
