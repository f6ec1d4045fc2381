/*
 * Plugs ER3 handling into the shared USB download flow: UsbDeviceCustomDownLoadIm drives the
 * device and calls back into this object to list, filter and save files. saveFile copies chunk by
 * chunk, reports the running byte count and obeys the pause and cancel flags set through
 * setPauseAndCancel. The copy's first and last bytes are then parsed for the duration stored in
 * Realm.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blankj.utilcode.util.LogUtils
import com.github.mjdev.libaums.fs.FileSystem
import com.github.mjdev.libaums.fs.UsbFile
import com.github.mjdev.libaums.fs.UsbFileInputStream
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Er3WaveFile
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvvm.data.UsbFileBean
import com.welsanex.lepucare.mvvm.data.UsbFileDataBean
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.readFirstBytes
import com.welsanex.lepucare.util.readLastBytes
import com.evvelor.lib.duoek.model.EcgRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.RecordUtil
import io.reactivex.ObservableEmitter
import java.io.File
import kotlinx.coroutines.runBlocking
import java.io.FileOutputStream
import java.io.IOException

/**
 * ER3（设备类型 35）经 OTG 读取设备里的 "W<时间>" 心电文件：只列出还没有本地记录的文件，
 * 拷贝到 ER3 目录（<userId>W<时间>.dat）后按文件首尾的时间写入 EcgRecord，再通知列表刷新。
 */
class Er3DownLoadIm(activity: FragmentActivity, model: Int) : BaseDownLoadIm(activity, model),
    UsbSaveFileInterface, UsbDownFileInitInterFace {

    private var usbDeviceIm: UsbDeviceCustomDownLoadIm? = null
    /**
     * Boxed Boolean flags that saveFile casts back to Boolean on every chunk, so setPauseAndCancel
     * must pass Booleans or copying throws ClassCastException.
     */
    private var cancel: Any = false
    private var pause: Any = false

    override fun addLiveDataObserver() {
        usbDeviceIm = UsbDeviceCustomDownLoadIm()
        // 35 is the device type given to the helper, and this object serves as both its save and
        // its init callback.
        usbDeviceIm?.attachToActivity(activity, this, this, 35)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // isPaused is a separate flag from pause; only ON_DESTROY touches the USB device,
                // closing it.
                Lifecycle.Event.ON_PAUSE -> isPaused = true
                Lifecycle.Event.ON_RESUME -> isPaused = false
                Lifecycle.Event.ON_DESTROY -> usbDeviceIm?.closeDevice()
                else -> {}
            }
        })
    }

    override fun downLoad(activity: FragmentActivity) {
        super.downLoad(activity)
        usbDeviceIm?.checkRtStop()
    }

    override fun OTGFileList(root: UsbFile): UsbFileBean {
        val newFiles: MutableList<UsbFile> = ArrayList()
        try {
            // Only top-level files are scanned; a name such as W123 is listed until a matching
            // record with creation time 123 exists.
            for (file in root.listFiles()) {
                if (!file.isDirectory && file.name.startsWith("W") && !isDownloaded(file.name)) newFiles.add(file)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return UsbFileBean(newFiles, false)
    }

    override fun filterFileList(usbFile: UsbFileBean): UsbFileBean = usbFile

    override fun filterDataFiles(newFiles: UsbFile, mDeviceId: Int): UsbFileDataBean? =
        UsbFileDataBean(newFiles, newFiles.length)

    @Throws(IOException::class)
    override fun saveFile(newFiles: UsbFile, emitter: ObservableEmitter<Int>, fileSystem: FileSystem) {
        val dir = RecordUtil.ensureDirectory(activity)
        if (!dir.isDirectory) dir.mkdirs()
        // replace drops every W, not only the first, so W123 becomes 123 and the copy is named
        // <userId>W123.dat.
        val ecgTime = newFiles.name.replace("W", "")
        val dest = File(dir, LoginUtil.getUserId() + "W" + ecgTime + ".dat")
        val buffer = ByteArray(fileSystem.chunkSize)
        var copied = 0
        UsbFileInputStream(newFiles).use { input ->
            FileOutputStream(dest).use { output ->
                var len = input.read(buffer)
                while (len != -1) {
                    // Cancel is checked before each chunk is written; on cancel the emitter
                    // completes and the method returns without parsing times or writing a record.
                    synchronized(cancel) {
                        if (cancel as Boolean) {
                            emitter.onComplete()
                            return
                        }
                    }
                    // Pausing sleeps the copying thread in 100 ms steps, so this must run off the
                    // main thread.
                    while (pause as Boolean) Thread.sleep(100)
                    output.write(buffer, 0, len)
                    copied += len
                    // onNext carries the running total: when each read fills a 4096-byte buffer, a
                    // 10000-byte file emits 4096, 8192 and 10000.
                    emitter.onNext(copied)
                    len = input.read(buffer)
                }
            }
        }
        // The first 10 bytes give the start time and the last 20 the end time; a null read skips
        // that parse, and runBlocking waits for each suspend read.
        val data = Er3WaveFile().apply {
            runBlocking { dest.readFirstBytes(10) }?.let { parseStartTime(it) }
            runBlocking { dest.readLastBytes(20) }?.let { parseEndTime(it) }
        }
        LogUtils.i("er3 file saved", dest.absolutePath)
        RealmDataManager.upsertEcgRecord(ecgTime, data.getRecordDuration(), LoginUtil.getUserId() + "W" + ecgTime)
        LiveEventBus.get<Boolean>("sync_data").post(true)
        emitter.onComplete()
    }

    override fun setPauseAndCancel(pause: Any, cancel: Any) {
        this.pause = pause
        this.cancel = cancel
    }

    /** Same check as a shared ER3 file: a record with this creation time already exists. */
    private fun isDownloaded(name: String): Boolean {
        // The Realm opened for this single query is closed before returning; only the null check
        // of the result is used afterwards.
        val realm = Constant.getRealm()
        val find = realm.where(EcgRecord::class.java)
            .equalTo("fileCreateTime", name.replace("W", ""))
            .equalTo("userID", Constant.getDeviceId()).findFirst()
        realm.close()
        return find != null
    }
}
