// Stand-in for LitePal's org.litepal.crud.callback.FindMultiCallback (SQLite-backed LitePal stand-in).
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
