/*
 * Formats a timestamp given in epoch seconds, not milliseconds, as a date string in the local time
 * zone using the given pattern.
 */
package com.welsanex.lepucare.util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object TimeUtil {
    /**
     * 将时间戳转换为指定格式的日期
     */
    fun formatTime(time: Long, patten: String = "yyyy-MM-dd HH:mm:ss"): String {
        return Instant.ofEpochSecond(time)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(patten))
    }
}
