/*
 * Loads temperature records for one user and family from Realm and condenses them into one summary
 * bean per day prefix. getRecords defers the work into an Observable, so the Realm read happens
 * when the stream runs. loadRecords filters by the default filter and device type and sorts newest
 * first. It then walks the results once, merging consecutive records that share the first 10
 * characters of measureTimeString into one entry with last, min and max temperature.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.AllTempListContract
import com.welsanex.lepucare.mvp.model.entity.TemperatureListBean
import com.evvelor.lib.duoek.model.TemperatureRecord
import com.evvelor.lib.duoek.utils.Constant

import io.reactivex.Observable
import io.realm.Sort

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

@FragmentScope
class AllTempListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), AllTempListContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    private fun loadRecords(userId: String, familyId: String, pageCount: Int): MutableList<TemperatureListBean> {

        val realm = Constant.getRealm()
        val filter = TempDataFilterBean.Defaults
        val query1 = filter.getRealmQuery(realm.where(TemperatureRecord::class.java)).equalTo("userId", userId)
            .equalTo("familyID", familyId)
        query1.beginGroup()
        // -99 selects all device types; 25 is the temperature device
        when (filter.screenDeviceType.size) {
            1 -> {
                when (filter.screenDeviceType[0]) {
                    -99 -> {
                        query1.equalTo("deviceType", 25)
                    }
                    25 -> {
                        query1.equalTo("deviceType", 25)
                    }
                }
            }
            else -> {
                for (item in filter.screenDeviceType) {
                    when (item) {
                        -99 -> {
                            query1.equalTo("deviceType", 25)
                            query1.or()
                        }
                        25 -> {
                            query1.equalTo("deviceType", 25)
                            query1.or()
                        }
                    }
                }
            }
        }
        // Records are ordered by measureTime and then downloadTime, both descending; the merge
        // below only joins records that sit next to each other, so it depends on this order
        // keeping same-day records together.
        val results =
            query1.endGroup().sort("measureTime", Sort.DESCENDING, "downloadTime", Sort.DESCENDING).findAll()

        // Group records by day (first 10 chars of the time string), tracking last/min/max temperature
        var tmpRecord: TemperatureListBean = TemperatureListBean()
        val list = mutableListOf<TemperatureListBean>()
        for (i in 0 until results.size) {
            val item: TemperatureRecord = results[i]!!
            // A bean with null time means no group has started yet; the first record sets the date
            // prefix and, being the newest, the lastTemp, which later records in the same group
            // never change.
            if (tmpRecord.time == null) {
                tmpRecord.time = item.measureTimeString.subSequence(0, 10).toString()
                tmpRecord.lastTemp = item.temperature
                tmpRecord.minTemp = item.temperature
                tmpRecord.maxTemp = item.temperature
            } else {
                val time: String = tmpRecord.time ?: return list
                if (time.equals(item.measureTimeString.subSequence(0, 10))) {
                    // A minTemp of 0f is taken as unset and replaced outright; otherwise the
                    // smaller value wins. Example: 36.8, then 37.2, then 36.5 on one day give
                    // lastTemp 36.8, minTemp 36.5, maxTemp 37.2.
                    tmpRecord.minTemp =
                        if (tmpRecord.minTemp == 0f) {
                            item.temperature
                        } else {
                            min(tmpRecord.minTemp, item.temperature)
                        }
                    tmpRecord.maxTemp = max(tmpRecord.maxTemp, item.temperature)
                } else {
                    // A different prefix closes the current entry and starts a new one seeded with
                    // this record's date prefix and temperature.
                    list.add(tmpRecord)
                    tmpRecord = TemperatureListBean(
                        item.measureTimeString.subSequence(0, 10).toString(),
                        item.temperature,
                        item.temperature,
                        item.temperature
                    )
                }
            }
        }
        // The last open group is added here; with no results time stays null and an empty list is
        // returned.
        if (tmpRecord.time != null) {
            list.add(tmpRecord)
        }
        realm.close()
        return list
    }

    override fun getRecords(userId: String, familyId: String): Observable<List<TemperatureListBean>> {
        return Observable.just(1).map {
            loadRecords(userId, familyId, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
