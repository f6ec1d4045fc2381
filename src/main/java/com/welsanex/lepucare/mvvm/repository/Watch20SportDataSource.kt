/*
 * Remote data source that keeps the injected ServiceManager but declares no request methods.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import javax.inject.Inject

class Watch20SportDataSource @Inject constructor(val serviceManager: ServiceManager) :
    IRemoteDataSource {

}
