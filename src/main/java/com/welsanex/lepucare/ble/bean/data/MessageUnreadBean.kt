/*
 * Unread message counts for service, reminder and store categories.
 */
package com.welsanex.lepucare.ble.bean.data

data class MessageUnreadBean(
    var serviceMessageNumber: Int,
    var reminderMessageNumber:Int,
    var storeMessageNumber: Int
)
