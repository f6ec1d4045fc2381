/*
 * Builds the data behind a watch's detail screens and forwards service-pack and PPG report
 * requests to the server. For one calendar day, the outer class groups local blood-oxygen and
 * heart-rate records into fixed time slots, and it turns a single stored sport or step record into
 * a display bean; all local work runs on the IO dispatcher. The nested RemoteDataSource posts JSON
 * bodies with headers from PasmUtil and maps each reply into Results: code 1 is success, 304 is a
 * token error, any other code is a string error, and an IOException is a network error. Every
 * LocalDataSource query opens a Realm, reads or copies what it needs and closes that Realm before
 * returning.
 */
package com.welsanex.lepucare.mvvm.repository

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.welsanex.db.data.o2.O2RingRecord
import com.welsanex.db.realm.RealmManager
import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.IntervalItemBean
import com.welsanex.lepucare.mvvm.data.PpgReportListResponse
import com.welsanex.lepucare.mvvm.data.ServicePackCommodityBean
import com.welsanex.lepucare.mvvm.data.UiHrDetailBean
import com.welsanex.lepucare.mvvm.data.UiOxyCheckProDetailBean
import com.welsanex.lepucare.mvvm.data.UiOxyDetailBean
import com.welsanex.lepucare.mvvm.data.UiSportDetailBean
import com.welsanex.lepucare.mvvm.data.UiStepDetailBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.evvelor.lib.duoek.model.Watch20StepRecord
import com.evvelor.lib.duoek.model.WatchHrRecord
import com.evvelor.lib.duoek.model.WatchSportRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Sort
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Each public method delegates to the inherited remoteDataSource or localDataSource; the methods
 * ending in 2 only forward the remote result unchanged.
 */
class W20DetailRepository @Inject constructor(
    remote: RemoteDataSource,
    local: LocalDataSource,
) : BaseRepositoryBoth<W20DetailRepository.RemoteDataSource, W20DetailRepository.LocalDataSource>(remote, local) {

    suspend fun servicePackCommodity2(deviceSn: String): Results<NewBaseResponse<List<ServicePackCommodityBean>>> {
        return remoteDataSource.servicePackCommodity(deviceSn)
    }

    suspend fun buyServicePack2(
        amount: Float,
        payAmount: Float,
        packId: Int,
        deviceSn: String,
        deviceType: Int,
    ): Results<NewBaseResponse<BeanBuyVip>> {
        return remoteDataSource.buyServicePack(amount, payAmount, packId, deviceSn, deviceType)
    }

    suspend fun getDayPpg2(userId: String, memberId: String, measureDate: String, deviceType: Int): Results<NewBaseResponse<PpgReportListResponse>> {
        return remoteDataSource.getDayPpg(userId, memberId, measureDate, deviceType)
    }

    /**
     * Returns null when the day holds no oxygen reading with a nonzero avgOC, so callers must
     * treat null as "no data" rather than as an error.
     */
    suspend fun getOxyDetail(time: Long): UiOxyDetailBean? = withContext(Dispatchers.IO) {
        LogUtils.i("getOxyDetail:$time")
        var min = 0
        var max = 0
        var avg = 0
        var sum = 0
        var count = 0
        // The hour, minute and second are set to zero so that startTime is local midnight of the
        // day containing time, and endTime is 86,400,000 ms later.
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        LogUtils.i("getOxyDetail:${calendar.time}")
        val startTime = calendar.time.time
        val endTime = startTime + 3600 * 24 * 1000
        // One slot per half hour (48 slots); a slot with no records, or only zero readings, keeps
        // 0.
        val oxyList = (0..47).map { 0 }.toMutableList()

        // 按半小时分组求平均值
        localDataSource.getOxyRecords(startTime, endTime).groupBy { ((it.startTime - startTime) / (30 * 60 * 1000)).toInt() }.forEach {
            var temp = 0
            var nums = 0
            it.value.forEach { record ->
                if (record.avgOC.toInt() != 0) {
                    sum += record.avgOC.toInt()
                    count++
                    min = if (min == 0) record.avgOC.toInt() else minOf(record.avgOC.toInt(), min)
                    max = maxOf(record.avgOC.toInt(), max)
                    nums++
                    temp += record.avgOC.toInt()
                }
            }
            // The slot value is the rounded mean of its nonzero readings, so readings of 97 and 98
            // give 97.5, which rounds to 98.
            val t = if (nums != 0) (temp * 1f / nums).roundToInt() else 0
            // Removing and then inserting at the same index replaces the slot value in place, so
            // the list stays at 48 entries.
            oxyList.removeAt(it.key.toInt())
            oxyList.add(it.key.toInt(), t)
        }
        if (count != 0) {
            // The day average is weighted by reading, not by slot, so a half hour with many
            // records counts more than one with few.
            avg = (sum * 1f / count).roundToInt()
        } else {
            return@withContext null
        }
        // The date label uses a year/month/day pattern with Chinese unit characters, whatever the
        // default locale.
        val date = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(calendar.time)
        UiOxyDetailBean(
            time = date,
            avgTotal = avg,
            data = oxyList,
            range = min..max
        )
    }

    /**
     * Looks up the record whose StartTime equals measureTime exactly; if none matches, get(0)
     * throws IndexOutOfBoundsException instead of returning null.
     */
    suspend fun getCheckProOxyDetail(measureTime: Long): UiOxyCheckProDetailBean = withContext(Dispatchers.IO) {
        val checkProRecordList = localDataSource.getOxyCheckProRecords(measureTime)
        UiOxyCheckProDetailBean(checkProRecordList.get(0))
    }

    suspend fun getHrDetail(time: Long): UiHrDetailBean? = withContext(Dispatchers.IO) {
        LogUtils.i("getHrDetail:$time")
        var min = 0
        var max = 0
        var sum = 0
        var count = 0
        val step = 10
        // 24 * 60 / 10 gives 144 ten-minute slots; changing step changes both the slot count and
        // the divisor in the groupBy below.
        val interval: Int = 24 * 60 / step

        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        LogUtils.i("getHrDetail:${calendar.time}")
        val startTime = calendar.time.time
        val endTime = startTime + 3600 * 24 * 1000

        val itemSize = interval
        val hrList = (0 until itemSize).map { 0 }.toMutableList()

        // 按 step 分钟分组求平均值
        localDataSource.getHrRecords(startTime, endTime).groupBy { ((it.time - startTime) / (step * 60 * 1000)).toInt() }.forEach {
            var temp = 0
            var nums = 0
            it.value.forEach { record ->
                if (record.avgBpm != 0) {
                    sum += record.avgBpm
                    count++
                    min = if (min == 0) record.avgBpm else minOf(record.avgBpm, min)
                    max = maxOf(record.avgBpm, max)
                    nums++
                    temp += record.avgBpm
                }
            }
            val t = if (nums != 0) (temp * 1f / nums).roundToInt() else 0
            hrList.removeAt(it.key.toInt())
            hrList.add(it.key.toInt(), t)
        }
        if (count == 0) return@withContext null
        val avg = (sum * 1f / count).roundToInt()
        // This separate value is the avgBpm of the latest record of the day with hrType 1, or 0 if
        // there is none; it does not depend on the slot averages above.
        val avgLongTime = localDataSource.getAvgHrBpm(startTime, startTime + 3600 * 24 * 1000)
        val date = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(calendar.time)
        UiHrDetailBean(
            date, avg, hrList, min..max, avgLongTime
        )

    }

    suspend fun getSportHrDetail(measureTime: String): UiSportDetailBean? {
        LogUtils.i("getSportHrDetail")
        return withContext(Dispatchers.IO) {
            val sport = localDataSource.getSportRecord(measureTime)
            if (sport == null) return@withContext null
            // hrValues is a comma-separated string; blank pieces are dropped, but a non-numeric
            // piece makes toInt throw NumberFormatException.
            val list = sport.hrValues.split(",").filter { it.isNotBlank() }.map {
                it.toInt()
            }
            // Only positive values count toward the minimum, and 0 is used when there are none.
            val minHr = list.filter {
                it > 0
            }.minOrNull() ?: 0
            // 配速：每公里所需秒数
            val second = (1f / sport.averSpeed.toDouble() * 3600).toInt()
            val minute = (second / 60).toInt()
            val sec = (second - minute * 60).toInt()
            with(sport) {
                UiSportDetailBean(
                    sportType, sport.measureTime, sportDuration,
                    "${exerciseDuration / 60}分钟",
                    list, averHeartRate, maxHeartRate, minHr,
                    steps, distance.toInt(), calories,
                    "$minute'$sec\"", stepFreq.toDouble(),
                    averSpeed.toDouble(), sportsHrLow..sportsHrHigh, hrInterval
                )
            }
        }
    }

    suspend fun getStepDetail(time: String): UiStepDetailBean? = withContext(Dispatchers.IO) {
        LogUtils.i("getHrDetail:$time")

        // Returns null both when no record matches and when the item count check below fails.
        val record = localDataSource.getStepRecord(time) ?: return@withContext null

        val stepList = ArrayList<Int>()
        var allSteps = 0
        var calorie = 0
        var distance = 0
        // intervalItems holds a JSON array of IntervalItemBean; the steps, calories and distance
        // of all items are summed into the totals.
        val list = JSON.parseArray(record.intervalItems, IntervalItemBean::class.java)
        for (b in list) {
            stepList.add(b.steps)
            allSteps += b.steps
            calorie += b.calories
            distance = distance + b.distance
        }
        // The chart needs exactly 24 items; any other count returns null, even though the totals
        // were already computed.
        if (stepList.size != 24) {
            LogUtils.e("不足24个，无法画图")
            return@withContext null
        }

        // The date is the first 10 characters of measureTime, and substring throws if the string
        // is shorter than 10.
        val date = record.measureTime.substring(0, 10)
        UiStepDetailBean(
            date, allSteps, stepList, calorie, distance
        )

    }

    /**
     * Each call builds a JSONObject, sends it as the request body, and converts the Retrofit-style
     * response into Results; only IOException is caught.
     */
    class RemoteDataSource @Inject constructor(
        private val serviceManager: ServiceManager,
    ) : IRemoteDataSource {

        /**
         * 查询服务包商品列表
         */
        suspend fun servicePackCommodity(deviceSn: String): Results<NewBaseResponse<List<ServicePackCommodityBean>>> {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("deviceSn", deviceSn)
                // The headers are computed from the same serialized string that is sent as the
                // body, so jsonObject must not change between the two toString calls.
                val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val response = serviceManager.commonService.listServicePackCommodities(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
                if (response.isSuccessful) {
                    // A successful response with an empty body throws NullPointerException here,
                    // and that exception is not caught by the IOException handler.
                    val result = response.body()!!
                    when (result.code) {
                        1 -> {
                            return Results.success(result)
                        }
                        // Code 304 always maps to a fixed token-expired message, and the server's
                        // own message is ignored.
                        304 -> {
                            return Results.failure(Errors.StringError(result.code, "token失效"))
                        }
                        else -> {
                            return Results.failure(Errors.StringError(result.code, result.message))
                        }
                    }
                } else {
                    // A non-2xx HTTP status becomes a NetworkError carrying that status code and
                    // message, while transport failures below produce a NetworkError with no
                    // details.
                    return Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (ex: IOException) {
                return Results.failure(Errors.NetworkError())
            }
        }

        /**
         * 根据商品id购买具体商品
         */
        suspend fun buyServicePack(
            amount: Float,
            payAmount: Float,
            packId: Int,
            deviceSn: String,
            deviceType: Int,
        ): Results<NewBaseResponse<BeanBuyVip>> {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("amount", amount)
                jsonObject.put("payAmount", payAmount)
                jsonObject.put("packId", packId)
                jsonObject.put("deviceType", deviceType)
                jsonObject.put("deviceSn", deviceSn)
                val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val response = serviceManager.commonService.buyServicePack(PasmUtil.getHeaderParams(jsonObject.toString()), body)
                return if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.code) {
                        1 -> Results.success(result)
                        304 -> Results.failure(Errors.StringError(result.code, "token失效"))
                        else -> Results.failure(Errors.StringError(result.code, result.message))
                    }
                } else {
                    Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (ex: IOException) {
                return Results.failure(Errors.NetworkError())
            }
        }

        suspend fun getDayPpg(userId: String, memberId: String, measureDate: String, deviceType: Int): Results<NewBaseResponse<PpgReportListResponse>> {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("accountId", userId)
                jsonObject.put("memberId", memberId)
                jsonObject.put("measureDate", measureDate)
                jsonObject.put("deviceType", deviceType)
                // The page size is fixed at 500 reports, and the request sends no page index.
                jsonObject.put("size", 500)
                val requestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val response = serviceManager.commonService.pagePpgReports(PasmUtil.getHeaderParams(jsonObject.toString()), requestBody)
                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.code) {
                        1 -> return Results.success(result)
                        304 -> return Results.failure(Errors.StringError(result.code, "token失效"))
                        else -> return Results.failure(Errors.StringError(result.code, result.message))
                    }
                } else {
                    return Results.failure(Errors.NetworkError(response.code(), response.message()))
                }
            } catch (ex: IOException) {
                return Results.failure(Errors.NetworkError())
            }
        }

    }

    class LocalDataSource @Inject constructor() : ILocalDataSource {
        /**
         * 查看某天的心率数据
         */
        fun getHrRecords(startTime: Long, endTime: Long): MutableList<WatchHrRecord> {
            // Heart-rate and sport data come from the Realm returned by Constant.getRealm, not
            // from the o2Realm used for oxygen records.
            val realm = Constant.getRealm()
            val recordList = realm.where(WatchHrRecord::class.java)
                .equalTo("UserID", LoginUtil.getUserId()) //获取当前使用者的id
                .equalTo("dataType", 36)
                .greaterThanOrEqualTo("time", startTime)
                .equalTo("isDelete", false) //筛选没有被删除的数据
                .lessThan("time", endTime).findAll()

            // The results are copied out before close because managed Realm objects cannot be read
            // after their Realm is closed.
            val unmanaged = realm.copyFromRealm(recordList)
            realm.close()
            return unmanaged
        }

        /**
         * 查看某天的血氧数据
         */
        fun getOxyRecords(startTime: Long, endTime: Long): MutableList<O2RingRecord> {
            // The o2Realm instance is closed after every query, so each call depends on
            // RealmManager handing out a usable instance again.
            val o2realm = RealmManager.realmManager.o2Realm
            val recordList = o2realm.where(O2RingRecord::class.java)
                .equalTo("UserID", LoginUtil.getUserId()) //获取当前使用者的id
                .equalTo("oxyDataType", 36)
                .greaterThanOrEqualTo("StartTime", startTime)
                .equalTo("RecordIsDeleted", 0) //筛选没有被删除的数据
                .lessThan("StartTime", endTime).sort("StartTime", Sort.ASCENDING)
                .findAll()

            val unmanaged = o2realm.copyFromRealm(recordList)
            o2realm.close()
            return unmanaged
        }

        /**
         * Unlike getOxyRecords, this matches oxyDataType 47 and one exact StartTime rather than a
         * time range.
         */
        fun getOxyCheckProRecords(startTime: Long): MutableList<O2RingRecord> {
            val o2realm = RealmManager.realmManager.o2Realm
            val recordList = o2realm.where(O2RingRecord::class.java)
                .equalTo("UserID", LoginUtil.getUserId()) //获取当前使用者的id
                .equalTo("oxyDataType", 47)
                .equalTo("RecordIsDeleted", 0) //筛选没有被删除的数据
                .equalTo("StartTime", startTime).sort("StartTime", Sort.ASCENDING)
                .findAll()
            LogUtils.i("startTime======$startTime")
            val unmanaged = o2realm.copyFromRealm(recordList)
            o2realm.close()
            return unmanaged
        }

        /**
         * 获取某天该用户最近一条 hrType 为 1 的心率记录的平均心率
         */
        fun getAvgHrBpm(startTime: Long, endTime: Long): Int {
            // Unlike getHrRecords, this query adds an hrType filter and has no isDelete filter,
            // and it takes the newest record in the range.
            val realm = Constant.getRealm()
            val hr = realm.where(WatchHrRecord::class.java)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("dataType", 36)
                .equalTo("hrType", 1)
                .greaterThanOrEqualTo("time", startTime).lessThan("time", endTime)
                .sort("time", Sort.DESCENDING).findFirst()
            // Only the primitive avgBpm is read, before close, so no copy is needed; the result is
            // 0 when no record matches.
            val avg = hr?.avgBpm ?: 0
            realm.close()
            return avg
        }

        fun getSportRecord(time: String): WatchSportRecord? {
            LogUtils.i("sport 1 getSport:$time")

            val realm = Constant.getRealm()
            // Matches on the exact measureTime string, so the caller must pass the same format as
            // the stored value.
            val record = realm.where(WatchSportRecord::class.java)
                .equalTo("userID", LoginUtil.getUserId())
                .equalTo("deviceType", 36)
                .equalTo("isDeleted", false) //筛选没有被删除的数据
                .equalTo("measureTime", time).findFirst()
            LogUtils.i("sport 1:$record")
            var unmanaged: WatchSportRecord? = null
            // Every path closes the realm: after copying when a record exists, or directly before
            // returning null.
            if (record != null) {
                unmanaged = realm.copyFromRealm(record)
                realm.close()
                return unmanaged
            }
            realm.close()
            return null
        }

        fun getStepRecord(time: String): Watch20StepRecord? {
            val realm = Constant.getRealm()
            val record = realm.where(Watch20StepRecord::class.java).equalTo("userId", LoginUtil.getUserId())
                .equalTo("measureTime", time)
                .equalTo("deviceType", 36)
                .equalTo("isDeleted", false).findFirst()
            // The copy is made before the close below, so the returned record stays readable after
            // the Realm is closed.
            val unmanaged: Watch20StepRecord? = if (record != null) {
                realm.copyFromRealm(record)
            } else {
                null
            }
            realm.close()
            return unmanaged

        }
    }
}
