/*
 * An injectable local data source that adds no members to ILocalDataSource.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import javax.inject.Inject

class LocalEcgUpdateStateSource @Inject constructor() : ILocalDataSource{

}
