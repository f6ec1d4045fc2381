/*
 * Adapts a producer of Any into a ViewModelStoreOwner producer; a non-owner result throws
 * ClassCastException.
 */
package com.welsanex.lepucare.mvvm.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class W20DashboardOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
