@file:JvmName("ByteKt")

package com.welsanex.lepucare.ble.util

import kotlin.math.pow

/**
 * 提取指定区域的值
 * @param value 目标值
 * @param offset 偏移量
 * @param len  指定区域的长度
 */
fun extractBits(value: Int, offset: Int, len: Int): Int =
    value shr offset and (2.0.pow(len) - 1).toInt()

/**
 * Byte转无符号的值
 */
fun Byte.toUnsignedByte(): Int = this.toInt() and 0xFF

/**
 * Low byte first: b1=0x34, b2=0x12 gives 0x1234 (4660).
 */
fun toUnsignedShortLE(b1: Byte, b2: Byte): Int =
    b1.toUnsignedByte() + (b2.toUnsignedByte() shl 8)
