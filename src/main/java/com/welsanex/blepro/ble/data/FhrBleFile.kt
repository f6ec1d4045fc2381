/*
 * Turns the device's fetal heart sound into playable audio in three steps that a caller chains.
 * decodeFile strips the packet length prefixes, decodeAudio expands the ADPCM nibbles into
 * samples, and toWav adds a RIFF header. No state is kept between calls, so each decodeAudio call
 * starts from a zero predictor and index.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.toIntLE
import java.io.ByteArrayOutputStream

/**
 * Doppler sound of a fetal heart rate recording. The device sends it in audio packets, each
 * [0..1] body length n (LE) then n bytes of IMA ADPCM (4-bit, low nibble first, mono,
 * SAMPLE_RATE Hz); a recording's voice .dat file is those packets one after another.
 * decodeFile() joins the bodies, decodeAudio() turns them into 16-bit PCM, toWav() wraps the
 * PCM as a WAV file.
 */
object FhrBleFile {
    const val SAMPLE_RATE = 4000

    private val INDEX_TABLE = intArrayOf(-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8)
    private val STEP_TABLE = intArrayOf(
        7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66,
        73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408,
        449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066,
        2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630,
        9493, 10442, 11487, 12635, 13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767
    )

    @JvmStatic
    fun decodeFile(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        var i = 0
        // A trailing single byte, too short for a length prefix, is ignored.
        while (i + 2 <= bytes.size) {
            val n = toIntLE(bytes.copyOfRange(i, i + 2))
            // A last packet shorter than its length keeps what is there: bytes 03 00 a b c 02 00 d
            // give a b c d.
            val end = minOf(bytes.size, i + 2 + n)
            out.write(bytes, i + 2, end - i - 2)
            i = end
        }
        return out.toByteArray()
    }

    @JvmStatic
    fun decodeAudio(adpcm: ByteArray): ShortArray {
        // Each byte holds two samples, so the output is twice the input length.
        val pcm = ShortArray(adpcm.size * 2)
        var predictor = 0
        var index = 0
        for (k in pcm.indices) {
            val nibble = (adpcm[k / 2].toInt() shr (if (k % 2 == 0) 0 else 4)) and 0x0F
            val step = STEP_TABLE[index]
            var diff = step shr 3
            // Bits 4, 2 and 1 add step, step/2 and step/4 to the base step/8, and bit 8 gives the
            // sign. The first nibble 7 at index 0 gives diff 0 + 7 + 3 + 1 = 11, predictor 11 and
            // index 0 + 8 = 8.
            if (nibble and 4 != 0) diff += step
            if (nibble and 2 != 0) diff += step shr 1
            if (nibble and 1 != 0) diff += step shr 2
            // Clamped to the 16-bit range, so the toShort below never wraps.
            predictor = (if (nibble and 8 != 0) predictor - diff else predictor + diff).coerceIn(-32768, 32767)
            index = (index + INDEX_TABLE[nibble]).coerceIn(0, STEP_TABLE.size - 1)
            pcm[k] = predictor.toShort()
        }
        return pcm
    }

    @JvmStatic
    fun toWav(pcm: ShortArray): ByteArray {
        val dataLen = pcm.size * 2
        val out = ByteArrayOutputStream(44 + dataLen)
        // Writes the low n bytes of v, least significant first, as RIFF needs; a sample of -1
        // becomes FF FF.
        fun int(v: Int, n: Int) = repeat(n) { out.write((v shr (8 * it)) and 0xFF) }
        // The RIFF size counts everything after these 8 bytes: the 36 header bytes left plus the
        // data.
        out.write("RIFF".toByteArray()); int(36 + dataLen, 4)
        // Format chunk size 16, PCM format 1, one channel.
        out.write("WAVEfmt ".toByteArray()); int(16, 4); int(1, 2); int(1, 2)
        // The byte rate is SAMPLE_RATE times 2 bytes, with block align 2 and 16 bits per sample.
        int(SAMPLE_RATE, 4); int(SAMPLE_RATE * 2, 4); int(2, 2); int(16, 2)
        out.write("data".toByteArray()); int(dataLen, 4)
        for (s in pcm) int(s.toInt(), 2)
        return out.toByteArray()
    }
}
