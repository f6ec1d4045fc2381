/*
 * Drives a BLE device through a one-command-at-a-time request and reply protocol: each send stores
 * the command in curCmd and starts a 3-second timer, and every sending method refuses to send
 * while curCmd is not -1. Incoming notification bytes pass through hasResponse, which cuts them
 * into checksummed 0x55 frames or A5 5A frames and hands each one to onResponseReceived. That
 * handler matches the reply against curCmd, calls cancelCmd, and then either chains the next
 * command or posts the result on a LiveEventBus topic. The chains are ping to time sync, file open
 * to chunked reads to file end, and write start to content to end. Downloads keep their progress
 * in offset, fileSize and curFileData across these round trips.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.CountDownTimer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_GET_INFO_LIST
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_INFO
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_PARA_SYNC
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_PING
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_READING_FILE
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_READ_CONTENT
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_READ_END
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_READ_FILE
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_READ_FILE_END
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_READ_START
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_RT_DATA
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_WRITE_CONTENT
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_WRITE_END
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.CMD_WRITE_START
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.BleResponse
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.DeviceInfo
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.EcgFile
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.ListFile
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse.RtData
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.download.DownloadHelper
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.appendBytes
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToHexString
import com.welsanex.blepro.utils.bytesToUnsignedInt
import kotlin.ExperimentalUnsignedTypes
import kotlin.experimental.inv

class CheckmeLpBleInterface(model: Int) : BleInterface(model) {
    private val logTag = "CheckmeLpBleInterface"

    init {
        // A live frame's length is one byte: asked twice a second, it holds the 125 Hz wave.
        rtDelayMillis = 500
    }

    /**
     * Keeps the existing manager only when it is already initialized and still bound to a device;
     * otherwise it builds a new OxyBleManager. The updater flag, connection observer and interface
     * back-reference are set before connect, so callbacks from the connection reach this object.
     * The connect request uses no auto-connect, a 10000 ms timeout and 3 retries 100 ms apart, and
     * it is queued rather than run inline.
     */
    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        if (isManagerInitialized) {
            if (manager.bluetoothDevice == null) {
                manager = OxyBleManager(context)
                LepuBleLog.debug(logTag, "isManagerInitialized, manager.bluetoothDevice == null")
                LepuBleLog.debug(logTag, "isManagerInitialized, manager.create done")
            } else {
                LepuBleLog.debug(logTag, "isManagerInitialized, manager.bluetoothDevice != null")
            }
        } else {
            manager = OxyBleManager(context)
            LepuBleLog.debug(logTag, "!isManagerInitialized, manager.create done")
        }
        manager.setIsUpdater(isUpdater)
        manager.setConnectionObserver(this)
        manager.setBleInterface(this)
        manager.connect(device)
            .useAutoConnect(false)
            .timeout(10000)
            .retry(3, 100)
            .done {
                LepuBleLog.debug(
                    logTag,
                    "manager.connect done"
                )
            }
            .enqueue()
    }

    override fun reset() {
        LepuBleLog.info(logTag, "reset Not yet implemented")
    }

    override fun factoryReset() {
        LepuBleLog.info(logTag, "factoryReset Not yet implemented")
    }

    override fun factoryResetAll() {
        LepuBleLog.info(logTag, "factoryResetAll Not yet implemented")
    }

    override fun getInfo() {
        sendCheckmeCmd(CMD_INFO)
        LepuBleLog.info(logTag, "getInfo")
    }

    override fun syncTime() {
        sendCheckmeCmd(CMD_PARA_SYNC)
        LepuBleLog.info(logTag, "syncTime")
    }

    /**
     * Goes through the same busy guard as every other command, so a live-data poll is silently
     * skipped while a file transfer holds curCmd.
     */
    override fun getRtData() {
        sendCheckmeCmd(CMD_RT_DATA)
    }

    /**
     * Starts a fresh download of 0rec.dat as list type 1. Zeroing offset makes the header handler
     * discard any stored copy instead of resuming. curUserId is not touched, so it keeps the value
     * set by the last dealReadFile.
     */
    override fun getFileList() {
        if (curCmd != -1) {
            LepuBleLog.debug(logTag, "busy: $CMD_READ_FILE${'$'}curCmd =>$curCmd")
            return
        }
        offset = 0
        curFileName = "0rec.dat"
        fileType = 1
        LepuBleLog.debug(logTag, "将要读取文件 $curFileName")
        val packet: ByteArray = CheckmeLpBleCmd.readFileStart(curFileName)
        sendCmd(packet)
        curCmd = CMD_READ_FILE
        cmdTimer.start()
        LepuBleLog.info(logTag, "getFileList")
    }

    /**
     * read file by index, // index 0: BPrec.dat  1: 0rec.dat
     */
    fun readFileList(index: Int) {
        if (curCmd != -1) {
            LepuBleLog.debug(logTag, "busy: $CMD_READ_FILE${'$'}curCmd =>$curCmd")
            return
        }
        offset = 0
        fileType = index
        // Any index other than 0 or 1 leaves curFileName as the previous transfer set it, while
        // fileType still takes the index.
        if (index == 0) {
            curFileName = "BPrec.dat"
        } else if(index == 1) {
            curFileName = "0rec.dat"
        }
        val packet: ByteArray = CheckmeLpBleCmd.readFileStart(curFileName)
        sendCmd(packet)
        curCmd = CMD_READ_FILE
        cmdTimer.start()
        LepuBleLog.info(logTag, "getFileList type:$index, curFileName:$curFileName")
    }

    /**
     * Sets fileType before delegating, so the later ListFile or EcgFile receives it. The busy
     * check is repeated here so that a refused call leaves fileType unchanged.
     */
    fun readFile(userId: String, fileName: String, fileType: Int) {
        if (curCmd != -1) {
            LepuBleLog.debug(logTag, "busy: $CMD_READ_FILE${'$'}curCmd =>$curCmd")
            return
        }
        this.fileType = fileType
        dealReadFile(userId, fileName)
    }

    /**
     * Unlike the list readers, this does not reset offset, so the value the last transfer left
     * behind decides in the header handler whether stored data is reused. Offset 0 always starts
     * over. Any other value keeps the stored file only if its size equals the reported file size.
     */
    override fun dealReadFile(userId: String, fileName: String) {
        if (curCmd != -1) {
            LepuBleLog.debug(logTag, "busy: $CMD_READ_FILE${'$'}curCmd =>$curCmd")
            return
        }
        curUserId = userId
        curFileName = fileName
        LepuBleLog.debug(logTag, "$userId 将要读取文件 $curFileName")
        val packet: ByteArray = CheckmeLpBleCmd.readFileStart(fileName)
        sendCmd(packet)
        curCmd = CMD_READ_FILE
        cmdTimer.start()
        LepuBleLog.info(logTag, "dealReadFile")
    }

    override fun dealContinueRF(userId: String, fileName: String) {
        LepuBleLog.info(logTag, "dealContinueRF Not yet implemented")
    }

    /**
     * Maps a command code to its packet, sends it, then records it in curCmd and starts the
     * timeout; an unknown code returns before sending and leaves curCmd as it was. CMD_READ_FILE
     * has no case because its open packet needs a file name and is built by the read-file methods.
     */
    fun sendCheckmeCmd(cmd: Int) {
        LepuBleLog.debug(logTag, "sendOxyCmd $cmd")
        if (curCmd != -1) {
            //ERROR
            LepuBleLog.debug(logTag, "busy: $cmd${'$'}curCmd =>$curCmd")
            return
        }
        val packet = when (cmd) {
            CMD_READ_START -> {
                CheckmeLpBleCmd.readListStart()
            }
            CMD_READ_CONTENT -> {
                CheckmeLpBleCmd.readListContent()
            }
            CMD_READ_END -> {
                CheckmeLpBleCmd.readListEnd()
            }
            CMD_READ_FILE_END -> {
                CheckmeLpBleCmd.readFileEnd()
            }
            CMD_READING_FILE -> {
                CheckmeLpBleCmd.readFileContent()
            }
            CMD_PARA_SYNC -> {
                CheckmeLpBleCmd.syncTime()
            }
            CMD_INFO -> {
                CheckmeLpBleCmd.getInfo()
            }
            CMD_PING -> {
                CheckmeLpBleCmd.ping()
            }
            CMD_RT_DATA -> {
                CheckmeLpBleCmd.getRtData()
            }
            CMD_GET_INFO_LIST -> {
                // Builds a delete request naming both record files, with 2 as the name count.
                CheckmeLpBleCmd.deleteFile(2, arrayOf("BPrec.dat", "0rec.dat"))
            }
            CMD_WRITE_START -> {
                val writeName = "0rec.dat".toByteArray()
                // The declared size of 10 matches the 10-byte body that CMD_WRITE_CONTENT sends
                // next.
                CheckmeLpBleCmd.writeFileStart(writeName, 10) // 10: fileSize
            }
            CMD_WRITE_CONTENT -> {
                val writeBody = byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 0, 0)
                CheckmeLpBleCmd.writeFileData(writeBody)
            }
            CMD_WRITE_END -> {
                CheckmeLpBleCmd.writeFileEnd()
            }
            else -> {
                return
            }
        }
        sendCmd(packet)
        curCmd = cmd
        cmdTimer.start()
    }

    /**
     * Handles one parsed frame. A 0x55 frame is a reply to curCmd and is dropped when no command
     * is pending; any other type is read as live data. Each branch calls cancelCmd first, which
     * stops the timeout and clears curCmd, so the chained sendCheckmeCmd call is not refused as
     * busy.
     */
    @ExperimentalUnsignedTypes
    fun onResponseReceived(response: BleResponse) {
        LepuBleLog.debug(logTag, "onResponseReceived curCmd: $curCmd, bytes: ${response.bytes.bytesToHex()}")
        if (response.type == 0x55) {
            // valueNotify
            if (curCmd == -1) {
                LepuBleLog.debug(logTag, "onResponseReceived curCmd:$curCmd")
                return
            }
            when (curCmd) {
                CMD_PING -> {

                    cancelCmd()
                    //cancel cmd.checkTimer and curCmd
                    LepuBleLog.debug(logTag, "model:$model, OXY_CMD_PING => success")
                    //发送时间同步
                    syncTime()
                }
                CMD_PARA_SYNC -> {
                    cancelCmd()
                    //cancel cmd.checkTimer and curCmd
                    LepuBleLog.debug(logTag, "model:$model, OXY_CMD_PARA_SYNC => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.set.time").post(InterfaceEvent(model, true))
                }
                CMD_INFO -> {
                    cancelCmd()
                    //cancel cmd.checkTimer and curCmd
                    val deviceInfo = DeviceInfo(response.content)
                    LepuBleLog.debug(logTag, "model:$model, OXY_CMD_INFO => success $deviceInfo")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.device.info").post(InterfaceEvent(model, deviceInfo))
                }
                CMD_READ_FILE -> {
                    //读文件头
                    cancelCmd()
                    //cancel cmd.checkTimer and curCmd
                    if (response.isSuccess) { //成功
                        // The header reply's content holds the file size. With offset 0, the
                        // stored copy is cleared and the download starts at byte 0. Otherwise the
                        // stored copy is kept only when it is non-empty and exactly fileSize long;
                        // in that case offset becomes fileSize and the next step is
                        // CMD_READ_FILE_END instead of another chunk.
                        fileSize = response.content.bytesToUnsignedInt()
                        var fileData = DownloadHelper.loadFileData(model, curUserId, curFileName)
                        if (offset == 0) {
                            fileData = byteArrayOf()
                            DownloadHelper.clearFile(model, curUserId, curFileName, "dat")
                        } else {
                            if (fileData.isEmpty() || fileData.size != fileSize) {
                                fileData = byteArrayOf()
                                DownloadHelper.clearFile(model, "", curFileName, "dat")
                            }
                        }
                        curFileData = fileData
                        offset = fileData.size
                        LepuBleLog.debug(
                            logTag,
                            "model:$model, 文件大小：$fileSize  文件名：$curFileName"
                        )
                        // A reported size of 0 also goes straight to CMD_READ_FILE_END, where the
                        // fileSize > 0 check turns it into an error event.
                        if (fileSize > 0 && offset < fileSize) {
                            sendCheckmeCmd(CMD_READING_FILE)
                        } else {
                            sendCheckmeCmd(CMD_READ_FILE_END)
                        }
                    } else { //失败
                        // A failed open sends nothing further. The error topic is chosen by name,
                        // with names containing .dat treated as list files.
                        if(curFileName.contains(".dat")){
                            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list.error").post(InterfaceEvent(model, true))
                        }else {
                            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.read.file.error").post(InterfaceEvent(model, true))
                        }
                        LepuBleLog.debug(
                            logTag,
                            "model:$model, 读文件失败：" + bytesToHexString(response.content)
                        )
                    }
                }
                CMD_READING_FILE -> {
                    //循环调用CMD_READING_FILE读文件
                    cancelCmd()
                    // offset grows by the frame's len field, not by the content size. Progress is
                    // an integer percent: 512 of 2048 bytes gives 100 * 512 / 2048 = 25.
                    curFileData = appendBytes(curFileData, response.content)
                    offset += response.len
                    // List files are kept only in memory; other files are also appended to stored
                    // data chunk by chunk, which is what a later open with a nonzero offset checks
                    // against.
                    if (curFileName.contains(".dat")) {
                        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list.progress").post(InterfaceEvent(model, 100 * offset / fileSize))
                    } else {
                        DownloadHelper.appendFileData(model, curUserId, curFileName, "dat", response.content)
                        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.reading.file.progress").post(InterfaceEvent(model, 100 * offset / fileSize))
                    }

                    LepuBleLog.debug(
                        logTag,
                        "model:$model, 读文件中：" + curFileName + "   => " + offset + " / " + fileSize + " " + 100 * offset / fileSize
                    )
                    // Chunks are requested one at a time until offset reaches or passes fileSize.
                    if (offset < fileSize) {
                        sendCheckmeCmd(CMD_READING_FILE)
                    } else {
                        sendCheckmeCmd(CMD_READ_FILE_END)
                    }
                }
                CMD_READ_FILE_END -> {
                    cancelCmd()
                    // 读文件结束调用 是否有错
                    LepuBleLog.debug(logTag, "model:$model, 读文件完成: $curFileName ==> $fileSize")
                    // Success needs offset to equal fileSize exactly, so a transfer that overran
                    // or stopped short goes to the error topic. List files are parsed as ListFile
                    // with fileType; other files are parsed as EcgFile with their name and
                    // fileType.
                    if (fileSize > 0 && offset == fileSize) {
                        if(curFileName.contains(".dat")){
                            val fileContent = ListFile(curFileData, fileType)
                            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list").post(InterfaceEvent(model, fileContent))
                            LepuBleLog.debug(logTag, "model:$model, ListContent : $fileContent")
                        }else {
                            val fileContent = EcgFile(curFileData, curFileName, fileType)
                            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.read.file.complete").post(InterfaceEvent(model, fileContent))
                            LepuBleLog.debug(logTag, "model:$model, FileContent : $fileContent")
                        }
                    } else {
                        if(curFileName.contains(".dat")) {
                            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list.error").post(InterfaceEvent(model, true))

                        }else{
                            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.read.file.error").post(InterfaceEvent(model, true))
                        }
                        LepuBleLog.debug(logTag, "model:$model,  curFile error!!")
                    }
                }
                // The write sequence runs start, content, end, and each step is sent only after
                // the previous reply has cleared curCmd.
                CMD_WRITE_START -> {
                    cancelCmd()
                    LepuBleLog.debug(logTag, "model:$model, OXY_CMD_WRITE_START")
                    sendCheckmeCmd(CMD_WRITE_CONTENT)
                }
                CMD_WRITE_CONTENT -> {
                    cancelCmd()
                    LepuBleLog.debug(logTag, "model:$model, OXY_CMD_WRITE_CONTENT")
                    sendCheckmeCmd(CMD_WRITE_END)
                }
                CMD_WRITE_END -> {
                    cancelCmd()
                    //cancel cmd.checkTimer and curCmd

                    LepuBleLog.debug(logTag, "model:$model, OXY_CMD_WRITE_END")
                }
                else -> {
                    cancelCmd()
                    //cancel cmd.checkTimer and curCmd
                }
            }
        } else {
            // response
            cancelCmd()
            //cancel cmd.checkTimer and curCmd
            val rtData = RtData(response.content)
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.rt.data").post(InterfaceEvent(model, rtData))
            LepuBleLog.debug(logTag, "model:$model, RtData : $rtData")
        }
    }

    /**
     * Scans a notification buffer for complete frames, handles the first good one, and recurses on
     * the bytes after it. It returns what remains unconsumed: the whole input when no complete
     * frame is found, or null when the last frame ends exactly at the buffer end. A buffer shorter
     * than 8 bytes comes back unchanged.
     */
    override fun hasResponse(receivedData: ByteArray?): ByteArray? {
         if (receivedData == null || receivedData.size < 8)
             return receivedData

        for(i in receivedData.indices) {
            // Reading a 0x55 header needs eight bytes from i, so the scan stops there; as a
            // result, an A5 5A frame that starts in the last 7 bytes is not seen.
            if (i + 7 >= receivedData.size)
                break

            // A 0x55 frame starts with 0x55 and a byte followed by its bitwise inverse. Bytes i+5
            // and i+6 give the content length, and 8 bytes are added for header and CRC, so a
            // length of 10 means an 18-byte frame. A frame that runs past the buffer is skipped
            // and the scan moves on by one byte.
            if (receivedData[i] == 0x55.toByte() && receivedData[i + 1] == receivedData[i + 2].inv()) {
                val headLen = 8 + receivedData.copyOfRange(i + 5, i + 7).bytesToUnsignedInt()
                val packEnd = i + headLen
                if(packEnd > receivedData.size)
                    continue

                val packet = receivedData.copyOfRange(i, packEnd)
                if (packet.size < 8)
                    continue

                // The CRC8 is computed over the packet and compared with its last byte. On a
                // mismatch, an error of type 2 is posted and scanning continues at the next byte
                // instead of returning.
                val checksum = BleCRC.calCRC8(packet)
                if (checksum != packet.last()) {
                    //checksum error
                    val checksumError = ResponseError()
                    checksumError.model = model
                    checksumError.cmd = curCmd
                    checksumError.type = 2
                    LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(checksumError)
                } else {
                    //checksum ok
                    onResponseReceived(BleResponse(packet))

                    return hasResponse(if (packEnd != receivedData.size) receivedData.copyOfRange(packEnd, receivedData.size) else null)
                }
            } else if (receivedData[i] == 0xa5.toByte() && receivedData[i+1] == 0x5a.toByte()) {
                // An A5 5A frame takes its total length from the single byte at i+2, counted from
                // the frame's first byte, and carries no checksum.
                val want = receivedData.copyOfRange(i + 2, i + 3).bytesToUnsignedInt()
                LepuBleLog.debug(logTag, "want bytes length: $want")
                val packEnd = i + want
                if(packEnd > receivedData.size)
                    continue

                val packet = receivedData.copyOfRange(i, packEnd)
                onResponseReceived(BleResponse(packet))

                return hasResponse(if (packEnd != receivedData.size) receivedData.copyOfRange(packEnd, receivedData.size) else null)
            }
        }
        return receivedData
    }

    /**
     * State of the current file transfer, carried across the header, chunk and end replies.
     */
    private var curUserId = ""
    private var curFileName = ""
    /**
     * Collects the downloaded chunks in memory until the end reply turns them into a ListFile or
     * EcgFile.
     */
    private var curFileData = ByteArray(0)
    private var fileSize = 0
    /**
     * Stays -1 until a read method sets it, and is passed to ListFile or EcgFile unchanged.
     */
    private var fileType = -1

    /**
     * One timeout serves whichever command is pending. If cancelCmd has not run within 3000 ms,
     * onFinish posts the pending code on the timeout topic and sets curCmd to -1 so that new
     * commands are accepted again.
     */
    private var cmdTimer = object : CountDownTimer(3000, 3000) {
        override fun onFinish() {
            LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").post(curCmd)
            curCmd = -1
            LepuBleLog.debug(logTag, "-------cmdTimer-onFinish------")
        }

        override fun onTick(millisUntilFinished: Long) {
            LepuBleLog.debug(logTag, "-------cmdTimer-onTick------")
        }
    }

    /**
     * Both steps are needed: clearing curCmd reopens the busy guard, and cancelling the timer
     * keeps a late timeout from clearing the next command's curCmd.
     */
    fun cancelCmd() {
        curCmd = -1
        cmdTimer.cancel()
    }
}
