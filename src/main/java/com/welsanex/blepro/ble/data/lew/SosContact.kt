/*
 * Models the SOS contact setting: a switch byte, a contact-count byte, then that many
 * variable-length contact records. The outer parser walks the records using the length bytes
 * inside each one and hands each record's exact slice to Item. toBytes recomputes the count from
 * items and joins each Item's own encoding.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.bytesToHex
import java.nio.charset.StandardCharsets

/**
 * @Description Sos联系人设置
 */

class SosContact() {
    var items:MutableList<Item> = mutableListOf()
    var switch = false
    /**
     * After parsing, this keeps the header count even when fewer items could be read. toBytes
     * resets it to items.size.
     */
    var itemSize = 0

    constructor(bytes: ByteArray) : this() {
        switch = ByteUtils.byte2UInt(bytes[0]) == 1
        itemSize = ByteUtils.byte2UInt(bytes[1])

        var i = 0
        var offset = 2
        // Stops early, without error, once the header count is reached or a record's length bytes
        // or body would run past the end. The partly read record and any after it are dropped.
        // With a 2-byte name and an 11-byte phone, the record is 17 bytes and the next one starts
        // 17 bytes later.
        while (i < itemSize && offset + 2 <= bytes.size) {
            val nameLen = ByteUtils.byte2UInt(bytes[offset + 1])
            val phoneLenIndex = offset + 2 + nameLen
            if (phoneLenIndex >= bytes.size) break
            // item length = name length + phone length + 4 header/trailer bytes
            val itemLen = nameLen + 4 + ByteUtils.byte2UInt(bytes[phoneLenIndex])
            if (offset + itemLen > bytes.size) break
            items.add(Item(bytes.copyOfRange(offset, offset + itemLen)))
            i ++
            offset += itemLen
        }
    }

    fun toBytes(): ByteArray {
        val s = if (switch) 1 else 0
        itemSize = items.size
        var itemBytes= byteArrayOf()
        repeat(itemSize) {
            itemBytes += items[it].toBytes()
        }
        return byteArrayOf(s.toByte(), itemSize.toByte()) + itemBytes
    }

    override fun toString(): String {
        return """
            SosContact : 
            bytes : ${bytesToHex(toBytes())}
            switch : $switch
            itemSize : $itemSize
            items : ${items}
        """.trimIndent()
    }

    /**
     * Record layout: a default flag, the name length, the name in UTF-8, the phone length, the
     * phone in US-ASCII, then a relation byte.
     */
    class Item() {
        var default = false
        var nameLen = 0
        var name = ""
        var phoneLen = 0
        var phone = ""
        var relation = 0

        /**
         * Expects a single record slice, as cut by the SosContact parser. Every index here follows
         * from the two length bytes.
         */
        constructor(bytes: ByteArray) : this() {
            default = ByteUtils.byte2UInt(bytes[0]) == 1
            nameLen = ByteUtils.byte2UInt(bytes[1])
            name = HexString.trimStr(String(bytes.copyOfRange(2, 2+nameLen)))
            phoneLen = ByteUtils.byte2UInt(bytes[2 + nameLen])
            phone = HexString.trimStr(String(bytes.copyOfRange(3 + nameLen, 3 + nameLen + phoneLen), StandardCharsets.US_ASCII))
            relation = ByteUtils.byte2UInt(bytes[3 + nameLen +phoneLen])
        }

        /**
         * Recomputes both length fields from the encoded strings, so a name with multi-byte UTF-8
         * characters is counted in bytes, not characters.
         */
        fun toBytes(): ByteArray {
            val d = if (default) 1 else 0
            val names = name.toByteArray()
            nameLen = names.size
            val phones = phone.toByteArray(charset = StandardCharsets.US_ASCII)
            phoneLen = phones.size
            return byteArrayOf(d.toByte(), nameLen.toByte())+ names + byteArrayOf(phoneLen.toByte()) + phones+ byteArrayOf(relation.toByte())
        }

        override fun toString(): String {
            return """
                Item : 
                bytes : ${bytesToHex(toBytes())}
                default : $default
                nameLen : $nameLen
                name : $name
                phoneLen : $phoneLen
                phone : $phone
                relation : $relation
            """.trimIndent()
        }
    }
}
