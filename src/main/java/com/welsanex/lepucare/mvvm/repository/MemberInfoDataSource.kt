/*
 * Wraps the common service's space and member endpoints as suspend calls that report failures
 * through a Results value instead of throwing. Every method takes the same path: it puts its
 * arguments into a JSON object, turns that object into text, and passes the text both as the
 * application/json request body and to PasmUtil.getHeaderParams. A reply with a 2xx status and
 * business code 1 becomes Results.success holding the whole response body. Code 304 first shows
 * the logout dialog and then fails, any other code fails with the server's message, a non-2xx
 * status fails with a NetworkError carrying the status and message, and an IOException fails with
 * a bare NetworkError. The class keeps no state besides the injected ServiceManager, so calls need
 * no particular order.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MemberId
import com.welsanex.lepucare.mvvm.data.MemberInfoBean
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every endpoint used below comes from serviceManager.commonService, so this injected
 * ServiceManager is the only dependency the requests need.
 */
class MemberInfoDataSource @Inject constructor(private val serviceManager: ServiceManager) :
    IRemoteDataSource {

    //    邀请空间成员
    suspend fun inviteMember(
        spaceId: Int,
        memberId: Int,
        userId: Int
    ): Results<NewBaseResponse<Any>> {
        // Only IOException is caught, which is the type Retrofit suspend calls throw for
        // connection and read failures; any other exception, such as one from the cast below when
        // the body is null, goes on to the caller.
        return try {
            val json = JSONObject()
            json.put("spaceId", spaceId)
            json.put("memberId", memberId)
            json.put("accountId", userId)
            // toString is called again on the unchanged object for the header call, so the header
            // input and the body hold the same text.
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // getHeaderParams is given the exact string sent as the body; if the body text
            // changes, the same new string must be passed here too, or the two will no longer
            // match.
            val response = serviceManager.commonService.inviteSpaceMember(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                // The star-projected cast is used only to read code and message; the typed body
                // itself is what the success branch returns.
                val data = response.body() as NewBaseResponse<*>
                // For example, an HTTP 200 reply whose body has code 1 gives Results.success,
                // while the same reply with code 7 gives StringError(7, message).
                if (data.code == 1) {
                    // The not-null assertion cannot fail here, because the cast above has already
                    // needed a non-null body.
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    // The dialog call runs before the failure is returned; the error text is fixed
                    // here and not taken from the server.
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            // No status or message is available after an IOException, so the NetworkError
            // constructor without arguments is used.
            Results.failure(Errors.NetworkError())
        }
    }

    //    退出空间成员
    suspend fun memberSpaceExit(spaceId: Int, memberId: Int, userId: Int): Results<NewBaseResponse<Any>> {
        return try {
            val json = JSONObject()
            json.put("spaceId", spaceId)
            json.put("memberId", memberId)
            json.put("accountId", userId)
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // It sends the same three fields as inviteMember, but to the exit endpoint, and maps
            // the reply in the same way.
            val response = serviceManager.commonService.exitSpaceMember(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                val data = response.body() as NewBaseResponse<*>
                if (data.code == 1) {
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    //    新增空间成员
    suspend fun addMemberList(spaceId: Int, memberList: List<MemberId>): Results<NewBaseResponse<Any>> {
        return try {
            val list = JSONArray()
            val json = JSONObject()
            // Each MemberId becomes one object, with its userId written under accountId; an empty
            // memberList still sends an empty addMemberList array.
            for (id in memberList) {
                val member = JSONObject()
                member.put("memberId", id.memberId)
                member.put("accountId", id.userId)
                list.put(member)
            }
            json.put("spaceId", spaceId)
            // For members (memberId 3, userId 8) and (memberId 4, userId 9), the body holds
            // spaceId and the array [{memberId:3,accountId:8},{memberId:4,accountId:9}].
            json.put("addMemberList", list)
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.addSpaceMember(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                val data = response.body() as NewBaseResponse<*>
                if (data.code == 1) {
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    //    获取空间成员配置用户
    suspend fun getSharedConfig(spaceId: Int, userId: Int, memberId: Int): Results<NewBaseResponse<Any>> {
        return try {
            val json = JSONObject()
            json.put("spaceId", spaceId)
            json.put("accountId", userId)
            json.put("memberId", memberId)
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // userId is sent under the key accountId, as in the other requests, together with the
            // member whose configuration is being asked for.
            val response = serviceManager.commonService.getSharedConfig(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                val data = response.body() as NewBaseResponse<*>
                if (data.code == 1) {
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    //    修改空间成员数据开关
    suspend fun setDataSwitch(spaceId: Int, userId: Int, switchUserId: Int, switchMemberId: Int, switchStatus: Boolean): Results<NewBaseResponse<Any>> {
        return try {
            // This request and saveSharedConfig build their body with com.alibaba.fastjson.JSONObject,
            // while the other methods use org.json. The body and header text both come from that
            // object's toString, so they still match each other.
            val json = com.alibaba.fastjson.JSONObject()
            json.put("spaceId", spaceId)
            json.put("accountId", userId)
            // The target of the switch goes out as switchAccountId and switchMemberId, apart from
            // the caller's own accountId; switchStatus is written as a JSON boolean.
            json.put("switchAccountId", switchUserId)
            json.put("switchMemberId", switchMemberId)
            json.put("switchStatus", switchStatus)
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.switchSpaceMemberData(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                val data = response.body() as NewBaseResponse<*>
                if (data.code == 1) {
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }

    }
    //    保存空间成员配置用户
    suspend fun saveSharedConfig(spaceId: Int, userId: Int, memberId: Int, items: ArrayList<Int>): Results<NewBaseResponse<Any>> {
        return try {
            val json = com.alibaba.fastjson.JSONObject()
            json.put("spaceId", spaceId)
            json.put("accountId", userId)
            json.put("memberId", memberId)
            // fastjson writes items as a JSON array of numbers, and an empty list gives an empty
            // array.
            json.put("items", items)
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.saveSharedDataConfig(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                val data = response.body() as NewBaseResponse<*>
                if (data.code == 1) {
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }


    //    获取空间成员列表
    suspend fun getMemberList(spaceId: Int, userId: Int): Results<NewBaseResponse<List<SpaceMemberInfo>>> {
        return try {
            val json = JSONObject()
            json.put("spaceId", spaceId)
            json.put("accountId", userId)
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Only code is checked here; the list inside the typed response comes from the
            // service's converter, not from this method.
            val response = serviceManager.commonService.listSpaceMembers(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                val data = response.body() as NewBaseResponse<*>
                if (data.code == 1) {
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }


    //    查看空间成员详情
    suspend fun queryMemberInfo(spaceId: Int, uniqueId: String): Results<NewBaseResponse<MemberInfoBean>> {
        return try {
            val json = JSONObject()
            json.put("spaceId", spaceId)
            // The member is looked up by the uniqueId string under uuid within spaceId; no
            // accountId is sent in this request.
            json.put("uuid", uniqueId)
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.getSpaceMemberInfo(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                val data = response.body() as NewBaseResponse<*>
                if (data.code == 1) {
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            Results.failure(Errors.NetworkError())
        }
    }

    //    成员数据获取
    suspend fun getUserInfo(accountId: String, memberId: String): Results<NewBaseResponse<FatMemberAllListBean>> {
        return try {
            val json = JSONObject()
            // Both ids arrive as Strings, so they go out as JSON strings, unlike the Int ids
            // elsewhere in this class; no spaceId is sent.
            json.put("accountId", accountId)
            json.put("memberId", memberId)
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val response = serviceManager.commonService.getMemberInfoAll(PasmUtil.getHeaderParams(json.toString()), body)
            if (response.isSuccessful) {
                val data = response.body() as NewBaseResponse<*>
                if (data.code == 1) {
                    // The success value carries a FatMemberAllListBean, as returned by
                    // getMemberInfoAll; the code check and error mapping match the other methods.
                    Results.success(response.body()!!)
                } else if (data.code == 304) {
                    DialogUtil.showLoginOutDialog()
                    Results.failure(Errors.StringError(data.code, "token失效"))
                } else {
                    Results.failure(Errors.StringError(data.code, data.message))
                }
            } else Results.failure(Errors.NetworkError(response.code(), response.message()))
        } catch (e: IOException) {
            // As in every method here, a transport failure loses its cause and returns only a
            // NetworkError with no arguments.
            Results.failure(Errors.NetworkError())
        }
    }

}
