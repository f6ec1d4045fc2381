/*
 * Contract for saving files from a libaums USB file system while emitting Int values through an
 * RxJava ObservableEmitter. It also selects data files for a device id, where null is allowed, and
 * accepts pause and cancel handles. saveFile may throw IOException or ParseException.
 */
package com.welsanex.lepucare.mvp.inter

import com.github.mjdev.libaums.fs.FileSystem
import com.github.mjdev.libaums.fs.UsbFile
import com.welsanex.lepucare.mvvm.data.UsbFileDataBean

import io.reactivex.ObservableEmitter

import java.io.IOException
import java.text.ParseException

interface UsbSaveFileInterface {

    @Throws(IOException::class, ParseException::class)
    fun saveFile(
        newFiles: UsbFile,
        emitter: ObservableEmitter<Int>,
        fileSystem: FileSystem
    )

    fun filterDataFiles(
        newFiles: UsbFile,
        mDeviceId: Int
    ): UsbFileDataBean?


    /**
     * 设置上传中断的接口
     */
    fun setPauseAndCancel(pause: Any, cancel: Any)
}
