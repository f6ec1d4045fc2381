/*
 * Returns the ViewModelStore of the lazily held owner; the first call builds the owner, and later
 * calls reuse the same one.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$23`(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke() = ownerDelegate.value.viewModelStore
}
