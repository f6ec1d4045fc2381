/*
 * Holds one measurement record of nullable fields: account and member ids, oxygen and pulse-rate
 * summaries, file links, duration, serial number and type codes. Every property starts as null and
 * can be read anywhere but written only inside this class.
 */
package com.welsanex.lepucare.mvvm.data

class ContinueOTwoRingDataDto {
    var accountId: Long? = null
        /**
         * Every property below repeats this private setter, so a caller that reads any field must
         * handle null.
         */
        private set
    var additionalDevice: Int? = null
        private set
    var avgOc: String? = null
        private set
    var avgPulseRate: String? = null
        private set
    var fileUrl: String? = null
        private set
    var id: Long? = null
        private set
    var measureTime: String? = null
        private set
    var memberId: Long? = null
        private set
    var minOc: Int? = null
        private set
    var ocDropGtFourPercent: Int? = null
        private set
    var originalFileName: String? = null
        private set
    var oxygenDataType: Int? = null
        private set
    var oxygenLowerNinetyTime: Int? = null
        private set
    var oxygenScore: String? = null
        private set
    var pulseRateFileUrl: String? = null
        private set
    var recordDuration: Int? = null
        private set
    var remark: String? = null
        private set
    var serialNumber: String? = null
        private set
    var type: Int? = null
        private set
}
