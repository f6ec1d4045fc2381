/*
 * Parses entries one after another, each LeBp2wUserInfo's size moving the offset on. It serialises
 * them back behind a rebuilt header; users is the same list as userList.
 */
package com.welsanex.blepro.ble.data

/**
 * User list file of a LeBP2W/BP3 (Bp2BleFile type 6): a 10-byte header ([0] version, [1] file
 * type, [2] user count, 7 reserved), then count LeBp2wUserInfo entries. Read from the device with
 * the bytes constructor, built by the app with the empty one and written as toBytes() (the file
 * bytes) with fileType the type it is sent as.
 */
class LeBp2wUserList() {
    var fileType = 6
    val userList: MutableList<LeBp2wUserInfo> = ArrayList()
    val users: MutableList<LeBp2wUserInfo> get() = userList

    constructor(bytes: ByteArray) : this() {
        // Fewer than 10 bytes leave an empty list with fileType 6.
        if (bytes.size >= HEADER) {
            fileType = bytes[1].toInt() and 0xFF
            var offset = HEADER
            repeat(bytes[2].toInt() and 0xFF) {
                val user = LeBp2wUserInfo(bytes, offset)
                offset += user.size
                userList.add(user)
            }
        }
    }

    fun toBytes(): ByteArray {
        // Every header byte but the type and the count stays 0, the version byte included.
        var out = ByteArray(HEADER)
        out[1] = fileType.toByte()
        // The count is one byte, matching the parser's read of [2]. Two users with empty icons
        // make a file of 10 + 2 * 87 = 184 bytes.
        out[2] = userList.size.toByte()
        for (user in userList) out += user.toBytes()
        return out
    }

    override fun toString() = "LeBp2wUserList(fileType=$fileType, users=$userList)"

    private companion object {
        const val HEADER = 10
    }
}
