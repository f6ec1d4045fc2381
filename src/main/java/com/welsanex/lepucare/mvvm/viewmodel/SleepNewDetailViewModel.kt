/*
 * Turns a stored watch sleep record into LiveData for a sleep detail screen. getO2Detail fetches
 * the record from the repository and reads its raw oximetry file from disk. It walks that file in
 * 5-byte samples to tally SpO2 and pulse-rate bands, then parses the record's JSON stage list into
 * chart segments and stage shares, and posts one O2 bean. getW20Detail does the same stage parsing
 * for device type 36 and adds heart-rate data fetched by server id. getBpDetail and updateRemark
 * forward repository results to their own LiveData, and loading is raised at the start of both
 * detail loads and lowered when they end.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.utils.bytesToUnsignedInt
import com.welsanex.lepucare.ble.data.ProtoBufSleepSqlUtils
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SleepHrBean
import com.welsanex.lepucare.mvvm.data.SleepNewDetailO2Bean
import com.welsanex.lepucare.mvvm.data.SleepNewDetailW20Bean
import com.welsanex.lepucare.mvvm.data.W20SleepItem
import com.welsanex.lepucare.mvvm.repository.SleepNewDetailRepository
import com.welsanex.lepucare.mvvm.view.SleepView2
import com.welsanex.lepucare.mvvm.viewstate.BpServiceState
import com.welsanex.lepucare.util.DateUtil
import com.welsanex.lepucare.util.StringUtil
import com.evvelor.lib.duoek.model.WatchSleepRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.apache.commons.io.FileUtils

/**
 * Hilt injects the repository; every public method launches in viewModelScope, so pending work is
 * cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class SleepNewDetailViewModel @Inject constructor(
    private val repo: SleepNewDetailRepository
) : BaseViewModel() {

    private val mutableW20Detail: MutableLiveData<SleepNewDetailW20Bean> = MutableLiveData()
    val w20Detail: LiveData<SleepNewDetailW20Bean> = mutableW20Detail

    private val mutableBpServiceState = MutableLiveData<BpServiceState>()
    val bpServiceState: LiveData<BpServiceState> = mutableBpServiceState

    private val mutableO2Detail: MutableLiveData<SleepNewDetailO2Bean> = MutableLiveData()
    val o2Detail: LiveData<SleepNewDetailO2Bean> = mutableO2Detail

    /**
     * Starts false and is replaced by the repository's answer on each updateRemark call.
     */
    private val mutableRemarkResult: MutableLiveData<Boolean> = MutableLiveData(false)
    val remarkResult: LiveData<Boolean> = mutableRemarkResult

    /**
     * Set true while getO2Detail or getW20Detail is running, including its repository and file
     * reads.
     */
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading


    /**
     * Posts exactly one BpServiceState per Success or Failure result, carrying duration through
     * unchanged; any other Results kind posts nothing.
     */
    fun getBpDetail(deviceType: Int, startTime: String, endTime:String, duration:Int) {
        viewModelScope.launch {
            val results = repo.getSleepBpRecord2(deviceType, startTime, endTime)
            if (results is Results.Success){
                // The casts require the success payload to be a NewBaseResponse whose data is a
                // PpgListResponse.
                mutableBpServiceState.value = BpServiceState(data = (results.data as NewBaseResponse<*>).data as PpgListResponse, duration = duration)
            }else if (results is Results.Failure){
                mutableBpServiceState.value = BpServiceState(failureEx = results.error, duration = duration)
            }
        }
    }

    /**
     * type goes only to the repository lookup; the local type declared below shadows it inside the
     * file branch.
     */
    fun getO2Detail(endTime: String, userId: String, type: Int) {
        viewModelScope.launch {
            mutableLoading.value = true
            val record = repo.getSleepRecord(endTime, userId, type)
            // With no record, nothing is posted and only the loading flag is cleared at the end.
            if (record!=null){
                LogUtils.i(record.toString())
                val bloodOxBytes = readSleepFile(record)
                if (bloodOxBytes != null) {
                    val bloodOxStr = StringUtil.byte2char(bloodOxBytes)
                    // Trailing bytes that do not fill a whole sample are ignored, e.g. 14403 bytes
                    // give 2880 samples.
                    val packetCount = bloodOxBytes.size/5
                    // 1 when there is one sample per second of recorded duration (28800 samples
                    // for a 28800 s record), otherwise 4; it feeds the ODI calculation and is
                    // posted as secondPerData.
                    val type = if (packetCount == record.duration) 1 else 4

                    val odiData = CustomEcgDetailActivity.calculateOdi(type, bloodOxStr, packetCount)
                    LogUtils.i(odiData.toString())
                    var oxyValue = 0
                    var prValue = 0
                    val oxyListPoint = ArrayList<Int>()
                    val prListPoint = ArrayList<Int>()

                    var sumOxo = 0
                    var countOxo = 0
                    var oxyMin = 0
                    var oxyMax = 0
                    var countOxo95 = 0
                    var countOxo90 = 0
                    var countOxoLess90 = 0
                    var countOxoInvalid = 0
                    var sumPr = 0
                    var prMin = 0
                    var prMax = 0
                    var countPrValid = 0
                    var countPr85 = 0
                    var countPr40 = 0
                    var countPrLess = 0
                    var countPrInvalid = 0
                    // each sample takes 5 bytes: SpO2 first, pulse rate second
                    for (i in 0 until packetCount * 5 step 5) {
                        // toInt on a Byte is signed, so raw values above 127 come out negative and
                        // fail the > 0 test, landing in the invalid count.
                        oxyValue = bloodOxBytes[i].toInt()
                        // Pulse rate is read unsigned from the single byte after SpO2; the
                        // remaining three bytes of each sample are not read.
                        prValue = bloodOxBytes.copyOfRange(i + 1, i + 2).bytesToUnsignedInt()
                        oxyListPoint.add(oxyValue)
                        prListPoint.add(prValue)
                        if (oxyValue > 0 && oxyValue != 255) {
                            sumOxo += oxyValue
                            countOxo++
                            oxyMin = if (oxyMin == 0) oxyValue else min(oxyMin, oxyValue)
                            oxyMax = max(oxyMax, oxyValue)
                            when {
                                oxyValue >= 95 -> {
                                    countOxo95++
                                }
                                // Valid SpO2 splits into three bands: 95 and above, 90 to 94, and
                                // everything lower.
                                oxyValue in 90..94 -> {
                                    countOxo90++
                                }
                                else -> {
                                    countOxoLess90++
                                }
                            }
                        } else {
                            countOxoInvalid++
                        }
                        if (prValue > 0 && prValue != 255) {
                            countPrValid++
                            sumPr += prValue
                            prMin = if (prMin == 0) prValue else min(prMin, prValue)
                            prMax = max(prMax, prValue)
                            // Bands are 86..300, 40..85 and 0..39; a valid value outside them is
                            // counted in no band.
                            when (prValue) {
                                in 86..300 -> {
                                    countPr85++
                                }
                                in 40..85 -> {
                                    countPr40++
                                }
                                in 0..39 -> {
                                    countPrLess++
                                }
                                else -> {
                                }
                            }
                        } else {
                            countPrInvalid++
                        }
                    }

                    LogUtils.i(
                        "totalSize:$packetCount " +
                                "oxy95Count:$countOxo95 oxy90Count:$countOxo90 oxyLess90Count:$countOxoLess90 invalidOxyCount:$countOxoInvalid " +
                                "\npr85Count:$countPr85 pr40Count:$countPr40 prLess40Count:$countPrLess invalidPrCount:$countPrInvalid")
                    // Averages are guarded by the sum, e.g. 20 valid samples summing 1940 give 97.
                    val avgOxo = if (sumOxo == 0) 0 else (sumOxo.toFloat() / countOxo).roundToInt()
                    val avgPr = if (sumPr == 0) 0 else (sumPr.toFloat() / countPrValid).roundToInt()
                    val segments = ArrayList<SleepView2.Segment>()
                    // Each parsed item advances a running seconds clock, so the stage list is
                    // assumed to be in time order.
                    val items = JSON.parseArray(record.sleep, W20SleepItem::class.java)
                    var startIndex = 0
                    var seconds = 0
                    var wake = 0
                    var wakeCount = 0
                    var deepT = 0
                    var lightT = 0
                    var eyeT = 0
                    items.forEach {
                        // A segment starts where the previous one ended, so segments run back to
                        // back from 0: durations 600 then 1200 give 0-600 and 600-1800.
                        startIndex = seconds

                        seconds += it.duration
                        // Type 0 counts as waking, 1 as REM, 2 as light and 3 as deep; any other
                        // type still gets a segment but adds to no total.
                        if (it.sleep_type == 0){
                            wakeCount++
                            wake += it.duration
                        } else if (it.sleep_type == 1){
                            eyeT += it.duration
                        } else if (it.sleep_type == 2){
                            lightT += it.duration
                        } else if (it.sleep_type == 3){
                            deepT += it.duration
                        }
                        segments.add(SleepView2.Segment(type = it.sleep_type,
                            st = startIndex,
                            et = seconds))
                    }
                    // Asleep time here is the sum of stage durations, whereas getW20Detail derives
                    // it from the record duration minus waking time.
                    val sleepValue = deepT + lightT + eyeT
                    LogUtils.i("wakeupTime:$wake eyeTime:$eyeT lightTime:$lightT deepTime:$deepT ")
                    // Below 21600 s gives -1, 21600 to 36000 s inclusive gives 0, and longer gives
                    // 1.
                    val sleepEvaluate = when {
                        sleepValue < 21600 -> -1
                        sleepValue <= 36000 -> 0
                        else -> 1
                    }

                    // Deep share in percent, e.g. 5400 s deep of 27000 s asleep gives 20, which
                    // evaluates to 0.
                    val deepValue  = if (sleepValue == 0) 0 else (deepT * 100f / sleepValue).roundToInt()
                    val deepEvaluate  = when {
                        deepValue < 20 -> -1
                        deepValue < 61 -> 0
                        else -> 1
                    }

                    val lightValue = if (sleepValue == 0) 0 else (lightT * 100f / sleepValue).roundToInt()
                    // Light share only ever evaluates to 0 or 1.
                    val lightEvaluate =  if ( lightValue < 55) 0 else 1
                    // REM takes the remainder so the three shares add up to 100 whenever there is
                    // asleep time, even after rounding the other two.
                    val eyeValue = if (sleepValue == 0) 0 else 100 - deepValue - lightValue
                    // REM share under 10 gives -1, 10 to 30 gives 0, and 31 or more gives 1.
                    val eyeEvaluate = when {
                        eyeValue < 10 -> -1
                        eyeValue < 31 -> 0
                        else -> 1
                    }
                    LogUtils.i("oxyLess90Count:$countOxoLess90 totalSize:${bloodOxBytes.size/5} record.duration:${record.duration}")
                    // Each duration Triple holds seconds, percent share and evaluation; the total
                    // uses a fixed 100 percent.
                    mutableO2Detail.value = SleepNewDetailO2Bean(
                        endTime = record.endTime,
                        score = record.score,
                        // drops per hour of the recorded time
                        odi = odiData.odi4Drops  * 1.0f  / ((wake+sleepValue) / 3600f),
                        segment = SleepView2.Data(startTimeMill = DateUtil.parseDateTimeMillis(record.startTime), duration = sleepValue + wake,
                            segments = segments),
                        totalDuration = Triple(sleepValue, 100, sleepEvaluate),
                        deepDuration = Triple(deepT, deepValue, deepEvaluate),
                        lightDuration = Triple(lightT, lightValue, lightEvaluate),
                        eyeDuration = Triple(eyeT, eyeValue, eyeEvaluate),
                        awake = Pair(wakeCount, if (wakeCount in 0..1){0} else 1),
                        oxy = oxyListPoint,
                        drop4Times = odiData.odi4Drops,
                        avgOxy = avgOxo,
                        oxyRange = IntRange(oxyMin, oxyMax),
                        oxyValidCount = bloodOxBytes.size/5 - countOxoInvalid,
                        oxy95Count = countOxo95,
                        oxy90Count = countOxo90,
                        oxyLess90Count = countOxoLess90,
                        pr = prListPoint,
                        avgPr = avgPr,
                        prRange = IntRange(prMin, prMax),
                        prValidCount = bloodOxBytes.size / 5 - countPrInvalid,
                        pr85Count = countPr85,
                        pr40Count = countPr40,
                        prLess40Count = countPrLess,
                        remark = record.remark,
                        record = record,
                        secondPerData = type
                    )
                }else{
                    // A missing oximetry file posts nothing, leaving earlier o2Detail data in
                    // place.
                    LogUtils.i("血氧文件 null")
                }
            }
            // Reached for a null record, a missing file and a successful post alike.
            mutableLoading.value = false
        }
    }

    /**
     * Reads the whole file named by the record from the sleep folder under
     * ProtoBufSleepSqlUtils.rootPath into memory, or returns null when the file does not exist.
     */
    private fun readSleepFile(sleepRecord: WatchSleepRecord): ByteArray? {
        val pr = ProtoBufSleepSqlUtils.rootPath
        val file =
            File(pr + "/lepucare/sleep/" + sleepRecord.fileName)
        return if (file.exists()) {
            FileUtils.readFileToByteArray(file)
        } else null
    }


    /**
     * Always looks up device type 36 and, unlike getO2Detail, reads no oximetry file.
     */
    fun getW20Detail(endTime: String, userId: String) {
        viewModelScope.launch {
            mutableLoading.value = true
            val record = repo.getSleepRecord(endTime, userId, 36)
            // The loading flag has to be cleared here because the early return skips the reset at
            // the end.
            if (record==null){
                mutableLoading.value = false
                return@launch
            }
            val segments = ArrayList<SleepView2.Segment>()
            val items = JSON.parseArray(record.sleep, W20SleepItem::class.java)
            var startIndex = 0
            var seconds = 0
            var wake = 0
            var wakeCount = 0
            var deepT = 0
            var lightT = 0
            var eyeT = 0
            items.forEach {
                startIndex = seconds

                seconds += it.duration
                if (it.sleep_type == 0){
                    wakeCount++
                    wake += it.duration
                } else if (it.sleep_type == 1){
                    eyeT += it.duration
                } else if (it.sleep_type == 2){
                    lightT += it.duration
                } else if (it.sleep_type == 3){
                    deepT += it.duration
                }
                segments.add(SleepView2.Segment(type = it.sleep_type,
                    st = startIndex,
                    et = seconds))
            }
            // Because asleep time is record.duration minus waking time, the chart duration wake +
            // sleepValue equals record.duration.
            val sleepValue = record.duration - wake
            val sleepEvaluate = when {
                sleepValue < 21600 -> -1
                sleepValue <= 36000 -> 0
                else -> 1
            }

            val deepValue  = if (sleepValue == 0) 0 else (deepT * 100f / sleepValue).roundToInt()
            val deepEvaluate  = when {
                deepValue < 20 -> -1
                deepValue < 61 -> 0
                else -> 1
            }

            val lightValue = if (sleepValue == 0) 0 else (lightT * 100f / sleepValue).roundToInt()
            val lightEvaluate =  if ( lightValue < 55) 0 else 1
            // REM share is rounded on its own here, so the three shares can total 99 or 101.
            val eyeValue = if (sleepValue == 0) 0 else (eyeT * 100f / sleepValue).roundToInt()
            val eyeEvaluate = when {
                eyeValue < 10 -> -1
                eyeValue < 31 -> 0
                else -> 1
            }

            val serverId = record.serverId
            // Heart-rate data is fetched only after the stages are computed; a non-success result
            // leaves sleepHrBean null and the bean is still posted.
            val responseResults = repo.getSleepHr2(serverId)
            mutableW20Detail.value = SleepNewDetailW20Bean(
                endTime = record.endTime,
                segment = SleepView2.Data(startTimeMill= DateUtil.parseDateTimeMillis(record.startTime),
                    duration= wake + sleepValue ,
                    segments = segments),
                score=record.score,
                totalDuration = Triple(sleepValue, 100, sleepEvaluate),
                deepDuration = Triple(deepT, deepValue, deepEvaluate),
                lightDuration = Triple(lightT, lightValue, lightEvaluate),
                eyeDuration = Triple(eyeT, eyeValue, eyeEvaluate),
                awake = Pair(wakeCount, if (wakeCount in 0..1){0} else 1),
                sleepHrBean = (if (responseResults is Results.Success){ (responseResults.data as NewBaseResponse<*>).data as SleepHrBean }else { null})
            )
            mutableLoading.value = false
        }
    }

    /**
     * Posts the boolean result of the remark update, so observers see false until the repository
     * answers.
     */
    fun updateRemark(record: WatchSleepRecord, text: String){
        viewModelScope.launch {
            mutableRemarkResult.value = repo.updateRemark4(record, text)
        }
    }

}
