/*
 * Parses fixed fields: 19 bytes of serial text at offset 0, six raw MAC bytes at 19 and 15 bytes
 * of text at 25, so the input needs at least 40 bytes.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.bytesToHex

class CmbConfig() {
    var sn = ""
    var mac = byteArrayOf()
    var cmei = ""

    constructor(bytes: ByteArray):this() {
        sn = HexString.trimStr(String(bytes.copyOfRange(0, 19)))
        mac = bytes.copyOfRange(19, 25)
        cmei = HexString.trimStr(String(bytes.copyOfRange(25, 40)))
        // Longer input carries six more serial bytes at 40 to 45, which are appended to sn, so it
        // then needs at least 46 bytes.
        if (bytes.size > 40) {
            sn += HexString.trimStr(String(bytes.copyOfRange(40, 46)))
        }
    }

    override fun toString(): String {
        return """
            CmbConfig : 
            sn : $sn
            mac : ${bytesToHex(mac)}
            cmei : $cmei
        """.trimIndent()
    }

}
