/*
 * Converts a waveform file between bytes and fields: a 138-byte header followed by unsigned
 * samples. The two-argument constructor decodes it, choosing either a version-3 layout with a
 * variable sample width or an older layout with two-byte fields and samples. toByteArray rebuilds
 * the same layout after recomputing several fields. Parser and writer share fixed offsets, so a
 * field added to one must be added to the other, with the reserved padding shrunk to keep samples
 * at byte 138.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.bytesToLongLE
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.intToFourBytes
import com.welsanex.blepro.utils.intToThreeBytes
import com.welsanex.blepro.utils.intToTwoBytes
import java.util.Date

class PpgFile {

    val modeA = 0x01    // 模式A仅主动获取
    val modeB = 0x02    // 模式B导入外来数据

    val flagA = 0x01    // 有效数据V1
    val flagB = 0x02    // 有效数据V2

    var fileName = ""
    var fileVersion = 3
    var fileType = 7
    /**
     * It is written as given, but the parser only stores it and always takes samples from byte
     * 138.
     */
    var configSize = 0X0080

    var sampleTime = 0L
    var sampleRate = 150
    /**
     * The version-3 parser derives this from accuracy and toByteArray derives accuracy from it, so
     * the two stay paired.
     */
    var sampleWidth = 4
    var sampleSize = 0
    var leadSize = 1
    var leadConfig = arrayOf(0,0,0,0)
    var waveConfig = arrayOf(0,0,0,0)
    var accuracy = 0
    var maxValue = 0
    var baseline = 0
    var deviceType = 0
    var sn = ""

    var sampleIntsData = intArrayOf()

    constructor()

    /**
     * Header fields sit at fixed offsets ending at byte 79 in version 3, or at byte 73 otherwise.
     */
    constructor(fileName: String, bytes: ByteArray) {
        this.fileName = fileName
        fileVersion = ByteUtils.toUnsignedInt(bytes[0])
        fileType = ByteUtils.toUnsignedInt(bytes[1])
        configSize = bytesToUnsignedInt(bytes.copyOfRange(10,12))
        val sampleTimeStr = bytesToLongLE(bytes.copyOfRange(12,16))
        val now = DateUtil.nowMillis()
        // The file holds the device's local wall-clock seconds; less the zone offset they are epoch
        // seconds.
        sampleTime = sampleTimeStr - now/1000
        sampleRate = bytesToUnsignedInt(bytes.copyOfRange(16,18))
        sampleSize = bytesToUnsignedInt(bytes.copyOfRange(18,22))
        leadSize = ByteUtils.toUnsignedInt(bytes[22])
        leadConfig[0] = ByteUtils.toUnsignedInt(bytes[23])
        leadConfig[1] = ByteUtils.toUnsignedInt(bytes[24])
        leadConfig[2] = ByteUtils.toUnsignedInt(bytes[25])
        leadConfig[3] = ByteUtils.toUnsignedInt(bytes[26])
        waveConfig[0] = bytesToUnsignedInt(bytes.copyOfRange(27,29))
        waveConfig[1] = bytesToUnsignedInt(bytes.copyOfRange(29,31))
        waveConfig[2] = bytesToUnsignedInt(bytes.copyOfRange(31,33))
        waveConfig[3] = bytesToUnsignedInt(bytes.copyOfRange(33,35))

        if (fileVersion == 3) {
            accuracy = bytesToUnsignedInt(bytes.copyOfRange(35, 39))
            maxValue = bytesToUnsignedInt(bytes.copyOfRange(39, 43))
            baseline = bytesToUnsignedInt(bytes.copyOfRange(43, 47))
            deviceType = ByteUtils.toUnsignedInt(bytes[47])
            sn = HexString.trimStr(String(bytes.copyOfRange(48, 80)))

            // Mirrors the values toByteArray writes: 65535 selects two-byte samples, 16777215
            // three-byte samples, and any unlisted value one byte.
            sampleWidth = when (accuracy) {
                -1 -> 4
                16777215 -> 3
                65535 -> 2
                else -> 1
            }
            // A trailing part shorter than one sample is dropped, so 1039 bytes at width 3 give
            // (1039 - 138) / 3 = 300 samples.
            val dataSize = (bytes.size - 10 - 128) / sampleWidth
            sampleIntsData = IntArray(dataSize)
            var start = 138
            var end: Int
            for (index in 0 until dataSize) {
                end = start + sampleWidth
                sampleIntsData[index] = bytesToUnsignedInt(bytes.copyOfRange(start, end))
                start += sampleWidth
            }
        } else {
            accuracy = bytesToUnsignedInt(bytes.copyOfRange(35,37))
            maxValue = bytesToUnsignedInt(bytes.copyOfRange(37,39))
            baseline = bytesToUnsignedInt(bytes.copyOfRange(39,41))
            deviceType = ByteUtils.toUnsignedInt(bytes[41])
            sn = HexString.trimStr(String(bytes.copyOfRange(42, 74)))

            // Older versions always use two-byte samples, so 338 bytes yield (338 - 138) / 2 = 100
            // samples.
            val dataSize = (bytes.size - 10 - 128) / 2
            sampleIntsData = IntArray(dataSize)

            var start = 74 + 64
            var end: Int
            for (index in 0 until dataSize) {
                end = start + 2
                sampleIntsData[index] = bytesToUnsignedInt(bytes.copyOfRange(start, end))
                start += 2
            }
        }

    }
    
    /**
     * Before writing, it overwrites sampleSize, the waveConfig entries for leads in mode A or B,
     * accuracy and maxValue, so calling it changes what toString reports.
     */
    fun toByteArray(): ByteArray {
        // This is integer division, so 301 samples over 2 leads give 150 while every sample is
        // still written; a leadSize of 0 throws.
        sampleSize = sampleIntsData.size / leadSize

        // leadConfig and waveConfig have four slots, so a leadSize above 4 throws.
        for (i in 0 until leadSize) {
            when(leadConfig[i]) {
                modeA -> waveConfig[i] = 0x03AC
                modeB -> waveConfig[i] = 0x0294
            }
        }

        // For widths 2 and 3, these are the exact values the version-3 parser maps back to the
        // same width.
        when(sampleWidth) {
            4 -> {
                accuracy = 0XFFFFFFFF.toInt()
                maxValue = 0XFFFFFFFF.toInt()
            }
            3 -> {
                accuracy = 0X00FFFFFF
                maxValue = 0X00FFFFFF
            }
            2 -> {
                accuracy = 0xFFFF
                maxValue = 0X0000FFFF
            }
            else -> {
                accuracy = 0xFF
                maxValue = 0x0000FF
            }
        }
        // A serial whose encoded form exceeds 32 bytes makes arraycopy throw; shorter ones are
        // zero-padded.
        val sn8 = ByteArray(32)
        System.arraycopy(sn.toByteArray(), 0, sn8, 0, sn.toByteArray().size)

        // The first ten bytes bring the offset to 10; config size, time, rate and sample count
        // then put the lead count at 22, and the lead and wave entries end at 35, matching the
        // parser.
        var data = byteArrayOf(fileVersion.toByte())
            .plus(fileType.toByte())
            .plus(ByteArray(8)) // 预留字节
            .plus(intToTwoBytes(configSize))
            .plus(ByteUtils.int4Bytes(sampleTime))
            .plus(intToTwoBytes(sampleRate))
            .plus(intToFourBytes(sampleSize))
            .plus(leadSize.toByte())
        leadConfig.forEach {
            data = data.plus(it.toByte())
        }
        waveConfig.forEach {
            data = data.plus(intToTwoBytes(it))
        }

        // 13 bytes of fields, 32 of serial and 58 reserved bring the samples to byte 138.
        if (fileVersion == 3) {
            data = data.plus(intToFourBytes(accuracy))
                .plus(intToFourBytes(maxValue))
                .plus(intToFourBytes(baseline))
                .plus(deviceType.toByte())
                .plus(sn8)
                .plus(ByteArray(58)) // 预留字节
            sampleIntsData.forEach {
                data = when(sampleWidth) {
                    4 -> data.plus(intToFourBytes(it))
                    3 -> data.plus(intToThreeBytes(it))
                    2 -> data.plus(intToTwoBytes(it))
                    else -> data.plus(it.toByte())
                }
            }
        } else {
            // 7 bytes of fields, 32 of serial and 64 reserved likewise reach byte 138.
            data = data.plus(intToTwoBytes(accuracy))
                .plus(intToTwoBytes(maxValue))
                .plus(intToTwoBytes(baseline))
                .plus(deviceType.toByte())
                .plus(sn8)
                .plus(ByteArray(64)) // 预留字节
            sampleIntsData.forEach {
                data = data.plus(intToTwoBytes(it))
            }
        }

        return data
    }

    /**
     * The duration line divides by sampleRate, so a rate of 0 throws.
     */
    override fun toString(): String {
        return """
            PpgFile : 
            fileName : $fileName
            fileVersion : $fileVersion
            fileType : $fileType
            configSize : $configSize
            sampleTime : $sampleTime
            sampleTime : ${DateUtil.format(Date(sampleTime * 1000), "yyyy-MM-dd HH:mm:ss")}
            sampleRate : $sampleRate
            sampleSize : $sampleSize
            duration : ${sampleSize / sampleRate} 秒
            leadSize : $leadSize
            leadConfig : ${leadConfig.joinToString(",")}
            waveConfig : ${waveConfig.joinToString(",")}
            accuracy : $accuracy
            maxValue : $maxValue
            baseline : $baseline
            deviceType : $deviceType
            sn : $sn
            sampleIntsData.size : ${sampleIntsData.size}
        """.trimIndent()
    }
}
