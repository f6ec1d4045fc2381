/*
 * Immutable two-value holder whose equality and copy come from the data class.
 */
package com.welsanex.lepucare.mvp.model.entity

data class AgentUserResponse(
    val deviceSn: String, //注册设备的sn
    val isAgent: Boolean //是否是当前机构的用户
)
