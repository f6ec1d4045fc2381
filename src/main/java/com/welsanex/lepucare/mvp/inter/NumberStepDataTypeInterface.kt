/*
 * Implements BaseDataTypeInterface by always returning a new NumberStepListFragment; the single
 * else branch means deviceType is not consulted.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvvm.ui.fragment.NumberStepListFragment

class NumberStepDataTypeInterface  : BaseDataTypeInterface {
    override fun createFragment(deviceType: Int): Fragment {
        var fragment= when(deviceType){
            else -> {
                NumberStepListFragment.newInstance()
            }
        }
        return fragment
    }
}
