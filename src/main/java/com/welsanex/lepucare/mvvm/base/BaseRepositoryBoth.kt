/*
 * Repository base holding both a remote and a local data source.
 */
package com.welsanex.lepucare.mvvm.base

open class BaseRepositoryBoth<T: IRemoteDataSource, R: ILocalDataSource>(
    val remoteDataSource: T,
    val localDataSource: R
)
