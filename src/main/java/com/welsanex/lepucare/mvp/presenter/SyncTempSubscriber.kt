/*
 * Acts as the subscriber for a temperature list request. An unsuccessful response is ignored and
 * posts no event. For a successful one, each server record is copied into a new TemperatureRecord
 * inside an async Realm transaction, and the outer Realm is closed in both callbacks. Errors
 * raised before onNext go to the RxErrorHandler.
 */
package com.welsanex.lepucare.mvp.presenter

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.TempListResponse
import com.evvelor.lib.duoek.model.TemperatureRecord
import com.evvelor.lib.duoek.utils.Constant
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Locale
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Stores server temperature records that are not yet in the local database,
 * then posts "sync_temp_data" once the transaction has succeeded.
 */
class SyncTempSubscriber(mErrorHandler: RxErrorHandler) : ErrorHandleSubscriber<NewBaseResponse<TempListResponse>>(mErrorHandler) {
    override fun onNext(response: NewBaseResponse<TempListResponse>) {
        if (response.isSuccess) {
            val temp = response.data.records
            val realm = Constant.getRealm()
            // The formatter uses the device's default locale and time zone, so the stored
            // millisecond measureTime depends on the phone's zone setting.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            realm.executeTransactionAsync(
                { realm ->
                    temp.forEach { list ->
                        if (realm.where(TemperatureRecord::class.java).equalTo("fileId", list.id.toInt())
                                .findFirst() == null
                        ) {
                            // The new primary key is one past the largest stored id, or 1 for an
                            // empty table. For example, with ids 1 to 5 stored, two new records
                            // get 6 and then 7, since each max() sees the object created just
                            // before it.
                            val id: Number? = realm.where(TemperatureRecord::class.java)
                                .max("id")
                            val nid: Int = if (id == null) 1 else id.toInt() + 1
                            val tempB = realm.createObject(TemperatureRecord::class.java, nid)
                            tempB.userId = list.accountId
                            tempB.familyID = list.memberId
                            tempB.deviceType = list.deviceType
                            tempB.measureTimeString = list.measureTime
                            // A measureTime that does not match yyyy-MM-dd HH:mm:ss makes parse
                            // throw, which aborts the whole transaction: no record from this
                            // response is saved and the error callback runs instead.
                            tempB.measureTime = df.parse(list.measureTime)!!.time
                            tempB.temperature = list.temperature
                            tempB.uploadState = "1"
                            tempB.fileId = list.id.toInt()
                            tempB.remark = list.remark
                        }
                    }
                }, {
                    // Listeners get the event only after the commit, so a reload on receipt sees
                    // the inserted rows; the error callback below closes the Realm without
                    // posting.
                    realm.close()
                    LiveEventBus.get<Boolean>("sync_temp_data")
                        .post(true)
                }
            ) {
                realm.close()
            }
        }
    }
}
