/*
 * Always returns a new AllTempListFragment, whatever mType is.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment

import com.welsanex.lepucare.mvp.ui.fragment.AllTempListFragment

class TemperatureDataTypeInterface : BaseDataTypeInterface {
    override fun createFragment(mType: Int): Fragment {
        return AllTempListFragment.newInstance()
    }
}
