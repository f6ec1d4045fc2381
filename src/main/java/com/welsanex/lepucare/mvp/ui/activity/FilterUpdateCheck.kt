/*
 * Requests a fresh data sync that suits the current data type, then has the activity recheck its
 * fragment. checkUpdate picks its signal from the runtime interface of dataType: a BpmEvent or
 * named Event on the greenrobot EventBus, or a true Boolean on a named LiveEventBus channel. Any
 * type that matches no branch falls through to the generic sync_data channel.
 */
package com.welsanex.lepucare.mvp.ui.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.mvp.inter.BaseDataTypeInterface
import com.welsanex.lepucare.mvp.inter.BloodGluDataTypeInterface
import com.welsanex.lepucare.mvp.inter.BodyFatTypeInterface
import com.welsanex.lepucare.mvp.inter.BpDataTypeInterface
import com.welsanex.lepucare.mvp.inter.FatigueLevelTypeInterface
import com.welsanex.lepucare.mvp.inter.FhrDataTypeInterface
import com.welsanex.lepucare.mvp.inter.HeartRateTypeInterface
import com.welsanex.lepucare.mvp.inter.NumberStepDataTypeInterface
import com.welsanex.lepucare.mvp.inter.OxyDataTypeInterface
import com.welsanex.lepucare.mvp.inter.SleepTypeInterface
import com.welsanex.lepucare.mvp.inter.TemperatureDataTypeInterface
import com.welsanex.lepucare.mvp.inter.W20SportDataTypeInterface
import org.greenrobot.eventbus.EventBus

class FilterUpdateCheck(private val dataType: BaseDataTypeInterface,
                        private val activity: MainActivity): MainActivity.UpdateCheckFragment {
    override fun checkUpdate() {

        // Branches are tested top to bottom, so an object implementing several of these interfaces
        // takes only the first match; reordering them changes which channel fires.
        when (dataType) {
            // blood pressure event of type 5 with an empty payload
            is BpDataTypeInterface -> EventBus.getDefault().post(
                BpmEvent(5, 0.toByte(), HashMap<String, Any>())
            )
            is OxyDataTypeInterface -> LiveEventBus.get<Boolean>("oxy_get_data").post(true)
            is FatigueLevelTypeInterface -> {
                // Fatigue, sleep and heart rate all post the same three completion flags, so any
                // of these three types notifies the listeners of all three.
                LiveEventBus.get<Boolean>("sync_fatigue_Complete").post(true)
                LiveEventBus.get<Boolean>("sync_sleep_Complete").post(true)
                LiveEventBus.get<Boolean>("sync_Hr_Complete").post(true)
            }
            is SleepTypeInterface -> {
                LiveEventBus.get<Boolean>("sync_fatigue_Complete").post(true)
                LiveEventBus.get<Boolean>("sync_sleep_Complete").post(true)
                LiveEventBus.get<Boolean>("sync_Hr_Complete").post(true)
            }
            is HeartRateTypeInterface -> {
                LiveEventBus.get<Boolean>("sync_fatigue_Complete").post(true)
                LiveEventBus.get<Boolean>("sync_sleep_Complete").post(true)
                LiveEventBus.get<Boolean>("sync_Hr_Complete").post(true)
            }
            is BodyFatTypeInterface -> {
                // Body fat goes through the greenrobot EventBus as a named Event rather than
                // LiveEventBus, so only subscribers on that bus see it.
                EventBus.getDefault().post(Event("synFatScaleData"))
            }
            is FhrDataTypeInterface -> LiveEventBus.get<Boolean>("sync_fhr_data").post(true)
            is TemperatureDataTypeInterface -> LiveEventBus.get<Boolean>("sync_temp_data").post(true)
            is BloodGluDataTypeInterface -> LiveEventBus.get<Boolean>("sync_blood_glu_data").post(true)
            is W20SportDataTypeInterface -> LiveEventBus.get<Boolean>("sync_watch_sport_data").post(true)
            is NumberStepDataTypeInterface -> LiveEventBus.get<Boolean>("sync_number_step_data").post(true)
            else -> LiveEventBus.get<Boolean>("sync_data").post(true)
        }
        // Runs after the post whichever branch was taken, including the fallback.
        activity.checkFragment()
    }
}
