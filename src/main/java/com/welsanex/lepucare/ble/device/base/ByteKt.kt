/*
 * Widens bytes to unsigned ints and joins two little-endian bytes into a value from 0 to 65535.
 */
@file:JvmName("ByteKt")

package com.welsanex.lepucare.ble.device.base

fun Byte.toUnsignedInt() = toInt() and 0xff

fun bytesToUnsignedShortLe(b1: Byte, b2: Byte) = b1.toUnsignedInt() + (b2.toUnsignedInt() shl 8)
