/*
 * Mirrors server temperature records into Realm. saveTempLocal inserts each record whose server id
 * is not yet stored as a fileId, giving it the next free local id and marking it as uploaded. It
 * then posts a sync_temp_data event. saveUpdateLocalTemp finds local records that are not yet
 * uploaded and match a server record. It links each one to the server id and marks it as uploaded,
 * matching first with the remark and then without it.
 */
package com.welsanex.lepucare.mvvm.repository

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.mvp.model.entity.TempListResponse
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.evvelor.lib.duoek.model.TemperatureRecord
import com.evvelor.lib.duoek.utils.Constant
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalTempDataSource @Inject constructor() : ILocalDataSource {
    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string into epoch milliseconds and returns the current time
     * when parsing fails.
     */
    fun parseTimeMillis(time: String?): Long {
        val sf = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss"
        )
        // 注意月份是MM
        val date: Date = try {
            sf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
        return date.time
    }

    suspend fun saveTempLocal(list: List<TempListResponse.Record>) {
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            )
            realm.executeTransaction { transactionRealm ->
                list.forEach { record ->
                    if (transactionRealm.where(TemperatureRecord::class.java)
                            .equalTo("fileId", record.id.toInt()).findFirst() == null){
                        /**
                         * The new id is the current max id plus 1, or 1 when the table is empty;
                         * for example, a max of 41 gives 42. The query runs inside the
                         * transaction, so objects created earlier in this loop are counted.
                         */
                        val id = transactionRealm.where(TemperatureRecord::class.java).max("id")

                        val nxtID = if (id != null) id.toInt() + 1 else 1

                        val temp = realm.createObject(TemperatureRecord::class.java, nxtID)
                        temp.run {
                            userId = record.accountId
                            familyID = record.memberId
                            deviceType = record.deviceType
                            measureTimeString = record.measureTime
                            // measureTime is stored twice: once as the raw string and once parsed
                            // into milliseconds.
                            measureTime = simpleDateFormat.parse(record.measureTime)!!.time
                            temperature = record.temperature
                            uploadState = "1"
                            fileId = record.id.toInt()
                            remark = record.remark
                        }

                    }
                }
            }
            realm.close()
            // The event is posted after the close, even when every record was skipped.
            LiveEventBus.get<Boolean>("sync_temp_data").post(true)
        }

    }

    suspend fun saveUpdateLocalTemp(data: List<TempListResponse.Record>?){
        withContext(Dispatchers.IO){
            val realm = Constant.getRealm()
            realm.executeTransaction { transactionRealm ->
                data!!.forEach { record ->
                    record.run {
                        //更新数据，修改uploadstate
                        val responMeasureLong = parseTimeMillis(measureTime)
                        /**
                         * userId and familyID are compared as strings, so the numeric account and
                         * member ids are turned into text first. Only records whose uploadState is
                         * not "1" are considered.
                         */
                        val tt = transactionRealm.where(TemperatureRecord::class.java)
                            .equalTo("userId", "" + accountId)
                            .equalTo("familyID", "" + memberId)
                            .equalTo("measureTime", responMeasureLong)
                            .equalTo("temperature", temperature)
                            .notEqualTo("uploadState", "1")
                            .equalTo("remark", remark)
                            .findFirst()
                        /**
                         * If the stricter match, which includes remark, finds nothing, a second
                         * query tries again without the remark condition.
                         */
                        tt?.run {
                            fileId = record.id.toInt()
                            uploadState = "1"
                        } ?: run {
                            // A measureTime that fails to parse becomes the current time in this
                            // query as well.
                            val localItem = transactionRealm.where(TemperatureRecord::class.java)
                                .equalTo("userId", "" + accountId)
                                .equalTo("familyID", "" + memberId)
                                .equalTo(
                                    "measureTime",
                                    parseTimeMillis(measureTime)
                                )
                                .equalTo("temperature", temperature)
                                .notEqualTo("uploadState", "1")
                                .findFirst()
                            localItem?.run {
                                fileId = record.id.toInt()
                                uploadState = "1"
                            }
                        }
                    }
                }
            }
            realm.close()
        }
    }



}
