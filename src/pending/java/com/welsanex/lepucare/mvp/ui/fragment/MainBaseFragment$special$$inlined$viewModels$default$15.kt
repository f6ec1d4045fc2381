/*
 * Resolves the factory for a view-model lookup, preferring the lazy owner's default factory over
 * the fragment's own default factory.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$15`(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading the lazy resolves the owner once; if it lacks HasDefaultViewModelProviderFactory,
    // the cast gives null and the fragment's factory wins.
    val owner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
            thisViewModels.defaultViewModelProviderFactory
  }
}
