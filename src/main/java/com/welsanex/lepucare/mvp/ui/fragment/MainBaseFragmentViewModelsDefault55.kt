/*
 * Returns a ViewModelProvider.Factory as a zero-argument function object built from a Lazy store
 * owner and a fragment. Construction only stores both references; the owner is first resolved when
 * invoke runs.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MainBaseFragmentViewModelsDefault55 : Lambda<ViewModelProvider.Factory>, () -> ViewModelProvider.Factory {
    private val thisViewModels: Fragment
    private val ownerDelegate: Lazy<ViewModelStoreOwner>

    constructor(thisViewModels: Fragment, ownerDelegate: Lazy<ViewModelStoreOwner>) : super(0) {
        this.thisViewModels = thisViewModels
        this.ownerDelegate = ownerDelegate
    }

    // The owner's default factory, falling back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // The as? cast yields null for owners that do not expose a default factory, which selects
        // the fragment's factory on the next line.
        val hasDefaultFactory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultFactory?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
