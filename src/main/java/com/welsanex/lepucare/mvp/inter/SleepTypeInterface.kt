/*
 * Supplies the sleep data type with a sleep fragment whose arguments hold the default filter start
 * and end times.
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvp.model.HrDataFilterBean
import com.welsanex.lepucare.mvp.ui.fragment.WatchSleepFragment

/**
 * 睡眠是那个数据类型的接口--变量：dataType加Interface
 */
class SleepTypeInterface : BaseDataTypeInterface {
    override fun createFragment(deviceType: Int): Fragment {
        val bundle = Bundle()
        // Index 0 holds the start time and index 1 holds the end time.
        val filterDate = HrDataFilterBean.Defaults.getFilterDate()
        bundle.putString("key_filter_start_time", filterDate[0])
        bundle.putString("key_filter_end_time", filterDate[1])
        // Both branches return the same fragment, so every device type gets the same arguments and
        // view.
        when (deviceType) {
            1,
            2,
            -> {
                return WatchSleepFragment.newInstance(bundle)
            }
            else -> {
                return WatchSleepFragment.newInstance(bundle)
            }
        }
    }
}
