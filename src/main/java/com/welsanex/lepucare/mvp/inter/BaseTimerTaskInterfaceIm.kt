/*
 * Runs two java.util.Timer loops for a live ECG display. The wave timer starts at once and repeats
 * every `period` ms: it takes five samples from DataController, replaces them with zeros unless
 * Constant.flagMode is 2, pushes them back and posts a dashboard refresh event. The second timer
 * waits `delay` ms, then keeps asking the subclass's computePeriod for a new period. Both timers
 * read period and delay only when they are scheduled, so configure must run before startTimers,
 * and a new period takes effect only when a timer is started again.
 */
package com.welsanex.lepucare.mvp.inter

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.mvp.model.BleDashEvent
import com.welsanex.utilpro.AlgorithmUtil
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.DataController
import java.util.Timer
import java.util.TimerTask

abstract class BaseTimerTaskInterfaceIm {
    protected var timer: Timer? = null
    protected var timerTask: TimerTask? = null
    protected var waveTimer: Timer? = null
    private var waveTimerTask: TimerTask? = null

    private var period = 43
    private var lastPeriod = 43
    var delay = 1000L

    var speedMax = 39
    var speedMin = 41

    fun getPeriod(): Int {
        return period
    }

    fun configure(periods: Int, watchTimerDelays: Long, periodSpeedMaxs: Int, periodSpeedMins: Int) {
        period = periods
        delay = watchTimerDelays
        speedMax = periodSpeedMaxs
        speedMin = periodSpeedMins
    }

    fun setLastPeriod(d: Int) {
        lastPeriod = d
    }

    fun setPeriod(c: Int) {
        period = c
    }

    fun startTimers() {
        startWaveTimer()
        startTimer(0)
    }

    fun startTimer(model: Int) {
        // Stops any earlier timer first, so a repeated start leaves only one tick loop running.
        stopTimer()

        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                setPeriod(computePeriod())
                setLastPeriod(getPeriod())
            }
        }

        // This is fixed-delay scheduling with the period value read here; later setPeriod calls do
        // not change this schedule.
        timer!!.schedule(timerTask, delay, period.toLong())
    }


    fun startWaveTimer() {
        stopWaveTimer()

        waveTimer = Timer()
        waveTimerTask = object : TimerTask() {
            override fun run() {
                var resampleData = DataController.getEcgbyLen(5)
                if (Constant.flagMode != 2) {
                    // other models only get a blank frame of the same length
                    if (resampleData == null || resampleData.isEmpty()) {
                        resampleData = FloatArray(0)
                    } else {
                        resampleData = FloatArray(resampleData.size)
                    }
                }
                // Runs on the Timer thread, so the push and the refresh event come from a
                // background thread on every tick, even when the frame is empty.
                DataController.pushEKG(resampleData)
                LiveEventBus.get<BleDashEvent>("com.welsanex.ble.dashboard.refresh").post(BleDashEvent())
            }

        }
        waveTimer!!.schedule(waveTimerTask, 0L, period.toLong())
    }


    abstract fun computePeriod(): Int

    fun reset() {
        stopTimer()
        stopWaveTimer()
        AlgorithmUtil.resetFilter()
    }

    fun stopTimer() {
        // The fields keep their cancelled objects after a stop, so the null checks only skip
        // timers that were never started.
        if (timerTask != null) {
            timerTask?.cancel()
        }
        if (timer != null) {
            timer?.cancel()
            timer?.purge()
        }
    }

    fun stopWaveTimer() {
        if (waveTimerTask != null) {
            waveTimerTask?.cancel()
        }
        if (waveTimer != null) {
            waveTimer?.cancel()
            waveTimer?.purge()
        }
    }

}
