/*
 * Converts activity targets to and from a 16-byte layout. Step, distance and calories are
 * four-byte fields at offsets 0, 4 and 8, and sleep and sport time are two-byte fields at 12 and
 * 14. The constructor and toBytes use matching helpers in the same order, so values that fit their
 * widths survive a round trip.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.intToFourBytes
import com.welsanex.blepro.utils.intToTwoBytes

/**
 * @Description 目标设置
 */

class SportTarget() {
    var step = 0
    var distance = 0
    var calories = 0
    var sleep = 0
    var sportTime = 0

    constructor(bytes: ByteArray) : this() {
        step = bytesToUnsignedInt(bytes.copyOfRange(0, 4))
        distance = bytesToUnsignedInt(bytes.copyOfRange(4, 8))
        calories = bytesToUnsignedInt(bytes.copyOfRange(8, 12))
        sleep = bytesToUnsignedInt(bytes.copyOfRange(12, 14))
        sportTime = bytesToUnsignedInt(bytes.copyOfRange(14, 16))
    }

    fun toBytes(): ByteArray {
        return intToFourBytes(step) + intToFourBytes(distance) + intToFourBytes(calories) + intToTwoBytes(sleep) + intToTwoBytes(sportTime)
    }

    override fun toString(): String {
        return """
            SportTarget : 
            bytes : ${bytesToHex(toBytes())}
            step : $step
            distance : $distance
            calories : $calories
            sleep : $sleep
            sportTime : $sportTime
        """.trimIndent()
    }
}
