package com.welsanex.blepro.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * 格式成yyyyMMddHHmmss形式的日期字符串
 * @param year Int 年,如2017
 * @param month Int 月,如4
 * @param day Int 日期
 * @param hour Int 小时
 * @param minute Int 分钟
 * @param second Int 秒钟
 * @return String 如20200721165851 分别为2020年,07月,21日,小时16,分钟58,秒51
 */
fun formatCompactDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): String {
  // Pads month through second to two digits but not the year, so 2020,7,21,16,58,51 gives
  // "20200721165851"; a value of 100 or more, or a negative one, breaks the fixed width.
  return "$year${if (month < 10) "0$month" else month}${if (day < 10) "0$day" else day}${if (hour < 10) "0$hour" else hour}${if (minute < 10) "0$minute" else minute}${if (second < 10) "0$second" else second}"
}

/**
 * 是否全部是数字构成
 * @return Boolean
 */
fun isAllDigits(name: String): Boolean {
  // The "+" makes an empty string fail; matches() needs the whole string to be digits, so "12a" is
  // false.
  val pattern = Pattern.compile("[0-9]+")
  val isNum = pattern.matcher(name)
  return isNum.matches()
}

/**
 * 格式:yyyy-MM-dd,HH:mm:ss
 * 获取当前时间字符串,例如2020-08-01,12:02:31
 * @return String 例如2020-08-01,12:02:31
 */
fun nowDateTimeText(): String {
  // A new formatter per call, since SimpleDateFormat is not thread-safe; uses the device's default
  // time zone.
  return SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault()).format(Date())
}
