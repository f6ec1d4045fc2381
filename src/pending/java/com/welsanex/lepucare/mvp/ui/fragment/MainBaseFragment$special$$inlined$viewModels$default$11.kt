/*
 * Hands the captured fragment back unchanged whenever invoked, serving as the fragment source for
 * a view-model lookup.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `MainBaseFragment$special$$inlined$viewModels$default$11`(
  private val thisViewModels: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke() = thisViewModels
}
