// Stand-in for LitePal's org.litepal.crud.async.SaveExecutor: runs a save off the main thread and
// reports on the main thread.
package org.litepal.crud.async;

import org.litepal.Operator;
import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor {
    private final Callable<Boolean> task;

    public SaveExecutor(Callable<Boolean> task) {
        this.task = task;
    }

    public void listen(SaveCallback callback) {
        Operator.runAsync(task, callback == null ? null : callback::onFinish);
    }
}
