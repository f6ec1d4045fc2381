/*
 * Decodes a real-time waveform packet: byte 0 is the packet type, bytes 1 and 2 the sample count,
 * and the rest is split into two-byte samples on construction.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToShort
import com.welsanex.blepro.utils.bytesToUnsignedInt
import kotlin.collections.copyOfRange

class LpW30BleResponse {

    class RtWave(val bytes: ByteArray) {
        var packetType: Int
        var samplingNum: Int
        var waveBytes: ByteArray
        var waveShorts: ShortArray

        init {
            packetType = ByteUtils.toUnsignedInt(bytes[0])
            // Taken from the header and never compared with the number of samples actually
            // decoded.
            samplingNum = bytes.copyOfRange(1, 3).bytesToUnsignedInt()
            waveBytes = bytes.copyOfRange(3, bytes.size)
            // Integer division drops a trailing odd byte, e.g. 9 wave bytes give 4 shorts.
            waveShorts = ShortArray(waveBytes.size / 2)
            var i = 0
            for (k in waveShorts.indices) {
                // Indexing the original array at 3 + i reads the same bytes as waveBytes[i].
                waveShorts[k] = bytesToShort(bytes[3 + i], bytes[3 + i + 1])
                i+=2
            }
        }

        override fun toString(): String {
            return """
                RtWave : 
                samplingNum : $samplingNum
                waveShorts : ${waveShorts.size}
            """.trimIndent()
        }

    }


}
