/*
 * Handles framing, the command timeout and the read state for the Lepu-protocol devices, while
 * each subclass supplies the tag, the reply handler and the read-command sender. Received bytes go
 * through hasResponse, which cuts out each checked frame, stops the timer when the frame's cmd is
 * the one sent last, and hands the frame to onResponse. A file read runs as a chain: startRead
 * asks for the start, and the subclass passes each reply to onReadReply. onReadReply stores the
 * data and picks the next command through requestRead until it calls readComplete or readError.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.download.DownloadHelper
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.appendBytes
import com.welsanex.blepro.utils.toIntLE
import kotlin.experimental.inv

/**
 * The link of the devices on the Lepu protocol (ER1, DuoEK / ER2, ER3, the BP2 family): connecting,
 * setting the clock as soon as the link is up, cutting the replies (0xA5, cmd, ~cmd, type 1 = ok,
 * number, length 2 LE, payload, CRC-8) out of what the device sends, a 3 s timeout for the commands
 * sent with [send], and reading a file (0xF2 start: answers the size, 0xF3 data from an offset,
 * 0xF4 end) into the download cache, going on from what an interrupted read kept.
 */
abstract class LepodBleInterface(model: Int) : BleInterface(model) {
    protected abstract val tag: String

    protected var userId = ""
    protected var fileName = ""
    protected var fileSize = 0
    protected var fileData = ByteArray(0)

    /**
     * The timer runs on the main looper. Only one timeout is pending at a time, because each send
     * cancels the one before.
     */
    private val timeout = Handler(Looper.getMainLooper())
    /**
     * Runs only when no frame carrying curCmd reached hasResponse in time. It posts the cmd and
     * hands it to onTimedOut before clearing curCmd, so the subclass still sees which command
     * failed.
     */
    private val onTimeout = Runnable {
        LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").post(curCmd)
        LepuBleLog.debug(tag, "model:$model cmd $curCmd timed out")
        onTimedOut(curCmd)
        curCmd = -1
    }

    /**
     * This is the default manager factory. initManager passes it as a reference, so a subclass
     * that overrides it gets its own manager on each connect.
     */
    protected open fun newManager(context: Context): LpBleManager = Er1BleManager(context)

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) =
        connect(context, device, isUpdater, this::newManager)

    /** The device's clock is set as soon as the link is up; the bind screens wait for that answer. */
    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        // The clock is not set on connections made with isUpdater.
        if (!manager.isUpdater) syncTime()
    }

    /** Sends command cmd; when no answer comes in 3 s the timeout is posted. */
    protected fun send(cmd: Int, frame: ByteArray) {
        // A new send replaces curCmd. A reply still owed to an earlier command then no longer
        // stops the timer, and the earlier command is never reported as timed out.
        curCmd = cmd
        timeout.removeCallbacks(onTimeout)
        timeout.postDelayed(onTimeout, 3000)
        sendCmd(frame)
    }

    protected open fun onTimedOut(cmd: Int) {}

    protected fun postError(cmd: Int, type: Int) =
        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
            it.model = model
            it.cmd = cmd
            it.type = type
        })

    protected abstract fun onResponse(response: LepodBleResponse.BleResponse)

    /** A frame whose CRC doesn't match is an error of type 2. */
    protected open fun onBadFrame(frame: ByteArray) = postError(frame[1].toInt() and 0xFF, 2)

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0..bytes.size - 8) {
            if (bytes[i] != 0xA5.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            // Seven header bytes and the CRC make 8. A payload length of 20 (0x14 0x00) gives a
            // frame from i to i + 28.
            val end = i + 8 + toIntLE(bytes.copyOfRange(i + 5, i + 7))
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() == BleCRC.calCRC8(frame)) {
                // Frames for other commands are still passed to onResponse but leave the timer
                // running.
                if (frame[1].toInt() and 0xFF == curCmd) {
                    timeout.removeCallbacks(onTimeout)
                    curCmd = -1
                }
                onResponse(LepodBleResponse.BleResponse(frame))
            } else {
                // The bad frame is still consumed, and the scan goes on after it.
                onBadFrame(frame)
            }
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    override fun dealReadFile(userId: String, fileName: String) {
        // A fresh read first drops what an earlier read of this file left in the cache, then
        // starts from offset 0.
        DownloadHelper.clearFile(model, userId, fileName.trim(), "dat")
        startRead(userId, fileName, ByteArray(0))
    }

    /** Goes on from the bytes kept by an interrupted read. */
    override fun dealContinueRF(userId: String, fileName: String) {
        startRead(userId, fileName, DownloadHelper.loadFileData(model, userId, fileName.trim()))
    }

    private fun startRead(userId: String, fileName: String, kept: ByteArray) {
        this.userId = userId
        this.fileName = fileName.trim()
        fileData = kept
        // offset starts at the kept length, so the device is asked from there. The start reply
        // alone decides whether anything is left to fetch.
        offset = kept.size
        // fileSize is cleared so that an end reply without a good start reply counts as an error.
        fileSize = 0
        requestRead(READ_START)
    }

    /** Sends the read command cmd for [fileName] at [offset]. */
    protected open fun requestRead(cmd: Int) {}

    protected open fun readProgress() {}

    protected open fun readComplete() {}

    protected open fun readError() {}

    /** The answers to the read commands; false when cmd is not one of them. */
    protected fun onReadReply(cmd: Int, ok: Boolean, content: ByteArray): Boolean {
        when (cmd) {
            READ_START -> {
                // The first four content bytes give the size, little-endian. A failed or short
                // reply gives 0, which ends the read through readError.
                fileSize = if (ok && content.size >= 4) toIntLE(content.copyOfRange(0, 4)) else 0
                when {
                    fileSize <= 0 -> readError()
                    // The kept bytes already cover the file, so no data is asked for.
                    offset >= fileSize -> requestRead(READ_END)
                    else -> requestRead(READ_DATA)
                }
            }
            READ_DATA -> {
                // A failed or empty chunk stops the read. offset is not advanced, so the cache
                // keeps only the chunks before it.
                if (!ok || content.isEmpty()) {
                    readError()
                    return true
                }
                // Each chunk goes to memory and to the cache file before the next request. With a
                // size of 1000 and chunks of 512 and 488, offset 512 asks for more data, and
                // offset 1000 asks for the end.
                fileData = appendBytes(fileData, content)
                offset += content.size
                DownloadHelper.appendFileData(model, userId, fileName, "dat", content)
                readProgress()
                requestRead(if (offset < fileSize) READ_DATA else READ_END)
            }
            READ_END -> {
                // The finished file stays in the model's raw folder: the app keeps it as the record's raw file.
                if (fileSize > 0 && offset >= fileSize) {
                    readComplete()
                } else {
                    readError()
                }
            }
            else -> return false
        }
        return true
    }

    companion object {
        const val READ_START = 0xF2
        const val READ_DATA = 0xF3
        const val READ_END = 0xF4
    }
}
