/*
 * Stores a batch of synced health packets in two local stores. Each packet is first converted into
 * a heart-rate record and a fatigue record, and both are inserted into Realm inside one
 * transaction. The packets are then stamped with the upload flag, the current user id, their
 * source and their time. Packets already stored in LitePal for the same user, DeviceCreateTime and
 * seq are dropped, and the rest are saved asynchronously. When that save finishes, sleep data is
 * reprocessed on a new thread for every date that has health data.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data
import com.welsanex.lepucare.ble.data.sync.ProtoBufSleepHandler
import com.welsanex.lepucare.ble.data.viewData.ViewData
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import com.welsanex.lepucare.util.LoginUtil
import com.evvelor.lib.duoek.model.WatchFatigueRecord
import com.evvelor.lib.duoek.model.WatchHrRecord
import com.evvelor.lib.duoek.utils.Constant
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import timber.log.Timber

class LocalHealthUploadDataSource @Inject constructor(): ILocalDataSource {

    suspend fun saveHealthData(loadData: List<ProtoBuf_80_data>) {
        withContext(Dispatchers.IO) {
            val realm = Constant.getRealm()
            realm.executeTransaction {
                loadData.forEach { data ->
                    data.run {
                        DataIsolationManager.toHrRecordFromProto(data).run {
                            // A heart-rate record is inserted only when avgBpm is positive and no
                            // WatchHrRecord exists for this user at the same testTime, so syncing
                            // the same batch again adds nothing.
                            if (this.avgBpm > 0&& realm.where(WatchHrRecord::class.java)
                                    .equalTo("UserID", LoginUtil.getUserId())
                                    .equalTo("testTime", this.testTime).findFirst() == null){
                                it.insert(this)
                            }
                        }

                        DataIsolationManager.toFatigueRecordFromProto(data).run {
                            // The fatigue record follows the same rule: the value must be above
                            // zero and there must be no WatchFatigueRecord for this user at the
                            // same testTime.
                            if (this.fatigue > 0f&& realm.where(WatchFatigueRecord::class.java)
                                    .equalTo("UserID", LoginUtil.getUserId())
                                    .equalTo("testTime", this.testTime).findFirst() == null){
                                it.insert(this)
                            }
                        }

                    }
                }
            }

            // The Realm instance is closed only after the synchronous transaction has committed.
            realm.close()
            val mutableData = loadData as MutableList<ProtoBuf_80_data>
            val filterList: MutableList<ProtoBuf_80_data> = ArrayList<ProtoBuf_80_data>()
            for (proto80Data in mutableData) {
                proto80Data.run {
                    UploadState = Const.flagEnabledText
                    UserID = LoginUtil.getUserId()
                    data_from = DataFrom
                    // Second is moved into time and then cleared to 0.
                    time = Second
                    Second = 0
                    if (Seq == 0){
                        Seq = 0
                    }
                    // LitePal where-arguments are strings, so seq is passed in text form.
                    val count = LitePal.where("UserID=? and DeviceCreateTime=? and seq=?", LoginUtil.getUserId(), DeviceCreateTime, seq.toString() + "")
                        .count(ProtoBuf_80_data::class.java)
                    if (count > 0) {
                        Timber.e("健康数据存在:" + count + ":" + DeviceCreateTime)
                        // Duplicates are only collected here and removed after the loop, because
                        // removing them while iterating over the same list would break the
                        // iteration.
                        filterList.add(this)
                    }

                }
            }
            // The cast does not copy, so this removal changes the caller's own list.
            mutableData.removeAll(filterList)
            //批量保存
            LitePal.saveAllAsync(mutableData).listen {
                // The save listener hands the sleep reprocessing to a separate thread.
                Thread {
                    ProtoBufSleepHandler.dispSleepData(ViewData.getDateHasHealthData())
                }.start()
            }

        }

    }
}
