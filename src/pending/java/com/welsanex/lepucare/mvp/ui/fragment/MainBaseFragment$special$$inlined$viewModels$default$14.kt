/*
 * Chooses CreationExtras for a view-model lookup, trying the optional extras producer first and
 * then the owner held in the lazy.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$14`(
  private val extrasProducer: Function0<androidx.lifecycle.viewmodel.CreationExtras?>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // A null producer or a null result falls through to the owner; an owner without
    // default-factory support yields CreationExtras.Empty.
    return extrasProducer?.invoke() ?: (ownerDelegate.value.let { owner ->
      if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    })
  }
}
