/*
 * Holds one page of service messages: the counters current, total and size, plus a nullable list
 * of Record entries. Both classes are Serializable, and every Record field starts as an empty
 * string, zero or false.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

class ServiceMeaasgeBean : Serializable {
    var current: Int = 0
    var total: Int = 0
    var size: Int = 0
    var records: List<Record>? = null

    class Record : Serializable {
        var messageId: String = ""
        var messageType: Int = 0
        var accountId: String = ""
        var memberId: String = ""
        var spaceId: String = ""
        var spaceName: String = ""
        var title: String = ""
        var ecgId: String = ""
        var description: String = ""
        var content: String = ""
        var pushTime: String = ""

        var messageStatus: Int = 0
        var type: Int = 0
        var inviteStatus: Int = 0
        var reportUrl: String = ""
        var weeklyId: String = ""
        /**
         * Each record carries its own mutable selection flag, separate from the message data.
         */
        var isSelect: Boolean = false
    }
}
