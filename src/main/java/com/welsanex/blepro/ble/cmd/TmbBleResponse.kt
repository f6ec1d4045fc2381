/*
 * Parses raw BLE byte arrays into response objects by reading fixed byte offsets, with all parsing
 * done in each constructor's init block. BleResponse splits a frame into head, len, an optional
 * two-byte cmd and the remaining content. RtData reads a status byte and passes the rest of its
 * payload to RtIng, RtResult or RtWait, or reads a code directly. Any array shorter than a class
 * reads throws IndexOutOfBoundsException during construction. After construction no object is
 * updated by another; the fields are var only by declaration.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToIntBE
import com.welsanex.blepro.utils.bytesToLongBE
import java.util.Date

/**
 * The nested classes share no state, and the outer class only groups them.
 */
open class TmbBleResponse {

  class BleResponse(val bytes: ByteArray) {
    var head: Int
    var len: Int
    var cmd: Int
    var content: ByteArray

    init {
      head = ByteUtils.unsignedByte(bytes[0])
      len = ByteUtils.unsignedByte(bytes[1])
      var index = 2
      // For example, with head 0x21 the content starts at index 2. With head 0x5A, bytes 2 and 3
      // become cmd and the content starts at index 4.
      if (head == 0x21 || head == 0x00) { // these heads carry no cmd field
        cmd = 0
      } else {
        index = 4
        cmd = ByteUtils.unsignedShort(bytes[2], bytes[3])
      }
      // Content always runs to the end of the array, and len is not used to bound it. A frame of
      // exactly four bytes with a cmd yields an empty content array.
      content = bytes.copyOfRange(index, bytes.size)
    }

    override fun toString(): String {
      return """
                BleResponse : 
                bytes : ${bytes.bytesToHex()}
                head : $head
                len : $len
                cmd : $cmd
                content : ${content.bytesToHex()}
            """.trimIndent()
    }
  }

  /**
   * Needs at least 8 bytes. The first six bytes are copied as verificationCode, and any bytes
   * after index 7 are ignored.
   */
  class Login(val bytes: ByteArray) {
    var verificationCode: ByteArray
    var userId: Int
    var battery: Int
    init {
      verificationCode = bytes.copyOfRange(0, 6)
      userId = ByteUtils.unsignedByte(bytes[6])
      battery = ByteUtils.unsignedByte(bytes[7])
    }

    override fun toString(): String {
      return """
                Login : 
                verificationCode : ${verificationCode.bytesToHex()}
                userId : $userId
                battery : $battery
            """.trimIndent()
    }
  }

  /**
   * Needs at least 21 bytes. Byte 13 is not read, and the time field spans bytes 17 to 20.
   */
  class Record(val bytes: ByteArray) {
    var surplusDataCount: Int
    var flag: Int
    var sys : Int
    var dia : Int
    var mean : Int
    var x3Mode : Boolean
    var pulseRate : Int
    var userId: Int
    var time: Long
    var fileName: String
    init {
      surplusDataCount = ByteUtils.unsignedShort(bytes[0], bytes[1])
      flag = ByteUtils.unsignedInt(bytes[2], bytes[3], bytes[4], bytes[5])
      sys = ByteUtils.unsignedShort(bytes[6], bytes[7])
      dia = ByteUtils.unsignedShort(bytes[8], bytes[9])
      mean = ByteUtils.unsignedShort(bytes[10], bytes[11])
      x3Mode = ByteUtils.unsignedByte(bytes[12]) and 0x01 == 0x01 // Bit0
      pulseRate = ByteUtils.unsignedShort(bytes[14], bytes[15])
      userId = ByteUtils.unsignedByte(bytes[16])
      // device time is counted in seconds from 2010-01-01 (1262304000)
      time = bytes.copyOfRange(17, 21).bytesToLongBE() + 1262304000
      // Date takes milliseconds, hence the multiplication by 1000. Two records stamped in the same
      // second produce the same fileName.
      fileName = DateUtil.stringFromDate(Date(time * 1000), "yyyyMMddHHmmss")
    }

    override fun toString(): String {
      return """
                Record : 
                bytes : ${bytes.bytesToHex()}
                surplusDataCount : $surplusDataCount
                flag : $flag
                sys : $sys
                dia : $dia
                mean : $mean
                x3Mode : $x3Mode
                pr : $pulseRate
                userId : $userId
                time : $time
                fileName : $fileName
            """.trimIndent()
    }
  }

  class Unbinding(val bytes: ByteArray) {
    var result: Boolean
    var userId: Int

    init {
      // Only the value 1 gives true, and any other byte gives false.
      result = ByteUtils.unsignedByte(bytes[0]) == 1
      userId = ByteUtils.unsignedByte(bytes[1])
    }

    override fun toString(): String {
      return """
                Unbinding : 
                result : $result
                userId : $userId
            """.trimIndent()
    }
  }

  /**
   * Bytes 0 and 1 are len and status. Everything from index 2 onward is the payload for the
   * selected status.
   */
  class RtData(val bytes: ByteArray) {
    var len: Int

    var status: Int
    var measuring: RtIng? = null
    var result: RtResult? = null
    var code: Int = 0
    var waiting: RtWait? = null

    init {
      len = ByteUtils.unsignedByte(bytes[0])
      status = ByteUtils.unsignedByte(bytes[1])
      // A status outside 0x01 to 0x04 leaves measuring, result and waiting null and code at 0.
      // Exactly one of these is set for each known status.
      when (status) {
        0x01 -> {
          measuring = RtIng(bytes.copyOfRange(2, bytes.size))
        }
        0x02 -> {
          result = RtResult(bytes.copyOfRange(2, bytes.size))
        }
        0x03 -> {
          // Code keeps its default of 0 for every other status, so 0 alone does not show that
          // status was 0x03.
          code = ByteUtils.unsignedShort(bytes[2], bytes[3])
        }
        0x04 -> {
          waiting = RtWait(bytes.copyOfRange(2, bytes.size))
        }
      }
    }

    override fun toString(): String {
      return """
                RtData : 
                len : $len
                status : $status
                measuring : ${measuring ?: "measuring == null"}
                result : ${result ?: "result == null"}
                waiting : ${waiting ?: "waiting == null"}
                code : $code
            """.trimIndent()
    }
  }

  // data count:1 status:1 ps:2 avgCnt:1 (in measuring
  class RtIng(val bytes: ByteArray) {
    var pressure: Int
    var avgCount: Int = 0

    init {
      // Needs at least 2 bytes. The pressure comes from the first two bytes of the payload.
      pressure = ByteUtils.unsignedShort(bytes[0], bytes[1])
      // avgCount is read only when a third byte exists, and otherwise stays 0.
      if (bytes.size > 2) {
        avgCount = ByteUtils.unsignedByte(bytes[2])
      }
    }

    override fun toString(): String {
      return """
                RtIng : 
                bytes : ${bytes.bytesToHex()}
                ps : $pressure
                avgCnt : $avgCount
            """.trimIndent()
    }
  }

  /**
   * Needs at least 15 bytes. The offsets match Record's bytes 2 to 16, and byte 11 here, like byte
   * 13 there, is not read. Multi-byte fields here go through bytesToIntBE on copied ranges rather
   * than ByteUtils.
   */
  class RtResult(val bytes: ByteArray) {
    var flag: Int
    var sys : Int
    var dia : Int
    var mean : Int
    var x3Mode : Boolean
    var pulseRate : Int
    var userId: Int

    init {
      flag = bytes.copyOfRange(0, 4).bytesToIntBE()
      sys = bytes.copyOfRange(4, 6).bytesToIntBE()
      dia = bytes.copyOfRange(6, 8).bytesToIntBE()
      mean = bytes.copyOfRange(8, 10).bytesToIntBE()
      x3Mode = ByteUtils.unsignedByte(bytes[10]) and 0x01 == 0x01 // Bit0
      pulseRate = bytes.copyOfRange(12, 14).bytesToIntBE()
      userId = ByteUtils.unsignedByte(bytes[14])
    }

    override fun toString(): String {
      return """
                RtResult : 
                bytes : ${bytes.bytesToHex()}
                flag : $flag
                sys : $sys
                dia : $dia
                mean : $mean
                x3Mode : $x3Mode
                pr : $pulseRate
                userId : $userId
            """.trimIndent()
    }
  }

  /**
   * Needs at least two bytes, and any later bytes are ignored.
   */
  class RtWait(val bytes: ByteArray) {
    var avgCount: Int
    var avgWaitTick: Int

    init {
      avgCount = ByteUtils.unsignedByte(bytes[0])
      avgWaitTick = ByteUtils.unsignedByte(bytes[1])
    }

    override fun toString(): String {
      return """
                RtWait : 
                bytes : ${bytes.bytesToHex()}
                avgCnt : $avgCount
                avgWaitTick : $avgWaitTick
            """.trimIndent()
    }
  }
}
