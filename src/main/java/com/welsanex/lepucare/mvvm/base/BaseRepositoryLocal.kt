/*
 * Repository base holding only a local data source for subclasses.
 */
package com.welsanex.lepucare.mvvm.base

open class BaseRepositoryLocal<T: ILocalDataSource>(
    val localDataSource: T
)
