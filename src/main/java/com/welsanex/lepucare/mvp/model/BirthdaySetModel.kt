/*
 * Sends a member's birthday to the server through the CommonService Retrofit interface obtained
 * from the repository manager. updateBirthday builds a JSON object, wraps its text as a JSON
 * request body and returns the Observable produced by the service call.
 */
package com.welsanex.lepucare.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.welsanex.lepucare.mvp.contract.BirthdaySetContract
import com.welsanex.lepucare.mvp.model.api.service.CommonService
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.util.PasmUtil

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

@ActivityScope
class BirthdaySetModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), BirthdaySetContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Sends memberId and the birthday string under the dueDate key; the same JSON is also passed
     * through PasmUtil.getHeaderParams as the first argument.
     */
    override fun updateBirthday(memberId: Int, birthday: String): Observable<NewBaseResponse<String>> {
        val bodyObject = JSONObject()
        // If either put throws, the error is only printed and the request still goes out with the
        // keys added so far.
        try {
            bodyObject.put("memberId", memberId)
            bodyObject.put("dueDate", birthday)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // toMediaTypeOrNull returns null rather than throwing if the type string cannot be parsed.
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = RequestBody.create(JSON, bodyObject.toString())
        return mRepositoryManager.obtainRetrofitService(
            CommonService::class.java
        )
            .updateBirthday(PasmUtil.getHeaderParams(bodyObject.toString()), body)
    }
}
