/*
 * Extends MutableLiveData so each safeObserve call first removes every observer of the previously
 * passed owner, then registers the new observer.
 */
package com.welsanex.lepucare.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

class SafeMutableLiveData<T> : MutableLiveData<T>() {
  /**
   * Held weakly so this LiveData does not keep the old owner reachable.
   */
  private var lastLifecycleOwner: WeakReference<LifecycleOwner>? = null
  fun safeObserve(owner: LifecycleOwner, observer: Observer<T>) {
      // Drop observers registered by the previous owner before observing again
      lastLifecycleOwner?.let {
          it.get()?.let { lastOwner -> removeObservers(lastOwner) }
      }
      lastLifecycleOwner = WeakReference(owner)
      // If the same owner is passed twice, its earlier observers are removed first, so only the
      // new one remains.
      super.observe(owner,observer)
  }
}
