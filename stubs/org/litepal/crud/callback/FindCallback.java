// Stand-in for LitePal's org.litepal.crud.callback.FindCallback (SQLite-backed LitePal stand-in).
package org.litepal.crud.callback;

public interface FindCallback<T> {
    void onFinish(T t);
}
