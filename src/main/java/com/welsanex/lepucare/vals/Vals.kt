package com.welsanex.lepucare.vals

/**
 * Process-wide values shared by the live-SpO2 socket (SocketThread, MainActivity) and the
 * OxyFit download (OxyfitDownLoadIm). They live only in memory and start empty on each launch.
 */

/** Password of the socket login; MainActivity signs in with the user id instead. */
var password: String = ""

/** Token the socket server sent in its CMD_TOKEN reply; null until one was parsed. */
var socketToken: ByteArray? = null

private var connected = false
private var pinCode = ""
private var deviceInfoRead = false
private var deviceName = ""

fun setConnected(value: Boolean) {
    connected = value
}

/** Pin code from the last device info of the oximeter. */
fun setPinCode(code: String?) {
    pinCode = code ?: ""
}

/** Set once device info has been read from the oximeter. */
fun setFlag(flag: Boolean) {
    deviceInfoRead = flag
}

fun setDeviceName(name: String?) {
    deviceName = name ?: ""
}

fun getDeviceName(): String = deviceName
