/*
 * Slices the payload into 16-byte names, trimming NUL and space padding from each.
 */
package com.welsanex.blepro.ble.data

/**
 * File list of a Lepu-protocol device: file count (1), then one 16-byte NUL-padded name per file.
 */
class KtBleFileList(val bytes: ByteArray) {
    /**
     * Names that run past the end are skipped: a count of 3 with 33 bytes yields two.
     */
    val fileList: List<String> = (0 until (if (bytes.isNotEmpty()) bytes[0].toInt() and 0xFF else 0))
        .filter { 1 + (it + 1) * 16 <= bytes.size }
        .map { String(bytes, 1 + it * 16, 16).trim('\u0000', ' ') }
}
