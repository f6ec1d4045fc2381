/*
 * Parses an ECG file from its raw bytes: byte 0 is the version, byte 1 the type, bytes 2 to 5 a
 * timestamp, and every byte from offset 10 on is waveform data decoded into signed 16-bit samples.
 * All decoding runs during construction, first in the property initializers and then in init, so
 * content needs at least 10 bytes.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.bytesToUnsignedInt
import java.util.Date

class Bp3EcgFile(fileName: String, content: ByteArray, deviceName: String) {

    var content = content
    var fileName = fileName
    var deviceName = deviceName
    var fileVersion = ByteUtils.toUnsignedInt(content[0])
    var fileType = ByteUtils.toUnsignedInt(content[1])
    /**
     * Shifts the stored value by DateUtil.getTimeZoneOffset()/1000, and toString multiplies the
     * result by 1000 to build a Date, so it is held in seconds.
     */
    var timestamp = (bytesToUnsignedInt(content.copyOfRange(2, 6)).toLong() - DateUtil.getTimeZoneOffset()/1000)
    var waveBytes = content.copyOfRange(10, content.size)
    /**
     * Integer halving drops a trailing odd byte, so a 7-byte wave section yields 3 samples.
     */
    var waveShortData = ShortArray(waveBytes.size/2)
    var duration = 0

    init {
        for (i in waveShortData.indices) {
            waveShortData[i] = ByteUtils.bytesToSignedShort(waveBytes[(i*2)], waveBytes[(i*2)+1])
        }

        // Divides the byte count, not the sample count, by 250: 2500 wave bytes give 10, and any
        // remainder is discarded.
        duration = waveBytes.size / 250
    }

    override fun toString(): String {
        return """
            Bp3EcgFile:
            file name: $fileName
            file version: $fileVersion
            file type: $fileType
            duration: $duration
            timestamp: $timestamp
            time: ${DateUtil.stringFromDate(Date(timestamp*1000), "yyyy-MM-dd HH:mm:ss")}
            device name: $deviceName
            waveShortData.size: ${waveShortData.size}
            waveShortData: ${waveShortData.joinToString(",")}
        """.trimIndent()
    }
}
