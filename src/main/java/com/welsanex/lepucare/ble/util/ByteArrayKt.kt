/*
 * Helpers that join byte buffers, print them as hex, and read little-endian integers. Joining
 * copies both inputs into a new array in order. Both hex functions emit two uppercase digits per
 * byte with no separator.
 */
@file:JvmName("ByteArrayKt")

package com.welsanex.lepucare.ble.util

fun appendBytes(ori: ByteArray?, add: ByteArray): ByteArray {
    // A null start returns add itself rather than a copy, so later writes to the result reach the
    // caller's array.
    ori ?: return add
    return ByteArray(ori.size + add.size).apply {
        for (i in ori.indices) {
            this[i] = ori[i]
        }
        for (i in add.indices) {
            this[ori.size + i] = add[i]
        }
    }
}

private val hexChars = "0123456789ABCDEF".toCharArray()
fun toHexString(bytes: ByteArray): String {
    val chars = CharArray(bytes.size * 2)
    for (j in bytes.indices) {
        // Masking maps negative bytes onto 0..255, so -1 becomes 255 and prints as FF.
        val value = bytes[j].toInt() and 0xFF
        chars[j * 2] = hexChars[value ushr 4]
        chars[j * 2 + 1] = hexChars[value and 0x0F]
    }
    return String(chars)
}

fun ByteArray.toHex(): String = joinToString("") { "%02X".format(it.toInt() and 0xFF) }

/**
 * Byte i fills bits 8*i upward, so [0x34, 0x12] gives 0x1234 and an empty array gives 0. A fourth
 * byte of 0x80 or more makes the Int negative.
 */
fun readIntLittleEndian(bytes: ByteArray): Int {
    var result = 0
    for (i in bytes.indices) {
        result = result or ((bytes[i].toInt() and 0xFF) shl (8 * i))
    }
    return result
}

@ExperimentalUnsignedTypes
fun readUnsignedIntLittleEndian(bytes: ByteArray): UInt {
    var result = 0u
    for (i in 0 until bytes.size) {
        result = result or ((bytes[i].toUInt() and 0xFFu) shl (8 * i))
    }
    return result
}
