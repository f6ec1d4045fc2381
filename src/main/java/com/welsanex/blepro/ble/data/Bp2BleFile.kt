/*
 * Holds a file downloaded from a BP2-family device together with the name of its device, and reads
 * the file type from the content header.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * A file read whole from a BP2/BP3/LeBP2W device. Content header: [0] file version, [1] file type
 * (1 BP record / BP list, 2 ECG record / ECG list, 6 user list, 7 PPG), then the body.
 */
class Bp2BleFile(val fileName: String, val content: ByteArray, val deviceName: String) {
    /**
     * Content of 0 or 1 bytes yields type 0, which matches none of the listed types.
     */
    val fileType: Int = if (content.size > 1) ByteUtils.toUnsignedInt(content[1]) else 0
    /** Same header byte as fileType: the BP2 screens call it type. */
    val type: Int get() = fileType
    val name: String get() = fileName

    override fun toString() = "Bp2BleFile(fileName=$fileName, deviceName=$deviceName, type=$fileType, size=${content.size})"
}
