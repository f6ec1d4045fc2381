/*
 * Carries one measurement record: ids, file URLs, serial number, time and summary values. Every
 * property starts null and has a private setter, so outside code can only read them and must
 * handle null.
 */
package com.welsanex.lepucare.mvvm.data

class OTwoRingDataDto {
    var id: Long? = null
        private set
    var memberId: Long? = null
        private set
    var accountId: Long? = null
        private set
    var fileUrl: String? = null
        private set
    var pulseRateFileUrl: String? = null
        private set
    var serialNumber: String? = null
        private set
    var measureTime: String? = null
        private set
    var oxygenDataType: Int? = null
        private set
    /**
     * Averages and the score are strings while minOc is an Int, so compare them only after
     * parsing.
     */
    var avgOc: String? = null
        private set
    var oxygenLowerNinetyTime: Int? = null
        private set
    var oxygenScore: String? = null
        private set
    var avgPulseRate: String? = null
        private set
    var minOc: Int? = null
        private set
    var recordDuration: Int? = null
        private set
    var type: Int? = null
        private set
    var originalFileName: String? = null
        private set
    var remark: String? = null
        private set
    var ocDropGtFourPercent: Int? = null
        private set
}
