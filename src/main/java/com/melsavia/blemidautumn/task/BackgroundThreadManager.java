/*
 * Serialises command writes on one daemon thread fed by a deque. loop takes a task, runs it while
 * holding writeLock, and then waits for either wakeUp or a timeout before it takes the next one.
 * acknowledged is the state shared between that thread and the caller of wakeUp. The thread starts
 * on the first getInstance and runs until it is interrupted.
 */
package com.melsavia.blemidautumn.task;

import android.content.Context;

import com.melsavia.blemidautumn.library.KLog;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * runs the queued writes one after another; after a write the thread waits until the band
 * acknowledged it (wakeUp) or WRITE_TIMEOUT passed
 */
public class BackgroundThreadManager {

    /**
     * Longest wait for an acknowledgement, in milliseconds; once it passes, the next task runs
     * anyway.
     */
    private static final long WRITE_TIMEOUT = 500;
    private static BackgroundThreadManager instance;

    private final LinkedBlockingDeque<ITask> queue = new LinkedBlockingDeque<>();
    private final Object writeLock = new Object();
    /**
     * Guarded by writeLock, and cleared before each task so that an acknowledgement of an earlier
     * write is not counted.
     */
    private boolean acknowledged;

    private BackgroundThreadManager() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        }, "ble-write");
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized BackgroundThreadManager getInstance() {
        if (instance == null) {
            instance = new BackgroundThreadManager();
        }
        return instance;
    }

    private void loop() {
        while (true) {
            try {
                ITask task = queue.take();
                synchronized (writeLock) {
                    // Because writeLock is held through doTask, a wakeUp from another thread
                    // blocks until the wait below releases the lock, so even a fast
                    // acknowledgement still ends that wait instead of being lost.
                    acknowledged = false;
                    task.doTask();
                    if (task instanceof BleWriteDataTask && !((BleWriteDataTask) task).isFlag()) {
                        // Math.max keeps this from becoming wait(0), which would block until
                        // notified; an interval of 0 therefore pauses 1 ms, and a wakeUp can end
                        // the pause early.
                        writeLock.wait(Math.max(1, ((BleWriteDataTask) task).getInterval()));
                    } else if (!acknowledged) {
                        writeLock.wait(WRITE_TIMEOUT);
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread for good; any other failure is only logged, and the
                // loop goes on to the next task.
                return;
            } catch (Exception e) {
                KLog.e(e.toString());
            }
        }
    }

    public void addTask(ITask task) {
        // The deque has no set capacity, so offer succeeds and the task waits behind everything
        // already queued.
        queue.offer(task);
    }

    /**
     * queues the tasks behind the first waiting one
     */
    public void addAllTaskSecond(List<? extends ITask> tasks) {
        // The head is taken off, the list is pushed to the front in reverse so it keeps its order,
        // and then the head goes back first. E.g. queue [A, B] with tasks [X, Y] gives [A, X, Y,
        // B].
        ITask first = queue.poll();
        for (int i = tasks.size() - 1; i >= 0; i--) {
            queue.offerFirst(tasks.get(i));
        }
        if (first != null) {
            queue.offerFirst(first);
        }
    }

    public void addWriteData(Context context, byte[] data) {
        addTask(new BleWriteDataTask(context, data));
    }

    public int getQueueSize() {
        return queue.size();
    }

    public void clearQueue() {
        // Drops only the queued tasks; a task the thread has already taken still runs and is still
        // waited for.
        queue.clear();
    }

    /**
     * the last write was acknowledged, the next one may go
     */
    public void wakeUp() {
        synchronized (writeLock) {
            // Set under the lock, so the thread sees it as soon as it wakes from wait.
            acknowledged = true;
            writeLock.notifyAll();
        }
    }
}
