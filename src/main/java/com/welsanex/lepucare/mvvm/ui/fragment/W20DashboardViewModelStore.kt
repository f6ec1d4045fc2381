/*
 * Returns the ViewModelStore held by the owner behind the lazy delegate, resolving that delegate
 * on first use.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class W20DashboardViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
