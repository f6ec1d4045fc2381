/*
 * Gives the ViewModelProvider.Factory for a view-model lookup, taking the lazy owner's default
 * factory when present, else the fragment's.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$20`(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // The owner is resolved through the lazy; an owner without HasDefaultViewModelProviderFactory
    // casts to null, so the fragment's factory is used.
    val owner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
            thisViewModels.defaultViewModelProviderFactory
  }
}
