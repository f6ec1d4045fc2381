/*
 * Reads the ViewModelStore from the owner inside the lazy, so building the owner happens once and
 * later calls reuse it.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$18`(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
