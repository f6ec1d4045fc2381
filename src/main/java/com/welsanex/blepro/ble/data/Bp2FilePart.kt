package com.welsanex.blepro.ble.data

/**
 * Progress of a BP2-family file being read: curSize of fileSize bytes; percent is the fraction 0..1.
 */
class Bp2FilePart(val fileName: String, val fileSize: Int, val curSize: Int) {
    /**
     * For example, 512 of 2048 bytes gives 0.25. A fileSize of 0 gives 0 rather than a division by
     * zero.
     */
    val percent: Float = if (fileSize > 0) curSize.toFloat() / fileSize else 0f

    override fun toString() = "Bp2FilePart(fileName=$fileName, $curSize/$fileSize)"
}
