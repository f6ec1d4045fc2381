/*
 * Holds one page of synced oximetry records from a server response and copies each record into a
 * local O2RingRecord. The outer bean carries the paging counters as strings plus the record list.
 * converter and w20Converter each overwrite fields on the record passed in and return that same
 * object. Numeric strings are read with Integer.parseInt, where empty text becomes 0 and
 * non-numeric text throws NumberFormatException.
 */
package com.welsanex.lepucare.mvp.model.entity

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.welsanex.db.data.o2.O2RingRecord
import java.io.Serializable

data class SyncedOxyBean(
    var total: String,
    var size: String,
    var current: String,
    var pages: String,
    var records: List<RecordsBean>
) : Serializable {

    /**
     * Nested bean for one record; it must be Serializable too, because the outer bean holds a list
     * of them.
     */
    data class RecordsBean(
        var id: String,
        var accountId: String,
        var memberId: String,
        var fileUrl: String,
        var pulseRateFileUrl: String,
        var serialNumber: String,
        var oxygenDataType: Int,
        var additionalDevice: Int,
        var originalFileName: String,
        var measureTime: String,
        var recordDuration: Int,
        var ocDropGtFourPercent: Int,
        var minOc: Int,
        var oxygenScore: String,
        var remark: String,
        var avgPulseRate: String,
        var oxygenLowerNinetyTime: String?,
        var avgOc: String,
        var isDeleted: Boolean,
        var updateTime: String
    ) : Serializable {
    }

    companion object {

        /**
         * The caller supplies the target record, so any field not assigned here keeps the value it
         * already had.
         */
        fun converter(record: O2RingRecord, result: RecordsBean): O2RingRecord {
            if (TextUtils.isEmpty(result.avgPulseRate)) {// 平均脉率
                record.avgPulseRate = 0
            } else {
                record.avgPulseRate = Integer.parseInt(result.avgPulseRate)
            }
            record.oxyDataType = result.oxygenDataType           // 数据类型

            record.recordDuration = result.recordDuration

            record.originalFileName = result.originalFileName
            record.oximeterID = result.id.toString()
            // toByte keeps only the low 8 bits, so an Int above 127 wraps around; for example, 200
            // becomes -56.
            record.minOC = result.minOc.toByte()
            if (TextUtils.isEmpty(result.avgOc)) {
                record.avgOC = 0.toByte()
            } else {
                // The parsed string goes through the same 8-bit narrowing as minOc, so "130" is
                // stored as -126.
                record.avgOC = Integer.parseInt(result.avgOc).toByte()
            }
            if (TextUtils.isEmpty(result.oxygenScore)) {
                record.oxygenScore = 0.toByte()
            } else {
                record.oxygenScore = Integer.parseInt(result.oxygenScore).toByte()
            }
            record.remake = result.remark
            record.recordIsDeleted = 0
            record.fileUrl = result.fileUrl
            record.additionalDevice = result.additionalDevice   // 额外采样设备
            record.serialNumber = result.serialNumber  // 血氧仪的序列号

            record.userID = result.accountId.toString()
            record.familyID = result.memberId.toString()
            record.prFileUrl = result.pulseRateFileUrl

            // 文件名取原始文件名末尾18位到第一个"."之前
            if (result.originalFileName.length > 18) {
                // Starts 18 characters before the end and stops at the first "." in the name, so
                // "ab12345678901234.bin" (20 characters) yields "12345678901234". That first "."
                // must lie at or after the start index, otherwise substring throws
                // StringIndexOutOfBoundsException.
                val substring =
                    result.originalFileName.substring(result.originalFileName.length - 18, result.originalFileName.indexOf("."))
                record.fileName = substring
            } else {   // 避免数组异常
                // A name of 18 characters or fewer gets an empty fileName, and its measure time is
                // logged.
                LogUtils.e("measureTime======" + result.measureTime + "===" + result.originalFileName)
                record.fileName = ""
            }

            // This field is nullable, and TextUtils.isEmpty treats null the same as "", so a
            // missing value becomes 0.
            if (TextUtils.isEmpty(result.oxygenLowerNinetyTime)) {
                record.avgOCLower90Duration = 0
            } else {
                record.avgOCLower90Duration = Integer.parseInt(result.oxygenLowerNinetyTime)
            }

            record.ocDropGTFourPercent = 0.toByte() // 初始化为0
            // The server's boolean is stored as a 1/0 flag, and it decides the final value
            // whatever was assigned earlier.
            if (result.isDeleted) {
                record.recordIsDeleted = 1
            } else {
                record.recordIsDeleted = 0
            }

            return record
        }

        /**
         * W20 记录转换，不设置原始文件名、额外采样设备和文件名
         */
        fun w20Converter(record: O2RingRecord, result: RecordsBean): O2RingRecord {
            if (TextUtils.isEmpty(result.avgPulseRate)) {// 平均脉率
                record.avgPulseRate = 0
            } else {
                record.avgPulseRate = Integer.parseInt(result.avgPulseRate)
            }
            // Unlike converter, this leaves originalFileName, additionalDevice and fileName as
            // they were on the incoming record.
            record.oxyDataType = result.oxygenDataType           // 数据类型

            record.recordDuration = result.recordDuration

            record.oximeterID = result.id.toString()
            record.minOC = result.minOc.toByte()
            if (TextUtils.isEmpty(result.avgOc)) {
                record.avgOC = 0.toByte()
            } else {
                record.avgOC = Integer.parseInt(result.avgOc).toByte()
            }
            if (TextUtils.isEmpty(result.oxygenScore)) {
                record.oxygenScore = 0.toByte()
            } else {
                record.oxygenScore = Integer.parseInt(result.oxygenScore).toByte()
            }
            record.remake = result.remark
            record.recordIsDeleted = 0
            record.fileUrl = result.fileUrl
            record.serialNumber = result.serialNumber  // 血氧仪的序列号

            record.userID = result.accountId.toString()
            record.familyID = result.memberId.toString()
            record.prFileUrl = result.pulseRateFileUrl

            if (TextUtils.isEmpty(result.oxygenLowerNinetyTime)) {
                record.avgOCLower90Duration = 0
            } else {
                record.avgOCLower90Duration = Integer.parseInt(result.oxygenLowerNinetyTime)
            }

            record.ocDropGTFourPercent = 0.toByte() // 初始化为0
            // Same 1/0 mapping as converter, and it likewise settles recordIsDeleted after the
            // earlier assignment of 0.
            if (result.isDeleted) {
                record.recordIsDeleted = 1
            } else {
                record.recordIsDeleted = 0
            }

            // Returns the same instance it was given, so callers may use either the argument or
            // the result.
            return record
        }
    }
}
