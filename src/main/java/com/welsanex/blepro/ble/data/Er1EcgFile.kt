/*
 * Splits a byte buffer into a version byte, a variable-length wave block and a 20-byte trailer,
 * all read once at construction.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toUInt

class Er1EcgFile(
    val bytes : ByteArray
) {

    var fileVersion = ByteUtils.byte2UInt(bytes[0])
    var recordingTime: Int
    var dataCrc: Int
    var magic: Int
    var waveData : ByteArray

    init {
        var index = 10
        // Wave data runs from offset 10 to 20 bytes before the end, so a 130-byte file gives 100
        // wave bytes; under 30 bytes the range is invalid.
        waveData = bytes.copyOfRange(index, index + bytes.size - 10 - 20)
        index += waveData.size
        recordingTime = bytes.copyOfRange(index, index + 4).toUInt()
        index += 4
        dataCrc = bytes.copyOfRange(index, index + 2).toUInt()
        // skip the 2 CRC bytes and 10 reserved bytes
        index += 12

        // Magic takes the final 4 bytes of the buffer.
        magic = bytes.copyOfRange(index, index + 4).toUInt()
    }

    override fun toString(): String {
        return """
            Er1EcgFile : 
            fileVersion : $fileVersion
            recordingTime : $recordingTime
            dataCrc : $dataCrc
            magic : $magic
            waveData.size : ${waveData.size}
        """.trimIndent()
    }
}
