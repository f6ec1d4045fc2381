/*
 * Holds one pressure-and-pulse measurement record. Every property starts null and has only a
 * private setter, so other code can read the values but never assign them. Any field that is
 * absent stays null and must be null-checked.
 */
package com.welsanex.lepucare.mvvm.data

/**
 * Read-only DTO; values are filled in by deserialization.
 * */
class JamrPpgDto {
    /**
     * accountId, id and memberId are Long, while the numeric readings and codes are Int.
     */
    var accountId: Long? = null
        private set
    var averagePressure: Int? = null
        private set
    var commonBpId: Int? = null
        private set
    var createTime: String? = null
        private set
    var dataType: Int? = null
        private set
    var deviceSn: String? = null
        private set
    var diastolicPressure: Int? = null
        private set
    var id: Long? = null
        private set
    var levelCode: String? = null
        private set
    var measureResult: String? = null
        private set
    /**
     * measureTime, testTime, createTime and updateTime stay raw Strings; nothing here parses or
     * checks their format.
     */
    var measureTime: String? = null
        private set
    var memberId: Long? = null
        private set
    var mode: Int? = null
        private set
    var pulseRate: Int? = null
        private set
    var remark: String? = null
        private set
    var systolicPressure: Int? = null
        private set
    var testTime: String? = null
        private set
    var updateTime: String? = null
        private set
}
