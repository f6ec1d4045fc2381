/*
 * Turns a byte wave into an interpolated short wave: each pair of bytes becomes one sample, each
 * sample is followed by its midpoint with the previous one, and the result is smoothed by
 * AlgorithmUtil.shortFilter.
 */
package com.evvelor.lib.duoek.utils

import com.welsanex.utilpro.AlgorithmUtil

class Bp2FilterUtil {
    companion object {
        fun filterWave(wave: ByteArray): ShortArray? {
            val rawDataLength: Int = wave.size - 2
            val listRaw = ShortArray(rawDataLength)
            var i = 0
            // The two byte pairs overlap between steps. For example, with 6 bytes, listRaw becomes
            // [avg(s0,s1), s1, avg(s1,s2), s2].
            while (i <= rawDataLength - 2) {
                val rawVal1 =
                    Utils.combineBytesToShort(wave[i], wave[i + 1])
                val rawVal2 =
                    Utils.combineBytesToShort(wave[i + 2], wave[i + 3])
                listRaw[i] = ((rawVal1 + rawVal2) / 2).toShort()
                listRaw[i + 1] = rawVal2
                i += 2
            }
            val shortBpWave = AlgorithmUtil.shortFilter(listRaw)
            return shortBpWave
        }
    }
}
