/*
 * TimerTask that forwards each timer tick to an ITimerListener, doing nothing while the listener
 * is null.
 */
package com.welsanex.lepucare.util.timer;

import java.util.TimerTask;

public class BaseTimerTask extends TimerTask {
    public ITimerListener listener = null;

    public BaseTimerTask(ITimerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The public field is copied to a local, so a listener cleared by another thread between
        // the check and the call can't cause a NullPointerException.
        ITimerListener listener = this.listener;
        if (listener != null) {
            listener.onTimer();
        }
    }
}
