package com.welsanex.lepucare.mvvm.viewmodel

import com.welsanex.lepucare.ble.util.DateUtil
import com.welsanex.lepucare.util.LoginUtil

const val SLEEP_FILE_FORMAT = ".json"

/**
 * Builds the local path of the sleep file of the day before [data] for the current user and device.
 */
fun buildSleepFilePath(data: Long, deviceName: String): String {
    val dataUtils = DateUtil(data, false)
    // Steps the date back one day, so both the folder and the file name carry the previous day's
    // date string.
    dataUtils.then(-1)
    val date = dataUtils.getDateString()
    val uid = LoginUtil.getUid()
    val fileName = "uid-${uid}-date-${date}-source-${deviceName}$SLEEP_FILE_FORMAT"
    return "/lepucare/sleep/$date/$fileName"
}
