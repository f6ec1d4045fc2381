/*
 * Converts app-notification settings to and from a five-byte block, which is a master flag byte
 * followed by a four-byte bit mask. Parsing splits the mask into one boolean per app. toBytes
 * folds the booleans back into the same bit positions and appends the mask after the master byte.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.blepro.utils.intToFourBytes

class AppSwitch() {
    var all = false
    var notification = 0

    var phone = false
    var message = false
    var sms = false
    var wechat = false
    var email = false
    var facebook = false
    var twitter = false
    var whatsApp = false
    var instagram = false
    var skype = false
    var linkedIn = false
    var line = false
    var weibo = false
    var other = false

    /**
     * The block needs at least five bytes, and the master flag counts as on only when byte 0 is
     * exactly 1.
     */
    constructor(bytes: ByteArray):this() {
        all = ByteUtils.toUnsignedInt(bytes[0]) == 1
        notification = bytes.copyOfRange(1,5).bytesToUnsignedInt()

        // Bits 0 to 12 map to the named apps in declaration order and bit 28 maps to other; for
        // example, a mask of 0x10000005 sets phone, sms and other.
        phone       = (1==notification and 1)
        message     = (1==notification and 0x02 shr 1)
        sms         = (1==notification and 0x04 shr 2)
        wechat      = (1==notification and 0x08 shr 3)
        email       = (1==notification and 0x10 shr 4)
        facebook    = (1==notification and 0x20 shr 5)
        twitter     = (1==notification and 0x40 shr 6)
        whatsApp    = (1==notification and 0x80 shr 7)
        instagram   = (1==notification and 0x100 shr 8)
        skype       = (1==notification and 0x200 shr 9)
        linkedIn    = (1==notification and 0x400 shr 10)
        line        = (1==notification and 0x800 shr 11)
        weibo       = (1==notification and 0x1000 shr 12)
        other       = (1==notification and 0x10000000 shr 28)
    }

    fun toBytes(): ByteArray {
        // Bits are ORed into the current notification value, so mask bits that have no field and
        // were kept from parsing are written back unchanged.
        if (phone)      {notification = notification or 1}
        if (message)    {notification = notification or 0x02}
        if (sms)        {notification = notification or 0x04}
        if (wechat)     {notification = notification or 0x08}
        if (email)      {notification = notification or 0x10}
        if (facebook)   {notification = notification or 0x20}
        if (twitter)    {notification = notification or 0x40}
        if (whatsApp)   {notification = notification or 0x80}
        if (instagram)  {notification = notification or 0x100}
        if (skype)      {notification = notification or 0x200}
        if (linkedIn)   {notification = notification or 0x400}
        if (line)       {notification = notification or 0x800}
        if (weibo)      {notification = notification or 0x1000}
        if (other)      {notification = notification or 0x10000000}


        // The mask goes out as four bytes through intToFourBytes, which gives five bytes in all.
        return byteArrayOf((if (all) 1 else 0).toByte()) + notification.intToFourBytes()
    }


    override fun toString(): String = """
            AppSwitch : 
            bytes : ${toBytes().bytesToHex()}
            all : $all
            notification : $notification
            phone : $phone
            message : $message$sms
            wechat : $wechat
            email : $email
            facebook : $facebook
            twitter : $twitter
            whatsApp : $whatsApp
            instagram : $instagram
            skype : $skype
            linkedIn : $linkedIn
            line : $line
            weibo : $weibo
            other : $other
        """.trimIndent()
}
