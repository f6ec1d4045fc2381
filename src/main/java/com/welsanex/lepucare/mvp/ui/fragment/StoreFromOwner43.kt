/*
 * Returns the ViewModelStore from the owner behind the Lazy, which is created on the first call
 * here.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreFromOwner43(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : (() -> ViewModelStore) {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
