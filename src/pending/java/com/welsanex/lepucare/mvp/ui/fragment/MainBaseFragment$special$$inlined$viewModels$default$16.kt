/*
 * Returns the same captured fragment on each invocation, giving a view-model lookup the fragment
 * as its starting point.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$16`(
  private val thisViewModels: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke() = thisViewModels
}
