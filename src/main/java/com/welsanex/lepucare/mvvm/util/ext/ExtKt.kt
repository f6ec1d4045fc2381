/*
 * Date and duration helpers: age in whole years from an ISO yyyy-MM-dd string, a compact local
 * timestamp, and zero-padded renderings of a count of seconds.
 */
package com.welsanex.lepucare.mvvm.util.ext

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Date

/**
 * 根据生日计算年龄
 */
fun String.calculateAge(): Int {
    //当前日期
    val currentDate = LocalDate.now()
    //生日
    val paresBirthDate = LocalDate.parse(this)
    //年龄
    val age = Period.between(paresBirthDate, currentDate)

    return age.years
}

//获取当前时间戳
fun currentTimestamp(): String = SimpleDateFormat("yyyyMMddHHmmss").format(Date())

/**
 * 格式化时长传
 */
fun Int.formatDurationCn(): String {
    val h = this / (60 * 60)
    val m = this / 60 % 60
    val s = this % 60
    // Under 3600 seconds the hour part is dropped, while 3725 gives h=1, m=2, s=5 and so
    // 01小时02分05秒.
    return if (this < 60 * 60)
        "${if (m < 10) "0$m" else "$m"}分${if (s < 10) "0$s" else "$s"}秒"
    else
        "${if (h < 10) "0$h" else "$h"}小时${if (m < 10) "0$m" else "$m"}分${if (s < 10) "0$s" else "$s"}秒"
}

/**
 * 格式化时长传
 */
fun Int.formatDurationHms(): String {
    val h = this / (60 * 60)
    val m = this / 60 % 60
    val s = this % 60
    return "${if (h < 10) "0$h" else "$h"}:${if (m < 10) "0$m" else "$m"}:${if (s < 10) "0$s" else "$s"}"
}
