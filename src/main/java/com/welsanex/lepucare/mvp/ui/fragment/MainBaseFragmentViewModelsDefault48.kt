/*
 * Exposes the ViewModelStore of a lazily held owner as a zero-argument function object.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MainBaseFragmentViewModelsDefault48 : Lambda<ViewModelStore>, () -> ViewModelStore {
    private val ownerDelegate: Lazy<ViewModelStoreOwner>

    constructor(ownerDelegate: Lazy<ViewModelStoreOwner>) : super(0) {
        this.ownerDelegate = ownerDelegate
    }

    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner on the first call, not at construction.
        return ownerDelegate.value.viewModelStore
    }
}
