/*
 * Adapts an untyped producer to return ViewModelStoreOwner; any other result, null included, makes
 * the cast throw.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

public class MainBaseFragmentViewModelsDefault7(private val ownerProducer: () -> Any?) :
    Function0<ViewModelStoreOwner> {
  public override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
