/*
 * Ignores the device type and always returns a new AllEcgListFragment for the ECG record list.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment

/**
 * @Description 选择体征项目，生成对应的列表
 */
class EcgDataTypeInterface : BaseDataTypeInterface {
    override fun createFragment(deviceType: Int): Fragment {
        return AllEcgListFragment.newInstance()
    }

}
