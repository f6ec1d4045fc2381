package com.welsanex.blepro.utils

// Receiver forms of the conversions of ByteArray.kt and StringUtils.kt.

fun ByteArray.bytesToHex(): String = toHex(this)

/** Little-endian unsigned value of up to four bytes. */
fun ByteArray.bytesToUnsignedInt(): Int = toIntLE(this)

fun ByteArray.toUInt(): Int = toIntLE(this)

fun ByteArray.bytesToIntBE(): Int = toIntBE(this)

@OptIn(ExperimentalUnsignedTypes::class)
fun ByteArray.bytesToLongBE(): Long = toLongBE(this)

fun Int.intToFourBytes(): ByteArray = toFourBytes(this)

fun String.isAllDigits(): Boolean = isAllDigits(this)
