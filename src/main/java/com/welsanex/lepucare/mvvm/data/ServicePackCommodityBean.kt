/*
 * Describes one service pack: its id, validity period, content items, original price and actual
 * price.
 */
package com.welsanex.lepucare.mvvm.data

data class ServicePackCommodityBean(
    val packId: Int, //服务包id
    val periodOfValidity: String,//服务包的有效期
    val content: List<ContentBean>,    //服务包的内容
    val price: Float,                   //服务包的原本价格
    val realPrice: Float    //服务包的实际价格
)
