/*
 * Sends body fat requests to the remote service and turns each reply into a Results value. Both
 * suspend methods build a JSON body and pass it, with headers made from the same JSON string, to
 * commonService. They then sort the reply in the same order: HTTP status first, then the code
 * inside the body. Body code 1 gives success. Code 304 shows the logout dialog and fails. Any
 * other code fails with the server's message.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.sql.BodyFatItem
import com.welsanex.lepucare.mvp.model.AllDataFragmentModel
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.mvvm.util.ext.buildPageParams
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil

import java.io.IOException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *
 *<pre>
 *     description  remote body fat data source
</pre> *
 */

class BodyDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {
    /**
     * sync body fat list
     */
    suspend fun syncBodyFatList(dateHealth: String, current: Int): Results<NewBaseResponse<BodyFatListResponse>> {
        val userId = LoginUtil.getUserId()
        // The conversion of the user id runs before the try block, so anything it throws reaches
        // the caller instead of becoming a Results failure.
        val json = buildPageParams(userId.toInt(), dateHealth, current)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = json.toString().toRequestBody(mediaType)
        return try {
            // Headers are built from the same string as the request body, so they describe the
            // exact bytes that are sent.
            val response = serviceManager.commonService.syncBodyFatSurface(PasmUtil.getHeaderParams(json.toString()), body)
            // Status and message are read up front so that the non-2xx branch can report them.
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                // The check on code 1 is against the server's own code in the body, not the HTTP
                // status; a 2xx reply can still end up as a failure.
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    // Body code 304 opens the logout dialog before the failure is returned, so the
                    // caller gets a Results value as well as the dialog.
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                }
            } else {
                // HTTP status outside 2xx: the failure carries the transport code and message, not
                // anything from the body.
                Results.failure(Errors.NetworkError(code, message))

            }
        } catch (ex: IOException) {
            // Only IOException is caught, so a connection failure becomes a NetworkError with no
            // status. Other exceptions, such as a null body on a 2xx reply, reach the caller.
            Results.failure(Errors.NetworkError())
        }
    }


    /**
     * upload body fat data
     */
    suspend fun uploadBodyFatData(bodyFatItem: BodyFatItem): Results<NewBaseResponse<String>> {
        // Only the request JSON differs from syncBodyFatList: it comes from the item, with no user
        // id or paging.
        val json = AllDataFragmentModel.getBodyFatMap(bodyFatItem)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = json.toString().toRequestBody(mediaType)
        return try {
            val response = serviceManager.commonService.createBodyFat(PasmUtil.getHeaderParams(json.toString()), body)
            val code = response.code()
            val message = response.message()
            if (response.isSuccessful) {
                if (response.body()!!.code == 1) {
                    Results.success(response.body()!!)
                } else if (response.body()!!.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(response.body()!!.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(response.body()!!.code, response.body()!!.message))
                }
            } else {
                Results.failure(Errors.NetworkError(code, message))

            }
        } catch (ex: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
}
