/*
 * Handles paging through the user's orders, cancelling an order and resuming payment for one. The
 * repository methods forward to the nested OrderDataSource. Each data source method builds a small
 * org.json body, builds header parameters from the same string, calls one commonService endpoint
 * and maps the reply the same way in all three methods: 1 is success, 304 shows the logout dialog
 * and fails, other codes fail with the server's message, non-2xx HTTP replies and IOExceptions
 * become NetworkError.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.BeanBuyVip
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.OrderBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The data source is handed to BaseRepositoryRemote and reached below through remoteDataSource.
 */
class OrderRepository @Inject constructor(orderDataSource: OrderDataSource) : BaseRepositoryRemote<OrderRepository.OrderDataSource>(orderDataSource) {


    /**
     * The return type is inferred from OrderDataSource.getOrderList, so it is
     * Results<NewBaseResponse<OrderBean>>.
     */
    suspend fun getOrderList2(current: Int, startTime: String) = remoteDataSource.getOrderList(current, startTime)
    suspend fun cancelOrder(orderNumber: String): Results<NewBaseResponse<Any>> {
        return remoteDataSource.orderCancel(orderNumber)
    }

    suspend fun continuePayOrder(orderNumber: String): Results<NewBaseResponse<BeanBuyVip>> {
        return remoteDataSource.orderContinuePay(orderNumber)
    }

    /**
     * The three methods repeat the same response mapping, so a change to how a business code is
     * handled has to be made in each of them.
     */
    class OrderDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {

        /**
         * The page index and startTime are sent as given; the page size is not a parameter.
         */
        suspend fun getOrderList(current: Int, startTime: String)
                : Results<NewBaseResponse<OrderBean>> {
            try {

                val jsonObject = JSONObject()
                jsonObject.put("current", current)
                // The size is fixed at 10, so for current = 2 the body asks for page 2 with 10
                // orders per page.
                jsonObject.put("size", 10)
                jsonObject.put("startTime", startTime)
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val requestBody =
                    jsonObject.toString().toRequestBody(mediaType)
                // The headers are derived from the same serialized JSON as the body, so fields
                // must all be set before this point.
                val response = serviceManager.commonService.pageMyOrders(
                    PasmUtil.getHeaderParams(jsonObject.toString()), requestBody
                )
                // The status code and message are captured up front for the non-2xx branch at the
                // end.
                val code = response.code()
                val msg: String = response.message()
                return if (response.isSuccessful) {
                    // Business code 1 means success; the whole NewBaseResponse is wrapped, so
                    // callers unwrap its payload themselves.
                    if ((response.body() as NewBaseResponse<*>).code == 1) {
                        Results.success(response.body()!!)
                    } else {
                        // For 304 the fixed text token失效 replaces whatever message the server
                        // sent, and the logout dialog is shown first.
                        if ((response.body() as NewBaseResponse<*>).code == 304) {
                            DialogUtil.showLoginOutDialog()
                            Results.failure(
                                Errors.StringError(
                                        (response.body() as NewBaseResponse<*>).code, "token失效"
                                )
                            )
                        } else {
                            // Any other business code keeps the server's own code and message in
                            // the StringError.
                            Results.failure(
                                Errors.StringError(
                                        (response.body() as NewBaseResponse<*>).code,
                                        (response.body() as NewBaseResponse<*>).message
                                )
                            )
                        }
                    }
                } else {
                    // This branch is reached only when the HTTP status is outside 2xx, and the
                    // body is not read.
                    Results.failure(Errors.NetworkError(code, msg))
                }
            } catch (e: IOException) {
                // Only IOException is caught here; other exceptions from the call or the body
                // casts propagate to the caller.
                return Results.failure(Errors.NetworkError())
            }
        }

        /**
         * The body holds only orderNumber, and the Any payload means callers learn only whether
         * the cancel succeeded.
         */
        suspend fun orderCancel(orderNumber: String): Results<NewBaseResponse<Any>> {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("orderNumber", orderNumber)
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val requestBody =
                    jsonObject.toString().toRequestBody(mediaType)
                // The cancel endpoint gets the same header derivation as the list request, built
                // from this body's string.
                val response = serviceManager.commonService.cancelOrder(
                    PasmUtil.getHeaderParams(jsonObject.toString()), requestBody
                )
                val code = response.code()
                val msg: String = response.message()
                return if (response.isSuccessful) {
                    if ((response.body() as NewBaseResponse<*>).code == 1) {
                        // On code 1 the response body is returned whole, even though its payload
                        // type is Any.
                        Results.success(response.body()!!)
                    } else {
                        if ((response.body() as NewBaseResponse<*>).code == 304) {
                            DialogUtil.showLoginOutDialog()
                            Results.failure(
                                Errors.StringError(
                                        (response.body() as NewBaseResponse<*>).code, "token失效"
                                )
                            )
                        } else {
                            Results.failure(
                                Errors.StringError(
                                        (response.body() as NewBaseResponse<*>).code,
                                        (response.body() as NewBaseResponse<*>).message
                                )
                            )
                        }
                    }
                } else {
                    Results.failure(Errors.NetworkError(code, msg))
                }
            } catch (e: IOException) {
                return Results.failure(Errors.NetworkError())
            }
        }

        /**
         * The body has the same shape as in orderCancel, but the call goes to continuePayOrder and
         * the success payload is typed as BeanBuyVip.
         */
        suspend fun orderContinuePay(orderNumber: String): Results<NewBaseResponse<BeanBuyVip>> {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("orderNumber", orderNumber)
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val requestBody =
                    jsonObject.toString().toRequestBody(mediaType)
                val response = serviceManager.commonService.continuePayOrder(
                    PasmUtil.getHeaderParams(jsonObject.toString()), requestBody
                )
                val code = response.code()
                val msg: String = response.message()
                return if (response.isSuccessful) {
                    if ((response.body() as NewBaseResponse<*>).code == 1) {
                        // Only code 1 yields the BeanBuyVip payload; 304 and other codes return
                        // failures as in the other two methods.
                        Results.success(response.body()!!)
                    } else {
                        if ((response.body() as NewBaseResponse<*>).code == 304) {
                            DialogUtil.showLoginOutDialog()
                            Results.failure(
                                Errors.StringError(
                                        (response.body() as NewBaseResponse<*>).code, "token失效"
                                )
                            )
                        } else {
                            Results.failure(
                                Errors.StringError(
                                        (response.body() as NewBaseResponse<*>).code,
                                        (response.body() as NewBaseResponse<*>).message
                                )
                            )
                        }
                    }
                } else {
                    Results.failure(Errors.NetworkError(code, msg))
                }
            } catch (e: IOException) {
                return Results.failure(Errors.NetworkError())
            }
        }
    }
}
