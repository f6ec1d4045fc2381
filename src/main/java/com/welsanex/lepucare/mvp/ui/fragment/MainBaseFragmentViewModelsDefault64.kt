/*
 * Supplies CreationExtras from an optional producer, else from the lazily resolved owner's
 * defaults, else CreationExtras.Empty.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

public class MainBaseFragmentViewModelsDefault64(private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    extrasProducer?.invoke()?.let { return it }
    // This line runs only when no extras producer was given, so only then is the lazy owner
    // resolved.
    val owner: ViewModelStoreOwner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
  }
}
