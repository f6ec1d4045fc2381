/*
 * Reads device bytes as unsigned or little-endian numbers, masking with 0xFF so a negative Byte
 * counts as 0-255.
 */
package com.welsanex.lepucare.ble.util

/** Unsigned value of one byte. */
fun Byte.toUnsignedInt(): Int = toInt() and 0xFF

/** Unsigned 16-bit value of two bytes given low byte first. */
fun bytesToInt(low: Byte, high: Byte): Int = (low.toInt() and 0xFF) or ((high.toInt() and 0xFF) shl 8)

/** Unsigned value of up to two bytes, least significant first. */
fun bytesToInt(bytes: ByteArray): Int = readIntLittleEndian(bytes)

/** Value of up to four bytes, least significant first. */
fun byteArrayToInt(bytes: ByteArray): Int = readIntLittleEndian(bytes)

/** Unsigned value of up to four bytes, least significant first (a uint32 above Int.MAX_VALUE stays positive). */
fun byteArrayToUInt(bytes: ByteArray): Long {
    var result = 0L
    // Walks from the last byte to the first, so bytes[0] ends up lowest; e.g. FF FF FF FF gives
    // 4294967295, where an Int would read -1.
    for (i in bytes.indices.reversed()) result = (result shl 8) or (bytes[i].toLong() and 0xFF)
    return result
}

/** extractBits over the unsigned value of a byte. */
fun extractBits(value: Byte, offset: Int, len: Int): Int = extractBits(value.toInt() and 0xFF, offset, len)
