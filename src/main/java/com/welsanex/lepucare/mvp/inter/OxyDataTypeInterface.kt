/*
 * Implements BaseDataTypeInterface by returning a new AllOxyListFragment for every device type,
 * with the device code stored under "curModel" in its arguments.
 */
package com.welsanex.lepucare.mvp.inter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvp.ui.fragment.AllOxyListFragment

class OxyDataTypeInterface  : BaseDataTypeInterface {
    override fun createFragment(deviceType: Int): Fragment {
        var bundle = Bundle()
        bundle.putInt("curModel", deviceType)
        var fragment= when(deviceType){
            else -> {
                AllOxyListFragment.newInstance()
            }
        }
        // This replaces any arguments newInstance may have set, leaving only "curModel".
        fragment.arguments = bundle
        return fragment
    }
}
