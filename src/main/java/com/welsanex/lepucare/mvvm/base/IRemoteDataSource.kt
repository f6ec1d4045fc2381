/*
 * Empty marker type bounding the remote source in repository bases.
 */
package com.welsanex.lepucare.mvvm.base

interface IRemoteDataSource {

}
