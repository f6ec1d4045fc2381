/*
 * Repository base holding only a remote data source for subclasses.
 */
package com.welsanex.lepucare.mvvm.base

open class BaseRepositoryRemote<T: IRemoteDataSource>(
    val remoteDataSource: T
)
