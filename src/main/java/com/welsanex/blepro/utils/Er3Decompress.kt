package com.welsanex.blepro.utils

/**
 * Decoder of the ER3 wave file body: channels interleaved sample by sample, each sample one byte
 * holding the signed change from the channel's previous sample, or the escape byte 0x80 followed
 * by the sample itself (signed 16-bit LE). Channels start at 0. The state carries over between
 * calls, so a file may be fed in chunks, in order; only whole frames (one sample per channel)
 * are returned, a partial frame waits for the next chunk.
 */
class Er3Decompress(private val channels: Int) {
    private val last = IntArray(channels)
    private val frame = IntArray(channels)
    private var channel = 0
    private var escape = -1
    private var low = 0

    fun decompress(bytes: ByteArray): IntArray {
        val out = ArrayList<Int>()
        for (b in bytes) {
            val u = b.toInt() and 0xFF
            when (escape) {
                0 -> { low = u; escape = 1; continue }
                1 -> { escape = -1; put(((u shl 8) or low).toShort().toInt(), out) }
                else -> if (u == 0x80) escape = 0 else put(last[channel] + b.toInt(), out)
            }
        }
        return out.toIntArray()
    }

    private fun put(value: Int, out: MutableList<Int>) {
        last[channel] = value
        frame[channel] = value
        channel++
        if (channel == channels) {
            channel = 0
            for (v in frame) out.add(v)
        }
    }
}
