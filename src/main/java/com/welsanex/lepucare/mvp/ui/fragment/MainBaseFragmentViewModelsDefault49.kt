/*
 * Produces CreationExtras for a view model lookup as a zero-argument function object. It consults
 * an optional extras producer before touching a lazily held store owner, so that owner is never
 * resolved when the producer supplies extras.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MainBaseFragmentViewModelsDefault49 : Lambda<CreationExtras>, () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)?
    private val ownerDelegate: Lazy<ViewModelStoreOwner>

    constructor(extrasProducer: (() -> CreationExtras?)?, ownerDelegate: Lazy<ViewModelStoreOwner>) : super(0) {
        this.extrasProducer = extrasProducer
        this.ownerDelegate = ownerDelegate
    }

    // Producer's extras first, then the owner's defaults, then empty extras.
    override fun invoke(): CreationExtras {
        val producer: (() -> CreationExtras?)? = extrasProducer
        if (producer != null) {
            val extras: CreationExtras? = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading value here initializes the Lazy on first use and reuses the same owner
        // afterwards.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val hasDefaultCreationExtras: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
        // Without default extras on the owner, the result is CreationExtras.Empty.
        return hasDefaultCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
