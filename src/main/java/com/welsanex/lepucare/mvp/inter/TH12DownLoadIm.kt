/*
 * Copies Holter ECG recordings for the TH12 model from a USB drive into local storage. OTGFileList
 * picks the recording file from the drive root. filterDataFiles reads its header and drops
 * recordings whose start time is already stored. saveFile streams the rest in fixed-size blocks,
 * converts each through Th12BleFile, and writes a .dat and a .hea file named after the start time.
 * setData must run first, because it creates the USB helper and links pause and device close to
 * the activity lifecycle; saveFile polls the flags set by setPauseAndCancel between chunks.
 */
package com.welsanex.lepucare.mvp.inter

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.blankj.utilcode.util.LogUtils
import com.github.mjdev.libaums.fs.FileSystem
import com.github.mjdev.libaums.fs.UsbFile
import com.github.mjdev.libaums.fs.UsbFileInputStream
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Th12BleFile
import com.welsanex.lepucare.R
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvvm.data.UsbFileBean
import com.welsanex.lepucare.mvvm.data.UsbFileDataBean
import com.evvelor.lib.duoek.utils.RecordUtil

import io.reactivex.ObservableEmitter

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat

class TH12DownLoadIm : BaseDownLoadIm(), UsbSaveFileInterface, UsbDownFileInitInterFace {

    /**
     * Created in setData. filterDataFiles dereferences it with !!, so setData must run before that
     * method.
     */
    var usbDeviceIm: UsbDeviceCustomDownLoadIm? = null

    /**
     * Stored as Any but cast to Boolean in saveFile, so only Boolean values may be assigned. The
     * cancel object is also the lock for the cancel check.
     */
    var cancel: Any = false
    var pause: Any = false
    val FILE_NAME = "HolterECGData"
    /**
     * Header length in bytes as parsed by Th12BleFile; the ECG body starts right after it.
     */
    val BYTE_HEAD = 2901
    /**
     * Size of one block passed to processEcgData; the body is consumed in whole blocks only.
     */
    val BYTE_ECG = 9008

    override fun setData(context: FragmentActivity?, curModel: Int) {
        super.setData(context, curModel)
        usbDeviceIm = UsbDeviceCustomDownLoadIm()
        activity?.let { usbDeviceIm?.attachToActivity(it, this, this, 18) }
        // activity is dereferenced with !!, so super.setData must have set it. Pause and resume
        // toggle isPaused, and destroy closes the USB device.
        activity!!.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    isPaused = true
                }
                Lifecycle.Event.ON_RESUME -> {
                    isPaused = false
                }
                Lifecycle.Event.ON_DESTROY -> {
                    usbDeviceIm?.closeDevice()
                }
                else -> {}
            }
        })
    }

    /**
     * This model has no automatic download, so the call does nothing.
     */
    override fun autoDownLoad(context: FragmentActivity) {
    }

    /**
     * Progress is the count of bytes consumed so far, header included. An IOException goes to
     * onError, but a ParseException from an unparseable header date reaches the caller.
     */
    @Throws(IOException::class, ParseException::class)
    override fun saveFile(usbFile: UsbFile, emitter: ObservableEmitter<Int>, chunkSize: FileSystem) {
        val dir = RecordUtil.getRootDirectoryForContext(activity)
        if (!dir.isDirectory) {
            dir.mkdirs()
        }

        val inputStream = UsbFileInputStream(usbFile)
        var fileOutputStream: FileOutputStream? = null
        var time = 0
        try {
            val head = ByteArray(BYTE_HEAD)
            // The first read must yield at least BYTE_HEAD bytes, or the header copy below fails.
            val CHUNK_BUFFER_SIZE = chunkSize.chunkSize
            val chunkByte = ByteArray(CHUNK_BUFFER_SIZE)
            // lastLen is always below BYTE_ECG, so a full chunk appended after the leftover fits
            // in this buffer.
            val temp = ByteArray(chunkSize.chunkSize + BYTE_ECG)
            var lastLen = 0
            val th12: Th12BleFile = Th12BleFile()

            // 读取头部
            inputStream.read(chunkByte)
            System.arraycopy(chunkByte, 0, head, 0, BYTE_HEAD)
            th12.parseHeader(head)

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sdf.isLenient = false
            val startTime = sdf.parse(th12.getDateTime())
            // Both output files are named from the start time to the second, so a recording with
            // the same start second overwrites the earlier files.
            val fileName = SimpleDateFormat("yyyyMMddHHmmss").format(startTime)

            val dataFile = File(dir, "$fileName.dat")
            val heaFile = File(dir, "$fileName.hea")
            if (!dataFile.exists()) dataFile.createNewFile()
            if (!heaFile.exists()) heaFile.createNewFile()

            fileOutputStream = FileOutputStream(dataFile)

            time = BYTE_HEAD
            var offset = 0

            // Count of whole blocks the header declares; in the later chunks, writing stops once j
            // reaches it.
            val ecgTimeNum = th12.getEcgDataSize() / BYTE_ECG

            // 第一次填充缓存
            System.arraycopy(chunkByte, BYTE_HEAD, temp, offset, CHUNK_BUFFER_SIZE - BYTE_HEAD)
            // With a chunk size of 32768: 29867 body bytes give m = 3 blocks (27024 bytes) and a
            // leftover of 2843.
            val m = (CHUNK_BUFFER_SIZE - BYTE_HEAD) / BYTE_ECG
            lastLen = (CHUNK_BUFFER_SIZE - BYTE_HEAD) % BYTE_ECG

            var j = 0
            for (k in 0 until m) {
                val each = temp.copyOfRange(k * BYTE_ECG, (k + 1) * BYTE_ECG)
                fileOutputStream.write(th12.processEcgData(each))
                j += 1
                time += BYTE_ECG
                emitter.onNext(time)
            }

            // 移动剩余数据到缓存头部
            System.arraycopy(temp, m * BYTE_ECG, temp, 0, lastLen)

            // 第二次循环读取
            var len = inputStream.read(chunkByte)
            while (len != -1) {
                // 暂停时仍然检查取消
                do {
                    // While pause is true this spins and checks cancel on each pass. Cancelling
                    // completes the emitter and returns, so no .hea file is written, no record is
                    // stored, and the partial .dat remains.
                    synchronized(cancel) {
                        if (cancel as Boolean) {
                            emitter.onComplete()
                            return
                        }
                    }
                } while (pause as Boolean)

                System.arraycopy(chunkByte, 0, temp, lastLen, CHUNK_BUFFER_SIZE)
                // Continuing the example: 32768 + 2843 = 35611 gives n = 3 and a new leftover of
                // 8587.
                val n = (CHUNK_BUFFER_SIZE + lastLen) / BYTE_ECG
                lastLen = (CHUNK_BUFFER_SIZE + lastLen) % BYTE_ECG

                for (i in 0 until n) {
                    if (j < ecgTimeNum) {
                        val each = temp.copyOfRange(i * BYTE_ECG, (i + 1) * BYTE_ECG)
                        fileOutputStream.write(th12.processEcgData(each))
                        j += 1
                        time += BYTE_ECG
                        emitter.onNext(time)
                    }
                }

                System.arraycopy(temp, n * BYTE_ECG, temp, 0, lastLen)
                // Stops reading once every declared block is written, so trailing bytes in the
                // file are ignored.
                if (j >= ecgTimeNum) break
                len = inputStream.read(chunkByte)
            }

            val headData = th12.generateHeader(fileName)
            BufferedWriter(FileWriter(heaFile)).use { writer ->
                for (line in headData) {
                    writer.write(line)
                    writer.newLine()
                }
            }

            LogUtils.i("th12.getEcgTime()====${th12.getEcgTime()}")
            // The record is stored only after both files are complete, and then "sync_data" tells
            // listeners to refresh.
            RealmDataManager.upsertTh12Record(th12.getEcgTime(), th12.getDateTime())
            LiveEventBus.get<Any>("sync_data").post(true)
            emitter.onComplete()

        } catch (e: IOException) {
            e.printStackTrace()
            emitter.onError(e)
        } finally {
            // Runs on success, cancel and error alike, so both streams are closed in every case.
            inputStream.close()
            fileOutputStream?.close()
        }
    }

    /**
     * Keeps only plain files in the root named HolterECGData.dat. If listing throws, it returns
     * whatever was collected before the exception.
     */
    override fun OTGFileList(root: UsbFile): UsbFileBean {
        val newFiles: MutableList<UsbFile> = ArrayList()
        try {
            for (file in root.listFiles()) {
                LogUtils.i("OTGFileList==", file.name + file.absolutePath + file.lastModified())
                if (!file.isDirectory) {
                    LogUtils.i(this, "new file", file.name)
                    if (file.name == "HolterECGData.dat") newFiles.add(file)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return UsbFileBean(newFiles, false)
    }

    /**
     * Passes the list through unchanged.
     */
    override fun filterFileList(usbFile: UsbFileBean): UsbFileBean {
        return usbFile
    }

    /**
     * Reads only the header to decide whether the file is new. If the read throws, the exception
     * is printed and parsing goes on with the buffer as it stands.
     */
    override fun filterDataFiles(newFiles: UsbFile, chunkSize: Int): UsbFileDataBean? {
        val head = ByteArray(BYTE_HEAD)
        try {
            UsbFileInputStream(newFiles).use { inputStream ->
                inputStream.read(head)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val th12 = Th12BleFile()
        th12.parseHeader(head)
        th12.getDateTime()
        // Body size from the header, which becomes the bean's Long value.
        val ecgTime: Int = th12.getEcgDataSize()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.isLenient = false
        val startTime = th12.getDateTime()
        // If a record with this start time exists, the user is told, the helper is marked
        // complete, and null signals that the file is skipped.
        if (RealmDataManager.existsTh12Record(startTime)) {
            val context: Context = activity!!
            Toast.makeText(context, context.getString(R.string.com_repeat_data), Toast.LENGTH_LONG).show()
            usbDeviceIm!!.onDownloadComplete()
            return null
        } else {
            return UsbFileDataBean(newFiles, ecgTime.toLong())
        }
    }

    override fun downLoad(context: FragmentActivity?) {
        super.downLoad(context)
        // Runs the base download first, then asks the USB helper to check its stop state.
        usbDeviceIm?.checkRtStop()
    }

    /**
     * saveFile reads these values between chunks and casts them to Boolean.
     */
    override fun setPauseAndCancel(pause: Any, cancel: Any) {
        this.pause = pause
        this.cancel = cancel
    }
}
