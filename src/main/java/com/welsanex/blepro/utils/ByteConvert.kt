package com.welsanex.blepro.utils

// Names the parsers call for the conversions of ByteArray.kt (joins: each delegates there).

fun bytesToHexString(bytes: ByteArray): String = toHex(bytes)

/** Little-endian unsigned value of up to four bytes. */
fun bytesToUnsignedInt(bytes: ByteArray): Int = toIntLE(bytes)

@OptIn(ExperimentalUnsignedTypes::class)
fun bytesToLongLE(bytes: ByteArray): Long = toLongLE(bytes)

fun intToTwoBytes(value: Int): ByteArray = toTwoBytes(value)

fun intToThreeBytes(value: Int): ByteArray = toThreeBytes(value)

fun intToFourBytes(value: Int): ByteArray = toFourBytes(value)
