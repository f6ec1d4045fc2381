// Stand-in for LitePal's org.litepal.FluentQuery: select/where/order/limit/offset chained into
// finds and counts, run through Operator with bound arguments.
package org.litepal;

import org.litepal.crud.async.FindExecutor;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

public class FluentQuery {
    String[] columns;
    String[] conditions;
    String orderBy;
    String limit;
    String offset;

    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = String.valueOf(value);
        return this;
    }

    private String limitClause() {
        if (offset == null) return limit;
        return offset + "," + (limit == null ? "-1" : limit);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Operator.query(modelClass, columns, conditions, orderBy, limitClause());
    }

    /**
     * isEager is ignored, so associated models are never loaded; LitePal's own method loads them
     * when it is true.
     */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return find(modelClass);
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass));
    }

    public <T> T findFirst(Class<T> modelClass) {
        String saved = limit;
        limit = "1";
        List<T> list = find(modelClass);
        limit = saved;
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindExecutor<T> findFirstAsync(Class<T> modelClass) {
        return new FindExecutor<>(() -> findFirst(modelClass));
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        return (int) Operator.count(modelClass, conditions);
    }
}
