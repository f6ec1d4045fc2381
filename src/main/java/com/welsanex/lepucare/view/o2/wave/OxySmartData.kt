/*
 * Holds rolling SpO2 and pulse-rate buffers in companion state shared by every caller. Each push
 * first drops the oldest sample once 900 are held, then appends the value, or 0 if it fails its
 * range predicate. clearArrays empties both buffers. The push methods do not update the latest
 * values or spo2List.
 */
package com.welsanex.lepucare.view.o2.wave

import org.apache.commons.lang3.ArrayUtils

class OxySmartData {
    companion object {
        var spo2Array: ByteArray = byteArrayOf()

        // Keeps at most 900 samples; values failing the predicate are stored as 0
        fun pushSpo2(spo2: Byte) {
            // ArrayUtils.remove and add return new arrays, so the field is reassigned on each
            // push.
            if (spo2Array.size == 900) spo2Array =
                ArrayUtils.remove(spo2Array, 0)
            if (spo2Predicate(spo2.toInt())) {
                spo2Array = ArrayUtils.add(spo2Array, spo2)
            } else {
                spo2Array = ArrayUtils.add(spo2Array, 0x00.toByte())
            }
        }

        var latestSpo2: Byte = 0

        var prArray: ShortArray = shortArrayOf()

        // Keeps at most 900 samples; values failing the predicate are stored as 0
        fun pushPr(pr: Short) {
            if (prArray.size == 900) prArray =
                ArrayUtils.remove(prArray, 0)
            if (prPredicate(pr.toInt())) {
                prArray = ArrayUtils.add(prArray, pr)
            } else {
                prArray = ArrayUtils.add(prArray, 0x00.toShort())
            }
        }

        var latestPr: Short = 0


        fun clearArrays() {
            spo2Array = byteArrayOf()
            prArray = shortArrayOf()
        }


        /**
         * For example, 69 is stored as 0 while 70 is kept.
         */
        val spo2Predicate: (Int) -> Boolean = { value -> value > 69 }
        var spo2List: MutableList<Byte> = mutableListOf()

        val prPredicate: (Int) -> Boolean = { value -> value > 29 }
    }
}
