/*
 * Holds one blood pressure record as a Realm object. Realm fills it through the no-argument
 * constructor, or it is built by decoding a BP2 file's content bytes. Two getters shift the stored
 * date by the device's standard zone offset: one returns a Date and the other epoch milliseconds.
 */
package com.evvelor.lib.duoek.model

import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.utils.bytesToUnsignedInt
import io.realm.RealmObject
import java.util.Calendar
import java.util.Date

open class Bp2BpResult : RealmObject {
    var isDelete: Boolean = false // 软件删除标志
    var isRead: Boolean = false // 是否已读标志
    var note: String = "" //备注
    var name: String = ""// 名字

    var fileName: String = "000000000000"
    var deviceName: String = "BP2 0000"
    var fileVersion: Int = 1
    var fileType: Int = 0
    var time: Long = 0
    var date: Date = Date()
    var statusCode: Int = 0
    var sys: Int = 0
    var dia: Int = 0
    var mean: Int = 0
    var pr: Int = 0
    var diagnose: Int = 0

    constructor() : super()

    /**
     * The content uses fixed offsets: 0 is the version, 1 the type, 2–5 the time in seconds, 10
     * the status, 11–16 three 2-byte pressures, 17 the pulse rate and 18 the diagnosis. Time is
     * multiplied by 1000 to make the Date, so a time of 60 is one minute after the epoch.
     */
    constructor(file: Bp2BleFile) {
        fileName = file.fileName
        deviceName = file.deviceName
        val data = file.content
        fileVersion = data[0].toInt()
        fileType = data[1].toInt()
        time = data.copyOfRange(2, 6).bytesToUnsignedInt().toLong()
        date = Date(time * 1000)
        statusCode = data[10].toInt()
        sys = data.copyOfRange(11, 13).bytesToUnsignedInt()
        dia = data.copyOfRange(13, 15).bytesToUnsignedInt()
        mean = data.copyOfRange(15, 17).bytesToUnsignedInt()
        // Masking keeps the pulse rate in 0–255, whereas statusCode and diagnose are sign-extended
        // and can be negative.
        pr = (data[17].toInt()) and 0xff
        diagnose = data[18].toInt()
    }

    val GMT0Date: Date
        get() {
            var calendar = Calendar.getInstance()
            calendar.time = date
            // The zone offset is in ms and is shifted in full, so half-hour zones such as
            // +5:30 move 5.5 hours, and daylight saving is not counted.
            calendar.add(Calendar.MILLISECOND,calendar.get(Calendar.ZONE_OFFSET))
            return calendar.time
        }

    val GMT0DateTime: Long
        get() {
            var calendar = Calendar.getInstance()
            calendar.time = date
            // This is the same shift as in GMT0Date, returned as milliseconds instead of a Date.
            calendar.add(Calendar.MILLISECOND,calendar.get(Calendar.ZONE_OFFSET))
            return calendar.time.time
        }
}
