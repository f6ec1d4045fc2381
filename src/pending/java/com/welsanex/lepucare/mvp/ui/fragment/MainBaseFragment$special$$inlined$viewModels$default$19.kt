/*
 * Produces CreationExtras: explicit extras from the optional producer when non-null, else the lazy
 * owner's defaults, else an empty set.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$19`(
  private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // Example: with no producer and an owner that is not a HasDefaultViewModelProviderFactory,
    // both branches miss and CreationExtras.Empty is returned.
    return extrasProducer?.invoke() ?: (ownerDelegate.value.let { owner ->
      if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    })
  }
}
