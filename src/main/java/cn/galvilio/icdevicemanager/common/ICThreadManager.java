/*
 * Provides a process-wide singleton that posts ICThreadTask callbacks to the main looper, to one
 * shared "workThread" HandlerThread, or to named HandlerThreads that callers create and remove.
 * shared() lazily builds the instance and starts the shared thread; deInit stops that thread and
 * clears the singleton, so the next shared() call builds a new one.
 */
package cn.galvilio.icdevicemanager.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;

public class ICThreadManager {
    private static ICThreadManager ____gsMgr;
    private static final Integer ___lock = 1;
    /**
     * Refers to the same object as ___lock, so named-thread changes and singleton creation are
     * serialized together.
     */
    private static final Integer ___lock2 = ___lock;

    public interface ICThreadTask {
        void onRun();
    }

    public HandlerThread workHandlerThread;
    private Handler workHandler;
    private Handler mainHandler;

    private HashMap<String, HandlerThread> workHandlerThreads;
    private HashMap<String, Handler> workHandlers;

    public void runOnWorkThread(Handler handler, ICThreadTask task) {
        // Posts to the given handler, typically one returned by addWorkThread, so tasks for one
        // name run in posting order on that thread.
        Handler hc = handler;
        final ICThreadTask t = task;
        hc.post(new Runnable() {
            @Override
            public void run() {
                t.onRun();
            }
        });
    }

    public void runOnWorkThread(ICThreadTask task) {
        Handler hc = workHandler;
        final ICThreadTask t = task;
        hc.post(new Runnable() {
            @Override
            public void run() {
                t.onRun();
            }
        });
    }

    private void init() {
        this.workHandlers = new HashMap<>();
        this.workHandlerThreads = new HashMap<>();

        workHandlerThread = new HandlerThread("workThread");
        workHandlerThread.start();

        mainHandler = new Handler(Looper.getMainLooper());
        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // usable as soon as init returns.
        workHandler = new Handler(workHandlerThread.getLooper());

    }

    public static ICThreadManager shared() {
        // Creation and init happen under the lock, so concurrent first calls still create only one
        // instance and one work thread.
        synchronized (___lock) {
            if (____gsMgr == null) {
                ____gsMgr = new ICThreadManager();
                ____gsMgr.init();
            }
        }

        return ____gsMgr;
    }

    public Handler addWorkThread(String name) {
        synchronized (___lock2) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            Handler handler = new Handler(thread.getLooper());
            // Reusing a name replaces both map entries; the earlier thread keeps running and can
            // no longer be reached through removeWorkThread.
            workHandlerThreads.put(name, thread);
            workHandlers.put(name, handler);
            return handler;
        }
    }

    public void deInit() {
        // Existing references to this instance keep null handlers afterwards, so callers must
        // fetch a fresh instance through shared(); named threads are not stopped here.
        workHandler = null;
        mainHandler = null;
        workHandlerThread.quitSafely();
        ____gsMgr = null;
    }

    public void removeWorkThread(String name) {
        synchronized (___lock2) {
            HandlerThread thread = workHandlerThreads.get(name);
            // An unknown name quits nothing, and the removals are then no-ops.
            if (thread != null) {
                thread.quitSafely();
            }
            workHandlerThreads.remove(name);
            workHandlers.remove(name);
        }
    }

    public void runOnMainThread(ICThreadTask task) {
        Handler hc = mainHandler;
        final ICThreadTask t = task;
        hc.post(new Runnable() {
            @Override
            public void run() {
                t.onRun();
            }
        });
    }

}
