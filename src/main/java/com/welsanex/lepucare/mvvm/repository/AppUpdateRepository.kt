/*
 * Forwards the update check, the server version lookup and the open platform token check to
 * AppUpdateDataSource. Each method returns the data source's Results unchanged, with no mapping of
 * its own.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.mvp.model.entity.ServerVersionBean
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.OpenPlatformTokenBean
import javax.inject.Inject

class AppUpdateRepository @Inject constructor(familyRemoteData: AppUpdateDataSource): BaseRepositoryRemote<AppUpdateDataSource>(familyRemoteData) {
    suspend fun checkUpdate2(): Results<NewBaseResponse<VersionUpgradeResponse?>> = remoteDataSource.checkUpdate()
    suspend fun getServerVersion2(): Results<NewBaseResponse<ServerVersionBean?>> = remoteDataSource.getServerVersion()
    /**
     * The token is passed on exactly as given. Any 304 handling, including the logout dialog,
     * happens inside the data source.
     */
    suspend fun getVerifyOpenPlatformToken2(token:String): Results<NewBaseResponse<OpenPlatformTokenBean?>> = remoteDataSource.getVerifyOpenPlatformToken(token)

}
