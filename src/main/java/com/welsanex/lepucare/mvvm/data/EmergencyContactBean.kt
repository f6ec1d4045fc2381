package com.welsanex.lepucare.mvvm.data

/**
 * 获取常用紧急联系人返回数据
 */
class EmergencyContactBean(

    val id: Int,
    val commonAccountId: Int,
    val commonMemberId: Int,
    val contactName: String,
    val contactPhone: String,
    val createTime: String,
    val createUser: Int,

    val isDefault: Boolean,
    val isDeleted: Boolean,
    val updateTime: String,
    val updateUser: Int
)
