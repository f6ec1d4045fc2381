/*
 * Builds the fatigue-level screen: every device type gets a WatchFatigueLevelFragment whose
 * arguments carry the default filter start and end times from HrDataFilterBean.Defaults.
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvp.model.HrDataFilterBean
import com.welsanex.lepucare.mvp.ui.fragment.WatchFatigueLevelFragment

class FatigueLevelTypeInterface : BaseDataTypeInterface{
    override fun createFragment(deviceType: Int): Fragment {
        // Both branches are identical, so deviceType does not change the result.
        var fragment= when(deviceType){
            1, 2->{
                val arg = Bundle()
                // Index 0 is used as the start and index 1 as the end, so getFilterDate must
                // return at least two entries.
                val dateTime = HrDataFilterBean.Defaults.getFilterDate()
                arg.putString("key_filter_start_time", dateTime[0])
                arg.putString("key_filter_end_time", dateTime[1])
                WatchFatigueLevelFragment.newInstance(arg)
            }
            else -> {
                val arg = Bundle()
                val dateTime = HrDataFilterBean.Defaults.getFilterDate()
                arg.putString("key_filter_start_time", dateTime[0])
                arg.putString("key_filter_end_time", dateTime[1])
                WatchFatigueLevelFragment.newInstance(arg)
            }
        }
        return fragment
    }
}
