/*
 * Sends a record's remark to the server for one fragment's data layer. updateJamrRemark builds a
 * JSON object from the record's fileId and remark and turns its text into a JSON request body. It
 * obtains Er1Service through the repository manager and passes both that body and PasmUtil.encode
 * of the same text to updateJamrRemark. The caller subscribes to the returned Observable.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract
import com.welsanex.lepucare.mvp.model.api.service.Er1Service
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.util.PasmUtil
import com.evvelor.lib.duoek.model.BpmRecord

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

@FragmentScope
class Pc102DashBoardModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Pc102DashBoardContract.Model {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun updateJamrRemark(record: BpmRecord): Observable<NewBaseResponse<Any>> {
        val param = JSONObject()?.apply {
            put("id", record.fileId)
            put("remark", record.remark)
        }
        // The body and the encoded argument come from the same string, so both carry identical id
        // and remark values.
        val body = param.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return mRepositoryManager.obtainRetrofitService(Er1Service::class.java).updateJamrRemark(PasmUtil.encode(param.toString()), body)
    }
}
