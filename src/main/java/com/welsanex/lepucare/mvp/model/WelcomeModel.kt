/*
 * Builds the welcome screen's network requests and returns each as an RxJava Observable for the
 * caller to subscribe to. Every method gets the CommonService Retrofit interface from the injected
 * repository manager. Requests with a payload serialize a fastjson object and use that JSON text
 * twice: once for PasmUtil.getHeaderParams to build the headers, and once as the UTF-8 JSON body.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.WelcomeContract
import com.welsanex.lepucare.mvp.model.api.service.CommonService
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse
import com.welsanex.lepucare.util.PasmUtil
import com.evvelor.lib.duoek.model.PageSettingBean
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@ActivityScope
class WelcomeModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WelcomeContract.Model {


    /**
     * Field injection fills this only after construction, so it can't be used inside the
     * constructor.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mGson: Gson
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The body carries only platform 1. The same JSON string feeds getHeaderParams, so the headers
     * are built from exactly the body that is sent.
     */
    override fun getAdvertise(version:String): Observable<NewBaseResponse<List<PageSettingBean>>> {
        val json: JSONObject = JSONObject()
        json.put("platform", 1)
        val postBody =json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).pageSettingsGet(PasmUtil.getHeaderParams(json.toString()),postBody)
    }

    /**
     * Sends the installed version code and the channel read from app meta-data, along with fixed
     * values for app type, client type and application id.
     */
    override fun checkUpdate(): Observable<NewBaseResponse<VersionUpgradeResponse>> {
        val json= JSONObject().apply {
            put("appType","Patient")
            put("clientType",2)
            put("applicationId",24)
            put("clientVersion",AppUtils.getAppVersionCode())
            put("appChannel", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"))
        }
        val postBody =json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).checkUpdate3(PasmUtil.getHeaderParams(json.toJSONString()),postBody)
    }

    override fun upDataToken(): Observable<NewBaseResponse<Any>> {
       // This request has no body, so the header parameters are built from an empty string.
       return mRepositoryManager.obtainRetrofitService(CommonService::class.java).upDataToken(PasmUtil.getHeaderParams(""))
    }

    /**
     * Like upDataToken, it sends no body and builds its headers from an empty string.
     */
    override fun getTinyVersion(): Observable<NewBaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java).getTinyVersion(PasmUtil.getHeaderParams(""))
    }
}
