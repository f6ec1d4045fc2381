/*
 * Pairs a list of libaums USB files with a flag for showing a dialog.
 */
package com.welsanex.lepucare.mvvm.data

import com.github.mjdev.libaums.fs.UsbFile

data class UsbFileBean(val usbFile: List<UsbFile>,
                       val isShowDialog:Boolean)
