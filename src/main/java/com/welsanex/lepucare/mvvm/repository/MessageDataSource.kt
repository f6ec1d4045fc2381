/*
 * Sends message and space-member requests to the backend through serviceManager.commonService and
 * wraps each reply in a Results. Each method builds or receives a JSON string and uses that same
 * string twice: as the request body and as the input to PasmUtil.getHeaderParams for the headers.
 * Every reply is then mapped the same way. An HTTP failure becomes a NetworkError carrying the
 * status. Business code 1 becomes a success. Code 304 shows the logout dialog and fails. Any other
 * code fails with the server's message. Only IOException is caught; any other exception thrown
 * while building or sending the request reaches the caller.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.data.MessageUnreadBean
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state apart from the injected ServiceManager, so its methods need no call order and may
 * run concurrently.
 */
class MessageDataSource @Inject constructor(private val serviceManager: ServiceManager) :
    IRemoteDataSource {

    /**
     * Sends a member's invite status for a space. The userId argument travels under the key
     * accountId. For example, spaceId 5, memberId 7, userId 9, messageId 3 and inviteStatus 1
     * produce an object with spaceId 5, memberId 7, accountId 9, messageId 3 and inviteStatus 1.
     */
    suspend fun updateMemberStatus(
        spaceId: Int,
        memberId: Int,
        userId: Int,
        messageId: Int,
        inviteStatus: Int
    ): Results<NewBaseResponse<Any>> {
        return try {
            val data = JSONObject().apply {
                put("memberId", memberId)
                put("accountId", userId)
                put("messageId", messageId)
                put("inviteStatus", inviteStatus)
                put("spaceId", spaceId)
            }
            // The body and the header parameters both come from data.toString(), so they describe
            // identical content; a change to one must also go into data.
            val body = data.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.updateMemberInviteStatus(PasmUtil.getHeaderParams(data.toString()), body)
            if (response.isSuccessful) {
                // The body is force-unwrapped, so a successful HTTP reply without a body throws a
                // NullPointerException, which the IOException handler below does not catch.
                val baseResponse = response.body()!!
                // Code 1 is the only business code treated as success; a 2xx HTTP status alone is
                // not enough.
                if (baseResponse.code==1){
                    Results.success(baseResponse)
                } else if (baseResponse.code==304){
                    // Code 304 means the token is no longer valid. The logout dialog is shown as a
                    // side effect before the failure is returned, so callers should not show their
                    // own login prompt for this code.
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(baseResponse.code,"token失效"))
                }else{
                    Results.failure(Errors.StringError(baseResponse.code,baseResponse.message))
                }
            } else {
                // Covers non-2xx HTTP replies, passing on the status code and reason phrase so
                // they can be told apart from business errors.
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            // Connection failures and timeouts surface as IOException and become a NetworkError
            // with default values, so no status code is available in this case.
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Adds one member to a space. The server expects a list, so the single member is wrapped in a
     * one-element addMemberList array. For example, spaceId 5 with memberId 7 gives spaceId 5 plus
     * addMemberList holding one object with memberId 7, messageId and accountId.
     */
    suspend fun addMember(
        spaceId: Int,
        memberId: Int,
        userId: Int,
        messageId: Int,
    ): Results<NewBaseResponse<Any>> {
        return try {
            val addMemberArray = JSONArray()
            val data = JSONObject()
            val memberData = JSONObject()
            memberData.put("memberId", memberId)
            memberData.put("messageId", messageId)
            memberData.put("accountId", userId)
            addMemberArray.put(memberData)
            data.put("spaceId", spaceId)
            data.put("addMemberList", addMemberArray)
            val body = data.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.addSpaceMember(PasmUtil.getHeaderParams(data.toString()), body)
            if (response.isSuccessful) {
                val baseResponse = response.body()!!
                if (baseResponse.code==1){
                    Results.success(baseResponse)
                } else if (baseResponse.code==304){
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(baseResponse.code,"token失效"))
                }else{
                    Results.failure(Errors.StringError(baseResponse.code,baseResponse.message))
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Takes the account id from LoginUtil instead of a parameter, so the unread count always
     * belongs to the currently logged-in user. On success, the MessageUnreadBean is inside the
     * response's data.
     */
    suspend fun messageUnread(): Results<NewBaseResponse<MessageUnreadBean>> {
        return try {
            val data = JSONObject()
            data.put("accountId", LoginUtil.getUserId().toInt())
            val body = data.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.countUnreadMessages(PasmUtil.getHeaderParams(data.toString()), body)
            if (response.isSuccessful) {
                val baseResponse = response.body()!!
                if (baseResponse.code==1){
                    Results.success(baseResponse)
                } else if (baseResponse.code==304){
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(baseResponse.code,"token失效"))
                }else{
                    Results.failure(Errors.StringError(baseResponse.code,baseResponse.message))
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Sends the caller's JSON string unchanged as both the body and the header input. The caller
     * must therefore build valid JSON with whatever keys the delete endpoint expects.
     */
    suspend fun messageDelete(parameter: String): Results<NewBaseResponse<Any>> {
        return try {
            val body = parameter.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.deletePushMessage(PasmUtil.getHeaderParams(parameter), body)
            if (response.isSuccessful) {
                val baseResponse = response.body()!!
                if (baseResponse.code==1){
                    Results.success(baseResponse)
                } else if (baseResponse.code==304){
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(baseResponse.code,"token失效"))
                }else{
                    Results.failure(Errors.StringError(baseResponse.code,baseResponse.message))
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Like messageDelete, this passes the caller's prepared JSON straight through, here to the
     * edit endpoint. The reply content is left untyped as Any.
     */
    suspend fun editMessageState(parameter: String): Results<NewBaseResponse<Any>> {
        return try {
            val body = parameter.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.editPushMessage(PasmUtil.getHeaderParams(parameter), body)
            if (response.isSuccessful) {
                val baseResponse = response.body()!!
                if (baseResponse.code==1){
                    Results.success(baseResponse)
                } else if (baseResponse.code==304){
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(baseResponse.code,"token失效"))
                }else{
                    Results.failure(Errors.StringError(baseResponse.code,baseResponse.message))
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    /**
     * Uses the caller's JSON query string as-is. On success, the message list arrives as the
     * ServiceMeaasgeBean inside the response; failures follow the same 1/304/other split as every
     * other method here.
     */
    suspend fun queryMessageList(parameter: String): Results<NewBaseResponse<ServiceMeaasgeBean>> {
        return try {
            val body = parameter.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.listPushMessages(PasmUtil.getHeaderParams(parameter), body)
            if (response.isSuccessful) {
                val baseResponse = response.body()!!
                if (baseResponse.code==1){
                    Results.success(baseResponse)
                } else if (baseResponse.code==304){
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(baseResponse.code,"token失效"))
                }else{
                    Results.failure(Errors.StringError(baseResponse.code,baseResponse.message))
                }
            } else {
                Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }
}
