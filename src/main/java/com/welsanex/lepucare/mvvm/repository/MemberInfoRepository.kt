package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MemberId
import com.welsanex.lepucare.mvvm.data.MemberInfoBean
import com.welsanex.lepucare.mvvm.data.SpaceMemberInfo
import java.util.ArrayList
import javax.inject.Inject

/**
 * Member and sharing calls go to the remote source. Only loadLocalMembers reads the local store.
 */
class MemberInfoRepository @Inject constructor(
    familyRemoteData: MemberInfoDataSource,
    localMemberInfoDataSource: LocalMemberInfoDataSource
) : BaseRepositoryBoth<MemberInfoDataSource, LocalMemberInfoDataSource>(familyRemoteData, localMemberInfoDataSource) {


    /**
     * 获取详细信息
     * spaceId Int 当前空间Id
     * uniqueId String 唯一ID
     */
    suspend fun queryMemberInfo2(spaceId: Int, uniqueId: String) =
        remoteDataSource.queryMemberInfo(spaceId, uniqueId)

    /**
     * accountId String 账户Id
     * memberId String 成员Id
     */
    suspend fun fetchUserInfo(accountId: String, memberId: String) = remoteDataSource.getUserInfo(accountId, memberId)


    /**
     * 邀请成员
     * spaceId Int 当前空间Id
     * memberId Int 成员Id
     * userId Int 用户Id
     */
    suspend fun inviteMember2(spaceId: Int, memberId: Int, userId: Int) =
        remoteDataSource.inviteMember(spaceId, memberId, userId)

    /**
     * 批量添加
     * spaceId 当前空间Id
     */
    suspend fun addMembers(spaceId: Int, memberList: List<MemberId>) =
        remoteDataSource.addMemberList(spaceId, memberList)

    /**
     * 获取当前空间的成员信息列表
     * spaceId Int 当前空间Id
     * userId Int 用户Id
     */
    suspend fun fetchMemberList(spaceId: Int, userId: Int) = remoteDataSource.getMemberList(spaceId, userId)

    /**
     * 成员退出空间
     */
    suspend fun exitMemberSpace(spaceId: Int, memberId: Int, userId: Int) = remoteDataSource.memberSpaceExit(spaceId, memberId, userId)


    /**
     * 当前空间更换数据设定
     * spaceId Int 当前空间Id
     * userId Int 用户Id
     * switchMemberId  Int 数据开关成员Id
     * switchStatus  Boolean 更换状态
     */
    suspend fun updateDataSwitch(spaceId: Int, userId: Int, switchUserId: Int, switchMemberId: Int, switchStatus: Boolean) =
        remoteDataSource.setDataSwitch(spaceId, userId, switchUserId, switchMemberId, switchStatus)

    /** 保存共享配置到远程服务器
     * spaceId 空间Id
     * userId 用户Id
     * memberId 成员Id
     * items 已开启的数据类型
     */
    suspend fun saveSharedConfig2(spaceId: Int, userId: Int, memberId: Int, items: ArrayList<Int>) =
        remoteDataSource.saveSharedConfig(spaceId, userId, memberId, items)


    /** 读取共享配置
     * spaceId 空间Id
     * userId 用户Id
     * memberId 成员Id
     */
    suspend fun fetchSharedConfig(spaceId: Int, userId: Int, memberId: Int) =
        remoteDataSource.getSharedConfig(spaceId, userId, memberId)

    /** 获取到本地存储的成员信息列表
     */
    suspend fun loadLocalMembers() = localDataSource.getUserList()

}
