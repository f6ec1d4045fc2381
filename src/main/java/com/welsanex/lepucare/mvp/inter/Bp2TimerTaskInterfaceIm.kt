/*
 * Starts the base timers with a 41 ms period and a 500 ms delay. computePeriod shortens the period
 * as DataController.ekgvalues grows; for example, 200 buffered values give 17 ms.
 */
package com.welsanex.lepucare.mvp.inter

import com.evvelor.lib.duoek.utils.DataController

open class Bp2TimerTaskInterfaceIm:BaseTimerTaskInterfaceIm() ,TimerTaskInterface{

    override fun start() {
        configure(41,500L, 18,22)
        super.startTimers()
    }

    override fun stop() {
        super.reset()
    }

    override fun computePeriod(): Int {
        return when {
            DataController.ekgvalues.size > 250 -> 15
            DataController.ekgvalues.size > 150 -> 17
            DataController.ekgvalues.size > 75 -> 20
            else -> 22
        }
    }


}
