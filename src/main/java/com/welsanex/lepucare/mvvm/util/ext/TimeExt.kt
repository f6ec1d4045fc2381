/*
 * Converts between date strings, epoch timestamps and display formats. The SimpleDateFormat and
 * LocalDate helpers use the device's default time zone, while dateStringToEpochSeconds and
 * dateStringToEpochMillis read a yyyy-MM-dd date as midnight UTC. Each call builds its own
 * formatter, so no formatter is shared between threads. The parsing helpers throw on input that
 * does not match their pattern.
 */
package com.welsanex.lepucare.mvvm.util.ext

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/**
 * 时间格式转换
 */

fun formatChineseYearMonth(inputDate:String): String {
    // Only a leading yyyy-MM-dd match is needed, because SimpleDateFormat.parse may leave trailing
    // text unread.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val date = inputFormat.parse(inputDate)
    val outputFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
    return outputFormat.format(date)
}

fun calculateAge(birthdateStr: String): Int {
    // Expects ISO yyyy-MM-dd. YEARS.between counts only completed years, so the day before a
    // birthday still gives the lower age.
    val birthdate = LocalDate.parse(birthdateStr)
    val currentDate = LocalDate.now()
    // 使用 ChronoUnit 计算两个日期间的年龄
    return ChronoUnit.YEARS.between(birthdate, currentDate).toInt()
}

// 函数：将 String 转换为 Long 型时间戳（以秒为单位）
fun dateStringToEpochSeconds(dateString: String): Long {
    // 解析日期字符串
    val localDate = LocalDate.parse(dateString)
    // 设定时间部分为00:00:00，并指定为UTC时区
    val zonedDateTime = localDate.atStartOfDay(ZoneOffset.UTC)
    // 获取时间戳（以秒为单位）
    return zonedDateTime.toEpochSecond()
}


fun formatDateTime(timestamp: Long): String {
    // timestamp is in milliseconds, and the output uses the default zone and locale.
    val date = Date(timestamp)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return dateFormat.format(date)
}

fun parseDateTimeToMillis(dateString: String): Long {
    // 定义日期时间格式
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // 解析日期字符串
    val date = dateFormat.parse(dateString)
    // 返回毫秒数
    return date.time
}

/**
 * Drops the date, so timestamps on different days with the same clock time give the same text.
 */
fun formatTimeOfDay(timestamp: Long): String {
    val date = Date(timestamp) // 将时间戳转换为 Date 对象
    val formatter = SimpleDateFormat("HH:mm:ss") // 创建 SimpleDateFormat
    return formatter.format(date) // 将 Date 对象格式化为字符串
}

/**
 * Returns ISO yyyy-MM-dd for the date in the system zone, so the same instant can give different
 * days on devices in different zones.
 */
fun formatLocalDate(timestamp: Long): String {
    val instant = Instant.ofEpochMilli(timestamp) // 直接使用毫秒数
    val localDate = instant.atZone(ZoneId.systemDefault()).toLocalDate() // 获取日期部分
    return localDate.toString() // 返回 LocalDate 的字符串表示
}


fun formatMonthDay(timeString: String): String {
    // 定义输入字符串的格式
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // 定义输出字符串的格式
    val outputFormat = SimpleDateFormat("MM/dd", Locale.getDefault())

    // 解析输入字符串为日期
    val date = inputFormat.parse(timeString)

    // 将日期格式化为所需的字符串格式
    return outputFormat.format(date)
}

fun formatMonthDayTime(timeString: String): String {
    // 定义输入字符串的格式
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // 定义输出字符串的格式
    val outputFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())

    // 解析输入字符串为日期
    val date = inputFormat.parse(timeString)

    // 将日期格式化为所需的字符串格式
    return outputFormat.format(date)
}

// 从"yyyy-MM-dd HH:mm:ss"到"yyyyMMddHHmmss"
fun toCompactDateTime(inputDate: String): String {
    // Unlike the SimpleDateFormat helpers, LocalDateTime.parse requires the whole string to match
    // exactly.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val compactFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
    val dateTime = LocalDateTime.parse(inputDate, formatter)
    return dateTime.format(compactFormatter)
}

// 从"yyyyMMddHHmmss"到"yyyy年MM月"
fun compactToChineseYearMonth(inputDate: String): String {
    val compactFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
    val chineseFormatter = DateTimeFormatter.ofPattern("yyyy年MM月")
    val dateTime = LocalDateTime.parse(inputDate, compactFormatter)
    return dateTime.format(chineseFormatter)
}

// 从"yyyyMMddHHmmss"到"yyyy/MM/dd HH:mm:ss"
fun compactToSlashDateTime(inputDate: String): String {
    val compactFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
    val slashFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
    val dateTime = LocalDateTime.parse(inputDate, compactFormatter)
    return dateTime.format(slashFormatter)
}

/**
 * atStartOfDay without a zone gives a LocalDateTime, and toInstant(UTC) pins it, so the result
 * equals dateStringToEpochSeconds times 1000.
 */
fun dateStringToEpochMillis(dateString: String): Long {
    // 解析日期字符串
    val localDate = LocalDate.parse(dateString)
    // 设定时间部分为00:00:00，并指定为UTC时区
    val zonedDateTime = localDate.atStartOfDay().toInstant(ZoneOffset.UTC)
    // 获取时间戳（以毫秒为单位）
    return zonedDateTime.toEpochMilli()
}

/**
 * Compares calendar days in the system zone, so two timestamps an hour apart can differ across
 * local midnight.
 */
fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
    // 将时间戳转换为 LocalDate
    val instant1 = Date(timestamp1).toInstant()
    val instant2 = Date(timestamp2).toInstant()

    val localDate1 = LocalDateTime.ofInstant(instant1, ZoneId.systemDefault()).toLocalDate()
    val localDate2 = LocalDateTime.ofInstant(instant2, ZoneId.systemDefault()).toLocalDate()

    return localDate1 == localDate2
}


/**
 * Expects three colon-separated integers, e.g. 01:30:15 gives 3600 + 1800 + 15 = 5415. Hours may
 * exceed 23, and fewer fields throw IndexOutOfBoundsException.
 */
fun parseTimeToSeconds(timeString: String): Int {
    val parts = timeString.split(":")
    val hours = parts[0].toInt()
    val minutes = parts[1].toInt()
    val seconds = parts[2].toInt()

    return hours * 3600 + minutes * 60 + seconds
}
