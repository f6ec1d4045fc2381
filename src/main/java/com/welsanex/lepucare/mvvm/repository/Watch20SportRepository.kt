/*
 * Repository that passes the injected Watch20SportDataSource to BaseRepositoryRemote and adds no
 * methods.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.base.BaseRepositoryRemote
import javax.inject.Inject

class Watch20SportRepository @Inject constructor(familyRemoteData: Watch20SportDataSource) :
    BaseRepositoryRemote<Watch20SportDataSource>(familyRemoteData) {


}
