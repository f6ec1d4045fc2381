/*
 * Reads the version from bytes 5 and 6 as signed values, and getVersion joins them with a dot, so
 * 1 and 3 give "1.3". toString prints only these two numbers.
 */
package com.welsanex.blepro.ble.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BpmDeviceInfo(val bytes: ByteArray, val name: String) {
    var mainVersion = bytes[5].toInt()
    var secondVersion = bytes[6].toInt()

    init {
        Calendar.getInstance().set(bytes[7] + 2000, bytes[8] - 1, bytes[9].toInt())
    }

    fun getVersion(): String {
        return "$mainVersion.$secondVersion"
    }

    override fun toString(): String {
        val dateFormat = SimpleDateFormat("HH:mm:ss MMM dd, yyyy", Locale.getDefault())
        return """
    BpmDeviceInfo:
    mainVersion: $mainVersion
    secondVersion: $secondVersion
""".trimIndent()
    }
}
