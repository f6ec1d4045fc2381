/*
 * Forwards each call to the supplied producer, returning whichever ViewModelStoreOwner it yields.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFromProducer37(private val ownerProducer: () -> ViewModelStoreOwner) :
  (() -> ViewModelStoreOwner) {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
