/*
 * Mutable member profile. Most strings default to null, three strings default to empty, and gender
 * and the flags default to 0 and false.
 */
package com.welsanex.lepucare.ble.bean.data

class FatMemberAllListBean {
    var accountId: String? = null
    var avatar: String? = null
    var avatarType: String? = null
    var birth: String? = null
    var createTime: String? = null
    var defaultStatus: String? = null
    var gender = 0

    /**
     * Remove ".0"
     */
    var height: String? = null
        get() = if (field?.contains(".0") == true) {
            field?.replace(".0", "")
        } else {
            field
        }

    var idCard: String? = null
    var isPrimary = false
    var isVerified = false
    var memberId: String? = null
    var name: String? = null
    var nickName: String? = null
    var phone: String? = null
    var switchStatus = false
    var updateTime: String? = null
    var uuid: String? = null
    var weight: String? = null
    var medicalHistory = ""
    var medicalRecord = ""
    var token = ""
}
