/*
 * Mutable holder for one sleep record from a watch; every property is nullable and starts as null,
 * so any subset can be filled after construction.
 */
package com.welsanex.lepucare.mvvm.data

/**
 * As a plain class rather than a data class, it compares by identity and gets no generated
 * toString.
 */
class WatchSleepDto {
     var id: Long? = null
     var accountId: Long? = null
     var memberId: Long? = null
     var testTime: String? = null
     var deviceName: String? = null
     var deviceSn: String? = null
     var dataType: Int? = null
     var lastFileName: String? = null
     var lastFilePath: String? = null
     var fileName: String? = null
     var filePath: String? = null
     var duration: Int? = null
     var startTime: String? = null
     var endTime: String? = null
     var score: Int? = null
     var sleep: String? = null
     var remark: String? = null
     var createUser: Long? = null
     var createTime: String? = null
     var updateUser: Long? = null
     var updateTime: String? = null
     var isDeleted: Boolean? = null
    /**
     * Lists every property in declaration order, and unset ones print as null; a new property
     * appears here only if added by hand.
     */
    override fun toString(): String {
        return "WatchSleepDto(id=$id, accountId=$accountId, memberId=$memberId, testTime=$testTime, deviceName=$deviceName, deviceSn=$deviceSn, dataType=$dataType, lastFileName=$lastFileName, lastFilePath=$lastFilePath, fileName=$fileName, filePath=$filePath, duration=$duration, startTime=$startTime, endTime=$endTime, score=$score, sleep=$sleep, remark=$remark, createUser=$createUser, createTime=$createTime, updateUser=$updateUser, updateTime=$updateTime, isDeleted=$isDeleted)"
    }


}
