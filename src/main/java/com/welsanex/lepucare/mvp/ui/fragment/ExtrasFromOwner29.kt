/*
 * Supplies CreationExtras for building a ViewModel, choosing between a caller's producer, the
 * owner's default extras and an empty set.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasFromOwner29(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : (() -> CreationExtras) {
  /**
   * The lazy owner is only resolved when no producer was given; an owner without defaults yields
   * CreationExtras.Empty.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke()
    ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
}
