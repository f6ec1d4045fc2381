/*
 * Reads the file type and the four-byte CRC from a fixed-layout reply; it needs at least 5 bytes.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toIntLE

/**
 * Reply to writing a list file (e.g. the user list) to a BP2/BP3: [0] file type (6 user list),
 * [1..4] CRC of the stored file (LE).
 */
class FileListCrc(val bytes: ByteArray) {
    val fileType: Int = ByteUtils.toUnsignedInt(bytes[0])
    /**
     * Takes bytes [1] through [4], since copyOfRange's end is exclusive.
     */
    val crc: Int = toIntLE(bytes.copyOfRange(1, 5))

    override fun toString() = "FileListCrc(fileType=$fileType, crc=$crc)"
}
