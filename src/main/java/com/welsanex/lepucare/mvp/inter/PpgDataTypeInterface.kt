/*
 * Supplies the pulse rate data type with its list fragment, whatever the device type is.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvvm.ui.fragment.PpgListFragment

/**
 * 脉率是那个数据类型的接口--变量：dataType加Interface
 */
class PpgDataTypeInterface : BaseDataTypeInterface {
    override fun createFragment(deviceType: Int): Fragment {
        return PpgListFragment.newInstance()
    }
}
