package com.welsanex.blepro.ble.data

/**
 * User list file written to a LeBP2W cuff; d() sets the file type it is sent as (6, the user
 * list file).
 */
class LeBp2wUserList {
    var fileType = 0

    fun d(type: Int) {
        fileType = type
    }
}
