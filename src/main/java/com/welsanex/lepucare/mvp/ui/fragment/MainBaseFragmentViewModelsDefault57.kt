/*
 * Forwards each call to a stored producer of ViewModelStoreOwner, adding no caching or checks of
 * its own.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MainBaseFragmentViewModelsDefault57 : Lambda<ViewModelStoreOwner>, () -> ViewModelStoreOwner {
    private val ownerProducer: () -> ViewModelStoreOwner

    /**
     * super(0) marks the Lambda as taking no arguments.
     */
    constructor(ownerProducer: () -> ViewModelStoreOwner) : super(0) {
        this.ownerProducer = ownerProducer
    }

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
