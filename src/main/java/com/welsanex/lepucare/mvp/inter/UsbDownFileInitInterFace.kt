/*
 * Contract for turning a USB root UsbFile into a UsbFileBean, then filtering such a bean.
 */
package com.welsanex.lepucare.mvp.inter

import com.github.mjdev.libaums.fs.UsbFile
import com.welsanex.lepucare.mvvm.data.UsbFileBean

interface UsbDownFileInitInterFace {


    fun OTGFileList(root: UsbFile): UsbFileBean
    fun filterFileList(root: UsbFileBean): UsbFileBean
}
