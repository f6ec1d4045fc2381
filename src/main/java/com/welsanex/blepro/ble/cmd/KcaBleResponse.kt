/*
 * Parses blood-pressure device payloads into value objects. Each nested class except KcaBpState
 * takes a byte array and decodes fixed offsets into fields as soon as it is constructed, so a
 * payload shorter than the highest index read throws ArrayIndexOutOfBoundsException. KcaBpState
 * receives already decoded values plus the raw bytes. Each toString prints the decoded fields for
 * logging, and only KcaBpState adds the raw hex.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import java.util.Calendar

/**
 * Holds no state of its own; it only groups the response types under one name.
 */
class KcaBleResponse {

    /**
     * 测量进行时状态数据包
     */
    class KcaBpState(val state: Int, val bp: Int, val sourceData: ByteArray) {

        /**
         * sourceData is printed as hex through bytesToHex, so the raw packet can be checked
         * against state and bp in logs.
         */
        override fun toString(): String {
            return """
                KcaBpState : 
                state : $state
                bp : $bp
                sourceData : ${bytesToHex(sourceData)}
            """.trimIndent()
        }

    }

    /**
     * 测量结果数据
     */
    class KcaBpResult(val bytes: ByteArray) {

        var year: Int
        var month: Int
        var day: Int
        var hour: Int
        var minute: Int
        var second: Int
        /**
         * Derived from Calendar.getInstance, so it uses the default time zone: the same bytes give
         * different millis on devices set to different zones.
         */
        var dateMillis: Long
        var sys: Int
        var dia: Int
        var pr: Int
        var number: Int
        var error: Int
        var mode: Int
        var errorMsg: String

        /**
         * Offsets 0 to 12 are required and byte 13 is optional, so a 13-byte payload decodes with
         * mode set to -1.
         */
        init {
            val calendar = Calendar.getInstance()
            // The year byte is an offset from 2000, e.g. 0x18 is 24 and gives 2024, so one
            // unsigned byte covers 2000 to 2255.
            year = ByteUtils.toUnsignedInt(bytes[0]) + 2000
            month = ByteUtils.toUnsignedInt(bytes[1])
            day = ByteUtils.toUnsignedInt(bytes[2])
            hour = ByteUtils.toUnsignedInt(bytes[3])
            minute = ByteUtils.toUnsignedInt(bytes[4])
            second = ByteUtils.toUnsignedInt(bytes[5])

            // Calendar months are zero-based, so a month byte of 3 is passed as 2. set does not
            // range-check, and under the default lenient calendar out-of-range values roll into
            // neighbouring fields.
            calendar.set(year, month - 1, day, hour, minute, second)
            dateMillis = calendar.timeInMillis

            // sys and dia each take two bytes, while pr below takes one, which limits pulse to
            // 0..255.
            sys = ByteUtils.bytesToUnsignedShort(bytes[6], bytes[7])
            dia = ByteUtils.bytesToUnsignedShort(bytes[8], bytes[9])
            pr = ByteUtils.toUnsignedInt(bytes[10])
            number = ByteUtils.toUnsignedInt(bytes[11])
            error = ByteUtils.toUnsignedInt(bytes[12])
            mode = if (bytes.size > 13) ByteUtils.toUnsignedInt(bytes[13]) else -1
            // Runs last because it needs error to be decoded already.
            errorMsg = errorCodeToMessage(error)
        }

        /**
         * Returns an empty string for 0x01, 0x03 to 0x05 and any unlisted code, including 0, so an
         * empty message alone does not mean no error occurred.
         */
        fun errorCodeToMessage(error: Int): String {
            return when (error) {
                0x01 -> ""
                0x02 -> "自检失败(重新开机自检)"
                0x03 -> ""
                0x04 -> ""
                0x05 -> ""
                0x06 -> "袖带过松，可能是袖带缠绕过松，或未接袖带(袖带未按正确方法佩戴、没有连接好气路存在漏气情况，参考使用说明正确佩戴袖带，若故障继续存在，联系制造商进行维修)"
                0x07 -> "漏气，可能是阀门或气路中漏气(袖带未按正确方法佩戴、没有连接好气路存在漏气情况，参考使用说明正确佩戴袖带，若故障继续存在，联系制造商进行维修)"
                0x08 -> "气压错误，可能是阀门无法正常打开(环境大气压力不正确，确认所处环境符合产品的规格，是否有特殊原因影响环境压力)"
                0x09 -> "弱信号，可能是测量对象脉搏太弱或袖带过松(可能是患者脉搏太弱或袖带过松，检查患者情况，重新将袖带安放在一个合适的部位。若故障继续存在，联系制造商更新袖带)"
                0x0a -> "超范围，可能是测量对象的血压值超过了测量范围(可能是患者的血压值超过了测量范围，保持平静重新测量)"
                0x0b -> "过分运动，可能是测量时，信号中含有运动伪差或干扰太多(检查患者状况，使患者手臂停止运动，保持静止重新进行测量)"
                0x0c -> "袖带压力过大(气路可能发生堵塞，检查气路，然后重新测量)"
                0x0d -> "信号饱和，由于运动或其他原因使信号幅度太大(检查患者状况，使患者手臂停止运动，保持静止重新进行测量)"
                0x0e -> "漏气，在漏气检测中，发现系统气路漏气(检查袖带，重新测量，若故障仍存在，联系制造商进行维修)"
                0x0f -> "系统错误，开机后，充气泵、A/D采样、压力传感器出错，或者软件运行指针出错(重新开机启动血压测量)"
                0x13 -> "测量超时(可能病人测量过程运动导致，保持静止后重新测量)"
                0x14 -> "测量时未佩戴袖带(按正确的方式佩戴袖带进行测量)"
                else -> ""
            }

        }

        /**
         * date shows raw epoch milliseconds, not a formatted date.
         */
        override fun toString(): String {
            return """
                KcaBpResult : 
                date : $dateMillis
                year : $year
                month : $month
                day : $day
                hour : $hour
                min : $minute
                second : $second
                sys : $sys
                dia : $dia
                pr : $pr
                number : $number
                error : $error
                errorMsg : $errorMsg
                mode : $mode
            """.trimIndent()
        }

    }

    /**
     * 测量时间间隔值
     */
    class KcaMeasureInterval(val bytes: ByteArray) {

        var night: Int
        var day: Int

        init {
            // Byte 0 is the night value and byte 1 the day value, each kept as an unsigned 0..255.
            night = ByteUtils.toUnsignedInt(bytes[0])
            day = ByteUtils.toUnsignedInt(bytes[1])
        }

        override fun toString(): String {
            return """
                KcaMeasureInterval : 
                night : $night
                day : $day
            """.trimIndent()
        }


    }

    /**
     * 测量时间点
     */
    class KcaMeasureTime(val bytes: ByteArray) {

        var startHour: Int
        var startMinute: Int
        var startSecond: Int

        /**
         * Three bytes become the start hour, minute and second with no range check.
         */
        init {
            startHour = ByteUtils.toUnsignedInt(bytes[0])
            startMinute = ByteUtils.toUnsignedInt(bytes[1])
            startSecond = ByteUtils.toUnsignedInt(bytes[2])
        }

        override fun toString(): String {
            return """
                KcaMeasureTime : 
                startHour : $startHour
                startMinute : $startMinute
                startSecond : $startSecond
            """.trimIndent()
        }

    }

    /**
     * 夜间时间段
     */
    class KcaNightPeriod(val bytes: ByteArray) {

        var startHour: Int
        var startMinute: Int
        var endHour: Int
        var endMinute: Int

        /**
         * Four bytes give the start and end hour and minute; their order is not checked, so an end
         * before the start is kept as received.
         */
        init {
            startHour = ByteUtils.toUnsignedInt(bytes[0])
            startMinute = ByteUtils.toUnsignedInt(bytes[1])
            endHour = ByteUtils.toUnsignedInt(bytes[2])
            endMinute = ByteUtils.toUnsignedInt(bytes[3])
        }


        override fun toString(): String {
            return """
                KcaNightPeriod : 
                startHour : $startHour
                startMinute : $startMinute
                endHour : $endHour
                endMinute : $endMinute
            """.trimIndent()
        }

    }


}
