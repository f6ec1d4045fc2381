/*
 * Wraps an owner producer as a function object; every invoke calls the producer afresh, since
 * nothing is cached here.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$17`(
  private val ownerProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override fun invoke() = ownerProducer()
}
