/*
 * Converts between byte arrays, integers and text by concatenating arrays, rendering bytes as hex
 * or dotted nibbles, and packing or unpacking integers in little- or big-endian order. Bytes are
 * masked with 0xff before widening so the sign bit does not spread into higher bits.
 */
package com.welsanex.blepro.utils

import kotlin.ExperimentalUnsignedTypes

/**
 * When ori is null, add itself is returned rather than a copy. Otherwise ori and then add are
 * copied into a new array.
 */
fun appendBytes(ori: ByteArray?, add: ByteArray): ByteArray {
  if (ori == null) {
    return add
  } else {
    val temp = ByteArray(ori.size + add.size)
    for (i in ori.indices) {
      temp[i] = ori[i]
    }
    for (i in add.indices) {
      temp[ori.size + i] = add[i]
    }
    return temp
  }
}

/**
 * Prints the upper nibble, a dot, then the lower nibble as hex digits, so 0xA5 gives "A.5".
 */
fun toHexPair(bytes: Byte): String {
  return hexDigits[bytes.toInt().and(0xff).ushr(4)] + "." + hexDigits[bytes.toInt()
    .and(0xf)]
}

fun toDottedChars(bytes: Byte): String {
  return ByteUtils.byte2UInt(bytes).toString().toCharArray().joinToString(".")
}

/**
 * Uses the same split as toHexPair but in decimal, so 0xA5 gives "10.5".
 */
fun toNibbleString(bytes: Byte): String {
  val i = bytes.toInt().and(0xff)
  return i.ushr(4).toString() + "." + i.and(0xf).toString()
}

@JvmField
val hexDigits = "0123456789ABCDEF".toCharArray()

/** Java callers reach it as ByteArrayKt.bytesToHex. */
fun bytesToHex(bytes: ByteArray): String = toHex(bytes)

fun toHex(bytes: ByteArray): String {
  val result = CharArray(bytes.size * 2)

  bytes.forEachIndexed { index, byte ->
    val octet = byte.toInt()
    // This parses as (octet and 0xF0) ushr 4. For byte -1 that is 0xF0 ushr 4 = 15, so the sign
    // bits are dropped.
    val firstIndex = octet and 0xF0 ushr 4
    val secondIndex = octet and 0x0F
    result[index * 2] = hexDigits[firstIndex]
    result[index * 2 + 1] = hexDigits[secondIndex]
  }

  return String(result)
}

// 将两个byte合并为一个short，因为byte会有符号位，使用的时候需要进行&0xFF的操作转为正数
fun bytesToShort(byte1: Byte, byte2: Byte): Short {
  // Builds the value little-endian, with byte1 as the low byte, so (0x34, 0x12) gives 0x1234.
  // byte2 needs no mask because toShort keeps only the low 16 bits.
  return ((byte1.toInt().and(0xff) or (byte2.toInt() shl 8))).toShort();
}

/**
 * Writes the low byte first, so 0x1234 becomes [0x34, 0x12]. Bits above 16 are dropped.
 */
fun toTwoBytes(value: Int): ByteArray {
  return byteArrayOf(
    (value and 0xFF).toByte(),
    (value shr 8 and 0xFF).toByte()
  )
}

fun toThreeBytes(value: Int): ByteArray {
  return byteArrayOf(
    (value and 0xFF).toByte(),
    (value shr 8 and 0xFF).toByte(),
    (value shr 16 and 0xFF).toByte()
  )
}

fun toFourBytes(value: Int): ByteArray {
  return byteArrayOf(
    (value and 0xFF).toByte(),
    (value shr 8 and 0xFF).toByte(),
    (value shr 16 and 0xFF).toByte(),
    (value shr 24 and 0xFF).toByte()
  )
}

/**
 * Writes the high byte first, so 0x1234 becomes [0x12, 0x34].
 */
fun intToBigEndianShort(value: Int): ByteArray {
  return byteArrayOf(
    (value.ushr(8)).toByte(),
    value.toByte()
  )
}

// Byte数组 转字符串
fun ByteArray.toHexString(): String = joinToString("") { String.format("%02X", it.toInt() and 0xff) } // format 02: 最少输出位数为2，则不够2时在前面补零

/**
 * Byte i is shifted to bit i*8, so [0x34, 0x12] gives 0x1234. An empty array gives 0.
 */
fun toIntLE(bytes: ByteArray): Int {
  var result = 0
  for (i in bytes.indices) {
    result = result or (bytes[i].toInt().and(0xff) shl (i * 8))
  }
  return result
}

/**
 * The first byte is the most significant, so [0x12, 0x34] gives 0x1234.
 */
fun toIntBE(bytes: ByteArray): Int {
  var result = 0
  for (i in bytes.indices) {
    result = result or (bytes[i].toInt().and(0xff) shl ((bytes.size - 1 - i) * 8))
  }
  return result
}

@ExperimentalUnsignedTypes
fun toLongLE(bytes: ByteArray): Long {
  var result = 0L
  for (i in bytes.indices) {
    result = result or (bytes[i].toLong().and(0xFFL) shl (i * 8))
  }
  return result
}

@ExperimentalUnsignedTypes
fun toLongBE(bytes: ByteArray): Long {
  var result = 0L
  for (i in bytes.indices) {
    result = result or (bytes[i].toLong().and(0xFFL) shl ((bytes.size - 1 - i) * 8))
  }
  return result
}

/**
 * Each byte becomes the char of its signed value, so a byte of 0x80 or above maps into U+FF80 to
 * U+FFFF.
 */
fun toAscii(bytes: ByteArray): String {
  var result = ""
  for (i in bytes.indices) {
    result += (bytes[i].toInt().toChar())
  }
  return result
}

@ExperimentalUnsignedTypes
fun toUintLE(bytes: ByteArray): Int {
  var result = 0
  for (i in bytes.indices) {
    result = result or (bytes[i].toInt().and(0xff) shl (i * 8))
  }
  return result
}
