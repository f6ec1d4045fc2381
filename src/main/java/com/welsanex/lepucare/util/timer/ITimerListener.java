/*
 * Callback invoked by BaseTimerTask on the Timer's background thread at each scheduled tick.
 */
package com.welsanex.lepucare.util.timer;

public interface ITimerListener {
    void onTimer();
}
