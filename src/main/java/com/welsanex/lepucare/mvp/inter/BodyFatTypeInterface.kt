/*
 * Builds the body-fat main screen with a Bundle that holds the default filter start and end times,
 * taken from indexes 0 and 1 of OxyDataFilterBean.Defaults. Device types 4 and 10 take the same
 * path as every other type, so the result never depends on deviceType.
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvp.model.OxyDataFilterBean
import com.welsanex.lepucare.mvp.ui.activity.BodyFatMainFragment

class BodyFatTypeInterface : BaseDataTypeInterface {

    override fun createFragment(deviceType: Int): Fragment {
        val bundle = Bundle()
        val filterDate = OxyDataFilterBean.Defaults.getFilterDate()
        bundle.putString(
            "key_filter_start_time",
            filterDate[0]
        )
        bundle.putString(
            "key_filter_end_time",
            filterDate[1]
        )
        val thermometerMainFragment: Fragment = when(deviceType){
            4, 10-> {
                BodyFatMainFragment.newInstance(bundle)
            }
            else ->  BodyFatMainFragment.newInstance(bundle)
        }
        return thermometerMainFragment
    }
}
