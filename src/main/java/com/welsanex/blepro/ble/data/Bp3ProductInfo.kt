/*
 * Decodes two length-prefixed text fields, one with its length at byte 0 and text from byte 1, the
 * other with its length at byte 31 and text from byte 32. Both pass through HexString.trimStr.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.HexString

class Bp3ProductInfo() {

    var iccidLen = 0
    var iccid = ""
    var cardidLen = 0
    var cardid = ""


    constructor(bytes: ByteArray):this() {
        iccidLen = ByteUtils.toUnsignedInt(bytes[0])
        iccid = HexString.trimStr(String(bytes.copyOfRange(1, iccidLen+1)))
        cardidLen = ByteUtils.toUnsignedInt(bytes[31])
        cardid = HexString.trimStr(String(bytes.copyOfRange(32, cardidLen+32)))
    }

    override fun toString(): String {
        return """
            ProductInfo : 
            iccidLen : $iccidLen
            iccid : $iccid
            cardid_len : $cardidLen
            cardid : $cardid
        """.trimIndent()
    }
}
