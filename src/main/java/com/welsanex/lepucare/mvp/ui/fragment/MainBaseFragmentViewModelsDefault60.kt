/*
 * Supplies a ViewModelProvider.Factory when called, preferring the default factory of a lazily
 * resolved store owner.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class MainBaseFragmentViewModelsDefault60(private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner = ownerDelegate.value
    // If the owner does not implement HasDefaultViewModelProviderFactory, the fragment's own
    // default factory is returned instead.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
  }
}
