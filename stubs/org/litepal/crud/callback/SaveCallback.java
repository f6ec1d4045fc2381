// Stand-in for LitePal's org.litepal.crud.callback.SaveCallback (SQLite-backed LitePal stand-in).
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
