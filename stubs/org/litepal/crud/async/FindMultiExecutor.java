// Stand-in for LitePal's org.litepal.crud.async.FindMultiExecutor: runs a find off the main thread
// and reports on the main thread.
package org.litepal.crud.async;

import org.litepal.Operator;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor<T> {
    private final Callable<List<T>> task;

    public FindMultiExecutor(Callable<List<T>> task) {
        this.task = task;
    }

    public void listen(FindMultiCallback<T> callback) {
        Operator.runAsync(task, callback == null ? null : callback::onFinish);
    }
}
