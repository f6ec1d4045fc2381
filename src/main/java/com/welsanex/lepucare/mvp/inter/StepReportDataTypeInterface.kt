/*
 * Supplies the step report data type with a report list fragment, whatever the device type is.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment
import com.welsanex.lepucare.mvvm.ui.fragment.ReportListFragment

/**
 * 步数报告是那个数据类型的接口--变量：dataType加Interface
 */
class StepReportDataTypeInterface : BaseDataTypeInterface {
    override fun createFragment(deviceType: Int): Fragment {
       return ReportListFragment.create()
    }
}
