// Stand-in for LitePal's org.litepal.crud.async.FindExecutor: runs a single-row find off the main
// thread and reports on the main thread.
package org.litepal.crud.async;

import org.litepal.Operator;
import org.litepal.crud.callback.FindCallback;

import java.util.concurrent.Callable;

public class FindExecutor<T> {
    private final Callable<T> task;

    public FindExecutor(Callable<T> task) {
        this.task = task;
    }

    public void listen(FindCallback<T> callback) {
        Operator.runAsync(task, callback == null ? null : callback::onFinish);
    }
}
