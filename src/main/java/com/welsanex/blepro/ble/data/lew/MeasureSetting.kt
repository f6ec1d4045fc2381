/*
 * Combines sport target, target reminder, sitting reminder, and heart-rate and oxygen detection
 * into one block. It slices fixed ranges out when parsing and joins the parts in the same order
 * when encoding.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class MeasureSetting() {
    var sportTarget = SportTarget()
    var sittingRemind = SittingRemind()
    var hrDetect = HrDetect()
    var oxyDetect = OxyDetect()
    var targetRemind = false

    /**
     * The input needs at least 32 bytes, split as 0–15, 16, 17–23, 24–27 and 28–31.
     */
    constructor(bytes: ByteArray):this() {
        sportTarget = SportTarget(bytes.copyOfRange(0, 16))//运动目标
        targetRemind = (ByteUtils.toUnsignedInt(bytes[16]) == 1)//目标达成提醒
        sittingRemind = SittingRemind(bytes.copyOfRange(17, 24))//sittingRemind
        hrDetect = HrDetect(bytes.copyOfRange(24, 28))//连续心率检测
        oxyDetect = OxyDetect(bytes.copyOfRange(28, 32))
    }

    fun toBytes(): ByteArray {
        // Offsets survive a round trip only while each part encodes to the same length it was
        // sliced from, as HrDetect's four bytes do.
        return sportTarget.toBytes() + (if(targetRemind) 1 else 0).toByte() + sittingRemind.toBytes() +
                hrDetect.toBytes() + oxyDetect.toBytes()
    }

    override fun toString(): String = """
            MeasureSetting : 
            bytes : ${toBytes().bytesToHex()}
            sportTarget : $sportTarget
            targetRemind : $targetRemind
            sittingRemind : $sittingRemind
            hrDetect : $hrDetect
            oxyDetect : $oxyDetect
        """.trimIndent()
}
