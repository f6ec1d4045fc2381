/*
 * Parses raw byte arrays from the S1 device into objects. Each class decodes everything in its
 * property initializers or init block. Fields are therefore filled once at construction from fixed
 * byte offsets, and an array that is too short throws an index exception right there. FileData is
 * the one composite: it reads a tag byte and builds FileScaleData and FileEcgResult from
 * sub-ranges of the same array. DeviceInfo builds a DeviceSn from its tail in the same way.
 */
package com.welsanex.lepucare.ble.bf.res

import com.welsanex.lepucare.ble.util.HexString
import com.welsanex.lepucare.ble.util.byteArrayToInt
import com.welsanex.lepucare.ble.util.byteArrayToUInt
import com.welsanex.lepucare.ble.util.bytesToInt
import com.welsanex.lepucare.ble.util.extractBits
import com.welsanex.lepucare.ble.util.toUnsignedInt
import kotlin.math.pow

class S1BleResponse {

    /**
     * Header fields sit at offsets 1, 3, 4 and 5–6, and the payload starts at byte 7, so the array
     * needs at least seven bytes.
     */
    class S1Response(bytes: ByteArray) {
        var content = bytes
        var type = bytes[1].toUnsignedInt()
        var status = bytes[3]
        var extra = bytes[4].toInt() and 0xFF
        var length = bytesToInt(bytes[5], bytes[6])
        /**
         * The end index is clamped to the array, so a declared length longer than the frame yields
         * a shorter payload: a 10-byte frame with length 5 gives bytes 7..9, three bytes.
         */
        var payload = content.copyOfRange(7, (length + 7).coerceIn(7, content.size))
    }

    @ExperimentalUnsignedTypes
    class ScaleData(bytes: ByteArray) {
        var subType: Byte = 0x1A
        var vendor: Byte = 0x41
        var content = bytes
        var measureMask: Byte? = bytes[2] // uint8
        var precisionUnit = bytes[3]
        /**
         * Bytes 4 and 5 go to bytesToInt in the reverse order of the length bytes in S1Response.
         */
        var weight = bytesToInt(bytes[5], bytes[4])
        var resistance = byteArrayToUInt(bytes.copyOfRange(6, 10)) //uint32
        var crcValue: Byte = bytes[10]

        fun getPrecision(): Int {
            // The precision is the high nibble of precisionUnit, so 0x20 gives 2.
            return (precisionUnit.toInt() and 0xF0) shr 4
        }

        fun getResultWeight(): Double {
            // Divides by ten to the precision, so weight 1234 with precision 2 gives 12.34.
            return weight.toDouble() / 10.0.pow(getPrecision().toDouble())
        }
    }

    /**
     * Uses the same 11-byte layout as ScaleData, but the unit and the decimal multiple are
     * computed eagerly into fields.
     */
    class FileScaleData(bytes: ByteArray) {
        var content = bytes
        var subType: Byte = 0x1A
        var vendor: Byte = 0x41
        var measureMask: Byte? = bytes[2]
        var precisionUnit = bytes[3]
        var weight = bytesToInt(bytes[5], bytes[4])
        var resistance = byteArrayToInt(bytes.copyOfRange(6, 10)) //uint32
        var crcValue: Byte = bytes[10]
        var weightUnit = extractBits(precisionUnit, 0, 4)
        var weightMultiple = extractBits(precisionUnit, 4, 4)
        /**
         * For weight 655 and weightMultiple 1, this gives 65.5.
         */
        var resultWeight = weight.toDouble() / 10.0.pow(weightMultiple.toDouble())

        override fun toString(): String {
            return "FileScaleData(content=${content.contentToString()}, subType=$subType, vendor=$vendor, measureMask=$measureMask, precisionUnit=$precisionUnit, weight=$weight, resistance=$resistance, crcValue=$crcValue, weightUnit=$weightUnit, weightMultiple=$weightMultiple, resultWeight=$resultWeight)"
        }


    }

    /**
     * 文件内容，
     * 数据标签 BIT0-秤数据；BIT1-心电结论结果
     */
    class FileData(bytes: ByteArray) {
        var content = bytes
        var dataTag: Byte? = null
        var scaleData: FileScaleData? = null
        var ecgResult: FileEcgResult? = null
        var ecgData: ByteArray? = null
        var scaleDataFlag: Boolean = false
        var ecgResultFlag: Boolean = false


        // 数据标签位于第10个字节，之后各数据区按固定偏移排列。
        init {
            var offset = 10
            dataTag = bytes[offset]
            scaleDataFlag = extractBits(dataTag!!, 0, 1) == 1
            ecgResultFlag = extractBits(dataTag!!, 1, 1) == 1
            offset += 1
            // The scale block is read only when bit 0 of the tag is set.
            if (scaleDataFlag) {
                scaleData = FileScaleData(bytes.copyOfRange(offset, offset + 11))
            }
            // 秤数据区无论是否存在都占 11 字节
            offset += 11
            // With bit 1 set, bytes 22–59 form the ECG result and everything from byte 60 onward
            // is raw ECG data; without it, ecgResult and ecgData stay null.
            if (ecgResultFlag) {
                ecgResult = FileEcgResult(bytes.copyOfRange(offset, offset + 38))
                offset += 38
                ecgData = bytes.copyOfRange(offset, bytes.size)
            }
        }

        fun hasEcgResult(): Boolean {
            return ecgResultFlag
        }

        fun hasScaleData(): Boolean {
            return scaleDataFlag
        }

        override fun toString(): String {
            return "FileData(content=${content.contentToString()},  dataTag=${dataTag}, scaleData=${scaleData}, ecgResult=${ecgResult}, ecgData=${ecgData?.contentToString()})"
        }


    }

    /**
     * 主要是心电结论
     */
    class FileEcgResult(bytes: ByteArray) {
        var content = bytes
        /**
         * Reads bytes 0–3, 6–9, 11–12, 13–14, 15–16 and 17–18; bytes 4–5 and 10 are skipped, and
         * bytes from 19 onward of the 38-byte block that FileData passes in are kept only in
         * content.
         */
        var recordTime: Int = byteArrayToInt(bytes.copyOfRange(0, 4))
        var result: Int = byteArrayToInt(bytes.copyOfRange(6, 10))
        var hr: Int = bytesToInt(bytes[11], bytes[12])
        var sqs: Int = bytesToInt(bytes[13], bytes[14])
        var pvcs: Int = bytesToInt(bytes[15], bytes[16])
        var qtc: Int = bytesToInt(bytes[17], bytes[18])

        override fun toString(): String {
            return "FileEcgResult(content=${content.contentToString()}, recordTime=$recordTime, result=$result, hr=$hr, sqs=$sqs, pvcs=$pvcs, qtc=$qtc)"
        }


    }

    class DeviceInfo(bytes: ByteArray) {
        var content = bytes
        /**
         * The serial section starts at byte 37, so a shorter array throws here.
         */
        var deviceSn: DeviceSn? = DeviceSn(bytes.copyOfRange(37, bytes.size))

        override fun toString(): String {
            return "DeviceInfo(content=${HexString.toHexString(content)}, deviceSn=$deviceSn)"
        }
    }

    class DeviceSn(bytes: ByteArray) {
        var len = bytes[0].toInt()
        /**
         * The end index is clamped to 1..size, so a length beyond the array keeps only the bytes
         * present, and a length byte read as negative gives an empty string.
         */
        var serialNum: String? = bytes.copyOfRange(1, (len + 1).coerceIn(1, bytes.size)).let {
            String(it, Charsets.UTF_8)
        }

        override fun toString(): String {
            return "DeviceSn(len=$len, serialNum=$serialNum)"
        }
    }

    /**
     * Needs at least eight bytes: a type, a two-byte value, a four-byte value and a flag byte,
     * where any nonzero flag byte counts as true.
     */
    @ExperimentalUnsignedTypes
    class RtParam(bytes: ByteArray) {
        var type = bytes[0]
        var shortValue = bytesToInt(bytes[1], bytes[2]) //uint16
        var intValue = byteArrayToUInt(bytes.copyOfRange(3, 7)) //uint32
        var flag = (bytes[7].toInt() != 0) //uint8

        fun isFlag(): Boolean {
            return flag
        }

    }

    @ExperimentalUnsignedTypes
    class RtWave(bytes: ByteArray) {
        var content = bytes
        /**
         * The first two bytes hold the sequence; every byte after them is kept unchanged as
         * waveData.
         */
        var sequence = byteArrayToUInt(bytes.copyOfRange(0, 2))  //uint16
        var waveData = bytes.copyOfRange(2, bytes.size)

    }
}
