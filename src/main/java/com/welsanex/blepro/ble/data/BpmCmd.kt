/*
 * Wraps a raw command frame, with the opcode at byte 3, the sub-opcode at byte 4 and the payload
 * from byte 5 on, so frames shorter than 5 bytes fail on construction. The opcode keeps the byte's
 * sign, so 0x90 becomes -112.
 */
package com.welsanex.blepro.ble.data

class BpmCmd(val byteArray: ByteArray) {
    val opcode = byteArray[3].toInt()
    val subOpcode = byteArray[4]
    val payload = byteArray.copyOfRange(5, byteArray.size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BpmCmd

        // Compares contents, not references, so frames with equal bytes are equal and hash alike.
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (opcode != other.opcode) return false
        if (subOpcode != other.subOpcode) return false
        if (!payload.contentEquals(other.payload)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + opcode
        result = 31 * result + subOpcode
        result = 31 * result + payload.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "BpmCmd(byteArray=${byteArray.contentToString()})"
    }


}
