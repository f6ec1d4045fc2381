package com.welsanex.lepucare.ble.util

/**
 * One entry per response code, stamped when that code was last accepted as new.
 */
class CheckBleBfsMapBean(
    /** 缓存时的时间 */
    var timestamp: Long = 0L,

    /** 回包命令，用于判断回包是否一致，一致则需要丢弃一个，不一致则直接接受 */
    var code: Int = 0
)
