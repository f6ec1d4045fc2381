/*
 * Maps a server order-detail record onto the app's BeanOrderInfo model. toBeanOrderInfo copies a
 * subset of fields, renaming some of them, and turns the boolean delete flag into an integer.
 */
package com.welsanex.lepucare.mvp.model

data class OrderDetailResponse(
    val accountId: Int,
    val aiTimes: Int,
    val amount: Double,
    val areaName: String,
    val createTime: String,
    val ecgDataType: Int,
    val hasPaied: Int,
    val id: Int,
    val ipAddress: String,
    val isDeleted: Boolean,
    val mobilePhone: String,
    val newOrderNumber: String,
    val orderClassify: Int,
    val orderName: String,
    val orderNumber: String,
    val orderStatus: Int,
    val orderType: Int,
    val payAmount: Double,
    val paymentType: Int,
    val relationId: Int,
    val updateTime: String
){
    /**
     * Builds a new BeanOrderInfo on each call. newOrderNumber, ecgDataType, orderClassify,
     * orderName, paymentType and relationId are not copied, so whatever BeanOrderInfo sets for
     * those fields by default stays.
     */
    fun  toBeanOrderInfo() :BeanOrderInfo{
        var beanOrderInfo:BeanOrderInfo = BeanOrderInfo()
        beanOrderInfo.orderId = id
        beanOrderInfo.orderType = orderType
        beanOrderInfo.userId = accountId
        beanOrderInfo.orderNumber = orderNumber
        beanOrderInfo.mobilePhone = mobilePhone
        beanOrderInfo.recordCreateTime = createTime
        beanOrderInfo.recordUpdateTime = updateTime
        beanOrderInfo.aiTimes = aiTimes
        // The target stores the delete flag as an integer: true becomes 1 and false becomes 0.
        beanOrderInfo.recordIsDeleted = (if (isDeleted)1 else 0)
        beanOrderInfo.orderStatus = orderStatus
        beanOrderInfo.amount = amount
        beanOrderInfo.payAmount = payAmount
        beanOrderInfo.hasPaied = hasPaied
        beanOrderInfo.ipAddress = ipAddress
        beanOrderInfo.areaName = areaName

        return beanOrderInfo
    }
}
