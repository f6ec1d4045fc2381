/*
 * Starts and stops the base timers, and picks the timer period from how many ECG values
 * DataController holds.
 */
package com.welsanex.lepucare.mvp.inter

import com.evvelor.lib.duoek.utils.DataController

open class Er1TimerTaskInterfaceIm : BaseTimerTaskInterfaceIm(), TimerTaskInterface {
    override fun start() {
        super.startTimers()
    }

    override fun stop() {
        super.reset()
    }

    override fun computePeriod(): Int {
        val size = DataController.ekgvalues.size
        // From 101 to 199 values the base period is kept. At 200 or more it is 39, and at 100 or
        // fewer it is 41, unless the base period is 0.
        return if (size in 101..199) {
            getPeriod()
        } else if (getPeriod() != 0) {
            if (DataController.ekgvalues.size > 150) {
                39
            } else {
                41
            }
        } else {
            getPeriod()
        }
    }
}
