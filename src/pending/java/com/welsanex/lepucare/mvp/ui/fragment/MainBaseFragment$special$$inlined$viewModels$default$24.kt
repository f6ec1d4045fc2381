/*
 * Selects CreationExtras for a view-model lookup in order: the optional producer's result, then
 * the owner's default extras, then an empty set.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$24`(
  private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // Both a missing producer and one returning null fall through; only owners implementing
    // HasDefaultViewModelProviderFactory contribute default extras.
    return extrasProducer?.invoke() ?: (ownerDelegate.value.let { owner ->
      if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    })
  }
}
