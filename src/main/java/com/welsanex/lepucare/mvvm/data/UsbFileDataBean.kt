/*
 * Pairs one libaums USB file with a Long maxSize in one immutable value.
 */
package com.welsanex.lepucare.mvvm.data

import com.github.mjdev.libaums.fs.UsbFile

data class UsbFileDataBean(val usbFile: UsbFile,
                           val maxSize: Long)
