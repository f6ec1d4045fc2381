/*
 * Exposes message operations as suspend functions that forward their arguments unchanged to the
 * injected MessageDataSource, which the base class holds as remoteDataSource. No request is built
 * and no result is inspected here, so error handling lives in the data source or in callers.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.data.MessageUnreadBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.ServiceMeaasgeBean
import javax.inject.Inject

/**
 * The constructor argument goes straight to BaseRepositoryRemote, and every method below reaches
 * it through remoteDataSource.
 */
class MessageRepository @Inject constructor(memberDataRemoteData: MessageDataSource) :
    BaseRepositoryRemote<MessageDataSource>(memberDataRemoteData) {
    /**
     * The return type is written out here, while the methods ending in 2 take theirs from the data
     * source call.
     */
    suspend fun getUnreadMessages(): Results<NewBaseResponse<MessageUnreadBean>> {
        return remoteDataSource.messageUnread()
    }

    suspend fun addMember2(
        spaceId: Int,
        memberId: Int,
        userId: Int,
        messageId: Int
    ) = remoteDataSource.addMember(spaceId, memberId, userId, messageId)

    /**
     * The parameter string is passed through as is; this class neither builds nor checks it.
     */
    suspend fun queryMessageList2(parameter: String) =
        remoteDataSource.queryMessageList(parameter)

    // 修改消息状态
    suspend fun editMessageState2(parameter: String) =
        remoteDataSource.editMessageState(parameter)

    //删除消息
    suspend fun deleteMessage(parameter: String): Results<NewBaseResponse<Any>> {
        return remoteDataSource.messageDelete(parameter)
    }

    //修改店铺绑定用户状态
    suspend fun updateMemberStatus2(
        spaceId: Int,
        memberId: Int,
        userId: Int,
        messageId: Int,
        inviteStatus: Int
    ) = remoteDataSource.updateMemberStatus(spaceId, memberId, userId, messageId, inviteStatus)
}
