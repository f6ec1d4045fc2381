/*
 * Implements BaseDataTypeInterface by always returning a new AllFhrListFragment; the when has only
 * an else branch, so deviceType is ignored.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvp.ui.fragment.AllFhrListFragment

class FhrDataTypeInterface : BaseDataTypeInterface{
    override fun createFragment(deviceType: Int): Fragment {
        var fragment= when(deviceType){
            else -> {
                AllFhrListFragment.newInstance()
            }
        }
        return fragment
    }
}
