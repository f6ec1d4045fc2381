/*
 * Repository that gives callers one entry point over a remote and a local data source for device
 * binding, CRC file uploads, medication records and history, and body-fat member profiles. Most
 * methods forward straight to the remote source and return its result unchanged. Saving and
 * deleting a member first call the remote source and then, only on a Results.Success, update local
 * storage. Medication records can be read as a single fixed page or as a paged Flow built on the
 * same remote source.
 */
package com.welsanex.lepucare.mvvm.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MedicationRecordBean
import com.welsanex.lepucare.mvvm.data.MedicationTakingRecordUiBean
import com.welsanex.lepucare.mvvm.pagingSource.MedicationTakingPagingSource
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LoginUtil
import com.tencent.cos.xml.listener.CosXmlResultListener

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Hilt injects both sources; the base class keeps them as remoteDataSource and localDataSource,
 * which every method below uses.
 */
class UserInfoRepository @Inject constructor(
    userInfoRemoteData:UserInfoRemoteDataSource,
    userInfoLocalData: UserInfoLocalDataSource
):BaseRepositoryBoth<UserInfoRemoteDataSource,UserInfoLocalDataSource>(userInfoRemoteData,userInfoLocalData) {
    companion object {}

    suspend fun bindDevice2(
        userId: Int,
        deviceType: Int,
        deviceSn: String,
        macAddress: String,
        deviceName: String
    ) = remoteDataSource.bindDevice(userId,deviceType,deviceSn,macAddress,deviceName)

    suspend fun getDeviceList2() = remoteDataSource.getDeviceList()

    suspend fun getUsedDeviceType2(memberId:String) = remoteDataSource.getUsedDeviceType(memberId)

    suspend fun deviceUnbind2(
        accountId: String,
        deviceSn: String,
        deviceType: Int
    ) = remoteDataSource.deviceUnbind(accountId,deviceSn,deviceType)

    suspend fun uploadUserCrcFile(
        crcFilePath: String,
        crc: Int
    ) = remoteDataSource.uploadUserFile(crcFilePath,crc)

    /**
     * The object name is the file name prefixed with "crc_", so "a.bin" uploads as "crc_a.bin";
     * completion is reported only through the listener, since this function returns Unit.
     */
    suspend fun uploadCosCrcFile(crcFile: File, cosXmlResultListener: CosXmlResultListener) {
        remoteDataSource.uploadCosOtherFile(crcFile,"crc_${crcFile.name}",cosXmlResultListener)
    }

    /**
     * Unlike its neighbours, this reads from the local source rather than the network.
     */
    suspend fun getModelFile(model: Int) = localDataSource.getUserListEnd(model)

    /**
     * Always asks for page 1 with 25 items, so later records are reachable only through
     * queryMedicationRecordPage.
     */
    suspend fun queryMedicationRecord2(
        userId: String,
        memberId: String
    ) = remoteDataSource.queryMedicationRecord(userId, memberId, 1, 25)

    suspend fun deleteMedicationRecord2(
        id: String
    ) = remoteDataSource.deleteMedicationRecord(id)

    suspend fun addMedicationRecord2(medicationRecordBean: MedicationRecordBean)
    = remoteDataSource.addMedicationRecord(medicationRecordBean)

    suspend fun queryMedicationHistory2(
      userId: Int,
      memberId: Int,
    ) = remoteDataSource.queryMedicationHistory(userId,memberId)

    suspend fun updateMedicationHistory2(
        userId: Int,
        memberId: Int,
        historyItem: java.util.ArrayList<Int>,
        otherInfo: String
    ) = remoteDataSource.updateMedicationHistory(userId, memberId, historyItem, otherInfo)

    /**
     * The remote result is returned as is; a failure skips all local writes, so local data only
     * ever reflects what the server accepted.
     */
    suspend fun saveMainUserInfo(bodyFatUserBean: BodyFatUserBean): Results<NewBaseResponse<FatMemberRequestBean>> {
        return remoteDataSource.saveMainUserInfo(bodyFatUserBean).run {
            if (this is Results.Success){
                // FamilyID "-1" marks the account's own (main) user
                if ("-1" == bodyFatUserBean.FamilyID){
                    // Builds the local row from the server response, with fatUserID and FamilyID
                    // pinned to "-1" and UserID taken from the login. Because saveOrUpdate matches
                    // on UserID and FamilyID, repeated saves update one row instead of adding
                    // more.
                    data.data.run {
                        val bodyFatUserBean1 = BodyFatUserBean()
                        bodyFatUserBean1.fatUserID = "-1"
                        bodyFatUserBean1.FileUrl = avatar
                        bodyFatUserBean1.defaultStatus = defaultStatus.toString() + ""
                        bodyFatUserBean1.FamilyID = "-1"
                        bodyFatUserBean1.UserID = LoginUtil.getUserId()
                        bodyFatUserBean1.memberName = nickName
                        bodyFatUserBean1.DateBirth = birth
                        bodyFatUserBean1.Sex = gender.toString() + ""
                        bodyFatUserBean1.Height = height
                        bodyFatUserBean1.Weight = weight
                        bodyFatUserBean1.saveOrUpdate(
                            "UserID = ? and FamilyID =  ? ",
                            bodyFatUserBean1.UserID,
                            bodyFatUserBean1.FamilyID
                        )
                        BodyFatDataParser.setDefaultStatus(bodyFatUserBean1.FamilyID, bodyFatUserBean1.defaultStatus)
                        // The logged-in account object is updated with the same values and saved
                        // again, so the account profile and the main member row stay in step.
                        var user = LoginUtil.getUser()
                        user.NickName = nickName
                        user.Gender = gender.toString() + ""
                        user.DateBirth = birth
                        user.Height = height
                        user.Weight = weight
                        user.Avatar = avatar
                        user.defaultStatus = defaultStatus.toString() + ""
                        BodyFatDataParser.saveUserBean(user)
                    }
                }else{
                    // A family member's row is built from the response itself and upserted with
                    // the same UserID and FamilyID key.
                    data.data.run {
                        val userInfoBean = BodyFatUserBean(this)
                        userInfoBean.saveOrUpdate(
                            "UserID = ? and FamilyID =?",
                            userInfoBean.UserID, userInfoBean.FamilyID
                        )
                        BodyFatDataParser.setDefaultStatus(
                            userInfoBean.FamilyID.toString() + "",
                            userInfoBean.defaultStatus
                        )
                    }

                }
            }
            // Both branches fall through to return the original Results object.
            this
        }
    }

    /**
     * Local data for the member is removed only after the server confirms the delete; on failure
     * it stays in place.
     */
    suspend fun deleteUser(memberId: String) = remoteDataSource.deleteUser(memberId).apply {
        if (this is Results.Success){
            CustomUtils.deleteUserData(memberId)
        }
    }
    suspend fun getUserInfo2(memberId: String) = remoteDataSource.getUserInfo(memberId)


    /**
     * The factory lambda makes a new paging source on each invalidation, because a PagingSource
     * cannot be reused. The page size of 25 matches the single-page query above, and placeholders
     * are off, so the list only holds loaded items.
     */
    fun queryMedicationRecordPage(userId: String, memberId: String): Flow<PagingData<MedicationTakingRecordUiBean>> {
        return Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = false),
            pagingSourceFactory = {
                MedicationTakingPagingSource(remoteDataSource, userId, memberId)
            }
        ).flow
    }



}
