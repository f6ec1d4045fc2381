/*
 * Helpers that build display text for months, birth dates and durations, and that test a time of
 * day, using java.time and the utilcode TimeUtils.
 */
package com.welsanex.lepucare.util

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun formatYearMonth(timestamp: Long): String {
    // The month of the local time, as the record's own date is shown in the list.
    val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
    val formatter = DateTimeFormatter.ofPattern("yyyy年MM月")
    return dateTime.format(formatter)
}

fun formatBirthDate(dateBirth: String?): String? {
    if (StringUtils.isEmpty(dateBirth)) return ""

    var dateString = dateBirth

    if (dateString != null) {
        val stringBuffer = StringBuilder(dateString)

        // A date-only value of at most 10 characters gets midnight appended so it parses with the
        // full date-time pattern. It is then reformatted as a date only.
        if (dateString.length <= 10) {
            stringBuffer.append(" 00:00:00")
        }

        val millis = TimeUtils.string2Millis(
            stringBuffer.toString(),
            CustomUtils.getDateFormat("yyyy-MM-dd HH:mm:ss")
        )
        dateString = TimeUtils.millis2String(millis, CustomUtils.getDateFormat("yyyy-MM-dd"))
        return dateString
    }

    return ""
}

fun formatDuration(seconds: Int): String {
    // For example, 3725 seconds gives 62 minutes, 1 hour, 2 remaining minutes and 5 seconds, so
    // "01时02分05秒". 125 seconds gives "02分05秒".
    val minutes = seconds / 60  // 总分钟数
    val remainingSeconds = seconds % 60  // 剩余秒数
    val hours = minutes / 60  // 小时数
    val remainingMinutes = minutes % 60  // 剩余分钟数

    return when {
        hours > 0 -> String.format("%02d时%02d分%02d秒", hours, remainingMinutes, remainingSeconds)
        minutes > 0 -> String.format("%02d分%02d秒", minutes, remainingSeconds)
        else -> String.format("%02d秒", remainingSeconds)
    }

}

fun isInMorningRange(timeString: String): Boolean{
    // Parses ISO local time such as "07:30" and throws on any other format.
    val time = LocalTime.parse(timeString)

    // 设置6点和10点的Time对象
    val morningStart = LocalTime.of(6, 0)
    val morningEnd = LocalTime.of(10, 0)

    // 比较时间是否在6点到10点之间
    return time.isAfter(morningStart) && time.isBefore(morningEnd)
}
