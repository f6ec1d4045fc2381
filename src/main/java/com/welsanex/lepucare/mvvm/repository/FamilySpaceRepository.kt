/*
 * Passes the family-space calls through to FamilyRemoteDataSource and reshapes the list reply.
 * Create, delete and edit return the source's Results untouched. getFamilySpace copies each
 * returned space and its members into SpaceMemberInfoListBean and SpaceMemberInfo objects, then
 * hands the new list to converter on the original response.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfoListBean
import javax.inject.Inject

class FamilySpaceRepository @Inject constructor(
    familyRemoteData: FamilyRemoteDataSource
): BaseRepositoryRemote<FamilyRemoteDataSource>(familyRemoteData) {

    suspend fun createSpace(
        userId: Int,
        spaceName: String
    ): Results<NewBaseResponse<Any>> = remoteDataSource.createSpace(userId,spaceName)


    suspend fun deleteSpace(
        spaceId: Int
    ): Results<NewBaseResponse<Any>> = remoteDataSource.deleteSpace(spaceId)

    suspend fun editSpace(
        spaceId: Int,
        spaceName: String
    ): Results<NewBaseResponse<Any>> = remoteDataSource.editSpace(spaceId,spaceName)

    suspend fun getFamilySpace(userId: Int): Results<NewBaseResponse<List<SpaceMemberInfoListBean>>> {
        // A Failure is forwarded with the same error, so the error codes set by the data source,
        // including 304, still reach the caller.
        return when (val result = remoteDataSource.getFamilySpace(userId)) {
            is Results.Success -> {
                val oldData = result.data
                val newMemberInfos: MutableList<SpaceMemberInfoListBean> = ArrayList()
                // Each record yields one bean, in the server's order. An empty records list yields
                // an empty list, which is still returned as a success.
                for (record in oldData.data.records){
                    val newMemberInfo = record.spaceMemberInfoList.map { memberInfo ->
                        SpaceMemberInfo(memberInfo.nickName,memberInfo.avatar,memberInfo.accountId,memberInfo.memberId,memberInfo.isMySpaceMember)
                    }
                    // The record id is narrowed with toInt, and the mapped members become an
                    // array.
                    newMemberInfos.add(SpaceMemberInfoListBean(record.spaceName,record.id.toInt(),record.isMySpace,newMemberInfo.toTypedArray()))
                }
                Results.success<NewBaseResponse<List<SpaceMemberInfoListBean>>>(oldData.converter(newMemberInfos))
            }
            is Results.Failure -> {
                Results.failure(result.error)
            }
        }
    }
}
