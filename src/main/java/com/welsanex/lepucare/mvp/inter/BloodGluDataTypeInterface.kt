/*
 * Ignores the device type and returns a new blood-glucose list fragment on every call.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvvm.ui.fragment.AllBloodGluListFragment

class BloodGluDataTypeInterface : BaseDataTypeInterface {
    override fun createFragment(deviceType: Int): Fragment {
        val greyFragment1: Fragment = AllBloodGluListFragment.newInstance()
        return greyFragment1
    }
}
