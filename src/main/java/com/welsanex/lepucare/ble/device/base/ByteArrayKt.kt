/*
 * Byte-array helpers that join arrays, hex-encode them, and pack or unpack integers.
 */
@file:JvmName("ByteArrayKt")

package com.welsanex.lepucare.ble.device.base

import kotlin.ExperimentalUnsignedTypes

/**
 * A null receiver returns add itself; otherwise a new array holds this followed by add.
 */
@Synchronized fun ByteArray?.appendBytes(add: ByteArray): ByteArray {
    if (this == null)
        return add
    val values = ByteArray(this.size + add.size)
    for (i in indices) {
        values[i] = this[i]
    }
    for (i in add.indices) {
        values[size + i] = add[i]
    }
    return values
}

val hexDigits = "0123456789ABCDEF".toCharArray()

fun ByteArray.toHexString(): String {
    val rt = CharArray(size * 2)
    for (i in indices) {
        val bVal = this[i].toInt() and 0xFF
        // Each byte becomes two uppercase hex digits, so -91 reads as 165 and gives "A5".
        rt[i * 2] = hexDigits[bVal ushr 4]
        rt[i * 2 + 1] = hexDigits[bVal and 0x0F]
    }
    return String(rt)
}

/**
 * Packs big-endian, so 0x1234 gives [0x12, 0x34]; bits above 16 are dropped.
 */
fun Int.shortToBytes() = byteArrayOf((this ushr 8).toByte(), this.toByte())

@ExperimentalUnsignedTypes
fun ByteArray.bytesToIntLe(): Int {
    var value: UInt = 0U
    for (i in indices) {
        // Reads little-endian, so [0x34, 0x12] gives 0x1234.
        value = value or (this[i].toUInt() and 0xFFU shl 8 * i)
    }
    return value.toInt()
}
