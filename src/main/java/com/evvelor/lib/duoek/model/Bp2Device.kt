/*
 * Stores the details from a Bp2DeviceInfo as a Realm object, copying each field under a shorter
 * name, and prints them as a multi-line text block.
 */
package com.evvelor.lib.duoek.model

import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import io.realm.RealmObject

open class Bp2Device : RealmObject {
    var hwV: String = "A"
    var fmV: String = "0.0.0"
    var btlV: String = "0.0.0"
    var branchCode: String = "00000000"
    var deviceType: Int = 0
    var protocolV: String = "0.0"
    var curTime: Long = 0
    var protocolMaxLen: Int = 0
    var snLen: Int = 10
    var sn: String = "0000000000"

    constructor() : super()

    /**
     * The name argument is not stored, so every field keeps its default value.
     */
    constructor(name: String) {

    }

    constructor(info: Bp2DeviceInfo) {
        hwV = info.hwVersion
        fmV = info.fwVersion
        btlV = info.blVersion
        branchCode = info.branchCode
        deviceType = info.deviceType
        protocolV = info.protocolVersion
        curTime = info.deviceTime
        protocolMaxLen = info.protocolMaxLen
        snLen = info.snLen
        sn = info.sn
    }

    /**
     * trimIndent strips the shared leading indentation; snLen and curTime are left out of the
     * text.
     */
    override fun toString(): String {
        return """
            Device Info:
            Hardware version: $hwV
            Firmware version: $fmV
            Bootloader version: $btlV
            Branch Code: $branchCode
            Device type: $deviceType
            Protocol Version: $protocolV
            Protocol max length: $protocolMaxLen
            SN: $sn
        """.trimIndent()
    }
}
