/*
 * Wraps one real-time weight reading and posts it to the default EventBus as a
 * BleBfsRealMeasureWeight event.
 */
package com.welsanex.lepucare.manager

import com.welsanex.lepucare.ble.util.BleBfsRealMeasureWeight

import org.greenrobot.eventbus.EventBus

/**
 * 通过EventBus发送实时测量的体重
 * @property weight Int
 */
private class BleBfsRealMeasureWeightSender(private val weight: Int) {
  fun execute() {
    EventBus.getDefault().post(BleBfsRealMeasureWeight(weight))
  }
}
