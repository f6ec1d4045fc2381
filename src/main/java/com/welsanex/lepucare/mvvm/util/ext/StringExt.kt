/*
 * Strips dashes, spaces and colons out of date-time strings.
 */
package com.welsanex.lepucare.mvvm.util.ext

/**
 * 自定义下String的一些常用方法
 */

// 去掉时间字符串中的 "-"、空格和 ":"
fun String.removeDateSeparators(time:String): String {
    return time.replace("-", "").replace(" ", "").replace(":", "")
}
