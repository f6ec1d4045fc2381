/*
 * Reads fetal heart rate records for one user and family from Realm and turns them into list
 * beans, and asks the server to delete a record by file ID. getRecords wraps the Realm read in an
 * Observable, so the query runs only when the stream runs, on whichever thread executes the map.
 * loadRecords opens a Realm and builds the query from the default filter plus fixed conditions. It
 * then copies each match into an FhrListBean and closes the Realm before returning. deleteRecord
 * builds a JSON body and hands it to the Retrofit CommonService obtained from the repository
 * manager.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.AllFhrListContract
import com.welsanex.lepucare.mvp.model.api.service.CommonService
import com.welsanex.lepucare.mvp.model.entity.FhrListBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.util.PasmUtil
import com.evvelor.lib.duoek.model.FhrRecord
import com.evvelor.lib.duoek.utils.Constant

import io.reactivex.Observable
import io.realm.Sort

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

@FragmentScope
class AllFhrListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), AllFhrListContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Returns the matching records newest first by measureStartTime; an empty result yields an
     * empty list.
     */
    private fun loadRecords(userId: String, familyId: String, pageCount: Int): MutableList<FhrListBean> {
        val realm = Constant.getRealm()
        val filter = FhrDataFilterBean.Defaults
        val query1 = filter.getRealmQuery(realm.where(FhrRecord::class.java)).equalTo("userId", userId)
            .equalTo("familyID", familyId)
        // Only records with measureDuration from 30 to 300 (Realm between includes both ends) that
        // are not marked deleted are kept; the device-type tests that follow sit inside one group,
        // so they are ANDed with these conditions as a unit.
        query1
            .between(
                "measureDuration",
                30,
                300
            )
            .equalTo(
                "isDeleted", false
            )
            .beginGroup()
        // -99 selects all device types; 17 is the fetal heart rate device
        when (filter.screenDeviceType.size) {
            1 -> {
                when (filter.screenDeviceType[0]) {
                    -99 -> {
                        query1.equalTo("deviceType", 17)
                    }
                    17 -> {
                        query1.equalTo("deviceType", 17)
                    }
                }
            }
            else -> {
                // With several screen types, each matching entry adds a deviceType == 17 test
                // followed by or(), so repeated entries add repeated tests.
                for (item in filter.screenDeviceType) {
                    when (item) {
                        -99 -> {
                            query1.equalTo("deviceType", 17)
                            query1.or()
                        }
                        17 -> {
                            query1.equalTo("deviceType", 17)
                            query1.or()
                        }
                    }
                }
            }
        }
        val results = query1.endGroup()
            .sort("measureStartTime", Sort.DESCENDING).findAll()

        val list = mutableListOf<FhrListBean>()
        // Each Realm object is copied into a plain bean here because Realm-managed objects can no
        // longer be read once the Realm is closed below.
        for (item in results) {
            if (item is FhrRecord) {
                list.add(
                    FhrListBean().apply {
                        recordId = item.id
                        fileId = item.fileId
                        startTimeMill = item.measureStartTime
                        deviceType = item.deviceType
                        avgHr = item.avgHr
                        duration = item.measureDuration
                        // Only an uploadState of exactly "1" counts as uploaded; null or any other
                        // value gives false.
                        isHasUpload = item.uploadState == "1"
                    })
            }
        }
        realm.close()
        return list
    }

    override fun getRecords(userId: String, familyId: String): Observable<List<FhrListBean>> {
        // The constant 1 emitted here becomes the pageCount argument of loadRecords.
        return Observable.just(1).map {
            loadRecords(userId, familyId, it)
        }
    }

    /**
     * The body carries a one-element fileIds array; the same JSON text is also passed through
     * PasmUtil.getHeaderParams as the first argument.
     */
    override fun deleteRecord(fileId: Long): Observable<NewBaseResponse<Any>> {
        // For fileId 42 the body text is {"fileIds":[42]}.
        val bodyObject = JSONObject()
        val list = JSONArray()
        list.put(fileId)
        bodyObject.put("fileIds", list)
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = bodyObject.toString().toRequestBody(JSON)
        return mRepositoryManager.obtainRetrofitService(
            CommonService::class.java
        )
            .deleteFhrRecord(PasmUtil.getHeaderParams(bodyObject.toString()), body)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
