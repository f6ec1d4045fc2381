/*
 * Declares a remote-only repository whose nested source holds the service manager but defines no
 * calls, so the repository offers no operations.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import javax.inject.Inject

class WebNewRepository @Inject constructor(remoteDataSource: RemoteDataSource) :
BaseRepositoryRemote<WebNewRepository.RemoteDataSource>(remoteDataSource){

    class RemoteDataSource @Inject constructor(
        val serviceManager: ServiceManager
    ) : IRemoteDataSource{

    }
}
