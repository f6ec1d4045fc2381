/*
 * Runs a background thread that takes Command objects from a blocking queue, one per loop pass
 * with a 20 ms pause, and turns them into OnWorkListener calls. Stroke commands become Transaction
 * objects, and Move, Zoom and Rotate become ImageAction objects through ActionCreate. Open and
 * Clear go straight to the listener. enqueue is called from other threads, and release sets the
 * stop flag and drops both the listener and any pending commands.
 */
package com.galmenix.android.sdk.module.rts;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.widget.action.ActionCreate;
import com.galmenix.android.sdk.module.rts.widget.action.ImageAction;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class RTSWorker extends Thread {
    public OnWorkListener listener;
    /**
     * Created without a capacity, so offer in enqueue does not wait for space.
     */
    public LinkedBlockingQueue<Command> commandQueue;
    public boolean released;

    public RTSWorker(OnWorkListener listener) {
        this.commandQueue = new LinkedBlockingQueue<>();
        this.listener = listener;
    }

    public final synchronized void clearListener() {
        this.listener = null;
    }

    public final synchronized void clearQueue() {
        try {
            this.commandQueue.clear();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * take blocks the worker thread until a command arrives, so an idle session does not poll.
     * Commands with any other name are taken and ignored, and an exception is caught per command,
     * so one bad command does not stop the loop.
     */
    public final void processNext() {
        try {
            Command command = commandQueue.take();
            if (command == null) {
                return;
            }
            switch (command.command) {
                // Open and Clear drop all pending commands when they are enqueued, so strokes
                // queued before a new image or a clear are never drawn.
                case "Open":
                    if (listener != null) {
                        listener.open(command.param);
                    }
                    break;
                case "End":
                case "Start":
                case "Curve":
                    handleTransaction(command);
                    break;
                case "Move":
                case "Zoom":
                case "Rotate":
                    handleImageAction(command);
                    break;
                case "Clear":
                    if (listener != null) {
                        listener.clear();
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.d("continueProcess error");
        }
    }

    public final void handleTransaction(Command command) {
        try {
            Transaction t = Transaction.unpack(command);
            // unpack returns null for a malformed command, which is then skipped.
            if (t != null && listener != null) {
                listener.onDoodle(t);
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public final void handleImageAction(Command command) {
        try {
            ImageAction action = ActionCreate.create(command);
            if (action != null && listener != null) {
                listener.onImageAction(action);
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * The queue is cleared before the offer, so an Open or Clear command itself stays as the first
     * entry.
     */
    public void enqueue(Command command) {
        try {
            if ("Open".equals(command.command) || "Clear".equals(command.command)) {
                clearQueue();
            }
            commandQueue.offer(command);
        } catch (Exception e) {
            Logger.d("put queue exception:" + e.getMessage());
        }
    }

    /**
     * The run loop checks released after each pass. Because the listener is cleared, a command
     * already taken is parsed but not forwarded.
     */
    public void release() {
        Logger.d("RTSWorker:release");
        this.released = true;
        clearListener();
        clearQueue();
    }

    @Override
    public void run() {
        while (!released) {
            try {
                processNext();
                sleep(20);
            } catch (Exception e) {
                Logger.d("run error");
            }

        }
    }

    /**
     * Implemented in RTSManager; each method is called on the worker thread.
     */
    public interface OnWorkListener {
        void onDoodle(Transaction trans);

        void clear();

        void open(List<String> images);

        void onImageAction(ImageAction action);
    }
}
