/*
 * Converts health data between three shapes: beans from the server sync, locally stored records
 * (ECG, TH12, watch heart rate, fatigue and sleep), and the beans the UI lists use for ECG, blood
 * pressure, oxygen and body fat. The object holds no state, and each function builds or fills one
 * target from its input and returns it. The private comparator is reached only through
 * sortOxyBeans, and getStartTime only through toMemberEcgCustomBeans. LoginUtil supplies the
 * current user ID, both to tag watch records and to strip it from ECG file names. The object also
 * stores the login user and expands raw oxygen byte buffers into O2Item lists.
 */
package com.welsanex.lepucare.mvvm.util

import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.welsanex.db.data.o2.O2Item
import com.welsanex.lepucare.ble.bean.data.MemberBodyFatBean
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data
import com.welsanex.lepucare.mvp.model.entity.BeanBpmRecord
import com.welsanex.lepucare.mvp.model.entity.LoginBean
import com.welsanex.lepucare.mvp.model.entity.SyncedBpmBean
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean
import com.welsanex.lepucare.mvvm.data.BpCustomBean
import com.welsanex.lepucare.mvvm.data.BpServiceBean
import com.welsanex.lepucare.mvvm.data.MemberEcgBean
import com.welsanex.lepucare.mvvm.data.OxyCustomBean
import com.welsanex.lepucare.mvvm.data.ServerBFBean
import com.welsanex.lepucare.mvvm.data.SynceWatchFatigueBean
import com.welsanex.lepucare.mvvm.data.SynceWatchHrBean
import com.welsanex.lepucare.mvvm.data.SynceWatchSleepBean
import com.welsanex.lepucare.mvvm.util.ext.sleepScore
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.EcgRecord
import com.evvelor.lib.duoek.model.EcgSyncCustomBean
import com.evvelor.lib.duoek.model.TH12Record
import com.evvelor.lib.duoek.model.WatchFatigueRecord
import com.evvelor.lib.duoek.model.WatchHrRecord
import com.evvelor.lib.duoek.model.WatchSleepRecord
import com.evvelor.lib.duoek.utils.RecordUtil

import io.realm.RealmResults

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

import kotlin.jvm.JvmStatic

import me.jessyan.armscomponent.commonsdk.utils.SPTool
import me.jessyan.armscomponent.commonservice.user.bean.User

/**
 * 数据隔离工具类,转换数据的
 */
object DataIsolationManager {

    /**
     * Builds a local EcgRecord from a synced ECG entry. startTime is not copied but recovered as a
     * number from originalFileName, so after the steps below the name must yield only digits, or
     * Long.parseLong throws NumberFormatException.
     */
    fun toEcgRecord(beanEcg1Sync: EcgSyncCustomBean): EcgRecord {
        val fileName = beanEcg1Sync.testFileName
        val nativePath = beanEcg1Sync.testFilePath
        val originalPath = beanEcg1Sync.originalFilePath
        val type = beanEcg1Sync.ecgDataType
        val ecgResultCode = beanEcg1Sync.aiResultCode
        val isOld = beanEcg1Sync.isOld
        val createAt = beanEcg1Sync.createAt
        val aiOutNormal = beanEcg1Sync.aiOverrunFlag
        val reportOutNormal = beanEcg1Sync.reviewOverrunFlag

        var fileTime: Long = 0
        // When the server sent no original file name, one is rebuilt and written back onto the
        // input bean. It is the user ID, then "W", then measureTime with dashes, spaces and colons
        // removed, then ".txt". For measureTime in "yyyy-MM-dd HH:mm:ss" form that gives userId +
        // "W" + yyyyMMddHHmmss + ".txt", which the second branch below then parses.
        if (beanEcg1Sync.originalFileName.length == 0) {
            //缺失原始时间
            val testTime =
                beanEcg1Sync.measureTime.replace("-", "").replace(" ", "").replace(":", "")
            beanEcg1Sync.originalFileName = LoginUtil.getUserId() + "W" + testTime + ".txt"
        }
        // Three name forms are read. If the base name has an underscore, the segment after the
        // first underscore is used: "ab_123.txt" gives 123. Otherwise, if the name contains the
        // user ID, that prefix is removed and W and E are stripped: with ID "42", "42W123.txt"
        // gives 123. Failing both, only W and E are stripped from the base name: "E123.txt" gives
        // 123.
        fileTime = if (beanEcg1Sync.originalFileName.split(".")[0].contains("_")) {
            java.lang.Long.parseLong(
                beanEcg1Sync.originalFileName.split(".")[0].split("_")[1]
            )
        } else if (beanEcg1Sync.originalFileName.contains(LoginUtil.getUserId())) {
            java.lang.Long.parseLong(
                beanEcg1Sync.originalFileName.removePrefix(LoginUtil.getUserId()).split(".")[0].replace(
                    "W",
                    ""
                ).replace("E", "")
            )
        } else {
            java.lang.Long.parseLong(
                beanEcg1Sync.originalFileName.split(".")[0]
                    .replace("W", "")
                    .replace("E", "")
            )
        }

        // Fields are copied one to one, except that userID, familyID and fileId are turned into
        // strings and deviceType takes ecgDataType. fileUrl holds the same testFilePath.
        val ecgRecord = EcgRecord()
        ecgRecord.deviceType = beanEcg1Sync.ecgDataType
        ecgRecord.startTime = fileTime
        ecgRecord.userID = beanEcg1Sync.userId.toString() + ""
        ecgRecord.familyID = beanEcg1Sync.memberId.toString() + ""
        ecgRecord.fileId = beanEcg1Sync.fileId.toString() + ""
        ecgRecord.originalFileName = beanEcg1Sync.originalFileName
        ecgRecord.serialNumber = beanEcg1Sync.serialNumber
        ecgRecord.fileCreateTime =
                beanEcg1Sync.measureTime
        ecgRecord.ecgTime = beanEcg1Sync.ecgTime
        ecgRecord.hr = beanEcg1Sync.heartRate
        ecgRecord.aiSuggestion = beanEcg1Sync.suggestion
        ecgRecord.state = beanEcg1Sync.reviewSate
        ecgRecord.yocalyReport = beanEcg1Sync.reviewReportPath
        ecgRecord.delete = beanEcg1Sync.isDeleted
        ecgRecord.dataLengthType = beanEcg1Sync.dataLengthType
        ecgRecord.tagsName = beanEcg1Sync.symptoms
        ecgRecord.autoAnalysisState = beanEcg1Sync.aiIsAnalysis
        ecgRecord.aiDiagnosis = beanEcg1Sync.diagnoseInfos
        ecgRecord.pdfUrl = beanEcg1Sync.aiReportPath
        ecgRecord.dagnosis_Content = beanEcg1Sync.reviewResult
        ecgRecord.fileUrl = beanEcg1Sync.testFilePath
        ecgRecord.isShowAiResult = beanEcg1Sync.isShowAiResult

        return ecgRecord
    }

    /**
     * Maps each server blood-pressure entry to a UI bean, keeping input order. The list is new, so
     * an empty input gives an empty list.
     */
    fun toBpCustomBeans(beanBpmList: List<BpServiceBean>): List<BpCustomBean> {
        return ArrayList<BpCustomBean>().apply {
            beanBpmList.forEach {
                val diastolicPressure = it.dp
                val systolicPressure = it.sp
                val pulseRate = it.pulseRate

                val remake = it.remark
                val deviceId = it.serialNumber
                // Server mode codes are translated to local ones: 0→1, 1→8, 2→12, 3→13, 4→15,
                // 6→999, and 21 stays 21. 48 and 51 swap places, so a server 48 becomes 51. Any
                // other code, including 5, becomes 0.
                val mode = when (it.mode) {
                    0 -> 1
                    1 -> 8
                    2 -> 12
                    3 -> 13
                    4 -> 15
                    6 -> 999
                    21 -> 21
                    48 -> 51
                    51 -> 48
                    else -> 0
                }
                // The constructor's sixth argument receives ppgDataType; keep the argument order
                // in step with BpCustomBean's constructor.
                val fileId = it.ppgDataType

                add(
                    BpCustomBean(
                        mode, systolicPressure, diastolicPressure, pulseRate,
                        it.measureTime, fileId, remake
                    )
                )
            }
        }

    }

    /**
     * Converts synced oxygen records and returns them newest first. An empty oxygenScore counts as
     * 0. An empty avgOc is replaced with "0" on the input bean itself, so callers see that change
     * afterwards.
     */
    fun toOxyCustomBeans(beanOxymList: List<SyncedOxyBean.RecordsBean>): List<OxyCustomBean> {
        return ArrayList<OxyCustomBean>().apply {
            beanOxymList.forEach {
                var oxygenScore = it.oxygenScore
                if (TextUtils.isEmpty(oxygenScore)) oxygenScore = "0"
                if (TextUtils.isEmpty(it.avgOc)) it.avgOc = "0"

                // A score of 255 is passed as -1, while other values pass through as parsed. A
                // score that is not an integer makes Integer.parseInt throw NumberFormatException
                // and aborts the whole conversion. A null oxygenLowerNinetyTime becomes an empty
                // string.
                add(
                    OxyCustomBean(
                        it.measureTime,
                        it.minOc,
                        it.avgOc,
                        it.avgPulseRate,
                        it.oxygenDataType,
                        if (Integer.parseInt(oxygenScore) == 255) -1 else Integer.parseInt(oxygenScore),
                        it.ocDropGtFourPercent,
                        it.fileUrl,
                        it.originalFileName,
                        it.recordDuration,
                        it.remark,
                        it.oxygenLowerNinetyTime ?: ""
                    )
                )
            }

        }.also {
            // 按照test time降序排序
            sortOxyBeans(it)
        }

    }
    

    /**
     * Sorts the given list in place, newest measureTime first. The list must be mutable at
     * runtime, because a read-only list makes Collections.sort throw
     * UnsupportedOperationException.
     */
    fun sortOxyBeans(it: List<OxyCustomBean>) {
        Collections.sort(it, Comparator<OxyCustomBean> { userInfo, userInfo2 ->
            compareMeasureTime(
                userInfo,
                userInfo2
            )
        })
    }

    /**
     * Compares two measure times as numbers. Removing spaces, dashes and colons turns "yyyy-MM-dd
     * HH:mm:ss" into a 14-digit value that fits a Long and orders like the time itself.
     */
    private fun compareMeasureTime(
        userInfo: OxyCustomBean,
        userInfo2: OxyCustomBean
    ): Int {
        var param1: Long = 0L
        var param2: Long = 0L
        // If either string cannot be turned into a number, the error is printed and the pair is
        // reported as equal.
        try {
            param1 = java.lang.Long.parseLong(
                userInfo.measureTime.replace(" ".toRegex(), "").replace(
                    "-".toRegex(),
                    ""
                ).replace(":".toRegex(), "")
            )
            param2 = java.lang.Long.parseLong(
                userInfo2.measureTime.replace(" ".toRegex(), "").replace(
                    "-".toRegex(),
                    ""
                ).replace(":".toRegex(), "")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

        // Results are reversed to sort descending. For times 10:00:00 and 09:00:00 on the same
        // day, param1 ends in 100000 and param2 in 090000, so param1 is larger, the method returns
        // -1, and the first bean goes ahead.
        if (param1 < param2) {
            return 1
        } else if (param1 > param2) {
            return -1
        } else {
            return 0
        }
    }

    /**
     * 保存登录用户
     */
    fun saveLoginUser(loginbean: LoginBean, mApplication: Application, loginType: Int) {
        // Copies the login response into a User and stores loginType as text in RegisterType. The
        // filled User is then handed to LoginUtil.saveUser with the application context.
        val data = User()
        data.UserID = loginbean.accountId
        data.LoginToken = loginbean.loginToken
        data.NickName = loginbean.nickName
        data.Gender = loginbean.gender
        data.DateBirth = loginbean.birth
        data.MobilePhone = loginbean.phone
        data.Avatar = loginbean.avatar
        data.Height = loginbean.height
        data.Weight = loginbean.weight
        data.OrgID = loginbean.organizationId
        data.OrgName = loginbean.organizationName
        data.defaultStatus = loginbean.defaultStatus
        data.MacAddress = loginbean.macAddress
        //登录时判断是否是新用户
        data.isNewUser = loginbean.isNewUser
        data.RegisterType = loginType.toString() + ""
        data.CommonAccountId = loginbean.commonAccountId

        // Any non-null MAC address, even an empty one, sets the SPTool flag to true. This method
        // never sets it to false.
        if (data.MacAddress != null) {
            SPTool.setHasWOrB(
                true
            )
        }

        LoginUtil.saveUser(mApplication, data)
    }

    /**
     * Builds a heart-rate record from a device protobuf reading. It is marked as not uploaded and
     * not deleted, with memberId "-1" and dataType 0, and is tagged with the current user ID.
     */
    fun toHrRecordFromProto(healthBean: ProtoBuf_80_data): WatchHrRecord {
        val data = WatchHrRecord()

        val strDate = healthBean.deviceCreateTime

        // deviceCreateTime must match "yyyy-MM-dd HH:mm:ss" and is read in the default time zone.
        // Text that does not parse makes sdf.parse throw ParseException out of this method.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(strDate)
        val longTime = calendar.timeInMillis

        val sourceCode = healthBean.data_from

        data.userID = LoginUtil.getUserId()
        data.memberId = "-1"
        data.testTime = healthBean.deviceCreateTime
        data.time = longTime
        data.dataType = 0
        // A null or blank data source becomes an empty device name.
        data.deviceName = if (sourceCode.isNullOrBlank()) {
            ""
        } else {
            healthBean.data_from
        }
        data.deviceSn = ""
        //心率
        data.avgBpm = healthBean.avgBpm
        data.minBpm = healthBean.minBpm
        data.maxBpm = healthBean.maxBpm

        data.maxBpm = healthBean.maxBpm
        data.isUpload = false
        data.isDelete = false


        return data
    }

    /**
     * Same conversion as toHrRecordFromProto, but for fatigue. deviceName takes dataFrom as is,
     * without the blank check used there.
     */
    fun toFatigueRecordFromProto(fatigueRecord: ProtoBuf_80_data): WatchFatigueRecord {
        val data = WatchFatigueRecord()

        val strDate = fatigueRecord.deviceCreateTime

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(strDate)
        val longTime = calendar.timeInMillis

        data.userID = LoginUtil.getUserId()
        data.memberId = "-1"
        data.testTime = fatigueRecord.deviceCreateTime
        data.time = longTime
        data.dataType = 0
        data.deviceName = fatigueRecord.dataFrom
        data.deviceSn = ""
        //疲劳度
        data.fatigue = fatigueRecord.fatigue
        data.isUpload = false
        data.isDelete = false


        return data
    }

    /**
     * Builds a display bean from a stored ECG record. The constructor takes the twelve core
     * fields. The block then sets the local storage path, rewrites fileCreateTime through the
     * bean's getDateStr, and copies the AI, review and identity fields. Unlike
     * ecgRecordsToCustomBeans, it sets ecgPath but not hr.
     */
    @JvmStatic
    fun ecgRecordToCustomBean(context: Context, ecgRecord: EcgRecord): EcgCustomBean {

        return EcgCustomBean(
            ecgRecord.ecgTime,
            ecgRecord.fileCreateTime,
            ecgRecord.dataLengthType,
            ecgRecord.state,
            ecgRecord.autoAnalysisState,
            ecgRecord.tagsName,
            ecgRecord.isUploadService,
            ecgRecord.isUploading,
            ecgRecord.delete,
            ecgRecord.startTime,
            ecgRecord.familyID,
            ecgRecord.isFileDownloaded
        ).also { beanECG ->
            //转换本地的路径
            beanECG.ecgPath = RecordUtil.ensureDirectory(context).absolutePath
            //时间转换
            beanECG.fileCreateTime = beanECG.getDateStr("yyyy-MM-dd HH:mm:ss")
            //补充字段
            beanECG.fileId = ecgRecord.fileId
            beanECG.aiDiagnosis = ecgRecord.aiDiagnosis
            beanECG.aiSuggestion = ecgRecord.aiSuggestion
            beanECG.yocalyReport = ecgRecord.yocalyReport
            beanECG.isShowAiResult = ecgRecord.isShowAiResult
            beanECG.dagnosis_Content = ecgRecord.dagnosis_Content
            beanECG.pdfUrl = ecgRecord.pdfUrl

            beanECG.id = ecgRecord.id
            beanECG.tagsName = ecgRecord.tagsName
            beanECG.serialNumber = ecgRecord.serialNumber
            beanECG.localFileName = ecgRecord.localFileName
        }
    }

    /**
     * List form of ecgRecordToCustomBean, preserving the query order. It copies hr but leaves
     * ecgPath unset, since no Context is passed.
     */
    @JvmStatic
    fun ecgRecordsToCustomBeans(recordRealmResults: RealmResults<EcgRecord>): List<EcgCustomBean> {
        return ArrayList<EcgCustomBean>().apply {
            recordRealmResults.forEach { ecgRecord ->
                val beanECG = EcgCustomBean(
                    ecgRecord.ecgTime,
                    ecgRecord.fileCreateTime,
                    ecgRecord.dataLengthType,
                    ecgRecord.state,
                    ecgRecord.autoAnalysisState,
                    ecgRecord.tagsName, ecgRecord.isUploadService,
                    ecgRecord.isUploading,
                    ecgRecord.delete,
                    ecgRecord.startTime,
                    ecgRecord.familyID,
                    ecgRecord.isFileDownloaded
                )

                beanECG.apply {
                    //时间转换
                    fileCreateTime = getDateStr("yyyy-MM-dd HH:mm:ss")
                    //补充字段
                    fileId = ecgRecord.fileId
                    aiDiagnosis = ecgRecord.aiDiagnosis
                    aiSuggestion = ecgRecord.aiSuggestion
                    yocalyReport = ecgRecord.yocalyReport
                    isShowAiResult = ecgRecord.isShowAiResult
                    dagnosis_Content = ecgRecord.dagnosis_Content
                    pdfUrl = ecgRecord.pdfUrl
                    id = ecgRecord.id

                    tagsName = ecgRecord.tagsName
                    serialNumber = ecgRecord.serialNumber
                    localFileName = ecgRecord.localFileName
                    hr = ecgRecord.hr
                }.also { add(it) }
            }

        }
    }

    /**
     * TH12 counterpart of ecgRecordToCustomBean. The path comes from
     * RecordUtil.getRootDirectoryForContext instead of ensureDirectory, and fileCreateTime is kept
     * as stored. identifier and isZipEnd are copied in addition.
     */
    @JvmStatic
    fun th12RecordToCustomBean(context: Context, th12Record: TH12Record): EcgCustomBean {

        return EcgCustomBean(
            th12Record.ecgTime,
            th12Record.fileCreateTime,
            th12Record.dataLengthType,
            th12Record.state,
            th12Record.autoAnalysisState,
            th12Record.tagsName,
            th12Record.isUploadService,
            th12Record.isUploading,
            th12Record.delete,
            th12Record.startTime,
            th12Record.familyID,
            th12Record.isFileDownloaded
        ).also { beanECG ->
            //转换本地的路径
            beanECG.ecgPath = RecordUtil.getRootDirectoryForContext(context).absolutePath
            //补充字段
            beanECG.fileId = th12Record.fileId
            beanECG.aiDiagnosis = th12Record.aiDiagnosis
            beanECG.aiSuggestion = th12Record.aiSuggestion
            beanECG.yocalyReport = th12Record.yocalyReport
            beanECG.isShowAiResult = th12Record.isShowAiResult
            beanECG.dagnosis_Content = th12Record.dagnosis_Content
            beanECG.pdfUrl = th12Record.pdfUrl

            beanECG.id = th12Record.id
            beanECG.tagsName = th12Record.tagsName
            beanECG.identifier = th12Record.identifier
            beanECG.isZipEnd = th12Record.isZipEnd
            beanECG.serialNumber = th12Record.serialNumber
        }
    }

    /**
     * List form of th12RecordToCustomBean, in query order. ecgPath is not set and hr is not
     * copied.
     */
    @JvmStatic
    fun th12RecordsToCustomBeans(recordRealmResults: RealmResults<TH12Record>): List<EcgCustomBean> {
        return ArrayList<EcgCustomBean>().apply {
            recordRealmResults.forEach { th12Record ->
                val beanECG = EcgCustomBean(
                    th12Record.ecgTime,
                    th12Record.fileCreateTime,
                    th12Record.dataLengthType,
                    th12Record.state,
                    th12Record.autoAnalysisState,
                    th12Record.tagsName, th12Record.isUploadService,
                    th12Record.isUploading,
                    th12Record.delete,
                    th12Record.startTime,
                    th12Record.familyID,
                    th12Record.isFileDownloaded
                )

                beanECG.apply {
                    //补充字段
                    fileId = th12Record.fileId
                    aiDiagnosis = th12Record.aiDiagnosis
                    aiSuggestion = th12Record.aiSuggestion
                    yocalyReport = th12Record.yocalyReport
                    isShowAiResult = th12Record.isShowAiResult
                    dagnosis_Content = th12Record.dagnosis_Content
                    pdfUrl = th12Record.pdfUrl
                    id = th12Record.id

                    tagsName = th12Record.tagsName
                    identifier = th12Record.identifier
                    isZipEnd = th12Record.isZipEnd
                    serialNumber = th12Record.serialNumber
                }.also { add(it) }
            }

        }
    }

    /**
     * accountId, memberId and id must be decimal integer strings, or Integer.parseInt throws
     * NumberFormatException. A null dataType is stored as "0".
     */
    fun toBeanBpmRecord(item: SyncedBpmBean.RecordsBean): BeanBpmRecord {
        return BeanBpmRecord().apply {
            userID = Integer.parseInt(item.accountId)
            familyID = Integer.parseInt(item.memberId)
            systolicPressure = item.systolicPressure
            diastolicPressure = item.diastolicPressure
            pulseRate = item.pulseRate
            remake = item.remark
            measureResult = item.measureResult
            measureTime = item.measureTime
            ppgID = Integer.parseInt(item.id)
            serialNumber = item.deviceSn
            ppgDataType = if (item.dataType != null) item.dataType.toString() else "0"
            mode = item.mode
        }
    }

    /**
     * Produces one body-fat bean per server record, in input order. Each bean is given bodyFatList
     * to parse before its device type and measure time are set.
     */
    fun toMemberBodyFatBeans(serviceDataList: List<ServerBFBean.Record>): List<MemberBodyFatBean> {


        val BodyFatDataList = ArrayList<MemberBodyFatBean>()
        for (item in serviceDataList) {

            val beanBodyFat = MemberBodyFatBean()
            beanBodyFat.parserOriginalData(item.bodyFatList)
            beanBodyFat.localDeviceType = item.bodyFatDataType

            beanBodyFat.MeasureTime = item.measureTime

            BodyFatDataList.add(beanBodyFat)
        }

        return BodyFatDataList

    }

    /**
     * TH12 version of toEcgRecord. It does not rebuild a missing originalFileName and does not
     * strip W or E. So the base name, after any user-ID prefix is removed, must be all digits:
     * with ID "42", "42123.txt" gives 123. An empty name makes parseLong throw
     * NumberFormatException. deviceType is not set here.
     */
    fun toTh12Record(beanEcg1Sync: EcgSyncCustomBean): TH12Record {
        val fileName = beanEcg1Sync.testFileName
        val nativePath = beanEcg1Sync.testFilePath
        val originalPath = beanEcg1Sync.originalFilePath
        val type = beanEcg1Sync.ecgDataType
        val ecgResultCode = beanEcg1Sync.aiResultCode
        val isOld = beanEcg1Sync.isOld
        val createAt = beanEcg1Sync.createAt
        val aiOutNormal = beanEcg1Sync.aiOverrunFlag
        val reportOutNormal = beanEcg1Sync.reviewOverrunFlag

        var fileTime: Long = 0

        fileTime = if (beanEcg1Sync.originalFileName.split(".")[0].contains("_")) {
            java.lang.Long.parseLong(
                beanEcg1Sync.originalFileName.split(".")[0].split("_")[1]
            )
        } else if (beanEcg1Sync.originalFileName.contains(LoginUtil.getUserId())) {
            java.lang.Long.parseLong(
                beanEcg1Sync.originalFileName.removePrefix(LoginUtil.getUserId()).split(".")[0]
            )
        } else {
            java.lang.Long.parseLong(beanEcg1Sync.originalFileName.split(".")[0])
        }

        val ecgRecord = TH12Record()
        ecgRecord.startTime = fileTime
        ecgRecord.userID = beanEcg1Sync.userId.toString() + ""
        ecgRecord.familyID = beanEcg1Sync.memberId.toString() + ""
        ecgRecord.fileId = beanEcg1Sync.fileId.toString() + ""
        ecgRecord.originalFileName = beanEcg1Sync.originalFileName
        ecgRecord.serialNumber = beanEcg1Sync.serialNumber
        ecgRecord.fileCreateTime =
                beanEcg1Sync.measureTime
        ecgRecord.ecgTime = beanEcg1Sync.ecgTime
        ecgRecord.hr = beanEcg1Sync.heartRate
        ecgRecord.aiSuggestion = beanEcg1Sync.suggestion
        ecgRecord.state = beanEcg1Sync.reviewSate
        ecgRecord.yocalyReport = beanEcg1Sync.reviewReportPath
        ecgRecord.delete = beanEcg1Sync.isDeleted
        ecgRecord.dataLengthType = beanEcg1Sync.dataLengthType
        ecgRecord.tagsName = beanEcg1Sync.symptoms
        ecgRecord.autoAnalysisState = beanEcg1Sync.aiIsAnalysis
        ecgRecord.aiDiagnosis = beanEcg1Sync.diagnoseInfos
        ecgRecord.pdfUrl = beanEcg1Sync.aiReportPath
        ecgRecord.dagnosis_Content = beanEcg1Sync.reviewResult
        ecgRecord.fileUrl = beanEcg1Sync.testFilePath
        ecgRecord.isShowAiResult = beanEcg1Sync.isShowAiResult

        return ecgRecord
    }

    /**
     * Converts member ECG records from the server into display beans. The constructor fixes the
     * upload state at 1, isUploading at false and isFileDownloaded at true. It maps isDeleted to 0
     * and otherwise to 2, and takes state from reviewIsAnalysis. startTime is parsed from
     * testTime.
     */
    fun toMemberEcgCustomBeans(recordRealmResults: List<MemberEcgBean.Record>): List<EcgCustomBean> {
        return ArrayList<EcgCustomBean>().apply {
            recordRealmResults?.forEach {
                val beanECG = EcgCustomBean(
                    it.ecgTime,
                    it.testTime,
                    it.dataLengthType,
                    it.reviewIsAnalysis,
                    it.aiIsAnalysis,
                    it.symptoms, 1, false,
                    if (it.isDeleted) 0 else 2,
                    getStartTime(it.testTime),
                    it.memberId,
                    true
                )

                // ecgDataType and heartRate are stored as strings through templates, and fileId
                // takes the record id.
                beanECG.apply {

                    //补充字段
                    fileId = it.id
                    aiDiagnosis = it.aiDiagnosis
                    aiSuggestion = it.suggestion
                    yocalyReport = it.reviewReportPath
                    dagnosis_Content = it.reviewDiagnosis
                    pdfUrl = it.aiReportPath
                    tagsName = it.symptoms
                    ecgDataType = "${it.ecgDataType}"
                    serialNumber = it.deviceSn
                    hr = "${it.heartRate}"
                    originalFilePath = it.originalFilePath
                    testFilePath = it.testFilePath
                    originalFileName = it.originalFileName
                }.also { add(it) }
            }

        }
    }

    /**
     * Parses testTime in "yyyy-MM-dd HH:mm:ss" form, in the default time zone, to epoch
     * milliseconds. Text that does not parse prints the error and gives 0.
     */
    private fun getStartTime(testTime: String?): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = simpleDateFormat.parse(testTime)
            return date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * 解析数据
     */
    fun parseO2Items(dataBuf: ByteArray): ArrayList<O2Item> {
        // The buffer is a 40-byte header followed by 5-byte entries. Each entry is duplicated,
        // giving twice as many O2Item objects: with 40 + 15 bytes holding entries a, b and c, the
        // items are a, a, b, b, c, c. dataBuf must hold at least 40 bytes, or the array size is
        // negative and NegativeArraySizeException is thrown.
        val O2List = ArrayList<O2Item>()
        val O2Data = ByteArray(dataBuf.size - 40)
        System.arraycopy(dataBuf, 40, O2Data, 0, dataBuf.size - 40)
        //真实测量结果是对数据直接进行两倍处理
        val O2Oxycope = ByteArray(2 * (dataBuf.size - 40))
        // number counts whole entries, so a payload that is not a multiple of 5 loses its tail. A
        // 12-byte payload gives 24 doubled bytes, number 2 and four items, and the last 4 zero
        // bytes are never read.
        val number = O2Oxycope.size / 10
        //处理两倍数据
        for (i in 0 until number) {
            val item = ByteArray(5)
            System.arraycopy(O2Data, 5 * i, item, 0, 5)
            System.arraycopy(item, 0, O2Oxycope, 10 * i, 5)
            System.arraycopy(item, 0, O2Oxycope, 10 * i + 5, 5)
        }
        //拿到处理后的数据
        val realData = ByteArray(40 + O2Oxycope.size)
        //重新组装01为记录数据
        System.arraycopy(dataBuf, 0, realData, 0, 40)
        // The header goes back in front so the entries in realData start at offset 40, the offset
        // used below when cutting out items.
        System.arraycopy(O2Oxycope, 0, realData, 40, O2Oxycope.size)
        // o2ItemNum is twice the entry count. Item i is read from offset 40 + 5 * i.
        val o2ItemNum: Int = (realData.size - 40) / 5
        //解析真实结果
        for (i in 0 until o2ItemNum) {
            val one = ByteArray(5)
            System.arraycopy(realData, 5 * i + 40, one, 0, 5)
            val newitem = O2Item(one)
            O2List.add(newitem)
        }

        if (O2List.size != o2ItemNum || O2List.size != o2ItemNum * 2) {
            LogUtils.i(
                "O2List.size() != o2ItemNum----O2List size error!" +
                        O2List.size + "---" + o2ItemNum
            )
        }
        return O2List
    }

    /**
     * Converts a synced watch fatigue entry, marked isUpload true. memberId, dataType and the
     * device fields come from the record instead of the fixed values used for device readings.
     * testTime that does not parse throws ParseException.
     */
    fun toWatchFatigueRecord(record: SynceWatchFatigueBean.Record): WatchFatigueRecord {
        val data = WatchFatigueRecord()

        val strDate = record.testTime

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(strDate)
        val longTime = calendar.timeInMillis

        data.userID = LoginUtil.getUserId()
        data.memberId = "${record.memberId}"
        data.testTime = record.testTime
        data.time = longTime
        data.dataType = record.dataType
        //疲劳度
        data.fatigue = record.fatigue
        data.deviceName = record.deviceName
        data.deviceSn = record.deviceSn

        data.isUpload = true
        data.isDelete = false


        return data
    }

    /**
     * Heart-rate counterpart of toWatchFatigueRecord, which also copies hrType. The same
     * time-format rule applies.
     */
    fun toWatchHrRecord(record: SynceWatchHrBean.Record): WatchHrRecord {
        val data = WatchHrRecord()

        val strDate = record.testTime

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(strDate)
        val longTime = calendar.timeInMillis

        data.userID = LoginUtil.getUserId()
        data.memberId = "${record.memberId}"
        data.testTime = record.testTime
        data.time = longTime
        data.dataType = record.dataType
        data.deviceSn = record.deviceSn
        data.deviceName = record.deviceName
        //心率
        data.avgBpm = record.avgBpm
        data.minBpm = record.minBpm
        data.maxBpm = record.maxBpm
        data.isUpload = true
        data.isDelete = false
        data.hrType = record.hrType


        return data
    }

    /**
     * Converts a synced sleep entry into a new local record. The server id is kept in serverId,
     * lastFileKey takes lastFilePath, and userID and memberId become strings. isDownload starts
     * false while isUpload is true.
     */
    fun toWatchSleepRecord(sleepRecord: SynceWatchSleepBean.Record): WatchSleepRecord {
        val data = WatchSleepRecord()

        val strDate = sleepRecord.testTime

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(strDate)
        val longTime = calendar.timeInMillis

        data.serverId = sleepRecord.id
        data.userID = sleepRecord.accountId.toString()
        data.memberId = sleepRecord.memberId.toString()
        data.testTime = sleepRecord.testTime
        data.time = longTime
        data.dataType = sleepRecord.dataType

        data.filePath = sleepRecord.filePath
        data.fileName = sleepRecord.fileName
        data.lastFileKey = sleepRecord.lastFilePath
        data.lastFileName = sleepRecord.lastFileName
        data.duration = sleepRecord.duration
        data.startTime = sleepRecord.startTime
        data.endTime = sleepRecord.endTime

        // For dataType 36 the score is recomputed with sleepScore from the start time, duration,
        // sleep data and end time. Every other type keeps the server score.
        data.score = if (sleepRecord.dataType == 36) {
            //计算出来的分数
            sleepScore(
                sleepRecord.startTime,
                sleepRecord.duration,
                sleepRecord.sleep,
                sleepRecord.endTime
            )
        } else {
            //接口中的
            sleepRecord.score
        }

        data.deviceName = sleepRecord.deviceName
        data.deviceSn = sleepRecord.deviceSn

        data.sleep = sleepRecord.sleep
        data.isDownload = false
        data.isUpload = true
        data.isDelete = sleepRecord.isDeleted
        data.remark = sleepRecord.remark


        return data
    }

    /**
     * Applies the same mapping as toWatchSleepRecord onto an existing record and returns that same
     * instance, so a stored record is refreshed without creating a new one. Keep the two field
     * lists identical whenever either one changes.
     */
    fun updateWatchSleepRecord(
        sleepRecord: SynceWatchSleepBean.Record,
        data: WatchSleepRecord,
    ): WatchSleepRecord {
        val strDate = sleepRecord.testTime

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(strDate)
        val longTime = calendar.timeInMillis

        data.serverId = sleepRecord.id
        data.userID = sleepRecord.accountId.toString()
        data.memberId = sleepRecord.memberId.toString()
        data.testTime = sleepRecord.testTime
        data.time = longTime
        data.dataType = sleepRecord.dataType

        data.filePath = sleepRecord.filePath
        data.fileName = sleepRecord.fileName
        data.lastFileKey = sleepRecord.lastFilePath
        data.lastFileName = sleepRecord.lastFileName
        data.duration = sleepRecord.duration
        data.startTime = sleepRecord.startTime
        data.endTime = sleepRecord.endTime

        data.score = if (sleepRecord.dataType == 36) {
            //计算出来的分数
            sleepScore(
                sleepRecord.startTime,
                sleepRecord.duration,
                sleepRecord.sleep,
                sleepRecord.endTime
            )
        } else {
            //接口中的
            sleepRecord.score
        }

        data.deviceName = sleepRecord.deviceName
        data.deviceSn = sleepRecord.deviceSn

        data.sleep = sleepRecord.sleep
        data.isDownload = false
        data.isUpload = true
        data.isDelete = sleepRecord.isDeleted
        data.remark = sleepRecord.remark


        return data
    }

}
