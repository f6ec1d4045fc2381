package com.welsanex.blepro.ble.cmd

/** A record file read whole from an ER2. */
class Er2File(val fileName: String, val content: ByteArray)
