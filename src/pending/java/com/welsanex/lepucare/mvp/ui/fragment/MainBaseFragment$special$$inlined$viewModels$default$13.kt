/*
 * Yields the ViewModelStore of the owner held in the lazy; the owner resolves on first access and
 * is reused afterwards.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$13`(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
