/*
 * Fetches recent item data for a list of space members and reshapes it for the layer above. The
 * repository's queryMemberRecentlyData delegates to the nested MemberDataSource. That source
 * builds a JSON body of member and account ids plus the space id and posts it through
 * ServiceManager's commonService, with headers from PasmUtil computed over the same JSON text. It
 * then turns the HTTP and business codes into Results. On success the repository copies each
 * response item into a MemberRecentlyDataBean and rewraps the list, while failures pass through
 * with their error unchanged.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MemberId
import com.welsanex.lepucare.mvvm.data.MemberRecentlyDataBean
import com.welsanex.lepucare.mvvm.data.MemberRecentlyDataResponse
import com.welsanex.lepucare.mvvm.data.RecentlyData
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.PasmUtil
import com.welsanex.lepucare.util.dialog.DialogUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

class SpaceMemberDataRepository @Inject constructor(
    memberDataRemoteData: MemberDataSource,
    localMemberInfoDataSource: LocalMemberInfoDataSource
) : BaseRepositoryBoth<SpaceMemberDataRepository.MemberDataSource,LocalMemberInfoDataSource>(memberDataRemoteData,localMemberInfoDataSource) {

    /**
     * The result keeps the NewBaseResponse wrapper but swaps the element type from
     * MemberRecentlyDataResponse to MemberRecentlyDataBean.
     */
    suspend fun queryMemberRecentlyData(memberIdList: List<MemberId>,spaceId: Int): Results<NewBaseResponse<List<MemberRecentlyDataBean>>> {
        when (val results = remoteDataSource.queryMemberRecentlyData(memberIdList,spaceId)) {
            is Results.Success -> {
                val data: List<MemberRecentlyDataResponse> = results.data.data
                // Each response item becomes one bean, and its memberItemsList entries become
                // RecentlyData with null fields replaced by empty strings; an entry with item "x",
                // result null and date "d" becomes RecentlyData("x", "", "d").
                val list = data.map { item ->
                    MemberRecentlyDataBean(
                        item.date,
                        item.nickName,
                        item.avatar,
                        item.memberId,
                        item.accountId,
                        item.loginToken,
                        item.memberItemsList.map { items ->
                            RecentlyData(
                                items.item ?: "",
                                items.result ?: "",
                                items.date ?: ""
                            )
                        }
                    )
                }
                // converter puts the mapped list back into a NewBaseResponse, matching the
                // declared return type.
                return Results.success(results.data.converter(list))
            }

            is Results.Failure -> {
                // The error is forwarded as is; no mapping or retry happens at this level.
                return Results.failure(results.error)
            }
        }
    }

    class MemberDataSource @Inject constructor(
        private val serviceManager: ServiceManager
    ) : IRemoteDataSource {
        suspend fun queryMemberRecentlyData(
            memberIdList: List<MemberId>,
            spaceId: Int
        ): Results<NewBaseResponse<List<MemberRecentlyDataResponse>>> {
            try {
                val jsonArray = JSONArray()
                var jsonObject = JSONObject()
                // One object is added per MemberId, with accountId taken from its userId; an empty
                // list sends an empty memberInfoList array.
                memberIdList.forEach {
                    val jsonObject1 = JSONObject()
                    jsonObject1.put("memberId", it.memberId)
                    jsonObject1.put("accountId", it.userId)
                    jsonArray.put(jsonObject1)
                }
                jsonObject.put("memberInfoList", jsonArray)
                jsonObject.put("spaceId", spaceId)
                val body =
                    jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val results =
                    serviceManager.commonService.listRecentMemberData(PasmUtil.getHeaderParams(jsonObject.toString()), body)
                if (results.isSuccessful) {
                    // Business code 1 is the only success value; body()!! relies on a successful
                    // HTTP response carrying a parsed body.
                    return if (results.body()!!.code != 1) {
                        // Code 304 opens the login-out dialog before the failure is returned with
                        // that code.
                        if(results.body()!!.code == 304){
                            //token失效
                            DialogUtil.showLoginOutDialog()
                            Results.failure(Errors.StringError(results.body()!!.code,"token失效"))
                        }else{
                            Results.failure(Errors.StringError(results.body()!!.code,results.body()!!.message))
                        }
                    } else {
                        Results.success(results.body()!!)
                    }
                } else {
                    // A non-2xx HTTP status becomes a NetworkError carrying the status code and
                    // message.
                    return Results.failure(
                        Errors.NetworkError(
                            results.code(), results.message()
                        )
                    )
                }
            } catch (e: IOException) {
                // Only IOException is caught here, and it yields a NetworkError with no code;
                // other exceptions propagate to the caller.
                return Results.failure(Errors.NetworkError())
            }
        }
    }
}
