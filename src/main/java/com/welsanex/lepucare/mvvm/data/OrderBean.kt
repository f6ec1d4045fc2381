/*
 * Holds one page of orders: records carries the entries, while total, size, current and pages are
 * all strings, and both classes can be Java-serialized.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

class OrderBean : Serializable {
    /**
     * Stays null until it is filled; the private setter stops outside code from reassigning the
     * list, but the list itself is mutable.
     */
    var records: MutableList<RecordsBean>? = null
        private set
    val total: String = "="
    val size: String = ""
    val current: String = ""
    val pages: String = ""

    /**
     * One order; outside code can only read id, accountId, orderType and paymentType, but can
     * change hasPaied, fileId, orderClassify and ecgDataType.
     */
    class RecordsBean : Serializable {
        var id: Int = 0 //订单id
            private set
        var hasPaied: Int = 0 //是否已经支付
        var accountId: Int = 0
            private set
        var fileId: String = ""
        var orderType: Int = 0
            private set
        var paymentType: Int = 0
            private set
        var orderClassify: Int = 0
        var ecgDataType = 0 // 心电大类型

        val orderName: String = ""   //订单名字
        val orderNumber: String = ""
        val newOrderNumber: String = "" //商户订单号
        val createTime: String = ""
        val updateTime: String = ""
        val amount: String = "" //未折扣金额
        val payAmount: String = ""  //折扣后  实际支付金额
    }
}
