/*
 * Parses an event file with a 10-byte header followed by 16-byte event records. The header holds
 * the version at byte 0, the type at byte 1 and a two-byte model value at bytes 8 and 9. Each
 * Event reads a four-byte index and a two-byte type from the start of its record.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToUnsignedInt

class Er1EventFile(val bytes: ByteArray) {
    var fileVersion = 0
    var fileType = 0
    var deviceModel = 0
    var events: MutableList<Event> = mutableListOf()

    init {
        fileVersion = ByteUtils.toUnsignedInt(bytes[0])
        fileType = ByteUtils.toUnsignedInt(bytes[1])
        deviceModel = bytesToUnsignedInt(bytes.copyOfRange(8, 10))
        // Integer division drops a partial trailing record: 45 bytes give (45-10)/16 = 2 events.
        for (i in 0 until (bytes.size-10) / 16) {
            events.add(Event(bytes.copyOfRange(10+i*16, 10+i*16+16)))
        }
    }

    override fun toString(): String {
        return """
            Er1EventFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            deviceModel : $deviceModel
            size : ${events.size}
            events : ${events.joinToString(",")}
        """.trimIndent()
    }

    class Event(val bytes: ByteArray) {
        var tagIndex = bytesToUnsignedInt(bytes.copyOfRange(0, 4))
        var tagType = bytesToUnsignedInt(bytes.copyOfRange(4, 6))

        override fun toString(): String {
            return """
                Event : 
                tagIndex : $tagIndex
                tagType : $tagType
            """
        }
    }
}
