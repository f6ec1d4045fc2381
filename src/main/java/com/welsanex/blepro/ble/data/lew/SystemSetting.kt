/*
 * Combines a language byte at offset 0, a four-byte UnitSetting at 1–4, a five-byte
 * HandRaiseSetting at 5–9 and a hand byte at 10 into one watch system setting. Parsing slices the
 * input and hands each part to its own type. toBytes joins their encodings in the same order.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

/**
 * @Description 手表系统设置
 */

class SystemSetting() {
    var language = 0
    var unit = UnitSetting()
    var handRaise = HandRaiseSetting()
    var hand = 0

    constructor(bytes: ByteArray) : this() {
        language = ByteUtils.byte2UInt(bytes[0])
        unit = UnitSetting(bytes.copyOfRange(1, 5))
        handRaise = HandRaiseSetting(bytes.copyOfRange(5, 10))
        hand = ByteUtils.byte2UInt(bytes[10])
    }

    fun toBytes(): ByteArray {
        return byteArrayOf(language.toByte()) + unit.toBytes() + handRaise.toBytes() + byteArrayOf(hand.toByte())
    }

    override fun toString(): String {
        return """
            SystemSettings : 
            bytes : ${bytesToHex(toBytes())}
            language : $language
            unit : $unit
            handRaise : $handRaise
            hand : $hand
        """.trimIndent()
    }
}
