/*
 * Callback with a single method, invoked once some operation has completed.
 */
package com.welsanex.lepucare.mvvm.repository

interface CosFilListener{
	// 完成时的回调
	fun onCompleted()
}
