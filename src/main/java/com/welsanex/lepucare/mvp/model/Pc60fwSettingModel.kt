/*
 * Fetches a configuration for a settings screen from the server. getConfiguration puts the given
 * code and a fixed dataType into a fastjson object and sends its text as a JSON request body. It
 * passes PasmUtil.encode of that same text alongside the body to
 * CommonService.getOxyConfiguration. The response comes back as an Observable that the caller
 * subscribes to.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.Pc60fwSettingContract
import com.welsanex.lepucare.mvp.model.api.service.CommonService
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.util.PasmUtil

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@ActivityScope
class Pc60fwSettingModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Pc60fwSettingContract.Model {

    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson

    override fun getConfiguration(value: String): Observable<NewBaseResponse<OxyConfigurationBean>> {
        // dataType stays "MESSAGE" on every call; only code varies with the argument.
        var param: JSONObject? = JSONObject()?.apply {
            put("dataType", "MESSAGE")
            put("code", value)
        }
        val body = param.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getOxyConfiguration(PasmUtil.encode(param.toString()), body)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
